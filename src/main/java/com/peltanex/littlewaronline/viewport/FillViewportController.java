/*
 * Supplies a 960 by 540 world shown through a libGDX FillViewport, which keeps the aspect ratio
 * and scales until the screen is covered, cropping whatever overflows.
 */
package com.peltanex.littlewaronline.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class FillViewportController extends BaseViewportController {

	@Override
	protected final Viewport createViewport() {
		return new FillViewport(960.0F,
				540.0F,
				camera);
	}

	@Override
	protected final OrthographicCamera createCamera() {
		return new OrthographicCamera();
	}

}
