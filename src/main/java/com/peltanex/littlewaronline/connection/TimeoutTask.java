/*
 * Timer task that, when it fires, calls handleTimeout on the connector that scheduled it.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.Timer;

final class TimeoutTask extends Timer.Task {
	
    // Members
    private BaseConnector connector;
	
	// Constructor

	TimeoutTask(final BaseConnector connector) {
		this.connector = connector;
	}

	// Timer.Task
	
	@Override
	public final void run() {
        connector.handleTimeout();
	}

}
