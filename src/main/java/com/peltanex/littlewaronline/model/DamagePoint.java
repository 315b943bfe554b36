/*
 * An effect at a fixed map position that, when applied, passes its damage and position to the
 * character's moveTo.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public final class DamagePoint extends MapPoint {
    public DamagePoint(int ownerId, int damage, float x, float y) {
        super(ownerId, damage, x, y);
    }

    @Override
    public final void applyTo(CharacterBase character) {
        character.moveTo(this.damage, this.posX, this.posY);
    }
}
