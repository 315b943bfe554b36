package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.controller.BaseController;
import com.peltanex.littlewaronline.model.GameWorld;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs message handling, and the section between onStart and onPause, under the lock passed in by
 * the parent.
 */
public abstract class LockedController extends BaseController
{
  protected Connector owner;
    
  private ReentrantLock lock;
  

  
  public LockedController(Connector theController, ReentrantLock theParentLock)
  {
    owner = theController;
    
    lock = theParentLock;
  }
  
  
  
  /**
   * Must be paired with onPause on the same thread.
   */
  @Override
  public final void onStart()
  {
    lock.lock();
  }
  
  
  @Override
  public void onEnter(GameWorld currentWorld, Connector theController)
  {
    super.onEnter(currentWorld, owner);
  }
  
  
  public final void processJsonMessage(JsonValue jsonMessage)
  {
    try
    {
      // The lock is reentrant, so this also works between onStart and onPause on the same thread.
      lock.lock();
      
      onJsonMessage(jsonMessage);
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    finally
    {
      // A message that fails must not keep the lock, or every later frame waits for it.
      lock.unlock();
    }
  }

  
  public final void processRawMessage(char[] data)
  {
    try
    {
      lock.lock();
      
      onChatData(data);
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    finally
    {
      // A message that fails must not keep the lock, or every later frame waits for it.
      lock.unlock();
    }
  }
  
  
  @Override
  public final void onPause()
  {
    lock.unlock();
  }
}
