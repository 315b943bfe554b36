/*
 * Mutable record for one server entry. The name, address and maximum are fixed once the entry is
 * built. The player count and the online flag change as status answers come in.
 */
package com.peltanex.littlewaronline.connection;

/**
 * One entry of the login screen's server list: its name, address, player count, maximum and
 * online state. ServerStatusTask asks each address for its player count, and ServerCheckListener
 * marks the entry online or offline with the answer.
 */
public final class ServerInfo {
	
	/**
	 * The game server's host. Set the system property lwo.host to point the client at another
	 * one, e.g. -Dlwo.host=127.0.0.1.
	 */
	public static final String DEFAULT_HOST = System.getProperty("lwo.host", "game-server.example");
	
	private String name;
	private String ip;
	private int players;
	/**
	 * Set only by the constructor; nothing here changes it afterwards.
	 */
	private int maxPlayers;
	/**
	 * Starts with the value passed in; markOnline and markOffline then overwrite it directly.
	 */
	private boolean online;
	
	/**
	 * The fourth argument is not kept; nothing reads it.
	 */
	public ServerInfo(final String name, final int players, final int maxPlayers, final float unused, final boolean online, final String ip) {
		this.name = name;
		this.players = players;
		this.maxPlayers = maxPlayers;
		this.online = online;
		this.ip = ip;
	}

	public final String getName() {
		return name;
	}

	public final String getIp() {
		return ip;
	}

	public final int getPlayers() {
		return players;
	}

	public final int getMaxPlayers() {
		return maxPlayers;
	}

	public final boolean isOnline() {
		return online;
	}

	public final void markOnline() {
		online = true;
	}

	public final void markOffline() {
		online = false;
	}

	/**
	 * The count the server reported on its last status answer.
	 */
	public final void setOnlineCount(final int players) {
		// The count is not checked against maxPlayers, so a count above the maximum is stored as
		// it is.
		this.players = players;
	}

}
