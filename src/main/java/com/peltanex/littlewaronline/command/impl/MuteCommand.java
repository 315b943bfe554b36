/*
 * Adds the word linked after /mute to the ChatManager word list, logs "<word> muted" to the
 * session and returns that same text.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandException;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;
import com.peltanex.littlewaronline.model.ChatManager;

public final class MuteCommand implements Chainable, Command
{
    private Command next;

    @Override
    public final Response execute(final CommandContext context) {
        // next is set only by link(): without a linked word there is no one to mute.
        if (this.next == null) {
            throw new CommandException("No name");
        }
        // The linked token returns itself, so the word is the raw token text with its case kept:
        // for "/mute Bob" it is "Bob", and the log reads "Bob muted".
        final String word = this.next.execute(context).getText();
        ChatManager.getInstance().addWord(word);
        final String out = String.valueOf(word) + " muted";
        context.getSession().log(out);
        return new MuteResponse(this, out);
    }

    @Override
    public final Object link(final Object next) {
        // Casts without a check; the parser passes a TextToken here.
        this.next = (Command)next;
        return this;
    }
}
