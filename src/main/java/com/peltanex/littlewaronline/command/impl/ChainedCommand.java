/*
 * Pairs a Chainable command with the token that followed it, and links the two only when executed.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;

public final class ChainedCommand implements Command {
    private final Chainable linker;
    private final Command next;

    public ChainedCommand(final Chainable linker, final Command next) {
        this.linker = linker;
        this.next = next;
    }

    @Override
    public final Response execute(final CommandContext context) {
        // link() must return a Command; the mute, unmute and pet commands return themselves, so
        // the token becomes their next word.
        final Command command = (Command)this.linker.link(this.next);
        return command.execute(context);
    }
}
