package com.peltanex.littlewaronline.util;

/**
 * Subclasses supply write(); log() always sends messages at currentLevel, which starts as INFO.
 */
public abstract class BaseLogger {
	private int minLevel = LevelConstants.DEFAULT_LEVEL;
	private LogLevel currentLevel = LogLevel.INFO;
	
	/**
	 * Override this method to provide the actual implementation.
	 */
	abstract public void write(LogLevel level, String message);
	
	/**
	 * Final, so every subclass routes plain messages through write() at currentLevel.
	 */
	final public void log(String message) {
		write(currentLevel, message);
	}
}
