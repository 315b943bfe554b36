/*
 * Completion handler for the chat WebSocket started by WsConnector.connectToServer. A failure is
 * written to the game log and printed, and chatSocket keeps its previous value, so canSendChat
 * reflects only an earlier socket. On success chatSocket is stored and text, closed and end
 * handlers are attached. Chat gets no binary handler, unlike the broker and map links.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.util.GameLog;

final class ChatConnectCallback implements AsyncHttpClient.WebSocketConnectCallback
{
    final WsConnector owner;
    
    ChatConnectCallback(WsConnector owner)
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
            GameLog.getInstance().log("Error connecting to Chat Server");
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            ex.printStackTrace();
            return;
        }
        System.out.println("CHAT CONNECTED");
        owner.chatSocket = webSocket;

        owner.chatSocket.setStringCallback(new ChatStringCallback(this));
        owner.chatSocket.setClosedCallback(new ChatClosedCallback(this));
        owner.chatSocket.setEndCallback(new ChatEndCallback(this));
    }
}
