/*
 * Whenever the map socket's stream ends, the connector's listener, not the game, is told with code
 * 0 and a map error message, whatever exception is passed.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class MapEndCallback implements CompletedCallback
{
    private MapConnectCallback owner;
    
    MapEndCallback(MapConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.CompletedCallback#onCompleted(java.lang.Exception)
     */
    @Override
    public void onCompleted( Exception ex )
    {
        owner.owner.notifyListener(0, "JAVA WS MAP ERROR ANDROID");
    }
}
