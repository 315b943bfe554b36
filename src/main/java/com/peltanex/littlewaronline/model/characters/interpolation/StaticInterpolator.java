/*
 * Ignores added points, so its queue stays empty and update applies nothing.
 */
package com.peltanex.littlewaronline.model.characters.interpolation;

import com.peltanex.littlewaronline.model.MapPoint;

public final class StaticInterpolator extends InterpolatorBase {
   @Override
   public final void add(MapPoint location) {
   }
}
