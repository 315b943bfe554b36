/*
 * Bundles the stat record, animation frames, body-part textures, font and portrait that a player
 * is built from. The SpriteSet base receives the record, frames, textures and font. This class
 * copies three stats out of the record, basePower from slotA, baseMana from slotC and baseSpeed
 * from slotD, and keeps the portrait region alongside them.
 */
package com.peltanex.littlewaronline.model.characters.players;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.model.characters.SpriteSet;

public class PlayerParameters extends SpriteSet
{
	public TextureRegion portrait;
	
	public int basePower;
	public int baseMana;
	public int baseSpeed;
	
	public PlayerParameters(QuadRecord baseStats, CharacterAnimations frames, TextureRegion body, TextureRegion head, TextureRegion arm, TextureRegion hand, TextureRegion weapon, TextureRegion leg1, TextureRegion leg2, BitmapFont font, TextureRegion portrait)
    {
        super(baseStats, frames, body, head, arm, hand, weapon, leg1, leg2, font);
        this.basePower = baseStats.slotA;
        this.baseMana = baseStats.slotC;
        this.baseSpeed = baseStats.slotD;
        this.portrait = portrait;
    }
}
