package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attaches click listeners to chat controls by role: send, hide, toggle, option, scroll and input.
 */
public interface ChatButtonBinder {
	
	void clearListeners();
	
	void bindSend(ClickListener listener);
	
	Actor[] createActors(float stageWidth, float stageHeight);
	
	void unbind();
	
	void bindHide(ClickListener listener);
	
	void clearBindings();
	
	void bindToggle(ClickListener listener);
	
	void bindOption(ClickListener listener);
	
	void bindScroll(ClickListener listener);
	
	void bindInput(ClickListener listener);
}
