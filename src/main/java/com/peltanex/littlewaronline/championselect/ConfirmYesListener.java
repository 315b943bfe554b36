/*
 * Click listener for a confirmation popup's yes button: it runs the popup's onConfirm first, so
 * the subclass action executes, and then removes the popup from its parent.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmYesListener extends ClickListener {
    private ConfirmPopup popup;

    ConfirmYesListener(ConfirmPopup confirmPopup) {
        super();
        this.popup = confirmPopup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.onConfirm();
        popup.remove();
    }
}
