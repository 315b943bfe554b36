/*
 * Dispose rule that ends a spell on its first contact or arrival.
 */
package com.peltanex.littlewaronline.model.spells;

public class DisposeWithOne implements IDisposeBehaviour {

	@Override
	public final boolean shouldDispose() {
		return true;
	}

}
