/*
 * Turns a Tiled map JSON into the runtime map held by a new MapAnimationCache, which the
 * constructor stores in game.screen. The constructor finds the tile layers and the object layer
 * and holds references to the cache's grid and lists. advance then works through its phases in
 * order: tilesets into maps from id to image and from id to animation, then atlas regions and
 * animations, then the transitable layer into the grid, then the blocking layer over it, then
 * objects with their light and particle wrappers. The static caches and sizes are shared by every
 * loader.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.model.sprites.AnimatedSprite;
import com.peltanex.littlewaronline.model.sprites.EffectSprite;
import com.peltanex.littlewaronline.model.sprites.EmitterSprite;
import com.peltanex.littlewaronline.model.sprites.Renderable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Loads a Tiled map exported as JSON in small steps; callers call advance() repeatedly until it
 * returns true, and can use progress() to drive a loading bar.
 */
public final class MapReader
{
    public MapReader(final TextureAtlas objectAtlas, final TextureAtlas tileAtlas, final LittleWarGame game, final JsonValue mapJson, final int tileSize)
    {
        this.mapJson = mapJson;
        
        // The MapAnimationCache maps are static and shared across loads, so they are cleared here;
        // otherwise regions and animations from the previous map would remain.
        if (MapAnimationCache.regions == null){ MapAnimationCache.regions = new HashMap(); }else MapAnimationCache.regions.clear();
        if (MapAnimationCache.animations == null){ MapAnimationCache.animations = new HashMap(); }else MapAnimationCache.animations.clear();
        if (MapAnimationCache.frameDurations == null){ MapAnimationCache.frameDurations = new HashMap(); }else MapAnimationCache.frameDurations.clear();
        
        // width and height are counted in tiles.
        final int width = mapJson.getInt("width");
        final int height = mapJson.getInt("height");
        // mapPixelHeight and mapWidth are static, so constructing another loader overwrites them
        // for every instance.
        mapPixelHeight = (float)(height * 22);
        mapWidth = (float)width;
        
        // The cache is built from the map size before any layer is read, and its grid is what
        // readTile fills.
        game.screen = new MapAnimationCache(width, height, tileSize);
        final MapAnimationCache screen = game.screen;
        GameWorld.nextCharacterId = width;
        GameWorld.nextSpawnId = height;
        
        tilesets = mapJson.get("tilesets");
        
        final int transitLayerIndex = findLayerIndex(mapJson.get("layers"), "transitables");
        final int blockLayerIndex = findLayerIndex(mapJson.get("layers"), "no transitables");
        // Two spellings of the object layer name are accepted; "objetos" is checked first.
        int objectLayerIndex = findLayerIndex(mapJson.get("layers"), "objetos");
        if (objectLayerIndex == -1) objectLayerIndex = findLayerIndex(mapJson.get("layers"), "objectos");
        
        transitData = mapJson.get("layers").get(transitLayerIndex).get("data");
        blockData = mapJson.get("layers").get(blockLayerIndex).get("data");
        objectData = mapJson.get("layers").get(objectLayerIndex).get("objects");
        
        // These counts stay fixed: advance compares its indexes to them and progress divides by
        // them.
        tilesetCount = tilesets.size;
        transitCount = 0 + transitData.size;
        blockCount = 0 + blockData.size;
        objectCount = 0 + objectData.size;
        
        tilesetIndex = 0;
        objectIndex = 0;
        tileRow = 0;
        tileCol = 0;
        
        this.objectAtlas = objectAtlas;
        this.tileAtlas = tileAtlas;
        // The grid and lists are the cache's own objects, so whatever advance writes is visible
        // through game.screen without copying.
        tiles = screen.grid;
        mapObjects = screen.objects;
        lights = screen.effects;
        particles = screen.units;

        // Filled in phase 0 and read in phase 1, keyed by global tile id.
        objectTextures = new HashMap();
        tileTextures = new HashMap();
        tileAnimations = new HashMap();
        objectAnimations = new HashMap();
    }
    
    /**
     * Returns -1 and logs a critical message when no layer has that name.
     */
    private static int findLayerIndex(final JsonValue val, final String name)
    {
        for (int i = 0; i < val.size; ++i)
        {
            // The name must match exactly, case included.
            if (name.equals(val.get(i).getString("name")))
            {
                return i;
            }
        }
        GameLog.getInstance().write(LogLevel.CRITICAL, "ERROR: TMX NOT FOUND LAYER WITH NAME: " + name);
        return -1;
    }
    
    /**
     * Cells are filled in row-major order and wrap after mapWidth columns; with a width of 3,
     * index 4 lands on row 1, column 1.
     */
    private void readTile(final JsonValue arr, final int _index, final boolean _transitable)
    {
        // Each entry of the layer's data is a global tile id; in Tiled, 0 marks an empty cell.
        final int id = arr.get(_index).asInt();
        // Transitable cells always get a Zone, even with id 0, while blocking cells only get one
        // for a nonzero id.
        if (_transitable || id != 0)
        {
            // The cell written is the cursor's, not _index's; the two stay in step only because
            // each layer starts with the cursor at row 0, column 0.
            tiles[tileRow][tileCol] = new Zone(id, tileRow, tileCol, _transitable);
        }
        ++tileCol;

        if (tileCol >= mapWidth)
        {
            tileCol = 0;
            ++tileRow;
        }
    }
    
    /**
     * Each call does one unit of work and returns false; it returns true only once phase 5 is
     * reached, and keeps returning true after that.
     */
    public final boolean advance()
    {
        if (phase == 0)
        {
            if (tilesetIndex < tilesetCount)
            {
                GameLog.getInstance().log("ticking tileset");
                final JsonValue singleSet = tilesets.get(tilesetIndex);
                if (singleSet.has("tiles"))
                {
                    // Global ids are firstgid plus the local tile key; with firstgid 101, tile "4"
                    // becomes id 105.
                    final String gid = singleSet.getString("firstgid");

                    for (final JsonValue tile : singleSet.get("tiles"))
                    {
                        final String tileName = tile.name;
                        // Both parts are parsed as integers, so a non-numeric key or firstgid
                        // throws NumberFormatException.
                        final int id = Integer.parseInt(gid) + Integer.parseInt(tileName);

                        if (tile.has("animation"))
                        {
                            final JsonValue tileAnimation = tile.get("animation");

                            final Array<Integer> frames = new Array();

                            int frameDuration = 0;

                            for (final JsonValue frame : tileAnimation)
                            {
                                // Only the last frame's duration is kept, and every frame of the
                                // animation uses it.
                                frameDuration = frame.getInt("duration");

                                // Frame ids are built the same way as the tile's own id, from
                                // firstgid plus the local tileid.
                                final int tileId =  Integer.parseInt(gid) + frame.getInt("tileid");

                                // add each frame to a list since they're specified by gid
                                frames.add(tileId);
                            }

                            // Tiles from the tileset named "objects" go into the object maps; all
                            // other tilesets go into the tile maps.
                            if (singleSet.getString("name").equals("objects")) objectAnimations.put(id, new TileAnimation(this, frames, frameDuration));
                            else tileAnimations.put(id, new TileAnimation(this, frames, frameDuration));
                        }

                        // Every listed tile gets a texture entry, animated or not, so an animated
                        // tile ends up in both maps.
                        String tileTexturePath = tile.getString("image");
                        tileTexturePath = GameUtils.stripImageExtension(tileTexturePath);
                        // strip the tileset folder prefix so the path matches the atlas region name
                        tileTexturePath = tileTexturePath.replaceFirst("..\\/tiles[A-Z]\\/", "");
                        // In these patterns the leading ".." are regex wildcards that match any
                        // two characters, and replaceFirst strips only the first match.
                        tileTexturePath = tileTexturePath.replaceFirst("..\\/objects[A-Z]\\/", "");

                        tileTexturePath = tileTexturePath.replaceFirst("..\\/tiles[a-z]\\/", "");
                        tileTexturePath = tileTexturePath.replaceFirst("..\\/objects[a-z]\\/", "");

                        // If a later tile has the same id, its entry replaces the earlier one.
                        if (singleSet.getString("name").equals("objects")) objectTextures.put(id, tileTexturePath);
                        else tileTextures.put(id, tileTexturePath);
                    }
                }
                // One tileset per call; once all are read, control reaches the shared ++phase at
                // the end.
                ++tilesetIndex;
                return false;
            }
        }
        else if (phase == 1)
        {
            // load the tile regions
            final TextureAtlas atlas = tileAtlas;
            // Regions for tiles and objects all go into one map keyed by gid, and object regions
            // are written second, so they win if a gid appears in both.
            final Set tileEntry = tileTextures.entrySet();

            // Phase 1 runs in a single advance call with no early return, then falls through to
            // the shared ++phase; findRegion returns null for a missing name, and that null is
            // stored for the gid.
            for (final Map.Entry e : (Set<Map.Entry>)tileEntry)
            {
                final String texturePath = (String) e.getValue();

                final TextureAtlas.AtlasRegion tile = atlas.findRegion(texturePath);

                MapAnimationCache.regions.put(e.getKey(), tile);
            } // end cache tiles textures

            // load the object regions
            final TextureAtlas atlas2 = objectAtlas;
            final Set objectEntry = objectTextures.entrySet();

            for (final Map.Entry e : (Set<Map.Entry>)objectEntry)
            {
                final String texturePath = (String) e.getValue();
                
                final TextureAtlas.AtlasRegion object = atlas2.findRegion(texturePath);

                MapAnimationCache.regions.put(e.getKey(), object);
            } // end cache objects textures

            // build animation object
            MapAnimationCache.buildAnimations(tileAnimations);

            // build object animations
            MapAnimationCache.buildAnimations(objectAnimations);
        }
        else if (phase == 2)
        {
            // Phase 2 reads one cell per call, so a 100 by 100 map takes 10000 calls for this
            // layer alone.
            if (transitIndex < transitCount)
            {
                readTile(transitData, transitIndex, true);
                ++transitIndex;
                return false;
            }
            // Row and column are reset because the blocking layer covers the same grid from the
            // top left. Its nonzero ids replace the transitable Zone in that cell.
            ++phase;
            tileCol = 0;
            tileRow = 0;
            return false;
        }
        else if (phase == 3)
        {
            if (blockIndex < blockCount)
            {
                // This is the same cursor walk as phase 2: with the cursor reset, entry i lands on
                // the same row and column in both layers.
                readTile(blockData, blockIndex, false);
                ++blockIndex;
                return false;
            }
        }
        else if (phase == 4)
        {
            if (objectIndex < objectCount)
            {
                final JsonValue arr = objectData.get(objectIndex);
                final float x = (float) arr.getFloat("x");
                // For example, a map 20 tiles high gives a mapPixelHeight of 440, and an object at
                // y 100 ends up at y 340.
                float y = arr.getFloat("y");
                // Tiled measures y downward from the top, and this flips it to count upward from
                // mapPixelHeight.
                y = mapPixelHeight - y;
                final int width = arr.getInt("width");
                final int height = arr.getInt("height");
                final int gid = arr.getInt("gid");
                // TMX gids carry flip flags in the high bits: 0x80000000 is horizontal flip and
                // 0x40000000 is vertical flip. The mask keeps the low 29 bits, so 0x80000005
                // becomes id 5, flipped horizontally.
                Renderable newRenderable = new AnimatedSprite(gid & 0x1FFFFFFF, x, y, width, height, (gid & 0x80000000) != 0, (gid & 0x40000000) != 0);
                final JsonValue properties = arr.get("properties");
                // An object without properties stays a bare AnimatedSprite.
                if (properties != null)
                {
                    if (properties.has("light_id"))
                    {
                        final int lightId = arr.get("properties").getInt("light_id");
                        final Renderable newLight = new EmitterSprite(newRenderable, lightId);
                        // The lights list keeps the EmitterSprite, even when an EffectSprite is
                        // then wrapped around it for mapObjects.
                        lights.add(newLight);
                        // Wrappers stack: with both properties, the EffectSprite wraps the
                        // EmitterSprite, which wraps the sprite. Only the outermost one goes into
                        // mapObjects and onto the tile.
                        newRenderable = newLight;
                    }
                    if (properties.has("particle_effect"))
                    {
                        final String id = arr.get("properties").getString("particle_effect");
                        final Renderable newParticle = new EffectSprite(newRenderable, id);
                        particles.add(newParticle);
                        newRenderable = newParticle;
                    }
                }
                mapObjects.add(newRenderable);
                // Objects come after both tile layers, so the grid is complete when an object is
                // placed on it.
                GameUtils.placeProjectileOnTile(tiles, newRenderable);
                ++objectIndex;
                return false;
            }
        }
        else
        {
            // Phase 5 is the end state: no work is done and the shared ++phase below is never
            // reached from here.
            return phase == 5;
        }
        // This is the exit for a phase whose work is done, used by phases 0, 1, 3 and 4; phase 2
        // advances itself so it can reset the cursor.
        ++phase;
        return false;
    }
    
    /**
     * Only the four layer counters are reset; phase, tileRow and tileCol keep their values.
     */
    public final void reset()
    {
        // After a finished load, phase stays at 5, so advance still returns true and does no work
        // after reset.
        tilesetIndex = 0;
        transitIndex = 0;
        blockIndex = 0;
        objectIndex = 0;
    }
    
    /**
     * Unweighted mean of the four fractions. For example, 2/2, 50/100, 0/100 and 0/10 give
     * (1+0.5+0+0)/4 = 0.375. A count of 0 makes its term NaN, and the result then becomes NaN.
     */
    public final float progress()
    {
        // Each term runs from 0 to 1 and grows during its own phase; phase 1 adds nothing to the
        // result.
        final float p1 = tilesetIndex*1.0f/tilesetCount;
        final float p2 = transitIndex*1.0f/transitCount;
        final float p3 = blockIndex*1.0f/blockCount;
        final float p4 = objectIndex*1.0f/objectCount;
        return (p1+p2+p4+p3)/4f;
    }
    
    private TmxMapLoader mapLoader = new TmxMapLoader();
    
    private JsonValue mapJson;
    
    private JsonValue tilesets;
    
    private JsonValue transitData;
    
    private JsonValue blockData;
    
    private JsonValue objectData;
    
    private int tilesetCount;
    
    private int transitCount;
    
    private int blockCount;
    
    private int objectCount;
    
    private int tilesetIndex;
    
    private int transitIndex;
    
    private int blockIndex;
    
    private int objectIndex;
    
    private int tileRow;
    
    private int tileCol;
    
    /**
     * Runs from 0 to 5 and only ever rises, by one per finished phase.
     */
    private int phase = 0;
    
    private static float mapPixelHeight;
    
    private static float mapWidth;
    
    private TextureAtlas objectAtlas;
    
    private TextureAtlas tileAtlas;
    
    /**
     * Indexed as [row][col], the order readTile writes in.
     */
    private Zone[][] tiles;
    
    private ArrayList mapObjects;
    
    private ArrayList lights;
    
    private ArrayList particles;
    
    /**
     * Keys are Integer ids; values are TileAnimation objects here and atlas region names in the
     * two texture maps.
     */
    private HashMap tileAnimations;
    
    private HashMap objectAnimations;
    
    private HashMap tileTextures;
    
    private HashMap objectTextures;
}
