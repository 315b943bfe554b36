/*
 * Walks the same 11 by 15 tile window as OutlineTileRenderer and draws every entity with whatever
 * shader the batch already has. It is used when outlines are off, and it begins and ends its own
 * batch.
 */
package com.peltanex.littlewaronline.map.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.GameWorld;

import java.util.ArrayList;

public final class PlainTileRenderer implements IntArrayCallback {

	private GameWorld map;
	private SpriteBatch batch;
	private int tileX;
	private int tileY;
	private GameScreen context;

	public PlainTileRenderer( GameScreen context, SpriteBatch batch, GameWorld map ) {
		this.context = context;
		this.map = map;
		this.batch = batch;
		tileX = 0;
		tileY = 0;
	}

	@Override
	public void handleIntArray(int[] arr) {

		batch.begin();
		for (int i=0-5; i<6; i++) {
			for (int j=0-7; j<8; j++) {
				// For arr (10,20) the window covers columns 5 to 15 and rows 13 to 27, minus any
				// that fall outside the map.
				tileX = arr[0] + i;
				tileY = arr[1] + j;
				if ( ( tileX >= 0 ) && ( tileY >= 0  ) && ( tileX < (map.tiles.length) ) && ( tileY < (map.tiles[ 0 ].length) ) ) {
					final ArrayList list = map.tiles[tileX][tileY].getAllEntities();
					for ( int idx = 0; idx < list.size(); idx++) {
						((Layer)list.get(idx)).renderLayer( batch, context.stateTime );
					}
				}
			}
		}
		batch.end();
	}
}
