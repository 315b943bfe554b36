/*
 * Accessors only; each command reads who sent it, the player's handler and the message sink from
 * one object.
 */
package com.peltanex.littlewaronline.command;

import com.peltanex.littlewaronline.model.GameClientHandler;
import com.peltanex.littlewaronline.model.MessageSink;

/**
 * What a command can reach: the sender name, the player handler and the message session.
 */
public interface CommandContext {
    String getName();

    GameClientHandler getPlayer();
    MessageSink getSession();
}
