/*
 * Exposes the options panel to the chat view layer as a ClickableView. It builds the panel lazily
 * in createActors and toggles its visibility through a shared click listener.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.chat.ClickableView;
import com.peltanex.littlewaronline.util.ObjectCallback;

public final class OptionsMenu implements ClickableView {

    private Skin skin;
    private ClickListener clickListener;

    /**
     * Package-visible so PanelToggleListener can read its visibility. It stays null until
     * createActors runs, so show, hide and both listener setters fail if called earlier.
     */
    OptionsPanel panel;
    
    public OptionsMenu(Skin skin) {
        this.skin = skin;
        // One listener instance is returned on every getClickListener call, and each click flips
        // the panel between shown and hidden.
        this.clickListener = new PanelToggleListener(this);
    }

    @Override
    public ClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void setLogOutListener(ClickListener clickListener) {
        panel.setLogOutListener(clickListener);
    }

    @Override
    public Actor[] createActors(float width, float height, ObjectCallback scaleCallback) {

        // Each call replaces the panel with a new one, and listeners added to an earlier panel are
        // not carried over.
        panel = new OptionsPanel(skin, width, height, scaleCallback);
        panel.setVisible(false);

        return new Actor[] { panel };
    }

    public void show() {
        panel.setVisible(true);
        // toFront draws the panel above sibling actors added after it.
        panel.toFront();
    }

    @Override
    public void hide() {
        panel.setVisible(false);
    }

    @Override
    public void setExitListener(ClickListener exitClickListener) {
        panel.setExitListener(exitClickListener);
    }
}
