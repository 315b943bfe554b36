/*
 * Barrel bot whose size comes from its sprite width: the constructor picks a piece count and a
 * scale, getHeight returns the count and getWidth the scale, while state, label and max health
 * stay fixed.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotBarrel extends Bot {
	
	private int		pieces;
	private float	scale;

	public BotBarrel(SpriteSet sprite) {
		super(sprite);
		
		// size depends on the sprite variant; unknown variants keep zero
		switch (sprite.width) {
		// Width 115 gives pieces 20 and scale 20 times 1.2, which is 24, so the barrel is 24 wide
		// and 20 high; widths 114 and 118 both give 36 and 32.04.
		case 112:
			pieces = 11;
			scale = pieces * 1.55f;
			break;
		case 113:
			pieces = 11;
			scale = pieces * 1.64f;
			break;
		case 114:
			pieces = 36;
			scale = pieces * 0.89f;
			break;
		case 115:
			pieces = 20;
			scale = pieces * 1.2f;
			break;
		case 116:
			pieces = 21;
			scale = pieces * 1.24f;
			break;
		case 117:
			pieces = 10;
			scale = pieces * 1.6f;
			break;
		case 118:
			pieces = 36;
			scale = pieces * 0.89f;
			break;
		case 119:
			pieces = 30;
			scale = pieces * 1.63f;
			break;
			
		case 120:
			pieces = 50;
			scale = pieces * 0.88f;
			break;
		case 121:
			pieces = 16;
			scale = pieces * 1;
			break;
		case 122:
			pieces = 24;
			scale = pieces * 0.79f;
			break;
			
		case 123:
			pieces = 22;
			scale = pieces * 0.91f;
			break;  
		
		case 67:
			pieces = 17;
			scale = pieces * 0.94f;
			break;
		}
	}

	@Override
	public final float getWidth() {
		return scale;
	}

	@Override
	public final float getHeight() {
		return pieces;
	}

	@Override
	public final int getState() {
		return 12;
	}

	@Override
	protected final String getText() {
		return "Barrel";
	}

	@Override
	public final int getMaxHealth() {
		return 67;
	}

	/**
	 * Painting and the overlay do nothing, like Bot's drawFrame and drawForeground.
	 */
	@Override
	public final void paint(SpriteBatch batch) {
	}
	
	@Override
	public final void drawOverlay(SpriteBatch batch, int columnY) {
	}
}
