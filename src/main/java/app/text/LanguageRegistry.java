/*
 * Static script and language tables, plus an aliases table filled at class load with code pairs
 * such as iw/he and zh-HK/zh-TW.
 */
package app.text;

import c.b.a.t.b_2;

public class LanguageRegistry {
	public static final b_2<String, Script> scriptCache = new b_2<>(true, 30);
	public static final b_2<String, Language> languageCache = new b_2<>(true, 120);
	public static final b_2<String, String> aliases = new b_2<>();
	static {
		aliases.g("zh", "zh-CN");
		aliases.g("zh-SG", "zh-CN");
		aliases.g("zh-HK", "zh-TW");
		aliases.g("zh-MO", "zh-TW");
		aliases.g("iw", "he");
		aliases.g("mo", "ro");
		aliases.g("ji", "yi");
	}
}
