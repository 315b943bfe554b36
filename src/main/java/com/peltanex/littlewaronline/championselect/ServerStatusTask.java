/*
 * Timer task that sends one status probe for each server in the panel's list. Each probe is an
 * HTTP GET to the server's IP on port 7778 at /serverInfo, timing out after 1500 ms. Each request
 * gets its own ServerCheckListener holding this task and the server, and that listener reads
 * outerPanel to refresh the buttons. ServerPanel passes itself for both panel arguments.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.Iterator;

final class ServerStatusTask extends Timer.Task
{

    private ServerPanel serverPanel;
    final ServerPanel outerPanel;

    ServerStatusTask(ServerPanel p, ServerPanel outer)
    {
        serverPanel = p;
        outerPanel = outer;
    }

    @Override
    public final void run()
    {
        GameLog.getInstance().log("Excuting Servers Status Check");
        com.peltanex.littlewaronline.connection.ServerInfo server;
        Net.HttpRequest request;
        // The send is in the for loop's update clause, so it runs after the body has built each
        // request.
        for (Iterator iterator = serverPanel.serverList.iterator(); iterator.hasNext(); Gdx.net.sendHttpRequest(request, new ServerCheckListener(this, server)))
        {
            server = (com.peltanex.littlewaronline.connection.ServerInfo)iterator.next();
            GameLog.getInstance().log("Creating Servers Check Request");
            request = new Net.HttpRequest("GET");
            request.setTimeOut(1500);
            request.setUrl((new StringBuilder()).append("http://").append(server.getIp()).append(":").append("7778").append("/serverInfo").toString());
        }

    }
}
