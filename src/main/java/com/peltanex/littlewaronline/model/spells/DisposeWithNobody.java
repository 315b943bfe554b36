/*
 * Dispose rule that never ends a spell on contact or arrival.
 */
package com.peltanex.littlewaronline.model.spells;

public class DisposeWithNobody implements IDisposeBehaviour {

	@Override
	public final boolean shouldDispose() {
		return false;
	}

}
