/*
 * Flips the stored music flag and stops or restarts both the in-game and ambient music managers to
 * match. Music is treated as on when the key is unset.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;

final class MusicToggleListener extends ClickListener {

    private OptionsPanel panel;

    MusicToggleListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");

        // The branch reads the old value. Turning music off stops both managers, while turning it
        // on calls resetMusic on both rather than a plain start.
        if (prefs.getBoolean("musicEnabled", true)) {
            prefs.putBoolean("musicEnabled", false);
            MusicManagerGame.getInstance().stopMusic();
            MusicManagerAmbient.getInstance().stopMusic();
        } else {
            prefs.putBoolean("musicEnabled", true);
            MusicManagerGame.getInstance().resetMusic();
            MusicManagerAmbient.getInstance().resetMusic();
        }

        // A single flush after either branch persists the new value to storage.
        prefs.flush();
    }
}
