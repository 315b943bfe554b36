/*
 * Contract for the skill bar: creating and laying out skill buttons, adding cooldown overlays for
 * them and refreshing lock styles.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.championselect.AnimatedImage;

public interface SkillBarView {
	public void layoutButtons(float WIDTH, float HEIGHT);
	
	public Actor[] createSkillButtons(float WIDTH);

	public AnimatedImage[] createCooldowns(Actor[] actors);

	public void refreshLockStyles();

	public void  setSkillStyle(int unlocked);
}
