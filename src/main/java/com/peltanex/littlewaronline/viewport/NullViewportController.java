/*
 * A controller that does nothing: init, resize and apply are empty and both getters return null,
 * so callers must check for null before using the camera or viewport.
 */
package com.peltanex.littlewaronline.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class NullViewportController implements ViewportController {

	@Override
	public final void init() {
		// nothing to do
	}

	@Override
	public final void resize(int width, int height) {
		// nothing to do
	}

	@Override
	public final OrthographicCamera getCamera() {
		return null;
	}

	@Override
	public final Viewport getViewport() {
		return null;
	}

	@Override
	public final void apply() {
		// nothing to do
	}

}
