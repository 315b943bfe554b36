/*
 * Minimap in the top-right corner. createActors builds a frame image, a pulsing player marker and
 * a scroll pane holding the icon pool, and returns them for the caller to add. updateMinimap then
 * moves the pool's map picture so the view point sits at the content centre, and lets the pool
 * place one dot per character. createActors must run before updateMinimap, which relies on
 * iconPool, contentWidth and iconSize.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.peltanex.littlewaronline.chat.ListItemsView;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.UiHelper;

import java.util.ArrayList;

public final class MinimapWidget extends WidgetGroup implements ListItemsView {

  private Image viewportImage, playerIcon;
  private MinimapIconPool iconPool;
  private float viewportRatio, viewportX, viewportY, mapWidth, mapHeight, iconRatio, iconAspect, iconSize, iconHeight;
  private ScrollPane scrollPane;
  private float contentWidth, contentHeight;
  private int level;
  private String iconName;
  private Skin skin;
  private float iconScale;
  private WidgetGroup overlay;
  
  
  public MinimapWidget(Skin skin) {
	  this.skin = skin;
	  iconScale = 0.4f;
	  level = 0;
	  overlay = new WidgetGroup();
  }
  
  /**
   * Swaps the map picture only when the level changes; level starts at 0, so the call from
   * createActors with 1 always takes the change branch.
   */
  private void updateIcon(int level) {
    if (this.level != level) {
      this.level = level;
      iconName = UiHelper.levelImageName(level);
      if (iconName != "") {
        iconPool.setDrawable(skin.getDrawable(iconName));
        iconAspect = UiHelper.regionAspect(iconName, skin);
      }
    }
  }

  @Override
  public void updateMinimap(float rx, float ry, int level, ArrayList characters, int faction) {
    updateIcon(level);
    // With GameWorld.nextCharacterId at 84, levelWidth is (84 + 16) * 22 = 2200.
    float levelWidth = (GameWorld.nextCharacterId+16)*22;
    float levelHeight = (GameWorld.nextSpawnId+16)*22;
    
    // With contentWidth 122, rx 0, levelWidth 2200 and iconSize 512, the picture's left edge lands
    // at 61 - 176 / 2200 * 512 = 20.04.
    iconPool.setBounds(contentWidth * 0.5f - (176.0f + rx) / levelWidth * iconSize,    contentHeight * 0.5f - (176.0f + ry) / levelHeight * iconSize  * iconAspect ,    iconSize,   iconSize * iconAspect);
    
    iconPool.placeIcons(characters, rx, ry, faction, levelWidth);
  }

  @Override
  public Actor[] createActors(float width, float height) {
    
    iconPool = new MinimapIconPool(skin.getDrawable("MinimapIconGreen"), skin.getDrawable("MinimapIconYellow"),  skin.getDrawable("MinimapIconRed"), skin.getDrawable("MinimapIconViolet"));
    
    updateIcon(1);
   
    viewportImage = new Image(skin.getDrawable("MinimapViewport"));
    playerIcon = new Image(skin.getDrawable("MinimapIconGreen"));
    
    viewportRatio = UiHelper.regionAspect("MinimapViewport", skin);
    iconRatio = UiHelper.regionAspect("MinimapIconGreen", skin);
    
    // On a 1280-wide screen the frame is 160 wide, flush with the right edge, and its top sits 8
    // percent of its height below the screen top.
    mapWidth = width * 0.125f;
    mapHeight = viewportRatio * mapWidth;
    
    viewportX = width - mapWidth * 1.0f;
    viewportY = height - mapHeight * 1.08f;
    
    viewportImage.setBounds(viewportX, viewportY, mapWidth, mapHeight);
    
    iconSize = width * iconScale;
    iconHeight = iconSize * iconAspect;
    
    // The marker width is a fixed fraction of the frame, about 7.9 for a 160-wide frame, and
    // attachIcons gives every pool dot the same size.
    float pw = mapWidth * 0.049261082f;
    float ph = iconRatio * pw;
    
    playerIcon.setBounds(viewportX + mapWidth * 0.5f - pw * 0.5f, viewportY + mapHeight * 0.5f - ph * 0.4f, pw, ph);
	// The marker pulses forever between 1.05 and 0.9 scale, taking 0.25 s each way.
	playerIcon.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.25f), Actions.scaleTo(0.9f, 0.9f, 0.25f))));
	
    Table container = new Table();
    container.addActor(iconPool);
    scrollPane = new ScrollPane(container);
    addActor(scrollPane);
    scrollPane.setScrollingDisabled(false, false);
    contentWidth = mapWidth * 0.7625f;
    contentHeight = mapHeight * 0.8f;
    // The visible content is 76.25 by 80 percent of the frame, inset 10 percent from its left and
    // 12.5 percent from its bottom.
    setBounds(viewportX + mapWidth * 0.1f, viewportY + mapHeight * 0.125f, contentWidth, contentHeight);
    scrollPane.setBounds(0.0f, 0.0f, contentWidth, contentHeight);
    container.setBounds(0.0f, 0.0f, contentWidth, contentHeight);
    
    // Runs after container.addActor(iconPool), so the pool already has the parent that attachIcons
    // needs.
    iconPool.attachIcons(pw, ph, iconScale);
    
    return new Actor[]{this, viewportImage, playerIcon, overlay};
  }
  
}
