/*
 * Side-menu tab button that takes its three images from skin regions named after the tab.
 */
package com.peltanex.littlewaronline.ui.championselect.sidemenu;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class MenuTabButton extends Button {

    private SideMenu menu;
    private Drawable offDrawable;
    private Drawable onDrawable;
    private Drawable pressedDrawable;

    public MenuTabButton(SideMenu menu, Skin skin, String name) {
        // Each button gets its own ButtonStyle, so changing one tab's drawables leaves the others
        // alone.
        super(new ButtonStyle());

        this.menu = menu;
        offDrawable = skin.getDrawable("rightbox_" + name + "_off");
        onDrawable = skin.getDrawable("rightbox_" + name + "_on");
        pressedDrawable = skin.getDrawable("rightbox_" + name + "_presed");
        applyDrawables();
    }

    /**
     * Puts back the tab's own off/on/pressed images, undoing any drawables swapped into its style,
     * such as those set by SideMenu.applyStatsStyle.
     */
    public final void applyDrawables() {
        getStyle().up = offDrawable;
        getStyle().over = onDrawable;
        getStyle().down = pressedDrawable;
    }
}
