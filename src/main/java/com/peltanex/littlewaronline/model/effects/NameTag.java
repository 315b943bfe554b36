/*
 * Wraps the name once at construction to at most three lines, six unit widths wide, then on each
 * draw eases its anchor toward the unit and draws an icon box with the centered text above it.
 * When time runs out it clears itself as the unit's listener; finish ends it early.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

/**
 * Icon and wrapped name shown above a unit until 2.7 seconds of frame time pass. It trails the
 * unit at a capped pace and registers itself as the unit's listener.
 */
public final class NameTag
  implements Effect
{
  private CharacterBase unit;
  private float baseY;
  private float elapsed;
  private float lastX;
  private float lastY;
  private String name;
  private BitmapFont font;
  private boolean finished;
  private float textWidth;
  private float textY;
  private TextureRegion icon;
  private float iconHalfWidth;
  private float iconWidth;
  private float iconHeight;
  private float iconY;
  private int lineCount;
  
  public NameTag(TextureRegion icon, String name, CharacterBase unit)
  {
    this.icon = icon;
    this.unit = unit;
    this.name = name;
    
    this.baseY = unit.position.height;
    
    // lastX and lastY must be set before the first updatePosition; with both equal to the unit's
    // position that call moves nothing.
    snapshotPosition();
    updatePosition();
    
    this.font = GameFonts.getInstance().smallFont;
    
    TextWrapper textWrapper = new TextWrapper(this.name, this.font, this.unit.position.width * 6.0F, 3);
    
    this.name = textWrapper.getText();
    this.lineCount = textWrapper.getLineCount();
    // The box spans the widest line plus two spaces of padding, and is as tall as the line height
    // times the line count plus half a line.
    this.iconWidth = textWrapper.getTotalWidth();
    this.iconHeight = textWrapper.getTotalHeight();
    this.iconY = this.unit.position.height;
    this.textWidth = textWrapper.getWidestLine();
    // Text starts three quarters of the box height above the box bottom.
    this.textY = (this.unit.position.height + this.iconHeight * 0.75F);
    this.iconHalfWidth = (this.iconWidth / 2.0F);
    
    this.unit.setListener(this);
  }
  
  private void snapshotPosition()
  {
    float x = this.unit.position.getX();
    float y = this.unit.position.getY();
    
    this.lastX = x;
    this.lastY = y;
  }
  
  // Eases the tag toward the unit one step per frame; far jumps snap instead
  private void updatePosition()
  {
    float x = this.unit.position.getX();
    float y = this.unit.position.getY();
    
    float dx = x - this.lastX;
    float dy = y - this.lastY;
    
    int cx = 0;
    int cy = 0;
    // A difference of 2 units or less on an axis gives no step, so the tag settles within about 2
    // units of the unit instead of jittering.
    if (dx < -2.0F) {
      cx = -1;
    } else if (dx > 2.0F) {
      cx = 1;
    }
    if (dy < -2.0F) {
      cy = -1;
    } else if (dy > 2.0F) {
      cy = 1;
    }
    // Example: a jump of 250 units copies the unit's position at once instead of crawling 0.85 per
    // frame.
    if ((Math.abs(dx) > 200.0F) || (Math.abs(dy) > 200.0F))
    {
      snapshotPosition();
    }
    else
    {
      float moveSpeed = 0.85F;
      
      // Diagonal steps are shortened by about sqrt(2)
      float divisor;
      if (cx * cy != 0) {
        // 0.85 / 1.4142 is about 0.60 per axis, so a diagonal step is still about 0.85 long.
        divisor = 1.4142F;
      } else {
        divisor = 1.0F;
      }
      this.lastX += cx * moveSpeed / divisor;
      this.lastY += cy * moveSpeed / divisor;
    }
  }
  
  public final void finish()
  {
    this.finished = true;
  }
  
  public final void draw(SpriteBatch batch, float frameTime)
  {
    updatePosition();
    
    this.elapsed += frameTime;
    // Once past 2.7 seconds the tag still draws in this same frame.
    if (this.elapsed > 2.7F)
    {
      this.finished = true;
      this.unit.setListener((NameTag)null);
    }
    batch.draw(this.icon, this.lastX - this.iconHalfWidth, this.lastY + this.iconY, this.iconWidth, this.iconHeight);
    // Align value 1 centers each line within the widest line's width, starting at the box's left
    // edge.
    this.font.draw(batch, this.name, this.lastX - this.iconHalfWidth, this.lastY + this.textY, this.textWidth, 1, false);
  }
  
  public final boolean isFinished()
  {
    return this.finished;
  }
}
