/*
 * Menu music contract: initialize with assets, then repeat the library with or without a pause
 * between plays.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;

public interface IMusicManagerMenu extends IMusicManager {

    void init(AssetManager manager);

    void playMusicLibraryWithoutInterval();

    void playMusicLibraryWithInterval();

}
