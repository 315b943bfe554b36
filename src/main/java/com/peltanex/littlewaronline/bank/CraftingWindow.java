/*
 * Lays out a crafting panel with four item slots in a two-by-two grid and a mix button between
 * them, built on the same base panel as the other bank windows. initialize builds and places every
 * actor, so it must run before any other method; every widget field here is null until then. It
 * ends by calling initSlots, which tags each slot with a "mixer" item for its index. Each click on
 * the mix button goes through MixButtonListener to the onMix callback given to the constructor.
 * The active flag is kept apart from visibility, and show and hide change only what is drawn.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

final class CraftingWindow extends AbstractBankPanel {

	private Table table;
	private Button mixButton;
	private Button closeButton;
	private Button[] mixerSlots;
	private Label titleLabel;
	private float windowRatio;
	/**
	 * Package-private so MixButtonListener can run it on each click of the mix button.
	 */
	Runnable onMix;
	private boolean active = false;

	public CraftingWindow(Runnable onMix) {
		this.onMix = onMix;
	}

	@Override
	public Button createButton(InventoryItem slot, Object fromId) {
		// The slot number indexes the array directly and fromId is ignored, so only numbers 0 to
		// 3, as set by initSlots, map to a button.
		return mixerSlots[slot.getSlotNumber()];
	}

	public List getMixerButtons() {
		final ArrayList mix = new ArrayList();
		for (int m = 0; m < mixerSlots.length; m++) {
			mix.add(mixerSlots[m]);
		}
		return mix;
	}

	@Override
	public void initialize(Skin skin, float width, float height,
			ClickListener closeListener) {
		super.initialize(skin, width, height, closeListener);

		table = new Table();
		table.setBackground(skin.getDrawable("EnchantWindow"));
		// Used below as height over width: the window width is panelHeight divided by it.
		windowRatio = UiHelper.regionAspect("EnchantWindow", skin);

		closeButton = UiHelper.createCancelButton(skin);

		mixerSlots = new Button[4];
		for (int m = 0; m < mixerSlots.length; m++) {
			mixerSlots[m] = new Button(buttonStyle);
		}

		final Button.ButtonStyle mixstyle = new Button.ButtonStyle();
		mixstyle.up = skin.getDrawable("mixOff");
		mixstyle.over = skin.getDrawable("mixOff");
		mixstyle.down = skin.getDrawable("mixOn");

		mixButton = new Button(mixstyle);

		titleLabel = new Label("CRAFTING", titleStyle);

		float windowWidth = panelHeight / windowRatio;
		final float innerWidth = windowWidth * 0.95974576f;
		// The table starts innerWidth, about 96% of the window width, left of panelX, so it
		// reaches past panelX by the remaining 4%. Example: windowWidth 400 gives innerWidth about
		// 383.9, so the table spans panelX - 383.9 to panelX + 16.1.
		table.setBounds(panelX - innerWidth, panelY, windowWidth, panelHeight);
		float slotAspectRatio = UiHelper.regionAspect("inventoryOff", this.skin);
		final float slotWidth = innerWidth * 0.27f;
		final float slotHeight = slotAspectRatio * slotWidth;
		table.addActor(mixerSlots[0]);
		table.addActor(mixerSlots[1]);
		table.addActor(mixerSlots[2]);
		table.addActor(mixerSlots[3]);
		// The left column starts 8% in from the table's x, and the right column ends 25% short of
		// the right edge. The top row starts at half the table height and the bottom row at 15%.
		mixerSlots[0].setBounds(table.getX() + table.getWidth() * 0.08f,
				table.getOriginY() + table.getHeight() * 0.5f, slotWidth,
				slotHeight);
		mixerSlots[1].setBounds(
				table.getX() + table.getWidth() - table.getWidth() * 0.25f
						- slotWidth,
				table.getOriginY() + table.getHeight() * 0.5f, slotWidth,
				slotHeight);
		mixerSlots[2].setBounds(table.getX() + table.getWidth() * 0.08f,
				table.getOriginY() + table.getHeight() * 0.15f, slotWidth,
				slotHeight);
		mixerSlots[3].setBounds(
				table.getX() + table.getWidth() - table.getWidth() * 0.25f
						- slotWidth,
				table.getOriginY() + table.getHeight() * 0.15f, slotWidth,
				slotHeight);

		float crossX = windowWidth;
		// The close button is not a child of the table, so it is placed on its own. With
		// panelHeight 500 its bottom edge lands at 700 minus its height.
		float crossY = panelHeight / 2.5f + panelHeight
				- closeButton.getHeight();
		closeButton.setPosition(crossX, crossY);
		closeButton.addListener(closeListener);

		table.addActor(titleLabel);
		titleLabel.setBounds(0, titleY * 0.98f, innerWidth, titleHeight);
		titleLabel.setAlignment(Align.center);

		float mixAspectRatio = UiHelper.regionAspect("mixOff", this.skin);
		final float mixWidth = innerWidth * 0.15f;
		table.addActor(mixButton);
		// Centres the mix button at 43.25% of innerWidth, between the two columns, and 38% up the
		// table, between the two rows.
		mixButton.setBounds(
				table.getX() + innerWidth * 0.4325f - mixWidth * 0.5f,
				table.getOriginY() + table.getHeight() * 0.38f, mixWidth,
				mixAspectRatio * mixWidth);

		mixButton.addListener(new MixButtonListener(this));

		// Each slot gets one empty child button that initSlots later reads as child 0 and
		// restyles, so this loop has to run before initSlots.
		for (int s = 0; s < mixerSlots.length; s++) {
			Button mlabel = new Button(new Button.ButtonStyle());
			mixerSlots[s].add(mlabel);
		}
		
		initSlots();
	}

	/**
	 * The table and the close button are separate actors, so the caller has to add both to the
	 * stage.
	 */
	public Actor[] getActors() {
		return new Actor[] { table, closeButton };
	}

	public void hide() {
		this.table.setVisible(false);
		this.closeButton.setVisible(false);
	}

	public void show() {
		this.table.setVisible(true);
		this.closeButton.setVisible(true);
		// toFront keeps the panel drawn above actors added after it.
		this.table.toFront();
		this.closeButton.toFront();
	}

	public boolean isShowing() {
		return this.table.isVisible();
	}

	public void initSlots() {
		for (int s = 0; s < mixerSlots.length; s++) {

			// Giving child 0 an empty style clears any icon it shows. The slot's user object is
			// then replaced with a fresh "mixer" item for index s.
			Button btn = (Button) mixerSlots[s].getChildren().get(0);
			btn.setStyle(new Button.ButtonStyle());
			mixerSlots[s].setUserObject(InventoryItem.forSlot("mixer", s));
		}
	}

	public boolean isActive() {
		return active;
	}

	public void activate() {
		active = true;
	}

	public void deactivate() {
		active = false;
	}
}
