/*
 * Builds the MapData for a level id. Every call gets a randomly chosen loading-screen image and
 * the same four fixed atlas lists, plus an object atlas, tile atlas and map file chosen by id.
 * loadMapSetInfo is static and fills a new MapData on each call, so calls share no state, and the
 * constructor only stores the list it is given. isArenaMap singles out one id as an arena.
 */
package com.peltanex.littlewaronline.util;

import com.peltanex.littlewaronline.controller.Marker;
import com.peltanex.littlewaronline.map.render.MapData;

import java.util.ArrayList;
import java.util.Random;

public class MapSetInfoLoader implements Marker{
    private ArrayList entries;
    
    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public MapSetInfoLoader(ArrayList entries) {
        super();
        this.entries = entries;
    }
    

    
    /**
     * Logs the id, then fills a new MapData. The image choice does not depend on id, so two calls
     * with the same id can differ in description but match in every other field.
     */
    public static MapData loadMapSetInfo(int id){
        GameLog.getInstance().log("MapSetInfo = :loadMapSetInfo: id = " + id);
        MapData mapSetInfo = new MapData();
        mapSetInfo.levelId = id;
        Random rand = new Random();
        // nextInt(11) returns 0 to 10, and each value picks image n + 1 of the eleven, so every
        // image has a 1 in 11 chance. Exactly one of the checks below matches, so description is
        // set on every call.
        int  n = rand.nextInt(11);
        
        if(n == 0){
            mapSetInfo.description = "loadingscreen/loadingscreen1.jpg";
        }
        if(n == 1){
            mapSetInfo.description = "loadingscreen/loadingscreen2.jpg";
        }
        if(n == 2){
            mapSetInfo.description = "loadingscreen/loadingscreen3.jpg";
        }
        if(n == 3){
            mapSetInfo.description = "loadingscreen/loadingscreen4.jpg";
        }
        if(n == 4){
            mapSetInfo.description = "loadingscreen/loadingscreen5.jpg";
        }
        if(n == 5){
            mapSetInfo.description = "loadingscreen/loadingscreen6.jpg";
        }
        if(n == 6){
            mapSetInfo.description = "loadingscreen/loadingscreen7.jpg";
        }
        if(n == 7){
            mapSetInfo.description = "loadingscreen/loadingscreen8.jpg";
        }
        if(n == 8){
            mapSetInfo.description = "loadingscreen/loadingscreen9.jpg";
        }
        if(n == 9){
            mapSetInfo.description = "loadingscreen/loadingscreen10.jpg";
        }
        if(n == 10){
            mapSetInfo.description = "loadingscreen/loadingscreen11.jpg";
        }
        // The four lists are new ArrayLists on every call, so a caller may add to them without
        // affecting later calls.
        mapSetInfo.playerSet = new ArrayList();
        mapSetInfo.playerSet.add("characters/characters_draxian.atlas");
        mapSetInfo.playerSet.add("characters/characters_naru.atlas");
        mapSetInfo.spriteSheets = new ArrayList();
        mapSetInfo.spriteSheets.add("characters/characters_mobs.atlas");
        
        mapSetInfo.decorations = new ArrayList();
        mapSetInfo.decorations.add("characters/characters_npc.atlas");

        mapSetInfo.effectSet = new ArrayList();
        mapSetInfo.effectSet.add("characters/characters_pets.atlas");

        // Select the object set, tile set and map for this id.
        if (id == 1) {
            // Each id sets three names with the same letter suffix: ids 1 to 3 use A, 4 and 8 use
            // D, 5 to 7 use C, 9 uses B, 10 E, 11 F, 12 to 15 G, 16 H, 18 to 21 K, 22 L, and -1
            // uses O.
            mapSetInfo.objectSetName = "objects/objectsA.atlas";
            mapSetInfo.tileSetName = "tiles/tilesA.atlas";
            mapSetInfo.mapName = "maps/aiorum01-A-A.json";
        } else if (id == 2) {
            mapSetInfo.objectSetName = "objects/objectsA.atlas";
            mapSetInfo.tileSetName = "tiles/tilesA.atlas";
            mapSetInfo.mapName = "maps/aiorum02-A-A.json";
        } else if (id == 3) {
            mapSetInfo.objectSetName = "objects/objectsA.atlas";
            mapSetInfo.tileSetName = "tiles/tilesA.atlas";
            mapSetInfo.mapName = "maps/aiorum03-A-A.json";
        } else if (id == 4) {
            mapSetInfo.objectSetName = "objects/objectsD.atlas";
            mapSetInfo.tileSetName = "tiles/tilesD.atlas";
            mapSetInfo.mapName = "maps/aiorumU01-D-D.json";
        } else if (id == 5) {
            mapSetInfo.objectSetName = "objects/objectsC.atlas";
            mapSetInfo.tileSetName = "tiles/tilesC.atlas";
            mapSetInfo.mapName = "maps/fortmargul01-C-C.json";
        } else if (id == 6) {
            mapSetInfo.objectSetName = "objects/objectsC.atlas";
            mapSetInfo.tileSetName = "tiles/tilesC.atlas";
            mapSetInfo.mapName = "maps/fortmargul02-C-C.json";
        } else if (id == 7) {
            mapSetInfo.objectSetName = "objects/objectsC.atlas";
            mapSetInfo.tileSetName = "tiles/tilesC.atlas";
            mapSetInfo.mapName = "maps/fortmargul03-C-C.json";
        } else if (id == 8) {
            mapSetInfo.objectSetName = "objects/objectsD.atlas";
            mapSetInfo.tileSetName = "tiles/tilesD.atlas";
            mapSetInfo.mapName = "maps/fortmargulU01-D-D.json";
        } else if (id == 9) {
            mapSetInfo.objectSetName = "objects/objectsB.atlas";
            mapSetInfo.tileSetName = "tiles/tilesB.atlas";
            mapSetInfo.mapName = "maps/arenagrincher01-B-B.json";
        } else if (id == 10) {
            mapSetInfo.objectSetName = "objects/objectsE.atlas";
            mapSetInfo.tileSetName = "tiles/tilesE.atlas";
            mapSetInfo.mapName = "maps/drezia01-E-E.json";
        } else if (id == 11) {
            mapSetInfo.objectSetName = "objects/objectsF.atlas";
            mapSetInfo.tileSetName = "tiles/tilesF.atlas";
            mapSetInfo.mapName = "maps/navisko01-F-F.json";
        } else if (id == 12) {
            mapSetInfo.objectSetName = "objects/objectsG.atlas";
            mapSetInfo.tileSetName = "tiles/tilesG.atlas";
            mapSetInfo.mapName = "maps/neverwinter01-G-G.json";
        } else if (id == 13) {
            mapSetInfo.objectSetName = "objects/objectsG.atlas";
            mapSetInfo.tileSetName = "tiles/tilesG.atlas";
            mapSetInfo.mapName =  "maps/neverwinter02-G-G.json";
        } else if (id == 14) {
            mapSetInfo.objectSetName = "objects/objectsG.atlas";
            mapSetInfo.tileSetName = "tiles/tilesG.atlas";
            mapSetInfo.mapName =  "maps/neverwinter03-G-G.json";
        } else if (id == 15) {
            mapSetInfo.objectSetName = "objects/objectsG.atlas";
            mapSetInfo.tileSetName = "tiles/tilesG.atlas";
            mapSetInfo.mapName =  "maps/neverwinter04-G-G.json";
        } else if (id == 16) {
            mapSetInfo.objectSetName = "objects/objectsH.atlas";
            mapSetInfo.tileSetName = "tiles/tilesH.atlas";
            mapSetInfo.mapName =  "maps/neverwinterU01-H-H.json";
        } else if (id == 18) {
            mapSetInfo.objectSetName =  "objects/objectsK.atlas";
            mapSetInfo.tileSetName = "tiles/tilesK.atlas";
            mapSetInfo.mapName = "maps/jungle01-K-K.json"; 
        } else if (id == 19) {
            mapSetInfo.objectSetName =  "objects/objectsK.atlas";
            mapSetInfo.tileSetName = "tiles/tilesK.atlas";
            mapSetInfo.mapName = "maps/jungle02-K-K.json";
        } else if (id == 20) {
            mapSetInfo.objectSetName =  "objects/objectsK.atlas";
            mapSetInfo.tileSetName = "tiles/tilesK.atlas";
            mapSetInfo.mapName = "maps/jungle03-K-K.json";     
        } else if (id == 21) {
            mapSetInfo.objectSetName =  "objects/objectsK.atlas";
            mapSetInfo.tileSetName = "tiles/tilesK.atlas";
            mapSetInfo.mapName = "maps/jungle04-K-K.json";
        } else if (id == 22) {
            mapSetInfo.objectSetName =  "objects/objectsL.atlas";
            mapSetInfo.tileSetName = "tiles/tilesL.atlas";
            mapSetInfo.mapName = "maps/jungleu01-L-L.json";     
        } 
        else if (id == -1) {// Boat map
            mapSetInfo.objectSetName =  "objects/objectsO.atlas";
            mapSetInfo.tileSetName = "tiles/tilesO.atlas";
            mapSetInfo.mapName = "maps/boat01-O-O.json";
        } 
        else {
            if (id != -1) {
                // Every id without a branch above, 0 and 17 included, ends here. It returns the
                // MapData with only the id, description and atlas lists set, so objectSetName,
                // tileSetName and mapName keep the values MapData starts with.
                GameLog.getInstance().write(LogLevel.CRITICAL, "Unknown map ID: " + id);
                return mapSetInfo;
            }
            // LittleBattle map
            mapSetInfo.objectSetName =  "objects/objectsN.atlas";
            mapSetInfo.tileSetName = "tiles/tilesN.atlas";
            mapSetInfo.mapName = "maps/littlebattle01-N-N.json";
        }
        
        return mapSetInfo;
    }

    /**
     * Only id 9, the arenagrincher map set above, counts as an arena.
     */
    public static boolean isArenaMap(int activeMapId) {
        return activeMapId == 9;
    }
}
