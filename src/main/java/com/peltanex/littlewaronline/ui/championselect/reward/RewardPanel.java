/*
 * Builds and runs a daily-reward dialog: seven ClaimBox slots, a claim button and a cancel button,
 * all placed inside one background table. createActors must run first, because it builds the
 * container and the slots that hide, show, highlightDay and setDayRewards all use. It returns the
 * container hidden, and show makes it visible. The claim and cancel listeners reach back into this
 * object through the package-visible container and callback fields.
 */
package com.peltanex.littlewaronline.ui.championselect.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.chat.ChatLayout;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

/**
 * UI for the controller that handles creation and interaction of the ClaimBox objects
 * that allow the user to claim daily rewards
 *
 */
public final class RewardPanel implements ChatLayout
{

	// number of daily reward slots
	private static int slotCount = 7;

	private Label titleLabel;
	private Label subtitleLabel;

	// used for setting the daily rewards
	private ClaimBox slots[];

	// used to confirm a reward claim
	private Button claimButton;

	// the panel holding the reward dialog
	Table container;

	private float containerAspect;
	private float claimAspect;
	/**
	 * Set in createActors; ClaimListener calls collectGold on it after hiding the panel.
	 */
	BattleHud callback;

	// used to cancel (close) a panel
	private Button cancelButton;
	private Skin skin;
	private ClickListener claimListener;

	public RewardPanel(Skin skin)
	{
		this.skin = skin;
		claimListener = new ClaimListener(this);
	}

	@Override
	public final void hide()
	{
		container.setVisible(false);
	}

	@Override
	public final void highlightDay(int slotNumber)
	{
		// Indexes slots directly with the given number, so valid values are 0 to 6; anything else
		// throws ArrayIndexOutOfBoundsException.
		slots[slotNumber].highlight(true);
	}

	@Override
	public final void setDayRewards(int slotNumber, int level, int gold, int nextLevel, int nextGold)
	{
		// Takes a 1-based day number, so day 1 updates slots[0] and day 7 updates slots[6].
		slots[slotNumber - 1].setRewards(level, gold, nextLevel, nextGold);
	}

	@Override
	public final Actor[] createActors(float width, float height, BattleHud callback)
	{
		this.callback = callback;

		titleLabel = new Label(Translations.getInstance().getText(TextKey.DailyReward),
				new Label.LabelStyle(GameFonts.getInstance().titleFont, Color.WHITE));
		subtitleLabel = new Label(Translations.getInstance().getText(TextKey.VisitDaily),
				new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE));

		slots = new ClaimBox[slotCount];
		for (int i = 0; i < slotCount; ++i) {
			// Default rewards per slot: day i+1, level 4i+1 and gold 40i+10, so the last slot
			// (i=6) shows day 7, level 25 and gold 250. The next-reward values start equal to the
			// current ones until setDayRewards replaces them.
			slots[i] = new ClaimBox(i + 1, (i << 2) + 1, (i * 40) + 10, (i << 2) + 1, (i * 40) + 10, skin);
		}

		Button.ButtonStyle bs = new Button.ButtonStyle();
		bs.up = skin.getDrawable("ClaimButtonUp");
		bs.over = skin.getDrawable("ClaimButtonOver");
		bs.down = skin.getDrawable("ClaimButtonDown");
		claimAspect = UiHelper.regionAspect("ClaimButtonDown", skin);
		claimButton = new Button(bs);
		claimButton.addListener(claimListener);

		container = new Table();
		container.setBackground(skin.getDrawable("ClaimContainer"));
		containerAspect = UiHelper.regionAspect("ClaimContainer", skin);

		Button.ButtonStyle cbs = new Button.ButtonStyle();
		cbs.up = skin.getDrawable("CancelButtonUp");
		cbs.over = skin.getDrawable("CancelButtonOver");
		cbs.down = skin.getDrawable("CancelButtonDown");
		cancelButton = new Button(cbs);
		cancelButton.addListener(new CancelListener(this));

		// layout the container
		float cWidth = 0.90f * width;
		float cHeight = containerAspect * cWidth;
		container.setBounds(0.5f * (width - cWidth), 0.5f * (height - cHeight), cWidth, cHeight);

		// layout the title
		container.addActor(titleLabel);
		titleLabel.setBounds(0, 0.84f * cHeight, 0.9f * cWidth, 0.11f * cHeight);
		titleLabel.setAlignment(Align.center);

		// layout the subtitle
		container.addActor(subtitleLabel);
		// The subtitle uses the same bounds as the title but is right-aligned, so the two sit on
		// one row.
		subtitleLabel.setBounds(0, 0.84f * cHeight, 0.9f * cWidth, 0.11f * cHeight);
		subtitleLabel.setAlignment(Align.right);

		// layout the ClaimBoxes
		float cbY, cbHeight, cbWidth, cbPadX, cbStartX;
		cbY = 0.26f * cHeight;
		cbHeight = 0.55f * cHeight;
		// Slot width follows the light image's aspect ratio, so each box keeps the shape of its
		// highlighted background.
		cbWidth = cbHeight / slots[0].getLightAspect();
		float cbTotalWidth = slotCount * cbWidth;
		float cbOverlap = 0.10f;  // 10% overlap between widths
		cbPadX = cbOverlap * cbWidth;
		cbTotalWidth -= (slotCount) * cbPadX;
		// With cbWidth 100, each slot advances by 90 (width minus 10% overlap). cbTotalWidth is
		// 700 - 70 = 630, and the first box starts at a quarter of the leftover container width.
		cbStartX = 0.25f * (cWidth - cbTotalWidth);
		for (int i = 0; i < slotCount; ++i) {
			container.addActor(slots[i]);
			slots[i].setBounds(cbStartX + (i * (cbWidth - cbPadX)), cbY, cbWidth, cbHeight);
			// Must come after setBounds, because layoutLabels sizes the labels and coin from the
			// box's current width and height.
			slots[i].layoutLabels();
		}

		// layout the button
		container.addActor(claimButton);
		float bHeight = 0.20f * cHeight;
		float bWidth = bHeight / claimAspect;
		// Placed below the slots at a quarter of their y, and centred horizontally.
		claimButton.setBounds(0.5f * (cWidth - bWidth), 0.25f * cbY, bWidth, bHeight);

		// layout the cancel button
		container.addActor(cancelButton);
		float cpHeight = 0.07886435f * cHeight;
		float cpWidth = cpHeight / UiHelper.regionAspect("CancelButtonUp", skin);
		// Height is a fixed fraction of the container height, and width follows the button image's
		// aspect ratio. The button is pinned near the container's top-right corner.
		cancelButton.setBounds((0.986f * cWidth) - cpWidth, (cHeight * 1.0015773f) - cpHeight, cpWidth, cpHeight);

		// The dialog starts hidden, so nothing appears until show is called.
		hide();
		return new Actor[]{container};
	}

	@Override
	public final void show()
	{
		container.setVisible(true);
		// Raises the container above its siblings so it draws over the other actors.
		container.toFront();
	}
}
