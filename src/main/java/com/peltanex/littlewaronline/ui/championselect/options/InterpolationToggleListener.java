/*
 * Flips the stored interpolation flag, then asks the character factory to reset its interpolation
 * mode. It also shows a translated message through the shared information manager.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.ui.widgets.championselect.GameInformationManager;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class InterpolationToggleListener extends ClickListener {

    private OptionsPanel panel;

    InterpolationToggleListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");

        // When the key is unset, the default is the factory's current setting, as in OptionsPanel.
        // That way the checkbox state and this toggle agree before anything is saved.
        boolean enabled = prefs.getBoolean("interpolationEnabled", CharacterFactory.getInstance().isInterpolationEnabled());

        prefs.putBoolean("interpolationEnabled", !enabled);
        prefs.flush();

        // This runs after the flush, so the factory can see the new value in preferences when it
        // resets.
        CharacterFactory.getInstance().resetInterpolationMode();
        GameInformationManager.getInstance().showMessage(Translations.getInstance().getText(TextKey.PleaseReload));
    }
}
