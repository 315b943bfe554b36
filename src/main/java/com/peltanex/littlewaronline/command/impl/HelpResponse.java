/*
 * Response from HelpCommand; getText() returns the newline-joined help lines built by the command.
 */
package com.peltanex.littlewaronline.command.impl;

final class HelpResponse extends TextResponse {
    private HelpCommand source;
    private String text;

    HelpResponse(final HelpCommand helpCommand, final String out) {
        super();
        this.source = helpCommand;
        this.text = out;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
