/*
 * Shows the owner's options panel if it is hidden and hides it otherwise. It reads the owner's
 * package-visible panel field, which exists only after createActors.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelToggleListener extends ClickListener {

    private OptionsMenu owner;

    PanelToggleListener(OptionsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.panel.isVisible()) {
            owner.hide();
        } else {
            owner.show();
        }
    }
}
