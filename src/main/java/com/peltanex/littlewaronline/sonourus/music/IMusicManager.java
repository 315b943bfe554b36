/*
 * Playback controls that both the in-game and menu music manager contracts extend.
 */
package com.peltanex.littlewaronline.sonourus.music;

public interface IMusicManager {

    public abstract void stopMusic();

    public abstract void resetMusic();

    public abstract void toogleMusic();

    public abstract void dispose();
    
}
