package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandException;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;
import com.peltanex.littlewaronline.model.ChatManager;

public final class UnmuteCommand implements Chainable, Command {
    private Command next;

    @Override
    public final Response execute(final CommandContext context) {
        // next is set only by link(): without a linked word there is no one to unmute.
        if (this.next == null) {
            throw new CommandException("No name");
        }
        // The word is removed exactly as given.
        final String word = this.next.execute(context).getText();
        ChatManager.getInstance().removeWord(word);
        // Gives, for example, "bob unmuted".
        final String out = String.valueOf(word) + " unmuted";
        context.getSession().log(out);
        return new UnmuteResponse(this, out);
    }

    @Override
    public final Object link(final Object next) {
        this.next = (Command)next;
        return this;
    }
}
