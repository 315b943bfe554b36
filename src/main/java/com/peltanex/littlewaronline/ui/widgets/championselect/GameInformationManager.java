/*
 * Lazily created singleton that forwards both chat appender calls to a delegate set at runtime.
 * This gives other code one global point for reaching the message display. setDelegate must be
 * called before showMessage or createActors, because each call goes straight to the delegate.
 */
package com.peltanex.littlewaronline.ui.widgets.championselect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewaronline.chat.ChatAppender;
import com.peltanex.littlewaronline.util.GameLog;

public final class GameInformationManager implements ChatAppender {
	private static GameInformationManager instance;
	
	private ChatAppender delegate;
	
	private GameInformationManager() { GameLog.getInstance().log("Instanciating GameInformationManager"); }
	
	public static GameInformationManager getInstance() {
		if (instance == null)
			instance = new GameInformationManager();
		
		return instance;
	}
	
	public final void setDelegate(ChatAppender d) {
		delegate = d;
	}

	@Override
	public final void showMessage(String message) {
		delegate.showMessage(message);
	}

	@Override
	public final Actor[] createActors(float x, float y) {
		return delegate.createActors(x, y);
	}
}
