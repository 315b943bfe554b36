/*
 * Receives the HTTP reply for one server's status probe and records the result in that server's
 * ServerInfo. Success marks it online with the reported player count; failure or cancellation
 * marks it offline. The ServerInfo is changed on the network thread, while the button refresh is
 * posted as a Runnable.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.Iterator;

/**
 * Handles one server's status reply, which comes on a network thread. Every outcome updates all
 * buttons and then asks the menu to refresh, on the render thread.
 */
final class ServerCheckListener
    implements Net.HttpResponseListener
{

    private ServerStatusTask statusTask;
    private com.peltanex.littlewaronline.connection.ServerInfo serverInfo;

    ServerCheckListener(ServerStatusTask task, com.peltanex.littlewaronline.connection.ServerInfo las)
    {
        statusTask = task;
        serverInfo = las;
    }

    /**
     * A cancelled request is treated the same as the server being down.
     */
    @Override
    public final void cancelled()
    {
        GameLog.getInstance().log("HTTP canceled");
        serverInfo.markOffline();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run()
            {
                ServerButton button;
                // updateStatus sits in the loop's update clause, so it runs on each button right
                // after the body fetches it.
                for (Iterator iterator = statusTask.outerPanel.serverButtons.iterator(); iterator.hasNext(); button.updateStatus())
                {
                    button = (ServerButton)iterator.next();
                }

                statusTask.outerPanel.menu.refreshServerStatus();
            }
        });
    }

    @Override
    public final void failed(Throwable t)
    {
        // Timeouts from the 1500 ms request limit also arrive here, so a slow server is shown as
        // offline.
        GameLog.getInstance().log((new StringBuilder()).append("Server off: ").append(serverInfo.getIp()).toString());
        serverInfo.markOffline();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run()
            {
                ServerButton button;
                for (Iterator iterator = statusTask.outerPanel.serverButtons.iterator(); iterator.hasNext(); button.updateStatus())
                {
                    button = (ServerButton)iterator.next();
                }

                statusTask.outerPanel.menu.refreshServerStatus();
            }
        });
    }

    @Override
    public final void handleHttpResponse(Net.HttpResponse httpResponse)
    {
        GameLog.getInstance().log("Excuting Servers Check Request");
        String response = httpResponse.getResultAsString();
        // The body must be JSON with an integer online field, which is taken as the player count.
        // The server is marked online only after that read succeeds.
        JsonValue jsonData = (new JsonReader()).parse(response);
        int playerCount = jsonData.getInt("online");
        serverInfo.markOnline();
        serverInfo.setOnlineCount(playerCount);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run()
            {
                ServerButton button;
                for (Iterator iterator = statusTask.outerPanel.serverButtons.iterator(); iterator.hasNext(); button.updateStatus())
                {
                    button = (ServerButton)iterator.next();
                }

                statusTask.outerPanel.menu.refreshServerStatus();
            }
        });
    }
}
