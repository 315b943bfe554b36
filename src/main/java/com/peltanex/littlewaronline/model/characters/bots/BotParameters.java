/*
 * Extends SpriteSet with one extra int, variant, copied from the record's power field at
 * construction; LancerOrbe and the three NecroSlave bots read it into their targetId.
 */
package com.peltanex.littlewaronline.model.characters.bots;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class BotParameters extends SpriteSet {

	/**
	 * Public and mutable; assigned once in the constructor from record.power, after the SpriteSet
	 * part has been built.
	 */
	public int variant;

	public BotParameters(final ExtendedRecord record, final CharacterAnimations movement, final TextureRegion walking, final TextureRegion idle, final TextureRegion upperBody, final TextureRegion lowerBody, final TextureRegion accessory1, final TextureRegion accessory2, final TextureRegion accessory3, final BitmapFont font) {
		super(record, movement, walking, idle, upperBody, lowerBody, accessory1, accessory2, accessory3, font);
		variant = record.power;
	}
}
