package app.game.controller;

import app.controller.Controller;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

/** Stores the preferences, achievements and saved game of the application. */
public class PreferenceStore extends Controller<MainController>
{
	/** Preferences storage. */
	public Preferences preferences,
			// For storing player's achievements progression.
			achievements,
			// For storing player's saved game progression.
			savedGame;
	
	@Override
	public void init(MainController p)
	{
		// Each name opens its own store, so renaming one starts empty and leaves the earlier data
		// behind.
		parentController = p;
		/// Open the preference files
		preferences = Gdx.e.getPreferences("JumpeesPreferences");
		achievements = Gdx.e.getPreferences("JumpeesAchievements");
		savedGame = Gdx.e.getPreferences("JumpeesSavedGame");
	}

    /** Persist user preferences to a file. */
    public void savePreferences()
    {
	    // Any serialisation or flush failure is swallowed, so callers get no sign that nothing was
	    // saved.
	    try
		{
			// Serialize preferences object.
	    	preferences.putString("Preferences", new Json().toJson(parentController.preferences));
			// Values put into Preferences reach storage only on flush.
			preferences.flush();
		}
		catch (Exception e)
		{
		}
	}

	/** Persist user achievement statistics to a file only. */
	public void saveAchievements()
	{
	    try
		{
	    	// Serialize achievements object.
			achievements.putString("Achievements", new Json().toJson(parentController.achievements));
			achievements.flush();
		}
		catch (Exception e)
		{
		}
	}
}
