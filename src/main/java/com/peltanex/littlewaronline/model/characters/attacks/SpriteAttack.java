/*
 * Timed effect that takes size measures from its parameters and owner bounds, and points its six
 * region fields at regions held by the given Health.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.shape.Bounds;
import com.peltanex.littlewaronline.model.characters.Health;

/**
 * Timed effect that keeps a character's part regions and measures derived
 * from its owner's size.
 */
public abstract class SpriteAttack extends TimedAttack implements SpriteEffect {
	
	protected Bounds model;
	protected Health character;
	protected float halfWidth;
	protected float sixthHeight;
	protected float quarterWidth;
	protected float halfHeight;

	public TextureRegion idleRegion;
	public TextureRegion walkRegion;
	public TextureRegion jumpRegion;
	public TextureRegion hurtRegion;
	public TextureRegion deathRegion;
	public TextureRegion attackRegion;
	
	public SpriteAttack(EffectParams params, Health character, float duration) {
		super(duration);
		
		this.model = params.owner;
		this.character = character;
		
		// Width measures come from params.x and sixthHeight from params.y, while halfHeight uses
		// the owner's height; params.x 24 and params.y 36 give halfWidth 12, quarterWidth 6 and
		// sixthHeight 6.
		this.halfWidth = params.x / 2f;
		this.sixthHeight = params.y / 6f;
		this.quarterWidth = params.x / 4f;
		this.halfHeight = model.height / 2f;
		
		// Each field copies the character's reference once, so later reassignments on the
		// character are not seen here.
		this.idleRegion = character.headRegion;
		this.walkRegion = character.bodyRegion;
		this.jumpRegion = character.legRightRegion;
		this.hurtRegion = character.legLeftRegion;
		this.deathRegion = character.handRegion;
		this.attackRegion = character.armRegion;
	}
}
