/*
 * The two constructor floats become the point's position; applyTo passes the damage and that
 * position to the character's moveTo.
 */
package com.peltanex.littlewaronline.model;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

public final class HitPoint extends MapPoint {
    
    public HitPoint(int ownerId, int damage, float startTime, float endTime) {
        super(ownerId, damage, startTime, endTime);    
    }

    @Override
    public final void applyTo(CharacterBase character) {
        character.moveTo(this.damage, this.posX, this.posY);
    }
}
