/*
 * Completion handler for the map WebSocket started by WsConnector.connectToAddress. On failure the
 * game is notified with code 0 and mapSocket is not assigned, so isConnected reflects only an
 * earlier map socket. On success mapSocket is stored and data, text, closed and end handlers are
 * attached. Each handler reaches the connector through this object's owner field.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

final class MapConnectCallback implements AsyncHttpClient.WebSocketConnectCallback
{
    final WsConnector owner;
    
    MapConnectCallback(WsConnector owner)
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
            owner.notifyGame(0, "Server Offline");
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            ex.printStackTrace();
            return;
        }
        System.out.println("AndroidWS:connectToMap: Connected To Map");
        owner.mapSocket = webSocket;
        owner.mapSocket.setDataCallback(new MapDataCallback(this));

        owner.mapSocket.setStringCallback(new MapStringCallback(this));
        owner.mapSocket.setClosedCallback(new MapClosedCallback(this));
        owner.mapSocket.setEndCallback(new MapEndCallback(this));
    }
}
