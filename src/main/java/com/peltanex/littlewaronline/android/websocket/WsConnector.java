/*
 * Android WebSocket transport behind BaseConnector, holding three links: broker, chat and map.
 * Each open method starts an asynchronous connect through the default AsyncHttpClient and returns
 * at once. The matching socket field is filled only when its connect callback succeeds, so each
 * send method requires its link to have connected first. Incoming frames flow back from the
 * per-socket callbacks into the inherited handlers and notify methods. sendString, sendJson,
 * sendRaw and sendFrame use the broker; sendCommand uses chat; sendFramed, sendBinary and
 * sendChatText use the map.
 */
package com.peltanex.littlewaronline.android.websocket;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewaronline.connection.BaseConnector;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * WebSocket connections to the broker, chat and map servers.
 */

public final class WsConnector extends BaseConnector
{
    /**
     * Set by ChatConnectCallback; closeBroker closes it but keeps the reference, so canSendChat
     * must also check isOpen.
     */
    protected WebSocket chatSocket;
    /**
     * Set by MapConnectCallback and set to null by resetConnection.
     */
    WebSocket mapSocket;
    /**
     * Set by BrokerConnectCallback and set to null by closeSocket.
     */
    WebSocket brokerSocket;
    /**
     * Most recent binary frame from either the broker or the map socket; each new frame replaces
     * it.
     */
    byte[] lastData;
	
	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#handleTimeout()
	 */
	@Override
	public void handleTimeout()
	{
	    // With no broker link, its connect callback has already told the listener.
	    if (brokerSocket == null)
	    {
	        return;
	    }
	    System.out.println("closing android socket Broker");
	    // brokerSocket keeps its reference after this; only closeSocket clears it.
	    brokerSocket.getSocket().getServer().stop();
	    // Stopping the server closes its sockets without calling their callbacks, so the
	    // listener is told here.
	    notifyListener(0, "Server Offline");
	}

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#closeSocket()
	 */
	@Override
	protected void closeSocket()
	{
		// A socket that is already closed is left alone, reference included.
		if (brokerSocket != null && brokerSocket.isOpen())
		{
			GameLog.getInstance().log("Closing Broker");
			brokerSocket.close();
			brokerSocket = null;
		}
	}

    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#openBrokerLink(java.lang.String)
     */
    @Override
    protected void openBrokerLink(String broker)
    {
        AsyncHttpGet get = new AsyncHttpGet("http://"+broker+":7778");
        // Timeout of 10000 ms; if it expires, the connect callback receives an exception and
        // reports the server offline.
        get.setTimeout(10000);
        // Returns immediately; BrokerConnectCallback sets brokerSocket later, and the null
        // protocol argument requests no subprotocol.
        AsyncHttpClient.getDefaultInstance().websocket(get, (String) null, new BrokerConnectCallback(this));
    }
    
    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#isConnected()
     */
    @Override
    protected boolean isConnected()
    {
        // Null once resetConnection has closed the map link; the game's timers may still ask.
        return mapSocket != null && mapSocket.isOpen();
    }

	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#connectToAddress(java.lang.String, java.lang.String)
     */
    @Override
	protected void connectToAddress(String ip, String port)
	{
	    AsyncHttpClient.getDefaultInstance().websocket("ws://"+ip+":" + port, (String) null, new MapConnectCallback(this));
	}

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#closeBroker()
	 */
	@Override
	protected void closeBroker()
	{
		// Only the chat link is closed here, and chatSocket keeps its reference; the broker link
		// is closed by closeSocket.
		if (chatSocket != null && chatSocket.isOpen())
		{
			chatSocket.close();
		}
	}

	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#resetConnection()
     */
    @Override
    protected void resetConnection()
    {
        System.out.println("ConnectorWSAndroid: trying to close map");
                // Setting the field to null after closing makes isConnected report false until
                // MapConnectCallback stores a new socket.
                if (mapSocket != null)
                {
                    System.out.println("closing android socket Map");
                    mapSocket.close();
                    mapSocket = null;
                    System.out.println("ConnectorWSAndroid: closed map");
                }
    }
    
    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#canSendChat()
     */
    @Override
    protected boolean canSendChat()
    {
        // Both checks are needed: a socket must have been stored, and closing keeps the reference,
        // so it must also still be open.
        return chatSocket != null && chatSocket.isOpen();
    }
    
    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#sendFramed(byte[])
     */
    @Override
    protected void sendFramed(byte[] msg)
    {
        // Needs a stored map socket; sendFramed and sendBinary both go out as binary frames on the
        // map link.
        mapSocket.send(msg);
    }

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#connectToServer(java.lang.String)
	 */
	@Override
	protected void connectToServer(String server)
	{
	    // The chat server uses the fixed port 7899 on the given host; unlike the broker connect,
	    // no timeout is set.
	    AsyncHttpClient.getDefaultInstance().websocket("ws://"+server+":7899", (String) null, new ChatConnectCallback(this));
	}

	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#sendBinary(byte[])
     */
    @Override
    protected void sendBinary(final byte[] binary)
    {
        mapSocket.send(binary);;
    }

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#sendString(java.lang.String)
	 */
	@Override
	protected void sendString(String text)
	{
	    GameLog.getInstance().log("ConnectorWSAndroid: sending login guest or normal");
	    // Sent as a text frame on the broker link; brokerSocket must already be set by a
	    // successful connect.
	    brokerSocket.send(text);
	}

    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#sendJson(java.lang.String)
     */
    @Override
    protected void sendJson(String jsonString)
    {
        brokerSocket.send(jsonString);
    }

    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.connection.BaseConnector#sendRaw(byte[])
     */
    @Override
    protected void sendRaw(byte[] chunk)
    {
        // sendRaw and sendFrame send binary frames on the broker link, while sendString and
        // sendJson send text frames.
        brokerSocket.send(chunk);
    }

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#sendCommand(java.lang.String)
	 */
	@Override
	protected void sendCommand(String command)
	{
		// Commands go out as text frames on the chat link and need chatSocket set.
		chatSocket.send(command);
	}

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#sendChatText(java.lang.String)
	 */
	@Override
	public void sendChatText(String text)
	{
		// Chat text is sent on the map link, not on chatSocket.
		mapSocket.send(text);
	}

	/* (non-Javadoc)
	 * @see com.peltanex.littlewaronline.connection.BaseConnector#sendFrame(byte[])
	 */
	@Override
	protected void sendFrame(byte[] bytes)
	{
		brokerSocket.send(bytes);
	}
}
