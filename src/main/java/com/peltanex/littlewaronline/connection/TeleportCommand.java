/*
 * Carries out a map teleport order from the map channel. When the CombatView's isFinished returns
 * false, it shows a timer for the given mapId, resets the connection and reconnects with the
 * address, port and token from the JSON. The connector's messageSink must be a CombatView.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.controller.CombatView;
import com.peltanex.littlewaronline.util.GameLog;

final class TeleportCommand {
	
	// Members
	
	private JsonValue data;
	private BaseConnector connector;
	
	// Constructor
	
	TeleportCommand(final BaseConnector connector, final JsonValue data) {
		this.connector = connector;
		this.data = data;
	}
	
	// Public
	
	public final void teleportToMap() {
		GameLog.getInstance().log("JSON Object: " + data);
		final boolean isInCombat = ((CombatView) connector.messageSink).isFinished();
		GameLog.getInstance().log("Is teleporting: " + isInCombat);
		// When isFinished returns true the order is dropped.
		if (!isInCombat) {
			GameLog.getInstance().log("Client is not teleporting, so execute teleport");
            System.out.println("Client is not teleporting, so execute teleport");
            ((CombatView) connector.messageSink).showTimer(data.getInt("mapId"));
            connector.resetConnection();
            String mapToken = data.getString("token");

            String address = data.getString("address");
            String mapPort = data.getString("port");
            connector.connectToMap(address, mapPort, mapToken, mapPort);
		}
	}
	
}
