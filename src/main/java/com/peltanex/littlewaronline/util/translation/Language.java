/*
 * Enumerates the four languages; copyValues returns them in a new array.
 */
package com.peltanex.littlewaronline.util.translation;

public enum Language {

    English,
    Spanish,
    Portuguese,
    Russian;

    public static Language[] copyValues() {
        return values().clone();
    }
}
