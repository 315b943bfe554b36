/*
 * Handles the broker socket closing. A close with an exception tells the connector's listener,
 * with code 0, that the server is offline, then prints the error's message, text and class. A
 * clean close is only logged. The connector is reached through the BrokerConnectCallback that
 * registered this handler.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class BrokerClosedCallback implements CompletedCallback
{
    private BrokerConnectCallback owner;

    BrokerClosedCallback(BrokerConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.CompletedCallback#onCompleted(java.lang.Exception)
     */
    @Override
    public void onCompleted( Exception ex )
    {
        if (ex != null)
        {
            owner.owner.notifyListener(0, "Server Offline");
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            return;
        }
        System.out
            .println("ConnectorWSAndroid: Closed Broker with no excepcion");
    }
}
