/*
 * Response from MuteCommand; getText() returns the "<word> muted" message as logged.
 */
package com.peltanex.littlewaronline.command.impl;

final class MuteResponse extends TextResponse {
    private MuteCommand source;
    private String text;

    MuteResponse(final MuteCommand muteCommand, final String out) {
        super();
        this.source = muteCommand;
        this.text = out;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
