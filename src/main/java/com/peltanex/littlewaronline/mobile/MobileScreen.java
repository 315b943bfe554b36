/*
 * Mobile version of the login menu. onInitViews builds the touch views from the shared skin, the
 * getters hand them out and buildActor supplies a touchpad input. A loading-screen atlas is queued
 * by onLoadAssets, released by onCreateMenu and reloaded synchronously by resetState. The view
 * fields are null until onInitViews runs, so getLayout, getMenuModel, setMode and onAtlasesLoaded
 * depend on it having run first.
 */
package com.peltanex.littlewaronline.mobile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.LoginScreen;
import com.peltanex.littlewaronline.championselect.ScreenListener;
import com.peltanex.littlewaronline.championselect.TouchpadInput;
import com.peltanex.littlewaronline.bank.MergeLayout;
import com.peltanex.littlewaronline.ui.onlines.OnlinesSidePanel;
import com.peltanex.littlewaronline.ui.championselect.sidemenu.StatsController;
import com.peltanex.littlewaronline.chat.ChatView;
import com.peltanex.littlewaronline.chat.SkillBarView;
import com.peltanex.littlewaronline.chat.SkillButtonPanel;
import com.peltanex.littlewaronline.chat.SlidingChatPanel;
import com.peltanex.littlewaronline.skin.TouchSkinLoader;
import com.peltanex.littlewaronline.util.UiHelper;

public final class MobileScreen extends LoginMenuBase implements LoginMenuView {
	private SlidingChatPanel menuView;
	private SkillButtonPanel skillBar;
	private TouchSkinLoader battleView;

	
	@Override
	public String getName() {
		return "android";
	}
	
	@Override
	public void resetState() {
        // The world's HUD calls this after onCreateMenu has unloaded the atlas, so it is queued
        // again and waited for.
        onLoadAssets();
        // Blocks until this one atlas is loaded, so the get below can return it.
        game.assets.finishLoadingAsset("loadingscreenMobile/paladin_black.atlas");
        splashAtlas = game.assets.get("loadingscreenMobile/paladin_black.atlas", TextureAtlas.class);
	}
	

	@Override
	public final SkillBarView getLayout() {
		return this.skillBar;
	}
	
	@Override
	public final ChatView getMenuModel() {
		return this.menuView;
	}

	@Override
	public ScreenListener buildActor(float WIDTH, float HEIGHT, InputHandler game) {
		return new TouchpadInput(WIDTH, HEIGHT, game, skin);
	}

	/**
	 * Unloads the atlas loaded in onLoadAssets; splashAtlas must not be drawn after this.
	 */
	@Override
	protected void onCreateMenu() {
        game.assets.unload("loadingscreenMobile/paladin_black.atlas");
	}

	@Override
	public final void setAlpha(float alphaBetween0InclAnd1) {
		// The scale is this constant times the argument: 1 gives 0.045787547 and 0.5 gives about
		// 0.0229.
		float value = 0.045787547f;
		UiHelper.setButtonScale((float) (value * alphaBetween0InclAnd1));
	}

	@Override
	public void setIndex(int i) {
		loadClassAtlases(i, "mobile");
	}
	
	/**
	 * Every atlas except loginAtlas, itemMaterialAtlas, gaTextureAtlas and iconsAtlas comes from
	 * fields; battleView is only assigned in onInitViews, which must run first.
	 */
	@Override
	protected void onAtlasesLoaded(TextureAtlas loginAtlas, TextureAtlas gaTextureAtlas, TextureAtlas itemMaterialAtlas, TextureAtlas iconsAtlas) {
		battleView.loadAtlases(loginAtlas,
								itemMaterialAtlas, itemSmallAtlas,
								inventoryAtlas,
								largeItemsAtlas, popupAtlas, coinsAtlas, itemPointsAtlas,
								classAtlas, gaTextureAtlas, menuAtlas, statsAtlas,
								iconsAtlas, popupsAtlas, pvpAtlas);	
	}

	@Override
	public final void setListener(LoginScreen screen) {
		// Only asks the login screen to lay out its widgets; no listener is stored.
		screen.layoutWidgets();
	}

	@Override
	protected final void onLoadAssets() {
        game.assets.load("loadingscreenMobile/paladin_black.atlas", TextureAtlas.class);
	}

	@Override
	public final void setMode(int i) {
		// Forwards to the skill bar, which is null until onInitViews runs.
		skillBar.setSkillIndex(i);
	}

	@Override
	protected void addExtraSkinRegions(Skin skin, TextureAtlas loginAtlas) {
        // Both keys register the same first region named "loginserver02" from the login atlas.
        skin.add("MenuLogin", loginAtlas.findRegions("loginserver02").get(0), TextureRegion.class);
        skin.add("ServerPanel", loginAtlas.findRegions("loginserver02").get(0), TextureRegion.class);		
	}

	@Override
	protected void onInitViews() {
		// All six views share the skin, so it must be ready before this runs; the chat button
		// binder, action panel and onlines panel are inherited fields.
		this.chatButtonBinder = new StatsController(skin);
		this.battleView = new TouchSkinLoader(skin);
		this.skillBar = new SkillButtonPanel(skin);
		this.menuView = new SlidingChatPanel(skin);
		this.actionPanel = new MergeLayout(skin);
		this.onlinesPanel = new OnlinesSidePanel(skin);
	}

}
