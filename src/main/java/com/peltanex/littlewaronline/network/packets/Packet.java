package com.peltanex.littlewaronline.network.packets;

/**
 * This interface represents all (write-only) packets
 */
public interface Packet { byte[] encode(); }
