package com.peltanex.littlewaronline.command;

/**
 * Unchecked. CommandParser throws it when a word follows a command that is not chainable.
 */
public final class CommandException extends RuntimeException
{

    public CommandException(final String message) {
        super(message);
    }
}
