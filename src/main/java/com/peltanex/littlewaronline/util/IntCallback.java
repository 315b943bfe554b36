/*
 * Callback that receives a single int value.
 */
package com.peltanex.littlewaronline.util;

public interface IntCallback {
    void accept(int value);
}
