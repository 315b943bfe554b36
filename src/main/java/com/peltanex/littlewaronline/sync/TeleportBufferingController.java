/*
 * Routes each incoming message, depending on isFinished(), either to the locked handlers inherited
 * from LockedController or into a pending buffer. A private lock guards that buffer, so incoming
 * messages and the replay in onTeleportStart never touch it at once. The constructor registers the
 * instance with the connector through setMessageSink.
 */
package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.connection.MessageBuffer;
import com.peltanex.littlewaronline.connection.MessageSink;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds incoming messages in a buffer while isFinished() reports true, and replays them when
 * onTeleportStart runs.
 */
public final class TeleportBufferingController extends LockedController implements MessageSink
{
  private MessageBuffer pending;
  /**
   * Separate from the parent lock held inside LockedController; it covers only the pending buffer.
   */
  private ReentrantLock lock;
  
  
  
  public TeleportBufferingController(Connector theController, ReentrantLock theParentLock)
  {
    super(theController, theParentLock);
    
    owner.setMessageSink(this);
    
    pending = new MessageBuffer();
    
    lock = new ReentrantLock();
  }
  
  
   
  @Override
  public final void onUpdate()
  {
  }

  
  @Override
  public final void onJsonMessage2(JsonValue jsonMessage)
  {
    // Messages arriving while teleporting are buffered and replayed later
    if(isFinished())
    {
      GameLog.getInstance().log("JSON Messsage while teleporting");
      
      // Only the buffer lock is taken here, so buffering does not wait for a message being handled
      // under the parent lock.
      lock.lock();
      pending.onJsonMessage2(jsonMessage);
      lock.unlock();
    }
    
    else
    {
      processJsonMessage(jsonMessage);
    }
  }
  
  
  @Override
  public final void onEnter(GameWorld currentWorld, Connector theController)
  {
    super.onEnter(currentWorld, owner);
  }
  
  @Override
  public final void onRawMessage(char[] data)
  {
  	if(isFinished())
    {
      GameLog.getInstance().log("Messsage while teleporting");
      
      lock.lock();
      pending.onRawMessage(data);
      lock.unlock();
    }
    
    else
    {
      processRawMessage(data);
    }
  }
  
  
  @Override
  public final void onTeleportStart()
  {
    GameLog.getInstance().log("On teleport Done");
    
    lock.lock();
    
    GameLog.getInstance().log("READING MESSAGES");
    
    // Raw messages are replayed before JSON ones, so a JSON message that arrived before a raw one
    // is handled after it; each replay takes the parent lock and prints failures instead of
    // rethrowing them.
    for(char[] msg : pending.rawMessages)
    {
      processRawMessage(msg);
    }
    pending.rawMessages.clear();
    
    for(JsonValue json : pending.jsonMessages)
    {
      processJsonMessage(json);
    }
    pending.jsonMessages.clear();
    
    // While the replay holds this lock, a message being buffered waits and is appended after the
    // clear, so it stays pending until the next call.
    lock.unlock();
    
    try
    {
      // onStart takes the parent lock and onPause releases it on this same thread, so disposeAll
      // runs while the parent lock is held.
      onStart();
      taskQueue.disposeAll();
      onPause();
    }
    
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
