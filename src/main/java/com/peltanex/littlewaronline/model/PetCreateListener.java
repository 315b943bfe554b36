/*
 * Callback that builds a pet from a ShortRecord. It looks up the animations for the record's tier
 * and bundles the record, those animations, the shared health, friendly and shield bar regions,
 * the shadow region and the plain font into a sprite set. It then sizes the pet from the animation
 * frames, sets its level and rank, attaches an interpolator behaviour, and adds it to the world.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.animation.AnimationFactory;
import com.peltanex.littlewaronline.animation.CharacterAnimations;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.connection.ShortRecord;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.model.characters.SpriteSet;
import com.peltanex.littlewaronline.model.characters.bots.Pet;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class PetCreateListener implements ObjectCallback {

    private GameWorld owner;



    PetCreateListener(GameWorld p_owner) {
        owner = p_owner;
    }

    @Override

    public final void accept(Object data) {
        try {
            CharacterFactory factory = CharacterFactory.getInstance();
            ShortRecord record = (ShortRecord) data;
            GameLog.getInstance().log("Create pet Data with number:" + record.tier);
            // The tier picks the animation set here and is passed again as the pet's type below.
            CharacterAnimations animations = AnimationFactory.forPet(record.tier);
            SpriteSet spriteSet = new SpriteSet(record, animations,
                    AnimationCache.getInstance().healthbar02Region, AnimationCache.getInstance().healthbar01Region,
                    AnimationCache.getInstance().friendly02Region, AnimationCache.getInstance().friendly01Region,
                    AnimationCache.getInstance().shieldbar02Region, AnimationCache.getInstance().shieldbar01Region,
                    AnimationCache.getInstance().shadowRegion, GameFonts.getInstance().plainFont);
            // Width and height come from the chosen animations, so the pet's size matches its
            // frames.
            Pet bot = new Pet(spriteSet, record.tier,animations.getWidth(),animations.getHeight());
            bot.initialize(record.level, record.rank);
            bot.setBehavior(factory.createInterpolator());
            // The pet is added only after it has been initialized and given a behaviour, so an
            // exception in any earlier step leaves the world unchanged.
            owner.addCharacter(bot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
