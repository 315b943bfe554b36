package com.peltanex.littlewaronline.ui.championselect.sidemenu;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.chat.ChatButtonBinder;

/**
 * Forwards tab setup to a SideMenu. menu is null until a subclass's createActors assigns it, so
 * every method here needs createActors to have run first.
 */
public abstract class MenuController implements ChatButtonBinder{

	protected SideMenu menu;
	/**
	 * Passed on to the SideMenu built in createActors.
	 */
	protected Skin skin;

	public MenuController(Skin skin){
		this.skin = skin;
	}

	@Override
	public final void showProfileTab(){
		// The profile tab stays hidden until this call.
		menu.showProfileTab();
	}

	/**
	 * Sets the statistics listener in the side menu
	 * @param l
	 * 		The listener to attach to the statistics button
	 */
	@Override
	public final void addStatsListener(ClickListener l){
		menu.addStatsListener(l);
	}

	@Override
	public final void applyStatsStyle(){
		menu.applyStatsStyle();
	}

	/**
	 * Sets the inventory listener in the side menu
	 * @param l
	 * 		The listener to attach to the inventory button
	 */
	@Override
	public final void addInvListener(ClickListener l){
		menu.addInvListener(l);
	}

	/**
	 * Restores the default drawables of the statistics button
	 */
	@Override
	public final void refreshStats(){
		menu.refreshStats();
	}

	/**
	 * Sets the pvp listener in the side menu
	 * @param l
	 * 		The listener to attach to the pvp button
	 */
	@Override
	public final void addPvpListener(ClickListener l){
		menu.addPvpListener(l);
	}

	/**
	 * Sets the options listener in the side menu
	 * @param l
	 * 		The listener to attach to the options button
	 */
	@Override
	public final void addOptListener(ClickListener l){
		menu.addOptListener(l);
	}

	/**
	 * Sets the rank listener in the side menu
	 * @param l
	 * 		The listener to attach to the rank button
	 */
	@Override
	public final void addRankListener(ClickListener l){
		menu.addRankListener(l);
	}
	
	/**
	 * Sets the prof listener in the side menu
	 * @param l
	 * 		The listener to attach to the profile button
	 */
	@Override
	public final void addProfListener(ClickListener l){
		menu.addProfListener(l);
	}

}
