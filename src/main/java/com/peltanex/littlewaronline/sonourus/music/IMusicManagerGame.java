/*
 * Gameplay music contract: set up with assets and a map, then told of map and weather changes.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;

public interface IMusicManagerGame extends IMusicManager {

    void init(AssetManager manager, int mapId);

    void updateMapId(int mapId);

    void updateWeatherState(int effectId);

}
