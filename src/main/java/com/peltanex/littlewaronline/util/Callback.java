/*
 * A single action with no arguments and no result, run through execute().
 */
package com.peltanex.littlewaronline.util;

public interface Callback {
	 public void execute();
}
