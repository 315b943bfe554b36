package com.peltanex.littlewaronline.util;

/**
 * Severity passed to GameLog.write; caught handler errors use CRITICAL.
 */
public enum LogLevel {
	INFO, WARNING, CRITICAL
}
