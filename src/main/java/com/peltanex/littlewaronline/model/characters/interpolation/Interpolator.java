/*
 * Contract for feeding a character's movement: bind an owner, add target points, step with update,
 * and set or clear a finished flag.
 */
package com.peltanex.littlewaronline.model.characters.interpolation;

import com.peltanex.littlewaronline.model.MapPoint;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public interface Interpolator {
   void markFinished();

   void update(float delta);

   void add(MapPoint location);

   void add(CharacterBase owner);

   void reset();
}
