/*
 * Handles the map socket closing. A close with an exception calls the connector's notifyGame with
 * code 0 and a server-offline message, then prints the error details. A clean close is only
 * logged. A map close goes to notifyGame, whereas a broker close goes to notifyListener.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.callback.CompletedCallback;

final class MapClosedCallback implements CompletedCallback
{
    private MapConnectCallback owner;
    
    MapClosedCallback(MapConnectCallback owner)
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
            owner.owner.notifyGame(0, "Server Offline");
            System.out.println("get Message: "+ex.getMessage());
            System.out.println("to String: "+ex.toString());
            System.out.println("get Class: "+ex.getClass());
            return;
        }
        System.out.println("JAVA WS MAP: NULL EXCEPTION ANDROID");
    }
}
