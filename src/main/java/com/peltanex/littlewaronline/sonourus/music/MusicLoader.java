/*
 * Queues every song of a map's playlist for loading as Music in the given AssetManager. The files
 * are only queued; the manager must finish loading before they can be fetched with get.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

import java.util.Iterator;
import java.util.List;

public class MusicLoader {

    public static void loadMusicForMap(AssetManager assets, int mapId) {
        // To add the music files we use a helper
        List musicPlaylist = MusicHelper.getMusicsForMap(mapId);
        for (Iterator iterator = musicPlaylist.iterator(); iterator.hasNext();) {
            String musicFile = (String) iterator.next();
            assets.load(musicFile, Music.class);
        }
    }

}
