package com.peltanex.littlewaronline.model.characters.attacks;

import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.animation.AnimationProvider;

/**
 * Base class for effects presented as a texture frame of a character.
 * 
 */
public abstract class TextureAttack extends TimedAttack implements FrameSource {
	
	protected final CharacterBase owner;
	protected final AnimationProvider sheet;
	
	public TextureAttack(CharacterBase owner, AnimationProvider sheet, float duration) {
		super(duration);
		
		this.owner = owner;
		this.sheet = sheet;
	}
	
	/**
	 * Final and empty: there is no pooled resource, unlike ParticleAttack.
	 */
	@Override
	public final void reset() {
		// texture attacks have nothing to free
	}
}
