/*
 * Handles hover and click for one class slot on the champion select screen. Entering enlarges the
 * slot button, leaving restores its scale, and a click selects the class for slotIndex on the
 * owner screen.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SlotClickListener
extends ClickListener
{
    private ChampionSelectScreen owner;
    private AnimatedImage slotButton;
    private int slotIndex;

    SlotClickListener(ChampionSelectScreen owner, AnimatedImage slotButton, int slotIndex)
    {
        this.owner = owner;
        this.slotButton = slotButton;
        this.slotIndex = slotIndex;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y)
    {
        // The scale is reset before the check, so a click after a class is chosen still shrinks
        // the button back without selecting again.
        ChampionSelectScreen.resetScale(this.slotButton);
        if (owner.classSelected) {
            return;
        }
        owner.selectClass(this.slotIndex);
    }

    @Override
    public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor)
    {
        // Once a class is chosen, hovering no longer enlarges or restores the button.
        if (owner.classSelected) {
            return;
        }
        ChampionSelectScreen.enlarge(this.slotButton);
    }


    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor)
    {
        if (owner.classSelected) {
            return;
        }
        ChampionSelectScreen.resetScale(this.slotButton);
    }
}
