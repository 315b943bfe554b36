/*
 * Shows the muted words from ChatManager under a "MUTED:" header, both in the session log and in
 * the response.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Command;
import com.peltanex.littlewaronline.command.CommandContext;
import com.peltanex.littlewaronline.command.Response;
import com.peltanex.littlewaronline.model.ChatManager;

import java.util.List;

public final class MutedCommand implements Command
{

    @Override
    public final Response execute(final CommandContext context) {
        final List<String> list = ChatManager.getInstance().getWords();
        list.add(0, "MUTED:");
        // If getWords() returns an empty list, the output is just "MUTED:".
        final String out = String.join("\n", list);
        context.getSession().log((String[]) list.toArray(new String[0]));
        return new MutedResponse(this, out);
    }
}
