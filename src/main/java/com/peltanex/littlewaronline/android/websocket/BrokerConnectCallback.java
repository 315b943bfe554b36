/*
 * Completion handler for the broker WebSocket started by WsConnector.openBrokerLink. On failure it
 * notifies the listener with code 0 and a server-offline message and leaves brokerSocket
 * untouched, so broker sends stay unavailable. On success brokerSocket is assigned before any
 * handler is attached. Each handler receives this object and reaches the connector through its
 * owner field.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

/**
 * Stores the connected broker socket and adds its data, string, closed and end callbacks.
 */
final class BrokerConnectCallback implements AsyncHttpClient.WebSocketConnectCallback
{
    /**
     * Package-visible so the per-socket callbacks can reach the connector as owner.owner.
     */
    final WsConnector owner;

    BrokerConnectCallback(WsConnector owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.http.AsyncHttpClient.WebSocketConnectCallback#onCompleted(java.lang.Exception, com.koushikdutta.async.http.WebSocket)
     */
    @Override
    public void onCompleted( Exception ex, WebSocket webSocket )
    {
        if (ex != null)
        {
            owner.notifyListener(0, "Server Offline");
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            return;
        }
        System.out.println("AndroidAsync::CONNECTED BROKER");
        owner.brokerSocket = webSocket;
        // Handlers are attached only after brokerSocket is assigned, so any of them that reads the
        // field sees this socket.
        owner.brokerSocket.setDataCallback(new BrokerDataCallback(this));

        owner.brokerSocket.setStringCallback(new BrokerStringCallback(this));
        owner.brokerSocket.setClosedCallback(new BrokerClosedCallback(this));
        owner.brokerSocket.setEndCallback(new BrokerEndCallback(this));
    }
}
