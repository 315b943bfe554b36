/*
 * Lays out a right-side menu strip of six tab buttons on a skinned background. The constructor
 * calls the subclass's computeLayout to fill the protected geometry fields, then sizes the table
 * and places the tabs in one row. The profile tab starts hidden and shares slot 2 with pvp.
 * showProfileTab reveals it and shifts pvp, rank and options one slot to the right. The
 * add*Listener methods attach click handlers to single tabs.
 */
package com.peltanex.littlewaronline.ui.championselect.sidemenu;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class SideMenu extends Table {

    protected float boxWidth;
    protected float boxHeight;
    protected float boxX;
    protected float offsetY;
    protected float buttonsX;
    protected float tabGapBase;
    protected float buttonHeight;
    protected float buttonY;
    protected float tabHeight;
    protected float tabGap;
    protected float tabWidth;
    private Skin skin;

    protected float backAspect;
    private MenuTabButton statsTab;
    private MenuTabButton invTab;
    private MenuTabButton pvpTab;
    private MenuTabButton optTab;
    private MenuTabButton rankTab;
    private MenuTabButton profTab;
    protected float tabAspect;

    public SideMenu(Skin skin, float width, float height) {

        this.skin = skin;
        background(skin.getDrawable("rightbox_back"));
        backAspect = UiHelper.regionAspect("rightbox_back", skin);

        statsTab = new MenuTabButton(this, skin, "stats");
        invTab = new MenuTabButton(this, skin, "inv");
        pvpTab = new MenuTabButton(this, skin, "pvp");
        optTab = new MenuTabButton(this, skin, "opt");
        rankTab = new MenuTabButton(this, skin, "rank");
        profTab = new MenuTabButton(this, skin, "prof");
        // Every tab is sized from the stats tab's aspect ratio.
        tabAspect = UiHelper.regionAspect("rightbox_stats_off", skin);

        // Runs inside this constructor, before any subclass fields are initialised, so
        // computeLayout may rely only on its width argument and on backAspect and tabAspect set
        // above.
        computeLayout(width);

        setBounds(boxX, 0, boxWidth, boxHeight);
        addActor(statsTab);
        addActor(invTab);
        addActor(pvpTab);
        addActor(rankTab);
        addActor(optTab);
        addActor(profTab);
        // Tab k sits at buttonsX + k * (tabWidth + tabGap); with tabWidth 100 and tabGap 1, slot 3
        // is at buttonsX + 303.
        statsTab.setBounds(buttonsX + (tabWidth + tabGap) * 0, buttonY, tabWidth, tabHeight);
        invTab.setBounds(buttonsX + (tabWidth + tabGap) * 1, buttonY, tabWidth, tabHeight);
        profTab.setBounds(buttonsX + (tabWidth + tabGap) * 2, buttonY, tabWidth, tabHeight);
        pvpTab.setBounds(buttonsX + (tabWidth + tabGap) * 2, buttonY,
                tabWidth, tabHeight);
        rankTab.setBounds(buttonsX + (tabWidth + tabGap) * 3, buttonY, tabWidth,
                tabHeight);
        optTab.setBounds(buttonsX + (tabWidth + tabGap) * 4, buttonY, tabWidth,
                tabHeight);

        // Hidden at start; pvp already occupies slot 2, so only one of the two is seen there.
        profTab.setVisible(false);
    }

    public final void applyStatsStyle() {
        // Swaps the stats tab's images for another set; refreshStats restores the original ones.
        statsTab.getStyle().up = skin.getDrawable("StatsButtonUp");
        statsTab.getStyle().over = skin.getDrawable("StatsButtonOver");
        statsTab.getStyle().down = skin.getDrawable("StatsButtonDown");
    }

    protected abstract void computeLayout(float width);

    public final void addStatsListener(ClickListener l) {
        statsTab.addListener(l);
    }

    public final void refreshStats() {
        statsTab.applyDrawables();
    }

    public final void addInvListener(ClickListener l) {
        invTab.addListener(l);
    }

    public final void showProfileTab() {
        profTab.setVisible(true);
        // Uses absolute positions, so calling this again leaves the layout unchanged: profile
        // keeps slot 2 and pvp, rank and options move to slots 3, 4 and 5.
        pvpTab.setBounds(
                buttonsX + (tabWidth + tabGap) * 3, buttonY,
                tabWidth, tabHeight);
        rankTab.setBounds(buttonsX + (tabWidth + tabGap) * 4, buttonY,
                tabWidth, tabHeight);
        optTab.setBounds(buttonsX + (tabWidth + tabGap) * 5, buttonY, tabWidth,
                tabHeight);
    }

    public final void addPvpListener(ClickListener l) {
        pvpTab.addListener(l);
    }

    public final void addOptListener(ClickListener l) {
        optTab.addListener(l);
    }

    public final void addRankListener(ClickListener l) {
        rankTab.addListener(l);
    }

    public final void addProfListener(ClickListener l) {
        profTab.addListener(l);
    }
}
