/*
 * Melee spell that swaps in an updater built without the area or caster. The BaseSpellMelee
 * constructor calls it in place of the default updater, which is given both.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import box2dLight.RayHandler;

public abstract class BaseSpellMeleeFixedPosition extends BaseSpellMelee {

	public BaseSpellMeleeFixedPosition(MeleeSpellData data,
	    PooledEffect pooledEffect, RayHandler context) {
		super(data, pooledEffect, context);
	}

	@Override
	protected final ISpellMeleePositionUpdater createPositionUpdater(
	    MeleeSpellData data) {
		return new SpellMeleeFixedPositionUpdater();
	}
}
