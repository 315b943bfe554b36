/*
 * Declares one callback that receives fifteen texture atlases in a fixed parameter order, so an
 * implementation can act on them.
 */
package com.peltanex.littlewaronline.skin;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public interface AtlasLoader
{
  public void loadAtlases(TextureAtlas homescreen, TextureAtlas fonts, TextureAtlas common, TextureAtlas login, TextureAtlas changename, TextureAtlas error, TextureAtlas shop, TextureAtlas hero, TextureAtlas menu, TextureAtlas maps, TextureAtlas devices, TextureAtlas mobs, TextureAtlas npcs, TextureAtlas dead, TextureAtlas effects);
}
