/*
 * Flips the stored chat-sound flag each time its button is clicked. The flag lives in the shared
 * "littlewaronline" preferences, which the options panel reads when it is built.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChatSoundToggleListener extends ClickListener {

    private OptionsPanel panel;

    ChatSoundToggleListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");

        // An unset key reads as true, the same default the panel uses. So the first click on a
        // fresh install stores false.
        boolean enabled = prefs.getBoolean("chatSoundEnabled", true);

        prefs.putBoolean("chatSoundEnabled", !enabled);

        prefs.flush();
    }
}
