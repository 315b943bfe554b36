/*
 * Yes-button handler: it dismisses before running the action. If the action calls show, the new
 * dialog is left in place and is not removed by a dismiss that runs after it.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class YesNoConfirmListener extends ClickListener {
    private YesNoPopupImpl popup;
    private Runnable action;

    YesNoConfirmListener(YesNoPopupImpl popup, Runnable action) {
        super();
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.dismiss();
        action.run();
    }
}
