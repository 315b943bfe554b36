/*
 * Builds and runs a two-slot enchanting panel in scene2d. After construction, initialize must run:
 * it lays out a background table with two slot buttons, a mix button, a help button and a title,
 * plus a separate close button, sizing them from panelHeight and skin region aspects. Each slot
 * button holds an InventoryItem as its user object. refreshSlotStyles resets these objects, and
 * canEnchantAll, canAugment and getEnchantLevel read them. A mix click runs the constructor's
 * callback through CallbackClickListener, and a help click toggles tableView through
 * TableToggleListener.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.item.ItemHelper;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.ui.profession.LabelledPanel;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EnchantWindow extends AbstractBankPanel {

    private Button closeButton;
    /**
     * Exactly 2 slot buttons.
     */
    private Button[] slotButtons;
    private Button mixButton;
    private Label titleLabel;
    private Button helpButton;
    /**
     * Gets run when the mix button is clicked.
     */
    Runnable callback;
    /**
     * Package-private so TableToggleListener can show and hide it; it is created in initialize and
     * is null before that.
     */
    LabelledPanel tableView;
    private float aspectRatio;
    private ClickListener toggleListener;
    private Table table;
    /**
     * Only canEnchantAll reads this flag; lock and unlock are the only writers.
     */
    private boolean locked = false;

    public EnchantWindow(Runnable callback) {
        this.callback = callback;
        // Only the help listener is made here; every actor is built in initialize, so methods that
        // touch actors throw NullPointerException until it has run.
        this.toggleListener = new TableToggleListener(this);
    }

    @Override
    public Button createButton(InventoryItem inventoryItem, Object slot) {
        // Returns one of the two existing slot buttons rather than making one: the slot argument
        // is ignored, and getSlotNumber must be 0 or 1 or the array access throws.
        return slotButtons[inventoryItem.getSlotNumber()];
    }

    /**
     * @return All the slot buttons, in slot order.
     */
    public List getSlotButtons() {
        // A new raw list, so adding to or removing from it leaves slotButtons unchanged.
        List list = new ArrayList();
        for (int x = 0; x < slotButtons.length; x++) {
            list.add(slotButtons[x]);
        }
        return list;
    }

    @Override
    public void initialize(Skin skin, float x, float y, ClickListener listener) {
        // Must run first: buttonStyle, titleStyle, panelHeight, panelX, panelY, skin, titleY
        // and titleHeight are inherited and used below.
        super.initialize(skin, x, y, listener);

        this.table = new Table();
        this.table.setBackground(skin.getDrawable("EnchanterWindow"));
        this.aspectRatio = UiHelper.regionAspect("EnchanterWindow", skin);
        this.closeButton = UiHelper.createCancelButton(skin);

        // Slot buttons
        slotButtons = new Button[2];

        for (int i = 0; i < slotButtons.length; i++) {
            // Both slot buttons share the same inherited buttonStyle object.
            slotButtons[i] = new Button(buttonStyle);
        }

        Button.ButtonStyle mixStyle = new Button.ButtonStyle();
        mixStyle.up = skin.getDrawable("mixOff");
        // Hovering shows the same off image as idle; only pressing switches to mixOn.
        mixStyle.over = skin.getDrawable("mixOff");
        mixStyle.down = skin.getDrawable("mixOn");
        mixButton = new Button(mixStyle);

        Button.ButtonStyle helpStyle = new Button.ButtonStyle();
        helpStyle.up = skin.getDrawable("help_off");
        helpStyle.over = skin.getDrawable("help_on");
        helpStyle.down = skin.getDrawable("help_pressed");

        helpButton = new Button(helpStyle);

        // Explanatory text view that optionally appears.
        tableView = new LabelledPanel(skin, "table_enchanting");
        // Laid out at the raw x and y passed in, not at the panel coordinates used for the table.
        tableView.layout(x, y);

        titleLabel = new Label("ENCHANT", titleStyle);

        float tableHeight = panelHeight * 0.60f;
        // Width follows from the background's aspect: panelHeight 500 gives tableHeight 300, and
        // an aspectRatio of 1.5 then gives tableWidth 200.
        float tableWidth = tableHeight / aspectRatio;

        // Usable width inside the background, slightly narrower than the table itself.
        float innerWidth = 0.95974576f * tableWidth;
        // Continuing the example, innerWidth is about 191.95, so the table's left edge sits that
        // far left of panelX.
        table.setBounds(panelX - innerWidth, 1.5f * panelY, tableWidth, tableHeight);

        float inventoryAspect = UiHelper.regionAspect("inventoryOff", skin);
        float buttonWidth = 0.27f * innerWidth;
        // With innerWidth 191.95 each slot button is about 51.83 wide, and its height scales by
        // the inventoryOff region's aspect.
        float buttonHeight = inventoryAspect * buttonWidth;
        table.addActor(slotButtons[0]);
        table.addActor(slotButtons[1]);
        // As table children these bounds are in table-local space. Slot 0 starts 10% in from the
        // left and slot 1 ends 15% in from the right, both a quarter of the way up. With
        // tableWidth 200 they start at about 20 and 118.17 past the origin.
        slotButtons[0].setBounds(
                table.getOriginX() + table.getWidth() * 0.10f,
                table.getOriginY() + table.getHeight() * 0.25f,
                buttonWidth,
                buttonHeight);
        slotButtons[1].setBounds(
                table.getOriginX() + table.getWidth() - table.getWidth() * 0.15f - buttonWidth,
                table.getOriginY() + table.getHeight() * 0.25f,
                buttonWidth,
                buttonHeight);

        // Pegged to the top of the table: the maximum possible y minus the button's height.
        float closeButtonY = table.getY()
                + tableHeight
                - closeButton.getHeight();

        // The close button is not a table child. Its x is tableWidth minus three quarters of its
        // width, so a quarter of it extends past tableWidth. getActors returns it, and show and
        // hide toggle it, alongside the table.
        closeButton.setPosition(tableWidth - closeButton.getWidth() * 0.75f, closeButtonY);
        // Clicks go to the caller-supplied listener; nothing in this class hides the window on
        // close.
        closeButton.addListener(listener);
        table.addActor(titleLabel);
        titleLabel.setBounds(0.0f, titleY * 0.53f, innerWidth, titleHeight);
        titleLabel.setAlignment(Align.center);

        float mixAspect = UiHelper.regionAspect("mixOff", skin);
        float mixWidth = 0.15f * innerWidth;
        table.addActor(mixButton);
        // Centred on 0.4125 of innerWidth by subtracting half its width: innerWidth 191.95 gives
        // mixWidth about 28.79, putting its left edge about 64.8 past table.getX().
        mixButton.setBounds(
                table.getX() + (0.4125f * innerWidth) - (0.50f * mixWidth),
                table.getOriginY() + table.getHeight() * 0.425f,
                mixWidth,
                mixAspect * mixWidth);

        // Set the help button.
        float helpButtonWidth = 0.16f * tableWidth;
        float helpButtonHeight = UiHelper.regionAspect("help_off", skin) * helpButtonWidth;
        // Shares the mix button's centre line but sits lower, at 17.5% of the table height instead
        // of 42.5%.
        helpButton.setBounds(
                table.getX() + (0.4125f * innerWidth) - (0.50f * helpButtonWidth),
                table.getOriginY() + table.getHeight() * 0.175f,
                helpButtonWidth,
                helpButtonHeight);
        helpButton.addListener(toggleListener);
        table.addActor(helpButton);

        // Now attach the callback listener to the mix button.
        mixButton.addListener(new CallbackClickListener(this));

        // Set the inner button inside each slot button.
        for (int i = 0; i < slotButtons.length; i++) {
            // Each slot gets exactly one inner child button; refreshSlotStyles reads child 0 and
            // relies on it.
            Button button = new Button(new Button.ButtonStyle());
            slotButtons[i].add(button);
        }

        // Set up the button slot styles.
        refreshSlotStyles();
    }

    public Actor[] getActors() {
        Actor[] superActors = tableView.getActors();
        // tableView.getActors must return at least two actors; only its first two are exposed,
        // after the table and close button.
        return new Actor[]{table, closeButton, superActors[0], superActors[1]};
    }

    public void hide() {
        // Only the table and close button are hidden; tableView keeps whatever visibility the help
        // toggle left it in.
        table.setVisible(false);
        closeButton.setVisible(false);
    }

    public void show() {
        table.setVisible(true);
        closeButton.setVisible(true);
        // The table is raised first so the close button, raised after it, ends on top.
        table.toFront();
        closeButton.toFront();
    }

    public boolean isShown() {
        // Reads only the table; show and hide keep the close button in step with it.
        return table.isVisible();
    }

    public void refreshSlotStyles() {
        for (int idx = 0; idx < slotButtons.length; idx++) {
            // Child 0 is the inner button added in initialize, so this throws if called before
            // that.
            Button button = (Button) slotButtons[idx].getChildren().get(0);
            button.setStyle(new Button.ButtonStyle());

            // Replaces each slot's item with one from InventoryItem.forSlot for "enchant" and the
            // slot index; the checks below read these user objects.
            slotButtons[idx].setUserObject(InventoryItem.forSlot("enchant", idx));
        }
    }

    /**
     * @return The chance to enchant the item in the first slot; 100 if it has no augment.
     */
    public int getEnchantLevel() {
        // Only slot 0 decides the result; slot 1 is ignored.
        InventoryItem inventoryItem = (InventoryItem) slotButtons[0].getUserObject();

        GameLog.getInstance().log(inventoryItem.getCollection());
        // Without an augment the chance is a flat 100.
        if (!inventoryItem.hasAugment()) {
            return 100;
        }

        Map parameters = inventoryItem.getParameters();
        String level = (String) parameters.get("augment.level");
        // augment.level is stored as a string, and a missing or non-numeric value makes parseInt
        // throw NumberFormatException.
        int currentLevel = Integer.parseInt(level);

        // The parsed level goes through ItemHelper.getSuccessChance, so a stored "3" becomes 3 and
        // the chance for level 3 is returned.
        return ItemHelper.getSuccessChance(currentLevel);
    }

    /**
     * Checks if all slots are loaded and the window is not locked.
     * @return True if we can mix.
     */
    public boolean canEnchantAll() {
        // A locked window refuses even when both slots are loaded.
        if (locked) {
            return false;
        }

        for (int i = 0; i < slotButtons.length; i++) {
            InventoryItem inventoryItem = (InventoryItem) slotButtons[i].getUserObject();
            // Any slot whose item is not loaded blocks mixing, so both slots must pass.
            if (!inventoryItem.isLoaded()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks if the item in the first slot has an augment whose success chance is below 100.
     * @return True if it can be augmented.
     */
    public boolean canAugment() {
        // Same slot-0 lookup and parse as getEnchantLevel, but here no augment means false instead
        // of 100.
        InventoryItem inventoryItem = (InventoryItem) slotButtons[0].getUserObject();

        GameLog.getInstance().log(inventoryItem.getCollection());
        if (!inventoryItem.hasAugment()) {
            return false;
        }

        Map parameters = inventoryItem.getParameters();
        String level = (String) parameters.get("augment.level");
        int currentLevel = Integer.parseInt(level);

        // True only when the chance is strictly below 100.
        return (ItemHelper.getSuccessChance(currentLevel) < 100);
    }

    public void lock() {
        // Affects only canEnchantAll; the mix button's callback still runs on click.
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public boolean isLocked() {
        return locked;
    }
}
