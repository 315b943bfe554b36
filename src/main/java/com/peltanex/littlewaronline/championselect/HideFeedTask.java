/*
 * Runnable that hides the HUD's kill feed table and empties its recent kills collection.
 */
package com.peltanex.littlewaronline.championselect;

final class HideFeedTask implements Runnable {
	private KillFeedHud hud;

	HideFeedTask(KillFeedHud hud) {
		this.hud = hud;
	}

	@Override
	public final void run() {
		hud.killFeed.setVisible(false);
		hud.recentKills.clear();
	}
}
