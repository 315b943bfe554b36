/*
 * Carries the five character atlases that loadAnimations fetched; a null field means that atlas
 * was not loaded, so its block is skipped.
 */
package com.peltanex.littlewaronline.animation2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

final class AtlasHolder {

	public TextureAtlas draxianAtlas;
	public TextureAtlas naruAtlas;
	public TextureAtlas mobsAtlas;
	public TextureAtlas npcAtlas;
	public TextureAtlas petsAtlas;
	
	private AnimationCache owner;
	
	
	AtlasHolder(AnimationCache owner) {
		this.owner = owner;
	}
	
}
