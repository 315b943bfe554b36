/*
 * Callback that builds a bot from an ExtendedRecord through the shared character factory, passes
 * in the world's effect lists and move listener, and adds the bot to the world.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.connection.ExtendedRecord;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.util.ObjectCallback;

final class CharacterCreateListener implements ObjectCallback {

    private GameWorld owner;



    CharacterCreateListener(GameWorld p_owner) {
        owner = p_owner;

    }

    @Override
    public final void accept(Object data) {
        try {
           CharacterBase bot= CharacterFactory.getInstance().createBot(owner.spawnedEffects, owner.effectTexts,
                    owner.moveListener,
                    (ExtendedRecord) data);

            owner.addCharacter(bot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
