/*
 * Handles decoded server messages for one game session: onJsonMessage and onChatData pass each
 * packet to PacketHandler together with this controller and the world model. A character is
 * matched to the local player by comparing its id with getAttackValue(), the value onEnter stores
 * as the world's playerId. onEnter has to run first, since it builds the task queue and the
 * status-handler table. showItem has to supply the HUD and map view before any screen update. The
 * busy flag behind isFinished is raised by errors and map loads and cleared only when showDefeat
 * finishes.
 */
package com.peltanex.littlewaronline.controller;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.championselect.BattleHud;
import com.peltanex.littlewaronline.ui.widgets.championselect.GameInformationManager;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.connection.PlayerRecord;
import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.connection.ShortRecord;
import com.peltanex.littlewaronline.map.render.GameScreen;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Kill;
import com.peltanex.littlewaronline.model.profession.ProfessionInfo;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.heroes.HeroInfoList;
import com.peltanex.littlewaronline.model.responses.GridCell;
import com.peltanex.littlewaronline.model.responses.GridCellList;
import com.peltanex.littlewaronline.model.responses.Leaderboard;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;
import com.peltanex.littlewaronline.util.MapSetInfoLoader;
import com.peltanex.littlewaronline.util.PacketHandler;
import com.peltanex.littlewaronline.util.StepTracker;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes server events to the world model and the HUD. Changes to the local player are wrapped in
 * Callback tasks and queued on taskQueue between onStart() and onPause(). Direct screen updates run at
 * once.
 */
public abstract class BaseController extends UnitState implements CombatView {

    /**
     * Null until showItem supplies it; showMessage is the only method here that checks for null
     * before using it.
     */
    protected BattleHud screen;
    /**
     * Created in onEnter, which must run before any queue method here is called.
     */
    protected UiHelper taskQueue;

    /**
     * Raw map from a boxed status id to its ActionHandler, filled in onEnter; ids 5 and 14 both
     * get a SpeedHandler.
     */
    private HashMap statusHandlers;
    /**
     * Set by showItem; showTimer reloads it and showEntityText uses its entity manager.
     */
    private GameScreen gameView;
    /**
     * Starts true, is set true by showMessage and showTimer, and is cleared only at the end of
     * showDefeat.
     */
    private boolean busy = true;

    /**
     * The world always gets the record first. The popup for slotA and the XP, name, level, health
     * and cooldown refresh happen only when the record's kind id is the local player's id.
     */
    void onPlayerAdded(QuadRecord record) {
        model.onInputEvent(record);
        if (record.kind == getAttackValue()) {
            GameLog.getInstance().log("IS LOCAL PLAYER BROOOO!");
            StepTracker.showLevel20Popup(record.slotA);

            screen.updateXpBar();
            screen.updateName();
            screen.updateLevel();
            screen.updateHealthBar();
            screen.updateCooldowns();
        }
    }

    /**
     * Called by the per-character handlers here and by ProcessPlayerAddTask when the affected id
     * is the local player's.
     */
    final void refreshPlayerUi() {
        screen.updateHealthBar();
        screen.updateKills();
    }

    private void refreshTradeUi() {
        screen.refreshStats();
        screen.updateStats();
    }

    public final void onPlayerSelected(int id) {
        screen.selectMode(id);
    }

    /**
     * For an unknown id it requests that character's info and drops this update, so the model is
     * not touched. For a known id the world applies current and max, and the HUD refreshes only
     * for the local player.
     */
    public final void updateCharacterStats(int id, int current, int max) {
        if (!model.hasCharacter(id)) {
            GameLog.getInstance().log("Unrecognized character: " + id + ", hp: " + current);
            requestCharacterInfo(id);
            return;
        }
        model.applyDamageWithText(id, current, max);
        if (id == getAttackValue()) {
            refreshPlayerUi();
        }
    }

    /**
     * Status 9, for example, goes to the PoisonHandler with duration and value. Ids 3 and 4 have
     * no entry, so they only log a warning, as does any other unmapped id.
     */
    public final void applyStatusEffect(int playerId, int statusId, int duration, int value) {
        if (model.hasCharacter(playerId) == false) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }

        if (statusHandlers.containsKey(statusId)) {
            ActionHandler handler = (ActionHandler) statusHandlers.get(statusId);
            handler.onEffectApplied(playerId, duration, value);
        }
        else {
            GameLog.getInstance().write(LogLevel.WARNING, "Unknown status: " + statusId);
        }
    }

    /**
     * Error path: the view's connections are dropped and busy is raised before the HUD, if
     * attached, shows the message. onJsonMessage passes 4 for opcode 10 and 0 for opcodes 5, 6 and
     * 9.
     */
    @Override
    public final void showMessage(int i, String s) {
        GameLog.getInstance().write(LogLevel.CRITICAL, "CtrlRcv Base:on Error:" + s);
        view.disconnectAll();
        busy = true;
        if (screen != null) {
            screen.handleMessage(i, s);
        }
    }

    public final void setPlayerFlag(int i, boolean flag) {
        PlayerLocal local = model.getLocalPlayer();
        if (local == null) {
            return;
        }
        local.setSpellEnabled(i, flag);
        screen.setSlotEnabled(i, flag);
    }

    /**
     * Unlike addGold and spendGold, which only set the HUD display, this path writes the amount
     * into the local inventory through GoldUpdateTask.
     */
    public final void processGoldUpdate(long l) {
        onStart();
        taskQueue.addPending(new GoldUpdateTask(this, l));
        onPause();
    }

    /**
     * Opcodes 5, 6, 9 and 10 end the session: all views close and both music players stop before
     * the 'data' string is shown as the error. Every other opcode goes to PacketHandler.
     */
    protected final void onJsonMessage(JsonValue jsonValue) {
        String s = jsonValue.getString("opcode");
        if (s.equals("5") || s.equals("6") || s.equals("9") || s.equals("10")) {
            String s1 = jsonValue.getString("data");

            view.closeAll();
            MusicManagerGame.getInstance().stopMusic();
            MusicManagerAmbient.getInstance().stopMusic();
            if (s.equals("10")) {
                showMessage(4, s1);
            }
            else {
                showMessage(0, s1);
            }
        }
        else {
            PacketHandler.handleMessage(this, jsonValue, model);
        }
    }

    public final void queueCharacterJoin(ExtendedRecord extendedRecord) {
        onStart();
        taskQueue.addPending(new ProcessCharacterJoinTask(this, extendedRecord));
        onPause();
    }

    public final void queueCharacterLeave(ShortRecord shortRecord) {
        onStart();
        taskQueue.addPending(new ProcessCharacterLeaveTask(this, shortRecord));
        onPause();
    }

    /**
     * ProcessPlayerAddTask decides, when it runs, whether a revive resets the world before
     * onPlayerAdded is called.
     */
    public final void queuePlayerAdd(QuadRecord quadRecord) {
        onStart();
        taskQueue.addPending(new ProcessPlayerAddTask(this, quadRecord));
        onPause();
    }

    public final void updateScreenPlayer(PlayerRecord playerRecord) {
        screen.updatePlayerRecord(playerRecord);
    }

    /**
     * Must run before any HUD or map update, since screen and gameView start null.
     */
    @Override
    public final void showItem(GameScreen screen2, BattleHud hud) {
        gameView = screen2;
        screen = hud;
    }

    public final void showKill(Kill kill, Kill kill1) {
        screen.showKillPair(kill, kill1);
    }

    public final void queueProfessionLevel(ProfessionInfo professionInfo) {
        onStart();
        taskQueue.addPending(new ProfessionLevelTask(this, professionInfo));
        onPause();
    }

    public final void showItemInfo(HeroInfoList heroInfoList) {
        screen.updateOnlines(heroInfoList);
    }

    public final void updateLeaderboard(Leaderboard leaderboard) {
        screen.setLeaderboard(leaderboard);
    }

    /**
     * Each cell's column is flipped against GameWorld.nextSpawnId before it indexes the first
     * dimension. With nextSpawnId 50, column 0 maps to tiles[49] and column 49 to tiles[0]; the
     * row indexes the second dimension as it is.
     */
    public final void markArenaCells(GridCellList gridCellList) {
        GameInformationManager.getInstance().showMessage(Translations.getInstance().getText(TextKey.StartArena));
        GameWorld gameWorld = model;
        for (GridCell gridCell : (ArrayList<GridCell>) gridCellList.getCells()) {
            gameWorld.tiles[(GameWorld.nextSpawnId - 1) - gridCell.column][gridCell.row].inArena = true;
        }
    }

    public final void showChatMessage(String s, int i) {
        screen.setModeCount(s, i);
    }

    /**
     * The HUD takes the two strings in the opposite order, s1 first. The other chat receivers
     * below do the same, each playing the chat sound once per message.
     */
    public final void receiveChat(String s, String s1) {
        screen.addChatMessage(s1, s);
        SoundManagerGame.getInstance().playSoundChat();
    }

    public final void queueEquip(List list) {
        onStart();
        taskQueue.addPending(new ListSendTask(this, list));
        onPause();
    }

    public final void setTradeEnabled(boolean flag) {
        screen.setKillsVisible(flag);
    }

    /**
     * The arguments swap places: flag1 becomes the task's playSuccess and flag becomes
     * enchantSucceeded. So no sound plays when flag1 is false, whatever flag holds.
     */
    public final void queueEnchant(boolean flag, boolean flag1) {
        onStart();
        taskQueue.addPending(new EnchantTask(this, flag1, flag));
        onPause();
    }

    protected final void onChatData(char[] ac) {
        PacketHandler.handleBinaryPacket(this, ac, model);
    }

    @Override
    public final void log(String... ascii) {
        screen.setChatLines(ascii);
        SoundManagerGame.getInstance().playSoundChat();
    }

    /**
     * After binding through UnitState.bind, the local player's id is stored on the world and a
     * fresh queue and status table are built. A second call replaces the queue that held earlier
     * pending tasks.
     */
    @Override
    public void onEnter(GameWorld gameWorld, Connector connector) {
        super.bind(gameWorld, connector);
        int j = getAttackValue();
        GameLog.getInstance().log((new StringBuilder()).append("Setting local player:").append(j).toString());
        gameWorld.playerId = j;
        taskQueue = new UiHelper();
        statusHandlers = new HashMap();
        // Only TurnHandler also receives this controller; every other handler gets just the world.
        statusHandlers.put(0, new StunHandler(gameWorld));
        statusHandlers.put(1, new BerserkerHandler(gameWorld));
        statusHandlers.put(2, new ArmorHandler(gameWorld));
        statusHandlers.put(5, new SpeedHandler(gameWorld));
        statusHandlers.put(6, new ThornsHandler(gameWorld));
        statusHandlers.put(7, new RageHandler(gameWorld));
        statusHandlers.put(8, new TurnHandler(gameWorld, this));
        statusHandlers.put(9, new PoisonHandler(gameWorld));
        statusHandlers.put(10, new ShieldHandler(gameWorld));
        statusHandlers.put(11, new SilenceHandler(gameWorld));
        statusHandlers.put(12, new HealingHandler(gameWorld));
        statusHandlers.put(13, new EmptyActionHandler(gameWorld));
        statusHandlers.put(14, new SpeedHandler(gameWorld));
    }

    /**
     * busy is raised first and stays raised until showDefeat. The map reloads with
     * getEffectiveValue() only after the new turn is stored on the world.
     */
    @Override
    public final void showTimer(int i) {
        busy = true;
        model.setTurn(i);
        gameView.reloadMap(getEffectiveValue());
        gameView.resetGameState();
    }

    /**
     * showDefeat calls this before it clears the task queue.
     */
    protected abstract void onTeleportStart();

    public final void queueLevelUp(int playerId, int value) {
        onStart();
        taskQueue.addPending(new LevelUpTask(this, playerId, value));
        onPause();
    }

    /**
     * Uses the same unknown-id rule as updateCharacterStats. For the local player only the energy
     * bar refreshes, not the health bar.
     */
    public final void applyCharacterDamage(int playerId, int damage, int delay) {
        if (!model.hasCharacter(playerId)) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }

        model.absorbDamage(playerId, damage, delay);
        if (playerId  == getAttackValue()) {
            screen.updateEnergyBar();
        }
    }

    public final void queuePlayerAction(int i, int j, int k, int l) {
        onStart();
        taskQueue.addPending(new ApplyPlayerActionTask(this, i, j, k, l));
        onPause();
    }

    public final void showEntityText(int playerId, String message) {
        // A purchase's coins: the coin counter shows the new total before the store consumes the
        // product.
        screen.setGuestIndex(playerId);
        gameView.entityManager.selectCurrency(message);
    }

    /**
     * Sets the HUD display straight to l, with no queue and no inventory change; spendGold does
     * the same.
     */
    public final void addGold(long l) {
        SoundManagerGame.getInstance().playSoundGold();
        screen.setGold(l);
    }

    public final void receivePartyChat(String s, String s1) {
        screen.updateChat(s1, s);
        SoundManagerGame.getInstance().playSoundChat();
    }

    public final void queueEquipItems(List list) {
        onStart();
        taskQueue.addPending(new EquipItemsTask(this, list));
        onPause();
    }

    public final void queueCraft(boolean flag) {
        onStart();
        taskQueue.addPending(new CraftTask(this, flag));
        onPause();
    }

    /**
     * Each string goes to the chat in array order, but the chat sound plays once for the whole
     * batch, even when the array is empty.
     */
    @Override
    public final void showLog(String... as) {

        String as1[] = as;
        int i = as1.length;
        for (int j = 0; j < i; j++) {
            String s = as1[j];
            screen.setChatText(s);
        }

        SoundManagerGame.getInstance().playSoundChat();
    }

    /**
     * The handlers that check hasCharacter call this for an id the world doesn't know; it only
     * logs and notifies the model's listener.
     */
    public final void requestCharacterInfo(int playerId) {
        GameLog.getInstance().log((new StringBuilder()).append("Asking whois with id: ").append(playerId).toString());
        model.notifyListener(playerId);
    }

    public final void applyEffect(int playerId, int effectId) {
        if (!model.hasCharacter(playerId)) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }

        model.applyEffect(playerId, effectId);
        if (playerId == getAttackValue()) {
            refreshPlayerUi();
        }
    }

    public final void setHeading(int playerId, int targetId, int heading) {
        if (!model.hasCharacter(playerId)) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }

        model.setCharacterHeading(playerId, targetId, heading);
        if (playerId == getAttackValue()) {
            refreshPlayerUi();
        }
    }

    public final void spendGold(long l) {
        SoundManagerGame.getInstance().playSoundGold();
        screen.setGold(l);
    }

    public final void receiveServerChat(String s, String s1) {
        screen.replaceChat(s1, s);
        SoundManagerGame.getInstance().playSoundChat();
    }

    public final void addExperience(int expIn) {
        if (model.getLocalPlayer() != null) {
            model.addExperience(expIn);
            screen.updateXpBar();
            screen.updateGold();
        }
        else {
            GameLog.getInstance().log("Player Local Null cant process message");
        }
    }

    /**
     * Unlike the other handlers, an unknown id doesn't return early. The model is skipped, but if
     * the id is the local player's, the level, XP and cooldown widgets still refresh.
     */
    public final void updatePlayerLevel(int playerId, int level) {
        if (model.hasCharacter(playerId) == false) {
            GameLog.getInstance().log("Unknown player level up");
            requestCharacterInfo(playerId);
        }
        else {
            model.setStatValue(playerId, level);
        }
        if (playerId == getAttackValue()) {
            screen.updateLevel();
            screen.updateXpBar();
            screen.updateCooldowns();
        }
    }

    public final void receiveSystemChat(String s, String s1) {
        screen.setChatPair(s1, s);
        SoundManagerGame.getInstance().playSoundChat();
    }

    public final void refreshHud() {
        screen.toggleActionPanel();
    }

    public final void queueSelectSkill(int i) {
        onStart();
        taskQueue.addPending(new SelectSkillTask(this, i));
        onPause();
    }

    /**
     * Mirrors applyStatusEffect, calling onEffectRemoved on the same handler table.
     */
    public final void removeStatusEffect(int playerId, int statusId) {
        if (model.hasCharacter(playerId) == false) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }

        if (statusHandlers.containsKey(statusId)) {
            ActionHandler handler = (ActionHandler) statusHandlers.get(statusId);
            handler.onEffectRemoved(playerId);
        }
        else {
            GameLog.getInstance().write(LogLevel.WARNING, "Unknown status: " + statusId);
        }
    }

    public final void receiveWhisperChat(String s, String s1) {
        screen.addChatLine(s1, s);
        SoundManagerGame.getInstance().playSoundChat();
    }

    public final void queueSetLevel(int level) {
        onStart();
        taskQueue.addPending(new SetPlayerLevelTask(this, level));
        onPause();
    }

    public final void setStunned(int playerId, int timeout) {
        model.setCharacterStunned(playerId, timeout);
    }

    /**
     * Drops all pending tasks. An exception from disposeAll is printed and swallowed, so onPause()
     * still runs.
     */
    @Override
    public final void showVictory() {
        onStart();
        try {
            taskQueue.disposeAll();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        onPause();
    }

    public final void startTrade(int playerId) {
        GameLog.getInstance().log((new StringBuilder()).append("Player ID for trade:").append(playerId).toString());
        screen.showActionPanel();
    }

    public final void touchCharacter(int playerId, int heading) {
        model.touchCharacter(playerId, heading);
        GameLog.getInstance().log((new StringBuilder()).append("Skin: ").append(playerId).toString());
    }

    /**
     * The order matters: the subclass teleport runs, then showVictory empties the queue. Next the
     * flag shows only if the world's turn value is an arena map. Only after that is busy cleared,
     * so isFinished returns false.
     */
    @Override
    public final void showDefeat() {
        onTeleportStart();
        GameLog.getInstance().log("Teleport Done");
        showVictory();
        screen.setFlagVisible(MapSetInfoLoader.isArenaMap(model.getTurn()));
        busy = false;
    }

    public final void confirmTrade(int playerId) {
        GameLog.getInstance().log((new StringBuilder()).append("Trade confirmation with id: ").append(playerId).toString());

        // Confirms when the id matches the local player's, otherwise cancels the request
        PlayerLocal local = model.getLocalPlayer();
        if (local != null) {
            // The comparison uses the local player's team field. If no local player exists,
            // nothing happens.
            if (local.team == playerId) {
                screen.markTradeReady();
            }
            else {
                screen.toggleActionPanel();
            }
        }
    }

    public final void refreshEffect(int playerId, int effectId) {
        if (model.hasCharacter(playerId) == false) {
            GameLog.getInstance().log("Unknown character");
            requestCharacterInfo(playerId);
            return;
        }
        model.applyEffect(playerId, effectId);
        if (playerId == getAttackValue()) {
            refreshPlayerUi();
        }
    }

    /**
     * JSON 16: the daily reward's day (0 to 6) that the player may claim; the reward panel opens
     * on it.
     */
    public final void updatePlayerName(int day) {
        screen.setUpgrades(day);
    }

    /**
     * For the local player only the energy bar refreshes.
     */
    public final void applyModifier(int playerId, int modifier) {
        model.applyModifier(playerId, modifier);
        if (playerId == getAttackValue()) {
            screen.updateEnergyBar();
        }
    }

    /**
     * True from construction, after an error or a map load, until showDefeat completes.
     */
    @Override
    public final boolean isFinished() {
        return busy;
    }

    public final void queueSkillReset() {
        onStart();
        taskQueue.addPending(new ResetSkillsTask(this));
        onPause();
    }

    public final void showLevelInfo(int playerId) {
        screen.setKillIndex(playerId);
    }

    /**
     * An NPC's question (JSON 14): the dialog popup shows dialogId's text and, on yes, sends
     * windowId back.
     */
    public final void processShopConfirmation(int windowId, int dialogId) {
        GameLog.getInstance().log("processing processPopUpConfirmationShop");
        screen.resizeActors(windowId, dialogId);
    }

    /**
     * The queued RefreshInventoryTask clears the inventory's trade contents. The skill reset goes
     * through queueSkillReset and ResetSkillsTask instead.
     */
    public final void queueResetSkills() {
        onStart();
        taskQueue.addPending(new RefreshInventoryTask(this));
        onPause();
    }

    public final void updateHealthFor(int playerId) {
        screen.setKillTarget(playerId);
    }

    public final void processValueUpdate(int id, int value) {
        screen.setKillPair(id, value);
    }

    /**
     * Differs from completeTrade only in calling endRound instead of endRoundNow, in the message
     * shown and in not logging.
     */
    public final void cancelTrade() {
        model.endRound();
        screen.hideActionPanel();
        refreshTradeUi();
        GameInformationManager.getInstance().showMessage("Trade Cancelled");
    }

    public final void refreshSlot(int slot) {
        screen.setEnergy(slot);
    }

    /**
     * Binary 50: the gold that the local player puts in the trade, as the server holds it.
     */
    public final void showMyTradeGold(int gold) {
        screen.setXp(gold);
    }

    /**
     * JSON 46, after each turn of the bank's tabs: the count of tabs the player has opened. The
     * arrows turn again, and a tab past that count shows its lock.
     */
    public final void showBankTabs(int tabs) {
        screen.hideItemPanel();
        screen.openPanelThree(tabs);
    }

    /**
     * The loops use each row's own length, and a tile is switched only when
     * GameUtils.isOutOfBounds reports it for the origin and the world's two counters. Nothing here
     * switches a tile back to its normal renderer.
     */
    public final void applyPoisonStorm(int startX, int startY) {
        SoundManagerGame.getInstance().playPoisonStorm();

        GameWorld model = this.model;

        for (int i = 0; i < model.tiles.length; i++) {
            for (int j = 0; j < model.tiles[i].length; j++) {
                // Tiles outside the area around the storm's origin get poisoned
                if (GameUtils.isOutOfBounds(startX, startY, i, j, GameWorld.nextCharacterId, GameWorld.nextSpawnId)) {
                    model.tiles[i][j].useTintedRenderer();
                }
            }
        }
    }

    public final void completeTrade() {
        GameLog.getInstance().log("Trade successful");
        model.endRoundNow();
        screen.hideActionPanel();
        refreshTradeUi();
        GameInformationManager.getInstance().showMessage("Trade Sucessful!");
    }

    /**
     * Needs a local player. It readies spell slot 1 in the model and resets HUD slot 1 to match.
     */
    public final void applyLevelUp() {
        model.getLocalPlayer().readySpell(1);
        screen.resetSlot(1);
    }

    public final void markTradeOffered() {
        screen.markTradeOffered();
    }

    public final void showSkillWindow() {
        screen.refreshKills();
    }
}
