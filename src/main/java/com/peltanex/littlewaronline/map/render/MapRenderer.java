/*
 * Draws one frame of the map around the camera in fixed passes. The order is ground tiles without
 * blending, projectile ticks, character shadows, tile entities through the chosen
 * IntArrayCallback, active spells, character effects and frames, weather, overlays, dropped
 * objects, pending characters, lights, a projectile reset, floating effect texts and finally
 * fps/latency text. Every per-tile pass covers the same 11 by 15 tile window centred on the
 * camera's tile. busyGate's onStart and onPause bracket the world passes, and any exception is
 * logged and aborts the rest of the frame.
 */
package com.peltanex.littlewaronline.map.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.controller.CombatView;
import com.peltanex.littlewaronline.model.Entity;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.LatencyTracker;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.sprites.Renderable;
import com.peltanex.littlewaronline.model.effects.Effect;
import com.peltanex.littlewaronline.util.GameUtils;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.LogLevel;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapRenderer {

	private OrthographicCamera camera;

	// world stuff.
	private RayHandler overlay;
	private GameWorld gameMap;
	private GameScreen context;

	private ArrayList objects;
	private ArrayList characters;

	private int localPlayerId;
	private SpriteBatch batch;

	private IntArrayCallback tileRenderer;

	/**
	 * Column and row of the tile under the camera centre, recomputed at the start of every frame
	 * and shared by all window passes.
	 */
	private int[] cameraTile;
	private CombatView busyGate;
	private CameraController fogRenderer;
	private int tileX;
	private int tileY;
	private int frameMs;

	private ArrayList list;
	/**
	 * Loop counter kept as a field and reused by several character and list loops in render.
	 */
	private int i;
	private ShapeRenderer shapeRenderer;
	private ShaderProgram shader;
	private ArrayList effects;


	public MapRenderer(GameScreen context, CombatView busyGate, OrthographicCamera camera, GameWorld gameMap, SpriteBatch batch, ShapeRenderer shapeRenderer, ShaderProgram shader, RayHandler overlay ) {
		this.context = context;
		this.busyGate = busyGate;
		this.camera = camera;
		this.gameMap = gameMap;
		this.batch = batch;
		this.shapeRenderer = shapeRenderer;
		this.overlay = overlay;
		fogRenderer = new CameraController(gameMap, camera);
		this.shader = shader;

		// The outline setting defaults to true, so the outlined tile renderer is used unless the
		// preference turns it off.
		final Preferences settings = Gdx.app.getPreferences("littlewaronline");
		final boolean outlineEnabled = settings.getBoolean("outlineEnabled", true);
		applyTileRenderer(outlineEnabled);
	}

	private void applyTileRenderer(final boolean outlineEnabled) {
		// The chosen callback is called once per frame inside render to draw all tile entities.
		tileRenderer = (outlineEnabled) ?  new OutlineTileRenderer( context, batch, gameMap, shader ) : new PlainTileRenderer( context, batch, gameMap );
	}

	public void render(float delta) {
        try {

			// With no local player, the frame ends right after onPause and draws nothing.
			busyGate.onStart();
			if ( gameMap.getLocalPlayer() == null ) {
				GameLog.getInstance().log("getLocalPlayer pantalla blanca!!");
				busyGate.onPause();
				return;
			}
			// Faction read once per frame and later passed to every character's drawOverlay.
			localPlayerId = gameMap.getLocalPlayer().getFaction();

			// Runs before the projection matrices are copied from camera.combined, so any camera
			// change it makes appears in this frame.
			fogRenderer.followPlayer();
			batch.setProjectionMatrix(camera.combined);
            shapeRenderer.setProjectionMatrix(camera.combined);

			// Lo primero va a ser obtener los datos de cameraTiles para varias rutinas.
			cameraTile = GameUtils.tileAt(gameMap.tiles, camera.position.x, camera.position.y).getPosition();
			/**
			 * Primera pasada, dibujar baldosas.
			 */

			batch.disableBlending();
			tileX = 0;
			tileY = 0;
			// Latency is sampled once per frame and shown in the text drawn at the end.
			frameMs = (int) LatencyTracker.getInstance().latencyMs;

            batch.begin();
			// i runs from -5 to 5 and j from -7 to 7. With cameraTile (2,3), columns -3 to 7 are
			// visited and the bounds check skips -3 to -1.
			for (int i=0-5; i<6; i++) {
				for (int j=0-7; j<8; j++) {
					tileX = cameraTile[0] + i;
					tileY = cameraTile[1] + j;
					// Height is taken from column 0, so the grid is treated as rectangular.
					if ( ( tileX >= 0 ) && ( tileY >= 0  ) && ( tileX < (gameMap.tiles.length) ) && ( tileY < (gameMap.tiles[ 0 ].length) ) ) {
						gameMap.tiles[tileX][tileY].renderLayer( batch, context.stateTime );	
					}
				}
			}
            batch.end();
            // Blending is restored here, so only the ground-tile pass draws without it.
            batch.enableBlending();

			/**
			 * Segunda pasada, Renderables.
			 */

			for (int i=0-5; i<6; i++) {
				// This pass only advances projectiles by delta; they are reset again after the
				// lights pass.
				for (int j = 0 - 7; j < 8; j++) {
					tileX = cameraTile[0] + i;
					tileY = cameraTile[1] + j;
					if ((tileX >= 0) && (tileY >= 0) && (tileX < (gameMap.tiles.length)) && (tileY < (gameMap.tiles[0].length))) {
						list = gameMap.tiles[tileX][tileY].getProjectiles();
						for (int idxRend = 0; idxRend < list.size(); idxRend++) {
							((Renderable)list.get(idxRend)).tick(delta);
						}
					}
				}
			}

			// Spell and character lists are fetched fresh each frame.
			objects = gameMap.getActiveSpells();
			characters = gameMap.getCharacters();

			//Paint icons
			batch.begin();
			for ( i = 0; i < characters.size(); i++ ) {
				((CharacterBase) characters.get(i)).drawShadow( batch );
			}
			batch.end();

			// The tile renderer opens and closes its own batch and may leave a shader set, which
			// is why the shader is cleared next for all later passes.
			tileRenderer.handleIntArray(cameraTile);
			batch.setShader(null);

			batch.begin();
			for ( i = 0; i < objects.size(); i++ ) {
				((Layer) objects.get(i)).renderLayer( batch, context.stateTime );
			}
			batch.end();

			// These character draws use the graphics delta, while the other passes use the render
			// parameter.
			float deltaTime = Gdx.graphics.getDeltaTime();
			batch.begin();
			// Within each character, effects, level-up and then the frame are drawn in that order,
			// so later calls appear on top.
			for(int idxChr=0;idxChr<characters.size();idxChr++){
				CharacterBase chr = ((CharacterBase)characters.get(idxChr));
				chr.drawEffects(batch, deltaTime);
                chr.drawLevelUp(batch, deltaTime);
				chr.drawFrame( batch, deltaTime);
			}
			batch.end();
            batch.begin();
            gameMap.getWeatherSystem().render(batch, delta );
            batch.end();

			batch.begin();
			for ( i = 0; i < characters.size(); i++ ) {
				CharacterBase chr = (CharacterBase)characters.get(i);
				chr.drawOverlay( batch, localPlayerId);
				chr.paint( batch );
				chr.drawForeground( batch );
			}
			batch.end();

			batch.begin();
			// Dropped objects on each window tile are drawn and then painted, above the
			// characters.
			for (int i=0-5; i<6; i++) {
				for (int j = 0 - 7; j < 8; j++) {
					tileX = cameraTile[0] + i;
					tileY = cameraTile[1] + j;
					if ((tileX >= 0) && (tileY >= 0) && (tileX < (gameMap.tiles.length)) && (tileY < (gameMap.tiles[0].length))) {
						list = gameMap.tiles[tileX][tileY].getObjects();
						for (int idxRend = 0; idxRend < list.size(); idxRend++) {
							Droppable layer = ((Droppable) list.get(idxRend));
							layer.draw(batch);
							layer.paint( batch );	
						}
					}
				}
			}
			batch.end();

			batch.begin();
			// Pending characters are drawn in a separate batch after the dropped objects.
			list = gameMap.getPendingCharacters();
			for ( i=0; i<list.size(); i++ ) {
				((Entity)list.get(i)).draw( batch );
			}
			batch.end();

			// Lights are updated and rendered outside any batch, using the camera's matrices,
			// after all sprite passes.
			overlay.setCombinedMatrix( camera);
			overlay.updateAndRender();
			// Undoes the per-frame projectile state advanced in the tick pass, over the same
			// window.
			for (int i=0-5; i<6; i++) {
				for (int j = 0 - 7; j < 8; j++) {
					tileX = cameraTile[0] + i;
					tileY = cameraTile[1] + j;
					if ( ( tileX >= 0 ) && ( tileY >= 0  ) && ( tileX < (gameMap.tiles.length) ) && ( tileY < (gameMap.tiles[ 0 ].length) ) ) {
						list = gameMap.tiles[tileX][tileY].getProjectiles();
						for (int idxRend = 0; idxRend < list.size(); idxRend++) {
							((Renderable)list.get(idxRend)).reset();
						}
					}
				}
			}
			
			/**
			 * Efectos Texto que deberian estar encima de Todo.
			 */
	
			batch.begin();
			// Finished effects are removed through the iterator so the list can shrink during the
			// loop without a ConcurrentModificationException. A finishing effect is still drawn
			// once more first.
			effects = gameMap.getEffectTexts();
			Iterator effectIterator = effects.iterator();
			while ( effectIterator.hasNext() ) {
				Effect effect = (Effect)effectIterator.next();
				effect.draw( batch, delta );
				if ( effect.isFinished() ) {
					effectIterator.remove();
				}
			}
			
			batch.end();
			// stateTime advances only after all passes, so every layer in this frame animates with
			// the same time value.
			context.stateTime += delta;

			busyGate.onPause();

			// UI/Text Drawing
			batch.setProjectionMatrix(camera.projection);
			batch.begin();
			// The text is drawn with camera.projection rather than combined, so the offsets 92 and
			// 107, 68 ignore the camera's movement.
			GameFonts.getInstance().plainFont.draw(batch, "fps:" + Gdx.graphics.getFramesPerSecond(), 92, 68  );
			GameFonts.getInstance().plainFont.draw(batch, "Ms:" + frameMs, 107, 68  );
			batch.end();

        } catch ( Exception e ) {
            // Ends a batch left open by the failed pass, so the next frame's begin call is not
            // made on a batch that is already drawing.
            if ( batch.isDrawing() ) {
                batch.end();	
            } 
            e.printStackTrace();
            GameLog.getInstance().write( LogLevel.CRITICAL, "Error Salvado con try catch en Renderer!!");
        }

    }

	/**
	 * Replaces the tile renderer immediately; the next render call uses the new one.
	 */
	public void setOutlineEnabled(final boolean enabled) {
		applyTileRenderer(enabled);
	}

}
