/*
 * Forwards each click on the crafting window's mix button to that window's onMix callback, after
 * the base click handling runs.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MixButtonListener extends ClickListener {

	private CraftingWindow owner;

	MixButtonListener(CraftingWindow owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.onMix.run();
	}

}
