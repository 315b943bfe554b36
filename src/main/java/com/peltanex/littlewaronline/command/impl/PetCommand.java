/*
 * Sends "/pet <name>" on the say-channel through the player handler, with the linked word cut down
 * to lowercase letters.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;

public final class PetCommand implements Chainable, Command
{
    private Command next;

    @Override
    public final Response execute(final CommandContext context) {
        String name = "NoName";
        try
        {
            name = this.next.execute(context).getText();
        }
        catch (NullPointerException ex) {
            // keep the default when no name was given
        }
        // Lowercases, then strips every non-letter: "Rex-2!" becomes "rex", and the default
        // "NoName" becomes "noname".
        final String petName = name.toLowerCase().replaceAll("[^A-Za-z]+", "");
        context.getPlayer().showMessage("say-channel", "/pet "+petName);
        // Returns an empty TextResponse, whose getText() is null.
        return new TextResponse();
    }

    @Override
    public final Object link(final Object next) {
        this.next = (Command)next;
        return this;
    }
}
