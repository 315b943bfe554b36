/*
 * Logs the closing of the chat socket. With an exception it prints the message, text and class;
 * without one it prints a plain close line. Unlike the broker and map close handlers, it never
 * notifies the listener or the game.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class ChatClosedCallback implements CompletedCallback
{
    private ChatConnectCallback owner;
    
    ChatClosedCallback(ChatConnectCallback owner)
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
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            return;
        }
        System.out.println("CHAT SERVER CLOSED: NULL EXCEPTION ANDROID");
    }
}
