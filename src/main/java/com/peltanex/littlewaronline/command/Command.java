/*
 * Runs one parsed chat command against a context and returns its Response.
 */
package com.peltanex.littlewaronline.command;

public interface Command {
    Response execute(CommandContext context);
}
