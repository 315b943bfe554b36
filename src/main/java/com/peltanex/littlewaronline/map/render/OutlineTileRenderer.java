/*
 * Draws every entity on each tile of an 11 by 15 window around the given tile. Blocking layers use
 * the outline shader and the others use the default. shaderActive tracks the current state, so
 * setShader is called only when consecutive layers differ. The method begins and ends its own
 * batch, so the caller must not have the batch open.
 */
package com.peltanex.littlewaronline.map.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.GameWorld;

import java.util.ArrayList;

public final class OutlineTileRenderer implements IntArrayCallback {

	private GameWorld map;
	private SpriteBatch batch;
	private int tileX;
	private int tileY;
	private boolean shaderActive;
	private GameScreen context;
	private ShaderProgram shader;

	public OutlineTileRenderer( GameScreen context, SpriteBatch batch, GameWorld map, final ShaderProgram shader ) {
		this.context = context;
		this.shader = shader;
		this.map = map;
		this.batch = batch;
		shaderActive = false;
		tileX = 0;
		tileY = 0;
	}

	@Override
	public void handleIntArray(int[] arr) {
		// Assumes the batch starts with the default shader, which MapRenderer restores after each
		// call; the first blocking layer then switches the outline shader on.
		shaderActive = false;
		batch.begin();
		for (int i=0-5; i<6; i++) {
			for (int j=0-7; j<8; j++) {
				// arr holds the centre tile's column and row, as computed from the camera
				// position.
				tileX = arr[0] + i;
				tileY = arr[1] + j;
				if ( ( tileX >= 0 ) && ( tileY >= 0  ) && ( tileX < (map.tiles.length) ) && ( tileY < (map.tiles[ 0 ].length) ) ) {

					final ArrayList list = map.tiles[tileX][tileY].getAllEntities();
					for ( int idx = 0; idx < list.size(); idx++) {
						final Layer layer = (Layer)list.get(idx);
						// Switch the outline shader only when the blocking state changes
						if ( layer.isBlocking() && !shaderActive ) {
							batch.setShader(shader);
							shaderActive = true;
						} else if ( ! layer.isBlocking() && shaderActive ) {
							batch.setShader(null);
							shaderActive = false;
						}
						// If the last layer drawn is blocking, the outline shader stays set on the
						// batch after it ends.
						layer.renderLayer( batch, context.stateTime );
					}

				}
			}
		}
		batch.end();
	}
}
