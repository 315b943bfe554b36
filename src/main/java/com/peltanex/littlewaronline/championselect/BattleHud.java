/*
 * Runs the in-match HUD. setUp pulls a set of views from the LoginMenuView given to the
 * constructor, adds the actors each view builds to the stage, keeps references to bars, labels,
 * skill buttons and cooldown slots, and links click listeners between the views. The public
 * methods then forward chat lines, kill feed events, shop and trade changes and player stat
 * refreshes to those views, reading current values from the GameScreen. Key presses for the skills
 * become synthetic touch events on the skill buttons, so keys and taps reach the same listeners.
 * render, the key handlers and the update methods all need setUp to have run.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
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
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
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
import com.peltanex.littlewaronline.chat.ChatAppender;
import com.peltanex.littlewaronline.chat.GuestOptionView;
import com.peltanex.littlewaronline.chat.KillsView;
import com.peltanex.littlewaronline.chat.LabelsView;
import com.peltanex.littlewaronline.chat.ListItemsView;
import com.peltanex.littlewaronline.chat.SkillBarView;
import com.peltanex.littlewaronline.chat.StatLabelsView;
import com.peltanex.littlewaronline.ui.profession.ProfessionView;

/**
 * Match HUD that builds its widgets in setUp from the views held by matchStats, then forwards
 * game events to them. Most fields stay null until setUp has run.
 */
public final class BattleHud
extends AbstractScreen
implements Marker
{
    /**
     * Supplies every LocalPlayerViewData snapshot read by the update methods, the player list for
     * the minimap, and the navigator used on log out.
     */
    private GameScreen playerSource;
    /**
     * Package-private so MenuToggleListener can flip its visibility. It starts hidden and Escape
     * hides it again.
     */
    WidgetGroup menuGroup;
    private ListItemsView listItemsView;
    private ItemView panelFactory;
    /**
     * Outgoing command sink for the send methods, and passed to most views in setUp so their
     * buttons can send commands too.
     */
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
    private ChatAppender gameInformationView;
    private GuestOptionView statusView;
    private LabelsView labelsView;
    /**
     * Held as AnimatedImage because setUp casts the fifth skill actor. That cast fails with
     * ClassCastException if the layout returns another actor type at index four.
     */
    private AnimatedImage ultimateButton;
    private LoginMenuView matchStats;
    private ScreenListener screenListener;
    private ActionPanelView actionPanel;
    private ClickListener menuToggleListener;
    private Actor panelOneButton;
    private Actor panelTwoButton;
    private Actor panelThreeButton;

    /**
     * Cooldown overlays from createCooldowns, addressed with 0-based indexes 0 to 3 through
     * slotFor. They are package-private so the gesture listeners in this package can reach them.
     */
    AnimatedImage slot0;
    AnimatedImage slot1;
    AnimatedImage slot2;
    AnimatedImage slot3;

    private ObjectCallback callback;

    private OnlinesPanel onlinesPanel;
    private ChatButtonBinder buttonBinder;
    private ChatPanelFactory guestOptionView;
    private ActorFactory actorFactory;
    private ChatLayout upgradeView;
    /**
     * Built in setUp from the listener, the ultimate button and slot0. updateCooldowns keeps its
     * interval equal to cooldown0.
     */
    AutoAttack autoAttack;
    private ProfessionView itemView;
    private ChatView chatView;
    private ChatHandler chatHandler;
    private ChatElements chatElements;
    /**
     * Only read in setUp, where it is passed to createGuestWidgets.
     */
    private boolean online = false;

    /**
     * Only stores its arguments and builds no widgets; opt becomes the online flag.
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
        // Uses only matchStats, which the constructor sets, so it works even before setUp.
        this.matchStats.getLayout().refreshLockStyles();
    }

    @Override
    public final void render(float f)
    {
        // Runs before the stage draws each frame. screenListener is only assigned in setUp, so
        // rendering earlier fails.
        this.screenListener.onDismiss();
        super.render(f);
        LocalPlayerViewData playerData = this.playerSource.getLocalPlayerInfo();
        // A null snapshot skips only the minimap update for this frame; the stage has already been
        // drawn by super.render.
        if (playerData == null) {
            return;
        }
        // The minimap gets the local position and bonus, every player and the local level on each
        // frame, so it follows the player without separate update calls.
        listItemsView.updateMinimap(playerData.positionX, playerData.positionY, playerData.bonus, playerSource.getPlayers(), playerSource.getLocalPlayerLevel());
    }

    /**
     * Widgets are built in setUp rather than here.
     */
    @Override
    protected final void buildUi()
    {
        return;
    }

    @Override
    protected final MessagePopup createController()
    {
        // The popup takes the stage and size as they are when it is created, together with the
        // chat style factory from matchStats.
        return new ResourceMessagePopup(this.playerSource, this.stage, this.screenWidth, this.screenHeight, this.matchStats.getChatStyleFactory());
    }

    @Override
    public final void setUp()
    {
        GameLog.getInstance().log("Starting setUp");
        // These three matchStats calls run before any view is fetched from it below.
        this.matchStats.resetState();
        this.matchStats.setAlpha(this.screenWidth);
        this.matchStats.drawDownSurface(this.stage, this.screenWidth);
        StatLabelsView barsView = this.matchStats.getAnimationsAndAssets();
        this.labelsView = this.matchStats.getLabelsView();
        this.chatView = this.matchStats.getMenuModel();
        this.chatHandler = this.matchStats.getChatHandler();
        this.chatElements = this.matchStats.getChatElements();
        this.killsView = this.matchStats.getKillsView();
        this.upgradeView = this.matchStats.getChatLayout();
        this.panelFactory = this.matchStats.getItemView();
        this.buttonBinder = this.matchStats.getChatButtonBinder();
        this.actionPanel = this.matchStats.getActionPanel();
        this.actorFactory = this.matchStats.getActorFactory();
        this.clickableView = this.matchStats.getClickableView();
        this.guestOptionView = this.matchStats.getAudioViews();
        this.itemView = this.matchStats.getStageHelper();
        this.onlinesPanel = this.matchStats.getHudHelper();
        this.listItemsView = this.matchStats.getStageViews();
        this.gameInformationView = this.matchStats.getLoginViews();
        // The GameInformationManager singleton is pointed at this HUD's view. A later setUp, on
        // this or another HUD, replaces the delegate.
        GameInformationManager.getInstance().setDelegate(this.gameInformationView);
        this.statusView = this.matchStats.getGuestOptionView();

        Actor[] barActors = barsView.layoutActors(this.screenWidth, this.screenHeight);
        // The loops with fixed counts expect arrays at least this long. A shorter array throws
        // ArrayIndexOutOfBoundsException, and extra entries are never added. The stage draws
        // actors in the order they are added, so each later group draws over the earlier ones.
        for (int index = 0; index < 17; index++) {
            this.stage.addActor(barActors[index]);
        }
        // chatHandler receives barsView and this HUD, so its actors can call back into the HUD.
        Actor[] chatHandlerActors = this.chatHandler.createActors(this.screenWidth, this.screenHeight, barsView, this);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(chatHandlerActors[index]);
        }
        Actor[] modeActors = this.chatElements.buildActors(this.screenWidth, this.screenHeight);
        // Only the first actor is added. ModeCountLabels, for example, returns a single table.
        this.stage.addActor(modeActors[0]);
        Actor[] killActors = this.killsView.buildActors(this.screenWidth, this.screenHeight);
        for (int index = 0; index < 3; index++) {
            this.stage.addActor(killActors[index]);
        }
        Actor[] panelActors = this.panelFactory.createActors(this.screenWidth, this.screenHeight, this);
        this.stage.addActor(panelActors[0]);
        Actor[] upgradeActors = this.upgradeView.createActors(this.screenWidth, this.screenHeight, this);
        this.stage.addActor(upgradeActors[0]);
        Actor[] binderActors = this.buttonBinder.createActors(this.screenWidth, this.screenHeight);
        this.stage.addActor(binderActors[0]);
        Actor[] clickableActors = this.clickableView.createActors(this.screenWidth, this.screenHeight, this.callback);
        this.stage.addActor(clickableActors[0]);
        Actor[] listActors = this.listItemsView.createActors(this.screenWidth, this.screenHeight);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(listActors[index]);
        }
        Actor[] onlinesActors = this.onlinesPanel.create(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 2; index++) {
            this.stage.addActor(onlinesActors[index]);
        }
        // These three views are added with for-each, so any number of actors from them is
        // accepted.
        for (Actor actor : this.actionPanel.createActors(this.screenWidth, this.screenHeight, this.listener)) {
            this.stage.addActor(actor);
        }
        for (Actor actor : this.gameInformationView.createActors(this.screenWidth, this.screenHeight)) {
            this.stage.addActor(actor);
        }
        Actor[] guestActors = this.guestOptionView.createActors(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 2; index++) {
            this.stage.addActor(guestActors[index]);
        }
        // actorFactory adds its actors to the stage itself instead of returning them; resizeActors
        // later resizes only these.
        this.actorFactory.createActors(this.screenWidth, this.screenHeight, this.stage, this.listener);
        for (Actor actor : this.statusView.createGuestWidgets(this.screenWidth, this.screenHeight, this.online)) {
            this.stage.addActor(actor);
        }
        Actor[] itemActors = this.itemView.create(this.screenWidth, this.screenHeight, this.listener);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(itemActors[index]);
        }

        // Index 0 is the frame, 1 the XP fill, 2 the energy bar and 3 the marker. updateXpBar and
        // updateEnergyBar animate these references.
        Actor[] xpBarActors = barsView.getBarActors();
        this.xpBarFrame = xpBarActors[0];
        this.xpBarFill = xpBarActors[1];
        this.energyBar = xpBarActors[2];
        this.xpBarMarker = xpBarActors[3];
        Actor[] healthBarActors = barsView.getOverlayActors();
        this.healthBarFrame = healthBarActors[0];
        this.healthBarFill = healthBarActors[1];
        this.healthBarMarker = healthBarActors[2];
        this.nameLabel = barsView.getLoadingLabel();
        this.levelLabel = barsView.getNineLabel();
        this.xpLabel = barsView.getFourLabel();
        this.healthLabel = barsView.getSevenLabel();

        SkillBarView skillButtons = this.matchStats.getLayout();
        // render calls onDismiss on this listener every frame, and it must be attached to the
        // stage before the skill buttons are added.
        this.screenListener = this.matchStats.buildActor(this.screenWidth, this.screenHeight, this.listener);
        this.screenListener.onStageAttached(this.stage);
        Actor[] skillActors = skillButtons.createSkillButtons(this.screenWidth);
        for (int index = 0; index < 5; index++) {
            this.stage.addActor(skillActors[index]);
        }
        // Layout runs after the five buttons are on the stage.
        skillButtons.layoutButtons(this.screenWidth, this.screenHeight);
        this.skillOneButton = skillActors[0];
        this.skillTwoButton = skillActors[1];
        this.skillThreeButton = skillActors[2];
        this.skillFourButton = skillActors[3];
        this.ultimateButton = (AnimatedImage) skillActors[4];
        // The slots are made from the skill actors and added after them, so they draw on top of
        // the buttons.
        AnimatedImage[] slots = skillButtons.createCooldowns(skillActors);
        for (int index = 0; index < 4; index++) {
            this.stage.addActor(slots[index]);
        }
        this.slot0 = slots[0];
        this.slot1 = slots[1];
        this.slot2 = slots[2];
        this.slot3 = slots[3];
        // The first skill button gets a hold listener and a press listener built with the same
        // four parameters.
        this.skillOneButton.addListener(new HoldGestureListener(this, 20.0F, 0.4F, 1.0F, 0.15F));
        this.skillOneButton.addListener(new PressGestureListener(this, 20.0F, 0.4F, 1.0F, 0.15F));
        this.skillTwoButton.addListener(new PanelOneClickListener(this));
        this.skillThreeButton.addListener(new PanelTwoClickListener(this));
        this.skillFourButton.addListener(new PanelThreeClickListener(this));
        this.ultimateButton.addListener(new UltimateListener(this));
        this.autoAttack = new AutoAttack(this.listener, this.ultimateButton, this.slot0);

        Actor[] menuActors = this.labelsView.createActors(this.screenWidth, this.screenHeight);
        // The group holds the labelsView actors and stays hidden until a toggle. The same
        // menuToggleListener is registered both on the confirm button here and on the stats button
        // below, so either one opens or closes it.
        this.menuGroup = new WidgetGroup(menuActors);
        this.menuGroup.setVisible(false);
        this.stage.addActor(this.menuGroup);
        this.menuToggleListener = new MenuToggleListener(this);
        this.labelsView.addConfirmListener(this.menuToggleListener);
        // getSkillButtons must return at least three buttons.
        Actor[] panelButtons = this.labelsView.getSkillButtons();
        this.panelOneButton = panelButtons[0];
        this.panelTwoButton = panelButtons[1];
        this.panelThreeButton = panelButtons[2];
        // Field names and getter names differ, and updateStats writes by field name. For example,
        // killLabel comes from getVitalityValue and shows pendingCasts with vitalityPoints.
        this.scoreLabel = this.labelsView.getPointsLabel();
        this.killLabel = this.labelsView.getVitalityValue();
        this.assistLabel = this.labelsView.getPowerValue();
        this.deathLabel = this.labelsView.getSpeedValue();
        this.xpCountLabel = this.labelsView.getXpValue();
        this.matchTimeLabel = this.labelsView.getBaseDmgValue();
        this.statOneLabel = this.labelsView.getAtkSpeedValue();
        this.statThreeLabel = this.labelsView.getArmorValue();
        this.statFourLabel = this.labelsView.getHealthRegenValue();
        this.statTwoLabel = this.labelsView.getHealthValue();
        this.statFiveLabel = this.labelsView.getDmgReducValue();
        this.statSixLabel = this.labelsView.getCdReducValue();
        this.statSevenLabel = this.labelsView.getXpToNextValue();
        this.panelOneButton.addListener(new Option0ClickListener(this));
        this.panelTwoButton.addListener(new Option1ClickListener(this));
        this.panelThreeButton.addListener(new Option2ClickListener(this));

        this.chatView.init(this.listener, this.stage, this.screenWidth, this.screenHeight);
        // One ResetClickListener instance is shared by the onlines panel and all six button
        // categories. For each category it is added after that category's own listener.
        ResetClickListener hudButtonListener = new ResetClickListener(this);
        this.onlinesPanel.addClickListener(hudButtonListener);
        this.buttonBinder.addPvpListener(this.chatHandler.getListener());
        this.buttonBinder.addStatsListener(this.menuToggleListener);
        this.buttonBinder.addInvListener(this.actionPanel.getClickListener());
        this.buttonBinder.addOptListener(this.clickableView.getClickListener());
        this.buttonBinder.addRankListener(this.panelFactory.getClickListener());
        this.buttonBinder.addProfListener(this.itemView.getClickListener());
        this.buttonBinder.addPvpListener(hudButtonListener);
        this.buttonBinder.addStatsListener(hudButtonListener);
        this.buttonBinder.addInvListener(hudButtonListener);
        this.buttonBinder.addOptListener(hudButtonListener);
        this.buttonBinder.addRankListener(hudButtonListener);
        this.buttonBinder.addProfListener(hudButtonListener);
        this.clickableView.setLogOutListener(new RefreshClickListener(this));
        this.clickableView.setExitListener(new QuitClickListener(this));

        // The stage and screen size are set before the dialogs, so the manager already has them
        // when a dialog is shown.
        PopUpDialogManager.getInstance().setStageAndSize(this.stage, this.screenWidth, this.screenHeight);
        // The dialogs are handed to the singleton manager, so they are shared by anything that
        // shows dialogs through it.
        PopUpDialogManager.getInstance().setMessageDialog(this.matchStats.getMessageDialog());
        PopUpDialogManager.getInstance().setChoiceDialog(this.matchStats.getConfirmDialog());
        PopUpDialogManager.getInstance().setConfirmDialog(this.matchStats.getRunnableDialog());
        GameLog.getInstance().log("End setUp");
    }
    
    public final void setChatLines(String[] text)
    {
        // The chat methods forward to chatView, and each picks a different display call.
        // setChatText shows an error, replaceChat a notice and addChatLine a whisper. The ones
        // taking text and name pass text first.
        this.chatView.showMessages(text);
    }

    public final void setChatPair(String name, String text)
    {
        this.chatView.showSystem(name, text);
    }

    public final void setChatText(String text)
    {
        this.chatView.showError(text);
    }

    public final void replaceChat(String text, String name)
    {
        this.chatView.showNotice(text, name);
    }

    public final void addChatMessage(String name, String text)
    {
        this.chatView.showMessage(name, text);
    }

    public final void updateChat(String text, String name)
    {
        this.chatView.showSuccess(text, name);
    }

    public final void addChatLine(String text, String name)
    {
        this.chatView.showWhisper(text, name);
    }

    public final void setFlagVisible(boolean visible)
    {
        // true shows the chatHandler panel and false hides it.
        if (visible) {
            this.chatHandler.show();
        } else this.chatHandler.hide();

    }

    public final void setModeCount(String mode, int count)
    {
        // With ModeCountLabels, an unknown mode is ignored and a count of 0 blanks the label.
        this.chatElements.setCount(mode, count);
    }

    public final void dispose2()
    {
        // These three send methods use only the constructor's listener, so they do not depend on
        // setUp.
        this.listener.sendRestKey();
    }

    public final void pauseGame()
    {
        this.listener.sendDefend();
    }

    public final void handleByte(byte b)
    {
        this.listener.sendByteCommand(b);
    }
    
    /**
     * Maps 0 to 3 onto the slots and returns null for anything else, so resetSlot or
     * setSlotEnabled with another index throws NullPointerException.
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
     * Uses 1-based indexes: 1 to 4 are the skill buttons, 5 is the ultimate, and any other value
     * does nothing.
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

        // A fresh event at the button's centre lets key presses reach the same listeners as
        // touches, so click listeners find the press over their button.
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        atCentre(widget, event);
        widget.fire(event);
    }

    private static void atCentre(Actor actor, InputEvent event)
    {
        // For example, an 80 by 40 button placed at stage position (100, 50), with no scale or
        // rotation on it or its parents, gives (140, 70).
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        event.setStageX(centre.x);
        event.setStageY(centre.y);
    }

    /**
     * Takes the same indexes as touchDownSlot. Firing down and then up with the same index gives
     * the button's listeners a full press and release at one point.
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
        atCentre(actor, event);
        actor.fire(event);
    }

    // Q, W, E, R and F press the skill buttons; Escape closes the open panels
    @Override
    public final boolean keyDown(int keyCode)
    {
        // While the chat field has focus, every key is left to it. The method returns false in
        // every case.
        boolean before = this.chatView.hasFocus(this.stage);
        if (before) {
            return false;
        }
        int i = -1;
        if (keyCode == Keys.Q) {
            i = 1;
        } else if (keyCode == Keys.W) {
            i = 2;
        } else if (keyCode == Keys.E) {
            i = 3;
        } else if (keyCode == Keys.R) {
            i = 4;
        } else if (keyCode == Keys.F) {
            i = 5;
        } else if (keyCode == Keys.ESCAPE) {
            // Escape hides or resets each panel, but the onlines panel is toggled, so repeated
            // presses open and close it.
            this.actionPanel.updateAll();
            this.chatHandler.resetPanel();
            this.menuGroup.setVisible(false);
            this.panelFactory.hide();
            this.upgradeView.hide();
            this.clickableView.hide();
            this.itemView.hide();
            this.onlinesPanel.toggle();
        }

        if (i != -1) {
            this.touchDownSlot(i);
        }

        return false;
    }

    // Enter submits the chat input
    @Override
    public final boolean keyUp(int keyCode)
    {
        boolean before = this.chatView.hasFocus(this.stage);
        if (before) {
            return false;
        }

        int i = -1;
        if (keyCode == Keys.Q) {
            i = 1;
        } else if (keyCode == Keys.W) {
            i = 2;
        } else if (keyCode == Keys.E) {
            i = 3;
        } else if (keyCode == Keys.R) {
            i = 4;
        } else if (keyCode == Keys.F) {
            i = 5;
        } else if (keyCode == Keys.ENTER) {
            // Enter is the only key that can make keyUp return true, through the result of
            // chatView.show.
            return this.chatView.show(this.stage);
        }

        if (i != -1) {
            this.touchUpSlot(i);
        }

        return false;
    }

    @Override
    protected final void loadAtlases(TextureAtlas... textureAtlases)
    {
        // Atlases come through the constructor, so nothing is loaded here.
        return;
    }
    
    @Override
    public final void dispose()
    {
        // dispose releases nothing; the views and atlas are not freed by this class.
        return;
    }

    /**
     * hideSlots resets all four slots, while showSlots enables them. Both need setUp to have
     * set the slots.
     */
    public final void hideSlots()
    {
        AnimatedImage actor = this.slot0;
        actor.finish();
        actor = this.slot1;
        actor.finish();
        actor = this.slot2;
        actor.finish();
        actor = this.slot3;
        actor.finish();
    }

    public final void showSlots()
    {
        AnimatedImage actor = this.slot0;
        actor.resume();
        actor = this.slot1;
        actor.resume();
        actor = this.slot2;
        actor.resume();
        actor = this.slot3;
        actor.resume();
    }

    public final void resetSlot(int slot)
    {
        // The slot index is 0-based, unlike touchDownSlot.
        AnimatedImage actor = this.slotFor(slot);
        actor.finish();
    }

    public final void setSlotEnabled(int slot, boolean opt)
    {
        AnimatedImage actor = this.slotFor(slot);
        // true resumes the slot's animation and false pauses it.
        if (opt) {
            actor.resume();
        } else  actor.pause();
    }

    public final void resolutionUse(int whichSlot)
    {
        // Each of these four methods first pushes the current item lists into the action panel,
        // then applies its selector: mode, tier filter, filter or rank.
        this.refreshStats();
        this.actionPanel.setMode(whichSlot);
    }

    public final void resolutionSell(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.setTierFilter(whichSlot);
    }

    public final void resolutionBuy(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.setFilter(whichSlot);
    }

    public final void resolutionUpgrade(int whichSlot)
    {
        this.refreshStats();
        this.actionPanel.setRank(whichSlot);
    }

    public final void toggleActionPanel()
    {
        this.actionPanel.update();
    }

    public final void refreshStats()
    {
        // Passes twelve fields from the getLocalPlayerHeal snapshot; a null snapshot throws
        // NullPointerException here.
        LocalPlayerViewData data = this.playerSource.getLocalPlayerHeal();
        this.matchStats.getActionPanel().setItems(data.equipment, data.bag, data.shop, data.tradeHis, data.tradeMine, data.bank, data.mixer, data.enchant, data.level, data.playerIndex, data.playerLevel, data.classIndex);
    }

    public final void setUpgrades(int slot)
    {
        // The given day is highlighted, then days 1 to 7 are rewritten with the same fixed values
        // on every call, and the view is shown.
        this.upgradeView.highlightDay(slot);
        this.upgradeView.setDayRewards(1,   1,   10, 20, 75);
        this.upgradeView.setDayRewards(       2,  3,  30, 20, 100);
        this.upgradeView.setDayRewards(       3,  5,  60, 20, 125);
        this.upgradeView.setDayRewards(       4,  6,  80, 20, 150);
        this.upgradeView.setDayRewards(       5,  7,  100, 20, 175);
        this.upgradeView.setDayRewards(       6,  8,  110, 20, 200);
        this.upgradeView.setDayRewards(       7, 10, 125, 20, 300);
        this.upgradeView.show();
    }

    /**
     * Logs out from the options menu: the game starts again from the start screen, with its
     * connections cleared.
     */
    public final void refresh()
    {
        this.playerSource.navigator.navigate();
    }

    public final void openMap()
    {
        this.listener.sendOpenMap();
    }

    public final void setXp(long exp)
    {
        // Names differ across these three: setXp writes points, setEnergy writes coins and setGold
        // calls updateGold.
        this.actionPanel.setPoints(exp);
    }

    public final void setEnergy(long energy)
    {
        this.actionPanel.setCoins(energy);
    }

    public final void setGold(long gold)
    {
        this.actionPanel.updateGold(gold);
    }

    public final void updatePlayerRecord(PlayerRecord data)
    {
        this.chatHandler.updateStats(data);
    }

    @Override
    public final void handleMessage(int cost, String text)
    {
        // Shows cost and text through the popup controller.
        this.controller.show(cost, text);
    }

    public final void updateOnlines(HeroInfoList data)
    {
        GameLog.getInstance().log("Onlines" + data);
        this.onlinesPanel.updateList(data.infos);
    }

    public final void showActionPanel()
    {
        // showActionPanel calls onClose and hideActionPanel calls onAction on the panel.
        this.actionPanel.onClose();
    }

    public final void hideActionPanel()
    {
        this.actionPanel.onAction();
    }

    public final void resetActionPanel()
    {
        this.actionPanel.scrollTop();
    }

    public final void collectGold()
    {
        // The gold sound plays as soon as the home command is sent.
        this.listener.sendHome();
        SoundManagerGame.getInstance().playSoundGold();
    }

    public final void markTradeOffered()
    {
        this.actionPanel.markTradeOffered();
    }

    public final void markTradeReady()
    {
        this.actionPanel.markTradeReady();
    }

    public final void openPanelThree(int tabs)
    {
        this.actionPanel.scrollLeft(tabs);
    }

    public final void setLeaderboard(Leaderboard data)
    {
        this.panelFactory.populate(data);
    }

    public final void hideItemPanel()
    {
        this.actionPanel.scrollRight();
    }

    public final void resetPanels()
    {
        this.actionPanel.scrollBottom();
    }

    public final void showKillPair(Kill x, Kill y)
    {
        // Each kill method maps to a different killsView call. For example, setKillIndex sets the
        // players left, setKillTarget starts a countdown and refreshKills shows victory.
        this.killsView.addKillRow(x, y);
    }

    public final void setKillPair(int indexX, int indexY)
    {
        this.killsView.setQueueStatus(indexX, indexY);
    }

    public final void setKillsVisible(boolean visible)
    {
        this.killsView.onMatchEnd(visible);
    }

    public final void setKillIndex(int row)
    {
        this.killsView.setPlayersLeft(row);
    }

    public final void setKillTarget(int target)
    {
        this.killsView.startCountdown(target);
    }

    public final void refreshKills()
    {
        this.killsView.showVictory();
    }

    public final void selectMode(int mode)
    {
        this.matchStats.getLayout().setSkillStyle(mode);
    }

    public final void resetAutoAttack()
    {
        GameLog.getInstance().log("reset auto attack");
        // Stops the auto attack until something restarts it.
        this.autoAttack.stop();
    }

    public final void updateName()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        String cost = data.text;
        this.nameLabel.setText(cost);
        // The page size comes from playerIndex of the same snapshot.
        this.actionPanel.setPageSize(data.playerIndex);
    }

    public final void updateLevel()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        String cost = data.level + "";
        this.levelLabel.setText(cost);
        this.actionPanel.setIndex(data.level);
    }

    /**
     * Float division, so an experienceThreshold of 0 gives Infinity or NaN rather than an exception. For
     * example, 300 of 1200 gives 0.25: the fill scales to a quarter width over 0.5 s and the
     * marker moves to x + 0.25 * width. getWidth is the unscaled width, so the marker lands at the
     * new ratio whatever the current scale.
     */
    public final void updateXpBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerStats();
        float cost = (float)data.experience * 1.0F / (float)data.experienceThreshold;
        xpLabel.setText(data.experience + " / " + data.experienceThreshold);
        xpBarFill.addAction(Actions.scaleTo(cost, 1.0F, 0.5F));
        // The marker's y is the fill's y plus one thirtieth of its height; the health bar
        // subtracts the same amount.
        xpBarMarker.addAction(Actions.moveTo(xpBarFill.getX() + xpBarFill.getWidth() * cost, xpBarFill.getY() + xpBarFill.getHeight() / 30F, 0.5F));
    }

    public final void updateHealthBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerAmmo();
        // Float division, so a statC of 0 gives Infinity or NaN. For example, 450 of 600 scales
        // the fill to 0.75 over 1 s, labels it from 450*100/600 = 75 truncated to two decimals
        // with "%", and moves the marker to x + 0.75 * width.
        float cost = (float)data.statA * 1.0F / (float)data.statC;
        String hp = GameUtils.truncateDecimals((float)(data.statA * 100) / (float)data.statC, 2) + "%";
        healthLabel.setText(hp);
        healthBarFill.addAction(Actions.scaleTo(cost, 1.0F, 1.0F));
        healthBarMarker.addAction(Actions.moveTo(healthBarFill.getX() + healthBarFill.getWidth() * cost, healthBarFill.getY() - healthBarFill.getHeight() / 30F, 1.0F));
    }

    public final void updateEnergyBar()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerScore();
        // The same ratio as the XP bar, from the getLocalPlayerScore snapshot, applied to the
        // energy bar over 0.5 s with no label.
        float energyRatio = (float)data.experience * 1.0F / (float)data.experienceThreshold;
        this.energyBar.addAction(Actions.scaleTo(energyRatio, 1.0F, 0.5F));
    }

    public final void setGuestIndex(int index)
    {
        this.guestOptionView.setSlot(index);
    }

    public final void updateStats()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        // buffTimer sets both the score text and the button state. For example, 3 gives "3 PTS"
        // and enables the labelsView buttons with buttonBinder's stats style, while 0 or less
        // disables them.
        String cs = data.buffTimer + " PTS";
        this.scoreLabel.setText(cs);
        // For example, pendingCasts 12 with vitalityPoints 4 reads "12 (+4)".
        cs = data.pendingCasts + " (+" + data.vitalityPoints + ")";
        this.killLabel.setText(cs);
        cs = data.pendingHits + " (+" + data.powerPoints + ")";
        this.assistLabel.setText(cs);
        cs = data.skillLevel + " (+" + data.spellPoints + ")";
        this.deathLabel.setText(cs);
        if (data.buffTimer > 0) {
            this.buttonBinder.applyStatsStyle();
            this.labelsView.enableButtons();
        } else {
            this.buttonBinder.refreshStats();
            this.labelsView.disableButtons();
        }

        cs = data.experience + "/" + data.experienceThreshold;
        this.xpCountLabel.setText(cs);
        cs = data.damageMin + " - " + data.damageMax;
        this.matchTimeLabel.setText(cs);
        this.statOneLabel.setText(GameUtils.truncateDecimals(data.cooldown0, 2) + "");
        cs = data.armor + "";
        this.statThreeLabel.setText(cs);
        this.statFourLabel.setText(GameUtils.truncateDecimals(data.statScale, 1) + "");
        cs = data.statA + "";
        this.statTwoLabel.setText(cs);
        cs = GameUtils.formatPercent(data.armorReduction);
        this.statFiveLabel.setText(cs);
        cs = GameUtils.formatPercent(data.skillBonus);
        this.statSixLabel.setText(cs);
        // The amount left to the threshold; for example, 300 of 1200 shows 900.
        cs = (data.experienceThreshold - data.experience) + "";
        this.statSevenLabel.setText(cs);
    }

    public final void updateCooldowns()
    {
        GameLog.getInstance().log("UI: Updating cooldowns");
        LocalPlayerViewData data = this.playerSource.getLocalPlayerData();
        // cooldown0 drives both the auto attack interval and slot0's frame duration, so they stay
        // in step.
        this.autoAttack.setInterval(data.cooldown0);
        this.slot0.setFrameDuration(data.cooldown0);
        this.slot1.setFrameDuration(data.cooldown1);
        this.slot2.setFrameDuration(data.cooldown2);
        this.slot3.setFrameDuration(data.cooldown3);
    }

    public final void setSlotCooldown(int runTime, int remainingTime, int buff)
    {
        // The profile tab is shown before the profession values are set.
        this.buttonBinder.showProfileTab();
        this.itemView.setProfession(runTime, remainingTime, buff);
    }

    public final void updateGold()
    {
        // Refreshes only the two experience labels that updateStats also writes, here from the
        // getLocalPlayerStats snapshot.
        LocalPlayerViewData data = this.playerSource.getLocalPlayerStats();
        String gold = data.experience + "/" + data.experienceThreshold;
        this.xpCountLabel.setText(gold);
        this.statSevenLabel.setText((data.experienceThreshold - data.experience) + "");
    }

    public final void updateKills()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerAmmo();
        // Refreshes only statTwoLabel, from statA of the getLocalPlayerAmmo snapshot.
        this.statTwoLabel.setText(data.statA + "");
    }

    public final void updateScore()
    {
        LocalPlayerViewData data = this.playerSource.getLocalPlayerTeam();
        this.itemView.setProgress(data.playerLevel, data.playerRank);
    }

    public final void resizeActors(int screenWidth, int screenHeight)
    {
        // Only actors built by actorFactory are resized; every other actor keeps the size it got
        // in setUp.
        this.actorFactory.resize(screenWidth, screenHeight);
    }

}
