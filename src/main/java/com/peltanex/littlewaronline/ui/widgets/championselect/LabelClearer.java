/*
 * Runnable that empties the text of one label; the message panel runs it after its fade-out.
 */
package com.peltanex.littlewaronline.ui.widgets.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class LabelClearer implements Runnable {
	private Label label;
	
	private MessagePanelImpl owner;
	
	LabelClearer(MessagePanelImpl o, Label l) {
		owner = o;
		label = l;
	}
	
	@Override
	public final void run() {
		label.setText("");
	}
}
