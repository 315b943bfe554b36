/*
 * Handles binary frames on the map socket. All buffered bytes are copied into the connector's
 * lastData and passed to onMapResponse, with any exception printed and dropped, and the buffer is
 * then recycled. lastData is the same field the broker data handler writes.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

final class MapDataCallback implements DataCallback
{
    private MapConnectCallback owner;
    
    MapDataCallback(MapConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.DataCallback#onDataAvailable(com.koushikdutta.async.DataEmitter, com.koushikdutta.async.ByteBufferList)
     */
    @Override
    public void onDataAvailable( DataEmitter emitter, ByteBufferList bb )
    {
        owner.owner.lastData = bb.getAllByteArray();
        try
        {
            owner.owner.onMapResponse(owner.owner.lastData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        bb.recycle();
    }
}
