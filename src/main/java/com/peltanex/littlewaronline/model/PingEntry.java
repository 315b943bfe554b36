/*
 * Holds the send time of one ping, which LatencyTracker subtracts from the receive time.
 */
package com.peltanex.littlewaronline.model;

final class PingEntry {

    private LatencyTracker tracker;
    public long timestamp;

    public PingEntry(LatencyTracker p_tracker, long p_timestamp) {
        this.tracker = p_tracker;
        this.timestamp = p_timestamp;
    }
}
