/*
 * Click listener for an input popup's ok button: it calls onOk, where subclasses can read
 * getValue, and then removes the popup from its parent.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OkListener extends ClickListener {
    private InputPopup popup;

    OkListener(InputPopup popup2) {
        super();
        this.popup = popup2;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        popup.onOk();
        popup.remove();
    }
}
