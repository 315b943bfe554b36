package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Ties an option button to its chat target and indicator image.
 */
final class OptionData {
	public int target;
	public Image image;
	/**
	 * @param target should be a value from ChatTarget
	 * @param image the visibility will be altered when targets change
	 */
	OptionData(int target, Image image) {
		this.target = target;
		this.image = image;
	}
}
