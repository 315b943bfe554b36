package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Exposes each stat label by its own getter so callers can update values; show and hide toggle the
 * whole set.
 */
public interface LabelsView {
	
	public Label getTitleLabel();
	
	public void setClickListener(ClickListener clickListener);

	Actor[] layout(float WIDTH, float HEIGHT);
	
	Label getLevelLabel();

	Label getGoldLabel();

	Label getKillsLabel();

	Label getArenaLabel();

	Label getPowerLabel();

	Label getHealthLabel();

	Label getEnergyLabel();

	Label getXpLabel();

	Label getAttackLabel();

	Label getDefenseLabel();

	Label getSpeedLabel();

	Label getCritLabel();

	Actor[] getActors();

	void show();

	void hide();
	
	
}
