/*
 * Keeps only the latest target: each add clears the queue first, so update applies at most that
 * one point.
 */
package com.peltanex.littlewaronline.model.characters.interpolation;

import com.peltanex.littlewaronline.model.MapPoint;

public final class ReplaceInterpolator extends InterpolatorBase {
   @Override
   public final void add(MapPoint location) {
      this.queue.clear();
      this.queue.add(location);
   }
}
