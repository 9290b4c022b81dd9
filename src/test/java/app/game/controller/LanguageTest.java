/*
 * Checks that the language picked from the device's locale reaches the loaded bundle, the
 * APP_LOADED event and the font. It also checks the order in which LocalizationLoader falls back
 * for a pair of language and country.
 */
package app.game.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.welvedex.jumpees.AndroidLauncher;
import com.welvedex.jumpees.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The device's locale picks the language of the texts (LocalizationLoader, localization/*.csv). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	/**
	 * Robolectric gives the device the he locale for this test only.
	 */
	@Test
	@Config(qualifiers = "he")
	public void aHebrewDeviceGetsItsTexts() {
		Harness harness = new Harness();
		assertTrue(harness.runUntil("AGE_VERIFICATION", 8));
		MainController controller = harness.controller();
		assertEquals("he", controller.statsScreen.bundle.code);
		String appLoaded = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
			if (item.msg.startsWith("Logging event: APP_LOADED ")) appLoaded = item.msg;
		assertTrue(appLoaded, appLoaded.contains("LANGUAGE=he"));

		// The age keypad's title is the Hebrew text, and its font has a glyph for every letter of it.
		String title = controller.statsScreen.bundle.properties.e("howold", null);
		assertEquals("\u05de\u05d4 \u05d4\u05d2\u05d9\u05dc \u05e9\u05dc\u05da?", title);
		BitmapFont font = controller.loadTracker.assets.fonts.notoSans;
		// The message names the character, so a missing glyph is easy to find.
		for (char ch : title.toCharArray())
			assertTrue("glyph " + ch, font.getData().hasGlyph(ch));
	}

	@Test
	public void theLocalePicksByTagThenAliasThenLanguageThenEnglish() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		String[][] cases = {
				{"zh", "TW", "zh-TW"}, // the tag
				{"zh", "HK", "zh-TW"}, // the tag's alias
				{"ro", "MD", "ro"}, // the language
				{"iw", "IL", "he"}, // the language's alias
				{"ZH ", " sg", "zh-CN"}, // codes trimmed, cased, then the tag's alias
				{"fr", "FR", "en"}, // none of them: English
		};
		for (String[] c : cases) {
			launcher.language = c[0];
			launcher.country = c[1];
			// A new loader for each case, started with init(null), picks up the launcher.language
			// and launcher.country set just above.
			LocalizationLoader loader = new LocalizationLoader(launcher);
			loader.init(null);
			// The failure message shows the pair, such as zh-HK, that led to the wrong code.
			assertEquals(c[0] + "-" + c[1], c[2], loader.bundle.code);
		}
	}
}
