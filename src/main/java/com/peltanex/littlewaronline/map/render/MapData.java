/*
 * Plain public holder for one level's settings: its id, asset names and sprite, effect and player
 * lists. toString calls playerSet.size(), so playerSet must be assigned before it is used.
 */
package com.peltanex.littlewaronline.map.render;

import java.util.ArrayList;

public final class MapData {

    public int levelId;
    public String description;
    public String tileSetName;
    public String objectSetName;
    public String mapName;
    public ArrayList playerSet;
    public ArrayList decorations;
    public ArrayList effectSet;
    public ArrayList spriteSheets;

    @Override
    public String toString() {
        return "objectSet: " + objectSetName + " tileSet: " + tileSetName + " mapName: " + mapName + "playerSet Size:" + playerSet.size();
    }

}
