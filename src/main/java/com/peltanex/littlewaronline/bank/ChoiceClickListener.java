package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChoiceClickListener extends ClickListener {

    private TradeWindow owner;

    ChoiceClickListener(TradeWindow owner) {
        this.owner = owner;
    }

    /**
     * The offered flag is read at click time, so one button switches between trade and cancel
     * without being rebound.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Runs the cancel action while an offer is pending, the trade action otherwise
        if (owner.offered)
            owner.onCancel.run();
        else
            owner.onTrade.run();
    }
}
