package com.peltanex.littlewaronline.ui.championselect.sidemenu;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SideMenuLayout extends SideMenu {
	/**
	 * Creates the SideMenuLayout object
	 *
	 * @param skin the skin to load the images from
	 * @param width the screen width
	 * @param height the screen height
	 */
	public SideMenuLayout(Skin skin, float width, float height) {
		super(skin, width, height);
	}

	/**
	 * For a 1000 wide screen the box starts at x 650 and is 350 wide; the tabs start 38.5 into it.
	 */
	@Override
	protected final void computeLayout(float width) {
		// Box on the right of the screen
		boxX = width * 0.65f;
        offsetY = 0;
		boxWidth = width - boxX;
		boxHeight = backAspect * boxWidth * 0.8f;

		buttonsX = 0.11f * boxWidth;
		tabGapBase = 0.1f * boxWidth;
		buttonHeight = boxHeight * 0.7f;
		buttonY = 0.02f * boxHeight;
		// Tabs fill the button height minus the bottom margin.
		tabHeight = buttonHeight - buttonY;
		tabWidth = tabHeight / tabAspect;
		tabGap = tabWidth * 0.01f;
	}
}
