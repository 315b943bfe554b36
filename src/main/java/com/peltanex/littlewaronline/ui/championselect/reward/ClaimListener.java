package com.peltanex.littlewaronline.ui.championselect.reward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that reacts to interaction with the claim button. Hides the dialog and
 * asks the callback to claim the reward for the day.
 *
 */
final class ClaimListener extends ClickListener
{

    private RewardPanel panel;

    ClaimListener(RewardPanel p)
    {
        panel = p;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // Hides before claiming; callback is set in createActors, so the panel must have built its
        // actors.
        panel.hide();
        panel.callback.collectGold();
    }
}
