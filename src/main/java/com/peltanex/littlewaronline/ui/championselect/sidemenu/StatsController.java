package com.peltanex.littlewaronline.ui.championselect.sidemenu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class StatsController extends MenuController {

    /**
     * Creates the StatsController object
     *
     * @param skin the skin used to display the side menu
     */
    public StatsController(Skin skin) {
        super(skin);
    }

    /**
     * Creates the Stats Menu, plus the necessary ui elements
     *
     * @param width the screen width
     * @param height the screen height
     * @return An array of primary actors of this ChatButtonBinder
     */
    @Override
    public final Actor[] createActors(float width, float height) {
        // Replaces any earlier menu; listeners added to the previous one stay on it. height is
        // passed on, but the layout depends only on width.
        menu = new SideMenuLayout(skin, width, height);

        return new Actor[]{menu};
    }
}
