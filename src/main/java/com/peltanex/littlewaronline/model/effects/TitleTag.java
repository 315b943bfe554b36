/*
 * A label pinned above a droppable item: the item's center x and base y are read once at
 * construction, the name is wrapped to six item widths in at most three lines, and each draw
 * places an icon box and centered text 8 units above the item's top. It never reports finished.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.model.item.Droppable;

public final class TitleTag
  implements Effect
{
  private Droppable target;
  private BitmapFont font;
  private String text;
  private float x;
  private float y;
  private float textWidth;
  private float textHeight;
  private float offsetY;
  private float wrappedWidth;
  private float textY;
  private float halfWidth;
  private TextureRegion icon;
  
  public TitleTag(TextureRegion icon, String name, Droppable unit)
  {
    this.icon = icon;
    this.target = unit;
    this.text = name;
    
    // Horizontal center of the item; later moves of the item are not followed.
    this.x = (this.target.getX() + this.target.getWidth2() / 2.0F);
    this.y = this.target.getY();
    
    this.font = GameFonts.getInstance().smallFont;
    
    TextWrapper textWrapper = new TextWrapper(this.text, this.font, this.target.getWidth2() * 6.0F, 3);
    
    this.text = textWrapper.getText();
    this.textWidth = textWrapper.getTotalWidth();
    this.textHeight = textWrapper.getTotalHeight();
    this.offsetY = this.target.getHeight2();
    this.wrappedWidth = textWrapper.getWidestLine();
    // Text starts three quarters of the box height above the box bottom.
    this.textY = (this.target.getHeight2() + this.textHeight * 0.75F);
    this.halfWidth = (this.textWidth / 2.0F);
  }
  
  public final void draw(SpriteBatch batch, float aTime)
  {
    float offset = 8.0F;
    batch.draw(this.icon, this.x - this.halfWidth, this.y + this.offsetY + offset, this.textWidth, this.textHeight);
    // Align 1 centers each line in the widest line's width.
    this.font.draw(batch, this.text, this.x - this.halfWidth, this.y + this.textY + offset, this.wrappedWidth, 1, false);
  }
  
  public final boolean isFinished()
  {
    return false;
  }
}
