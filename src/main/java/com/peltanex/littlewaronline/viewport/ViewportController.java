/*
 * The lifecycle of a camera and viewport pair; BaseViewportController needs init called before
 * resize, apply or either getter.
 */
package com.peltanex.littlewaronline.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public interface ViewportController {

	void init();
	
	void resize(int width, int height);
	
	OrthographicCamera getCamera();
	
	Viewport getViewport();
	
	void apply();
}
