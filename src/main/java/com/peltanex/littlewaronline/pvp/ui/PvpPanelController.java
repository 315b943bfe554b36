/*
 * Builds and drives the PvP actors for the battle HUD: the toggle button, the queue panel, and a
 * clock button and image that are shown once a challenge is sent. createActors must run before any
 * other method, since it sets the panel, button, anchor and screen they use. The listener classes
 * use the package-visible screen, button and panel fields to collapse, expand, reset or show, and
 * the controller moves the button between its resting bounds and a spot beside the anchor widget.
 */
package com.peltanex.littlewaronline.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.connection.PlayerRecord;
import com.peltanex.littlewaronline.chat.ChatHandler;
import com.peltanex.littlewaronline.chat.StatLabelsView;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.util.UiHelper;

public final class PvpPanelController implements ChatHandler {

	/**
	 * Package-visible so the click listeners in this package can act on these fields directly.
	 */
	BattleHud screen;
	PvpButton button;
	PvpPanel panel;
	private StatLabelsView anchor;
	private Button clockButton;
	private ClickListener listener;
	private Image clockImage;
	private Skin skin;

	public PvpPanelController(Skin skin) {
		this.skin = skin;
	}

	@Override
	public Actor[] createActors(float stageWidth, float stageHeight, final StatLabelsView anchor,
			BattleHud screen) {
		this.anchor = anchor;
		this.screen = screen;
		panel = new PvpPanel(skin, stageWidth, stageHeight);
		// The panel starts hidden with no selection; resetPanel touches only the panel, so it can
		// run before the button exists.
		resetPanel();
		button = new PvpButton(skin, stageWidth, stageHeight);
		clockImage = new Image(skin.getDrawable("pvp_clock"));
		clockButton = new Button(skin.getDrawable("pvp_clock"));
		Widget widget = anchor.getAnchorWidget();
		float height = widget.getHeight();

		float CLOCK_ratio = UiHelper.regionAspect("pvp_clock", skin);

		// The clock image keeps the anchor widget's height and sits flush against its left side.
		float clockWidth = height / CLOCK_ratio;
		float clockX = widget.getX() - clockWidth;

		float clockY = widget.getY();

		this.clockImage.setBounds(clockX, clockY, clockWidth, height);

		float bWidth = button.getBoundWidth();

		// The clock button takes the toggle button's resting spot, with its height taken from the
		// clock ratio.
		this.clockButton.setBounds(button.getBoundX(), button.getBoundY(), bWidth, bWidth * CLOCK_ratio);
		this.hideClock();

		// One listener serves both buttons and is also handed out by getListener.
		listener = new ToggleClickListener(this);
		button.addListener(listener);
		clockButton.addListener(listener);
		panel.addOpenListener(new HidePanelListener(this));

		ChallengeClickListener temp = new ChallengeClickListener(this);

		panel.addJoinListener(temp);

		return new Actor[] { panel, button, clockButton, clockImage };
	}

	private void hideClock() {
		clockButton.setVisible(false);
		clockImage.setVisible(false);
	}

	@Override
	public void show() {
		this.resetPanel();
		this.collapseButton();
		button.setVisible(true);
	}

	@Override
	public void hide() {
		this.hideClock();
		this.resetPanel();
		button.setVisible(false);
	}

	@Override
	public void updateStats(PlayerRecord pr) {
		panel.setData(pr);
	}

	@Override
	public ClickListener getListener() {
		return this.listener;
	}

	@Override
	public void resetPanel() {
		panel.setVisible(false);
		panel.clearSelection();
	}

	protected void expandButton() {
		Widget widget = anchor.getAnchorWidget();
		float height = widget.getHeight();
		// The button takes the anchor's height and moves two of its own widths left of the anchor;
		// when its ratio matches the clock's, it ends just left of the clock image.
		float clockWidth = height / button.getRatio();
		float clockX = widget.getX() - clockWidth * 2.0f;

		float clockY = widget.getY();

		this.button.setBounds(clockX, clockY, clockWidth, height);
		this.button.setVisible(true);
		this.button.setOpen(true);
		this.clockButton.setVisible(true);
		this.clockImage.setVisible(true);

	}

	/**
	 * Restores the resting bounds stored in PvpButton and hides the clock.
	 */
	protected void collapseButton() {
		button.setBounds(button.getBoundX(), button.getBoundY(),
				button.getBoundWidth(), button.getBoundHeight());

		button.setOpen(false);

		hideClock();
	}

	/**
	 * The game pauses and the panel moves to the front of its parent's draw order each time it
	 * opens.
	 */
	protected void showPanel() {
		panel.setVisible(true);
		screen.pauseGame();
		panel.toFront();
		
	}
}
