/*
 * Copies an actor's width, height, x and y when it is constructed. Later moves or resizes of the
 * actor do not change these copies.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class ActorBounds {
  private Actor actor;
  public float height;
  public float width;
  private float x;
  private float y;
  
  ActorBounds (Actor actor2)
  {
      
     actor = actor2;
     width = actor2.getWidth();
     height = actor2.getHeight();
     x = actor2.getX();
     y = actor2.getY();
     
  }
}
