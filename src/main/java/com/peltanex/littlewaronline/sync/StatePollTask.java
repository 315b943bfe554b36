/*
 * Timer task that takes at most one packet from the scheduled controller on each firing and sends
 * it through that controller's connector.
 */
package com.peltanex.littlewaronline.sync;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.network.packets.Packet;

final class StatePollTask extends Timer.Task
{
  private ScheduledController owner;
  
  
  
  StatePollTask(ScheduledController theController)
  {
    owner = theController;
  }
  
  
  
  @Override
  public final void run()
  {
    Packet packet = owner.drainPackets();
    
    // A null packet is what the drainPackets override also returns when draining throws, so no
    // send happens then.
    if(packet != null)
    {
      owner.controller.sendPacket(packet);
    }
  }
}
