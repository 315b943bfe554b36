/*
 * Shows confirmation popups on demand. createActors only records the stage, the position and the
 * InputHandler. resize later picks a message by dialog id and places an ActionConfirmPopup whose
 * confirm action sends the window id back through the handler. createActors must run first, since
 * resize uses the stored stage and the action reads the handler.
 */
package com.peltanex.littlewaronline.mobile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.championselect.ActionConfirmPopup;
import com.peltanex.littlewaronline.championselect.ConfirmPopup;
import com.peltanex.littlewaronline.championselect.MessageRotator;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.HashMap;
import java.util.Map;

public final class DialogPanel implements ActorFactory {
	/**
	 * Static, so every construction replaces it and all instances share the latest one.
	 */
	private static MessageRotator khaelIcons;
	private float panelX;
	private float panelY;
	private Stage stage;
	private Skin skin;
	InputHandler game;
	/**
	 * Maps each dialog id to its message text. Id 3 is absent because resize takes it from the
	 * rotating messages instead, and any other missing id yields null.
	 */
	private Map dialogTexts = new HashMap();

    public DialogPanel(final Skin skin) {
        super();
        DialogPanel.khaelIcons = new MessageRotator(Translations.getInstance().getText(TextKey.Khael1), Translations.getInstance().getText(TextKey.Khael2),
                Translations.getInstance().getText(TextKey.Khael6), Translations.getInstance().getText(TextKey.Khael3), Translations.getInstance().getText(TextKey.Khael4),
                Translations.getInstance().getText(TextKey.Khael5));

        this.dialogTexts.put(0, Translations.getInstance().getText(TextKey.DIALOG_GAMBLE_LOW));
        this.dialogTexts.put(1, Translations.getInstance().getText(TextKey.DIALOG_GAMBLE_HIGH));
        this.dialogTexts.put(2, Translations.getInstance().getText(TextKey.DIALOG_RESET_STATS));
        this.dialogTexts.put(4, Translations.getInstance().getText(TextKey.DIALOG_PRESTIGE));

        this.dialogTexts.put(5, Translations.getInstance().getText(TextKey.DIALOG_TAB_BANK_1));
        this.dialogTexts.put(6, Translations.getInstance().getText(TextKey.DIALOG_TAB_BANK_2));
        this.dialogTexts.put(7, Translations.getInstance().getText(TextKey.DIALOG_TAB_BANK_3));
        this.dialogTexts.put(8, Translations.getInstance().getText(TextKey.DIALOG_MINNING));
        this.dialogTexts.put(9, Translations.getInstance().getText(TextKey.DIALOG_ELEMENTAL));
        this.dialogTexts.put(10, Translations.getInstance().getText(TextKey.DIALOG_JEWELRY));
        this.skin = skin;
    }

	/**
	 * For example, resize(7, 3) shows the next rotating message and sends 7 on confirm, while
	 * resize(7, 2) shows the text stored under key 2.
	 */
	@Override
	public final void resize(final int windowid, final int dialogid) {
        String message;
        if (dialogid == 3) {
            message = DialogPanel.khaelIcons.nextMessage();
        } else {
            message = (String) this.dialogTexts.get(dialogid);
        }

        final Runnable confirm = new DialogAction(this, windowid);
        final ConfirmPopup confirmPopup = new ActionConfirmPopup(this.skin, confirm, message);
        this.stage.addActor(confirmPopup);
        confirmPopup.layoutPopup(this.panelX, this.panelY);
	}

    @Override
	public final Actor[] createActors(final float panelX, final float panelY, final Stage stage, final InputHandler controller) {
        this.game = controller;
        this.panelX = panelX;
        this.panelY = panelY;
        this.stage = stage;
        // No actors are produced; callers get null, not an empty array.
        return null;
	}

}
