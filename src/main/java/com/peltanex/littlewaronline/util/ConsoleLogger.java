/*
 * Sends each message to the libGDX application log, tagged with the level name in brackets, or
 * with a no-level tag when the level is null.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.Gdx;

public final class ConsoleLogger extends BaseLogger {

	@Override
	final public void write(LogLevel level, String message) {
		if(level != null) {
			Gdx.app.log("[" + level.name() 
                            + "] ", 
                            message);
		}else {
			Gdx.app.log("[no level" 
                            + "] ", 
                            message);
		}
	}
}
