/*
 * Timer task that, each time it fires, makes the scheduled controller flush queued shop purchases
 * while holding its action lock.
 */
package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.Timer;

final class RefreshTask extends Timer.Task
{
  private ScheduledController owner;
  
  
  
  RefreshTask(ScheduledController theController)
  {
    owner = theController;
  }
  
  
  
  @Override
  public final void run()
  {
    owner.flushShopPurchasesLocked();
  }
}
