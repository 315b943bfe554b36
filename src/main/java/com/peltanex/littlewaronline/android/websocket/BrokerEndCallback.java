/*
 * Whenever the broker socket's stream ends, with or without an exception, the connector's listener
 * is told with code 0 and a broker error message.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class BrokerEndCallback implements CompletedCallback
{
    private BrokerConnectCallback owner;

    BrokerEndCallback(BrokerConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.CompletedCallback#onCompleted(java.lang.Exception)
     */
    @Override
    public void onCompleted( Exception ex )
    {
        owner.owner.notifyListener(0, "JAVA WS BROKER ERROR ANDROID");
    }
}
