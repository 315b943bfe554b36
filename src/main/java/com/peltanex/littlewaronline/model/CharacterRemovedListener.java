/*
 * Callback that opens a trade, through the trade handler, between the world's local player and the
 * character it is given.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.map.render.TradeHandler;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class CharacterRemovedListener implements ObjectCallback {
    private GameWorld owner;
    private TradeHandler listener;

    CharacterRemovedListener(GameWorld p_owner, TradeHandler p_listener) {
        owner = p_owner;
        listener = p_listener;
    }

    @Override
    public final void accept(Object data) {
        // The data must be a CharacterBase, or the cast throws before any trade is opened.
        listener.openTrade(owner.getLocalPlayer(), (CharacterBase) data);
    }
}
