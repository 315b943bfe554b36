/*
 * Stores the frames array and duration given at construction, plus a private reference to the
 * MapReader passed in as owner.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.utils.Array;

public final class TileAnimation
{
    /**
     * 
     * @param _frames Array<Integer>
     * @param _duration Integer
     */
    public TileAnimation(final MapReader _owner, final Array _frames, final int _duration)
    {
        owner = _owner;
        
        frames = _frames;
        frameDuration = _duration;
    }

    public Array frames;
    
    public int frameDuration;
    
    private MapReader owner;
}
