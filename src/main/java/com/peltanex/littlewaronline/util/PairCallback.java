/*
 * Callback that receives a pair of objects, left and right.
 */
package com.peltanex.littlewaronline.util;

public interface PairCallback {
    void accept(Object left, Object right);
}
