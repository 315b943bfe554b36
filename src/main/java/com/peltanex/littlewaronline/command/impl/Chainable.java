/*
 * A command that takes the next parsed token through link(), which returns the command to run.
 */
package com.peltanex.littlewaronline.command.impl;

public interface Chainable {
    Object link(Object target);
}
