/*
 * Response from UnmuteCommand; getText() returns the "<word> unmuted" message as logged.
 */
package com.peltanex.littlewaronline.command.impl;

final class UnmuteResponse extends TextResponse {
    private UnmuteCommand source;
    private String text;

    UnmuteResponse(final UnmuteCommand unmuteCommand, final String out) {
        super();
        this.source = unmuteCommand;
        this.text = out;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
