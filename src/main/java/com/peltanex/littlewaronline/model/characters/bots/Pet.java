/*
 * A bot with a fixed state and a health of 12, whose size and label are set for each instance; it
 * can never be targeted and draws nothing as an overlay.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class Pet extends Bot {

	@Override
	public final int getState() {
		return 13;
	}

	@Override
	public final float getWidth() {
		return width;
	}

	@Override
	public final float getHeight() {
		return height;
	}

	@Override
	protected final String getText() {
		return text;
	}

	@Override
	public final int getMaxHealth() {
		return 12;
	}

	@Override
	public final boolean canTarget() {
		return false;
	}

	private float width;
	private float height;
	private int petId;

	public Pet(SpriteSet pr, int petId, float width, float height) {
		super(pr);
		this.petId = petId;
		this.width = width;
		this.height = height;

		// Pet id 29 ignores the size passed in: height becomes 14 and width becomes 14 × 1.25 =
		// 17.5, a 5:4 ratio.
		if (this.petId == 29) {
			this.height = 14;
			this.width = this.height * 1.25f;
		}
	}

	@Override
	public final void drawOverlay(SpriteBatch batch, int renderType) {
	}
}
