package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.util.ObjectCallback;

/**
 * The primary listener can be swapped with setClickListener; a secondary listener is set
 * separately.
 */
public interface ClickableView {
	public abstract ClickListener getClickListener();
	
	public void setClickListener(final ClickListener listener);

	public Actor[] createActors(float WIDTH, float HEIGHT, ObjectCallback callback);

	public void reset();

	public void setSecondaryListener(ClickListener secondaryClickListener);
}
