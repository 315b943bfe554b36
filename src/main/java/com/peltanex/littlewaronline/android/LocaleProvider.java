/*
 * Picks the game language from the device's default locale by keeping only the text before the
 * first underscore or hyphen, so en_US gives en, and passing that to Translations.parseLanguage.
 */
package com.peltanex.littlewaronline.android;

import com.peltanex.littlewaronline.util.translation.EntityFactory;
import com.peltanex.littlewaronline.util.translation.Language;
import com.peltanex.littlewaronline.util.translation.Translations;

import java.util.Locale;

public final class LocaleProvider implements EntityFactory
{
    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.util.translation.EntityFactory#getLanguage()
     */
    @Override
    public Language getLanguage()
    {
        return Translations.parseLanguage(Locale.getDefault().toString().split("[_-]")[0]);
    }
}
