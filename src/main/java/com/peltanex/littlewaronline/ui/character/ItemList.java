package com.peltanex.littlewaronline.ui.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The ItemList class displays a list of character buttons.
 */
public final class ItemList extends Table
{
	private BitmapFont font;

	/** The table where the buttons get added. */
	private Table itemTable;
	private ScrollPane scrollPane;
	/**
	 * Buttons in the order they were laid out; removeById rebuilds the table from this list.
	 */
	private ArrayList items;
	private ArrayList pinnedItems;
	private Label titleLabel;

	private Button addButton;
	private float addButtonAspect;

	/**
	 * Creates a new ItemList.
	 *
	 * @param skin the skin to load the images from
	 * @param stage the stage the list and its title are added to
	 * @param width the screen width
	 * @param height the screen height
	 * @param font the font of the title
	 */
	public ItemList(Skin skin, Stage stage, float width, float height, BitmapFont font)
	{
		this.font = font;

		// set up the background
		setBackground(skin.getDrawable("Panel"));

		// build the itemTable of character buttons
		itemTable = new Table();
		itemTable.top();

		// Add button
		Button.ButtonStyle bs = new Button.ButtonStyle();
		bs.up = skin.getDrawable("ButtonAdd");
		bs.down = bs.over = skin.getDrawable("ButtonAdd" + "On");
		addButtonAspect = UiHelper.regionAspect("ButtonAdd", skin);
		addButton = new Button(bs);

		// style of the scroll pane
		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.background = null;
		scrollPaneStyle.vScroll = skin.getDrawable("scrollbar");
		scrollPaneStyle.vScrollKnob = skin.getDrawable("scrollbarknob");

		scrollPane = new ScrollPane(itemTable, scrollPaneStyle);
		// Only vertical scrolling; it stays enabled even when the rows fit, and only the vertical
		// axis may overscroll.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setForceScroll(false, true);
		scrollPane.setSmoothScrolling(true);
		scrollPane.setFlickScroll(true);
		scrollPane.setOverscroll(false, true);

		addActor(scrollPane);

		// Added to the stage before the title label, so the stage draws the label on top of the
		// list.
		stage.addActor(this);

		// For a 1920x1080 screen PAD is about 34, giving a 909 by 1012 panel with its corner 34 in
		// from the bottom left.
		float PAD = width * 0.017708333f;
		float fullWidth = width / 2 - PAD * 1.5f;
		float fullHeight = height - PAD * 2f;
		setBounds(PAD, PAD, fullWidth, fullHeight);

		// position the scroll pane inside the panel
		scrollPane.setBounds(fullWidth * 0.02631579f, fullHeight * 0.041237112f, fullWidth * 0.94627196f, fullHeight * 0.9400188f);

		// Add padding at the top so we can put the label on it
		float padY = stage.getHeight() * 0.15619047f;
		// pad(float) sets the same padding on all four sides, so rows are also inset left, right
		// and bottom by padY.
		itemTable.pad(padY);

		// create the label
		Label.LabelStyle style = new Label.LabelStyle(font, Color.YELLOW);
		titleLabel = new Label(Translations.getInstance().getText(TextKey.CharacterSelection), style);
		titleLabel.getStyle().background = skin.getDrawable("Title");

		stage.addActor(titleLabel);
		float lWidth = width * 0.3125f;
		float lHeight = lWidth * UiHelper.regionAspect("Title", skin);
		float lBottomY = height - padY - PAD;
		titleLabel.setBounds(width * 0.0453125f, lBottomY, lWidth, lHeight);

		UiHelper.fitLabelScale(titleLabel, 0.9621711f, 0.78571427f, titleLabel.getWidth(), titleLabel.getHeight());

		items = new ArrayList();
		pinnedItems = new ArrayList();
	}

	/**
	 * Layout a row with a character button in itemTable.
	 *
	 * @param b the button to add
	 */
	private void layoutRow(final CharacterButton b)
	{
		// Each row is 80% of the pane width, so a 500 wide pane gives 400 wide rows; the height
		// scales with the icon.
		final float BUTTON_WIDTH_RATIO = 0.8f;

		b.populate();

		float buttonWidth = scrollPane.getWidth() * BUTTON_WIDTH_RATIO;
		float buttonHeight = buttonWidth * b.getIconScale();

		itemTable.add(b).width(buttonWidth).height(buttonHeight).row();
		// Scroll to the bottom so the newly added row is visible.
		scrollPane.setScrollPercentY(100);

		items.add(b);
	}

	/**
	 * Add "Add" (new character) button.  The button will be at the bottom of the list.
	 */
	public final void addAddButton()
	{
		final float BUTTON_WIDTH_RATIO = 2f / 9f;
		float buttonWidth = scrollPane.getWidth() * BUTTON_WIDTH_RATIO;
		float buttonHeight = buttonWidth * addButtonAspect;

		// The add button is not kept in items, so the rebuild in removeById leaves it out of the
		// table.
		itemTable.add(addButton).left().width(buttonWidth).height(buttonHeight).row();
	}

	/**
	 * Remove an item from the list
	 *
	 * @param characterId the id of the character to be removed from the list
	 */
	public final void removeById(int characterId)
	{
		ClassCharacterButton b = null;
		// Only pinned items are searched, so characterId must belong to a button added with
		// addPinnedItem.
		Iterator iter = pinnedItems.iterator();
		while (iter.hasNext()) {
			b = (ClassCharacterButton)iter.next();
			if (b.characterId == characterId) {
				break;
			}
			b = null;
		}

		items.remove(b);
		pinnedItems.remove(b);
		b.remove();

		// re-layout the table
		ArrayList<CharacterButton> olditems = new ArrayList<CharacterButton>(items);
		// Cells stay after their actor is removed, so the remaining rows are laid out again; items
		// is copied first because layoutRow appends to it.
		itemTable.clear();
		items.clear();
		for (CharacterButton rem : olditems) {
			layoutRow(rem);
		}
	}

	/**
	 * Add an item to the control (below current items)
	 *
	 * @param b the button to add
	 */
	public final void addItem(GhostCharacterButton b)
	{
		layoutRow(b);
	}

	/**
	 * Add a "pinned" item to the control
	 *
	 * @param b the button to add
	 */
	public final void addPinnedItem(ClassCharacterButton b)
	{
		layoutRow(b);
		pinnedItems.add(b);
	}
}
