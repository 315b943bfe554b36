/*
 * Lazily created shared holder for one TextureAtlas: setAtlas must be called before getRegion,
 * which looks regions up by name in whichever atlas was set last.
 */
package com.peltanex.littlewaronline.animation2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class TextureAtlasHolder {

	private static TextureAtlasHolder instance;
	
	public static TextureAtlasHolder getInstance() {
		if (instance == null) {
			instance = new TextureAtlasHolder();
		}
		
		return instance;
	}
	
	private TextureAtlas atlas;

	
	public final TextureRegion getRegion(String regionName) {
		return atlas.findRegion(regionName);
	}
	
	public final void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
		
	}
}
