/*
 * Wraps each packet-sending call inherited from AbstractPacketSender in one or both of two
 * reentrant locks, so that game input, timer tasks and connection events can reach it from
 * different threads. The sync lock comes from the creator and may be shared, while the action lock
 * belongs to this instance. Each method takes the action lock alone, the sync lock alone, or both
 * through lockAllSync. Exceptions are printed and swallowed, so callers get no error back, and
 * onStart and onPause bracket a span in which the sync lock stays held.
 */
package com.peltanex.littlewaronline.sync;

import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.network.packets.Packet;
import com.peltanex.littlewaronline.controller.AbstractPacketSender;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.item.Droppable;

import java.util.concurrent.locks.ReentrantLock;

public abstract class SyncController extends AbstractPacketSender
{
  /**
   * Created per instance, so it serializes only this object's action-only sends, drainPackets,
   * startBatch and the shop flush.
   */
  private ReentrantLock actionLock;
  
  /**
   * Supplied by the creator and possibly shared; while any thread holds it, every method here that
   * needs it waits, including runSync on the timer thread.
   */
  private ReentrantLock syncLock;
  
  
  
  /**
   * Used by subclasses and by the timer tasks to send packets and chat text.
   */
  protected Connector controller;
  
  
  
  public SyncController(Connector theController, ReentrantLock theParentLock)
  {
    actionLock = new ReentrantLock();
    
    controller = theController;
    
    syncLock = theParentLock;
  }
  
  
  
  /**
   * Takes the sync lock before the action lock, so every method needing both acquires them in the
   * same order and two such callers cannot deadlock by taking them in opposite order.
   */
  private void lockAllSync()
  {
    syncLock.lock();
    actionLock.lock();
  }
  
  
  /**
   * Releases the locks in reverse order; the calling thread must hold both, since
   * ReentrantLock.unlock throws IllegalMonitorStateException otherwise.
   */
  private void unlockAllSync()
  {
    actionLock.unlock();
    syncLock.unlock();
  }
  
  
  @Override
  public final void clearState()
  {
    try 
    {
      // Spin until the actions lock is released
      while(actionLock.isLocked()) {System.out.println("ControllerSendSync::sendTPDone::trying lock actions mutex");};
      actionLock.lock();
      
      // startBatch runs under the action lock, so it cannot interleave with drainPackets, the shop
      // flush or any action-only send.
      startBatch();
      
      actionLock.unlock();

    }
    
    catch(Exception e)
    {
    	e.printStackTrace();
    	actionLock.unlock();
    }
  }
  
  
  @Override
  public final void onDisconnect()
  {
  		try
    	{
        lockAllSync();
        // The inner finally releases the locks even when the send throws, and the exception then
        // reaches the outer catch and is printed; onReconnect, pauseGame, setSlotItem, setVolume,
        // hasItem and setKills use the same form.
        try { sendEndTurn(); } finally { unlockAllSync(); }
      }
      
      catch(Exception e)
      {
        e.printStackTrace();
      }
	}
  
  
  @Override
  public final void onReconnect()
  {
    try
    {
      actionLock.lock();
      try { sendConfirm(); } finally { actionLock.unlock(); }
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void pauseGame()
  {
    try
    {
      syncLock.lock();
      // pauseGame, resumeGame, openShop, openInventory and setKills take only the sync lock, so
      // action-only calls such as drainPackets keep running on other threads meanwhile.
      try { flushNormal(); } finally { syncLock.unlock(); }
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  
  @Override
  public final void resumeGame()
  {
    try
    {
      syncLock.lock();
      flushTargeted();
      syncLock.unlock(); 
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void openShop()
  {
    try
    {
      syncLock.lock();
      flushMove();
      syncLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void openInventory()
  {
    try
    {
      syncLock.lock();
      flushTargets();
      syncLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void openStats()
  {
    try
    {
      actionLock.lock();
      // This and the other action-only methods send one request without touching the sync lock, so
      // they still proceed while another thread holds it between onStart and onPause.
      sendWait();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void openMenu()
  {
    try
    {
      actionLock.lock();
      sendRefresh();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void closeMenu()
  {
    try
    {
      actionLock.lock();
      sendCancel();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void closeShop()
  {
    try
    {
      actionLock.lock();
      sendPing();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
 
  
  @Override
  public final void closeStats()
  {
    try
    {
      actionLock.lock();
      sendRetreat();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void closeInventory()
  {
    try
    {
      actionLock.lock();
      sendSurrender();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void refreshHud()
  {
    try
    {
      lockAllSync();
      // Needing both locks, this send waits for any holder of the sync lock, including a span
      // opened by onStart on another thread.
      sendRest();
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void showDeathScreen()
  {
    try
    {
      actionLock.lock();
      sendDismiss();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void showVictoryScreen()
  {
    try
    {
      lockAllSync();
      sendClose();
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void saveProgress()
  {
    try
    {
      actionLock.lock();
      sendRequestOnlines();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  /**
   * Runs on the timer thread through RefreshTask once a second; the finally releases the action
   * lock whether or not the flush throws, and the error is printed rather than passed up.
   */
  public final void flushShopPurchasesLocked()
  {
    try
    {
      actionLock.lock();
      
      flushShopPurchases();
     }
     
    catch(Exception e)
    {
      e.printStackTrace();
    }
     
    finally
    {
      actionLock.unlock();
    }
  }
  
  
  /**
   * Called by SyncTask every 0.05 seconds; because it needs both locks, queued moves stall while
   * another thread holds the sync lock, for example from onStart until onPause.
   */
  public final void runSync()
  {
    try
    {
      lockAllSync();
      
      queueMoveIfRequested();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
     
    finally
    {
      unlockAllSync();
    }

  }
  
  
  /**
   * The hold lasts until onPause and belongs to the calling thread, so onPause must run on that
   * same thread; because the lock is reentrant, methods called on that thread in between can still
   * take the sync lock.
   */
  @Override
  public final void onStart()
  {
    syncLock.lock();
  }
  
  
  /**
   * Ignores the connector argument and hands the stored one to the superclass.
   */
  @Override
  public final void onEnter(GameWorld currentWorld, Connector theController)
  {
    super.onEnter(currentWorld, controller);
  }
  
  
  @Override
  public final void setSlotItem(byte item, int weaponIndex)
  {
    try
    {
      actionLock.lock();
      try { sendSlotAction(item, weaponIndex); } finally { actionLock.unlock(); }
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void setVolume(float theVolume)
  {
    try
    {
      lockAllSync();
      // setZoom runs under both locks, so a volume change waits until runSync finishes its current
      // pass.
      try { setZoom(theVolume); } finally { unlockAllSync(); }
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void showHazard(Droppable item)
  {
    try
    {
      lockAllSync();
      // showHazard, setTilePosition, setRank and setFlag take both locks, so they wait on runSync
      // and on any sync-lock holder, unlike the neighbouring action-only setters.
      sendItemAction(item);
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setTilePosition(int xCoord, int yCoord)
  {
    try
    {
      lockAllSync();
      sendUseItem(xCoord,yCoord);
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  
  @Override
  public final void onPause()
  {
    // Removes one hold taken by onStart; if this thread holds no hold, unlock throws
    // IllegalMonitorStateException.
    syncLock.unlock();
  }

  
  @Override
  public final void setColor(byte address, byte unique, byte options)
  {
    try
    {
      actionLock.lock();
      sendBankPutSlot(address, unique, options);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setTeamColor(byte address, byte unique, byte options)
  {
    try
    {
      actionLock.lock();
      sendTripleAction(address, unique, options);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setRank(byte rank)
  {
    try
    {
      lockAllSync();
      sendSpendAction(rank);
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setRgb(byte address, byte unique, byte offset)
  {
    try
    {
      actionLock.lock();
      sendUseAction(address, unique, offset);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setFlag(byte flag)
  {
    try
    {
      lockAllSync();
      sendToggleAction(flag);
      unlockAllSync();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setMode(byte mode)
  {
    try
    {
      actionLock.lock();
      sendMenuAction(mode);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setPair(byte address, byte unique)
  {
    try
    {
      actionLock.lock();
      sendTradeAction(address, unique);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final Packet drainPackets()
  {
    // Stays null if the superclass call throws, which StatePollTask reads as nothing to send.
    Packet packet = null;
    
    try
    {
      actionLock.lock();
      // Draining under the action lock keeps it from overlapping startBatch, the shop flush or any
      // single action send.
      packet = super.drainPackets();
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
      actionLock.unlock();
    }
    
    return packet;
  }
  
  
  @Override
  public final void setStage(byte id)
  {
    try
    {
      actionLock.lock();
      sendRequestAction(id);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setRange(byte address, byte unique)
  {
    try
    {
      actionLock.lock();
      sendSwapAction(address, unique);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final boolean hasItem(int address)
  {
    // Returns false when castSpellIfValid throws.
    boolean result = false;
    
    try
    {
      lockAllSync();
      try { result = castSpellIfValid(address); } finally { unlockAllSync(); }
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return result;
  }
  
  
  @Override
  public final void setLevel(byte level)
  {
    try
    {
      actionLock.lock();
      sendClassAction(level);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setBounds(byte address, byte unique)
  {
    try
    {
      actionLock.lock();
      sendPairAction(address, unique);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setHealth(int damage)
  {
    try
    {
      actionLock.lock();
      sendStatDecrease(damage);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setSpeed(byte left, byte right)
  {
    try
    {
      actionLock.lock();
      sendBankClick(left, right);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setPower(int weaponIndex)
  {
    try
    {
      actionLock.lock();
      sendBuyAction(weaponIndex);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setArmor(byte item, byte control)
  {
    try
    {
      actionLock.lock();
      sendGroupAction(item, control);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setXp(int lastKiller)
  {
    try
    {
      actionLock.lock();
      sendStatIncrease(lastKiller);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
 
  
  @Override
  public final void setCooldown(byte address, byte unique)
  {
    try
    {
      actionLock.lock();
      sendMoveAction(address, unique);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void removeItem(int weaponIndex)
  {
    try
    {
      actionLock.lock();
      sendSkillAction(weaponIndex);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
 
  
  @Override
  public final void setDamage(byte cost, byte unique)
  {
    try
    {
      actionLock.lock();
      sendDropAction(cost, unique);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setKills(int address)
  {
    try
    {
      syncLock.lock();
      // setSelectedTarget is serialized with runSync and other sync-lock holders, but not with
      // action-only sends.
      try { setSelectedTarget(address); } finally { syncLock.unlock(); }
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setGold(int gold)
  {
    try
    {
      actionLock.lock();
      sendAdvanceAction(gold);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  @Override
  public final void setScore(int address)
  {
    try
    {
      actionLock.lock();
      sendHotkeyAction(address);
      actionLock.unlock();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
