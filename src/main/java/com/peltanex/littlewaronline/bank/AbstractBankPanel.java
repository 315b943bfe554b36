/*
 * Builds the label styles, the slot button style and the panel layout numbers that bank windows
 * use, all from the screen size and the skin's region shapes. A subclass calls initialize first
 * and then reads these protected fields while it places its actors. The numbers feed into one
 * another: screen width sets the panel width, the "inventory" region turns that width into the
 * panel height, and the slot and title sizes are fractions of that height.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

public abstract class AbstractBankPanel implements ButtonFactory {

	protected Skin skin;
	
  protected float width;

  protected float height;
	
	protected Label.LabelStyle titleStyle;
	protected Label.LabelStyle numberStyle;
	protected Label.LabelStyle messageStyle;

	protected ButtonStyle buttonStyle;
	
	protected float panelX;
	protected float panelY;
	protected float panelWidth;
	protected float panelHeight;
	protected float slotGap;
	protected float slotSize;
	protected float titleY;
	protected float titleHeight;

	private float inventoryScale;
	private float inventoryOnScale;

  
  
  /**
   * Must run before any style or layout field is read, because every one of them is set here. The
   * result of UiHelper.regionAspect is used as a height-per-width factor. For example, with a
   * width of 1500 and an inventory factor of 0.5, panelWidth is about 1003, panelHeight is about
   * 501.5 and slotGap is about 98.9.
   */
  public void initialize (Skin skin2, float screenWidth, float screenHeight, ClickListener closeListener){
    
      this.width = screenWidth;
      this.height = screenHeight;
      this.skin = skin2;
      this.buttonStyle = new ButtonStyle();
      this.buttonStyle.up = skin.getDrawable("inventoryOff");
      this.buttonStyle.over = skin.getDrawable("inventoryOn");
     
      titleStyle = new LabelStyle(GameFonts.getInstance().titleFont, new Color(0xf5ffcedd));     
      messageStyle = new LabelStyle(GameFonts.getInstance().titleTinyFont, new Color(0xf5ffcedd));     
      numberStyle = new LabelStyle(GameFonts.getInstance().titleSmallFont, new Color(0xf5ffcedd));     
      
      
       inventoryScale = UiHelper.regionAspect("inventory", skin);
       inventoryOnScale = UiHelper.regionAspect("inventoryOn", skin);
       
       panelX = 0.34133333f * width;
       panelY = 0.25f * screenHeight;
       panelWidth = 0.66866666f * width;
       // The panel height follows the panel width, so the panel keeps the inventory region's shape
       // at any screen size.
       panelHeight = panelWidth * inventoryScale;
      
       slotGap = panelHeight * 0.19725558f;
       // Dividing by the "inventoryOn" factor turns the slot height (slotGap) back into a width
       // that fits that region's shape.
       slotSize = (slotGap / inventoryOnScale);
       titleY = panelHeight * 0.85763294f;
       titleHeight = panelHeight * 0.06861063f;
    
  };
	
	
  

}
