/*
 * A view that renders each frame with a time delta and is bound to a local player.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;

public interface PlayerView {
  public abstract void render(SpriteBatch batch, float delta);

  public abstract void bindPlayer(PlayerLocal player);
}
