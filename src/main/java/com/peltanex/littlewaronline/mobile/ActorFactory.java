/*
 * Builds scene2d actors for a stage, scaled and wired to an input handler, and reacts to screen
 * resizes.
 */
package com.peltanex.littlewaronline.mobile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewaronline.controller.InputHandler;

public interface ActorFactory {

	Actor[] createActors(float scale, float pixelZoom, Stage stage,
			InputHandler inputHandler);

	void resize(int width, int height);


}
