/*
 * Rule polled during a spell's update to decide when it is disposed.
 */
package com.peltanex.littlewaronline.model.spells;

public interface ICompletionBehaviour {
	boolean isComplete();
}
