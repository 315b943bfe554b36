/*
 * Response from MutedCommand; getText() returns the header and muted words joined by newlines.
 */
package com.peltanex.littlewaronline.command.impl;

final class MutedResponse extends TextResponse {
    private MutedCommand source;
    private String text;

    MutedResponse(final MutedCommand mutedCommand, final String out) {
        super();
        this.source = mutedCommand;
        this.text = out;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
