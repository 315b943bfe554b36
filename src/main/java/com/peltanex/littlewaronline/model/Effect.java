/*
 * Something that acts on a character when applyTo is called with it.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public interface Effect {

  public abstract void applyTo(CharacterBase character);
}
