/*
 * Runnable that hands its slot button to an object callback. The drag controller uses it for bank
 * drags that end outside every target.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class SecondaryItemRunnable implements Runnable {
	private ObjectCallback listener;
	
	private Button button;
	
	private DragDropController controller;
	
	SecondaryItemRunnable(final DragDropController dd, final ObjectCallback l, Button b) {
		controller = dd;
		listener = l;
		button = b;
	}

	@Override
	public final void run() {
		listener.accept(button);
	}
}
