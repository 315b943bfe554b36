package com.peltanex.littlewaronline.util;

/**
 * Severity passed to Log2.write; caught handler errors use CRITICAL.
 */
public enum LogLevel {
	INFO, WARNING, CRITICAL
}
