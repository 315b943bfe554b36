/*
 * Loads a map in steps. beginLoad parses the JSON named by mapData.mapName and builds a MapReader,
 * continueLoad advances that reader in batches until it reports done, and getProgress reports its
 * fraction. requestReload raises both flags; beginLoad clears loading, and a finished continueLoad
 * clears reloadRequested. continueLoad needs beginLoad first, since currentMap starts null.
 */
package com.peltanex.littlewaronline.map.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.util.MapReader;

public final class MapLoader {
	
    private LittleWarGame game;
	private MapReader currentMap;
	private boolean loading;
	private JsonValue mapJson;
	private boolean reloadRequested;
	
	public MapLoader( LittleWarGame game ) {
        this.game = game;
        reloadRequested = false;
    }
	
	public void beginLoad( MapData mapData, TextureAtlas tileSet, TextureAtlas objectSet ) {

		JsonReader reader = new JsonReader();	
		GameLog.getInstance().log("Reloading new mapname: " + mapData.mapName );
		// Gdx.files.internal resolves mapName as an internal asset path.
		mapJson = reader.parse( Gdx.files.internal( mapData.mapName ) );

		currentMap = new MapReader( tileSet, objectSet, game, mapJson, mapData.levelId );
		loading = false;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public void requestReload() {
		reloadRequested = true;
		loading = true;
	}
	
	public boolean isReloadRequested() {
		return reloadRequested;
	}
	
	/**
	 * Does the progress and returns true when it is finised.
	 * @return true if finished
	 */
	public boolean continueLoad() {
        // Caps the work per call at 500 advance steps. A map whose reader finishes on its 1200th
        // advance therefore returns true partway through the third call.
        for ( int i=0; i<500; i++ ) {
            if ( currentMap.advance() ) {
                GameLog.getInstance().log("Reading Map Done");
                reloadRequested = false;
                return true;
            }
        }
        return false;
	}

	public float getProgress() {
		// Before any beginLoad there is no reader, so progress reads as 0.
		if ( currentMap == null ) {
			return 0;
		} else {
			return currentMap.progress();
		}
	}
	
	public void cancelLoad() {
		if ( currentMap != null ) {
			currentMap.reset();
		}
	}
	
}
