/*
 * Shows a grid of six skin tiles, three per row, with three points images between the rows. Tiles
 * 2 to 6 each have an On and an Off image stacked on the same bounds. initialize creates and
 * places every image, leaves all On images visible and all Off images hidden, and so must run
 * first. After that, showSkinsForLevel switches tiles 1 to 3 by player level and showPointsTier
 * switches tiles 4 to 6 by gold, each leaving one image of every two-image tile visible. The close
 * button sits outside the table and is shown and hidden together with it.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

public final class ItemPointsWindow extends AbstractBankPanel {
	
	private Table table;
	private Button closeButton;
	private Image skin1On;
	private Image skin2On;
	private Image skin2Off;
	private Image skin3On;
	private Image skin3Off;
	private Image skin4On;
	private Image skin4Off;
	private Image skin5On;
	private Image skin5Off;
	private Image skin6On;
	private Image skin6Off;
	
	private Image pointsImage1;
	private Image pointsImage2;
	private Image pointsImage3;
	
	/**
	 * Fraction of the screen width taken by the panel; the height then follows from the
	 * background's aspect.
	 */
	private static float widthRatio = 0.38f;
	private Label titleLabel;
	
	@Override
	public Button createButton(InventoryItem slot, Object fromId) {
		// Always throws: the panel holds only images, so there is no slot button to return.
		throw new RuntimeException("Unimplemented method getButtonForSlot@WidgetsItemPts");
	}

	// Skins 2 and 3 unlock at levels 10 and 25.
	public void showSkinsForLevel(int playerLevel) {
		// Example: level 12 takes the middle branch, which shows skin2On, then falls through to
		// show skin3Off below.
		if (playerLevel < 10) {
			skin1On.setVisible(true);
			skin2On.setVisible(false);
			skin3On.setVisible(false);
			skin2Off.setVisible(true);
		} else if (playerLevel < 25) {
			skin1On.setVisible(true);
			skin2On.setVisible(true);
			skin3On.setVisible(false);
			skin2Off.setVisible(false);
			
		} else if (playerLevel >= 25) {
			skin1On.setVisible(true);
			skin2On.setVisible(true);
			skin3On.setVisible(true);
			skin2Off.setVisible(false);
			skin3Off.setVisible(false);
			
			return;
		}
		// Reached only from the two lower branches, both of which leave skin 3 locked.
		skin3Off.setVisible(true);
	}

	// Skins 4, 5 and 6 unlock at 210, 420 and 600.
	public void showPointsTier(long gold) {
		// Each On/Off pair uses the same threshold with >= and <, so exactly one of the pair is
		// visible. Example: gold 300 shows skin4On, skin5Off and skin6Off.
		skin4On.setVisible(gold >= 0xD2);
		skin5On.setVisible(gold >= 0x1A4);
		skin6On.setVisible(gold >= 0x258);
		skin4Off.setVisible(gold < 0xD2);
		skin5Off.setVisible(gold < 0x1A4);
		skin6Off.setVisible(gold < 0x258);
	}

	@Override
	public void initialize(Skin skin, float width, float height,
			ClickListener closeListener) {
		super.initialize(skin, width, height, closeListener);
		
		this.table = new Table();
		table.setBackground(skin.getDrawable("ItemPtsBack"));
		
		titleLabel = new Label(Translations.getInstance().getText(TextKey.SetInfo), titleStyle);
		table.addActor(titleLabel);
			
		skin1On = new Image(skin.getDrawable("ItemPtsSkin1On"));
		skin2On = new Image(skin.getDrawable("ItemPtsSkin2On"));
		skin2Off = new Image(skin.getDrawable("ItemPtsSkin2Off"));
		skin3On = new Image(skin.getDrawable("ItemPtsSkin3On"));
		skin3Off = new Image(skin.getDrawable("ItemPtsSkin3Off"));
		skin4On = new Image(skin.getDrawable("ItemPtsSkin4On"));
		skin4Off = new Image(skin.getDrawable("ItemPtsSkin4Off"));
		skin5On = new Image(skin.getDrawable("ItemPtsSkin5On"));
		skin5Off = new Image(skin.getDrawable("ItemPtsSkin5Off"));
		skin6On = new Image(skin.getDrawable("ItemPtsSkin6On"));
		skin6Off = new Image(skin.getDrawable("ItemPtsSkin6Off"));
		
		table.addActor(skin1On);
		table.addActor(skin2On);
		table.addActor(skin2Off);
		table.addActor(skin3On);
		table.addActor(skin3Off);
		table.addActor(skin4On);
		table.addActor(skin4Off);
		table.addActor(skin5On);
		table.addActor(skin5Off);
		table.addActor(skin6On);
		table.addActor(skin6Off);
		
		pointsImage1 = new Image(skin.getDrawable("ItemPtsPts1"));
		pointsImage2 = new Image(skin.getDrawable("ItemPtsPts2"));
		pointsImage3 = new Image(skin.getDrawable("ItemPtsPts3"));
		
		table.addActor(pointsImage1);
		table.addActor(pointsImage2);
		table.addActor(pointsImage3);
		
		closeButton = UiHelper.createCancelButton(skin);
		
		// YEAH IT'S A LONG CALCULATION.
		float tableWidth = widthRatio * width;
		// Example: width 1000 gives tableWidth 380. The table is centred on the screen in both
		// directions.
		float tableHeight = tableWidth * UiHelper.regionAspect("ItemPtsBack", skin);
		table.setBounds((width - tableWidth) * 0.5f, (height - tableHeight) * 0.5f, tableWidth, tableHeight);
		
		float tableLeft = 0.04f * tableWidth;
		// The right limit stops short of the close button, so the centred title does not run under
		// it.
		float tableRight = 0.98f * tableWidth - closeButton.getWidth();
		
		
		titleLabel.setBounds(tableLeft, 0.85f * tableHeight, tableRight - tableLeft, 0.1f * tableHeight);
		titleLabel.setAlignment(Align.center);
		
		float skinSpacing = 0.05f * tableWidth;
		
		float skinWidth = 0.25f * tableWidth;
		float skinHeight = skinWidth * UiHelper.regionAspect("ItemPtsSkin1On", skin);
		
		// The centre column is where a single centred tile would sit, and the side columns are one
		// tile width plus spacing away. With tableWidth 380: skinWidth 95, spacing 19, middleX
		// 142.5, firstColX 28.5 and secondColX 256.5.
		float middleX = (tableWidth - skinWidth) * 0.5f;
		
		float firstColX = middleX - skinWidth - skinSpacing;
		float secondColX = middleX + skinWidth + skinSpacing;
		
		float topY = 0.52f * tableHeight;
		float bottomY = 0.05f * tableHeight;
		
		skin1On.setBounds(firstColX, topY, skinWidth, skinHeight);
		skin2On.setBounds(middleX, topY, skinWidth, skinHeight);
		skin2Off.setBounds(middleX, topY, skinWidth, skinHeight);
		skin3On.setBounds(secondColX, topY, skinWidth, skinHeight);
		skin3Off.setBounds(secondColX, topY, skinWidth, skinHeight);
		skin4On.setBounds(firstColX, bottomY, skinWidth, skinHeight);
		skin4Off.setBounds(firstColX, bottomY, skinWidth, skinHeight);
		skin5On.setBounds(middleX, bottomY, skinWidth, skinHeight);
		skin5Off.setBounds(middleX, bottomY, skinWidth, skinHeight);
		skin6On.setBounds(secondColX, bottomY, skinWidth, skinHeight);
		skin6Off.setBounds(secondColX, bottomY, skinWidth, skinHeight);
		
		// Only the Off images start hidden, so every tile looks unlocked until showSkinsForLevel
		// and showPointsTier are called.
		skin2Off.setVisible(false);
		skin3Off.setVisible(false);
		skin4Off.setVisible(false);
		skin5Off.setVisible(false);
		skin6Off.setVisible(false);
		
		// Points images are 80% of a tile width, inset 10% on each side so they stay centred on
		// their column. With skinWidth 95 that is 76 wide at an inset of 9.5.
		float pointsWidth = skinWidth - skinWidth * 0.1f * 2f;
		float pointsHeight = pointsWidth * UiHelper.regionAspect("ItemPtsPts1", skin);
		// Centres each points image vertically in the gap between the top of the bottom row
		// (bottomY + skinHeight) and the bottom of the top row (topY).
		float pointsY = (bottomY + skinHeight + topY - pointsHeight) * 0.5f;
		
		pointsImage1.setBounds(firstColX + skinWidth * 0.1f, pointsY, pointsWidth, pointsHeight);
		pointsImage2.setBounds(middleX + skinWidth * 0.1f, pointsY, pointsWidth, pointsHeight);
		pointsImage3.setBounds(secondColX + skinWidth * 0.1f, pointsY, pointsWidth, pointsHeight);
		
		float shopCloseY = 0.995f * tableHeight - closeButton.getHeight();
		// The close button is not in the table, so the table's position is added to place it at
		// the table's top right.
		closeButton.setPosition(table.getX() + tableRight, table.getY() + shopCloseY);
		closeButton.addListener(closeListener);
		
	}

	/**
	 * Callers add both actors to the stage, since the close button is not part of the table.
	 */
	public Actor[] getActors() {
		return new Actor[] { table, closeButton };
	}
	
	/**
	 * closeButton is a separate actor, so it is hidden and shown together with the table.
	 */
	public void hide() {
		table.setVisible(false);
		closeButton.setVisible(false);
	}
	
	public void show() {
		table.setVisible(true);
		// The table is brought forward before the close button so the button stays drawn on top of
		// it.
		table.toFront();
		closeButton.setVisible(true);
		closeButton.toFront();
	}
	
	public boolean isShowing() {
		return table.isVisible();
	}
	
}
