/*
 * Switches the desktop window between fullscreen and a windowed size derived from the current
 * display mode. Only the options panel attaches it, and only on desktop.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FullscreenToggleListener extends ClickListener {

    private OptionsPanel panel;

    FullscreenToggleListener(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        Boolean fullscreen = Gdx.graphics.isFullscreen();

        Graphics.DisplayMode mode = Gdx.graphics.getDisplayMode();

        if(fullscreen) {
            // The window is set to 80% of the display size. The multiply runs before the integer
            // divide, so 1920x1080 gives 7680/5 = 1536 by 4320/5 = 864.
            Gdx.graphics.setWindowedMode((mode.width * 4) / 5, (mode.height * 4) / 5);
        } else {
            Gdx.graphics.setFullscreenMode(mode);
        }
    }
}
