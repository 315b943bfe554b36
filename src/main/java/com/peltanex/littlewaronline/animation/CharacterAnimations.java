/*
 * Contract for a character's animation set: size and looping state frames, plus attack and variant
 * frames that AnimationSetImpl prepares through setCharacter and setVariant before they are read.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

public interface CharacterAnimations {
    float getWidth();

    TextureRegion getFrame(CharacterBase character, float delta);

    void setCharacter(CharacterBase character);

    void setVariant(CharacterBase character, int variant);

    float getHeight();

    TextureRegion getAttackFrame(CharacterBase character, float delta);

    TextureRegion getVariantFrame(CharacterBase character, float delta);
}
