/*
 * Concrete sync controller whose update step starts three repeating libGDX timer tasks and whose
 * three channel handlers forward text to the connector.
 */
package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.connection.Connector;

import java.util.concurrent.locks.ReentrantLock;

public final class ScheduledController extends SyncController
{
  public ScheduledController(Connector theController, ReentrantLock theSyncLock)
  {
    super(theController, theSyncLock);
  }
  
  
  @Override
  public final void onUpdate()
  {
    // Times are in seconds: polling starts after 0.1 and repeats every 0.001, refresh after 0.2
    // every 1.0, and sync after 0.2 every 0.05; every call adds three more tasks.
    Timer.schedule(new StatePollTask(this), 0.1f, 0.001f);
    Timer.schedule(new RefreshTask(this), 0.2f, 1.0f);
    Timer.schedule(new SyncTask(this), 0.2f, 0.05f);
  }
  
  @Override
  public final void handleChannel(String message)
  {
    controller.sendLoginCommand(message);
  }
  
  
  @Override
  public final void handleServerChannel(String message)
  {
    controller.sendPartyChat(message);
  }
  
  
  @Override
  public final void handleTradeChannel(String message)
  {
    controller.sendWhisper(message);
  }
}
