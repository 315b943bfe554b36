/*
 * Decodes server messages for the game client and routes each one to the controller, the game
 * world or a singleton manager. handleMessage takes a JSON object and picks a branch by its string
 * "opcode" field. It passes the named fields on, and uses parseDrops, parseInventory and
 * processMessages for list payloads. handleBinaryPacket walks a char array holding a run of
 * records: each record is an opcode char followed by a payload whose length that opcode fixes,
 * with multi-char numbers read through PacketCodec. Both entry points are static and the class has
 * no fields, so the binary read cursor lives only in a local index.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.connection.PlayerRecord;
import com.peltanex.littlewaronline.connection.QuadRecord;
import com.peltanex.littlewaronline.connection.ShortRecord;
import com.peltanex.littlewaronline.controller.BaseController;
import com.peltanex.littlewaronline.controller.Marker;
import com.peltanex.littlewaronline.model.ChatManager;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.HitPoint;
import com.peltanex.littlewaronline.model.Kill;
import com.peltanex.littlewaronline.model.LatencyTracker;
import com.peltanex.littlewaronline.model.responses.GridCellList;
import com.peltanex.littlewaronline.model.responses.Leaderboard;
import com.peltanex.littlewaronline.model.heroes.HeroInfoList;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.model.item.ItemSpec;
import com.peltanex.littlewaronline.model.profession.ProfessionInfo;
import com.peltanex.littlewaronline.model.payment.PaymentMethod;
import com.peltanex.littlewaronline.model.payment.Promotion;
import com.peltanex.littlewaronline.model.spells.SpellData;
import com.peltanex.littlewaronline.ui.widgets.championselect.GameInformationManager;
import com.peltanex.littlewaronline.core.PacketCodec;

import java.util.ArrayList;

/**
 * Code to convert packets into usable data methods or walkable data streams.
 */
public class PacketHandler implements Marker {

    /**
     * 
     * @param controller game controller
     * @param message Json from the server
     * @param world game world
     */
    public static final void handleMessage(BaseController controller, JsonValue message, GameWorld world) {
        
        // The opcode arrives as a string, so every branch below compares with equals. A message
        // whose opcode matches no branch is dropped without a log entry. getString throws if the
        // key is absent, and nothing in this method catches it.
        String opcode = message.getString("opcode");
      
        if (opcode.equals("2")) {   //chat
            String name = message.getString("name");
            String msg = message.getString("msg");
            int id = message.getInt("id");
            // Chat from a sender for whom ChatManager.containsWord returns true is logged and
            // discarded. Otherwise the text goes to world.showLabel along with the sender id, then
            // to the controller's chat.
            if (!ChatManager.getInstance().containsWord(name)) {
                world.showLabel(msg, name, id);
                controller.receiveChat(msg, name);
            } else {
                GameLog.getInstance().log("ignoring chat from " + name);
            }
        } else if (opcode.equals("21")) { // Global Chat
            String name = message.getString("name");
            String msg = message.getString("msg");
            if (!ChatManager.getInstance().containsWord(name)) {
                controller.receiveServerChat(msg, name);
            } else {
                GameLog.getInstance().log("ignoring chat from " + name);
            }
        } else if (opcode.equals("23")) {  //raid chat
            String name = message.getString("name");
            String msg = message.getString("msg");
            // Unlike the two chat branches above, a filtered sender here is dropped without a log
            // line.
            if (!ChatManager.getInstance().containsWord(name)) {
                controller.receiveSystemChat(msg, name);
            }
        } else if (opcode.equals("18")) {   //server sync gold
            controller.processGoldUpdate(message.getLong("gold"));
        } else if (opcode.equals("12")) {   //server messages
            processMessages(controller, message);
        } else if (opcode.equals("13")) {       //Information Message
            String msg = message.getString("msg");
            GameInformationManager.getInstance().showMessage(msg);
            controller.receiveChat(msg, "Server");
        } else if (opcode.equals("14")) {  //shop
            controller.processShopConfirmation(message.getInt("shopId"), message.getInt("dialogId"));
        } else if (opcode.equals("19")) {  //gold pickup
            controller.addGold(message.getInt("gold"));
        } else if (opcode.equals("20")) {  // gold friendly pickup
            controller.spendGold(message.getInt("gold"));
        } else if (opcode.equals("22")) {   //queue
            controller.showChatMessage(message.getString("queue"), message.getInt("totalPlayers"));
        } else if (opcode.equals("36")) {   
            controller.processValueUpdate(message.getInt("count"), message.getInt("max"));
        } else if (opcode.equals("37")) { 
            controller.showLevelInfo(message.getInt("count"));
        } else if (opcode.equals("38")) { 
            controller.applyPoisonStorm(message.getInt("totalTilesReducedW"), message.getInt("totalTilesReducedH"));
        } else if (opcode.equals("39")) { 
            controller.updateHealthFor(message.getInt("timeReduceMap"));
        } else if (opcode.equals("40")) {
            GameLog.getInstance().log("processTopPlayers" + message);
            controller.updateScreenPlayer(new PlayerRecord(message.get("data")));
        } else if (opcode.equals("41")) {
            controller.showSkillWindow();
        } else if (opcode.equals("43")) {
            controller.setTradeEnabled(message.getBoolean("win"));
        } else if (opcode.equals("42")) {
            // The killer object is optional: without a "killer" key showKill receives null in its
            // place, while "dead" must always be present.
            controller.showKill(
                    new Kill(message.get("dead")), 
                    message.has("killer") ? new Kill(message.get("killer")) : null);
        } else if (opcode.equals("15")) {
            GameLog.getInstance().log("processTopPlayers" + message);
            controller.updateLeaderboard(new Leaderboard(message.get("data")));
        } else if (opcode.equals("16")) {
            controller.updatePlayerName(message.getInt("count"));
        } else if (opcode.equals("25")) {
            // ignored
        } else if (opcode.equals("29")) {
            Promotion.parseList(message.get("list"));
        } else if (opcode.equals("30")) { 
            PaymentMethod.parseList(message.get("list"));
        } else if (opcode.equals("35")) {
            controller.showEntityText(message.getInt("coins"), message.getString("productId"));
        } else if (opcode.equals("32")) {
            // Opcodes 32 and 34 share the same inventory parser, so both carry their items under a
            // "list" array.
            parseInventory(controller, message);
        } else if (opcode.equals("33")) {
            parseDrops(controller, message);
            
        } else if (opcode.equals("34")) {
            parseInventory(controller, message);
            
        } else if (opcode.equals("44")) {
            controller.markArenaCells(new GridCellList(message.get("tiles")));
        } else if (opcode.equals("45")) {
            controller.refreshSlot(message.getInt("coins"));
        } else if (opcode.equals("46")) {
            controller.showBankTabs(message.getInt("tabs"));
        } else if (opcode.equals("47")) {
            controller.markTradeOffered();
        } else if (opcode.equals("48")) {
            controller.refreshHud();
        } else if (opcode.equals("49")) {
            GameLog.getInstance().log("processProfessionData" + message);
            // The three integer fields are packed into one ProfessionInfo before queuing, and all
            // three keys must be present.
            controller.queueProfessionLevel(
                new ProfessionInfo(
                    message.getInt("type"), 
                    message.getInt("level"), 
                    message.getInt("xp")
                )
            );
        } else if (opcode.equals("50")) {
            controller.queueCraft(message.getBoolean("success"));
        } else if (opcode.equals("51")) {
            controller.queueEnchant(
                    message.getBoolean("success"),
                    message.getBoolean("playSound"));
        } else if (opcode.equals("52")) {
            controller.showItemInfo(new HeroInfoList(message.get("onlines")));
        } else if (opcode.equals("53")) {
            controller.onPlayerSelected(message.getInt("classType"));
        } else if (opcode.equals("24")) { //party chat
            String name = message.getString("name");
            String msg = message.getString("msg");
            controller.receivePartyChat(msg, name);
            
        } else if (opcode.equals("27")) { //guild chat
            String name = message.getString("name");
            String msg = message.getString("msg");
            controller.receiveWhisperChat(msg, name);
        }
    }

    /**
     * Builds one ItemSpec per entry of the "data" array and hands the whole batch to queueEquip in
     * a single call, so an empty array still queues an empty list. Each entry carries a "drop"
     * object with id, status and position, and a "data" object with typeId and parameters.
     */
    private static void parseDrops(BaseController controller, JsonValue message) {
        JsonValue json = message.get("data");
        
        ArrayList<ItemSpec> drops = new ArrayList<ItemSpec>();
        for (JsonValue drop : json) {
            ItemSpec spec;
            String status = drop.get("drop").getString("status");
            // A removed drop needs only its id and status, so its "data" object is not read and
            // may be absent.
            if (status.equals("removed")) {
                spec = new ItemSpec(
                        drop.get("drop").getInt("id"), 
                        status);
            } else {
                int typeId = drop.get("data").getInt("typeId");
                // typeId selects the parameters block. 20 reads pet.code, 21 reads prof.code, tier
                // and level, and every other type reads magic.tier and magic.level. The ItemSpec
                // constructor is chosen by argument count: six, eight and seven respectively.
                if (typeId == 20) {
                    spec = new ItemSpec(
                        drop.get("drop").getInt("id"), 
                        status, 
                        drop.get("drop").getInt("x"), 
                        drop.get("drop").getInt("y"), 
                        typeId,
                        drop.get("data").get("parameters").get("pet").getInt("code"));
                } else if (typeId == 21) {
                    spec = new ItemSpec(
                        drop.get("drop").getInt("id"), 
                        status, 
                        drop.get("drop").getInt("x"), 
                        drop.get("drop").getInt("y"), 
                        typeId,
                        drop.get("data").get("parameters").get("prof").getInt("code"),
                        drop.get("data").get("parameters").get("prof").getInt("tier"),
                        drop.get("data").get("parameters").get("prof").getInt("level"));
                } else {

                    spec = new ItemSpec(
                        drop.get("drop").getInt("id"), 
                        status, 
                        drop.get("drop").getInt("x"), 
                        drop.get("drop").getInt("y"), 
                        typeId,
                        drop.get("data").get("parameters").get("magic").getInt("tier"),
                        drop.get("data").get("parameters").get("magic").getInt("level"));
                }
            }
            drops.add(spec);
        }
        
        controller.queueEquip(drops);
    }

    /**
     * Handles binary packets: each entry is an opcode followed by its payload.
     * @param raw The binary data
     */
    public static final void handleBinaryPacket(BaseController controller, char[] raw, GameWorld world) {
        // A single outer catch covers the whole loop. A payload cut short past the array end, or
        // any exception a handler lets escape, prints its stack trace and abandons every record
        // after it in this packet. Records handled before the failure keep their effects.
        try {
            int i = 0;
            // i is the read cursor, and each branch must advance it by exactly its payload length
            // so that the next char read is the next record's opcode. Java evaluates arguments
            // left to right, so the raw[i++] reads inside one call consume the fields in wire
            // order.
            while (i < raw.length) {
                char opcode = raw[i++];
                if (opcode == 1) {
                    // The opcode 1 payload is four shorts, eight chars. All four are read before
                    // the hasCharacter check, so a record for an unknown id is still stepped over
                    // cleanly. For the local player only hp and max are used and when is dropped.
                    int id = PacketCodec.readShort(raw[i++], raw[i++]);
                    int when = PacketCodec.readShort(raw[i++], raw[i++]);
                    int hp = PacketCodec.readShort(raw[i++], raw[i++]);
                    int max = PacketCodec.readShort(raw[i++], raw[i++]);
                    if (world.hasCharacter(id)) {
                        if (id == world.playerId) {
                            world.setLocalPosition(hp, max);
                        } else {
                            world.applyCharacterEffect(new HitPoint(id, when, hp, max));
                        }
                    }
                } else if (opcode == 5) {
                    // Record classes read from raw starting at i themselves, and the cursor then
                    // jumps by their fixed width: 32 chars here, 31 for ExtendedRecord, 29 for
                    // ShortRecord and 11 for SpellData. A width that differs from what the record
                    // reads shifts every later opcode.
                    controller.queuePlayerAdd(new QuadRecord(raw, i));
                    i += 32;
                } else if (opcode == 10) {
                    controller.queueCharacterJoin(new ExtendedRecord(raw, i));
                    i += 31;
                } else if (opcode == 58) {
                    controller.queueCharacterLeave(new ShortRecord(raw, i));
                    i += 29;
                } else if (opcode == 2) {
                    // The opcode 2 payload is just a two-char id.
                    world.removeCharacter(PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 9) {
                    world.castSpell(new SpellData(raw, i));
                    i += 11;
                } else if ((opcode == 8) || (opcode == 13)) {
                    // Opcodes 8 and 13 share one layout: short, int, short, which is eight chars
                    // after the opcode. For example, a record starting at index 0 leaves i at 9.
                    controller.updateCharacterStats(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]), PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 19) {
                    controller.addExperience(PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 21) {
                    // Two single chars sit between and after the shorts and are passed through
                    // unconverted, so this record spans six chars.
                    controller.applyStatusEffect(PacketCodec.readShort(raw[i++], raw[i++]), raw[i++], PacketCodec.readShort(raw[i++], raw[i++]), raw[i++]);
                } else if (opcode == 47) {
                    controller.removeStatusEffect(PacketCodec.readShort(raw[i++], raw[i++]), raw[i++]);
                } else if (opcode == 24) {
                    // Opcode 24 carries a short and two ints, ten chars in all.
                    controller.setHeading(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 22) {
                    controller.applyCharacterDamage(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]), PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 23) {
                    // Four shorts, eight chars.
                    controller.queuePlayerAction(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 25) {
                    controller.applyEffect(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 46) {
                    controller.refreshEffect(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 16) {
                    // The char is narrowed to a byte, keeping only its low eight bits.
                    LatencyTracker.getInstance().complete((byte) raw[i++]);
                } else if (opcode == 17) {
                    world.setWeather(raw[i++]);
                } else if (opcode == 32) {
                    // The single payload char is widened to int so it prints as a number rather
                    // than as a character.
                    GameInformationManager.getInstance().showMessage("Arena Starting Soon: " + ((int) raw[i++]));
                } else if (opcode == 4) {
                    // The slot and value are read before the call, so i is already past this
                    // record if touchCharacter throws. The catch keeps the loop going.
                    char slot = raw[i++];
                    int value = PacketCodec.readShort(raw[i++], raw[i++]);
                    try {
                        controller.touchCharacter(slot, value);
                    } catch (Exception e) {
                        GameLog.getInstance().write(LogLevel.CRITICAL, "Error changing skin");
                        e.printStackTrace();
                    }
                } else if (opcode == 11) {
                    // The payload is a four-char int.
                    controller.queueSetLevel(PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 34) {
                    // Wire order is first, second, third, but removeCharacterIfInRange receives
                    // first, third, second.
                    int first = PacketCodec.readShort(raw[i++], raw[i++]);
                    int second = PacketCodec.readShort(raw[i++], raw[i++]);
                    world.removeCharacterIfInRange(first, PacketCodec.readShort(raw[i++], raw[i++]), second);
                } else if (opcode == 36) {
                    controller.applyModifier(PacketCodec.readShort(raw[i++], raw[i++]), PacketCodec.readInt(raw[i++], raw[i++], raw[i++], raw[i++]));
                } else if (opcode == 42) {
                    controller.confirmTrade(PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 43) {
                    // Opcodes 43, 44, 60 and 61 have no payload, so only the opcode char is
                    // consumed.
                    controller.cancelTrade();
                } else if (opcode == 44) {
                    // Failures in completeTrade are logged here, so they do not reach the outer
                    // catch and end the rest of the packet.
                    try {
                        controller.completeTrade();
                    } catch (Exception e) {
                        GameLog.getInstance().write(LogLevel.CRITICAL, "Error Processing Trade Sucessful OldItemEquipment");
                        e.printStackTrace();
                    }
                } else if (opcode == 45) {
                    controller.startTrade(PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 4) {
                    char slot = raw[i++];
                    int value = PacketCodec.readShort(raw[i++], raw[i++]);
                    try {
                        controller.setStunned(slot, value);
                    } catch (Exception e) {
                        GameLog.getInstance().write(LogLevel.CRITICAL, "Error changing addon");
                        e.printStackTrace();
                    }
                } else if (opcode == 18) {
                    // A short followed by one raw char, three chars in all.
                    controller.queueLevelUp(PacketCodec.readShort(raw[i++], raw[i++]), raw[i++]);
                } else if (opcode == 26) {
                    controller.queueSelectSkill(raw[i++]);
                } else if (opcode == 50) {
                    controller.showMyTradeGold(PacketCodec.readShort(raw[i++], raw[i++]));
                } else if (opcode == 56) {
                    GameInformationManager.getInstance().showMessage("Sod Starting Soon: " + ((int) raw[i++]));
                } else if (opcode == 57) {
                    char index = raw[i++];
                    // Any nonzero second char counts as enabled.
                    boolean enabled = raw[i++] > 0;
                    controller.setPlayerFlag(index, enabled);
                } else if (opcode == 60) {
                    controller.queueResetSkills();
                } else if (opcode == 61) {
                    controller.queueSkillReset();
                } else if (opcode == 62) {
                    controller.updatePlayerLevel(PacketCodec.readShort(raw[i++], raw[i++]), raw[i++]);
                } else {
                    // Only the opcode char has been consumed at this point, so the char after an
                    // unknown opcode is read as the next opcode.
                    GameLog.getInstance().log("Aca hay un OPCODE que no conosco!! opcode:"+(int)opcode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts each element of the "list" array with InventoryItem.fromJson and queues them all in
     * one queueEquipItems call. An empty array queues an empty list.
     */
    private static void parseInventory(BaseController controller, JsonValue list) {
        ArrayList<InventoryItem> equipItems = new ArrayList<InventoryItem>();
        JsonValue serverItems = list.get("list");
        for (JsonValue item : serverItems) {
            equipItems.add(InventoryItem.fromJson(item));
        }
        controller.queueEquipItems(equipItems);
    }

    /**
     * Accepts "msg" either as one string or as an array of strings and always hands controller.log
     * an array. For example, "hi" becomes {"hi"} and ["a","b"] becomes {"a","b"}. Any other JSON
     * type logs nothing.
     */
    private static final void processMessages(BaseController controller, JsonValue list) {
        JsonValue msg = list.get("msg");
        if (msg.isString()) {
            controller.log(new String[] {msg.asString()});
        } else if (msg.isArray()) {
            ArrayList<String> messages = new ArrayList<String>();
        	for (JsonValue value : msg) {
            	messages.add(value.asString());
            }
            controller.log(messages.toArray(new String[0]));
        }
    }
}
