/*
 * Fixed pool of minimap dot images in four colours, created once and then only shown, hidden and
 * moved. The pool is itself an Image whose drawable is the map picture. attachIcons adds every dot
 * to the pool's parent as a sibling, so dots are placed in the parent's coordinates and do not
 * follow the pool's bounds. placeIcons runs on each update, sorting characters into the four
 * colours and hiding the dots left over.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

import java.util.ArrayList;
import java.util.Iterator;

public final class MinimapIconPool extends Image {

  /**
   * These counts set both the list sizes and the loop bounds in every method, so each one caps how
   * many characters of that colour can show at once.
   */
  private static int yellowCount = 30;
  private static int redCount  = 30;
  private static int violetCount   = 30;
  private static int greenCount   = 30;
  private float iconWidth, iconHeight, iconScale;
  private ArrayList yellowIcons = new ArrayList(yellowCount);
  private ArrayList redIcons;
  private ArrayList violetIcons;
  private ArrayList greenIcons;

  public MinimapIconPool(Drawable greenIcon, Drawable yellowIcon, Drawable redIcon, Drawable violetIcon) {
   
    for (int i = 0; i<yellowCount; i++) {
    	yellowIcons.add(i, new Image(yellowIcon)); 
    }
    
    redIcons = new ArrayList(redCount);
    
    for (int i = 0; i<redCount; i++) {
    	redIcons.add(i, new Image(redIcon)); 
    }
    
    violetIcons = new ArrayList(violetCount);
    
    for (int i = 0; i<violetCount; i++) {
    	violetIcons.add(i, new Image(violetIcon)); 
    }
    
    greenIcons = new ArrayList(greenCount);
    
    for (int i = 0; i<greenCount; i++) {
    	greenIcons.add(i, new Image(greenIcon)); 
    }
    
    
  }

  /**
   * Must run after the pool has a parent, since getParent is used without a check; every dot
   * starts hidden and sized iconWidth by iconHeight.
   */
  public void attachIcons(float iconWidth, float iconHeight, float scale) {
    this.iconWidth = iconWidth;
    this.iconHeight = iconHeight;
    // MinimapWidget passes 0.4, giving an iconScale of 528, which placeIcons uses as the
    // world-to-minimap factor.
    iconScale = scale*1320.0f;
    for (int i = 0; i<yellowCount; i++) {
    	getParent().addActor((Image)yellowIcons.get(i));
    	
    	((Image)yellowIcons.get(i)).setVisible(false);
    	((Image)yellowIcons.get(i)).setSize(iconWidth, iconHeight);
    }
    
    for (int i = 0; i<redCount; i++) {
    	getParent().addActor((Image)redIcons.get(i));
    	
    	((Image)redIcons.get(i)).setVisible(false);
    	((Image)redIcons.get(i)).setSize(iconWidth, iconHeight);
    }
    
    for (int i = 0; i<violetCount; i++) {
    	getParent().addActor((Image)violetIcons.get(i));
    	
    	((Image)violetIcons.get(i)).setVisible(false);
    	((Image)violetIcons.get(i)).setSize(iconWidth, iconHeight);
    }
    
    for (int i = 0; i<greenCount; i++) {
    	getParent().addActor((Image)greenIcons.get(i));
    	
    	((Image)greenIcons.get(i)).setVisible(false);
    	((Image)greenIcons.get(i)).setSize(iconWidth, iconHeight);
    }
  }

  public void placeIcons(ArrayList characters,  float sx, float sy, int faction, float levelWitdh) {
	  CharacterBase character;
	float x, y;
	int count = 0, redIconCount = 0, violetIconCount = 0, greenIconCount = 0;
	for (Iterator s = characters.iterator(); s.hasNext(); ) {
	  character = (CharacterBase) s.next();
	  // Offsets from (sx, sy) are scaled by iconScale over levelWitdh on both axes; with 528 and
	  // 2200, a character 100 units right of sx lands 24 units right of centre.
	  x = iconScale * (character.position.getX() - sx) / levelWitdh;
	  y = iconScale * (character.position.getY() - sy) / levelWitdh;
	  int characterFaction = character.getFaction();
	  // own units: yellow icons, units with max health 92 or 93 green; enemies red; others violet
	  if(characterFaction == faction){
		  if((character.getMaxHealth() == 92) || (character.getMaxHealth() == 93)){			  
			  // Once all of a colour's dots are in use, further characters of that colour get no
			  // dot this update.
			  if(greenIconCount < greenCount){
				  ((Image)greenIcons.get(greenIconCount)).setVisible(true);
				  ((Image)greenIcons.get(greenIconCount)).setPosition(x + (this.getParent().getWidth() + iconWidth) * 0.5f, y + (this.getParent().getHeight() - iconHeight) * 0.5f, Align.center);
				  greenIconCount++; 
			  }
		  }else{
			  if(count < yellowCount){
				  ((Image)yellowIcons.get(count)).setVisible(true);
				  ((Image)yellowIcons.get(count)).setPosition(x + (this.getParent().getWidth() + iconWidth) * 0.5f, y + (this.getParent().getHeight() - iconHeight) * 0.5f, Align.center);
				  count++; 
			  }
		  }
	  }else if(characterFaction == 1 - faction){
	  	  // The opposing faction is 1 - faction, so with faction 0 the units of faction 1 are red
	  	  // and those of any faction other than 0 or 1 are violet.
	  	  if(redIconCount < redCount){
	  		  ((Image)redIcons.get(redIconCount)).setVisible(true);
	  		  ((Image)redIcons.get(redIconCount)).setPosition(x + (this.getParent().getWidth() + iconWidth) * 0.5f, y + (this.getParent().getHeight() - iconHeight) * 0.5f, Align.center);
	  		  redIconCount++; 
	  	  }
	    }else{
		  if(violetIconCount < violetCount){
			  ((Image)violetIcons.get(violetIconCount)).setVisible(true);
			  ((Image)violetIcons.get(violetIconCount)).setPosition(x + (this.getParent().getWidth() + iconWidth) * 0.5f, y + (this.getParent().getHeight() - iconHeight) * 0.5f, Align.center);
			  violetIconCount++; 
		  }
  	  }
	  
	  
	}
	// Dots past each counter may still be visible from the previous update, so they are hidden
	// here; 3 enemies leave red dots 3 to 29 hidden.
	for (int i = count; i<yellowCount; i++) {
		((Image)yellowIcons.get(i)).setVisible(false);
      }
	for (int i = redIconCount; i<redCount; i++) {
		((Image)redIcons.get(i)).setVisible(false);
      }
	for (int i = violetIconCount; i<violetCount; i++) {
		((Image)violetIcons.get(i)).setVisible(false);
      }
	for (int i = greenIconCount; i<greenCount; i++) {
		((Image)greenIcons.get(i)).setVisible(false);
      }
  
  }
}
