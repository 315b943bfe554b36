/*
 * Builds and controls the bank window, a 4 by 4 grid of slot buttons inside a table, with a title,
 * close, tab step buttons, a tab number and a lock overlay. build must be called once, before any
 * other method, because it creates every actor. It first calls initialize for the shared layout
 * numbers. The caller adds the actors from getActors to a stage. After that, show, hide, selectTab
 * and showLock only switch visibility, z-order and labels. refreshSlots and createButton both
 * number slots row by row, so slot n is always at row n / 4, column n % 4.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.model.item.InventoryItem;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.ArrayList;
import java.util.List;

public final class BankWindow extends AbstractBankPanel {
  private float windowScale;
  private Table windowTable;
  private Image buttonContainer;
  private Button increaseButton;
  private Button decreaseButton;
  private Button closeButton;
  private Image lockBackground;
  private Image  lockTooltipImage;
  private Image  lockImage;
  private final int rows = 4;
  private final int columns = 4;
  private Label titleLabel;
  private Label dropLabel;
  private Button[][] slotButtons;
  private Label tabNumberLabel;
  private Label unlockLabel;

  @Override
  public final Button createButton (InventoryItem inventoryItem, Object userData)
  {
      
     int index = 0;
     index = inventoryItem.getSlotNumber();
     
     // Maps a slot number to its button row by row. For example, slot 6 gives row 1, column 2. A
     // slot number outside 0 to 15 is outside the array.
     return slotButtons[(index) / this.columns][(index) % this.columns];
  }
  
  /**
   * Clears the grid: each slot's inner button (child 0, added at the end of build) gets an empty
   * style, and each slot gets a new "bank" item with slot number row * 4 + column. This numbering
   * matches createButton.
   */
  public final void refreshSlots(){
    for(int x = 0; x < slotButtons.length; x++){
      for(int y = 0; y < slotButtons[x].length; y++){
          ((Button) slotButtons[x][y].getChildren().get(0)).setStyle(new ButtonStyle());
          slotButtons[x][y].setUserObject(InventoryItem.forSlot("bank", (slotButtons[x].length * x + y)));
      }
    }
    
  }
  
  /**
   * Clears the slots and hides all four lock overlay parts. The label shows the tab as a one-based
   * number, so tab 0 shows "1".
   */
  public final void selectTab(int tab){
    this.refreshSlots();
    
    lockBackground.setVisible(false);
    lockTooltipImage.setVisible(false);
    unlockLabel.setVisible(false);
    lockImage.setVisible(false);
    this.tabNumberLabel.setText(Integer.toString(tab + 1)); 
   
  }
  
  /**
   * Called once. The metrics from initialize are needed by every bound computed below, so that
   * call must come first.
   */
  public final void build (Skin skin, float screenWidth, float screenHeight, ClickListener closeListener, ClickListener addTabCallback, ClickListener removeTabCallback) {
      
     super.initialize(skin, screenWidth, screenHeight, closeListener);

 	  windowTable = new Table();      
 	  windowTable.setBackground(skin.getDrawable("ShopWindow"));
    windowScale = UiHelper.regionAspect("ShopWindow", skin);  
       
    lockBackground = new Image();
    lockBackground.setDrawable(skin.getDrawable("tabLockBackground"));	       
    buttonContainer = new Image();
    buttonContainer.setDrawable(skin.getDrawable("bankButtonContainer"));	      
    this.lockTooltipImage = new Image();
    lockTooltipImage.setDrawable(skin.getDrawable("tabLockTooltip"));

    lockImage = new Image();
    lockImage.setDrawable(skin.getDrawable("tabLock"));

    closeButton = UiHelper.createCancelButton(skin);
  
    
    ButtonStyle buttonStyle2 = new ButtonStyle();
    buttonStyle2.up = skin.getDrawable("increase_off");
    buttonStyle2.over = skin.getDrawable("increase_on");
    buttonStyle2.down = skin.getDrawable("increase_on");
    
    increaseButton = new Button(buttonStyle2);
    
  
    ButtonStyle buttonStyle3 = new ButtonStyle();
    buttonStyle3.up = skin.getDrawable("decrease_off");
    buttonStyle3.over = skin.getDrawable("decrease_on");
    buttonStyle3.down = skin.getDrawable("decrease_on");

    decreaseButton = new Button(buttonStyle3);
      
     titleLabel = new Label("BANK", titleStyle);
     dropLabel = new Label("DROP YOUR ITEMS TO SAVE THEM", messageStyle);
     // Each slot starts with the shared base style. Its visible content comes from the inner
     // button added near the end of this method.
     slotButtons = new Button[rows][columns];
  
    for (int row = 0; row < slotButtons.length; row++)
    {
        for (int column = 0; column < slotButtons[0].length; column++)
        {
            slotButtons[row][column] = new Button(buttonStyle);
            
            
        }
    }
    
    // The window's aspect turns panelHeight into the value that is passed as the table's width.
    float windowHeightScaled = (this.panelHeight / this.windowScale);
    float leftPaddingInsidePanel = windowHeightScaled * 0.07838983f;
    float topPaddingInsidePanel = this.panelWidth * 0.054285713f;
    float bottomPaddingInsidePanel = this.panelHeight * 0.32590052f;
    // The horizontal gap is what is left of 0.3644 of the window width after the left padding and
    // one slot width are taken away.
    float horizontalGap = ((windowHeightScaled * 0.3644068f) - leftPaddingInsidePanel) - this.slotSize;
    float verticalGap = (bottomPaddingInsidePanel - topPaddingInsidePanel) - this.slotGap;
    float windowWidthScaled = (0.95974576f * windowHeightScaled);
      
    // The table ends at panelX, so the window sits to the left of the panel area, from panelX
    // minus the window width.
    windowTable.setBounds(this.panelX - windowWidthScaled, this.panelY,
            windowHeightScaled, this.panelHeight);	      
    
    lockBackground.setBounds(this.panelX - windowWidthScaled,this.panelY + (panelHeight * .035f) , windowWidthScaled , panelHeight * .965f );
    lockBackground.setVisible(false);
    
    // This depends on the lock background bounds set just above. The tooltip starts at panelX −
    // 0.8w, which is 0.2w inside the background's left edge, and it is 0.6w wide, so it is centred
    // horizontally. Vertically it covers the middle half, from panelY + 0.25h.
    this.lockTooltipImage.setBounds(this.panelX - (lockBackground.getWidth()/2) - (this.lockBackground.getWidth() * .3f), this.panelY + (lockBackground.getHeight()/2) - (this.lockBackground.getHeight() * .25f), this.lockBackground.getWidth() * .6f, this.lockBackground.getHeight() * .5f);
    lockTooltipImage.setVisible(false);

     float lockAspectRatio = UiHelper.regionAspect("tabLock", skin);     
     float lockWidth = this.lockTooltipImage.getWidth() * 0.3f;
     float lockHeight = lockWidth * lockAspectRatio;
     // The lock icon is 30% of the tooltip's width, centred across it and placed a quarter of the
     // way up. Its height follows the tabLock region's shape.
     this.lockImage.setBounds(this.lockTooltipImage.getX() + (this.lockTooltipImage.getWidth() * .5f) - (lockWidth*.5f), this.lockTooltipImage.getY() + (this.lockTooltipImage.getHeight() * .25f) , lockWidth, lockHeight);
     lockImage.setVisible(false);

     float containerAspectRatio = UiHelper.regionAspect("bankButtonContainer", skin);
     float containerHeight = containerAspectRatio * (windowWidthScaled / 2);
     
     
     // The container is half the window width wide and centred under the table: x = table x + w/2
     // − w/4. It hangs below the table and overlaps it by a quarter of its own height.
     buttonContainer.setBounds(windowTable.getX() + (windowWidthScaled / 2) - (windowWidthScaled / 2) / 2, windowTable.getY() - containerHeight + (containerHeight/4), (windowWidthScaled / 2), containerHeight);
     float buttonAspectRatio = UiHelper.regionAspect("increase_on", skin);
     float buttonHeight = containerHeight * 0.7f;
     // The button height is 70% of the container height. Dividing by the region factor gives the
     // matching width.
     float buttonWidth = buttonHeight / buttonAspectRatio;
     
     // The decrease button sits near the container's left edge (5.5%) and the increase button sits
     // at 62%. Both are raised 30% of the container height.
     this.decreaseButton.setBounds(buttonContainer.getX() + (windowWidthScaled / 2) * .055f, buttonContainer.getY() + containerHeight * .3f, buttonWidth, buttonHeight);
     this.decreaseButton.addListener(removeTabCallback);
     
     this.increaseButton.setBounds(buttonContainer.getX() + (windowWidthScaled / 2) * .62f, buttonContainer.getY() + containerHeight * 0.3f, buttonWidth, buttonHeight);
     this.increaseButton.addListener(addTabCallback);
     
     // Slots and gaps are shrunk to 75%. The table's size was fixed before this, so the grid fills
     // less of the window.
     verticalGap = verticalGap * 0.75f;
     horizontalGap = horizontalGap * 0.75f;
     float finalSlotSize = slotSize * 0.75f;
     float finalSlotGap = slotGap * 0.75f;
     
    
    for(int row = 0; row < slotButtons.length; row++){
      for(int column = 0; column < slotButtons[row].length; column++){
         windowTable.addActor(slotButtons[row][column]);
					
          // These bounds are relative to windowTable, because each slot is its child. (3 − row)
          // puts row 0 at the top, which holds only while rows is 4. The slot height uses
          // finalSlotGap, not finalSlotSize.
          slotButtons[row][column].setBounds(
								(column * (finalSlotSize + horizontalGap)) + leftPaddingInsidePanel,
								((3 - row) * (finalSlotGap + verticalGap)) + topPaddingInsidePanel, finalSlotSize, finalSlotGap);  
      }
    }
    
    // Example: with panelHeight 500 and a close button 40 tall, yPos = 200 + 500 − 40 = 660.
    float yPos = this.panelHeight / 2.5f + this.panelHeight - this.closeButton.getHeight();
    this.closeButton.setPosition(windowHeightScaled, yPos);
    this.closeButton.addListener(closeListener);
      
       Label.LabelStyle labelStyle3 = new LabelStyle();
       labelStyle3.font = GameFonts.getInstance().mediumFont;
       
       this.tabNumberLabel = new Label("1", numberStyle);
       // The tab number takes the decrease button's size and is placed about a third of the way
       // across the container, so that it lies between the two step buttons.
       tabNumberLabel.setBounds(buttonContainer.getX() + (buttonContainer.getWidth() * 0.335f), buttonContainer.getY() + (buttonContainer.getHeight() * 0.35f), this.decreaseButton.getWidth(), this.decreaseButton.getHeight());
       tabNumberLabel.setAlignment(Align.center);
       
       // Only the unlock prompt is translated. The title and drop texts are fixed strings.
       String unlockTabText = Translations.getInstance().getText(TextKey.UNLOCK_TAB);
       
       this.unlockLabel = new Label(unlockTabText, labelStyle3);
       unlockLabel.setWrap(true);
       unlockLabel.setBounds(this.lockTooltipImage.getX() + (this.lockTooltipImage.getWidth() * 0.1f), lockTooltipImage.getY() + (lockTooltipImage.getHeight() * 0.7f), lockTooltipImage.getWidth() * 0.8f,lockTooltipImage.getHeight() * 0.20f);
       unlockLabel.setAlignment(Align.center);
       unlockLabel.setVisible(false);

     
      
    
    // The labels are table children, so titleY and the x of 0 are measured from the table's own
    // origin.
    windowTable.addActor(this.titleLabel);
    this.titleLabel.setBounds(0, this.titleY, windowWidthScaled, this.titleHeight);
    this.titleLabel.setAlignment(Align.center);
    
    windowTable.addActor(this.dropLabel);
    this.dropLabel.setBounds(0, this.titleY - (this.titleHeight * 1.3f), windowWidthScaled, this.titleHeight);
    this.dropLabel.setAlignment(Align.center); 
    
    
    // Each slot gets one empty-styled inner button. refreshSlots expects it to be child 0.
    for(int x = 0; x < slotButtons.length; x++){
      		for(int y = 0; y < slotButtons[x].length; y++){
        		  Button newButton = new Button(new ButtonStyle());           
                slotButtons[x][y].add(newButton);
       }
    }
    
    // This gives every slot its initial empty style and its bank item.
    this.refreshSlots();

     
  }
  
  /**
   * The caller must add these ten actors to the stage. The slot buttons and the two titles are
   * drawn through windowTable. Adding in this order puts the lock parts above the window.
   */
  public final Actor[] getActors(){
 	  
  	 return new Actor[] { windowTable, closeButton, buttonContainer, lockBackground, lockTooltipImage, unlockLabel, lockImage, decreaseButton, increaseButton, tabNumberLabel};
  }
  
  /**
   * The slots are listed row by row, so a slot's list position equals its slot number.
   */
  public final List getSlots(){
    List slotButtonList = new ArrayList();
    
    for(int x = 0; x < slotButtons.length; x++){
      for(int y = 0; y < slotButtons[x].length; y++){
        slotButtonList.add(slotButtons[x][y]);
      }
    }
    
    return slotButtonList;
  }
  
  public final void hide(){
    
      closeButton.setVisible(false);
      increaseButton.setVisible(false);
      decreaseButton.setVisible(false);
      buttonContainer.setVisible(false);
      this.lockImage.setVisible(false);
      this.lockBackground.setVisible(false);
      this.lockTooltipImage.setVisible(false);
      this.unlockLabel.setVisible(false);
      
      windowTable.setVisible(false);
      this.tabNumberLabel.setVisible(false);
     
  }
  
  /**
   * The tab label is reset to "1", but the lock overlay is left as it was. Each toFront lifts its
   * actor above the previous ones, so the tab number ends on top of its container.
   */
  public final void show(){
      windowTable.setVisible(true);   
      closeButton.setVisible(true);     
      buttonContainer.setVisible(true);
      increaseButton.setVisible(true);
      decreaseButton.setVisible(true);
      this.tabNumberLabel.setVisible(true);
      tabNumberLabel.setText("1");
      
      
      windowTable.toFront();
      closeButton.toFront();
      buttonContainer.toFront();
      increaseButton.toFront();
      decreaseButton.toFront();
      this.tabNumberLabel.toFront(); 
  }
  
  public final boolean isWindowVisible(){
    return windowTable.isVisible();
  }
  
  /**
   * The lock parts are raised above the window in this order. The close button is raised last so
   * it stays above the overlay and can still be clicked.
   */
  public final void showLock(){
    
      this.lockBackground.setVisible(true);
      this.lockTooltipImage.setVisible(true);
      this.unlockLabel.setVisible(true);
      this.lockImage.setVisible(true);
      lockBackground.toFront();
      lockTooltipImage.toFront();
      unlockLabel.toFront();
      lockImage.toFront(); 
      closeButton.toFront();
    
  }
  
}
