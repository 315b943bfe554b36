/*
 * Holds the client-side state of one loaded map: the tile grid, characters keyed by team id and
 * mirrored in a list, active spells, floating texts and dropped items. Records arriving through
 * onExtendedRecord, onMoveEvent and onInputEvent are forwarded to three listener objects built in
 * the constructor. Most other public methods look up a character by id, call one CharacterBase
 * method and often queue a floating text. update advances characters and re-places them on tiles,
 * removes those queued as far away, advances and prunes spells, and moves spawned effects relative
 * to the local player. loadMap must run before update or any placement, because tiles is only
 * assigned there.
 */
package com.peltanex.littlewaronline.model;

import box2dLight.RayHandler;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.connection.RecordBase;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.effects.Attachable;
import com.peltanex.littlewaronline.model.effects.CritText;
import com.peltanex.littlewaronline.model.effects.DamageText;
import com.peltanex.littlewaronline.model.effects.HealText;
import com.peltanex.littlewaronline.model.effects.NameTag;
import com.peltanex.littlewaronline.model.effects.Spawnable;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.item.ItemSpec;
import com.peltanex.littlewaronline.model.spells.BaseSpell;
import com.peltanex.littlewaronline.model.spells.SpellData;
import com.peltanex.littlewaronline.model.spells.SpellFactory;
import com.peltanex.littlewaronline.model.weather.WeatherManager;
import com.peltanex.littlewaronline.sonourus.SoundManagerGame;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewaronline.sonourus.music.MusicManagerGame;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.MapSetInfoLoader;
import com.peltanex.littlewaronline.util.ObjectCallback;
import com.peltanex.littlewaronline.util.translation.DroppedItemManager;
import com.peltanex.littlewaronline.map.render.InteractionHandler;
import com.peltanex.littlewaronline.map.render.TradeHandler;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GameWorld implements ObjectCallback {

	public static int nextSpawnId;
	public static int nextCharacterId;

	/**
	 * The light handler, passed on to the particle cache, to map attachables and to SpellFactory
	 * when spells are built.
	 */
	RayHandler game;
	private ParticleEffectCache weatherSystem;
	WeatherManager weatherMusic;
	/**
	 * Team id to CharacterBase; the lookup source for nearly every per-id method, and
	 * getLocalPlayer reads the entry under playerId.
	 */
	HashMap characters;
	/**
	 * Receives the same spells as spellList; this one is iterated and pruned in update, while
	 * spellList is what getActiveSpells hands out, and disposed spells are removed from both.
	 */
	private ArrayList activeSpells;
	ArrayList spawnedEffects;
	/**
	 * Team ids queued by placeCharacterOnTile while update walks characters.values(); they are
	 * removed only after that loop, since removing map entries during the iteration would throw
	 * ConcurrentModificationException.
	 */
	private ArrayList pendingCharacters;
	ArrayList characterList;
	private ArrayList spellList;
	/**
	 * Floating texts queued by the apply methods and exposed through getEffectTexts; nothing in
	 * this class removes them.
	 */
	ArrayList effectTexts;
	
	public Zone[][] tiles;
	int mapId;
	ObjectCallback moveListener;
	ObjectCallback inputListener;
	InteractionHandler characterEvents;
	TradeHandler turnListener;
	public int playerId;
	CommandQueue callback;
	private DroppedItemManager spellBook;
	private ArrayList spawnPoints;
	/**
	 * Scratch reference for the spell loop in update; it keeps no meaning between calls.
	 */
	private BaseSpell currentSpell;
	/**
	 * tile and target are scratch fields overwritten on every placeCharacterOnTile call: the
	 * character's previous tile and the tile under its current position.
	 */
	private Zone tile;
	private Zone target;
	private ObjectCallback touchHandler;
	private ObjectCallback characterSpawner;
	private ObjectCallback spellHandler;
	ObjectCallback defaultListener;
	private int turn;

	public GameWorld(final RayHandler game) {
		this.game = game;
		this.weatherSystem = new ParticleEffectCache(game);
		this.weatherMusic = new WeatherManager();
		this.characters = new HashMap();
		this.activeSpells = new ArrayList();
		this.spawnedEffects = new ArrayList();
		this.pendingCharacters = new ArrayList();
		this.characterList = new ArrayList();
		this.spellList = new ArrayList();
		this.effectTexts = new ArrayList();
		// Passed to the factory with every created player, so that accept() can later re-evaluate
		// all team relations against a PlayerLocal.
		this.defaultListener = this;
		this.characterSpawner = new CharacterSpawner(this, this);
		this.touchHandler = new CharacterCreateListener(this);
		this.spellHandler = new PetCreateListener(this);
	}

	/**
	 * Returns the visible tiles on the square border at distance ringSize from the center,
	 * skipping those outside the map before indexing. For example, ringSize 1 gives up to 8 tiles
	 * and ringSize 2 up to 16, while ringSize 0 gives only the center, because dx == ringSize
	 * already holds there.
	 */
	private ArrayList findTilesInRing(final Zone centerTile, final int ringSize) {
		final ArrayList ring = new ArrayList();
		final int min = -ringSize;
		for (int dx = min; dx <= ringSize; dx++) {
			for (int dy = min; dy <= ringSize; dy++) {
				// Only the border of the square around the center tile counts.
				if ((dx == ringSize || dy == ringSize || dx == min || dy == min)
						&& GameUtils.isInsideMap(centerTile.column + dx, centerTile.row + dy)
						&& tiles[centerTile.column + dx][centerTile.row + dy].visible) {
					ring.add(tiles[centerTile.column + dx][centerTile.row + dy]);
				}
			}
		}
		return ring;
	}

	/** Moves a character to its current tile and queues it for removal when far from the local player or finished.*/
	void placeCharacterOnTile(final CharacterBase unit) {
		tile = unit.getMap();
		target = GameUtils.tileAt(tiles, unit.position.getX(), unit.position.getY());
		// First placement: the character is attached and the method returns early, so a newly
		// placed character is never queued for removal on that call.
		if (tile == null) {
			unit.setMap(target);
			target.addCharacter(unit);
			return;
		} else if (tile != target) {
			// On a tile change the character is added to the new tile before it is removed from
			// the old one.
			unit.setMap(target);
			target.addCharacter(unit);
			tile.removeCharacter(unit);
		}

		// The local player is never queued. The local tile comes from spellPoints and fame, which
		// setLocalPosition sets as tile coordinates. A character is queued once per call, either
		// when it is far away or when it is finished.
		if (unit.team != playerId && getLocalPlayer() != null) {
			final Zone currentTile =
					GameUtils.tileAt(tiles, getLocalPlayer().spellPoints, getLocalPlayer().fame);
			if (GameUtils.isFarFrom(currentTile, GameUtils.zoneX(unit.getMap()), GameUtils.zoneY(unit.getMap()))) {
				pendingCharacters.add(unit.team);
			} else if (unit.finished) {
				pendingCharacters.add(unit.team);
			}
		}
	}

	private void clearQueues() {
		activeSpells.clear();
		spellList.clear();
	}

	public final void scheduleUpdates() {
		// Runs an UpdateTask on this world first after half a second and then once per second.
		Timer.schedule(new UpdateTask(this), .5f, 1f);
	}

	public final void update(final float delta) {
		// Fetched before the loops; the local player is never queued for removal, so it stays
		// valid throughout this call.
		final PlayerLocal local = getLocalPlayer();
		//Update characters and their tile placement.
		final Collection unitCollection = characters.values();
		for (final Iterator it = unitCollection.iterator(); it.hasNext(); ) {
			final CharacterBase character = (CharacterBase) it.next();
			character.update(delta, tiles);
			placeCharacterOnTile(character);
		}

		for (final Iterator it = pendingCharacters.iterator(); it.hasNext(); ) {
			final Integer cache = (Integer) it.next();
			// A duplicate or unknown id here only leads to a logged return in removeCharacter.
			removeCharacter(cache);
		}

		pendingCharacters.clear();

		//Update spells, trigger those outside visible tiles and drop finished ones.
		for (final Iterator it = activeSpells.iterator(); it.hasNext(); ) {
			currentSpell = (BaseSpell) it.next();
			currentSpell.update(delta);

			// A spell is triggered when neither its own tile nor the tile one step down-left is
			// visible; for a spell at (5,7), tiles (5,7) and (4,6) are checked.
			if (!GameUtils.tileAt(tiles, currentSpell.getX(), currentSpell.getY()).visible &&
					!GameUtils.tileAt(tiles, currentSpell.getX() - 1, currentSpell.getY() - 1).visible) {
				currentSpell.onTrigger();
			}

			if (currentSpell.isDisposed()) {
				currentSpell.dispose();
				// Removal goes through the iterator because removing from activeSpells directly
				// during iteration would throw ConcurrentModificationException.
				it.remove();
				spellList.remove(currentSpell);
			}
		}

		// Spawned effects are only moved while a local player exists, using its position rather
		// than its tile.
		if (local != null) {
			final float playerX = local.position.getX();
			final float playerY = local.position.getY();
			for (final Iterator it = spawnedEffects.iterator(); it.hasNext();) {
				final Entity entity = (Entity) it.next();
				entity.setPosition(delta, playerX, playerY);
			}
		}
	}

	/**
	 * An unknown id is logged and ignored. Otherwise the unit is detached from its tile, the list
	 * and the effects, and onTurnEnd runs last.
	 */
	public final void removeCharacter(final int unit) {
		// The int id is boxed to match the Integer team keys stored by put.
		final CharacterBase castUnit = (CharacterBase) characters.remove(unit);
		if (castUnit == null) {
			GameLog.getInstance().log("Trying to remove a character who is null");
			return;
		}

		// The character must still have a map here, or this line throws NullPointerException.
		castUnit.map.removeCharacter(castUnit);
		castUnit.map = null;
		characterList.remove(castUnit);
		if (spawnedEffects.contains(castUnit)) {
			spawnedEffects.remove(castUnit);
		}

		castUnit.onTurnEnd();
	}

	/**
	 * Like most per-id methods below, there is no null check: the id must be registered, or the
	 * call throws NullPointerException.
	 */
	public final void applyEffect(final int unit, final int stat) {
		final CharacterBase castUnit = (CharacterBase) characters.get(unit);
		castUnit.getCost(stat);
	}

	public final void applyDamageWithText(final int unit, final int damage, final int spellId) {
		final CharacterBase castUnit = (CharacterBase) characters.get(unit);
		// Only the first active spell whose level equals spellId is considered; it touches the
		// target unless already finished, and the search stops there either way.
		for (final Iterator it = activeSpells.iterator(); it.hasNext();) {
			final BaseSpell spell = (BaseSpell) it.next();
			if (spell.level != spellId) {
				continue;
			}

			if (!spell.isFinished()) {
				spell.onContact(castUnit);
			}
			break;
		}

		// A positive result shows a DamageText and a negative one a CritText with its magnitude;
		// for example, -35 shows "35". Zero shows nothing.
		final int realDamage = castUnit.getCost(damage);
		if (realDamage > 0) {
			effectTexts.add(new DamageText(realDamage + "", castUnit.position.getX(), castUnit.position.getTop(), 2f, .5f));
		} else if (realDamage < 0) {
			effectTexts.add(new CritText(-realDamage + "", castUnit.position.getX(), castUnit.position.getTop(), 2f, .5f));
		}
	}

	public final void applyCharacterEffect(final MapPoint dragCircle) {
		final CharacterBase castUnit = (CharacterBase) characters.get(dragCircle.ownerId);
		castUnit.applyEvent(dragCircle);
	}

	/**
	 * The three record entry points each hand the record to a different listener built in the
	 * constructor; they are selected by the method, not by the record type.
	 */
	public final void onExtendedRecord(final ExtendedRecord result) {
		touchHandler.accept(result);
	}

	public final void onMoveEvent(final RecordBase result) {
		spellHandler.accept(result);
	}

	public final void onInputEvent(final QuadRecord result) {
		characterSpawner.accept(result);
	}

	public final void setSpellBook(final DroppedItemManager holder) {
		spellBook = holder;
	}

	/**
	 * mapId is taken from the cache's tileSize field and is later given to the factory and to the
	 * weather manager.
	 */
	public final void loadMap(final MapAnimationCache map) {
		GameLog.getInstance().log("Loading from temporal world");
		this.spawnPoints = map.objects;
		this.tiles = map.grid;
		this.mapId = map.tileSize;
		if (MapSetInfoLoader.isArenaMap(mapId)) {
			SoundManagerGame.getInstance().playSoundDrums();
		}

		final Iterator<Attachable> ittr = map.effects.iterator();
		while (ittr.hasNext()) {
			final Attachable type = ittr.next();
			// Each map attachable is bound to the light handler before the map's units are
			// spawned.
			type.attach(game);
		}

		final Iterator<Spawnable> objs = map.units.iterator();
		while (objs.hasNext()) {
			final Spawnable spawnable = objs.next();
			spawnable.spawn();
		}
	}

	public final void setCallback(final CommandQueue manager) {
		callback = manager;
	}

	public final void setMoveListener(final InteractionHandler handler) {
		characterEvents = handler;
		moveListener = new CharacterAddedListener(this, handler);
	}

	public final void setTurnListener(final TradeHandler listener) {
		turnListener = listener;
		// inputListener is built here and passed by CharacterSpawner to the factory, so this must
		// be called before players arrive through onInputEvent.
		inputListener = new CharacterRemovedListener(this, listener);
	}

	@Override
	public void accept(final Object obj) {
		// The object must be a PlayerLocal; each listed character recomputes its relation to it.
		for (final Iterator enemyIt = characterList.iterator(); enemyIt.hasNext();) {
			final CharacterBase character = (CharacterBase) enemyIt.next();
			character.updateTeamRelation((PlayerLocal) obj);
		}
	}

	/**
	 * The playerId parameter shadows the field; the tag is added only if that id is registered and
	 * target matches its text, ignoring case.
	 */
	public final void showLabel(final String name, final String target, final int playerId) {
		final CharacterBase castUnit = (CharacterBase) characters.get(playerId);
		if (castUnit != null && target.equalsIgnoreCase(castUnit.text)) {
			effectTexts.add(new NameTag(AnimationCache.getInstance().floatingChatRegion, name, castUnit));
		}
	}

	/** Adds and removes dropped items.**/
	public final void executeMoves(final List allModels) {
		// setSpellBook must have been called first. A known item is removed if it is flagged as
		// removed and otherwise left alone. An unknown item is spawned and placed on its tile,
		// unless it is flagged as removed, in which case it is ignored.
		for (final Iterator it = allModels.iterator(); it.hasNext(); ) {
			final ItemSpec cItem = (ItemSpec) it.next();
			if (spellBook.hasItem(cItem.itemId)) {
				if (cItem.isRemoved()) {
					spellBook.removeItem(cItem.itemId);
				}

				continue;
			}

			if (!cItem.isRemoved()) {
				Droppable object;
				// maxValue selects the spawn call: 20 uses spawnItem, 21 uses spawnItemWithFlag
				// with the extra values, and any other value uses spawnItemForPlayer with the
				// local player, which may be null.
				final boolean legacyLoot = cItem.maxValue == 20;
				if (legacyLoot) {
					object = spellBook.spawnItem(cItem.itemId, cItem.maxValue, cItem.rarity, cItem.tier,
							cItem.minValue);
				} else {
					boolean hasFlag = cItem.maxValue == 21;
					if (hasFlag) {
						object = spellBook.spawnItemWithFlag(cItem.itemId, cItem.maxValue, cItem.rarity,
								cItem.extraA, cItem.extraB, cItem.tier, cItem.minValue);
					} else {
						object = spellBook.spawnItemForPlayer(cItem.itemId, cItem.maxValue, cItem.extraA, cItem.extraB, cItem.tier,
								cItem.minValue, getLocalPlayer());
					}
				}

				GameUtils.placeObjectOnTile(tiles, object);
			}
		}
	}

	public final void castSpell(final SpellData spell) {
		// spell.attack is the caster id. The second unit is looked up from spell.range only for
		// swap keys, and this happens before the caster check, so altUnit may be set even when the
		// method returns early.
		spell.unit = (CharacterBase) characters.get(spell.attack);
		HashMap characterMap;
		characterMap = characters;
		if (GameUtils.isSwapKey(spell.level)) {
			spell.altUnit = (CharacterBase) characterMap.get(spell.range);
		}

		if (spell.unit == null) {
			// An unknown caster creates no spells and plays no sound.
			return;
		}

		final int castType = GameUtils.getCastType(spell.level);
		spell.unit.attack(castType);
		final List spells = SpellFactory.createSpells(spell, game);
		final Iterator ittr = spells.iterator();
		while (ittr.hasNext()) {
			final BaseSpell type = (BaseSpell) ittr.next();
			// One sound is played per created spell, so a cast that yields three spells plays
			// three.
			SoundManagerGame.getInstance().playSpell(spell.unit, type, spell.hitPoints, spell.speed);
		}

		activeSpells.addAll(spells);
		spellList.addAll(spells);
	}

	public final ArrayList getCharacters() {
		return characterList;
	}

	/**
	 * Registers a built bot or pet as CharacterSpawner registers a player: under its team value,
	 * in the list and on its tile.
	 */
	public final void addCharacter(final CharacterBase unit) {
		characters.put(unit.team, unit);
		characterList.add(unit);
		placeCharacterOnTile(unit);
		unit.updateTeamRelation(getLocalPlayer());
	}

	public final void setWeather(final int type) {
		GameLog.getInstance().log("WEATHER:" + type);
			// The tint, the weather manager (with the current mapId) and both music managers all
			// receive the same weather type.
			weatherSystem.applyTint(type);
			weatherMusic.updateForWeather(type, mapId);
			MusicManagerGame.getInstance().updateWeatherState(type);
			MusicManagerAmbient.getInstance().updateWeatherState(type);
	}

	public final void setStatValue(final int unit, final int value) {
		final CharacterBase castUnit = (CharacterBase) characters.get(unit);
		castUnit.setState(value);
	}

	public final void applySalvage(final int victim, final int speed, final int target) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.setSpeed(speed, target);
		effectTexts.add(new CritText("Salvage", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final ArrayList getActiveSpells() {
		return spellList;
	}

	public final void setCharacterState(final int unit, final int newState) {
		final CharacterBase castUnit = (CharacterBase) characters.get(unit);
		castUnit.setAnimState(newState);
	}

	public final void applyMadness(final int victim, final int index, final int spell) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.setDirection(index, spell);
		effectTexts.add(new CritText("Madness", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final boolean hasCharacter(final int unit) {
		return characters.containsKey(unit);
	}

	public final WeatherManager getWeatherSystem() {
		return weatherMusic;
	}

	public final void setTurn(final int roundNumber) {
		turn = roundNumber;
	}

	public final void applyBerserker(final int victim, final int index) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.setRotation(index);
		effectTexts.add(new CritText("Berserker", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void absorbDamage(final int unit, final int damage, final int spellId) {
		final CharacterBase character = (CharacterBase) characters.get(unit);
		for (final Iterator it = activeSpells.iterator(); it.hasNext();) {
			final BaseSpell spell = (BaseSpell) it.next();
			if (spell.level != spellId) {
				continue;
			}

			if (!spell.isFinished()) {
				spell.onContact(character);
			}
			break;
		}

		// Unlike applyDamageWithText, a text is always added, even for zero, showing "absorb"
		// followed by the value getDamage returns.
		final int absorbedDamage = character.getDamage(damage);
		effectTexts.add(new CritText("absorb" + absorbedDamage, character.position.getX(), character.position.getTop(), 2f, .5f));
	}

	public final PlayerLocal getLocalPlayer() {
		return (PlayerLocal) characters.get(playerId);
	}

	public final void onTurnEnd(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startHitReact();
	}

	public final void applySlow(final int victim, final int index) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.knockBack(index);
		effectTexts.add(new DamageText("Slow", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void setCharacterHeading(final int victim, final int index, final int index1) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.setBounds(index, index1);
	}

	public final ArrayList getEffectTexts() {
		return effectTexts;
	}

	public final void applyTransform(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startChill();
		effectTexts.add(new CritText("Transformed", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void setCharacterStunned(final int stunned, final int victim) {
		final CharacterBase castUnit = (CharacterBase) characters.get(victim);
		// An unknown id is ignored. A nonzero value also plays the level-up effect, and setSprite
		// always receives the value.
		if (castUnit != null) {
			if (stunned != 0) {
				castUnit.playLevelUpEffect();
			}

			castUnit.setSprite(stunned);
		}
	}

	/**
	 * Removes a registered non-local character when (x, y) is far from the local player's tile;
	 * nothing happens while there is no local player.
	 */
	public final void removeCharacterIfInRange(final int id, final int x, final int y) {
		if (id != playerId && characters.containsKey(id)) {
			if (getLocalPlayer() != null) {
				final Zone currentTile =
						GameUtils.tileAt(tiles, getLocalPlayer().spellPoints, getLocalPlayer().fame);
				if (GameUtils.isFarFrom(currentTile, x, y)) {
					removeCharacter(id);
				}
			}
		}
	}

	/**
	 * Detaches every character from its tile's character and entity lists before clearing the map.
	 * Each one must still have a map, and onTurnEnd is not called.
	 */
	public final void reset() {
		clearQueues();
		spawnedEffects.clear();
		characterList.clear();

		final Collection characterStore = characters.values();
		for (final Iterator it = characterStore.iterator(); it.hasNext();) {
			final CharacterBase next = (CharacterBase) it.next();
			// Characters are cleared from the map only after this loop, because the loop iterates
			// the map's own values view.
			next.map.getCharacters().remove(next);
			next.map.getAllEntities().remove(next);
		}

		characters.clear();
	}

	public final void applyShield(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startShoot();
		effectTexts.add(new CritText("Shield", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void touchCharacter(final int index, final int index1) {
		characters.get(index1);
	}

	public final boolean isSpellReady() {
		return spellBook.hasItems();
	}

	public final void applyPoison(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startVictory();
		effectTexts.add(new DamageText("Poison", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void setLocalPosition(final int index, final int index1) {
		// These two fields are read as the local player's tile column and row by
		// placeCharacterOnTile and removeCharacterIfInRange; a local player must exist.
		getLocalPlayer().spellPoints = index;
		getLocalPlayer().fame = index1;
	}

	public final Collection getSpellsCollection() {
		return spellBook.getItems();
	}

	public final void applyReflect(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startIdle();
		effectTexts.add(new CritText("Reflect", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void applyModifier(final int victim, final int stat) {
		// Unlike most per-id methods, an unknown id is skipped here.
		if (hasCharacter(victim)) {
			((CharacterBase)characters.get(victim)).addStat(stat);
		}
	}

	public final ArrayList getPendingCharacters() {
		// Returns spawnedEffects, not the pendingCharacters queue.
		return spawnedEffects;
	}

	public final void applyBurn(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startAttackAnim();
		effectTexts.add(new DamageText("Burn", castVictim.position.getX(), castVictim.position.getTop(), 2f, .2f));
	}

	public final void endRound() {
		// setTurnListener must have run first; the local player's trade is cleared only if it
		// exists.
		turnListener.unlockTrade();
		final PlayerLocal local = getLocalPlayer();
		if (local != null) {
			local.getInventory().clearTrade();
		}
	}

	public final void resetCharacter(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startFlee();
	}

	public final void endRoundNow() {
		turnListener.unlockTrade();
		final PlayerLocal local = getLocalPlayer();
		if (local != null) {
			local.getInventory().clearTrade();
		}
	}

	public final void clearCharacterStatus(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startMoving();
	}

	public final void updateWeather() {
		weatherMusic.dispose();
	}

	public final void resetCharacterEffects(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.stopMoving();
	}

	public final int getTurn() {
		return turn;
	}

	public final void triggerCharacterEvent(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startSpecial();
	}

	public final int findTargetTile() {
		// Requires a local player, since its map is read. Direct targets are tried first, then
		// rings 1, 2 and 3 around its tile, so the nearest non-empty ring wins. The local id is
		// returned when all of them are empty.
		final PlayerLocal self = getLocalPlayer();
		final ArrayList targets = new ArrayList();
		GameUtils.collectTargets(self, targets);
		if (targets.isEmpty()) {
			GameUtils.collectTargetsFromTiles(self, findTilesInRing(self.map, 1), targets);
			if (targets.isEmpty()) {
				GameUtils.collectTargetsFromTiles(self, findTilesInRing(self.map, 2), targets);
				if (targets.isEmpty()) {
					GameUtils.collectTargetsFromTiles(self, findTilesInRing(self.map, 3), targets);
					if (targets.isEmpty()) {
						return playerId;
					}
				}
			}
		}

		final Sample sample = (Sample) targets.get(0);
		return sample.index;
	}

	public final void stopCharacterAction(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startRage();
	}

	public final void clearCharacterBuffs(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startCharge();
	}

	public final void pauseCharacter(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startRun();
	}

	public final void unpauseCharacter(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startDeath();
	}

	public final void markCharacterDone(final int victim) {
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startDefend();
	}

	public final void removeBurn(final int victim) {
		GameLog.getInstance().log("Removing state burn");
		final CharacterBase castVictim = (CharacterBase) characters.get(victim);
		castVictim.startHit();
	}

	public final void addExperience(final int victim) {
		// A local player must exist; the floating text is added only for positive amounts, for
		// example 50 shows "50xp".
		final PlayerLocal player = getLocalPlayer();
		player.addExperience(victim);
		if (victim > 0) {
			effectTexts.add(new HealText(victim + "xp", player.position.getX(), player.position.getTop(), 2f, .5f));
		}
	}

	public final void notifyListener(final int listener) {
		// setCallback must have been called first, or this throws NullPointerException.
		callback.enqueue(listener);
	}
}
