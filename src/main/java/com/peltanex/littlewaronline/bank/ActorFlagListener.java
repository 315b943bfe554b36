/*
 * Callback for an Actor that carries an InventoryItem user object: it opens the screen's name
 * dialog for that actor only when the item is both loaded and a bag.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class ActorFlagListener implements ObjectCallback {
    private AbstractItemWindows screen;

    ActorFlagListener(AbstractItemWindows screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object object) {
        // The argument must be an Actor whose user object is an InventoryItem, or these casts
        // throw ClassCastException.
        Actor actor = (Actor) object;
        boolean isLoaded = ((InventoryItem) actor.getUserObject()).isLoaded();
        boolean isBag = ((InventoryItem) actor.getUserObject()).isBag();
        if (isLoaded && isBag) {
            screen.showNameDialog(actor);
        }
    }
}
