/*
 * Flips the stored outline flag and passes the new value, boxed as a Boolean, to the scale
 * callback that the panel received from its creator.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class OutlineToggleListener extends ClickListener {

    private OptionsPanel panel;
    private ObjectCallback scaleCallback;

    OutlineToggleListener(OptionsPanel panel, ObjectCallback callback) {
        this.panel = panel;
        this.scaleCallback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");

        // True is the default here and in OptionsPanel, so the first click on a fresh install
        // turns outlines off.
        boolean enabled = prefs.getBoolean("outlineEnabled", true);

        prefs.putBoolean("outlineEnabled", !enabled);
        prefs.flush();

        // The callback gets the value just saved, after the flush.
        scaleCallback.accept(new Boolean(!enabled));
    }
}
