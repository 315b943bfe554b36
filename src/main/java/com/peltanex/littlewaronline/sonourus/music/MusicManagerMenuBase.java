/*
 * Shared logic for menu music managers that repeat one track taken from a subclass-supplied
 * collection. init builds two completion listeners that replay the track after 1 or 30 seconds,
 * fetches the collection's first entry from the AssetManager and then calls the subclass hook
 * onPostInit. The two play methods choose the repeat mode, which resetMusic and toogleMusic later
 * reuse. stopMusic cancels the pending replay and silences the listener.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewaronline.AudioSettings;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MusicManagerMenuBase implements IMusicManagerMenu {

    /**
     * Delay in seconds before replaying in the no-interval mode; TIME_WITH_INTERVAL is the delay
     * for the interval mode.
     */
    private static final int TIME_WITHOUT_INTERVAL = 1;

    private static final int TIME_WITH_INTERVAL = 30;

    /**
     * Mode codes stored in currentMode. Its initial 0 matches neither, so resetMusic and
     * toogleMusic play nothing until a play method has chosen a mode.
     */
    private static final int MODE_REPEAT_WITH_INTERVAL = 1;

    private static final int MODE_REPEAT_WITHOUT_INTERVAL = 2;

    private OnCompletionListener repeatWithIntervalListner;

    private OnCompletionListener repeatWithoutIntervalListner;

    private AssetManager manager;

    /**
     * Package-visible; assigned only from the collection's first entry in init and cleared by
     * dispose.
     */
    Music currentMusic;

    private ArrayList musicColelction;

    private int currentMode;

    private boolean hasInitted = false;

    /**
     * Latest replay task; stopMusic cancels it.
     */
    private Task lasttask;

    @Override
    public void dispose() {
        // Calls getMusicCollection again rather than reading the stored list and unloads each
        // loaded entry. hasInitted stays true, so a later init returns early and currentMusic
        // remains null.
        this.stopMusic();
        currentMusic = null;
        ArrayList collection = getMusicCollection();
        for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
            String musicFile = (String)iterator.next();
            if(manager.isLoaded(musicFile)) {
                manager.unload(musicFile);
            }
        }
    }

    /**
     * Asset paths of the menu tracks. The list must be non-empty and its first entry already
     * loaded before init, which fetches element 0.
     */
    protected abstract ArrayList getMusicCollection();

    @Override
    public void init(AssetManager assets) {
        if(hasInitted) {
            return;
        }
        this.manager = assets;

        repeatWithoutIntervalListner = new OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                lasttask = Timer.schedule(new Task() {

                    @Override
                    public void run() {
                        // dispose may have cleared currentMusic during the delay; in that case
                        // there is nothing to restart.
                        if(currentMusic == null) {
                            return;
                        }

                        // stop before play rewinds the finished track, so play starts it from the
                        // beginning.
                        currentMusic.stop();
                        currentMusic.play();

                    }
                }, TIME_WITHOUT_INTERVAL);

            }
        };

        repeatWithIntervalListner = new OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                lasttask = Timer.schedule(new Task() {

                    @Override
                    public void run() {
                        if(currentMusic == null) {
                            return;
                        }

                        currentMusic.stop();
                        currentMusic.play();

                    }
                }, TIME_WITH_INTERVAL);

            }

        };

        musicColelction = getMusicCollection();

        // Throws if the collection is empty or the file is not loaded; hasInitted is still false
        // then, so init can be retried.
        currentMusic = (Music)manager.get((String)musicColelction.get(0));
        currentMusic.setVolume(AudioSettings.defaultVolume);
        // Non-looping, so each end fires the mode's listener, which supplies the pause before the
        // replay.
        currentMusic.setLooping(false);
        hasInitted = true;

        onPostInit();
    }

    public boolean isMusicEnabled() {
        // Always true here, unlike the game managers, which read a preference; a subclass can
        // override it.
        return true;
    }

    protected abstract void onPostInit();

    @Override
    public void playMusicLibraryWithInterval() {
        // Does nothing before init because currentMusic is null; the listener is set before play,
        // so the first completion already uses this mode.
        if(currentMusic != null) {
            if(!isMusicEnabled()) {
                return;
            }
            currentMode = MODE_REPEAT_WITH_INTERVAL;
            currentMusic.setOnCompletionListener(repeatWithIntervalListner);
            this.currentMusic.play();
        }

    }

    @Override
    public void playMusicLibraryWithoutInterval() {
        if(this.currentMusic != null) {
            if(!isMusicEnabled()) {
                return;
            }
            currentMode = MODE_REPEAT_WITHOUT_INTERVAL;
            currentMusic.setOnCompletionListener(repeatWithoutIntervalListner);
            this.currentMusic.play();
        }
    }

    private void playLastMode() {
        if(currentMode == MODE_REPEAT_WITH_INTERVAL) {
            playMusicLibraryWithInterval();
        } else if(currentMode == MODE_REPEAT_WITHOUT_INTERVAL) {
            playMusicLibraryWithoutInterval();
        }
    }

    @Override
    public void resetMusic() {
        stopMusic();
        // Replays right away in the last mode, with no start delay.
        playLastMode();
    }

    public void setVolume(float volume) {
        if(currentMusic != null) {
            this.currentMusic.setVolume(volume);
        }
    }

    @Override
    public void stopMusic() {
        if(lasttask != null) {
            lasttask.cancel();
        }
        if(currentMusic != null) {
            // The empty listener stops a completion from scheduling a replay; the play methods
            // install the real listener again.
            currentMusic.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                }
            });
            this.currentMusic.stop();
        }
    }

    @Override
    public void toogleMusic() {
        if(currentMusic != null && currentMusic.isPlaying()) {
            stopMusic();
        } else {
            playLastMode();
        }
    }
}
