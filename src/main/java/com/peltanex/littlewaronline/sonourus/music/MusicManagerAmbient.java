/*
 * Plays one looping ambience track for the current map and weather at 0.3 volume. init stores the
 * AssetManager, records the map id and queues the three ambience files. updateWeatherState then
 * picks the track, weather first and map second, and starts it. Playback honours the
 * "musicEnabled" preference, and getInstance lazily creates one shared instance.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.peltanex.littlewaronline.util.GameLog;

public class MusicManagerAmbient implements IMusicManagerGame {

	private static IMusicManagerGame instance;

	private AssetManager manager;

	private Music currentMusic;

	/**
	 * Effect id last passed to updateWeatherState; 0 until the first update.
	 */
	private int weatherState;

	private int lastMapId;

	// protected constructor for not allowing instanciation
	protected MusicManagerAmbient() {
	    GameLog.getInstance().log("Instanciating music manager");
	}

	// Singleton
	public static IMusicManagerGame getInstance() {
	    if(instance == null) {
	        instance = new MusicManagerAmbient();
	    }
	    return instance;
	}

	// The weather ambience takes precedence over the map ambience
	private String getNextSong() {
	    String lastAmbientSong = MusicHelper.getAmbienceMusicForWeatherState(weatherState);
	    if(lastAmbientSong == null) {
	        lastAmbientSong = MusicHelper.getAmbienceMusicForMap(lastMapId);

	    }
	    return lastAmbientSong;
	}

	/**
	 * Only updateWeatherState calls this, so changing the map id alone does not switch tracks
	 * until the next weather update. Any failure, such as fetching a track that is not yet loaded,
	 * is logged and swallowed.
	 */
	private void playNext() {
	    try {
	        GameLog.getInstance().log("Playing next ambient");
	        if(!isMusicEnabled()) {
	            return;
	        }

	        // The old track is stopped before switching; when nextSong is null it stays stopped
	        // and currentMusic still refers to it.
	        if(currentMusic != null) {
	            this.stop();
	        }

	        String nextSong = getNextSong();
	        GameLog.getInstance().log("Next Ambient Song: " + nextSong);
	        if(nextSong != null) {
	            currentMusic = (Music)manager.get(nextSong);
	            currentMusic.setVolume(.3f);
	            currentMusic.setLooping(true);
	            currentMusic.play();
	        }
	    } catch(Throwable e) {
	        GameLog.getInstance().log("Entro exception ambiente");
	        e.printStackTrace();

	    }

	}

	@Override
	public void dispose() {
	    stopMusic();
	}

	@Override
	public void init(AssetManager assets, int mapId) {
	    this.manager = assets;
	    this.updateMapId(mapId);

	    // These are only queued; a weather update before the AssetManager finishes loading makes
	    // manager.get throw inside playNext.
	    manager.load("music/enviroment_rain.mp3", Music.class);
	    manager.load("music/enviroment_boat.mp3", Music.class);
	    manager.load("music/enviroment_cave.mp3", Music.class);
	}

	public boolean isMusicEnabled() {
	    Preferences prefs = Gdx.app.getPreferences("littlewaronline");
	    // A missing preference counts as enabled.
	    boolean musicEnabled = prefs.getBoolean("musicEnabled", true);
	    return musicEnabled;
	}

	@Override
	public void resetMusic() {
	    // Only stops playback; unlike MusicManagerGame, it schedules no restart, so sound returns
	    // only on the next weather update.
	    stopMusic();
	}

	public void stop() {
	    GameLog.getInstance().log("Estaba sonando musica");
	    this.currentMusic.stop();
	}

	@Override
	public void stopMusic() {
	    if(currentMusic != null) {
	        this.currentMusic.stop();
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
	    this.lastMapId = mapId;
	}

	@Override
	public void updateWeatherState(int effectId) {
	    this.weatherState = effectId;
	    playNext();
	}

}
