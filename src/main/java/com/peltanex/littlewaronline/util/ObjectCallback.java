/*
 * Callback that receives a single object of any type.
 */
package com.peltanex.littlewaronline.util;

public interface ObjectCallback {
    void accept(Object obj);
}
