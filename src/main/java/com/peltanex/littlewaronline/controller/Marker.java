/*
 * Declares no methods; AbstractPacketSender keeps its sender, a PacketHandler or MapSetInfoLoader,
 * under this type.
 */
package com.peltanex.littlewaronline.controller;

public interface Marker {

}
