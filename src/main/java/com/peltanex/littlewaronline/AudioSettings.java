/*
 * Holds one shared default volume, set to 0.8 when the class loads.
 */
package com.peltanex.littlewaronline;

public final class AudioSettings {

    public static float defaultVolume;

    static {
        AudioSettings.defaultVolume = 0.8f;
    }
}
