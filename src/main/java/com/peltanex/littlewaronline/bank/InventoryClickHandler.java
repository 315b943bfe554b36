/*
 * Reacts to clicks on an item window, ignoring them while an overlay is open and otherwise
 * refreshing the window's state.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InventoryClickHandler extends ClickListener {

  private AbstractItemWindows owner;
  
  InventoryClickHandler(  AbstractItemWindows i  )
  {
    owner = i;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    // Any open overlay swallows the click without refreshing.
    if ( owner.bottomBar.isShowing() )
    {
      return;
    }

    if ( owner.leftPanel.isShowing() )
    {
      return;
    }

    if ( owner.rightPanel.isShown() )
    {
      return;
    }

    // A visible stage bar gets the full update; otherwise only the content is refreshed.
    if ( owner.stageBar.isVisible() )
    {
      owner.updateAll();
    }
    else
    {
      owner.refreshContent();
    }
  }
};
