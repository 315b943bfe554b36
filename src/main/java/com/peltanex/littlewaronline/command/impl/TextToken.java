/*
 * Holds one literal word or line and serves as both a Command and its own Response: execute()
 * returns the object itself, and getText() gives the stored text.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;

public class TextToken implements Command, Response {
    private final String text;

    public TextToken(final String text) {
        this.text = text;
    }

    @Override
    public final Response execute(final CommandContext context) {
        return this;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
