/*
 * Drives the client side of a three-stage connection: a broker login, a map server handshake and a
 * chat channel, while subclasses supply the real sockets through abstract connect, send and close
 * hooks. connectToBroker stores the credentials and opens the broker link. onLoginResponse answers
 * byte 6 with a login JSON, and onBrokerMessage routes the broker's opcodes, moving to the
 * assigned map through connectToMap on "1". onMapResponse runs a token handshake until opcode 20
 * sets classTypeReady, and from then on it hands raw map bytes to the MessageSink. A 10-second
 * timer started before each awaited reply calls handleTimeout unless a reply cancels it, and
 * errors go to whichever listener was set last.
 */
package com.peltanex.littlewaronline.connection;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewaronline.network.packets.Packet;
import com.peltanex.littlewaronline.connection.request.LoginRequest;
import com.peltanex.littlewaronline.controller.CombatView;
import com.peltanex.littlewaronline.util.GameLog;
import com.peltanex.littlewaronline.core.PacketCodec;

public abstract class BaseConnector implements Connector {
	
	// Members
	private boolean connected;
	/**
	 * Account token, passed through PacketCodec.encodeToken when the login JSON is built.
	 */
	private String token;
	/**
	 * Token written into the 99-byte frame once the map server asks for it; set by connectToMap.
	 */
	private String mapToken;
    /**
     * When non-null at login time, onLoginResponse sends a guest login with it and ignores
     * accountName and token.
     */
    private String guestToken;
	private String version;
	private String device;
	private String accountName;
	/**
	 * False while the map handshake runs; true once opcode 20 arrives, after which onMapResponse
	 * forwards every message raw.
	 */
	private boolean classTypeReady;
    /**
     * Id announced to chat when chat sends opcode "1"; -1 means no id is known.
     */
    private int characterId = -1;
    /**
     * payloadLength, outgoingBytes and framedBytes are scratch state for sendPacket and are
     * rewritten on every call.
     */
    private int payloadLength = 0;
    private byte[] outgoingBytes;
    private byte[] framedBytes;
    protected MessageSink messageSink;
    private String brokerIp;
    /**
     * Pending timeout for the current request; the reply handlers cancel it, so they expect some
     * request to have scheduled it first.
     */
    private Timer.Task timeoutTask;
    private char[] receivedBytes;
    /**
     * Target of error results: the login listener after connectToBroker, the screen listener after
     * setScreenListener, whichever ran last.
     */
    private ErrorListener listener;
    private PacketListener screenListener;
    private LoginListener loginListener;

	// Constructor

	public BaseConnector() {
        System.out.println("BaseConnector:creating new");
        connected = false;
	}

	// Components
	
	private final Timer.Task scheduleTimeout() {
		// TimeoutTask fires after 10 seconds and calls handleTimeout; callers keep the returned
		// handle in timeoutTask so a reply can cancel it.
		return Timer.schedule(new TimeoutTask(this), 10f);
	}

	// Connector

	@Override
	public final void closeAll() {
		closeSocket();
		closeBroker();
	}

	@Override
	public final void deletePlayer(final int playerId) {
		// Example: playerId 42 gives {"type":"delete","playerId":"42"}, so the id travels as a
		// JSON string.
		sendJson("{\"type\":\"delete\",\"playerId\":\"" + playerId + "\"}");
	}

    @Override
	public final void sendCharacterId(final int characterId) {
		// Remembered so that a later chat opcode "1" announces this id.
		this.characterId = characterId;
		// Ten-byte frame: bytes 0 and 1 are 0 and 8, bytes 2 and 3 hold the id low byte first, and
		// the rest stay zero. For id 300 (0x12C), byte 2 is 44 and byte 3 is 1; bits above 16 are
		// dropped.
		final byte[] bytes = new byte[10];
		bytes[0] = (byte) 0;
		bytes[1] = (byte) 8;
		bytes[2] = (byte) characterId;
		bytes[3] = (byte) (characterId >> 8);
		sendRaw(bytes);
		// Started after the send; onMapResponse cancels it when opcode 20 arrives.
		this.timeoutTask = scheduleTimeout();
	}

	@Override
	public final void sendClass(final int pack, final String name) {
		GameLog.getInstance().log("Send Class, name:" + name);
		// A created character's id is not known here: its chat sign-in sends -1.
		this.characterId = -1;
		sendFrame(PacketCodec.encodeClass(pack, name));
		timeoutTask = scheduleTimeout();
    }

    @Override
    public final void sendPacket(final Packet packet) {
        // While isConnected is false the packet is dropped without notice.
        if (isConnected()) {
            byte[] content = packet.encode();

            this.outgoingBytes = new byte[1];
            this.outgoingBytes[0] = 0;

            // Prefix the encoded packet with a zero byte
            byte[][] byteArray = new byte[][] { this.outgoingBytes, content };

            // The first pass sums the lengths of both parts, e.g. 1 + 5 = 6 for a five-byte
            // encoding.
            this.payloadLength = 0;

            for (int util = 0; util < byteArray.length; ++util) {
                this.payloadLength = byteArray[util].length + this.payloadLength;
            }

            // The second pass reuses payloadLength as the write offset, so the zero byte lands at
            // index 0 and the content starts at index 1.
            this.framedBytes = new byte[this.payloadLength];
            payloadLength = 0;

            for (int q = 0; q < byteArray.length; ++q) {
                byte[] bytes = byteArray[q];
                System.arraycopy(bytes, 0, framedBytes, payloadLength, bytes.length);
                payloadLength += bytes.length;
            }

            outgoingBytes = framedBytes;
            sendFramed(outgoingBytes);
        }
    }

	@Override
	public final void setMessageSink(final MessageSink runner) {
		messageSink = runner;
	}

	@Override
	public final void setScreenListener(final PacketListener listener) {
		// Both fields point at the same listener, so later errors reach the screen instead of the
		// login listener.
		screenListener = listener;
		this.listener = screenListener;
	}
	
	protected abstract void openBrokerLink(String addr);
	protected abstract void connectToAddress(String address, String port);
	
	public final void connectToMap(final String mapAddress, final String mapPort, final String mapToken, final String udpPort) {
		// Cleared first so that the new map's replies go through the token handshake in
		// onMapResponse.
		classTypeReady = false;
		GameLog.getInstance().log("Map to Connect: Addr:" + mapAddress + " port " + mapPort + " udpPort " + udpPort);
		this.mapToken = mapToken;
		// Connection exceptions are printed and passed to the current listener.
		try {
			connectToAddress(mapAddress, mapPort);
		} catch (Exception e) {
			e.printStackTrace();
			notifyListener(0, e.toString());
		}
	}

    public final void connectToBroker(String account, String token, String version, String device, String brokerIp, LoginListener listener, final String testToken) {
        final String methodName = "BaseConnector: Connecting to broker IP:  " + brokerIp + " ...";
        GameLog.getInstance().log(methodName);
        accountName = account;
        this.token = token;
        this.version = version;
        this.device = device;
        loginListener = listener;
        this.listener = loginListener;
        this.brokerIp = brokerIp;
        // Started before the link opens; broker opcodes 1, 3, 4, 5, 8 and 11 cancel it.
        timeoutTask = scheduleTimeout();
        guestToken = testToken;
        // Opened last: the link answers on its own thread, which reads the fields above.
        openBrokerLink(brokerIp);
    }

    protected abstract void sendRaw(byte[] bytes);
	
	protected abstract boolean isConnected();

	/**
	 * The result code passed on is 0 whatever errorNo holds. listener starts null, so
	 * connectToBroker or setScreenListener must have run first.
	 */
	public final void notifyListener(final int errorNo, final String errorMsg) {
		listener.onResult(0, errorMsg);
	}

	protected abstract void connectToServer(final String address);
	protected abstract void sendFrame(byte[] bytes);

	protected abstract boolean canSendChat();
	protected abstract void closeSocket();

	/**
	 * messageSink must be a CombatView; showMessage receives 0 in place of errorNo.
	 */
	public final void notifyGame(final int errorNo, final String errorMsg) {
		((CombatView) messageSink).showMessage(0, errorMsg);
	}

	protected abstract void sendString(final String string);
	protected abstract void sendBinary(byte[] bytes);

	protected abstract void resetConnection();

	protected abstract void sendJson(String string);
	protected abstract void sendFramed(byte[] bytes);
	protected abstract void handleTimeout();
	protected abstract void sendChatText(String string);
	
	public final void onLoginResponse(final byte[] b) {
		// Each byte is widened to a char, so byte 6 compares equal to 6. An empty array fails at
		// the first check with ArrayIndexOutOfBoundsException.
		final char stream[] = new char[b.length];
		for (int i = 0; i < b.length; i++) {
			stream[i] = (char) b[i];
		}
		// Only a first byte of 6 starts the login; any other reply is ignored here.
		if (stream[0] == 6) {
            GameLog.getInstance().log("OK to Login to Broker");
            String saveData;
            // A guest token takes priority: the guest JSON is sent and the account login is
            // skipped.
            if (guestToken != null) {
                saveData = "{\"type\":\"loginGuest\"," + "\"token\":\"" + PacketCodec.encodeToken(guestToken)
                        + "\"," + "\"version\":\"" + this.version + "\","
                        + "\"device\":\"" + this.device + "\"}";
                sendString(saveData);
                return;
            }
            saveData = new LoginRequest(this.accountName, PacketCodec.encodeToken(this.token), this.version, this.device).toJson();
            sendString(saveData);
        }
	}

	protected abstract void closeBroker();
	protected abstract void sendCommand(String string);

	public final void onMapResponse(final byte[] b) {
		receivedBytes = new char[b.length];
		for (int i = 0; i < b.length; i++) {
			receivedBytes[i] = (char) b[i];
		}
		// Once the handshake is done, each message is forwarded raw. messageSink must be set by
		// then, because the null check only logs before the call.
		if (classTypeReady) {
			if (messageSink == null)
				GameLog.getInstance().log("ERROR RUNNER NULL");
			messageSink.onRawMessage(receivedBytes);
		} else {
			// Handshake opcodes: the character '1' (value 49) asks for the map token, while the
			// number 20 confirms the class and ends the handshake.
			if (receivedBytes[0] == '1') {
				GameLog.getInstance().log("Map: OK_TO_SEND_TOKEN");
				final String saveData = mapToken;
				// Frame layout: 0, 50, the token's characters from byte 2, zeros, and 1 in byte
				// 98. A 40-character token fills bytes 2 to 41 and leaves bytes 42 to 97 zero.
				final byte[] bytes = new byte[99];
				bytes[0] = (byte) 0;
				bytes[1] = (byte) 50;
				System.out.println("token lenght: " + saveData.length());
				System.out.println("token lenght cast byte: " + (byte) saveData.length());
				// The copy is capped at 96 characters, so a longer token is cut off instead of
				// overwriting byte 98 or running past the array.
				final int tokenLength = Math.min(saveData.length(), bytes.length - 3);
				for (int i = 0; i < tokenLength; i++) {
					bytes[i + 2] = (byte) saveData.charAt(i);
				}
				bytes[98] = (byte) 1;
				sendBinary(bytes);
			} else if (receivedBytes[0] == 20) {
				GameLog.getInstance().log("Map: ClassTypeOK Message Reciveed");
				timeoutTask.cancel();
				// Set before the message is passed on, so any bytes arriving afterwards go
				// straight to the sink.
				classTypeReady = true;
				final ServerMessage message = PacketCodec.decodeMessage(receivedBytes);
				// screenListener must already be set through setScreenListener.
				screenListener.onServerMessage(message);
			} else {
				GameLog.getInstance().log("Unrecognized opcode");
			}
		}
	}
	
	@Override
	public final void resetClassReady() {
		// Sends the next map messages back through the handshake branch of onMapResponse.
		classTypeReady = false;
	}

	public final void onBrokerMessage(final String jsonString) {
        JsonReader reader = new JsonReader();
        JsonValue json = reader.parse(jsonString);

        // Opcodes arrive as strings. A code not handled below is ignored and leaves the timeout
        // running.
        String opcode = json.getString("opcode");
        GameLog.getInstance().log("BaseConnector onMessageBroker:String");
        System.out.println("onMessageBroker:");
        GameLog.getInstance().log(json.toString());
        // Map assignment: the socket is closed, a connection to ServerInfo.DEFAULT_HOST is tried,
        // and connectToMap then uses the given address and port, passing the port again as the UDP
        // port.
        if (opcode.equals("1")) {
            timeoutTask.cancel();
            GameLog.getInstance().log("JSON Object: " + json);
            String recivedToken = json.getString("token");
            String mapAddress = json.getString("address");

            String mapPort = json.getString("port");
            closeSocket();
            // A failure here is only printed, so connectToMap still runs.
            try {
                connectToServer(ServerInfo.DEFAULT_HOST);
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectToMap(mapAddress, mapPort, recivedToken, mapPort);
        } else if (opcode.equals("3")) {
            GameLog.getInstance().log("JSON Object: " + json);
            timeoutTask.cancel();
            GameLog.getInstance().log("Broker: Login In Success");
            loginListener.onJsonResponse(json);
        } else if (opcode.equals("4")) {
            timeoutTask.cancel();
            final String fail = json.getString("data");
            listener.onResult(1, fail);
        } else if (opcode.equals("5")) {
            timeoutTask.cancel();
            final String error = json.getString("data");
            listener.onResult(0, error);
        } else if (opcode.equals("11")) {
            timeoutTask.cancel();
            final String serverFull = json.getString("data");
            listener.onResult(6, serverFull);
            closeSocket();
        } else if (opcode.equals("8")) {
            timeoutTask.cancel();
            final String outdated = json.getString("data");
            listener.onResult(3, outdated);
            closeSocket();
        }
    }

	@Override
	public final void disconnectAll() {
        GameLog.getInstance().log("BaseConnector:disconnectMapAndChat");
        // The subclass resets the map and chat connection before the broker link is closed.
        resetConnection();
        closeBroker();
	}

    public final void onMapMessage(final String jsonString) {
        JsonReader read = new JsonReader();
        JsonValue json = read.parse(jsonString);
        String opcode = json.getString("opcode");
		// Opcode "1" is a teleport order; every other map JSON goes to messageSink.
		if (opcode.equals("1")) {
            GameLog.getInstance().log("On message map creating cmd");
            new TeleportCommand(this, json).teleportToMap();
		} else {
			messageSink.onJsonMessage2(json);			
		}
	}

	public final void onChatMessage(final String jsonString) {
		final JsonReader reader = new JsonReader();
        JsonValue json = reader.parse(jsonString);
        final String opcode = json.getString("opcode");
		// Opcode "1" asks for the character id, which is sent as "1,<id>", e.g. "1,12", or "1,-1"
		// when none is known, and only if canSendChat allows it.
		if (opcode.equals("1")) {
			GameLog.getInstance().log("Chat:On message: send char id");
			// -1 until sendCharacterId runs, and again after sendClass.
			final int classType = characterId;
			if (canSendChat()) {
				sendCommand("1," + classType);
            }
		} else if (opcode.equals("21") || opcode.equals("23") || opcode.equals("24") || opcode.equals("27")) {
			messageSink.onJsonMessage2(json);
		} else if (opcode.equals("12")) {
			messageSink.onJsonMessage2(json);
        }
	}

	@Override
	public final void sendPartyChat(final String input) {
		// Chat commands are prefixed with a channel number, 2 for party text and 3 for whispers,
		// e.g. "2,hello".
		if (canSendChat()) {
			sendCommand("2," + input);
        }
	}

	@Override
	public final void sendWhisper(final String input) {
		if (canSendChat()) {
			sendCommand("3," + input);
        }
	}

	@Override
	public final void sendLoginCommand(final String command) {
		// Gated by isConnected rather than canSendChat, and sent through sendChatText with "2" in
		// front and no comma.
		if (isConnected()) {
			sendChatText("2" + command);
		}
	}

}
