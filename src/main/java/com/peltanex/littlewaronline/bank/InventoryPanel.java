/*
 * Builds and drives the bank's inventory view: one background Table holds eleven equipment slots,
 * a 4×4 bag grid, gold and item-point readouts, two titles and a button that toggles an
 * ItemPointsWindow, while a close button is kept outside the table. initialize must run before any
 * other method, because it creates every actor and the stats window the others use. Each slot
 * button carries one icon child at index 0 and an InventoryItem user object built from a container
 * name and slot index. resetButtons restores both, and createButton maps an item's slot number
 * back to the same button. Equipment backgrounds are per-slot drawables, and the weapon and
 * handoff art is chosen by class type.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.List;

public final class InventoryPanel extends AbstractBankPanel {
	/**
	 * Bag grid size. createButton's / 4 and % 4 and the (3 - i) placement in initialize also
	 * assume four, so all of these must change together.
	 */
	private final int rows = 4;
	private final int columns = 4;
	/**
	 * Toggled by pointsButton through clickHandler. It is protected so the listener in this
	 * package can check whether it is showing, and it stays null until initialize runs.
	 */
	protected ItemPointsWindow statsPanel;
	/**
	 * Built at construction with this panel. It reads statsPanel, so it must not fire before
	 * initialize; it is also handed to the stats window's own initialize.
	 */
	private ClickListener clickHandler = new InventoryClickListener(this);
	private Table panelTable;
	/**
	 * Bag slots indexed [row][column]. A bag slot number is row * 4 + column, so [1][2] is slot 6.
	 */
	private Button[][] slotButtons;
	private Label inventoryLabel;
	private Label equipmentLabel;
	private Button closeButton;
	private Label goldLabel;
	private Button goldButton;
	private Label pointsLabel;
	private Button pointsIconButton;
	private Button pointsButton;
	private Button armorButton;
	private Button bootsButton;
	private Button hatButton;
	private Button weaponButton;
	private Button handoffButton;
	private Button glovesButton;
	private Button beltButton;
	private Button amuletButton;
	private Button ringLeftButton;
	private Button ringRightButton;
	private Button petButton;
	private Button petIconButton;
	private Drawable weaponDrawable;
	private Drawable handoffDrawable;
	private Drawable armorDrawable;
	private Drawable hatDrawable;
	private Drawable bootsDrawable;
	private Drawable glovesDrawable;
	private Drawable beltDrawable;
	private Drawable amuletDrawable;
	private Drawable ringLeftDrawable;
	private Drawable ringRightDrawable;
	/**
	 * Picks the weapon and handoff art. It starts at 0 in initialize, and setClassType skips
	 * reloading when the value is unchanged.
	 */
	private int classType;
	private Drawable petDrawable;

	@Override
	public final void initialize(final Skin skin, final float width, final float height, final ClickListener inputListener) {
		// Called before anything below reads the inherited panel sizes, slot sizes and styles.
		super.initialize(skin, width, height, inputListener);

		// Class 0 gives the default art until setClassType is called. Drawable names append the
		// number, so class 0 loads inventoryWeapon0 and inventoryHandoff0.
		classType = 0;
		panelTable = new Table();
		panelTable.setBackground(skin.getDrawable("inventory"));
		weaponDrawable = skin.getDrawable("inventoryWeapon" + classType);
		handoffDrawable = skin.getDrawable("inventoryHandoff" + classType);
		armorDrawable = skin.getDrawable("inventoryArmor");
		hatDrawable = skin.getDrawable("inventoryHat");
		bootsDrawable = skin.getDrawable("inventoryBoots");
		glovesDrawable = skin.getDrawable("inventoryGloves");
		beltDrawable = skin.getDrawable("inventoryBelt");
		amuletDrawable = skin.getDrawable("inventoryAmulet");
		ringLeftDrawable = skin.getDrawable("inventoryRingLeft");
		ringRightDrawable = skin.getDrawable("inventoryRingRight");
		petDrawable = skin.getDrawable("inventorypet");

		// Each equipment button gets its own style object because applyButtonStyles and
		// setClassType write drawables into that object in place. A shared style would give every
		// slot the same art.
		armorButton = new Button(new ButtonStyle());
		hatButton = new Button(new ButtonStyle());
		bootsButton = new Button(new ButtonStyle());
		weaponButton = new Button(new ButtonStyle());
		handoffButton = new Button(new ButtonStyle());
		glovesButton = new Button(new ButtonStyle());
		beltButton = new Button(new ButtonStyle());
		amuletButton = new Button(new ButtonStyle());
		ringLeftButton = new Button(new ButtonStyle());
		ringRightButton = new Button(new ButtonStyle());
		petButton = new Button(new ButtonStyle());

		closeButton = UiHelper.createCancelButton(skin);

		ButtonStyle pointsStyle = new ButtonStyle();
		pointsStyle.up = skin.getDrawable("ItemPtsButtonUp");
		pointsStyle.down = skin.getDrawable("ItemPtsButtonDown");
		pointsStyle.over = skin.getDrawable("ItemPtsButtonOver");
		pointsButton = new Button(pointsStyle);

		inventoryLabel = new Label(Translations.getInstance().getText(TextKey.Inventory), titleStyle);
		equipmentLabel = new Label(Translations.getInstance().getText(TextKey.Equipment), titleStyle);
		goldLabel = new Label("", messageStyle);
		ButtonStyle goldStyle = new ButtonStyle();
		goldStyle.up = skin.getDrawable("GoldUp");
		goldButton = new Button(goldStyle);
		pointsLabel = new Label("", messageStyle);
		ButtonStyle pointsIconStyle = new ButtonStyle();
		pointsIconStyle.up = skin.getDrawable("ItemPtsIconUp");
		ButtonStyle petIconStyle = new ButtonStyle();
		petIconStyle.up = skin.getDrawable("inventorypet2");
		pointsIconButton = new Button(pointsIconStyle);
		petIconButton = new Button(petIconStyle);

		// All 16 bag slots share the inherited buttonStyle, unlike the equipment slots, which each
		// get their own.
		slotButtons = new Button[rows][columns];
		for (int i = 0; i < slotButtons.length; i++) {
			for (int j = 0; j < slotButtons[0].length; j++) {
				slotButtons[i][j] = new Button(buttonStyle);
			}
		}

		// Every child added below is placed in this table's local coordinates, using fractions of
		// the panel size so the layout scales with it.
		panelTable.setBounds(panelX, panelY, panelWidth, panelHeight);
		panelTable.addActor(armorButton);
		panelTable.addActor(hatButton);
		panelTable.addActor(bootsButton);
		panelTable.addActor(weaponButton);
		panelTable.addActor(handoffButton);
		panelTable.addActor(glovesButton);
		panelTable.addActor(beltButton);
		panelTable.addActor(amuletButton);
		panelTable.addActor(ringRightButton);
		panelTable.addActor(ringLeftButton);
		panelTable.addActor(petButton);

		// Large and small slot sizes as fractions of the panel. The small size is used for the
		// amulet, belt and both rings.
		final float equipmentButtonWidth = panelWidth * 0.083809525f;
		final float equipmentButtonHeight = panelHeight * 0.16295026f;
		final float smallEquipmentWidth = panelWidth * 0.042857144f;
		final float smallEquipmentHeight = panelHeight * 0.0703259f;

		weaponButton.setBounds(panelWidth * 0.09142857f, panelHeight * 0.49228132f, equipmentButtonWidth,
				equipmentButtonHeight);
		glovesButton.setBounds(panelWidth * 0.09142857f, panelHeight * 0.3173242f, equipmentButtonWidth,
				equipmentButtonHeight);
		hatButton.setBounds(panelWidth * 0.21142857f, panelHeight * 0.6655232f, equipmentButtonWidth,
				equipmentButtonHeight);
		armorButton.setBounds(panelWidth * 0.21142857f, panelHeight * 0.49228132f, equipmentButtonWidth,
				equipmentButtonHeight);
		bootsButton.setBounds(panelWidth * 0.21142857f, panelHeight * 0.23670669f, equipmentButtonWidth,
				equipmentButtonHeight);
		handoffButton.setBounds(panelWidth * 0.32761905f, panelHeight * 0.49228132f, equipmentButtonWidth,
				equipmentButtonHeight);
		amuletButton.setBounds(panelWidth * 0.10952381f, panelHeight * 0.6878216f, smallEquipmentWidth,
				smallEquipmentHeight);
		beltButton.setBounds(panelWidth * 0.22952381f, panelHeight * 0.41337907f, smallEquipmentWidth,
				smallEquipmentHeight);
		ringLeftButton.setBounds(panelWidth * 0.3752381f, panelHeight * 0.38250428f, smallEquipmentWidth,
				smallEquipmentHeight);
		ringRightButton.setBounds(panelWidth * 0.3209524f, panelHeight * 0.38250428f, smallEquipmentWidth,
				smallEquipmentHeight);
		petButton.setBounds(panelWidth * 0.32761905f, panelHeight * 0.12521441f, equipmentButtonWidth,
				equipmentButtonHeight);

		final float startX = panelWidth * 0.10952381f;
		final float endX = panelWidth * 0.26095238f;
		final float startY = panelWidth * 0.054285713f;
		final float endY = panelHeight * 0.34305316f;
		// slotBufferX is the span from startX to endX minus one slot width, and slotBufferY is the
		// span from startY to endY minus one slot height.
		final float slotBufferX = endX - startX - slotSize;
		final float slotBufferY = endY - startY - slotGap;
		final float startSlotX = panelWidth * 0.5285714f;
		final float startSlotY = startY;
		final float scaleBuffer = 0.75f;

		// Since buffer plus size equals the span, each stride reduces to 0.75 of that span. With
		// panelWidth 1050, the X span is about 0.1514 × 1050 = 159, giving 119.25 per column,
		// while each button is 0.75 × slotSize wide.
		final float slotScaleX = (slotBufferX * scaleBuffer) + (slotSize * scaleBuffer);
		final float slotScaleY = (slotBufferY * scaleBuffer) + (slotGap * scaleBuffer);
		final float inventoryButtonWidth = slotSize * scaleBuffer;
		final float inventoryButtonHeight = slotGap * scaleBuffer;

		// bag grid: row 0 is placed at the top
		for (int i = 0; i < slotButtons.length; i++) {
			for (int j = 0; j < slotButtons[i].length; j++) {
				panelTable.addActor(slotButtons[i][j]);
				// x grows with column j from startSlotX. Row i = 3 lands at startSlotY, and each
				// earlier row sits one slotScaleY higher.
				slotButtons[i][j].setBounds(j * slotScaleX + startSlotX, (3 - i) * slotScaleY + startSlotY,
						inventoryButtonWidth, inventoryButtonHeight);
			}
		}

		// closeButton is never added to panelTable, and getActors hands it out beside the table.
		// Its position therefore applies in whichever parent the caller adds it to, not in the
		// table's coordinates.
		final float closeButtonX = panelWidth / 2f + (panelWidth * 0.98571426f) - closeButton.getWidth();
		final float closeButtonY = panelHeight / 2.5f + panelHeight - closeButton.getHeight();

		closeButton.setPosition(closeButtonX, closeButtonY);
		// Uses the caller's listener, so closing is handled outside this panel.
		closeButton.addListener(inputListener);

		panelTable.addActor(pointsButton);
		final float pointsButtonX = (panelWidth * 0.28761905f) - equipmentButtonWidth * 0.5f;
		final float pointsButtonWidth = equipmentButtonWidth;
		// Height follows the width through the ratio UiHelper.regionAspect gives for the region.
		// The gold, points and pet icons below divide by that ratio instead, to get a width from a
		// height.
		final float pointsButtonHeight = UiHelper.regionAspect("ItemPtsButtonUp", this.skin) * equipmentButtonWidth;
		final float pointsButtonY = panelHeight * 0.12521441f;
		// Uses half the computed width and height, which keeps the same proportions.
		pointsButton.setBounds(pointsButtonX, pointsButtonY, pointsButtonWidth / 2f, pointsButtonHeight / 2f);
		// Same listener as the stats window's, so a click here toggles that window through
		// InventoryClickListener.
		pointsButton.addListener(clickHandler);

		panelTable.addActor(equipmentLabel);
		panelTable.addActor(inventoryLabel);
		// The two titles split the panel width in half: equipment on the left, inventory on the
		// right.
		equipmentLabel.setBounds(0f, titleY, panelWidth * 0.5f, titleHeight);
		inventoryLabel.setBounds(panelWidth * 0.5f, titleY, panelWidth * 0.5f, titleHeight);
		equipmentLabel.setAlignment(Align.center);
		inventoryLabel.setAlignment(Align.center);

		panelTable.addActor(goldLabel);
		panelTable.addActor(goldButton);
		final float currencyX = panelWidth * 0.09047619f;
		final float currencyY = panelHeight * 0.1303602f;
		final float currencyWidth = panelWidth * 0.14952381f;
		final float currencyHeight = panelHeight * 0.07204117f;
		goldLabel.setBounds(currencyX, currencyY, currencyWidth, currencyHeight);
		goldLabel.setAlignment(Align.center);
		final float currencyButtonWidth = currencyHeight / UiHelper.regionAspect("GoldUp", this.skin);
		final float currencyButtonHeight = currencyHeight;
		// x is currencyX minus the icon width, so the gold icon ends exactly where the label
		// starts.
		goldButton.setBounds(currencyX - currencyButtonWidth, currencyY, currencyButtonWidth, currencyButtonHeight);

		panelTable.addActor(pointsLabel);
		panelTable.addActor(pointsIconButton);
		panelTable.addActor(petIconButton);
		final float pointsY = panelHeight * 0.22298457f;
		// The points row reuses the currency x and height one step above the gold row, with its
		// icon placed left of the label in the same way.
		pointsLabel.setBounds(currencyX, pointsY, panelWidth * 0.0952381f, currencyHeight);
		pointsLabel.setAlignment(Align.center);
		final float pointsIconWidth = currencyButtonHeight / UiHelper.regionAspect("ItemPtsIconUp", this.skin);
		final float pointsIconHeight = currencyButtonHeight;
		// The pet icon is 1/1.85 of the currency row height, about 54%, and its width then follows
		// from its own region's ratio.
		final float petIconHeight = currencyButtonHeight / 1.85f;
		final float petIconWidth = petIconHeight / UiHelper.regionAspect("inventorypet2", this.skin);
		pointsIconButton.setBounds(currencyX - pointsIconWidth, pointsY, pointsIconWidth, pointsIconHeight);
		petIconButton.setBounds(panelWidth * 0.32761905f, panelHeight * 0.30017152f, petIconWidth, petIconHeight);

		// Each slot gets one icon child at index 0. resetButtons casts getChildren().get(0) to
		// Button, so these children must exist before it runs and must stay first.
		for (int i = 0; i < slotButtons.length; i++) {
			for (int j = 0; j < slotButtons[i].length; j++) {
				Button iconButton = new Button(new ButtonStyle());
				slotButtons[i][j].add(iconButton);
			}
		}

		armorButton.add(new Button(new ButtonStyle()));
		bootsButton.add(new Button(new ButtonStyle()));
		hatButton.add(new Button(new ButtonStyle()));
		weaponButton.add(new Button(new ButtonStyle()));
		glovesButton.add(new Button(new ButtonStyle()));
		handoffButton.add(new Button(new ButtonStyle()));
		amuletButton.add(new Button(new ButtonStyle()));
		beltButton.add(new Button(new ButtonStyle()));
		ringLeftButton.add(new Button(new ButtonStyle()));
		ringRightButton.add(new Button(new ButtonStyle()));
		petButton.add(new Button(new ButtonStyle()));

		// Runs only after the icon children are added. It also assigns every slot's user object
		// and background art.
		resetButtons();

		// Created last and hidden at once, so the panel opens with the stats window closed.
		statsPanel = new ItemPointsWindow();
		statsPanel.initialize(skin, width, height, clickHandler);
		statsPanel.hide();
	}

	public final void setClassType(int classType) {
		GameLog.getInstance().log("Updating player classtype");
		// An unchanged class returns early, which leaves the current drawables in place.
		if (classType == this.classType) {
			return;
		}

		GameLog.getInstance().log("New classtype" + classType);

		this.classType = classType;
		weaponDrawable = skin.getDrawable("inventoryWeapon" + classType);
		handoffDrawable = skin.getDrawable("inventoryHandoff" + classType);

		// Mutates the buttons' current style objects in place, so the new art shows without
		// replacing the styles. Later resetButtons calls reapply these same drawables through
		// applyButtonStyles.
		ButtonStyle weaponStyle = weaponButton.getStyle();
		weaponStyle.up = weaponStyle.down = weaponStyle.over = weaponDrawable;
		ButtonStyle handoffStyle = handoffButton.getStyle();
		handoffStyle.up = handoffStyle.down = handoffStyle.over = handoffDrawable;

	}

	/**
	 * Forwards the value to the stats window and keeps no copy here.
	 */
	public final void setStatValue(int statValue) {
		statsPanel.showSkinsForLevel(statValue);
	}

	public final void setGold(long gold) {
		goldLabel.setText(Long.toString(gold));
	}

	/**
	 * One value drives both the label text and the stats window's tier.
	 */
	public final void setPoints(long points) {
		pointsLabel.setText(Long.toString(points));
		statsPanel.showPointsTier(points);
	}

	/**
	 * Reports only the table. hide and show keep closeButton in step with it.
	 */
	public final boolean isVisible() {
		return panelTable.isVisible();
	}

	public final void hide() {
		panelTable.setVisible(false);
		closeButton.setVisible(false);
	}

	public final void show() {
		panelTable.setVisible(true);
		closeButton.setVisible(true);
		// closeButton is raised after the table so it ends up drawn above it.
		panelTable.toFront();
		closeButton.toFront();
	}

	/**
	 * Both actors must be added by the caller, since closeButton is not a child of panelTable.
	 */
	public final Actor[] getActors() {
		return new Actor[] { panelTable, closeButton };
	}

	/**
	 * Returns the 16 bag buttons row-major, so each list index equals its bag slot number. The 11
	 * equipment buttons follow in the order below, for 27 entries in all.
	 */
	public final List getSlotButtons() {
		ArrayList buttonList = new ArrayList();

		for (int i = 0; i < slotButtons.length; i++) {
			for (int j = 0; j < slotButtons[i].length; j++) {
				buttonList.add(slotButtons[i][j]);
			}
		}

		buttonList.add(armorButton);
		buttonList.add(bootsButton);
		buttonList.add(hatButton);
		buttonList.add(weaponButton);
		buttonList.add(handoffButton);
		buttonList.add(glovesButton);
		buttonList.add(amuletButton);
		buttonList.add(beltButton);
		buttonList.add(ringLeftButton);
		buttonList.add(ringRightButton);
		buttonList.add(petButton);

		return buttonList;
	}

	public final void hideStats() {
		statsPanel.hide();
	}

	public final void showStats() {
		statsPanel.show();
	}

	public final Actor[] getStatsActors() {
		return statsPanel.getActors();
	}

	/**
	 * Clears every slot: each icon child gets a blank style, and each button gets an InventoryItem
	 * built by forSlot from its container name and index.
	 */
	public final void resetButtons() {
		for (int i = 0; i < slotButtons.length; i++) {
			for (int j = 0; j < slotButtons[i].length; j++) {
				((Button) slotButtons[i][j].getChildren().get(0)).setStyle(new ButtonStyle());
				// Row-major index i * 4 + j, so [2][1] becomes 9. This matches createButton's
				// slotNumber / 4 and % 4.
				slotButtons[i][j].setUserObject(InventoryItem.forSlot("bag",
						i * slotButtons[i].length + j));
			}
		}

		((Button) armorButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) bootsButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) hatButton.getChildren().get(0)).setStyle(new ButtonStyle());

		((Button) weaponButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) handoffButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) glovesButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) amuletButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) beltButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) ringLeftButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) ringRightButton.getChildren().get(0)).setStyle(new ButtonStyle());
		((Button) petButton.getChildren().get(0)).setStyle(new ButtonStyle());

		// These equipment numbers must match createButton. Belt is 6, amulet 7, right ring 8 and
		// left ring 9, even though the calls are written in a different order.
		armorButton.setUserObject(InventoryItem.forSlot("equipment", 0));
		hatButton.setUserObject(InventoryItem.forSlot("equipment", 1));
		bootsButton.setUserObject(InventoryItem.forSlot("equipment", 2));

		weaponButton.setUserObject(InventoryItem.forSlot("equipment", 3));
		handoffButton.setUserObject(InventoryItem.forSlot("equipment", 4));
		glovesButton.setUserObject(InventoryItem.forSlot("equipment", 5));
		amuletButton.setUserObject(InventoryItem.forSlot("equipment", 7));
		beltButton.setUserObject(InventoryItem.forSlot("equipment", 6));
		ringLeftButton.setUserObject(InventoryItem.forSlot("equipment", 9));
		ringRightButton.setUserObject(InventoryItem.forSlot("equipment", 8));
		petButton.setUserObject(InventoryItem.forSlot("equipment", 10));
		// Reapplies every equipment button's background drawable after the icons were blanked.
		applyButtonStyles();
	}

	/**
	 * Writes each equipment slot's drawable into its button's own style for up, down and over, so
	 * the background does not change on press or hover.
	 */
	private void applyButtonStyles() {
		ButtonStyle weaponStyle = weaponButton.getStyle();
		weaponStyle.up = weaponStyle.down = weaponStyle.over = weaponDrawable;
		ButtonStyle handoffStyle = handoffButton.getStyle();
		handoffStyle.up = handoffStyle.down = handoffStyle.over = handoffDrawable;

		ButtonStyle armorStyle = armorButton.getStyle();
		ButtonStyle bootStyle = bootsButton.getStyle();
		ButtonStyle hatStyle = hatButton.getStyle();
		ButtonStyle glovesStyle = glovesButton.getStyle();
		ButtonStyle beltStyle = beltButton.getStyle();
		ButtonStyle amuletStyle = amuletButton.getStyle();
		ButtonStyle ringLeftStyle = ringLeftButton.getStyle();
		ButtonStyle ringRightStyle = ringRightButton.getStyle();
		ButtonStyle petStyle = petButton.getStyle();
		armorStyle.up = armorStyle.down = armorStyle.over = armorDrawable;
		bootStyle.up = bootStyle.down = bootStyle.over = bootsDrawable;
		hatStyle.up = hatStyle.down = hatStyle.over = hatDrawable;
		glovesStyle.up = glovesStyle.down = glovesStyle.over = glovesDrawable;
		beltStyle.up = beltStyle.down = beltStyle.over = beltDrawable;
		amuletStyle.up = amuletStyle.down = amuletStyle.over = amuletDrawable;
		ringLeftStyle.up = ringLeftStyle.down = ringLeftStyle.over = ringLeftDrawable;
		ringRightStyle.up = ringRightStyle.down = ringRightStyle.over = ringRightDrawable;
		petStyle.up = petStyle.down = petStyle.over = petDrawable;
	}

	/**
	 * Returns an existing button for the item's slot and never builds a new one. isEquipment must
	 * be a Boolean, because the cast throws on any other type and unboxing a null throws.
	 * Equipment slots outside 0–10 return null.
	 */
	@Override
	public final Button createButton(InventoryItem inventoryItem, Object isEquipment) {
		int slotNumber = inventoryItem.getSlotNumber();
		if ((Boolean) isEquipment) {
			if (slotNumber == 0) {
				return armorButton;
			}
			if (slotNumber == 1) {
				return hatButton;
			}
			if (slotNumber == 2) {
				return bootsButton;
			}
			if (slotNumber == 3) {
				return weaponButton;
			}
			if (slotNumber == 4) {
				return handoffButton;
			}
			if (slotNumber == 5) {
				return glovesButton;
			}
			if (slotNumber == 6) {
				return beltButton;
			}
			if (slotNumber == 7) {
				return amuletButton;
			}
			if (slotNumber == 8) {
				return ringRightButton;
			}
			if (slotNumber == 9) {
				return ringLeftButton;
			}
			if (slotNumber == 10) {
				return petButton;
			}
			return null;
		}
		// Bag slots 0–15 map row-major, so slot 13 is [3][1]. Numbers outside that range make the
		// array access throw.
		return slotButtons[slotNumber / 4][slotNumber % 4];
	}
}
