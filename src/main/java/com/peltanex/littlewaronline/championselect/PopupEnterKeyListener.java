/*
 * Keyboard listener that lets the Enter key confirm an InputPopup, in the same way as its OK
 * action.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reacts only to Enter being released, then runs onOk and removes the popup. It returns false, so
 * the event is not marked handled.
 */
final class PopupEnterKeyListener extends ClickListener {
    private InputPopup popup;

    PopupEnterKeyListener(InputPopup inputPopup) {
        super();
        this.popup = inputPopup;
    }

    @Override
    public final boolean keyUp(InputEvent event, int keycode) {
        if (keycode == Input.Keys.ENTER) {
            // onOk runs while the popup is still attached; remove then detaches it, and other keys
            // leave the popup untouched.
            popup.onOk();
            popup.remove();
        }
        return false;
    }
}
