/*
 * Asks for a gold amount in an input popup and, when OK is confirmed, passes the entered value to
 * the owning trade window's gameContext.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.championselect.InputPopup;

final class GoldPromptDialog extends InputPopup {

    private TradeWindow owner;

    public GoldPromptDialog(TradeWindow owner, Skin skin) {
        super(skin, "Insert your gold:");
        this.owner = owner;
    }

    @Override
    protected final void onOk() {
        owner.gameContext.accept(getValue());
    }
}
