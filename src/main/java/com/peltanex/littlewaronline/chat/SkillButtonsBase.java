/*
 * Base class for a four-slot skill bar. createLockButtons fills skillButtons with locked looks,
 * refreshLockStyles puts those looks back, and setSkillStyle swaps one slot to a skill look.
 * layoutButtons gives each button a pinned tooltip whose text depends on skillIndex and the button
 * index, and subclasses place it through positionTooltip. createLockButtons must run before the
 * other methods, which all use the array entries.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.bank.TooltipTargetListener;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.SkillHelper;

public abstract class SkillButtonsBase implements SkillBarView {
	protected Skin skin;
	/**
	 * Always four slots, which stay null until createLockButtons fills them.
	 */
	protected Button[] skillButtons; //All currently visible skill buttons
	/**
	 * Read only while tooltips are built, so it must be set before layoutButtons; changing it
	 * later leaves existing tooltip text as it was.
	 */
	private int skillIndex;


	public SkillButtonsBase(Skin skin) {
		this.skin = skin;
		skillButtons = new Button[4];
	}

	private void showTooltip(float screenWidth, float screenHeight, int buttonIndex) {
		LabelStyle ls = new LabelStyle();
		ls.font = GameFonts.getInstance().mediumFont;

		final Table table = new Table();
		table.setBackground(this.skin.getDrawable("chat_07"));
		table.padLeft(screenWidth/64);
		table.padRight(screenWidth/64);
		table.padBottom(screenWidth/64);
		table.padTop(screenWidth/128);
		// Tooltip box 30% of the width wide and width/4 tall, centred on screen, e.g. on 1600 by
		// 900: x 560, y 250, size 480 by 400.
		table.setBounds((screenWidth /2) - (.15f * screenWidth), (screenHeight /2 ) - (screenWidth/8), .30f * screenWidth, screenWidth/4);
		Label skillNameLabel = new Label(SkillHelper.getSkillName(skillIndex, buttonIndex), ls);
		skillNameLabel.setWrap(true);
		skillNameLabel.setAlignment(Align.top | Align.left);
		table.add(skillNameLabel).width(.30f * screenWidth).height(table.getPrefHeight());

		TooltipTargetListener listener = new TooltipTargetListener(table);
		listener.pin();
		listener.getManager().initialTime = 0;
		listener.getManager().resetTime = 0;
		listener.getManager().initialTime = 0;
		listener.pin(true);
		listener.getManager().animations = false;
		// Calling layoutButtons again adds another tooltip listener to each button rather than
		// replacing the one already there.
		skillButtons[buttonIndex].addListener(listener);
		listener.setAnchor(skillButtons[buttonIndex]);
		positionTooltip(table, screenWidth, screenHeight, skillButtons[buttonIndex], buttonIndex); //Let the non-base classes place the tooltip as necessary
	}

	/**
	 * Slots 0 and 1 use the lock5 drawables, slot 2 lock20 and slot 3 lock40. Each slot gets its
	 * own ButtonStyle object, so restyling one button does not affect the others.
	 */
	protected final void createLockButtons() {
		ButtonStyle t0 = new ButtonStyle();
		t0.up = skin.getDrawable("button_lock5");
		t0.down = skin.getDrawable("button_lock5off");
		t0.disabled = skin.getDrawable("button_lock5off");
		skillButtons[0] = new Button(t0);

		ButtonStyle t1 = new ButtonStyle();
		t1.up = skin.getDrawable("button_lock5");
		t1.down = skin.getDrawable("button_lock5off");
		t1.disabled = skin.getDrawable("button_lock5off");
		skillButtons[1] = new Button(t1);

		ButtonStyle t2 = new ButtonStyle();
		t2.up = skin.getDrawable("button_lock20");
		t2.down = skin.getDrawable("button_lock20off");
		t2.disabled = skin.getDrawable("button_lock20off");
		skillButtons[2] = new Button(t2);

		ButtonStyle t3 = new ButtonStyle();
		t3.up = skin.getDrawable("button_lock40");
		t3.down = skin.getDrawable("button_lock40off");
		t3.disabled = skin.getDrawable("button_lock40off");
		skillButtons[3] = new Button(t3);
	}

	@Override
	public final void layoutButtons(float screenWidth, float screenHeight) {
		//Attach a tooltip to each of the four skill buttons
		showTooltip(screenWidth, screenHeight, 0);
		showTooltip(screenWidth, screenHeight, 1);
		showTooltip(screenWidth, screenHeight, 2);
		showTooltip(screenWidth, screenHeight, 3);
	}

	/**
	 * Implementations receive the built tooltip table, the screen size, the button it belongs to
	 * and its index from 0 to 3.
	 */
	protected abstract void positionTooltip(Table table, float screenWidth, float screenHeight, Button btn, int index);

	public final void setSkillIndex(int index) {
		skillIndex = index;
	}

	@Override
	public final void refreshLockStyles() {
		ButtonStyle t0 = new ButtonStyle();
		t0.up = skin.getDrawable("button_lock5");
		t0.down = skin.getDrawable("button_lock5off");
		t0.disabled = skin.getDrawable("button_lock5off");
		skillButtons[0].setStyle(t0);

		ButtonStyle t1 = new ButtonStyle();
		t1.up = skin.getDrawable("button_lock5");
		t1.down = skin.getDrawable("button_lock5off");
		t1.disabled = skin.getDrawable("button_lock5off");
		skillButtons[1].setStyle(t1);

		ButtonStyle t2 = new ButtonStyle();
		t2.up = skin.getDrawable("button_lock20");
		t2.down = skin.getDrawable("button_lock20off");
		t2.disabled = skin.getDrawable("button_lock20off");
		skillButtons[2].setStyle(t2);

		ButtonStyle t3 = new ButtonStyle();
		t3.up = skin.getDrawable("button_lock40");
		t3.down = skin.getDrawable("button_lock40off");
		t3.disabled = skin.getDrawable("button_lock40off");
		skillButtons[3].setStyle(t3);
	}

	@Override
	public final void setSkillStyle(int level) {
		ButtonStyle ls = new ButtonStyle();

		if(level == 0) {
			ls.up = skin.getDrawable("button_skill01");
			ls.down = skin.getDrawable("button_skill01off");
			ls.disabled = skin.getDrawable("button_skill01off");
		} else if(level == 1) {
			ls.up = skin.getDrawable("button_skill02");
			ls.down = skin.getDrawable("button_skill02off");
			ls.disabled = skin.getDrawable("button_skill02off");
		} else if(level == 2) {
			ls.up = skin.getDrawable("button_skill03");
			ls.down = skin.getDrawable("button_skill03off");
			ls.disabled = skin.getDrawable("button_skill03off");
		} else if(level == 3) {
			ls.up = skin.getDrawable("button_skill04");
			ls.down = skin.getDrawable("button_skill04off");
			ls.disabled = skin.getDrawable("button_skill04off");
		} else
			GameLog.getInstance().log("ChangeImageButtonSkill: Error bad skill: " + level);
		skillButtons[level].setStyle(ls);
	}
}
