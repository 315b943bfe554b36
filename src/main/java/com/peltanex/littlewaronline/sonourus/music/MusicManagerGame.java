/*
 * Plays the shuffled map playlist during a match, one song at a time, with a pause between songs.
 * init stores the AssetManager, builds and queues the playlist through updateMapId, and creates
 * the completion listener. resetMusic waits TIME_START_PLAYING seconds before the first playNext.
 * Each finished song schedules the next playNext after TIME_WITH_INTERVAL seconds, and getNextSong
 * skips songs that do not fit the current weather effect group. stopMusic cancels the pending
 * timer task and replaces the listener, which ends the chain.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.Iterator;
import java.util.List;

public class MusicManagerGame implements IMusicManagerGame {

    /**
     * Delay in seconds, passed to Timer.schedule, before the first song after resetMusic.
     */
    protected static final float TIME_START_PLAYING = 30;

    /**
     * Seconds of silence between one song ending and the next playNext.
     */
    protected static final float TIME_WITH_INTERVAL = 90;

    private static IMusicManagerGame instance;

    /**
     * Created in init; playNext attaches it to every song, so a song played before init gets a
     * null listener.
     */
    private OnCompletionListener repeatWithIntervalListner;

    private AssetManager manager;

    private Music currentMusic;

    /**
     * Shuffled songs still to play; getNextSong removes from the front and refills when empty, and
     * null means there is nothing to play.
     */
    private List playlist;

    private int weatherState;

    private int lastMapId;

    private boolean hasInitted = false;

    /**
     * Only the most recently scheduled task is held here, and it is the one stopMusic cancels.
     */
    Task lastTask;

    // protected constructor for not allowing instanciation
    protected MusicManagerGame() {
        GameLog.getInstance().log("Instanciating music manager");
    }

    // Singleton
    public static IMusicManagerGame getInstance() {
        if(instance == null) {
            instance = new MusicManagerGame();
        }
        return instance;
    }

    private void clearPlaylist() {
        if(playlist != null) {
            playlist.clear();
        }
        playlist = null;
    }

    // Takes songs from the playlist until one fits the current weather state,
    // refilling the playlist when it runs empty
    private String getNextSong() {
        String lastNextSong = null;
        do {

            if(playlist == null) {
                return null;
            } else if(playlist.size() <= 0) {
                // A refill reshuffles the full map list, so songs skipped earlier come back in the
                // next round.
                playlist = getPlaylist();
            }

            lastNextSong = (String)playlist.remove(0);
            // Example: group one weather and playlist [night_lame, day_cute]: night_lame matches
            // no day substring and is discarded, then day_cute is returned.
            if(ParticleEffectCache.isCombatGroupOne(weatherState) && MusicHelper.isMusicDay(lastNextSong)) {
                return lastNextSong;
            } else if(ParticleEffectCache.isCombatGroupTwo(weatherState) && MusicHelper.isMusicNight(lastNextSong)) {
                return lastNextSong;
            }
        } while(true);

    }

    /**
     * Returns early when music is disabled, leaving any current song untouched. Otherwise it stops
     * and forgets the old song before drawing the next one, so a null next song leaves silence
     * with currentMusic null.
     */
    final void playNext() {
        try {
            GameLog.getInstance().log("Playing next");
            if(!isMusicEnabled()) {
                return;
            }

            if(manager == null) {
                GameLog.getInstance().log("ERROR: NAMAGER NULL");
                return;
            }

            if(currentMusic != null) {
                currentMusic.stop();
            }
            currentMusic = null;

            String nextSong = getNextSong();
            GameLog.getInstance().log("NextSong: " + nextSong);
            if(nextSong == null) {
                return;
            }

            currentMusic = (Music)manager.get(nextSong);
            currentMusic.setVolume(.2f);
            // Not looping, so the end of the song fires the interval listener, which schedules the
            // next playNext and keeps the chain going.
            currentMusic.setLooping(false);
            currentMusic.setOnCompletionListener(repeatWithIntervalListner);
            currentMusic.play();
        } catch(Throwable e) {
            GameLog.getInstance().log("Entro exception music");
            e.printStackTrace();
        }

    }

    @Override
    public void init(AssetManager assets, int mapId) {
        this.manager = assets;
        // manager must be assigned first, because updateMapId queues the playlist files on it.
        updateMapId(mapId);

        repeatWithIntervalListner = new OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                GameLog.getInstance().log("Music ended listener");
                // The task is kept so stopMusic can cancel the pending next song.
                lastTask = Timer.schedule(new Task() {

                    @Override
                    public void run() {
                        GameLog.getInstance().log("TImer.schedule time ended");
                        playNext();

                    }
                }, TIME_WITH_INTERVAL);

            }

        };
    }

    public boolean isMusicEnabled() {
        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        boolean musicEnabled = prefs.getBoolean("musicEnabled", true);
        return musicEnabled;
    }

    @Override
    public void resetMusic() {
        GameLog.getInstance().log("Resetting Music ");
        stopMusic();

        // Runs after stopMusic has cancelled the previous task, so turning music on through
        // toogleMusic is heard only after TIME_START_PLAYING seconds.
        lastTask = Timer.schedule(new Task() {

            @Override
            public void run() {
                playNext();

            }
        }, TIME_START_PLAYING);
    }

    @Override
    public void stopMusic() {
        GameLog.getInstance().log("stopping Music ");
        if(currentMusic != null) {
            // An empty listener replaces the interval one before stop, so any completion callback
            // for this song schedules nothing.
            currentMusic.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                }
            });
            this.currentMusic.stop();
        }

        if(lastTask != null) {
            lastTask.cancel();
        }
    }

    @Override
    public void toogleMusic() {
        if(currentMusic != null && currentMusic.isPlaying()) {
            stopMusic();
        } else {
            resetMusic();
        }
    }

    @Override
    public void updateMapId(int mapId) {
        // Discards the remaining songs, builds a shuffled list for the new map and queues each
        // file for loading; the song already playing is left alone.
        clearPlaylist();
        this.lastMapId = mapId;

        playlist = getPlaylist();

        for(Iterator iterator = playlist.iterator(); iterator.hasNext();) {
            String musicFile = (String)iterator.next();
            manager.load(musicFile, Music.class);
        }

    }

    private List getPlaylist() {
        List newPlayList = MusicHelper.getMusicsForMap(lastMapId);
        MusicHelper.shufflePlaylist(newPlayList);
        return newPlayList;
    }

    @Override
    public void updateWeatherState(int effectId) {
        // Only recorded; it affects the next song getNextSong draws, not the one playing.
        this.weatherState = effectId;
    }

    @Override
    public void dispose() {
        stopMusic();
        // Unloads the entries still in the playlist that the AssetManager reports as loaded, then
        // drops the playlist, so getNextSong returns null until updateMapId runs again.
        if(playlist != null && manager != null) {
            for (Iterator iterator = playlist.iterator(); iterator.hasNext();) {
                String musicFile = (String)iterator.next();
                if(manager.isLoaded(musicFile)) {
                    manager.unload(musicFile);
                }
            }
            clearPlaylist();

        }
    }

}
