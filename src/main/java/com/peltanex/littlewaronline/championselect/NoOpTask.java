/*
 * Runnable whose run method does nothing, for places that need a task but no work.
 */
package com.peltanex.littlewaronline.championselect;

final class NoOpTask implements Runnable {
	private KillFeedHud hud;

	NoOpTask(KillFeedHud battleHud) {
		hud = battleHud;
	}

	@Override
	public final void run() {
	}
}
