/*
 * Supplies a 960 by 540 world shown through a libGDX FitViewport, which keeps the aspect ratio and
 * scales the whole world to fit, leaving bars on the spare sides.
 */
package com.peltanex.littlewaronline.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class FitViewportController extends BaseViewportController {

	@Override
	protected final Viewport createViewport() {
		return new FitViewport(960.0F,
				540.0F,
				camera);
	}

	@Override
	protected final OrthographicCamera createCamera() {
		return new OrthographicCamera();
	}

}
