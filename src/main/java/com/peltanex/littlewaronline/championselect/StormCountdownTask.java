/*
 * Timer task that writes the storm countdown into the HUD's status label as minutes:seconds and
 * decrements the shared stormSeconds counter on each run.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.utils.Timer;

final class StormCountdownTask extends Timer.Task {
	private KillFeedHud hud;

	StormCountdownTask(KillFeedHud hud) {
		this.hud = hud;
	}

	@Override
	public final void run() {
		// Once the counter is below zero the label is cleared. For example, 125 shows "Next Storm:
		// 2:05" and leaves 124.
		if (hud.stormSeconds < 0) {
			hud.statusLabel.setText("");
			return;
		}

		int remainder = hud.stormSeconds % 60;
		String secondsString = remainder < 10 ? "0" + String.valueOf(remainder) : String.valueOf(remainder);

		hud.statusLabel.setText("Next Storm: " + String.valueOf(hud.stormSeconds / 60) + ":" + secondsString);
		hud.stormSeconds--;
	}
}
