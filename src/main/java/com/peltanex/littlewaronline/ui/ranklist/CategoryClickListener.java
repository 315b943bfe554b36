/*
 * Sends a click on a category tab to the owning panel so that the panel switches to that category.
 * Clicks are ignored once the tab has been disabled.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.chat.ListType;

final class CategoryClickListener extends ClickListener {
    private CategoryButton caller;
    private RankListPanel owner;
    private ListType category;

    CategoryClickListener(CategoryButton caller, RankListPanel rankListPanel, ListType category) {
        this.caller = caller;
        this.owner = rankListPanel;
        this.category = category;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (caller.disabled) return;

        // The panel is reached through the button's owner field, not through this listener's own
        // owner field.
        caller.owner.showCategory(category);
    }
}
