/*
 * Forwards each text frame from the chat socket to the connector's onChatMessage, printing and
 * swallowing any exception the handler throws.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.WebSocket;

final class ChatStringCallback implements WebSocket.StringCallback
{
    private ChatConnectCallback owner;
    
    ChatStringCallback(ChatConnectCallback owner)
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
            owner.owner.onChatMessage(txt);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
