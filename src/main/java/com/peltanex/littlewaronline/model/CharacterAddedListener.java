/*
 * Callback that takes a character object and has the interaction handler select it as the target
 * of the world's local player.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.map.render.InteractionHandler;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class CharacterAddedListener implements ObjectCallback {

    private GameWorld owner;
    private InteractionHandler listener;

    CharacterAddedListener(GameWorld p_owner, InteractionHandler p_listener) {
        owner = p_owner;
        listener = p_listener;
    }

    @Override
    public final void accept(Object data) {
        // The data must be a CharacterBase, or the cast throws ClassCastException before the
        // handler is reached.
        listener.selectTarget(owner.getLocalPlayer(), (CharacterBase) data);
    }
}
