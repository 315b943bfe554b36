package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The stats panel. Exposes each stat value label by its own getter so callers can update values;
 * the three point buttons are enabled while points are left to spend.
 */
public interface LabelsView {
	
	public Label getPointsLabel();
	
	Actor[] createActors(float WIDTH, float HEIGHT);
	
	Label getVitalityValue();
	
	Label getSpeedValue();
	
	Label getPowerValue();
	
	Label getHealthValue();
	
	Label getBaseDmgValue();
	
	Label getAtkSpeedValue();
	
	Label getArmorValue();
	
	Label getHealthRegenValue();
	
	Label getXpValue();
	
	Label getCdReducValue();
	
	Label getDmgReducValue();
	
	Label getXpToNextValue();
	
	Actor[] getSkillButtons();
	
	void enableButtons();
	
	void disableButtons();
	
	public void addConfirmListener(ClickListener clickListener);
}
