/*
 * Gives non-combat characters a shared base over Bot: positioning, hit tests, drawing, activation,
 * reset and release all go to one HoldButtonAction in follower, and update does nothing.
 * Subclasses add getNpcName and fixed getters. setDeathCallback must come before dispose, which
 * runs the callback before releasing follower.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.Interactable;
import com.peltanex.littlewaronline.model.characters.SpriteSet;
import com.peltanex.littlewaronline.util.translation.HoldButtonAction;

public abstract class Npc extends Bot implements Entity {

	public abstract String getNpcName();

	/**
	 * One per NPC, built with the NPC itself as owner; the overrides below delegate to it.
	 */
	private Interactable follower = new HoldButtonAction(this, 0.5f, 15f);

	public Npc(final SpriteSet set) {
		super(set);
	}

	@Override public final void update(final float positionOffset) {
	}

	@Override public final void setPosition(final float x, final float y, final float radius) {
		follower.setTarget(x, y, radius);
	}

	/**
	 * Only a type equal to this NPC's faction activates follower; any other value is ignored.
	 */
	@Override public final void setState2(final int type) {
		if (type == faction) follower.activate();
	}

	@Override public final void draw(final SpriteBatch batch) {
		follower.render(batch);
	}

	@Override public final void drawAnimated(final SpriteBatch batch, final float progressRatio) {
		// getState() / 2 is integer division
		batch.draw(stats.armRegion, position.getX() - getWidth() / 4f, position.getY() + getState() / 2, getWidth() / 2f, getHeight() / 6f);
		// Same bar as the arm region but scaled by progressRatio: with width 19.95 and ratio 0.5
		// the hand is 4.9875 wide against 9.975.
		batch.draw(stats.handRegion, position.getX() - getWidth() / 4f, position.getY() + getState() / 2, getWidth() / 2f * progressRatio, getHeight() / 6f);
	}

	private Runnable deathCallback;

	public final void setDeathCallback(final Runnable deathCallback) {
		this.deathCallback = deathCallback;
	}

	@Override public final boolean containsPoint(final float px, final float py) {
		return follower.isHit(px, py);
	}

	@Override public final void dispose() {
		deathCallback.run();
		follower.onRelease();
	}

	@Override public final void reset() {
		follower.deactivate();
	}

	@Override public final float getWidth3() {
		return position.getY();
	}

	@Override public final float getHeight3() {
		return position.getX();
	}

	/**
	 * Removes every "Npc" from the class simple name, so NpcDraxianBank yields "DraxianBank".
	 */
	@Override protected final String getDisplayName() {
		return getClass().getSimpleName().replace("Npc", "");
	}
}
