/*
 * Bundles one character's looping state frames, one-shot attack frames and attack variants behind
 * CharacterAnimations, and forwards each call to the part that owns it. Size comes from the state
 * frames. setCharacter and setVariant restart the attack and variant timelines for the character's
 * facing, and the frame getters read those timelines afterwards.
 */
package com.peltanex.littlewaronline.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewaronline.model.characters.CharacterBase;

import java.util.Map;

public final class AnimationSetImpl implements CharacterAnimations {
    private StateAnimations stateAnimations;
    private AttackAnimation attackAnimation;
    /**
     * Maps decimal-string variant keys to DirectionalAnimation, with the "0" animation as its
     * default as set up by AnimationFactory.build.
     */
    private Map variants;
    /**
     * Holds the variant last chosen by setVariant; it starts at 0, so before any setVariant the
     * getter reads the "0" entry.
     */
    private int variant;

    public AnimationSetImpl(StateAnimations stateAnimations,
                     AttackAnimation attackAnimation,
                     Map variants){
        this.stateAnimations = stateAnimations;
        this.variants = variants;
        this.attackAnimation = attackAnimation;

    }

    @Override
    public final float getWidth() {
        return stateAnimations.getWidth();
    }

    @Override
    public final TextureRegion getFrame(CharacterBase character, float delta) {
        return stateAnimations.getFrame(character, delta);
    }

    @Override
    public final void setCharacter(CharacterBase character) {
        attackAnimation.setCharacter(character);
    }

    @Override
    public final void setVariant(CharacterBase character, int atkVariant) {
        // The int becomes the map key as a decimal string, so 2 becomes "2", matching the string
        // keys build stored. The chosen animation's frames and start time are reset here, so this
        // must run before getVariantFrame.
        variant = atkVariant;
        ((DirectionalAnimation) variants.get(variant + "")).setCharacter(character);
    }

    @Override
    public final float getHeight() {
        return stateAnimations.getHeight();
    }

    @Override
    public final TextureRegion getAttackFrame(CharacterBase character, float delta) {
        // Reads the timeline prepared by setCharacter, which must run first so an animation
        // exists.
        return attackAnimation.getFrame(delta);
    }

    @Override
    public final TextureRegion getVariantFrame(CharacterBase character, float delta) {
        return ((DirectionalAnimation) variants.get(variant + "")).getFrame(character, delta);
    }
}
