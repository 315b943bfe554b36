/*
 * Handles binary frames on the broker socket by copying all buffered bytes into the connector's
 * lastData and passing them to onLoginResponse.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

/**
 * Stores received binary data in lastData and passes it to the connector.
 */
final class BrokerDataCallback implements DataCallback
{
    private BrokerConnectCallback owner;

    BrokerDataCallback(BrokerConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.DataCallback#onDataAvailable(com.koushikdutta.async.DataEmitter, com.koushikdutta.async.ByteBufferList)
     */
    @Override
    public void onDataAvailable( DataEmitter emitter, ByteBufferList bb )
    {
        // getAllByteArray copies everything buffered into one array; the next broker or map frame
        // overwrites lastData.
        owner.owner.lastData = bb.getAllByteArray();
        // An exception from response handling is printed and dropped, so it does not propagate
        // back into the socket library.
        try
        {
            owner.owner.onLoginResponse(owner.owner.lastData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The buffer is recycled after handling, whether or not the handler threw.
        bb.recycle();
    }
}
