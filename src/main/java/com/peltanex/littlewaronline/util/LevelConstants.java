/*
 * Numeric logging levels; only DEFAULT_LEVEL is public, and BaseLogger uses it as its starting
 * minimum level.
 */
package com.peltanex.littlewaronline.util;

public final class LevelConstants {
	/**
	 * Default logging level.
	 */
	public final static int DEFAULT_LEVEL = 1;

	private static int SECOND_LEVEL = 2;

	private static int THIRD_LEVEL = 3;

	private static int[] LEVELS = {1, 2, 3};
	
	protected LevelConstants(){}
}
