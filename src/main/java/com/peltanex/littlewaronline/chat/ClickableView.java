package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.ObjectCallback;

/**
 * The options menu: createActors builds it, getClickListener toggles it, hide closes it, and the
 * log-out and exit buttons take their listeners through setLogOutListener and setExitListener.
 */
public interface ClickableView {

	public abstract ClickListener getClickListener();

	public void setLogOutListener(final ClickListener listener);

	public Actor[] createActors(float WIDTH, float HEIGHT, ObjectCallback callback);

	public void hide();

	public void setExitListener(ClickListener secondaryClickListener);
}
