/*
 * Rule asked on contact or arrival whether the spell should end.
 */
package com.peltanex.littlewaronline.model.spells;

public interface IDisposeBehaviour {
	boolean shouldDispose();
}
