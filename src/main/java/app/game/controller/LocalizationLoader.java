package app.game.controller;

import app.controller.Controller;
import app.callback.Marker;
import app.text.Direction;
import app.text.Language;
import app.text.LanguageRegistry;
import app.text.Script;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.welvedex.jumpees.AndroidLauncher;

/** Provides the user's contexual and linguistic localization settings */
public class LocalizationLoader extends Controller<MainController>
{
	/** Detected language code, lower case */
	public String languageCode;
	/** Detected country code, upper case */
	public String countryCode;
	/** Language and country code joined by '-' */
	public String localeTag;
	/** The language chosen for the user */
	public Language bundle;
	/** Used to get the user's language and country */
	public Marker platform;
	
	public LocalizationLoader(Marker platform)
	{
		this.platform = platform;
	}
	
	
	@Override
	public void init(MainController p)
	{
		parentController = p;
		
		/*** Example CSV to parse *** 

			id;name;direction
			eng-US;en_US;LTR

		******************/

		// Load scripts (writing systems)
		try
		{
			// Lines split on CRLF only. A file with LF endings comes back as one line, which the
			// header skip discards, so nothing loads. Each file has its own try, so a failure
			// skips only that stage.
			String[] lines = Gdx.i_3.internal("localization/writing_systems.csv").readString("UTF-8").split("\r\n");
			for (int i = 0; i < lines.length; i ++)
			{
				// Skip the header line
				if (i == 0) continue;
				String[] columns = lines[i].split(";");
				// Rows with fewer than three columns are ignored. Extra columns are dropped.
				if (columns.length >= 3)
				{
					String id = columns[0].trim();
					String name = columns[1].trim();
					// Anything other than RTL, in any case, is left-to-right.
					Direction direction = "RTL".equalsIgnoreCase(columns[2]) ? Direction.RightToLeft : Direction.LeftToRight;
					LanguageRegistry.scriptCache.put(id, new Script(id, name, direction));
				}
			}
		}
		catch (Exception e) {}
		
		// Load languages and register with scripts
		try
		{
			// This must run after the scripts are loaded, because each language looks up its
			// script.
			String[] lines = Gdx.i_3.internal("localization/languages.csv").readString("UTF-8").split("\r\n");
			for (int i = 0; i < lines.length; i ++)
			{
				// Skip the header line
				if (i == 0) continue;
				String[] columns = lines[i].split(";");
				if (columns.length >= 3)
				{
					String id = columns[0].trim();
					String name = columns[1].trim();
					String scriptId = columns[2];
					Script script = LanguageRegistry.scriptCache.get(scriptId);
					// An unknown script id gets a left-to-right placeholder that is not added to
					// the registry.
					if (script == null)
						script = new Script(scriptId, "UNKNOWN", Direction.LeftToRight);
					LanguageRegistry.languageCache.put(id, new Language(id, name, script));
				}
			}
		}
		catch (Exception e) {}
		
		// Load text for all languages
		try
		{
			// This runs after the languages so each text finds its language. Rows naming an
			// unknown language id are dropped.
			String[] lines = Gdx.i_3.internal("localization/texts.csv").readString("UTF-8").split("\r\n");
			for (int i = 0; i < lines.length; i ++)
			{
				// Skip the header line
				if (i == 0) continue;
				String[] columns = lines[i].split(";");
				if (columns.length >= 3)
				{
					String key = columns[0].trim();
					String languageId = columns[1].trim();
					// The text is not trimmed and stops at the next ';', so a text cannot contain
					// a semicolon.
					String text = columns[2];
					Language language = LanguageRegistry.languageCache.get(languageId);
					if (language != null)
						language.properties.put(key, text);
				}
			}
		}
		catch (Exception e) {}
		
		// Get language and country codes from the platform
		String language = null,
		       country  = null;
		if (this.platform != null)
		{
			// Any platform other than AndroidLauncher makes this cast throw, and nothing here
			// catches it.
			language = ((AndroidLauncher)this.platform).language;
			country  = ((AndroidLauncher)this.platform).country;
		}
		
		// Missing values default to en-US.
		if (country == null) country = "US";
		if (language == null) language = "en";
		this.languageCode = language.trim().toLowerCase();
		this.countryCode = country.trim().toUpperCase();
		
		String
			// construct language tag from the detected values
			languageTag = this.languageCode + '-' + this.countryCode;
		// The detected tag is kept even when the language found below differs from it.
		this.localeTag = languageTag;

		// English as a fallback language, but prefer
		// the country's language
		Language defaultLanguage =
			LanguageRegistry.languageCache.get(languageTag);
		
		// The tag wasn't found
		if (defaultLanguage == null)
		{
			// Check the registry for an alias mapping
			languageTag =
				LanguageRegistry.aliases.get(languageTag);
			// ^And check for that alias
			if (languageTag != null)
				defaultLanguage =
					LanguageRegistry.languageCache.get(languageTag);
		}
		
		// The country code combination was not
		// found and neither was it an alias.
		// Try with just language code.
		if (defaultLanguage == null)
		{
			// The fallback order for pt-BR is pt-BR, its alias, pt, its alias, then en. bundle
			// stays null only if en was not loaded either.
			languageTag = this.languageCode;
			defaultLanguage =
				LanguageRegistry.languageCache.get(languageTag);
			
			if (defaultLanguage == null)
			{
				// Check the registry for an alias mapping
				languageTag =
					LanguageRegistry.aliases.get(languageTag);
				// ^And check for that alias
				if (languageTag != null)
					defaultLanguage =
						LanguageRegistry.languageCache.get(languageTag);
			}
			
			// In case we don't find one, fall back to english
			if (defaultLanguage == null)
				defaultLanguage =
					LanguageRegistry.languageCache.get("en");
		}
		
		// Load up the user's locale
		// gracefully or with default locale
		this.bundle = defaultLanguage;
		
		// Scale factors for specific languages
		ObjectMap<String, Float> scales = new ObjectMap<>();
		scales.put("gu", 0.7F);
		scales.put("ml", 0.75F);
		scales.put("or", 0.7F);
		scales.put("hmn", 0.85F);
		scales.put("jv", 0.85F);
		// Only languages loaded under exactly these ids are scaled. A tag such as gu-IN is not
		// scaled here.
		for (String key : scales.keys())
		{
			Language scaled = LanguageRegistry.languageCache.get(key);
			if (scaled != null)
				scaled.scale = scales.get(key);
		}
	}
}
