/*
 * Implements the atlas callback by adding two textures to a skin supplied at construction; the
 * images are loaded from PNG files rather than taken from the atlases.
 */
package com.peltanex.littlewaronline.skin;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class TouchSkinLoader implements AtlasLoader
{
  private Skin skin;
  
  
  
  public TouchSkinLoader(Skin theSkin)
  {
    skin = theSkin;
  }
  
  
  
  @Override
  public final void loadAtlases(TextureAtlas homescreen, TextureAtlas fonts, TextureAtlas common, TextureAtlas login, TextureAtlas changename, TextureAtlas error, TextureAtlas shop, TextureAtlas hero, TextureAtlas menu, TextureAtlas maps, TextureAtlas devices, TextureAtlas mobs, TextureAtlas npcs, TextureAtlas dead, TextureAtlas effects)
  {
    // Every atlas argument is ignored, and each call loads both images again from their internal
    // file paths.
    skin.add("touchBackground", new Texture("ui/touchBackground.png"));
    skin.add("touchKnob", new Texture("ui/touchKnob.png"));  
  }
}
