/*
 * Builds and drives three battle HUD actors: a label table for player counts and storm status, a
 * kill feed, and a victory banner. buildActors creates them, stores the screen size and returns
 * them. The KillsView callbacks then change the label text, push rows into the feed through
 * addKillEntry, or fade in the banner. recentKills is the list the feed is rebuilt from.
 * countdownTask holds the one storm timer, which startCountdown replaces each time.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.chat.KillsView;
import com.peltanex.littlewaronline.model.Kill;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Battle HUD for the kill feed, player count, storm countdown and victory banner. buildActors must
 * run first, since every other method uses the fields it creates.
 */
public final class KillFeedHud implements KillsView {

    /**
     * Holds playersLabel above statusLabel, one per row.
     */
    private Table infoTable;
    private Label playersLabel;
    Label statusLabel;
    /**
     * Set by startCountdown just before the timer starts, so it always holds the count the current
     * countdown began from.
     */
    int stormSeconds;
    Table killFeed;
    /**
     * The rows shown in the feed, oldest first; addKillEntry keeps it at three or fewer.
     */
    ArrayList recentKills;
    Skin skin;
    private Image victoryImage;
    /**
     * Null until the first startCountdown.
     */
    private Timer.Task countdownTask;
    /**
     * Zero until buildActors runs, so a row built before then gets a zero screen size.
     */
    private float screenWidth, screenHeight;

    public KillFeedHud(Skin skin) {
        this.skin = skin;
    }

    /**
     * Keeps at most three entries: once three are held, the oldest is dropped before the new one
     * is added. The feed is then rebuilt from the list, one entry per row, and a hide is scheduled
     * 5 s later.
     */
    private void addKillEntry(Table table) {
        if (recentKills.size() > 2) {
            recentKills.remove(0);
        }

        recentKills.add(table);
        // The feed is emptied and refilled in list order, so a dropped row disappears and the
        // newest row sits at the bottom.
        killFeed.clear();
        Iterator<Table> iter = recentKills.iterator();
        while (iter.hasNext()) {
            killFeed.add(iter.next());
            killFeed.row();
        }

        // Made visible on every new entry, since buildActors creates the feed hidden.
        killFeed.setVisible(true);
        Actions.run(new NoOpTask(this));
        killFeed.addAction(Actions.delay(5.0f, Actions.run(new HideFeedTask(this))));
    }

    /**
     * Cancels only a task that is still scheduled, so calling this with no countdown, or after it
     * has finished, does nothing.
     */
    private void cancelCountdown() {
        if (countdownTask != null && countdownTask.isScheduled()) {
            countdownTask.cancel();
        }
    }

    @Override
    public final void showVictory() {
        // Alpha is set to zero before the fade is added, so the fade-in starts from transparent.
        // The image hides itself 10 s later.
        victoryImage.setVisible(true);
        victoryImage.addAction(Actions.alpha(0));
        victoryImage.addAction(Actions.fadeIn(0.75f));
        victoryImage.addAction(Actions.delay(10, Actions.visible(false)));
    }

    @Override
    public final void setPlayersLeft(int players) {
        playersLabel.setText("Players left: " + players);
    }

    @Override
    public final void setQueueStatus(int currentPlayers, int minPlayers) {
        // With 3 players queued and a minimum of 8 this reads "Players in queue: 3/8"; minPlayers
        // is only shown, never compared.
        playersLabel.setText("Players in queue: " + currentPlayers + "/" + minPlayers);
        statusLabel.setText("Or Autostart soon");
    }

    @Override
    public final void addKillRow(Kill attacker, Kill victim) {
        // The row gets the screen size stored by buildActors.
        KillRowTable newTableRow = new KillRowTable(this, attacker, victim, screenWidth, screenHeight);

        addKillEntry(newTableRow);
    }

    @Override
    public final void onMatchEnd(boolean victory) {
        // On a loss only the countdown and status text are cleared, and the banner stays hidden.
        if (victory) {
            showVictory();
        }
        // Stops the countdown before blanking the label, so no tick can write the storm time back
        // afterwards.
        cancelCountdown();
        statusLabel.setText("");
    }

    /**
     * Screen size is stored for kill rows built later. For example, at 1920x1080 the info table
     * sits at (96, 648), size 240x108, and the kill feed at y = 972.
     */
    @Override
    public final Actor[] buildActors(float width, float height) {
        screenWidth = width;
        screenHeight = height;

        // Two styles share one font, so the player line is yellow and the status line red.
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = GameFonts.getInstance().mediumFont;
        style.fontColor = Color.YELLOW;

        recentKills = new ArrayList();
        infoTable = new Table();
        infoTable.setVisible(true);
        infoTable.align(Align.top);

        playersLabel = new Label("", style);
        playersLabel.setFontScale(1);
        playersLabel.setAlignment(Align.center);
        infoTable.add(playersLabel);
        infoTable.row();

        Label.LabelStyle style2 = new Label.LabelStyle();
        style2.font = GameFonts.getInstance().mediumFont;
        style2.fontColor = Color.RED;
        statusLabel = new Label("", style2);
        statusLabel.setFontScale(1);
        statusLabel.setAlignment(Align.center);
        infoTable.add(statusLabel);
        infoTable.row();

        // The info table's height is 10% of the screen, and the kill feed sits that same distance
        // below the top edge.
        float infoTableHeight = height * 0.1f;
        float yPosition = height * 0.6f;
        infoTable.setBounds(width * 0.05f, yPosition, width * 0.125f, infoTableHeight);
        infoTable.setZIndex(10);

        killFeed = new Table();
        killFeed.setVisible(false);
        killFeed.align(Align.center);
        killFeed.setPosition(width * 0.5f, height - infoTableHeight);
        killFeed.setZIndex(10);

        // The skin must hold a drawable named "victory"; Skin.getDrawable throws if it is missing.
        victoryImage = new Image(skin.getDrawable("victory"));
        // Height follows the region's aspect ratio. At width 1000 the image is 600 wide, at x =
        // 200, centred.
        float ratio = UiHelper.regionAspect("victory", skin);
        float vw = width * 0.6f;
        float px = (width - vw) * 0.5f;
        // setBounds takes the bottom-left corner, so the banner's bottom edge lines up with the
        // info table's bottom, for example y = 648 at 1080 high.
        float py = yPosition;
        victoryImage.setBounds(px, py, vw, ratio * vw);
        victoryImage.setVisible(false);

        return new Actor[]{infoTable, killFeed, victoryImage};
    }

    /**
     * A repeat count of seconds+1 gives seconds+2 runs: one per value from seconds down to 0, then
     * one at -1 that clears the label.
     */
    @Override
    public final void startCountdown(int seconds) {
        stormSeconds = seconds;
        // Cancelling first means a restart replaces the running countdown instead of running two
        // side by side.
        cancelCountdown();
        // Delay 0 runs the first tick at once, and ticks then come 1.001 s apart: with seconds 10
        // the twelfth and last run comes about 11.01 s later.
        countdownTask = Timer.schedule(new StormCountdownTask(this),
                0, 1.001f, stormSeconds + 1);
    }

    @Override
    public final void addMonsterIcon(int monsterType) {
        // Monster icon rows need only the screen height.
        KillIconTable newTableRow = new KillIconTable(this, monsterType, screenHeight);
        addKillEntry(newTableRow);
    }
}
