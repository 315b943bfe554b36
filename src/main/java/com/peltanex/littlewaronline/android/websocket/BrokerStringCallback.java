/*
 * Forwards each text frame from the broker socket to the connector's onBrokerMessage.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.WebSocket;

/**
 * Passes received broker strings to the connector.
 */
final class BrokerStringCallback implements WebSocket.StringCallback
{
    private BrokerConnectCallback owner;
    
    BrokerStringCallback(BrokerConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.http.WebSocket.StringCallback#onStringAvailable(java.lang.String)
     */
    @Override
    public void onStringAvailable( String txt )
    {
        // Exceptions from message handling are printed and swallowed, so they do not propagate
        // back into the socket library.
        try
        {
            owner.owner.onBrokerMessage(txt);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
