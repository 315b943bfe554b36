package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.connection.PlayerRecord;
import com.peltanex.littlewaronline.controller.AutoAttack;
import com.peltanex.littlewaronline.controller.InputHandler;
import com.peltanex.littlewaronline.controller.Marker;
import com.peltanex.littlewaronline.model.Kill;
import com.peltanex.littlewaronline.model.characters.players.LocalPlayerViewData;
import com.peltanex.littlewaronline.model.heroes.HeroInfoList;
import com.peltanex.littlewaronline.model.responses.Leaderboard;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.ui.widgets.championselect.GameInformationManager;
import com.peltanex.littlewaronline.chat.ItemView;
import com.peltanex.littlewaronline.ui.onlines.OnlinesPanel;
import com.peltanex.littlewaronline.ui.popup.MessagePopup;
import com.peltanex.littlewaronline.ui.popup.ResourceMessagePopup;
import com.peltanex.littlewaronline.ui.map.render.GameScreen;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.Log2;
import com.peltanex.littlewaronline.util.ObjectCallback;
import com.peltanex.littlewaronline.mobile.ActorFactory;
import com.peltanex.littlewaronline.mobile.LoginMenuView;
import com.peltanex.littlewaronline.chat.ActionPanelView;
import com.peltanex.littlewaronline.chat.ChatButtonBinder;
import com.peltanex.littlewaronline.chat.ChatElements;
import com.peltanex.littlewaronline.chat.ChatHandler;
import com.peltanex.littlewaronline.chat.ChatLayout;
import com.peltanex.littlewaronline.chat.ChatPanelFactory;
import com.peltanex.littlewaronline.chat.ChatView;
import com.peltanex.littlewaronline.chat.ClickableView;
import com.peltanex.littlewaronline.view.chat.GameInformationView;
import com.peltanex.littlewaronline.chat.GuestOptionView;
import com.peltanex.littlewaronline.chat.KillsView;
import com.peltanex.littlewaronline.chat.LabelsView;
import com.peltanex.littlewaronline.chat.ListItemsView;
import com.peltanex.littlewaronline.view.chat.PlayerBarsView;
import com.peltanex.littlewaronline.view.chat.SkillButtonsView;
import com.peltanex.littlewaronline.view.chat.StatusView;

/**
 * Match HUD that builds its widgets in postInit from the views held by matchStats, then forwards
 * game events to them. Most fields stay null until postInit has run.
 */
public final class BattleHud
extends AbstractScreen
implements Marker
{
    private GameScreen playerSource;
    WidgetGroup menuGroup;
    private ListItemsView listItemsView;
    private ChatPanelFactory panelFactory;
    InputHandler listener;
    private Label nameLabel;
    private Label levelLabel;
    private Actor healthBarFrame;
    private Actor healthBarFill;
    private Actor healthBarMarker;
    private Actor energyBar;
    private Actor xpBarFrame;
    private Actor xpBarFill;
    private Actor xpBarMarker;
    private Label xpLabel;
    private Label healthLabel;
    private Label statOneLabel;
    private Label statThreeLabel;
    private Label statFourLabel;
    private Label statTwoLabel;
    private Label statFiveLabel;
    private Label statSixLabel;
    private Label statSevenLabel;
    private Label scoreLabel;
    private Label killLabel;
    private Label assistLabel;
    private Label deathLabel;
    private Actor skillOneButton;
    private Actor skillTwoButton;
    private Actor skillThreeButton;
    private Actor skillFourButton;
    private KillsView killsView;
    private ClickableView clickableView;
    private Label xpCountLabel;
    private Label matchTimeLabel;
    private GameInformationView gameInformationView;
    private StatusView statusView;
    private LabelsView labelsView;
    private AnimatedImage ultimateButton;
    private LoginMenuView matchStats;
    private ScreenListener screenListener;
    private ActionPanelView actionPanel;
    private ClickListener menuToggleListener;
    private Actor panelOneButton;
    private Actor panelTwoButton;
    private Actor panelThreeButton;

    AnimatedImage slot0;
    AnimatedImage slot1;
    AnimatedImage slot2;
    AnimatedImage slot3;

    private ObjectCallback callback;

    private OnlinesPanel onlinesPanel;
    private ChatButtonBinder buttonBinder;
    private GuestOptionView guestOptionView;
    private ActorFactory actorFactory;
    private ChatLayout upgradeView;
    AutoAttack autoAttack;
    private ItemView itemView;
    private ChatView chatView;
    private ChatHandler chatHandler;
    private ChatElements chatElements;
    /**
     * Passed to the status view when it builds its actors.
     */
    private boolean online = false;

    /**
     * opt is stored as online. atlas only reaches the superclass, because loadAtlases is empty
     * here.
     */
    public BattleHud(GameScreen playerSource, ObjectCallback callback, LoginMenuView matchStats, InputHandler listener, TextureAtlas atlas, boolean opt)
    {
        super(playerSource, atlas);
        this.matchStats = matchStats;
        this.playerSource = playerSource;
        this.listener = listener;
        this.callback = callback;
        this.online = opt;
    }

    public final void onHide()
    {
        this.matchStats.getSkillButtonsView().hide();
    }

    @Override
    public final void render(float f)
    {
        // Runs before the stage draws each frame. screenListener is only assigned in postInit, so
        // rendering earlier fails.
        this.screenListener.onDismiss();
        super.render(f);
        LocalPlayerViewData playerData = this.playerSource.getLocalPlayerInfo();
        // Without local player data, the item list keeps its previous contents for this frame.
        if (playerData == null) {
            return;
        }
        listItemsView.update(playerData.firstItem, playerData.secondItem, playerData.thirdItem, playerSource.getPlayers(), playerSource.getLocalPlayerLevel());
    }

    /**
     * Widgets are built in postInit rather than here.
     */
    @Override
    protected final void buildUi()
    {
        return;
    }

    /**
     * This popup is the one showMessage writes to.
     */
    @Override
    protected final MessagePopup createController()
    {
        return new ResourceMessagePopup(this.playerSource, this.stage, this.screenWidth, this.screenHeight, this.matchStats.getPopupStyle());
    }

    /**
     * The stage draws its actors in insertion order, so blocks added later draw above earlier
     * ones. Reordering these blocks changes the layering as well as the wiring.
     */
    @Override
    public final void postInit()
    {
        Log2.getInstance().log("Starting postInit");
        this.matchStats.prepare();
        this.matchStats.setWidth(this.screenWidth);
        this.matchStats.setStage(this.stage, this.screenWidth);
        PlayerBarsView barsView = this.matchStats.getPlayerBarsView();
        this.labelsView = this.matchStats.getLabelsView();
        this.chatView = this.matchStats.getChatView();
        this.chatHandler = this.matchStats.getChatHandler();
        this.chatElements = this.matchStats.getChatElements();
        this.killsView = this.matchStats.getKillsView();
        this.upgradeView = this.matchStats.getUpgradeView();
        this.panelFactory = this.matchStats.getPanelFactory();
        this.buttonBinder = this.matchStats.getButtonBinder();
        this.actionPanel = this.matchStats.getActionPanel();
        this.actorFactory = this.matchStats.getActorFactory();
        this.clickableView = this.matchStats.getClickableView();
        this.guestOptionView = this.matchStats.getGuestOptionView();
        this.itemView = this.matchStats.getItemView();
        this.onlinesPanel = this.matchStats.getOnlinesPanel();
        this.listItemsView = this.matchStats.getListItemsView();
        this.gameInformationView = this.matchStats.getGameInformationView();
        // Registered before the view's actors exist, so the manager already points at this match's
        // view.
        GameInformationManager.getInstance().setView(this.gameInformationView);
        this.statusView = this.matchStats.getStatusView();

        // The fixed loop counts must match how many actors each view returns. A shorter array
        // throws ArrayIndexOutOfBoundsException; extra entries are never added to the stage.
        Actor[] barActors = barsView.buildActors(this.screenWidth, this.screenHeight);
        for (int index = 0; index < 17; index++) {
            this.stage.addActor(barActors[index]);
        }
        Actor[] chatHandlerActors = this.chatHandler.buildActors(this.screenWidth, this.screenHeight, barsView, this);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(chatHandlerActors[index]);
        }
        Actor[] modeActors = this.chatElements.buildActors(this.screenWidth, this.screenHeight);
        // Only the first actor of this and the next few views is added.
        this.stage.addActor(modeActors[0]);
        Actor[] killActors = this.killsView.buildActors(this.screenWidth, this.screenHeight);
        for (int index = 0; index < 3; index++) {
            this.stage.addActor(killActors[index]);
        }
        Actor[] panelActors = this.panelFactory.buildActors(this.screenWidth, this.screenHeight, this);
        this.stage.addActor(panelActors[0]);
        Actor[] upgradeActors = this.upgradeView.buildActors(this.screenWidth, this.screenHeight, this);
        this.stage.addActor(upgradeActors[0]);
        Actor[] binderActors = this.buttonBinder.buildActors(this.screenWidth, this.screenHeight);
        this.stage.addActor(binderActors[0]);
        Actor[] clickableActors = this.clickableView.buildActors(this.screenWidth, this.screenHeight, this.callback);
        this.stage.addActor(clickableActors[0]);
        Actor[] listActors = this.listItemsView.buildActors(this.screenWidth, this.screenHeight);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(listActors[index]);
        }
        Actor[] onlinesActors = this.onlinesPanel.buildActors(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 2; index++) {
            this.stage.addActor(onlinesActors[index]);
        }
        // These views are added in full, whatever length they return.
        for (Actor actor : this.actionPanel.buildActors(this.screenWidth, this.screenHeight, this.listener)) {
            this.stage.addActor(actor);
        }
        for (Actor actor : this.gameInformationView.buildActors(this.screenWidth, this.screenHeight)) {
            this.stage.addActor(actor);
        }
        Actor[] guestActors = this.guestOptionView.buildActors(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 2; index++) {
            this.stage.addActor(guestActors[index]);
        }
        // The actor factory adds its actors to the stage itself. resizeActors later reaches it
        // alone.
        this.actorFactory.build(this.screenWidth, this.screenHeight, this.stage, this.listener);
        for (Actor actor : this.statusView.buildActors(this.screenWidth, this.screenHeight, this.online)) {
            this.stage.addActor(actor);
        }
        Actor[] itemActors = this.itemView.buildActors(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(itemActors[index]);
        }

        // Index 2 of the xp array is the energy bar, not part of the xp bar.
        Actor[] xpBarActors = barsView.getXpBarActors();
        this.xpBarFrame = xpBarActors[0];
        this.xpBarFill = xpBarActors[1];
        this.energyBar = xpBarActors[2];
        this.xpBarMarker = xpBarActors[3];
        Actor[] healthBarActors = barsView.getHealthBarActors();
        this.healthBarFrame = healthBarActors[0];
        this.healthBarFill = healthBarActors[1];
        this.healthBarMarker = healthBarActors[2];
        this.nameLabel = barsView.getNameLabel();
        this.levelLabel = barsView.getLevelLabel();
        this.xpLabel = barsView.getXpLabel();
        this.healthLabel = barsView.getHealthLabel();

        SkillButtonsView skillButtons = this.matchStats.getSkillButtonsView();
        // render calls onDismiss on this listener every frame.
        this.screenListener = this.matchStats.createScreenListener(this.screenWidth, this.screenHeight, this.listener);
        this.screenListener.attach(this.stage);
        // Five buttons: indices 0-3 are the skills and 4 is the ultimate. Index 4 must be an
        // AnimatedImage for the cast below.
        Actor[] skillActors = skillButtons.buildButtons(this.screenWidth);
        for (int index = 0; index < 5; index++) {
            this.stage.addActor(skillActors[index]);
        }
        skillButtons.layout(this.screenWidth, this.screenHeight);
        this.skillOneButton = skillActors[0];
        this.skillTwoButton = skillActors[1];
        this.skillThreeButton = skillActors[2];
        this.skillFourButton = skillActors[3];
        this.ultimateButton = (AnimatedImage) skillActors[4];
        // Slots are built from the skill buttons and added after them, so they draw on top of
        // them.
        AnimatedImage[] slots = skillButtons.buildSlots(skillActors);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(slots[index]);
        }
        this.slot0 = slots[0];
        this.slot1 = slots[1];
        this.slot2 = slots[2];
        this.slot3 = slots[3];
        // Skill one gets both a gesture and a press listener with the same four parameters, and
        // each of them sees every event on that button.
        this.skillOneButton.addListener(new SkillOneGestureListener(this, 20.0F, 0.4F, 1.0F, 0.15F));
        this.skillOneButton.addListener(new SkillOnePressListener(this, 20.0F, 0.4F, 1.0F, 0.15F));
        this.skillTwoButton.addListener(new SkillTwoListener(this));
        this.skillThreeButton.addListener(new SkillThreeListener(this));
        this.skillFourButton.addListener(new SkillFourListener(this));
        this.ultimateButton.addListener(new UltimateListener(this));
        // The auto attack is tied to the ultimate button and slot0. updateCooldowns gives it
        // slot0's cooldown.
        this.autoAttack = new AutoAttack(this.listener, this.ultimateButton, this.slot0);

        Actor[] menuActors = this.labelsView.buildActors(this.screenWidth, this.screenHeight);
        this.menuGroup = new WidgetGroup(menuActors);
        // The menu starts hidden. MenuToggleListener flips it and Escape in keyDown hides it.
        this.menuGroup.setVisible(false);
        this.stage.addActor(this.menuGroup);
        this.menuToggleListener = new MenuToggleListener(this);
        this.labelsView.setMenuListener(this.menuToggleListener);
        // getPanelButtons must return at least three buttons.
        Actor[] panelButtons = this.labelsView.getPanelButtons();
        this.panelOneButton = panelButtons[0];
        this.panelTwoButton = panelButtons[1];
        this.panelThreeButton = panelButtons[2];
        this.scoreLabel = this.labelsView.getScoreLabel();
        this.killLabel = this.labelsView.getKillLabel();
        this.assistLabel = this.labelsView.getAssistLabel();
        this.deathLabel = this.labelsView.getDeathLabel();
        this.xpCountLabel = this.labelsView.getXpCountLabel();
        this.matchTimeLabel = this.labelsView.getMatchTimeLabel();
        this.statOneLabel = this.labelsView.getStatOneLabel();
        this.statThreeLabel = this.labelsView.getStatThreeLabel();
        this.statFourLabel = this.labelsView.getStatFourLabel();
        this.statTwoLabel = this.labelsView.getStatTwoLabel();
        this.statFiveLabel = this.labelsView.getStatFiveLabel();
        this.statSixLabel = this.labelsView.getStatSixLabel();
        this.statSevenLabel = this.labelsView.getStatSevenLabel();
        this.panelOneButton.addListener(new PanelOneListener(this));
        this.panelTwoButton.addListener(new PanelTwoListener(this));
        this.panelThreeButton.addListener(new PanelThreeListener(this));

        this.chatView.init(this.listener, this.stage, this.screenWidth, this.screenHeight);
        HudButtonListener hudButtonListener = new HudButtonListener(this);
        this.onlinesPanel.setListener(hudButtonListener);
        // libGDX notifies listeners in the order they were added. Each button therefore runs its
        // own view's toggle listener first and then the shared hudButtonListener.
        this.buttonBinder.bindChatButton(this.chatHandler.getClickListener());
        this.buttonBinder.bindMenuButton(this.menuToggleListener);
        this.buttonBinder.bindActionButton(this.actionPanel.getToggleListener());
        this.buttonBinder.bindClickableButton(this.clickableView.getToggleListener());
        this.buttonBinder.bindPanelButton(this.panelFactory.getToggleListener());
        this.buttonBinder.bindItemButton(this.itemView.getToggleListener());
        this.buttonBinder.bindChatButton(hudButtonListener);
        this.buttonBinder.bindMenuButton(hudButtonListener);
        this.buttonBinder.bindActionButton(hudButtonListener);
        this.buttonBinder.bindClickableButton(hudButtonListener);
        this.buttonBinder.bindPanelButton(hudButtonListener);
        this.buttonBinder.bindItemButton(hudButtonListener);
        this.clickableView.setPrimaryListener(new ClickablePrimaryListener(this));
        this.clickableView.setSecondaryListener(new ClickableSecondaryListener(this));

        // setup runs before any overlay is added so the manager already has the stage and screen
        // size.
        OverlayManager.getInstance().setup(this.stage, this.screenWidth, this.screenHeight);
        OverlayManager.getInstance().add(this.matchStats.getInfoOverlay());
        OverlayManager.getInstance().add(this.matchStats.getWarningOverlay());
        OverlayManager.getInstance().add(this.matchStats.getNoticeOverlay());
        Log2.getInstance().log("End PostInit");
    }
    
    public final void setChatLines(String[] text)
    {
        this.chatView.setLines(text);
    }

    public final void setChatPair(String name, String text)
    {
        this.chatView.setPair(name, text);
    }

    public final void setChatText(String text)
    {
        this.chatView.setText(text);
    }

    public final void replaceChat(String text, String name)
    {
        this.chatView.replace(text, name);
    }

    public final void addChatMessage(String name, String text)
    {
        this.chatView.addMessage(name, text);
    }

    public final void updateChat(String text, String name)
    {
        this.chatView.update(text, name);
    }

    public final void addChatLine(String text, String name)
    {
        this.chatView.addLine(text, name);
    }

    public final void setFlagVisible(boolean visible)
    {
        if (visible) {
            this.chatHandler.showFlag();
        } else this.chatHandler.hideFlag();

    }

    public final void setModeCount(String mode, int count)
    {
        this.chatElements.setCount(mode, count);
    }

    /**
     * The input handler is released here; dispose itself does nothing.
     */
    public final void dispose2()
    {
        this.listener.release();
    }

    public final void pauseGame()
    {
        this.listener.pause();
    }

    public final void handleByte(byte b)
    {
        this.listener.handleByte(b);
    }
    
    /**
     * Maps 0-3 to slot0..slot3 and anything else to null, so callers such as setSlotEnabled must
     * pass 0-3.
     */
    private AnimatedImage slotFor(int slot)
    {
        AnimatedImage widget;
        switch (slot) {
            case 0:
                widget = this.slot0;
                break;
            case 1:
                widget = this.slot1;
                break;
            case 2:
                widget = this.slot2;
                break;
            case 3:
                widget = this.slot3;
                break;
            default:
                widget = null;
        }

        return widget;
    }

    /**
     * Unlike slotFor, this is 1-based: 1-4 are the skill buttons, 5 is the ultimate, and other
     * values do nothing.
     */
    public final void touchDownSlot(int slot)
    {
        Actor widget;
        switch (slot) {
            case 1:
                widget = this.skillOneButton;
                break;
            case 2:
                widget = this.skillTwoButton;
                break;
            case 3:
                widget = this.skillThreeButton;
                break;
            case 4:
                widget = this.skillFourButton;
                break;
            case 5:
                widget = this.ultimateButton;
                break;
            default:
                return;
        }

        // A fresh event with only its type set lets key presses reach the same listeners as
        // touches. Coordinates and pointer keep their defaults.
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        widget.fire(event);
    }

    /**
     * Mirror of touchDownSlot. A key's press and release map to the same index, so every synthetic
     * touchDown is followed by a matching touchUp.
     */
    public final void touchUpSlot(int which)
    {
        Actor actor;
        switch (which) {
            case 1:
                actor = this.skillOneButton;
                break;
            case 2:
                actor = this.skillTwoButton;
                break;
            case 3:
                actor = this.skillThreeButton;
                break;
            case 4:
                actor = this.skillFourButton;
                break;
            case 5:
                actor = this.ultimateButton;
                break;
            default:
                return;
        }

        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchUp);
        actor.fire(event);
    }

    // Q, W, E, R and F press the skill buttons; Escape closes the open panels
    @Override
    public final boolean keyDown(int keyCode)
    {
        // While the chat field is being typed in, keys go to the text and trigger neither skills
        // nor Escape.
        boolean before = this.chatView.isTyping(this.stage);
        if (before) {
            return false;
        }
        int i = -1;
        if (keyCode == 45) {
            i = 1;
        } else if (keyCode == 51) {
            i = 2;
        } else if (keyCode == 33) {
            i = 3;
        } else if (keyCode == 46) {
            i = 4;
        } else if (keyCode == 34) {
            i = 5;
        } else if (keyCode == 131) {
            this.actionPanel.close();
            this.chatHandler.close();
            this.menuGroup.setVisible(false);
            this.panelFactory.hide();
            this.upgradeView.hide();
            this.clickableView.hide();
            this.itemView.hide();
            this.onlinesPanel.hide();
        }

        // Escape leaves i at -1, so it closes the panels without pressing a button.
        if (i != -1) {
            this.touchDownSlot(i);
        }

        // Returns false so the key is reported as unhandled.
        return false;
    }

    // Enter submits the chat input
    @Override
    public final boolean keyUp(int keyCode)
    {
        boolean before = this.chatView.isTyping(this.stage);
        if (before) {
            return false;
        }

        int i = -1;
        if (keyCode == 45) {
            i = 1;
        } else if (keyCode == 51) {
            i = 2;
        } else if (keyCode == 33) {
            i = 3;
        } else if (keyCode == 46) {
            i = 4;
        } else if (keyCode == 34) {
            i = 5;
        } else if (keyCode == 66) {
            // Enter returns whatever submit reports. Skill keys and all other keys return false.
            return this.chatView.submit(this.stage);
        }

        if (i != -1) {
            this.touchUpSlot(i);
        }

        return false;
    }

    /**
     * Atlases only reach the superclass constructor; nothing is loaded here.
     */
    @Override
    protected final void loadAtlases(TextureAtlas... textureAtlases)
    {
        return;
    }
    
    @Override
    public final void dispose()
    {
        return;
    }

    /**
     * hideSlots resets all four slots, while showSlots enables them. Both need postInit to have
     * set the slots.
     */
    public final void hideSlots()
    {
        AnimatedImage actor = this.slot0;
        actor.reset();
        actor = this.slot1;
        actor.reset();
        actor = this.slot2;
        actor.reset();
        actor = this.slot3;
        actor.reset();
    }

    public final void showSlots()
    {
        AnimatedImage actor = this.slot0;
        actor.enable();
        actor = this.slot1;
        actor.enable();
        actor = this.slot2;
        actor.enable();
        actor = this.slot3;
        actor.enable();
    }

    public final void resetSlot(int slot)
    {
        AnimatedImage actor = this.slotFor(1);
        actor.reset();
    }

    public final void setSlotEnabled(int slot, boolean opt)
    {
        AnimatedImage actor = this.slotFor(slot);
        if (opt) {
            actor.enable();
        } else  actor.disable();
    }

    /**
     * Stats are refreshed before the action panel acts, so the panel works on the current player
     * data.
     */
    public final void resolutionUse(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.use(whichSlot);
    }

    public final void resolutionSell(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.sell(whichSlot);
    }

    public final void resolutionBuy(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.buy(whichSlot);
    }

    public final void resolutionUpgrade(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.upgrade(whichSlot);
    }

    public final void toggleActionPanel()
    {
        this.actionPanel.toggle();
    }

    /**
     * Unlike render, this does not check for null player data.
     */
    public final void refreshStats()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerHeal();
        this.matchStats.getActionPanel().refresh(data.resolution0, data.resolution1, data.resolution2, data.resolution3, data.resolution4, data.resolution5, data.resolution6, data.resolution7, data.level, data.characterType, data.itemsOwned, data.resources);
    }

    /**
     * Selects the slot and adds the same seven fixed rows on every call. refresh runs once, after
     * all rows are in.
     */
    public final void setUpgrades(int slot)
    {
        this.upgradeView.setSelected(slot);
        this.upgradeView.addUpgrade(1,   1,   10, 20, 75);
        this.upgradeView.addUpgrade(       2,  3,  30, 20, 100);
        this.upgradeView.addUpgrade(       3,  5,  60, 20, 125);
        this.upgradeView.addUpgrade(       4,  6,  80, 20, 150);
        this.upgradeView.addUpgrade(       5,  7,  100, 20, 175);
        this.upgradeView.addUpgrade(       6,  8,  110, 20, 200);
        this.upgradeView.addUpgrade(       7, 10, 125, 20, 300);
        this.upgradeView.refresh();
    }

    public final void openMap()
    {
        this.listener.openMap();
    }

    public final void setXp(long exp)
    {
        this.actionPanel.setXp(exp);
    }

    public final void setEnergy(long energy)
    {
        this.actionPanel.setEnergy(energy);
    }

    public final void setGold(long gold)
    {
        this.actionPanel.setGold(gold);
    }

    public final void updatePlayerRecord(PlayerRecord data)
    {
        this.chatHandler.update(data);
    }

    @Override
    public final void showMessage(int cost, String text)
    {
        this.messagePopup.showMessage(cost, text);
    }

    public final void updateOnlines(HeroInfoList data)
    {
        Log2.getInstance().log("Onlines" + data);
        this.onlinesPanel.updateList(data.entries);
    }

    public final void showActionPanel()
    {
        this.actionPanel.show();
    }

    public final void hideActionPanel()
    {
        this.actionPanel.hide();
    }

    public final void resetActionPanel()
    {
        this.actionPanel.reset();
    }

    public final void collectGold()
    {
        // The gold sound plays on every call, after the listener's collect call.
        this.listener.collectGold();
        SoundManagerGame.getInstance().playSoundGold();
    }

    public final void openPanelOne()
    {
        this.actionPanel.openPanelOne();
    }

    public final void openPanelTwo()
    {
        this.actionPanel.openPanelTwo();
    }

    public final void openPanelThree()
    {
        this.actionPanel.openPanelThree();
    }

    public final void setLeaderboard(Leaderboard data)
    {
        this.panelFactory.setLeaderboard(data);
    }

    public final void hideItemPanel()
    {
        this.actionPanel.hideItems();
    }

    public final void resetPanels()
    {
        this.actionPanel.resetPanels();
    }

    public final void showKillPair(Kill x, Kill y)
    {
        this.killsView.showKill(x, y);
    }

    public final void setKillPair(int indexX, int indexY)
    {
        this.killsView.setPair(indexX, indexY);
    }

    public final void setKillsVisible(boolean visible)
    {
        this.killsView.setShown(visible);
    }

    public final void setKillIndex(int row)
    {
        this.killsView.setIndex(row);
    }

    public final void setKillTarget(int target)
    {
        this.killsView.setTarget(target);
    }

    public final void showKillRow(int index)
    {
        this.killsView.showRow(index);
    }

    public final void refreshKills()
    {
        this.killsView.refresh();
    }

    public final void selectMode(int mode)
    {
        this.matchStats.getSkillButtonsView().select(mode);
    }

    public final void resetAutoAttack()
    {
        Log2.getInstance().log("reset auto attack");
        this.autoAttack.reset();
    }

    public final void updateName()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        String cost = data.name;
        this.nameLabel.setText(cost);
        this.actionPanel.setCharacterType(data.characterType);
    }

    public final void updateLevel()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        String cost = data.level + "";
        this.levelLabel.setText(cost);
        this.actionPanel.setLevel(data.level);
    }

    /**
     * Float division, so an experienceCap of 0 gives Infinity or NaN rather than an exception. For
     * example, 300 of 1200 gives 0.25: the fill scales to a quarter width over 0.5 s and the
     * marker moves to x + 0.25 * width. getWidth is the unscaled width, so the marker lands at the
     * new ratio whatever the current scale.
     */
    public final void updateXpBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerStats();
        float cost = (float)data.experience * 1.0F / (float)data.experienceCap;
        xpLabel.setText(data.experience + " / " + data.experienceCap);
        xpBarFill.addAction(Actions.scaleTo(cost, 1.0F, 0.5F));
        // This marker sits one-thirtieth of the bar height above the fill's y; the health marker
        // sits below it.
        xpBarMarker.addAction(Actions.moveTo(xpBarFill.getX() + xpBarFill.getWidth() * cost, xpBarFill.getY() + xpBarFill.getHeight() / 30F, 0.5F));
    }

    /**
     * For example, 450 of 600 health gives a ratio of 0.75 and a label of 450 * 100 / 600 = 75
     * truncated to two decimals plus "%". This bar animates over 1 s, twice as long as the xp bar.
     */
    public final void updateHealthBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerAmmo();
        float cost = (float)data.health * 1.0F / (float)data.maxHealth;
        String hp = GameUtils.truncateDecimals((float)(data.health * 100) / (float)data.maxHealth, 2) + "%";
        healthLabel.setText(hp);
        healthBarFill.addAction(Actions.scaleTo(cost, 1.0F, 1.0F));
        healthBarMarker.addAction(Actions.moveTo(healthBarFill.getX() + healthBarFill.getWidth() * cost, healthBarFill.getY() - healthBarFill.getHeight() / 30F, 1.0F));
    }

    public final void updateEnergyBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerScore();
        float energyRatio = (float)data.energy * 1.0F / (float)data.experienceCap;
        this.energyBar.addAction(Actions.scaleTo(energyRatio, 1.0F, 0.5F));
    }

    public final void setGuestIndex(int index)
    {
        this.guestOptionView.select(index);
    }

    public final void updateStats()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        String cs = data.points + " PTS";
        this.scoreLabel.setText(cs);
        cs = data.kills + " (+" + data.killBonus + ")";
        this.killLabel.setText(cs);
        cs = data.assists + " (+" + data.assistBonus + ")";
        this.assistLabel.setText(cs);
        cs = data.deaths + " (+" + data.deathBonus + ")";
        this.deathLabel.setText(cs);
        // Positive points show the points indicators on both the binder and the labels view; zero
        // or less hides both.
        if (data.points > 0) {
            this.buttonBinder.showPoints();
            this.labelsView.showPoints();
        } else {
            this.buttonBinder.hidePoints();
            this.labelsView.hidePoints();
        }

        cs = data.experience + "/" + data.experienceCap;
        this.xpCountLabel.setText(cs);
        cs = data.teamScore + " - " + data.enemyScore;
        this.matchTimeLabel.setText(cs);
        this.statOneLabel.setText(GameUtils.truncateDecimals(data.slotCooldown0, 2) + "");
        cs = data.statThree + "";
        this.statThreeLabel.setText(cs);
        this.statFourLabel.setText(GameUtils.truncateDecimals(data.statFour, 1) + "");
        cs = data.health + "";
        this.statTwoLabel.setText(cs);
        cs = GameUtils.formatPercent(data.statFive);
        this.statFiveLabel.setText(cs);
        cs = GameUtils.formatPercent(data.statSix);
        this.statSixLabel.setText(cs);
        cs = data.maxHealth + "";
        this.statSevenLabel.setText(cs);
    }

    /**
     * The auto attack shares slot0's cooldown.
     */
    public final void updateCooldowns()
    {
        Log2.getInstance().log("UI: Updating cooldowns");
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        this.autoAttack.setCooldown(data.slotCooldown0);
        this.slot0.setCooldown(data.slotCooldown0);
        this.slot1.setCooldown(data.slotCooldown1);
        this.slot2.setCooldown(data.slotCooldown2);
        this.slot3.setCooldown(data.slotCooldown3);
    }

    public final void setSlotCooldown(int runTime, int remainingTime, int buff)
    {
        // The button binder is reset before the item view receives the new cooldown.
        this.buttonBinder.reset();
        this.itemView.setCooldown(runTime, remainingTime, buff);
    }

    public final void updateGold()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerStats();
        String gold = data.experience + "/" + data.experienceCap;
        this.xpCountLabel.setText(gold);
    }

    public final void updateKills()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerAmmo();
        this.statTwoLabel.setText(data.health + "");
    }

    public final void updateScore()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerTeam();
        this.itemView.update(data.itemsOwned, data.itemsMax);
    }

    /**
     * Only the actor factory is given the new size here.
     */
    public final void resizeActors(int screenWidth, int screenHeight)
    {
        this.actorFactory.resize(screenWidth, screenHeight);
    }

}
