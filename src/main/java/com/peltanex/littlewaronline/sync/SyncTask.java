/*
 * Timer task that calls runSync on its scheduled controller each time it fires, queuing a move
 * under both locks.
 */
package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.Timer;

final class SyncTask extends Timer.Task
{
  private ScheduledController owner;
  
  
  
  SyncTask(ScheduledController theController)
  {
    owner = theController;
  }
 
  
 
  @Override
  public final void run()
  {
    owner.runSync();
  }
}
