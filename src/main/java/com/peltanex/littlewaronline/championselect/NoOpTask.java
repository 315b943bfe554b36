package com.peltanex.littlewaronline.championselect;

/**
 * Runnable whose run does nothing; it only holds the HUD reference.
 */
final class NoOpTask implements Runnable {
	private BattleHud2 hud;

	NoOpTask(BattleHud2 battleHud) {
		hud = battleHud;
	}

	@Override
	public final void run() {
	}
}
