/*
 * Opens the owning trade window's trade dialog whenever the attached actor is clicked, keeping
 * only a reference to that window.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener extends ClickListener {

    private TradeWindow owner;

    ConfirmClickListener(TradeWindow owner){
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        owner.openTradeDialog();
    }
}
