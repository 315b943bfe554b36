/*
 * Lists the available chat commands, one per line, in the session log and in the returned response
 * text.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;

import java.util.ArrayList;
import java.util.List;

public final class HelpCommand implements Command
{

    @Override
    public final Response execute(final CommandContext context) {
        final List<String> list = new ArrayList<String>();
        list.add("COMMANDS:");
        list.add("/MUTE <PLAYER>");
        list.add("/UNMUTE <PLAYER>");
        list.add("/MUTED");
        list.add("/PET <NEW PET NAME>");
        final String out = String.join("\n", list);
        // The log receives the lines as separate strings, while the response holds them joined by
        // newlines into one string.
        context.getSession().log((String[]) list.toArray(new String[0]));
        return new HelpResponse(this, out);
    }
}
