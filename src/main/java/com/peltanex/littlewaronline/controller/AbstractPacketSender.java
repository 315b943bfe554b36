/*
 * Queues the client's outgoing game packets in three lists and hands them out together:
 * drainPackets returns one CompositePacket holding the main list, then the deferred list, then the
 * move queue, and empties all three. onEnter creates those lists and registers a
 * DroppedItemManager with the model, so it must run before any send, flush or drain call, because
 * the list fields are null until then. Most send methods only append a packet. Some first check or
 * change local-player state, such as the lock flag, the buff timer or inventory views, and skip
 * queuing when there is no local player. showMessage routes incoming chat by channel name to three
 * abstract handlers.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.LatencyTracker;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.spells.BaseSpellInfo;
import com.peltanex.littlewaronline.model.spells.SpellInfoMelee;
import com.peltanex.littlewaronline.model.spells.SpellInfoRange;
import com.peltanex.littlewaronline.network.packets.BytePacket3;
import com.peltanex.littlewaronline.network.packets.BytePacket9;
import com.peltanex.littlewaronline.network.packets.BytePacket11;
import com.peltanex.littlewaronline.network.packets.BytePacket18;
import com.peltanex.littlewaronline.network.packets.BytePacket19;
import com.peltanex.littlewaronline.network.packets.BytePacket21;
import com.peltanex.littlewaronline.network.packets.BytePairPacket17;
import com.peltanex.littlewaronline.network.packets.BytePairPacket20;
import com.peltanex.littlewaronline.network.packets.BytePairPacket22;
import com.peltanex.littlewaronline.network.packets.BytePairPacket28;
import com.peltanex.littlewaronline.network.packets.BytePairPacket34;
import com.peltanex.littlewaronline.network.packets.BytePairPacket36;
import com.peltanex.littlewaronline.network.packets.BytePairPacket45;
import com.peltanex.littlewaronline.network.packets.BytePairPacket46;
import com.peltanex.littlewaronline.network.packets.BytePairPacket51;
import com.peltanex.littlewaronline.network.packets.CompositePacket;
import com.peltanex.littlewaronline.network.packets.DropPacket16;
import com.peltanex.littlewaronline.network.packets.MeleeSpellPacket;
import com.peltanex.littlewaronline.network.packets.OpcodePacket6;
import com.peltanex.littlewaronline.network.packets.OpcodePacket12;
import com.peltanex.littlewaronline.network.packets.OpcodePacket13;
import com.peltanex.littlewaronline.network.packets.OpcodePacket24;
import com.peltanex.littlewaronline.network.packets.OpcodePacket25;
import com.peltanex.littlewaronline.network.packets.OpcodePacket30;
import com.peltanex.littlewaronline.network.packets.OpcodePacket32;
import com.peltanex.littlewaronline.network.packets.OpcodePacket47;
import com.peltanex.littlewaronline.network.packets.OpcodePacket48;
import com.peltanex.littlewaronline.network.packets.OpcodePacket49;
import com.peltanex.littlewaronline.network.packets.OpcodePacket52;
import com.peltanex.littlewaronline.network.packets.OpcodePacket53;
import com.peltanex.littlewaronline.network.packets.OpcodePacket54;
import com.peltanex.littlewaronline.network.packets.Packet;
import com.peltanex.littlewaronline.network.packets.PositionPacket2;
import com.peltanex.littlewaronline.network.packets.RangeSpellPacket;
import com.peltanex.littlewaronline.network.packets.ShortPacket23;
import com.peltanex.littlewaronline.network.packets.ShortPacket26;
import com.peltanex.littlewaronline.network.packets.ShortPacket27;
import com.peltanex.littlewaronline.network.packets.ShortPacket29;
import com.peltanex.littlewaronline.network.packets.TriBytePacket35;
import com.peltanex.littlewaronline.network.packets.TriBytePacket37;
import com.peltanex.littlewaronline.network.packets.TriBytePacket40;
import com.peltanex.littlewaronline.network.packets.ValueArrayPacket;
import com.peltanex.littlewaronline.network.packets.ValueArrayPacketAlt;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.MapSetInfoLoader;
import com.peltanex.littlewaronline.util.PacketHandler;
import com.peltanex.littlewaronline.util.translation.DroppedItemManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractPacketSender extends UnitState implements GameClientHandler {

    /**
     * Holds PositionPacket2 entries added by queueMoveIfRequested; drainPackets puts them last in
     * the batch.
     */
    private ArrayList moveQueue;
    /**
     * Main queue, filled by startBatch, castSpellIfValid and nearly every send method;
     * drainPackets puts it first in the batch.
     */
    private ArrayList packets;
    /**
     * Only flushShopPurchases adds here; its entries sit between the main queue and the move queue
     * in a drained batch.
     */
    private ArrayList deferredPackets;
    
    /**
     * Created in onEnter with this controller, handed to the model through setSpellBook, and given
     * each zoom factor in setZoom.
     */
    private DroppedItemManager listener;

    /**
     * Set to a PacketHandler by onEnter and clearBoard, and to a MapSetInfoLoader over the main
     * queue by startBatch.
     */
    private Marker sender;

    /**
     * One buffer reused by every drainPackets call and passed to the CompositePacket it builds; it
     * is cleared at the start of the next drain.
     */
    private ArrayList outgoing = new ArrayList();

    /**
     * Receives the message text, not a channel name, for any channel other than the server and
     * trade channels.
     */
    protected abstract void handleChannel( String channelName );

    protected abstract void handleServerChannel( String message );

    protected abstract void handleTradeChannel( String message );

    /**
     * Appends OpcodePacket6 before wrapping the main queue in a MapSetInfoLoader, so the opcode is
     * already in the list the loader receives.
     */
    protected final void startBatch() {
        this.packets.add( new OpcodePacket6() );
        this.sender = new MapSetInfoLoader( this.packets );
    }

    /**
     * Restores the PacketHandler that onEnter installs, replacing any MapSetInfoLoader left by
     * startBatch.
     */
    @Override
    public final void clearBoard() {
        this.sender = new PacketHandler();
    }

    /**
     * flushMove and flushTargets work on the model's pending characters; flushNormal and
     * flushTargeted do the same on the spells collection, but only while isSpellReady holds.
     */
    public final void flushMove() {
        this.castOnTarget( this.model.getPendingCharacters() );
    }

    public final void flushTargets() {
        this.notifyTargets( this.model.getPendingCharacters() );
    }

    public final void flushNormal() {
        if ( !this.model.isSpellReady() ) {
            return;
        }
        this.castOnTarget( this.model.getSpellsCollection() );
    }

    public final void flushTargeted() {
        if ( !this.model.isSpellReady() ) {
            return;
        }
        this.notifyTargets( this.model.getSpellsCollection() );
    }

    /**
     * Skips when there is no local player or player.dead is set. Only the first entity
     * containing the player's position is activated; later matches are ignored.
     */
    private void castOnTarget( Collection entities ) {
        PlayerLocal player = this.model.getLocalPlayer();
        if (null == player || player.dead )
            return;
        for ( Iterator i = entities.iterator(); i.hasNext(); )  {
            Entity entity = (Entity)i.next();
            if ( entity.containsPoint( player.position.getX(), player.position.getY() ) ) {
                entity.setState2( player.getFaction() );
                return;
            }
        }
    }

    /**
     * Unlike castOnTarget, this needs only a local player to exist, not a living one, and it
     * resets every entity in the collection, not just the first match.
     */
    private void notifyTargets( Collection entities ) {
        if ( null == this.model.getLocalPlayer() )
            return;
        for ( Iterator i = entities.iterator(); i.hasNext(); )  {
            Entity entity = (Entity)i.next();
            entity.reset();
        }
    }

    /**
     * Example: two spell packets in the main queue, one BytePacket3 in the deferred list and one
     * position packet give a CompositePacket of four in exactly that order. The next call returns
     * null until something new is queued, so callers must handle null.
     */
    public Packet drainPackets() {
        this.outgoing.clear();
        this.outgoing.addAll( this.packets );
        this.outgoing.addAll( this.deferredPackets );
        this.outgoing.addAll( this.moveQueue );

        this.packets.clear();
        this.deferredPackets.clear();
        this.moveQueue.clear();

        if( ! this.outgoing.isEmpty() ) {
            return new CompositePacket( this.outgoing );
        }
        else {
            return null;
        }
    }

    /**
     * Writes the argument to player.state on every accepted call but copies it to animState only
     * when it is non-zero; for example, 5 then 0 leaves state 0 and animState 5. A missing or dead
     * player changes nothing.
     */
    public final void setSelectedTarget( int animState ) {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player || player.dead ) {
            return;
        }
        player.state = animState;
        if ( player.state != 0 ) {
            player.animState = player.state;
        }
    }

    /**
     * Turns a pending move request into one PositionPacket2 at the player's current coordinates
     * and clears the moving flag, so repeated calls queue nothing until moving is set again.
     */
    protected final void queueMoveIfRequested() {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player || ! player.moving ) {
            return;
        }
        this.moveQueue.add( new PositionPacket2( player.position.getX(), player.position.getY() ) );
        player.moving = false;
    }

    /**
     * Compares channel names exactly, so a null or unknown name, including "say-channel", falls
     * through to handleChannel.
     */
    @Override
    public final void showMessage( String chatChannel, String message ) {
        if ( "server-channel".equals( chatChannel ) ) {
            this.handleServerChannel( message );
        }
        else if ( "trade-channel".equals( chatChannel ) ) {
            this.handleTradeChannel( message );
        }
        else {
            this.handleChannel( message );
        }
    }

    /**
     * Tears the view down only when one exists, disconnecting before closing.
     */
    @Override
    public final void endTurn() {
        GameLog.getInstance().log("CtrlSend:Stopping controller");
        if (this.view != null) {
            this.view.disconnectAll();
            this.view.closeAll();
        }
    }
    
    /**
     * Returns false without queuing when there is no local player or castSpell rejects the index;
     * otherwise it builds the spell info and queues one spell packet.
     */
    protected final boolean castSpellIfValid(int spellIdx) {
        
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player || ! player.castSpell( spellIdx ) ) {
            return false;
        }

        BaseSpellInfo spellInfo = this.model.getLocalPlayer().createSpellInfo( this.model, spellIdx );
        // Cost decides the packet type: a zero cost must come with a SpellInfoMelee and any other
        // cost with a SpellInfoRange, or the cast throws ClassCastException.
        if ( spellInfo.getCost() == 0 ) {
            this.packets.add( new MeleeSpellPacket( (SpellInfoMelee) spellInfo ) );
        } else {
            this.packets.add( new RangeSpellPacket( (SpellInfoRange) spellInfo ) );
        }
        return true;

    }

    /**
     * This and the other argument-free senders below only append one fresh opcode packet to the
     * main queue; nothing leaves until drainPackets runs.
     */
    protected final void sendConfirm() {
        this.packets.add( new OpcodePacket13() );
    }

    protected final void sendCancel() {
        this.packets.add( new OpcodePacket30() );
    }

    protected final void sendPing() {
        this.packets.add( new OpcodePacket32() );
    }

    protected final void sendRefresh() {
        this.packets.add( new OpcodePacket25() );
    }

    protected final void sendWait() {
        this.packets.add( new OpcodePacket24() );
    }

    protected final void sendRest() {
        this.packets.add( new OpcodePacket49() );
    }

    protected final void sendSurrender() {
        this.packets.add( new OpcodePacket48() );
    }

    protected final void sendRetreat() {
        this.packets.add( new OpcodePacket47() );
    }

    protected final void sendDismiss() {
        this.packets.add( new OpcodePacket52() );
    }

    protected final void sendClose() {
        this.packets.add( new OpcodePacket53() );
    }

    /**
     * Logs before queuing, unlike the other opcode senders.
     */
    protected final void sendRequestOnlines() {
        GameLog.getInstance().log("_sendRequestOnlines");
        this.packets.add( new OpcodePacket54() );
    }

    /**
     * Wraps the int slot in a ValueArrayPacket; sendSkillAction does the same with
     * ValueArrayPacketAlt.
     */
    protected final void sendAdvanceAction( int slotId ) {
        this.packets.add( new ValueArrayPacket( slotId ) );
    }

    protected final void sendMenuAction( byte slotId ) {
        this.packets.add( new BytePacket18( slotId) );
    }

    /**
     * Only the item's drop id goes into the packet, not the item itself.
     */
    protected final void sendItemAction( Droppable item ) {
        this.packets.add( new DropPacket16( item.getDropId() ) );
    }

    /**
     * clearShop runs before the packet is queued. With no local player neither happens;
     * sendStatDecrease and sendUseItem follow the same rule.
     */
    protected final void sendStatIncrease( int slotId ) {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player ) {
            return;
        }
        player.getInventory().clearShop();
        this.packets.add( new ShortPacket27( slotId ) );
    }

    /**
     * Uses the same guard as sendStatIncrease, but clears the trade view instead of the shop view
     * before queuing ShortPacket23.
     */
    protected final void sendStatDecrease( int slotId ) {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player ) {
            return;
        }
        player.getInventory().clearTrade();
        this.packets.add( new ShortPacket23( slotId ) );
    }

    protected final void sendHotkeyAction( int slotId ) {
        this.packets.add( new ShortPacket29( slotId ) );
    }

    protected final void sendBuyAction( int slotId ) {
        this.packets.add( new ShortPacket26( slotId ) );
    }

    /**
     * request runs before currentId is read, so the BytePacket3 carries the id that is current
     * after that request. The packet goes to the deferred list, behind the main queue when
     * drained.
     */
    protected final void flushShopPurchases() {
        LatencyTracker.getInstance().request();
        this.deferredPackets.add( new BytePacket3( LatencyTracker.getInstance().currentId() ) );
    }

    protected final void sendRequestAction( byte slotId ) {
        this.packets.add( new BytePacket19( slotId ) );
    }

    protected final void sendPairAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket22( slotA, slotB ) );
    }

    protected final void sendSwapAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket20( slotA, slotB ) );
    }

    protected final void sendTradeAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket17( slotA, slotB ) );
    }

    protected final void sendGroupAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket36( slotA, slotB ) );
    }

    /**
     * Unlike the other pair senders, the second value is an int.
     */
    protected final void sendSlotAction( byte slotId, int slotValue ) {
        this.packets.add( new BytePairPacket28( slotId, slotValue ) );
    }

    protected final void sendDropAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket51( (byte)slotA, slotB ) );
    }

    protected final void sendMoveAction( byte slotA, byte slotB ) {
        this.packets.add( new BytePairPacket46( (byte)slotA, slotB ) );
    }

    protected final void sendSpendAction( byte slotId ) {
        PlayerLocal player = this.model.getLocalPlayer();

        // Needs at least one stat point left. Each accepted call lowers the buff timer before
        // queuing.
        if ( null == player || player.getBuffTimer() <= 0 ) {
            return;
        }

        player.decrementBuffTimer();
        this.packets.add( new BytePacket9( (byte)slotId ) );
    }

    protected final void sendClassAction( byte classId ) {
        this.packets.add( new BytePacket21( classId ) );
    }

    protected final void sendBankClick( byte slotA, byte slotB ) {
        GameLog.getInstance().log("Sending _sendBankPutItemClick bank");
        this.packets.add( new BytePairPacket34( slotA, slotB ) );
    }

    protected final void sendBankPutSlot( byte slotA, byte slotB, byte slotC ) {
        GameLog.getInstance().log("Sending _sendBankPutItemSlot bank");
        this.packets.add( new TriBytePacket35( slotA, slotB, slotC ) );
    }

    protected final void sendUseAction( byte actionId, byte valueA, byte valueB ) {
        this.packets.add( new TriBytePacket40( actionId, valueA, valueB ) );
    }

    protected final void sendTripleAction( byte slotA, byte slotB, byte slotC ) {
        this.packets.add( new TriBytePacket37( slotA, slotB, slotC ) );
    }

    /**
     * Locks the player while queuing BytePacket11, so later toggles are dropped until sendEndTurn
     * unlocks. With no player, or one already locked, nothing happens.
     */
    protected final void sendToggleAction(byte tradeAddId) {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player || player.isLocked() ) {
            return;
        }
        player.lock();
        this.packets.add( new BytePacket11((byte) tradeAddId) );
    }

    /**
     * Mirrors sendToggleAction: it acts only while the player is locked, then unlocks and queues
     * OpcodePacket12, so each toggle allows at most one end-turn packet.
     */
    protected final void sendEndTurn() {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player || ! player.isLocked() ) {
            return;
        }
        player.unlock();
        this.packets.add( new OpcodePacket12() );
    }

    protected final void sendSkillAction( int slotId ) {
        this.packets.add( new ValueArrayPacketAlt( slotId ) );
    }

    /**
     * The slot is narrowed to a byte, so values above 127 wrap; for example, 300 becomes 44. The
     * bank view is cleared before queuing.
     */
    protected final void sendUseItem( int slotId, int setId ) {
        PlayerLocal player = this.model.getLocalPlayer();
        if ( null == player ) {
            return;
        }
        player.getInventory().clearBank();
        this.packets.add( new BytePairPacket45( (byte) slotId, setId ) );
    }

    /**
     * super.bind runs before setSpellBook reads this.model. The three queues are replaced with
     * empty lists, so anything queued before a repeated onEnter is discarded.
     */
    @Override
    public void onEnter(GameWorld model, Connector connector) {
       super.bind(model, connector);

       this.moveQueue = new ArrayList();
       this.packets = new ArrayList();
       this.deferredPackets = new ArrayList();

       this.sender = new PacketHandler();

       this.listener = new DroppedItemManager( this );
       this.model.setSpellBook( this.listener );
    }


    /**
     * The model is updated with the factor before the listener gets the same factor and the local
     * player, which may be null.
     */
    protected final void setZoom(float factor) {
        this.model.update(factor);
        this.listener.updateItems( factor, this.model.getLocalPlayer() );
    }



}
