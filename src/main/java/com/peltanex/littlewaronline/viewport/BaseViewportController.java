/*
 * Sets up and resizes an OrthographicCamera paired with a libGDX Viewport, leaving subclasses to
 * choose both. init builds the camera before the viewport because subclasses pass the camera field
 * into the viewport constructor. Until init runs, both fields are null.
 */
package com.peltanex.littlewaronline.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class BaseViewportController implements ViewportController {

	protected OrthographicCamera camera;
	private Viewport viewport;
	
	
	@Override
	public final void init() {
		camera = createCamera();
		viewport = createViewport();
		viewport.apply();
		// Viewport.apply has just set the camera's viewportWidth and viewportHeight to the world
		// size, so a 960 by 540 world centres the camera at (480, 270) and puts world (0, 0) at
		// the bottom-left.
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
	}
	
	@Override
	public final void resize(int width, int height) {
		// Only the screen area changes; the world size stays fixed, so the recentring below
		// returns the camera to the same world centre.
		viewport.update(width, height);
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
	}
	
	protected abstract Viewport createViewport();
	
	protected abstract OrthographicCamera createCamera();
	
	@Override
	public final OrthographicCamera getCamera() {
		return this.camera;
	}
	
	@Override
	public final Viewport getViewport() {
		return this.viewport;
	}
	
	@Override
	public final void apply() {
		viewport.apply();
	}

}
