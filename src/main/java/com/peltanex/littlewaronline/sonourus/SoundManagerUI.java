/*
 * Plays the two menu click sounds through one instance made on first use. Each play checks the
 * soundEnabled preference, then looks up the running game's AssetManager. It plays the sound at
 * AudioSettings.defaultVolume only when the file has finished loading, so a click never waits or
 * starts a load.
 */
package com.peltanex.littlewaronline.sonourus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.peltanex.littlewaronline.AudioSettings;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Menu click sounds. They are queued by the login menu's loadLoginSounds into the running game's
 * AssetManager, and a click that comes before they have loaded plays nothing.
 */
public class SoundManagerUI {

    /**
     * These paths are also the AssetManager keys, so they must match the paths the login menu
     * queues.
     */
    private static final String SOUND_CLICK_SOFT = "sounds/menu/clickSoft.wav";
    private static final String SOUND_CLICK_HARD = "sounds/menu/clickHard.wav";

    private static SoundManagerUI instance;

    // protected constructor for not allowing instanciation
    protected SoundManagerUI() {
        GameLog.getInstance().log("Instanciating UI sound manager");
    }

    // Singleton
    public static SoundManagerUI getInstance() {
        if(instance == null) {
            instance = new SoundManagerUI();
        }
        return instance;
    }

    /**
     * The preference is read on every call, so a change applies to the next click; a missing key
     * counts as enabled.
     */
    private boolean isSoundEnabled() {
        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        return prefs.getBoolean("soundEnabled", true);
    }

    // The game rebuilds its AssetManager on every create, so it is looked up on each play.
    private void play(String soundFile) {
        if(!isSoundEnabled()) {
            return;
        }
        AssetManager manager = ((LittleWarGame)Gdx.app.getApplicationListener()).assets;
        // The isLoaded check guards the get below, which throws for an asset that is still queued
        // or was never queued.
        if(manager == null || !manager.isLoaded(soundFile)) {
            return;
        }
        ((Sound)manager.get(soundFile, Sound.class)).play(AudioSettings.defaultVolume);
    }

    public void playClickSoft() {
        play(SOUND_CLICK_SOFT);
    }

    public void playClickHard() {
        play(SOUND_CLICK_HARD);
    }

}
