/*
 * Greedy word wrap: splits on single spaces and appends each word to the current line while its
 * measured width plus a trailing space fits maxWidth, otherwise starts a new line, up to three
 * lines. Also reports the widest line and a padded box size that callers use to draw a background.
 */
package com.peltanex.littlewaronline.model.effects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public final class TextWrapper
{
  private BitmapFont font;
  private String text;
  private float currentLineWidth;
  private int lineCount;
  private float widestLine;
  private int maxLines;
  private float maxWidth;
  private float totalWidth;
  private float totalHeight;
  
  public TextWrapper(String text, BitmapFont font, float maxWidth, int maxLines)
  {
    this.font = font;
    this.maxWidth = maxWidth;
    // The line limit is always 3, whatever is passed in
    this.maxLines = 3;
    this.widestLine = 0.0F;
    this.lineCount = 1;
    this.text = "";
    this.currentLineWidth = 0.0F;
    
    // Consecutive spaces yield empty words, which addWord skips.
    String[] words = text.split(" ");
    String[] allWords = words;int j = words.length;
    for (int i = 0; i < j; i++)
    {
      String word = allWords[i];
      try
      {
        addWord(word);
      }
      catch (Exception e)
      {
        return;
      }
    }
    String space = "  ";
    this.totalWidth = ((float)(this.widestLine + measureWidth(space, font)));
    // Example: two lines give a height of 2.5 line heights.
    this.totalHeight = (font.getLineHeight() * (this.lineCount + 0.5F));
  }
  
  private static float measureWidth(String str, BitmapFont font)
  {
    GlyphLayout glyphLayout = new GlyphLayout(font, str);
    
    return glyphLayout.width;
  }
  
  private void addWord(String word)
  {
    if (word.length() == 0) {
      return;
    }
    float addWidth = measureWidth(word + " ", this.font);
    if (this.currentLineWidth + addWidth <= this.maxWidth)
    {
      this.currentLineWidth += addWidth;
      this.text = (this.text + " " + word);
    }
    else
    {
      // When all lines are used, an overflowing word is replaced by "..." instead of starting a
      // new line.
      if ((this.lineCount >= this.maxLines) && (this.maxLines > 0))
      {
        this.text = (this.text + "...");
        return;
      }
      if (this.currentLineWidth == 0.0F)
      {
        // A word too wide for an empty line is cut in half and retried
        String halfWord = word.substring(0, word.length() / 2);
        // Example: "Thunderclap" is retried as "Thund...".
        addWord(halfWord + "...");
      }
      else
      {
        // The new line's width starts at the moved word's own measured width.
        this.currentLineWidth = addWidth;
        this.text = (this.text + "\n" + word);
        this.lineCount += 1;
      }
    }
    // widestLine tracks the largest line width seen, trailing-space width included.
    if (this.currentLineWidth > this.widestLine) {
      this.widestLine = this.currentLineWidth;
    }
  }
  
  public final String getText()
  {
    return this.text;
  }
  
  public final int getLineCount()
  {
    return this.lineCount;
  }
  
  public final float getWidestLine()
  {
    return this.widestLine;
  }
  
  public final float getTotalWidth()
  {
    return this.totalWidth;
  }
  
  public final float getTotalHeight()
  {
    return this.totalHeight;
  }
}
