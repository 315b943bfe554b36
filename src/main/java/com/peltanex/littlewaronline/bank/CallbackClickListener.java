/*
 * Runs the owning EnchantWindow's callback on each click, after the base ClickListener handling;
 * EnchantWindow attaches it to its mix button.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Executes the associated callback.
 */
final class CallbackClickListener extends ClickListener {

    private EnchantWindow window;

    CallbackClickListener(EnchantWindow window) {
        this.window = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        window.callback.run();
    }
}
