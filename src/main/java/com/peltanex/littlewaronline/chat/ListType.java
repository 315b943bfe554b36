/*
 * Enumerates four list kinds: gold, kills, arena and gladiators.
 */
package com.peltanex.littlewaronline.chat;

public enum ListType {
	goldList, killsList,arenaList, gladiators
}
