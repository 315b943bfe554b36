/*
 * Base for computer-controlled characters; setState and setAnimState ignore their arguments, so
 * moveTo is what updates state and animState, and AnimationFactory builds the animations from the
 * bot's max health and id.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.animation.AnimationFactory;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

/**
 * Base for computer-controlled characters. Most input and drawing hooks
 * do nothing here.
 */
public abstract class Bot extends CharacterBase {

	public Bot(final SpriteSet sprite) {
		super(sprite);

		this.activationTime = 0;
	}

	@Override
	public final void moveTo(int state, float x, float y) {
		
		super.moveTo(state, x, y);
		
		// This is assigned after super.moveTo returns, so the field holds the passed state
		// whatever the superclass did with it.
		this.state = state;

		// keep the last non-zero state for animation
		if (this.state != 0) {
			this.animState = this.state;
		}
		
	}

	@Override
	public final void setState(int state) {
	}

	@Override
	protected final CharacterAnimations createSprite(final int uniqueId) {

		return AnimationFactory.forNpc(getMaxHealth(), uniqueId);
	}

	@Override
	public final boolean isBlocking() {
		return true;
	}

	@Override
	public final void drawFrame(SpriteBatch batch, float deltaTime) {
	}
	
	@Override
	protected String getDisplayName() {

		// Removes every "Bot" from the class's simple name, so BotBlueBear is shown as "BlueBear".
		return getClass().getSimpleName().replace("Bot", "");
	}

	@Override
	public final void setAnimState(int animState) {
	}

	@Override
	public final void drawForeground(SpriteBatch batch) {
		
	}
}
