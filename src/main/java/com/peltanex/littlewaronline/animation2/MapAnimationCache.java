/*
 * Keeps a per-map grid of Zone cells with a tile size and lists of objects, effects and units,
 * plus three static lookup maps shared by all instances. buildAnimations turns tile animation
 * definitions into looping libGDX Animations: it reads frame regions from regions and writes into
 * animations and frameDurations.
 */
package com.peltanex.littlewaronline.animation2;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.util.TileAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * The region, animation and frame-duration maps are static and shared by every instance. They are
 * not created here.
 */
public class MapAnimationCache
{

    public static HashMap regions;
    public static HashMap animations;
    public static HashMap frameDurations;
    public ArrayList objects = new ArrayList();
    public ArrayList effects = new ArrayList();
    public ArrayList units = new ArrayList();
    public int tileSize;
    public Zone[][] grid;

    /**
     * The grid is indexed [row][column], so height comes first.
     */
    public MapAnimationCache(int width, int height, int defaultTileSize)
    {
        tileSize = defaultTileSize;
        grid = new Zone[height][width];
    }

    /**
     * The caller must assign regions, animations and frameDurations before calling this. Each tile
     * animation becomes a looping Animation stored under the same key.
     */
    public static void buildAnimations(HashMap tileAnims)
    {
        Entry ent;
        Iterator iterator;
        // The for-update runs after the loop body has stored the Animation, so each entry's raw
        // millisecond frameDuration goes into frameDurations under the same key, and both maps end
        // up with the keys of tileAnims.
        for (iterator = tileAnims.entrySet().iterator(); iterator.hasNext(); frameDurations.put(ent.getKey(), Integer.valueOf(((TileAnimation)ent.getValue()).frameDuration)))
        {
            ent = (Entry)iterator.next();
            // 4 is only the starting capacity; the libGDX Array grows for longer frame lists.
            com.badlogic.gdx.utils.Array frames = new com.badlogic.gdx.utils.Array(4);
            Integer key;
            // Frame ids are looked up in regions. An id with no region adds a null frame.
            for (Iterator frameIterator = ((TileAnimation)ent.getValue()).frames.iterator(); frameIterator.hasNext(); frames.add(regions.get(key)))
            {
                key = (Integer)frameIterator.next();
            }

            // frameDuration is in milliseconds and Animation takes seconds: 250 becomes 0.25.
            Animation anim = new Animation((float)((TileAnimation)ent.getValue()).frameDuration / 1000F, frames);
            anim.setPlayMode(Animation.PlayMode.LOOP);
            // An existing entry under the same key is replaced, because HashMap.put overwrites it.
            animations.put(ent.getKey(), anim);
        }

    }

}
