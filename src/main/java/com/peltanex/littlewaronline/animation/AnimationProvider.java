/*
 * Supplies the CharacterAnimations set that belongs to its implementer.
 */
package com.peltanex.littlewaronline.animation;

public interface AnimationProvider {
    CharacterAnimations getAnimations();

}
