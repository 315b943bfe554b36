/*
 * Turns libGDX input events and UI calls into calls on a GameClientHandler, a PurchaseController
 * and the chat command parser. Key presses and releases are stored in a map from key codes to
 * Boolean values. After each change, the held direction keys are folded into one slot code from 0
 * to 8, which reaches the model through setKills only when it changes. Chat text goes through
 * CommandParser with a PlayerContext carrying the channel name, and most other public methods
 * forward their arguments to one model method. touchDown unprojects through the camera, which only
 * setCamera sets, so setCamera must run before the first touch.
 */
package com.peltanex.littlewaronline.controller;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.peltanex.littlewaronline.command.CommandException;
import com.peltanex.littlewaronline.command.CommandParser;
import com.peltanex.littlewaronline.command.PlayerContext;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.payment.PaymentMethod;
import com.peltanex.littlewaronline.model.payment.PurchaseController;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.HashMap;
import java.util.List;

public final class InputHandler implements InputProcessor {

	private final GameClientHandler model;
    private final CombatView packetSink;
    private final PurchaseController shop;

	private OrthographicCamera camera;

	/**
	 * Seeded in the constructor; updateActiveSlot unboxes the entries for 19, 20, 21 and 22
	 * directly, so those four must stay present or it throws NullPointerException.
	 */
	private HashMap keyStates;
	/**
	 * Last slot code passed to the model; it starts at 0, which updateActiveSlot also yields when
	 * no direction matches.
	 */
	private int activeSlot;

	/**
	 * Builds a context from the channel and the three collaborators, parses and executes the text,
	 * and drops the result text. A CommandException is swallowed, so an invalid command sends
	 * nothing and reports nothing to the caller.
	 */
	private void sendChannelMessage(String text, String channel) {
		try {
			PlayerContext context = new PlayerContext(channel, this.model,
					this.packetSink, this.shop);
			new CommandParser(text).execute(context).getText();
		} catch (CommandException e) {
			// Invalid command or paramaters, ignore
		}
	}

	public InputHandler(GameClientHandler model, CombatView packetSink,
			PurchaseController mediator) {
		this.model = model;
		this.packetSink = packetSink;
		this.shop = mediator;
		this.camera = camera;

		// Codes outside this seeded set get an entry the first time pressKey or releaseKey sees
		// them.
		this.keyStates = new HashMap();
		this.keyStates.put(21, Boolean.valueOf(false));
		this.keyStates.put(22, Boolean.valueOf(false));
		this.keyStates.put(19, Boolean.valueOf(false));
		this.keyStates.put(20, Boolean.valueOf(false));
		this.keyStates.put(41, Boolean.valueOf(false));
		this.keyStates.put(40, Boolean.valueOf(false));

		this.keyStates.put(251, Boolean.valueOf(false));
		this.keyStates.put(252, Boolean.valueOf(false));

		this.activeSlot = 0;
	}

	// Derives the movement direction from the pressed arrow keys
	private void updateActiveSlot() {
		// While packetSink reports finished, the slot stays as it was. pressKey and releaseKey
		// have already recorded the key, so the next event afterwards recomputes from all held
		// keys.
		if (this.packetSink.isFinished()) {
			GameLog.getInstance().log("Ignore user inputs while teleporting");
			return;
		}
		// Each branch needs an exact combination of the four keys: 21 alone gives 7, 21 with 19
		// gives 8, 21 with 20 gives 6, 22 alone gives 3, 22 with 19 gives 2, 22 with 20 gives 4,
		// 19 alone gives 1 and 20 alone gives 5. Any other mix, such as 21 with 22, 19 with 20 or
		// three keys, falls to 0.
		if ((((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(7);
		} else if ((((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(8);
		} else if ((((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(6);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(3);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(2);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(4);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(3);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(2);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(4);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(1);
		} else if ((!((Boolean) this.keyStates.get(Integer.valueOf(21)))
				.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(22)))
						.booleanValue())
				&& (!((Boolean) this.keyStates.get(Integer.valueOf(19)))
						.booleanValue())
				&& (((Boolean) this.keyStates.get(Integer.valueOf(20)))
						.booleanValue())) {
			setSlot(5);
		} else {
			setSlot(0);
		}
	}

	/**
	 * Skips repeats, so the model sees setKills only when the code actually changes; a key event
	 * that leaves the code unchanged produces no call.
	 */
	public final void setSlot(int slot) {
		if (this.activeSlot == slot) {
			return;
		}
		this.activeSlot = slot;
		this.model.setKills(this.activeSlot);
	}

	/**
	 * From here on, most methods forward their arguments unchanged to one GameClientHandler
	 * method. The pairing follows the code, not the names: for example, sendPause calls
	 * showDeathScreen and sendSave calls closeStats.
	 */
	public final void sendPause() {
		this.model.showDeathScreen();
	}

	public final void sendLoad() {
		this.model.closeInventory();
	}

	public final void sendSave() {
		this.model.closeStats();
	}

	public final void sendQuit() {
		this.model.saveProgress();
	}

	public final void sendHome() {
		this.model.closeShop();
	}

	public final void sendEscape() {
		this.model.openStats();
	}

	public final void sendSkip() {
		this.model.openInventory();
	}

	public final void sendFinish() {
		this.model.openShop();
	}

	public final void pressKey(int keyCode) {
		// Only the put has an effect: it marks the code as held, and the result of the surrounding
		// get is discarded. The slot is recomputed after every press, even for keys outside the
		// four direction codes.
		this.keyStates.get(this.keyStates.put(Integer.valueOf(keyCode), Boolean.valueOf(true)));
		updateActiveSlot();
	}

	public final void releaseKey(int keyCode) {
		// Works like pressKey, with the key marked released.
		this.keyStates.get(this.keyStates.put(Integer.valueOf(keyCode), Boolean.valueOf(false)));
		updateActiveSlot();
	}

	public final void sendDefend() {
		this.model.pauseGame();
	}

	public final void sendRestKey() {
		this.model.resumeGame();
	}

	/**
	 * The trade and server names equal the ones AbstractPacketSender.showMessage matches;
	 * "say-channel" matches neither there.
	 */
	public final void sendTradeMessage(String text) {
		sendChannelMessage(text, "trade-channel");
	}

	public final void sendSayMessage(String text) {
		sendChannelMessage(text, "say-channel");
	}

	public final void sendServerMessage(String text) {
		sendChannelMessage(text, "server-channel");
	}

	public final void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public final void sendHold() {
		this.model.onReconnect();
	}

	public final void sendEndTurnKey() {
		this.model.onDisconnect();
	}

	public final void sendOpenInventory() {
		this.model.openMenu();
	}

	public final void sendOpenMap() {
		this.model.closeMenu();
	}

	public final void sendOpenMenu() {
		this.model.refreshHud();
	}

	public final void sendCloseMenu() {
		this.model.showVictoryScreen();
	}

	public final void sendIntPair(int x, int y) {
		this.model.setTilePosition(x, y);
	}

	public final void sendIntAction(int setId) {
		this.model.setPower(setId);
	}

	public final void sendByteCommand(byte issueId) {
		this.model.setFlag(issueId);
	}

	public final void sendPairCommand(byte plotId, byte colorId) {
		this.model.setPair(plotId, colorId);
	}

	public final void sendTripleCommand(byte shapeId, byte tileId, byte healthIncrement) {
		this.model.setColor(shapeId, tileId, healthIncrement);
	}

	public final void sendByteIntCommand(byte slotId, int leagueId) {
		this.model.setSlotItem(slotId, leagueId);
	}

	public final void sendPairSwitch(byte slotId, byte powerIncrement) {
		this.model.setBounds(slotId, powerIncrement);
	}

	public final void sendTripleSwitch(byte excludeId, byte value, byte state) {
		this.model.setRgb(excludeId, value, state);
	}

	public final void sendByteFlag(byte skillId) {
		this.model.setRank(skillId);
	}

	public final void sendPairFlag(byte attrId, byte revocationCount) {
		this.model.setRange(attrId, revocationCount);
	}

	public final void sendTripleFlag(byte attrId, byte boostId, byte hand) {
		this.model.setTeamColor(attrId, boostId, hand);
	}

	public final void sendSwitch(byte seasonId) {
		this.model.setMode(seasonId);
	}

	public final void sendEByte(byte sceneId) {
		this.model.setLevel(sceneId);
	}

	public final void sendEPair(byte traitId, byte taskCount) {
		this.model.setArmor(traitId, taskCount);
	}

	public final void sendFPair(byte challengeId, byte encounterCount) {
		this.model.setCooldown(challengeId, encounterCount);
	}

	public final void sendFInt(int gold) {
		this.model.setScore(gold);
	}

	public final void sendGPair(byte actId, byte slotId) {
		this.model.setDamage(actId, slotId);
	}

	public final void sendDefendByte(byte specialId) {
		this.model.setStage(specialId);
	}

	public final void sendDefendPair(byte traitId, byte valueCount) {
		this.model.setSpeed(traitId, valueCount);
	}

	/**
	 * Answers by asking the model whether it holds the given id as an item; nothing is queued.
	 */
	public final boolean isActionPending(int statId) {
		return this.model.hasItem(statId);
	}

	/**
	 * Logs the method's id before delegating, so a null argument fails at the log line before
	 * reaching the shop.
	 */
	public final void sendPurchase(PaymentMethod pchs) {
		GameLog.getInstance().log("Sending Purchase Offer of pchs: " + pchs.getId());
		this.shop.requestPurchase(pchs);
	}

	/**
	 * Returns the shop's list as it comes, with no copy made here.
	 */
	public final List getPurchaseOffers() {
		return this.shop.getMethods();
	}

	/**
	 * Returning false reports the event as unhandled, so in a libGDX InputMultiplexer later
	 * processors still receive it; every handler in this class returns false.
	 */
	@Override
	public final boolean keyDown(int keycode) {
		pressKey(keycode);
		return false;
	}

	/**
	 * Typed characters, mouse moves, scrolling, drags and touch-up events are ignored.
	 */
	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		releaseKey(keycode);
		return false;
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Converts the screen point to world coordinates only for the log, then pauses the game
	 * through sendDefend, whatever was touched.
	 */
	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		GameLog.getInstance().log("touuched down screen:" + x + "," + y);
		// unproject writes the result into the new vector and returns it; the camera must already
		// be set through setCamera.
		Vector3 gameCoord = this.camera.unproject(new Vector3(x, y, 0.0F));
		GameLog.getInstance().log("touuched down game:" + gameCoord);
		sendDefend();
		return false;
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
}
