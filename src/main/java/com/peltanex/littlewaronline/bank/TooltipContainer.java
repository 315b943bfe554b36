/*
 * Wraps tooltip contents and ties their lifetime to the owning listener's target. Each frame,
 * after normal acting, it removes itself once the target has left the stage.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

final class TooltipContainer extends Container
    {
        private TooltipListener owner;

        TooltipContainer (TooltipListener listener, Actor actor)
        {
            super(actor);
            owner = listener;
        }

        @Override
        public final void act (float delta)
        {
            super.act(delta);
            // Drop the tooltip once its target has left the stage.
            if (owner.target != null && owner.target.getStage() == null) remove();
        }
    }
