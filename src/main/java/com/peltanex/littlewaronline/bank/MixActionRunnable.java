/*
 * Runnable that activates the left panel of the window and sends a load request through the input
 * handler. It only does so while that panel is showing and not yet active.
 */
package com.peltanex.littlewaronline.bank;

import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.util.GameLog;

final class MixActionRunnable implements Runnable {
	private InputHandler input;
	
	private AbstractItemWindows panel;
	
	MixActionRunnable(AbstractItemWindows p, InputHandler in) {
		panel = p;
		input = in;
	}

	@Override
	public final void run() {
		GameLog.getInstance().log("Sending mix action");
		// Send only once while the panel is open.
		if (panel.leftPanel.isShowing() && !panel.leftPanel.isActive()) {
			GameLog.getInstance().log("Action mix sended");
			// Activating before sending means a second run sees the panel active and skips the
			// send until something deactivates it.
			panel.leftPanel.activate();
			input.sendLoad();
		}
	}
}
