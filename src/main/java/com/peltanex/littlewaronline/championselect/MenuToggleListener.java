/*
 * Flips the visibility of the HUD's menuGroup on each click and brings it to the front, so the
 * stats menu opens or closes above the other HUD actors.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuToggleListener
extends ClickListener
{
    private BattleHud hud;

    MenuToggleListener(BattleHud hud)
    {
        this.hud = hud;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        this.hud.menuGroup.setVisible(!this.hud.menuGroup.isVisible());
        this.hud.menuGroup.toFront();
    }
}
