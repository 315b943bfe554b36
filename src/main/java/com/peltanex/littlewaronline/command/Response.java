package com.peltanex.littlewaronline.command;

/**
 * Result of a command. The TextResponse base returns null text.
 */
public interface Response {
    /**
     * Returns output of a command in string format.
     */
    String getText();
}
