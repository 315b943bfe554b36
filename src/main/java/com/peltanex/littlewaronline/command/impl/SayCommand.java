/*
 * Shows the inner command's text as a message from the context's name, and returns the same text
 * in a BroadcastResponse.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;

public final class SayCommand implements Command
{

    private final Command inner;

    public SayCommand(final Command inner) {
        this.inner = inner;
    }

    @Override
    public final Response execute(final CommandContext context) {
        // The parser gives a TextToken holding the whole original line, so the text is exactly as
        // typed.
        final String text = this.inner.execute(context).getText();
        context.getPlayer().showMessage(context.getName(), text);
        return new BroadcastResponse(this, text);
    }
}
