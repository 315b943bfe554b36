/*
 * Interface whose single method reports the implementer's Language.
 */
package com.peltanex.littlewaronline.util.translation;

public interface EntityFactory {

    public Language getLanguage();
}
