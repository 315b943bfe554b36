/*
 * Forwards each text frame from the map socket to the connector's onMapMessage; exceptions from
 * handling are printed and swallowed, so they do not reach the socket library.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.WebSocket;

final class MapStringCallback implements WebSocket.StringCallback
{
    private MapConnectCallback owner;
    
    MapStringCallback(MapConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.http.WebSocket.StringCallback#onStringAvailable(java.lang.String)
     */
    @Override
    public void onStringAvailable( String txt )
    {
        try
        {
            owner.owner.onMapMessage(txt);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
