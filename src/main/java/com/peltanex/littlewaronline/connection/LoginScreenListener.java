/*
 * Reports broker login outcomes to a GameClient. Error codes go to showResult, while the success
 * JSON from broker opcode 3 is shown and then followed by a refresh.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.ui.core.GameClient;
import com.peltanex.littlewaronline.util.GameLog;

public final class LoginScreenListener implements LoginListener {
	
	private GameClient screen;
	
	public LoginScreenListener(final GameClient screen) {
		this.screen = screen;
	}

	public final void onResult(final int errorNo, final String errorMsg) {
		screen.showResult(errorNo, errorMsg);
	}

	public final void onJsonResponse(final JsonValue response) {
		GameLog.getInstance().log("LoginAccountScreen:: next");
		GameLog.getInstance().log("LoginAccountScreen:: LogNext");
		screen.showResponse(response);
		screen.refresh();
	}

}
