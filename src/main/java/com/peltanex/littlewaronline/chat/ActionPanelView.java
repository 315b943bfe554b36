/*
 * Declares the operations of a panel that createActors builds against an InputHandler. It is then
 * driven with gold, coins, points, rank, mode, tier filters, paging and scrolling, plus two trade
 * markers. It holds no state or logic of its own, so any order between these calls is left to
 * implementations.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.controller.InputHandler;

import java.util.Collection;

public interface ActionPanelView {

	public void updateGold(long playerGold);

	public Actor[] createActors(float WIDTH, float HEIGHT, InputHandler game);

	public void setTierFilter(int tier);

	public void setFilter(int uPPER_TIER_ID);

	public void setCoins(long coins);

	/**
	 * Takes eight raw collections, then three tier values and a page size; the arguments are
	 * matched only by position, so swapping two collections still compiles.
	 */
	public void setItems(Collection weapons,
			Collection armors,
			Collection charmItems,
			Collection accessories,
			Collection rings,
			Collection potions,
			Collection shopItems,
			Collection extraItems,
			int tier,
			int weaponsTier,
			int shopTier,
			int pageSize);

	public void setPoints(long playerPoints);

	public void markTradeOffered();

	public void setIndex(int mode);

	public void scrollLeft(int tabs);

	public void markTradeReady();

	public void scrollBottom();

	public void scrollRight();

	public void scrollTop();

	public void setRank(int rank);

	public void setMode(int mode);

	public void onClose();

	public void update();

	public void updateAll();

	void setPageSize(int pageSize);

	public ClickListener getClickListener();

	void onAction();
}
