/*
 * Robolectric sets each test's device locale from its qualifiers, and LocaleProvider maps that
 * locale to a Language. loadingText() feeds the language into the shared Translations and reads
 * back the Loading text.
 */
package com.peltanex.littlewaronline.android;

import static org.junit.Assert.assertEquals;

import com.peltanex.littlewaronline.util.translation.Language;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game's language follows the device locale, as LittleWarGame.create() sets it. */
@RunWith(RobolectricTestRunner.class)
public class LocaleProviderTest
{
	private static String loadingText ()
	{
		// Translations is a single shared instance, so its language is set on every call; this
		// keeps one test's locale from leaking into the other.
		Translations.getInstance().setLanguage(new LocaleProvider().getLanguage());
		return Translations.getInstance().getText(TextKey.Loading);
	}

	@Test
	@Config(qualifiers = "es-rES")
	public void spanishDeviceGivesSpanish ()
	{
		assertEquals(Language.Spanish, new LocaleProvider().getLanguage());
		assertEquals("Cargando", loadingText());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void unknownLanguageGivesEnglish ()
	{
		assertEquals(Language.English, new LocaleProvider().getLanguage());
		assertEquals("Loading", loadingText());
	}
}
