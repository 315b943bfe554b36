/*
 * Turns each new target into a path from the previous target and queues the path's points; update
 * then skips ahead through the queue, faster when frames are long.
 */
package com.peltanex.littlewaronline.model.characters.interpolation;

import com.peltanex.littlewaronline.model.Effect;
import com.peltanex.littlewaronline.model.MapPoint;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;

public final class QueueInterpolator extends InterpolatorBase {
   private MapPoint lastTarget;

   @Override
   public final void update(float delta) {
      int current = this.queue.size();
      float framesPerQueue = 1.0F / delta;
      // Longer frames consume more queued points so playback catches up
      int magicNumber = (int)(framesPerQueue * -0.1428F + 9.57F);
      if (current != 0) {
         // With a delta of 1/60 the formula gives 60 × -0.1428 + 9.57 ≈ 1.0, so one point is
         // taken; 1/30 gives about 5.29, so five. A zero delta yields negative infinity, which
         // casts to the smallest int and is clamped to 1.
         if (magicNumber <= 0) {
            magicNumber = 1;
         }

         if (magicNumber > current) {
            magicNumber = current;
         }

         Effect effect = null;

         // Intermediate points are thrown away; only the last one removed is applied.
         for(int i = 0; i < magicNumber; ++i) {
            effect = (Effect)this.queue.remove(0);
         }

         effect.applyTo(this.owner);
      }

   }

   @Override
   public final void add(MapPoint location) {
      // The first point only becomes lastTarget, since a path needs a start.
      if (this.lastTarget != null) {
         ArrayList path = location.pathTo(this.finished, this.lastTarget);
         if (this.queue.size() > 2000) {
            this.queue.clear();
            GameLog.getInstance().log("Max other player interpolation queue reached");
         }

         // Above 8 entries, the oldest point and the point originally at index 4 are dropped
         // before the new path is appended.
         if (this.queue.size() > 8) {
            this.queue.remove(0);
            this.queue.remove(3);
         }

         for (MapPoint target : (ArrayList<MapPoint>) path) {
            this.queue.add(target);
         }
      }

      this.lastTarget = location;
   }
}
