/*
 * Opens or closes the rank list panel on each click, deciding by whether its root is currently
 * visible. Opening goes through show, which also pauses the game.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleListener extends ClickListener {
    private RankListPanel owner;
    ToggleListener(RankListPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (owner.root.isVisible()) {
            owner.hide();
        } else {
            owner.show();
        }
    }
}
