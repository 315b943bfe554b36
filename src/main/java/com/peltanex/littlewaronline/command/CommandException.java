package com.peltanex.littlewaronline.command;

/**
 * Unchecked. CommandParser throws it when a word follows a command that is not chainable or a line
 * holds no word; /mute and /unmute throw it without a name.
 */
public final class CommandException extends RuntimeException
{

    public CommandException(final String message) {
        super(message);
    }
}
