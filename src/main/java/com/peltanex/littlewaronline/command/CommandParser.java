/*
 * Parses a chat line into a tree of Command objects and runs that tree on execute(). Tokens are
 * read left to right. Each slash word, matched case-insensitively, pushes a new command. A plain
 * word pops the previous command and, if that command is Chainable, wraps the pair in a
 * ChainedCommand. A line whose first token is plain text becomes a SayCommand over the whole
 * original line. Parsing happens in the constructor, so bad input throws CommandException before
 * execute() is ever called.
 */
package com.peltanex.littlewaronline.command;

import com.peltanex.littlewaronline.command.impl.ChainedCommand;
import com.peltanex.littlewaronline.command.impl.Chainable;
import com.peltanex.littlewaronline.command.impl.HelpCommand;
import com.peltanex.littlewaronline.command.impl.MuteCommand;
import com.peltanex.littlewaronline.command.impl.MutedCommand;
import com.peltanex.littlewaronline.command.impl.PetCommand;
import com.peltanex.littlewaronline.command.impl.SayCommand;
import com.peltanex.littlewaronline.command.impl.TextToken;
import com.peltanex.littlewaronline.command.impl.UnmuteCommand;

import java.util.Stack;

public class CommandParser implements Command {
    private Command root;

    public CommandParser(final String text) {
        final Stack<Command> stack = new Stack<Command>();
        final String[] split;
        // Splits on single spaces, so doubled spaces give empty tokens, which count as text. Text
        // of only spaces gives no tokens, and is rejected below.
        for (int length = (split = text.split(" ")).length, i = 0; i < length; ++i) {
            final String token = split[i];
            Command newCommand;
            if (token.toLowerCase().equals("/help")) {
                newCommand = new HelpCommand();
            } else if (token.toLowerCase().equals("/mute")) {
                newCommand = new MuteCommand();
            } else if (token.toLowerCase().equals("/unmute")) {
                newCommand = new UnmuteCommand();
            } else if (token.toLowerCase().equals("/muted")) {
                newCommand = new MutedCommand();
            } else if (token.toLowerCase().equals("/pet")) {
                newCommand = new PetCommand();
            } else {
                final TextToken list = new TextToken(token);
                if (stack.isEmpty()) {
                    // plain text without a leading command is said as a whole
                    newCommand = new SayCommand(new TextToken(text));
                    stack.push(newCommand);
                    // The break ends parsing, so slash words later in the line are said as text
                    // and not run.
                    break;
                }
                final Command lastCommand = stack.pop();
                // A word after an already chained command is rejected: "/mute Bob Ann" chains mute
                // with "Bob", then "Ann" pops a ChainedCommand and throws "Unexpected token: Ann".
                if (!(lastCommand instanceof Chainable)) {
                    throw new CommandException("Unexpected token: " + token);
                }
                newCommand = new ChainedCommand((Chainable)lastCommand, list);
            }
            stack.push(newCommand);
        }
        if (stack.isEmpty()) {
            throw new CommandException("No command");
        }
        // Only the top of the stack becomes the root. For "/help /muted" the root is the
        // MutedCommand, and the HelpCommand is never run.
        this.root = stack.pop();
    }

    @Override
    public final Response execute(final CommandContext context) {
        return this.root.execute(context);
    }
}
