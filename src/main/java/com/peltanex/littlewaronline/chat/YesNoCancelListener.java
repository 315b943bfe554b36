/*
 * No-button handler: it only calls dismiss, so the dialog closes and the caller's runnable is not
 * run.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class YesNoCancelListener extends ClickListener {
    private YesNoPopupImpl popup;

    YesNoCancelListener(YesNoPopupImpl popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.dismiss();
    }
}
