package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.Context2;
import com.peltanex.littlewaronline.command.Response;
import com.peltanex.littlewaronline.model.ChatManager;

public final class MuteCommand implements Chainable, Command
{
    private Command next;

    @Override
    public final Response execute(final Context2 context) {
        // next is set only by link(), so this needs ChainedCommand to have linked a word first.
        final String word = this.next.execute(context).getText();
        // The word is stored as given, with its case unchanged.
        ChatManager.getInstance().addWord(word);
        // Gives, for example, "bob muted".
        final String out = String.valueOf(word) + " muted";
        context.getSession().log(out);
        return new MuteResponse(this, out);
    }

    @Override
    public final Object link(final Object next) {
        this.next = (Command)next;
        return this;
    }
}
