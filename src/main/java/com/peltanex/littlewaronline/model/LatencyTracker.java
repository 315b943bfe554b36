/*
 * Process-wide singleton that measures latency: request stamps a new ping id with the send time,
 * and complete matches a returned id to set latencyMs.
 */
package com.peltanex.littlewaronline.model;

import java.util.HashMap;

public final class LatencyTracker {

    private static LatencyTracker instance;
    public long latencyMs = 0L;
    private long lastReceived = 0L;
    /**
     * Id of the latest ping, kept between 0 and 126 by the wrap in request.
     */
    private byte counter = 0;
    private HashMap pending = new HashMap();

    public static LatencyTracker getInstance() {
        if (instance == null) {
            instance = new LatencyTracker();
        }
        return instance;
    }

    /**
     * Ids that are unknown, already completed or dropped by the wrap in request are ignored, and
     * latencyMs keeps its value.
     */
    public final void complete(byte id) {

        PingEntry entry = (PingEntry) pending.remove(Byte.valueOf(id));

        // For example, a ping sent at 1000 ms and completed at 1080 ms gives 40.
        if (entry != null) {
            lastReceived = System.currentTimeMillis();
            // one-way latency is taken as half of the round trip
            latencyMs = (lastReceived - entry.timestamp) / 2;
        }

    }

    public final void request() {

        counter = (byte) (counter + 1);
        // The first cycle issues ids 1 to 126. Reaching 127 restarts at 0 and drops every
        // unanswered ping.
        if (counter == Byte.MAX_VALUE) {
            counter = 0;
            pending.clear();
        }
        PingEntry entry = new PingEntry(this, System.currentTimeMillis());
        pending.put(Byte.valueOf(counter), entry);

    }

    public final byte currentId() {
        return counter;
    }
}
