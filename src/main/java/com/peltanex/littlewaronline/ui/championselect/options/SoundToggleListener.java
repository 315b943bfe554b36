/*
 * Flips the stored sound flag in the shared "littlewaronline" preferences. An unset key counts as
 * enabled, the same default the options panel uses for the initial checkbox state.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleListener extends ClickListener {

    private OptionsPanel panel;

    SoundToggleListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");

        boolean enabled = prefs.getBoolean("soundEnabled", true);

        // Only the stored value changes here, and flush writes it to storage.
        prefs.putBoolean("soundEnabled", !enabled);

        prefs.flush();
    }
}
