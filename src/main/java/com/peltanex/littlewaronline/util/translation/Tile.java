/*
 * A map tile drawn as a 22 by 22 square at a fixed position, with its image taken by index from
 * MapAnimationCache. If the cache holds an animation for the index, each draw picks a frame from
 * it; otherwise the static region is used.
 */
package com.peltanex.littlewaronline.util.translation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.util.GameLog;

public class Tile {

   private final int tileX;
   private final int tileY;
   private final int tileIndex;
   private TextureRegion frame;
   private Animation animation;

   public Tile(int tileX, int tileY, int tileIndex) {
      frame = (TextureRegion) MapAnimationCache.regions.get(tileIndex);
      animation = (Animation) MapAnimationCache.animations.get(tileIndex);

      this.tileX = tileX;
      this.tileY = tileY;
      this.tileIndex = tileIndex;
   }

   public void draw(SpriteBatch batch, float deltaTime) {
      if (animation != null) {
         // The value passed is used as the elapsed animation time, so the frame shown depends on
         // that value rather than on a per-frame step.
         this.frame = (TextureRegion) animation.getKeyFrame(deltaTime);
      }
      if (frame != null) {
         batch.draw(frame, tileX, tileY, 22, 22);
      } else {
         // A tile with no region and no animation logs this on every draw call.
         GameLog.getInstance().log("TILE: ERROR DRAWING" + tileIndex);
      }
   }

}
