/*
 * Click handler that hides visibilityPanel when panel is visible and shows it otherwise;
 * ServerPanel passes itself for both, so a click toggles that one panel.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelToggleListener extends ClickListener
{

    private ServerPanel visibilityPanel;
    private ServerPanel panel;

    PanelToggleListener(ServerPanel serverPanel, ServerPanel s)
    {
        visibilityPanel = serverPanel;
        panel = s;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (panel.isVisible())
        {
            visibilityPanel.hide(0.5F);
        } else
        {
            visibilityPanel.show(0.5F);
        }
    }
}
