/*
 * Accepts one or more messages in a single log call.
 */
package com.peltanex.littlewaronline.model;

public interface MessageSink {

  void log(String... messages);
}
