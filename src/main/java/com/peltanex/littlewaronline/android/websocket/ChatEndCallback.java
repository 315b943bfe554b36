/*
 * Only prints a line when the chat socket's stream ends; the exception argument is ignored and no
 * listener is notified.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ChatEndCallback implements CompletedCallback
{
    private ChatConnectCallback owner;
    
    ChatEndCallback(ChatConnectCallback owner)
    {
        this.owner = owner;
    }
    
    /* (non-Javadoc)
     * @see com.koushikdutta.async.callback.CompletedCallback#onCompleted(java.lang.Exception)
     */
    @Override
    public void onCompleted( Exception ex )
    {
        System.out.println("CHAT SERVER ENDED");
    }
}
