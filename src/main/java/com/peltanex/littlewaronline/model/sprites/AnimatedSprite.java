/*
 * A map decoration drawn from a cached region or animation looked up by regionId, optionally
 * mirrored on either axis. Position and size are fixed at construction; on each render the
 * animation, if any, picks the frame for the given time and the sprite is drawn at integer
 * coordinates. tick and reset do nothing, and depth is the truncated y.
 */
package com.peltanex.littlewaronline.model.sprites;

import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.model.MapHolderBase;

public final class AnimatedSprite
  extends MapHolderBase
  implements Renderable
{
  private int regionId;
  private com.badlogic.gdx.graphics.g2d.Animation animation;
  private com.badlogic.gdx.graphics.g2d.TextureRegion region;
  private int width;
  private int height;
  private float x;
  private float y;
  private boolean flipX;
  private boolean flipY;
  private float drawWidth;
  private float drawHeight;
  
  public AnimatedSprite(int regionId, float x, float y, int width, int height, boolean flipX, boolean flipY)
  {
    this.flipX = flipX;
    this.flipY = flipY;
    
    this.regionId = regionId;
    
    this.animation = ((com.badlogic.gdx.graphics.g2d.Animation)MapAnimationCache.animations.get(regionId));
    
    com.badlogic.gdx.graphics.g2d.TextureRegion textureRegion = (com.badlogic.gdx.graphics.g2d.TextureRegion)MapAnimationCache.regions.get(regionId);
    
    // With no cached region nothing is flipped, even if an animation exists for the id.
    if (textureRegion != null)
    {
      // Unflipped sprites share the cached region, while flipped ones copy it and every animation
      // frame before flipping, so the cached regions stay as they were.
      if ((!flipX) && (!flipY))
      {
        this.region = textureRegion;
      }
      else
      {
        this.region = new com.badlogic.gdx.graphics.g2d.TextureRegion(textureRegion);
        this.region.flip(flipX, flipY);
        if (this.animation != null) {
          Object[] frames = this.animation.getKeyFrames();
          com.badlogic.gdx.graphics.g2d.TextureRegion[] flippedFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[frames.length];
          for (int i = 0; i < frames.length; i++)
          {
            flippedFrames[i] = new com.badlogic.gdx.graphics.g2d.TextureRegion((com.badlogic.gdx.graphics.g2d.TextureRegion)frames[i]);
            flippedFrames[i].flip(flipX, flipY);
          }
          this.animation = new com.badlogic.gdx.graphics.g2d.Animation(this.animation.getFrameDuration(), flippedFrames);
        }
      }
    }
    this.width = width;
    this.height = height;
    this.x = x;
    this.y = y;
    this.drawWidth = width;
    this.drawHeight = height;
  }
  
  public final void tick(float time) {}
  
  public final void reset() {}
  
  public final void renderLayer(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch, float time)
  {
    if (this.animation != null) {
      // The animation replaces region on each render; region alone is drawn only when no animation
      // exists.
      this.region = ((com.badlogic.gdx.graphics.g2d.TextureRegion)this.animation.getKeyFrame(time));
    }
    if (this.region != null) {
      // Coordinates and size are cut to ints, so x 10.7 draws at 10.
      spriteBatch.draw(this.region, (int)this.x, (int)this.y, (int)this.drawWidth, (int)this.drawHeight);
    }
  }
  
  public final float getY()
  {
    return this.y;
  }
  
  public final float getX()
  {
    return this.x;
  }
  
  public final int getDepth()
  {
    // Truncated y, so 12.9 and 12.1 both give depth 12.
    return (int)this.y;
  }
  
  public final boolean isBlocking()
  {
    return false;
  }
  
  public final float getWidth()
  {
    return this.drawWidth;
  }
  
  public final float getHeight()
  {
    return this.drawHeight;
  }
}
