/*
 * Response from SayCommand; getText() returns the said text unchanged, and the command is kept
 * alongside it.
 */
package com.peltanex.littlewaronline.command.impl;

final class BroadcastResponse extends TextResponse {
    private SayCommand source;
    private String text;

    BroadcastResponse(final SayCommand sayCommand, final String out) {
        super();
        this.source = sayCommand;
        this.text = out;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
