/*
 * Builds a four-by-four shop grid of drop slots with a title and a hint label, on the shared bank
 * panel base. initialize creates and places the slots and adds one empty icon button inside each.
 * It then calls refreshSlots, which tags every slot with a "shop" item whose ids run from 11
 * upward. Every other method needs initialize to have run. createButton and getSlotButtons hand
 * the slot buttons to callers.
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

public final class ShopWindow extends AbstractBankPanel {

	private Table table;

	private float windowRatio;

	private Button closeButton;

	private Label titleLabel;

	private Label hintLabel;

	/**
	 * Rows of Shop slots.
	 */
	private final int rows = 4;

	/**
	 * Columns of Shop slots.
	 */
	private final int columns = 4;

	/**
	 * Matrix of slots.
	 */
	private Button[][] slots;

	@Override
	public Button createButton(InventoryItem slot, Object fromId) {
		final int num = slot.getSlotNumber();
		// The row is num / rows and the column is num % columns, which stays inside the grid
		// because both are 4. Example: 6 gives row 1, column 2.
		return slots[num / rows][num % columns];
	}

	public void refreshSlots() {
		for (int r = 0; r < slots.length; r++) {
			for (int c = 0; c < slots[r].length; c++) {
				// Child 0 is the icon button added in initialize, and an empty style clears its
				// icon. Ids run row by row: row 1, column 2 gets 2 + 1 * 4 + 11 = 17.
				Button btn = (Button) slots[r][c].getChildren().get(0);
				btn.setStyle(new Button.ButtonStyle());
				// Shop slot ids start at 11.
				slots[r][c].setUserObject(InventoryItem.forSlot("shop", c
						+ r * slots[r].length + 10 + 1));
			}
		}
	}

	@Override
	public void initialize(Skin skin, float width, float height,
			ClickListener closeListener) {
		super.initialize(skin, width, height, closeListener);

		table = new Table();
		table.setBackground(skin.getDrawable("ShopWindow"));
		windowRatio = UiHelper.regionAspect("ShopWindow", skin);

		closeButton = UiHelper.createCancelButton(skin);

		titleLabel = new Label("SHOP", titleStyle);

		hintLabel = new Label("DROP YOUR ITEMS TO SELL THEM", messageStyle);

		slots = new Button[rows][columns];
		for (int r = 0; r < slots.length; r++) {
			for (int c = 0; c < slots[0].length; c++) {
				slots[r][c] = new Button(buttonStyle);
			}
		}

		float windowWidth = panelHeight / windowRatio;
		final float gridLeft = 0.07838983f * windowWidth;
		// gridBottom scales with panelWidth, while gridTop scales with panelHeight.
		final float gridBottom = panelWidth * 0.054285713f;
		final float gridTop = panelHeight * 0.32590052f;
		final float gridRight = 0.3644068f * windowWidth;
		// The space left in each direction after one slot; 75% of it becomes the gap between
		// neighbouring slots.
		final float horizSpacePerSlot = (gridRight - gridLeft - slotSize);
		final float vertSpacePerSlot = (gridTop - gridBottom - slotGap);
		final float innerWidth = windowWidth * 0.95974576f;
		table.setBounds(panelX - innerWidth, panelY, windowWidth, panelHeight);

		final float paddingPart = 0.75f;
		// slotGap from the base panel serves as the slot height here, just as slotSize is the
		// width.
		final float slotWidth = this.slotSize * paddingPart;
		final float slotHeight = this.slotGap * paddingPart;
		final float widthPadding = horizSpacePerSlot * paddingPart;
		final float heightPadding = vertSpacePerSlot * paddingPart;
		for (int y = 0; y < slots.length; y++) {
			for (int x = 0; x < slots[y].length; x++) {
				table.addActor(slots[y][x]);
				// Rows are placed bottom-up with (rows - 1 - y), so row 0 is the top row. For y =
				// 0 the row pitch is multiplied by 3, and y = 3 sits at gridBottom.
				slots[y][x].setBounds(
						x * (slotWidth + widthPadding) + gridLeft, (rows - 1 - y)
								* (slotHeight + heightPadding) + gridBottom,
						slotWidth, slotHeight);
			}
		}

		float crossX = windowWidth;
		float crossY = panelHeight / 2.5f + panelHeight
				- closeButton.getHeight();
		closeButton.setPosition(crossX, crossY);
		closeButton.addListener(closeListener);

		table.addActor(titleLabel);
		titleLabel.setBounds(0, titleY, innerWidth, titleHeight);
		titleLabel.setAlignment(Align.center);

		table.addActor(hintLabel);
		// The hint sits 1.3 title heights below the title.
		hintLabel.setBounds(0, titleY - titleHeight * 1.3f, innerWidth,
				titleHeight);
		hintLabel.setAlignment(Align.center);

		// Must run before refreshSlots, which reads each slot's first child.
		for (int y = 0; y < slots.length; y++) {
			for (int x = 0; x < slots[y].length; x++) {
				Button iconLabel = new Button(new Button.ButtonStyle());
				slots[y][x].add(iconLabel);
			}
		}
		
		refreshSlots();

	}

	/**
	 * Row-major order with row 0 first, matching the id order set by refreshSlots.
	 */
	public List getSlotButtons() {
		final ArrayList list = new ArrayList();
		for (int m = 0; m < slots.length; m++) {
			for (int n = 0; n < slots[m].length; n++) {
				list.add(slots[m][n]);
			}
		}

		return list;
	}

	public Actor[] getActors() {
		return new Actor[] { table, closeButton };
	}

	public void hide() {
		table.setVisible(false);
		closeButton.setVisible(false);
	}

	public void show() {
		table.setVisible(true);
		closeButton.setVisible(true);
		table.toFront();
		closeButton.toFront();
	}

	public boolean isShowing() {
		return table.isVisible();
	}
}
