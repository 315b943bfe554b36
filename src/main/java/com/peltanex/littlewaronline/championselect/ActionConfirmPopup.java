/*
 * A confirm popup that runs the Runnable given at construction when the user confirms; the text
 * and layout come from ConfirmPopup.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ActionConfirmPopup extends ConfirmPopup
{

    private Runnable action;

    public ActionConfirmPopup(Skin skin, Runnable action, String text)
    {
        super(skin, text);
        this.action = action;
    }

    @Override
    protected final void onConfirm()
    {
        action.run();
    }
}
