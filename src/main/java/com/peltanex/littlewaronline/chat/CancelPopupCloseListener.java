/*
 * Close-icon handler: it queues the popup table's removal from the stage and clears the popup's
 * field so a later show builds a new dialog; no callback runs.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelPopupCloseListener extends ClickListener {
    private CancelPopup popup;

    CancelPopupCloseListener(CancelPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.popupTable.addAction(Actions.removeActor());
        popup.popupTable = null;
    }
}
