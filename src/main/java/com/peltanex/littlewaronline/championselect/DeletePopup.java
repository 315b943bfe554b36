/*
 * Confirmation popup that asks whether to delete the named entry, and runs the supplied action
 * only when the player presses yes.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class DeletePopup extends ConfirmPopup {
    private Runnable action;

    public DeletePopup(Skin skin, Runnable action, String name) {
        super(skin, "Delete " + name + " ?");
        this.action = action;
    }

    @Override
    protected final void onConfirm() {
        action.run();
    }
}
