/*
 * Stateless utility: every member is static, and the private constructor stops anyone creating an
 * instance. Readers turn received char arrays into numbers and into a ServerMessage. Writers build
 * byte arrays and Base64 strings for the game server and the broker. The model helpers compute
 * damage and cooldown values and build Drop and light Emitter objects from the singleton atlas,
 * animation and font caches.
 */
package com.peltanex.littlewaronline.core;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Base64Coder;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.animation2.TextureAtlasHolder;
import com.peltanex.littlewaronline.connection.ServerMessage;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.effects.ColorCycleEffect;
import com.peltanex.littlewaronline.model.effects.Emitter;
import com.peltanex.littlewaronline.model.effects.OrbitEffect;
import com.peltanex.littlewaronline.model.item.Drop;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.item.ItemHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers shared by the connection, the packets and the model: the wire codec (readers for
 * incoming records, writers for outgoing frames), and the factories and formulas the model needs
 * for drops, lights, damage and cooldowns.
 * <p>
 * Incoming binary data reaches the readers as chars, one char per byte, widened with sign
 * extension; each reader masks its chars to 0..255. Multi-byte fields are little-endian, as the
 * outgoing packets write them, except decodeInt, whose pair is given most significant first.
 */
public final class PacketCodec {

	/** Second byte of the broker frame that creates a character; selecting one is 8. */
	private static final int CREATE_CHARACTER = 7;

	/** Opcode of the game packet that asks the server for a character by id. */
	private static final int REQUEST_CHARACTER = 7;

	/** Light colours by emitter type; a type past the end wraps around. */
	private static final Color[] LIGHT_COLORS = {
		new Color(1.0f, 1.0f, 1.0f, 0.6f),
		new Color(1.0f, 0.6f, 0.2f, 0.8f),
		new Color(1.0f, 0.2f, 0.1f, 0.8f),
		new Color(0.2f, 1.0f, 0.3f, 0.8f),
		new Color(0.2f, 0.4f, 1.0f, 0.8f),
		new Color(0.7f, 0.3f, 1.0f, 0.8f),
		new Color(1.0f, 1.0f, 0.3f, 0.8f),
		new Color(0.3f, 1.0f, 1.0f, 0.8f)
	};

	/** Emitter type whose light cycles through all the colours instead of keeping one. */
	private static final int CYCLING_LIGHT = 1;

	private PacketCodec() {
	}

	// Readers

	/**
	 * Two chars, low byte first, as a signed 16-bit value: 0xFE, 0xFF gives -2.
	 */
	public static int readShort(final char low, final char high) {
		// The cast to short after joining the bytes makes bit 15 the sign; without it, 0xFE, 0xFF
		// would give 65534.
		return (short) ((low & 0xFF) | ((high & 0xFF) << 8));
	}

	/**
	 * Four chars, lowest byte first, as a 32-bit value: 0x02, 0x01, 0, 0 gives 258.
	 */
	public static int readInt(final char b0, final char b1, final char b2, final char b3) {
		// The top byte is neither masked nor cast, so a b3 of 0x80 or more makes the result
		// negative: 0, 0, 0, 0x80 gives Integer.MIN_VALUE.
		return (b0 & 0xFF) | ((b1 & 0xFF) << 8) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 24);
	}

	/**
	 * Two chars, most significant first, as an unsigned 16-bit value: 0x01, 0x02 gives 258.
	 */
	public static int decodeInt(final char most, final char least) {
		// Unlike readShort there is no cast, so the result stays in 0..65535: 0xFF, 0xFF gives
		// 65535.
		return ((most & 0xFF) << 8) | (least & 0xFF);
	}

	/**
	 * The map server's opcode 20 reply: after the opcode, the local character id, the width and
	 * the first map id, each a short read as readShort reads it.
	 */
	public static ServerMessage decodeMessage(final char[] stream) {
		// stream must hold at least 7 chars. stream[0], the opcode, is skipped, and a shorter
		// array throws ArrayIndexOutOfBoundsException.
		return new ServerMessage(readShort(stream[1], stream[2]), readShort(stream[3], stream[4]), readShort(stream[5], stream[6]));
	}

	// Writers

	/**
	 * The 9-byte game packet that asks for character id: the opcode, then the id's 32 bits, low
	 * byte first; bytes 5 to 8 stay zero.
	 */
	public static byte[] encode(int id) {
		final byte[] buffer = new byte[9];
		buffer[0] = REQUEST_CHARACTER;
		buffer[1] = (byte) id;
		// The shift is arithmetic and each (byte) keeps only the low 8 bits, so id -1 writes 0xFF
		// into bytes 1 to 4.
		id >>= 8;
		buffer[2] = (byte) id;
		id >>= 8;
		buffer[3] = (byte) id;
		id >>= 8;
		buffer[4] = (byte) id;
		return buffer;
	}

	/**
	 * Base64 with the URL-safe alphabet, so the value can stand in a query string.
	 */
	public static String encode(final String value) {
		return Base64Coder.encodeString(value, true);
	}

	/**
	 * Base64 of the login token or guest id, as the broker's login JSON carries it.
	 */
	public static String encodeToken(final String token) {
		// The standard alphabet, unlike encode(String), so the result may contain '+' and '/'.
		return Base64Coder.encodeString(token);
	}

	/**
	 * The broker frame that creates a character: 0, the create code, the class, then one byte per
	 * character of the name. Class 2 with the name "Bo" gives 0, 7, 2, 'B', 'o'.
	 */
	public static byte[] encodeClass(final int classType, final String name) {
		// An empty name gives the 3-byte frame 0, 7, classType.
		final byte[] bytes = new byte[3 + name.length()];
		bytes[0] = (byte) 0;
		bytes[1] = (byte) CREATE_CHARACTER;
		bytes[2] = (byte) classType;
		for (int i = 0; i < name.length(); i++) {
			// Each (byte) cast keeps the char's low 8 bits, so a char above 255 is stored cut
			// short, not as UTF-8.
			bytes[i + 3] = (byte) name.charAt(i);
		}
		return bytes;
	}

	// Model formulas

	/**
	 * Weapon damage plus one point for every divisor points of the stat: stat 26, divisor 13 and
	 * damage 10 give 12.
	 */
	public static int applyModifiers(final int stat, final int divisor, final int damage) {
		// Integer division: stat 25 with divisor 13 adds only 1, and a divisor of 0 throws
		// ArithmeticException.
		return damage + stat / divisor;
	}

	/**
	 * The fraction taken off cooldowns at this skill level. Like armor reduction it rises toward
	 * 0.5: level 0 gives 0, level 100 gives 0.25.
	 */
	public static float getSkillBonus(final int skillLevel) {
		// Level 300 gives 150/400 = 0.375; for any level of zero or more the result stays below
		// 0.5.
		return (skillLevel * 0.5f) / (skillLevel + 100);
	}

	/**
	 * The cooldown shortened by the skill bonus: 20 seconds at level 100 become 15.
	 */
	public static float applySkillLevel(final float cooldown, final int skillLevel) {
		// Because the bonus stays under 0.5 for levels of zero or more, a cooldown is never cut to
		// half or less.
		return cooldown * (1.0f - getSkillBonus(skillLevel));
	}

	// Factories

	/**
	 * A pet lying on the map, labelled with the pet's name. No hold hint is drawn over it.
	 */
	public static Droppable createDrop(final int id, final int petCode, final int x, final int y) {
		return newDrop(id, x, y, ItemHelper.getPetDisplayName(petCode), ItemHelper.getPetType(petCode), true);
	}

	/**
	 * A crafting material; code, tier and level pick its name and icon. direct leaves out the
	 * hold hint, once the player has picked something up.
	 */
	public static Droppable createDrop(final int id, final int code, final int tier, final int level, final int x, final int y, final boolean direct) {
		return newDrop(id, x, y, ItemHelper.getMaterialName(code, tier, level), ItemHelper.getProfessionName(code, tier, level), direct);
	}

	/**
	 * A piece of equipment of item type typeId; its tier picks the icon. level and player take no
	 * part in the drop's look.
	 */
	public static Droppable createDrop(final int id, final int typeId, final int tier, final int level, final int x, final int y, final boolean direct, final PlayerLocal player) {
		return newDrop(id, x, y, ItemHelper.getItemTypeName(typeId), ItemHelper.getItemName(typeId, tier), direct);
	}

	/**
	 * Every overload ends here. Only the label, icon name and direct differ; both healthbar
	 * regions and plainFont are the same for every drop.
	 */
	private static Drop newDrop(final int id, final int x, final int y, final String label, final String iconName, final boolean direct) {
		return new Drop(id, x, y, label, TextureAtlasHolder.getInstance().getRegion(iconName),
				AnimationCache.getInstance().healthbar02Region, AnimationCache.getInstance().healthbar01Region,
				GameFonts.getInstance().plainFont, direct);
	}

	/**
	 * The light that follows a spell, a player or a map object, placed at (x, y) and as large as
	 * the bigger side. It is built inactive; start switches it on.
	 */
	public static Emitter createEmitter(final RayHandler rayHandler, final float x, final float y, final float width, final float height, final int type) {
		// A 32x64 object gets a light of size 64.
		final float size = Math.max(width, height);
		if (type == CYCLING_LIGHT) {
			// The cycling light gets a new list holding the same Color objects as LIGHT_COLORS.
			return new ColorCycleEffect(rayHandler, x, y, size, 100.0f, 0.05f, 0.0f, new ArrayList(Arrays.asList(LIGHT_COLORS)), 0.01f);
		}
		// Other types index with a modulo, so type 9 uses LIGHT_COLORS[1]; type 1 itself never
		// reaches this line.
		return new OrbitEffect(rayHandler, x, y, size, 100.0f, 0.05f, 0.0f, LIGHT_COLORS[type % LIGHT_COLORS.length], 0.01f);
	}
}
