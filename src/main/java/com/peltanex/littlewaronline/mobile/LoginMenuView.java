/*
 * Contract between the login screen and its menu. It covers queueing and releasing login and class
 * assets, filling the shared skin, drawing the splash and the bottom surface, and handing out the
 * menu's panels and dialogs. LoginMenuBase implements the asset, drawing and getter methods;
 * setters such as setAlpha, setIndex, setMode and setListener, and methods such as buildActor, are
 * left to concrete classes.
 */
package com.peltanex.littlewaronline.mobile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.chat.ActionPanelView;
import com.peltanex.littlewaronline.chat.ChatAppender;
import com.peltanex.littlewaronline.chat.ChatButtonBinder;
import com.peltanex.littlewaronline.chat.ChatElements;
import com.peltanex.littlewaronline.chat.ChatHandler;
import com.peltanex.littlewaronline.chat.ChatLayout;
import com.peltanex.littlewaronline.chat.ChatPanelFactory;
import com.peltanex.littlewaronline.chat.ChatStyleFactory;
import com.peltanex.littlewaronline.chat.ChatView;
import com.peltanex.littlewaronline.chat.ClickableView;
import com.peltanex.littlewaronline.chat.ConfirmDialogView;
import com.peltanex.littlewaronline.chat.GuestOptionView;
import com.peltanex.littlewaronline.chat.ItemView;
import com.peltanex.littlewaronline.chat.KillsView;
import com.peltanex.littlewaronline.chat.LabelsView;
import com.peltanex.littlewaronline.chat.ListItemsView;
import com.peltanex.littlewaronline.chat.MessageDialogView;
import com.peltanex.littlewaronline.chat.RunnableDialogView;
import com.peltanex.littlewaronline.chat.SkillBarView;
import com.peltanex.littlewaronline.chat.StatLabelsView;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.LoginScreen;
import com.peltanex.littlewaronline.championselect.ScreenListener;
import com.peltanex.littlewaronline.ui.onlines.OnlinesPanel;
import com.peltanex.littlewaronline.ui.profession.ProfessionView;

public interface LoginMenuView {
	void unloadAtlases();

	void disposeMusic();

	void createSplashAnimation();

	void disposeSkinAndAtlases();

	ListItemsView getStageViews();


	ChatAppender getLoginViews();

	ChatPanelFactory getAudioViews();

	ProfessionView getStageHelper();

	OnlinesPanel getHudHelper();



	String getName();

	/**
	 * LoginMenuBase does not implement this, so its behaviour depends on the concrete class.
	 */
	void resetState();

	SkillBarView getLayout();

	ChatView getMenuModel();

	/**
	 * Builds the screen's actors from scale and pixelZoom and wires them to the given input
	 * handler.
	 */
	ScreenListener buildActor(float scale, float pixelZoom, InputHandler inputHandler);

	void setAlpha(float alpha);

	void setIndex(int classIndex);

	void drawSplash(SpriteBatch spriteBatch, float stateTime);

	/**
	 * In LoginMenuBase the second argument becomes the surface's width.
	 */
	void drawDownSurface(Stage stage, float scale);

	void addSkinRegions(Skin skin, TextureAtlas atlas);

	void setListener(LoginScreen loginScreen);

	/**
	 * In LoginMenuBase this must be the first call: it creates the skin and the panels that most
	 * getters return.
	 */
	void setGame(LittleWarGame game);

	void setMode(int gameManager);

	/**
	 * Expects loadClassAtlases' queue to have finished loading; layoutViews should follow.
	 */
	void fetchAtlases();

	TextureAtlas getCharacterAtlas();

	TextureAtlas getItemSmallAtlas();

	TextureAtlas getGeneralAtlas();

	void layoutViews();

	StatLabelsView getAnimationsAndAssets();

	LabelsView getLabelsView();

	ChatHandler getChatHandler();

	ChatElements getChatElements();

	KillsView getKillsView();

	GuestOptionView getGuestOptionView();

	ItemView getItemView();

	ChatLayout getChatLayout();

	ChatButtonBinder getChatButtonBinder();

	ActionPanelView getActionPanel();

	ClickableView getClickableView();

	ChatStyleFactory getChatStyleFactory();

	MessageDialogView getMessageDialog();

	ConfirmDialogView getConfirmDialog();

	RunnableDialogView getRunnableDialog();

	ActorFactory getActorFactory();

	/**
	 * Only queues the atlases, and the subclass hook then queues more of its own.
	 */
	void loadLoginAtlases();

	void loadLoginSounds();


}
