/*
 * Shows a leaderboard window through the ItemView interface. createActors builds everything: a
 * root panel with title, category tabs, a scroll pane and close button, plus 11 cells per
 * category. Cells 0 to 9 are rows of a per-category table swapped into the scroll pane, and cell
 * 10 is pinned below it for the player's own entry. populate fills the kills, gold and arena cells
 * from a Leaderboard. showCategory swaps the scrolled table, highlights the matching tab and
 * raises the matching own-entry cell. createActors must run before populate, show or hide, because
 * every field they use is created there.
 */
package com.peltanex.littlewaronline.ui.ranklist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.ItemView;
import com.peltanex.littlewaronline.chat.ListType;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.model.responses.ArenaEntry;
import com.peltanex.littlewaronline.model.responses.GoldEntry;
import com.peltanex.littlewaronline.model.responses.KillEntry;
import com.peltanex.littlewaronline.model.responses.Leaderboard;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.List;

public final class RankListPanel implements ItemView {
    public RankListPanel(Skin skin) {
        this.skin = skin;
    }

    // A rank of 0 means the entry is not in the top list, so no number is shown.
    private static void fillRatingCell(RatingCell cell, ArenaEntry entry, int rank) {
        if (rank != 0) {
            cell.setNumber(rank);
        }

        // The shared RankCell columns get class, level and name; the rating goes to the detail
        // area.
        cell.setValues(entry.classType, entry.level, entry.name);
        cell.setRating(entry.rating);
    }

    /**
     * Follows the same rank 0 rule as fillRatingCell: the number label keeps whatever it showed
     * before.
     */
    private static void fillGoldCell(GoldCell cell, GoldEntry entry, int rank) {
        if (rank != 0) {
            cell.setNumber(rank);
        }
        cell.setValues(entry.classType, entry.level, entry.name);
        cell.setGold(entry.gold);
    }

    /**
     * Unlike the other two fill methods, rank 0 also runs clearKills; setKills below then writes
     * the entry's count either way.
     */
    private static void fillKillCell(KillsCell cell, KillEntry entry, int rank) {
        if (rank == 0) {
            cell.clearKills();
        } else {
            cell.setNumber(rank);
        }
        cell.setValues(entry.classType, entry.level, entry.name);
        cell.setKills(entry.kills);
    }

    @Override
    public final void hide() {
        root.setVisible(false);
    }

    /**
     * Pauses the game through the HUD, then reopens whichever category was last selected, which is
     * killsList until a tab is clicked.
     */
    public final void show() {
        battleHud.pauseGame();
        showCategory(selected);
    }

    /**
     * The chosen category's tab shows its Up icon and the others show Over. A category matching
     * none of the four branches still makes the root visible but changes nothing else.
     */
    public final void showCategory(ListType category) {
        selected = category;
        root.setVisible(true);
        root.toFront();

        if (category == ListType.arenaList) {
            arenaButton  .showUpIcon();
            goldButton   .showOverIcon();
            killsButton  .showOverIcon();
            gladiatorsButton.showOverIcon();
            scrollPane.setWidget(arenaTable);
            // All four own-entry cells share identical bounds on the root, so the one brought to
            // the front covers the rest.
            ratingCells[10].toFront();
        } else if (category == ListType.goldList) {
            arenaButton  .showOverIcon();
            goldButton   .showUpIcon();
            killsButton  .showOverIcon();
            gladiatorsButton.showOverIcon();
            scrollPane.setWidget(goldTable);
            goldCells[10].toFront();
        } else if (category == ListType.killsList) {
            arenaButton  .showOverIcon();
            goldButton   .showOverIcon();
            killsButton  .showUpIcon();
            gladiatorsButton.showOverIcon();
            scrollPane.setWidget(killsTable);
            killCells[10].toFront();
        } else if (category == ListType.gladiators) {
            arenaButton  .showOverIcon();
            goldButton   .showOverIcon();
            killsButton  .showOverIcon();
            gladiatorsButton.showUpIcon();
            scrollPane.setWidget(gladiatorsTable);
            gPointsCells[10].toFront();
        }
    }

    // Slot 10 of each cell array holds the player's own entry.
    @Override
    public final void populate(Leaderboard leaderboard) {
        {
            // The kill and gold blocks count from 1 and use slot entryIndex - 1, while the arena
            // block counts from 0 and passes entryIndex + 1; both put entry n in slot n - 1
            // numbered n. Each top list must hold at most 10 entries: an 11th would land in
            // own-entry slot 10, and a 12th would throw ArrayIndexOutOfBoundsException.
            int entryIndex = 1;
            int myEntryIndex = 0;

            // The cast is unchecked, so an element of another type fails only when it is read as
            // KillEntry.
            for (KillEntry e : (List<KillEntry>) leaderboard.topKills) {
                fillKillCell(killCells[entryIndex - 1], e, entryIndex);
                // The player's row is found by name equality, and the last matching name wins.
                // Example: a match at the third entry gives myEntryIndex 3, so slot 10 shows the
                // number 3. No match leaves 0, so no number is written.
                if (leaderboard.myKill != null && leaderboard.myKill.name.equals(e.name)) {
                    myEntryIndex = entryIndex;
                }
                ++entryIndex;
            }

            // With no own entry, slot 10 keeps whatever an earlier populate wrote.
            if (leaderboard.myKill != null) {
                fillKillCell(killCells[10], leaderboard.myKill, myEntryIndex);
            }
            killCells[10].setChecked(true);
        }

        {
            int entryIndex = 1;
            int myEntryIndex = 0;

            for (GoldEntry e : (List<GoldEntry>) leaderboard.topGold) {
                fillGoldCell(goldCells[entryIndex - 1], e, entryIndex);
                if (leaderboard.myGold != null && leaderboard.myGold.name.equals(e.name)) {
                    myEntryIndex = entryIndex;
                }
                ++entryIndex;
            }

            if (leaderboard.myGold != null) {
                fillGoldCell(goldCells[10], leaderboard.myGold, myEntryIndex);
            }
            goldCells[10].setChecked(false);
        }

        {
            int entryIndex = 0;
            int myEntryIndex = 0;

            for (ArenaEntry e : (List<ArenaEntry>) leaderboard.topArena) {
                fillRatingCell(ratingCells[entryIndex], e, entryIndex + 1);
                if (leaderboard.myArena != null && leaderboard.myArena.name.equals(e.name)) {
                    myEntryIndex = entryIndex + 1;
                }
                ++entryIndex;
            }

            if (leaderboard.myArena != null) {
                fillRatingCell(ratingCells[10], leaderboard.myArena, myEntryIndex);
            }
            ratingCells[10].setChecked(false);
        }
    }

    @Override
    public final Actor[] createActors(float screenWidth, float screenHeight, BattleHud battleHud) {
        this.battleHud = battleHud;
        root = new Table();
        root.setBackground(skin.getDrawable("RankBack"));

        titleLabel    = new Label(Translations.getInstance().getText(TextKey.Ranklist),    new Label.LabelStyle(GameFonts.getInstance().bigFont,    Color.GOLD ));
        subtitleLabel = new Label(Translations.getInstance().getText(TextKey.UpdatedDaily), new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE));

        arenaButton    = new CategoryButton(this, ListType.arenaList);
        goldButton     = new CategoryButton(this, ListType.goldList);
        killsButton    = new CategoryButton(this, ListType.killsList);
        gladiatorsButton = new CategoryButton(this, ListType.gladiators);

        // Slots 0 to 9 are scroll rows; slot 10 is the own-entry row.
        ratingCells = new RatingCell[11];
        goldCells   = new GoldCell  [11];
        killCells   = new KillsCell [11];
        gPointsCells     = new GPointsCell    [11];

        for (int i = 0; i < 11; ++i) {
            ratingCells[i] = new RatingCell(this);
            goldCells  [i] = new GoldCell(this);
            killCells  [i] = new KillsCell(this);
            gPointsCells    [i] = new GPointsCell(this);
        }

        arenaTable = new Table();
        goldTable = new Table();
        killsTable = new Table();
        gladiatorsTable = new Table();

         selected = ListType.killsList;

        // The pane starts on the gold table, but showCategory sets the widget before the panel is
        // first shown.
        scrollPane = new ScrollPane(goldTable);
        // Only vertical scrolling is enabled. The vertical bar is always drawn and never fades,
        // and only vertical overscroll is allowed.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setForceScroll(false, true);
        scrollPane.setSmoothScrolling(true);
        scrollPane.setFlickScroll(true);
        scrollPane.setOverscroll(false, true);
        scrollPane.setFadeScrollBars(false);
        scrollPane.getStyle().vScrollKnob = skin.getDrawable("chat_04");
        scrollPane.getStyle().vScroll     = skin.getDrawable("chat_05");

        closeButton = UiHelper.createCancelButton(skin);

        // Width is 45% of the screen and x is 27.5%, which centres the panel; height follows the
        // RankBack region's aspect. Example: a 1280 screen gives w 576 at x 352.
        final float w = screenWidth * 0.45f;
        final float h = w * UiHelper.regionAspect("RankBack", skin);
        root.setBounds(screenWidth * 0.275f, screenHeight * 0.1f, w, h);

        root.addActor(titleLabel);
        root.addActor(subtitleLabel);
        root.addActor(goldButton);
        root.addActor(arenaButton);
        root.addActor(killsButton);
        root.addActor(closeButton);

        titleLabel   .setBounds(w * 0.1500f, h * 0.92432433f, w * 0.5f, h * 0.054054055f);
        subtitleLabel.setBounds(w * 0.6000f, h * 0.9099099f, w * 0.75f, h * 0.054054055f);

        // Tab height is 6.3% of the panel height, and each tab's width is that height divided by
        // the tab aspect, laid side by side from the left offset in the order kills, gold, arena,
        // gladiators. Example: h 400 gives size about 25.2, and an aspect of 0.5 gives width about
        // 50.4.
        final float size = 0.06306306f * h;
        final float aspect = (arenaButton.getAspect());
        final float sep = size / aspect;
        final float offset = 0.100175746f * w;
        final float bottom = 0.8f * h;

        killsButton  .setBounds(offset, bottom, sep, size);
        goldButton   .setBounds(offset + sep * 1.0f, bottom, sep, size);
        arenaButton  .setBounds(offset + sep * 2.0f, bottom, sep, size);
        gladiatorsButton   .setBounds(offset + sep * 3.0f, bottom, sep, size);

        arenaButton  .layoutIcons();
        goldButton   .layoutIcons();
        killsButton  .layoutIcons();
        gladiatorsButton   .layoutIcons();
        // Clicks on this tab are ignored by CategoryClickListener from here on.
        gladiatorsButton   .disable();

        // Works out to about 11.07% of the panel width for the rows' left edge.
        final float left = 0.13181019f * w - 0.02108963f * w;
        final float width = w * 0.72934973f;
        final float height = h * 0.15315315f;
        final float bottomPos = 0.11531532f * h;
        final float scroll = 0.04f * width;

        root.addActor(scrollPane);
        // The pane starts one row height above bottomPos, leaving room for the pinned own-entry
        // row. It is 4% of the row width wider, for the scroll bar. Example: h 400 gives bottomPos
        // about 46.1 and row height about 61.3, so the pane is about 183.7 high and shows three
        // full rows.
        scrollPane.setBounds(left, bottomPos + height, width + scroll, h * 0.6126126f - height);
        scrollPane.getStyle().vScrollKnob.setMinWidth(0.90f * scroll);
        scrollPane.getStyle().vScroll    .setMinWidth(1.00f * scroll);

        // Only slots 0 to 9 go into the tables, each set to one row's size so arrange has
        // dimensions to work from.
        for (int i = 0; i < 10; ++i) {
            ratingCells[i].setSize(width, height);
            goldCells  [i].setSize(width, height);
            killCells  [i].setSize(width, height);
            gPointsCells    [i].setSize(width, height);

            arenaTable.add(ratingCells[i]).width(width).height(height).row();
            goldTable .add(goldCells  [i]).width(width).height(height).row();
            killsTable.add(killCells  [i]).width(width).height(height).row();
            gladiatorsTable.add(gPointsCells    [i]).width(width).height(height).row();

            ratingCells[i].arrange();
            goldCells  [i].arrange();
            killCells  [i].arrange();
            gPointsCells    [i].arrange();
        }

        // The four own-entry cells are children of the root, not of the scrolled tables, so they
        // stay put while the list scrolls.
        root.addActor(ratingCells[10]);
        root.addActor(goldCells  [10]);
        root.addActor(killCells  [10]);
        root.addActor(gPointsCells    [10]);

        ratingCells[10].setBounds(left, bottomPos, width, height);
        goldCells  [10].setBounds(left, bottomPos, width, height);
        killCells  [10].setBounds(left, bottomPos, width, height);
        gPointsCells    [10].setBounds(left, bottomPos, width, height);

        ratingCells[10].arrange();
        goldCells  [10].arrange();
        killCells  [10].arrange();
        gPointsCells    [10].arrange();

        // Pins the close button's top-right corner just inside the panel's top-right corner.
        closeButton.setPosition(w * 0.9752066f - closeButton.getWidth(), h * 0.9968454f - closeButton.getHeight());

        // The same listener is handed out by getClickListener, so outside callers and the close
        // button both toggle the panel.
        toggleListener = new ToggleListener(this);

        closeButton.addListener(toggleListener);

        // The panel starts hidden until show or the toggle listener opens it.
        hide();
        return new Actor[] { root };
    }

    @Override
    public final ClickListener getClickListener() {
        return toggleListener;
    }

    /**
     * Left package-private because the cells, CategoryButton and ToggleListener read the skin and
     * root directly.
     */
    Skin skin;
    Table root;
    private Label titleLabel;
    private Label subtitleLabel;

    private CategoryButton arenaButton;
    private CategoryButton goldButton;
    private CategoryButton killsButton;
    private CategoryButton gladiatorsButton;
    private RatingCell [] ratingCells;
    private GoldCell   [] goldCells;
    private KillsCell  [] killCells;
    private Button closeButton;

    /**
     * Remembers the last category across hide and show.
     */
    private ListType selected = ListType.killsList;

    private GPointsCell[] gPointsCells;

    private Table arenaTable;
    private Table goldTable;
    private Table killsTable;
    private Table gladiatorsTable;

    private ScrollPane scrollPane;

    private BattleHud battleHud;

    private ClickListener toggleListener;
}
