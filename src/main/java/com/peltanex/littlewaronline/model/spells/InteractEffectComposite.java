/*
 * Interact effect that runs one of two effect lists, chosen by whether the source and target share
 * a faction. addEffect appends each effect to both lists, so any effect added through it runs for
 * allies and enemies alike.
 */
package com.peltanex.littlewaronline.model.spells;

import com.peltanex.littlewaronline.model.characters.CharacterBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class InteractEffectComposite implements IInteractEffect {

	// key 0: effects for the same faction, key 1: effects for other factions
	private HashMap effectsByType;

	/**
	 * Both lists are created here, so get(0) and get(1) never return null.
	 */
	public InteractEffectComposite() {
		effectsByType = new HashMap();
		effectsByType.put(0, new ArrayList());
		effectsByType.put(1, new ArrayList());
	}

	@Override
	public final void apply(CharacterBase source, CharacterBase target) {
		IInteractEffect interactEffect;
		// Equal faction values select list 0 and different ones select list 1. Effects run in the
		// order they were added.
		if (target.getFaction() == source.getFaction()) {
			Iterator friendlyIt = ((ArrayList) 
					effectsByType.get(0)).iterator();
			while (friendlyIt.hasNext()) {
				interactEffect = (IInteractEffect) friendlyIt.next();
				interactEffect.apply(source, target);
			}
		} else {
			Iterator enemyIt = ((ArrayList) effectsByType
			    .get(1)).iterator();
			while (enemyIt.hasNext()) {
				interactEffect = (IInteractEffect) enemyIt.next();
				interactEffect.apply(source, target);
			}

		}
	}

	public final void addEffect(IInteractEffect effect) {
		((ArrayList) effectsByType.get(0))
		    .add(effect);
		((ArrayList) effectsByType.get(1))
		    .add(effect);
	}

}
