/*
 * Builds a randomized timeline of game events in a fixed pool of TimelineEvent slots and maps each
 * event id to one of the parent GameController's state objects. init creates twelve slots when
 * none exist; reset clears the counters, sets variant 1 and calls layoutSlots, which overwrites
 * slots from index 0 in a fixed event order. Variants 1 and 2 chain events with short relative
 * delays, while any other variant draws absolute start times over a longer span and sorts the
 * array. getGoal then resolves an event id to the state object that handles it, with id 0 giving
 * null.
 */
package app.game.controller;

import app.controller.Controller;
import app.model.TimelineEvent;
import com.badlogic.gdx.math.MathUtils;
import java.util.Arrays;

/** Manages all the specific slots in the game timeline */
public class SlotLayout extends Controller
{
	/** Event ids, matching the states returned by getGoal() */
	private static final int
		EVENT_JUMP_AWAY = 0,
		EVENT_MESSAGE_APPEAR = 1,
		EVENT_HEART_APPEAR = 2,
		EVENT_TIMER_APPEAR = 3,
		EVENT_PLAY_MENU_MUSIC = 4,
		EVENT_BLACK_HERO_APPEAR = 5,
		EVENT_STOP_MUSIC = 6,
		EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS = 7,
		EVENT_RELEASE_THE_BEAST = 8;

	/** To remember which kind of layout we made */
	public int variant;
	public int offset;
	public int progress;
	public boolean missed;
	/** Timeline events, filled by layoutSlots() */
	public TimelineEvent[] slots;
	public final transient int[] thresholds = new int[] {10, 20, 30, 50, 100, 150, 200, 250, 300, 500};
	
	
	public SlotLayout()
	{
		
	}
	
	
	/** Defines all slots point that trigger a specific action */
	public final void layoutSlots()
	{
		TimelineEvent slot = null;
		// The layout writes up to index 10 (variant 2), so the array needs at least 11 slots; the
		// twelve made by init are enough.
		final int TIMELINE_SIZE = slots.length;
		
		// Reset all slots
		for (int i = 0; i < TIMELINE_SIZE; i ++)
		{
			slot = slots[i];
			slot.eventId = EVENT_JUMP_AWAY;
			// Every slot starts as a jump-away event at 260, so slots not overwritten below keep
			// these values; the relative flag is not reset here, so untouched slots keep whatever
			// flag a previous layout gave them.
			slot.startTime = 260;
		}
		
		// assign new random slots
		final int
			TIME_MIN_AT_GAME_ANNOUNCEMENT = 30,
			TIME_MAX_AT_GAME_ANNOUNCEMENT = 35,
			TIME_MIN_AT_GAME_START = 15,
			TIME_MAX_AT_GAME_START = 25,
			TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS = 15,
			TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS = 250
			
			;
		int r = 0;
		if (this.variant == 1 || this.variant == 2)
		{
			r = 0;
			
			// Unfold the layout!
			slot = this.slots[r ++];
				slot.eventId = EVENT_MESSAGE_APPEAR;
				slot.relative = true;
				// Only the first event's delay depends on the variant: variant 1 draws 30 to 35,
				// variant 2 draws 15 to 25, both ends inclusive in MathUtils.random(int, int).
				slot.startTime = MathUtils.random
					(this.variant == 1
					? TIME_MIN_AT_GAME_ANNOUNCEMENT
					: TIME_MIN_AT_GAME_START,
					this.variant == 1
					? TIME_MAX_AT_GAME_ANNOUNCEMENT
					: TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_HEART_APPEAR;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TIMER_APPEAR;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_PLAY_MENU_MUSIC;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_BLACK_HERO_APPEAR;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			slot = this.slots[r ++];
				slot.eventId = EVENT_STOP_MUSIC;
				slot.relative = true;
				slot.startTime = MathUtils.random
					(TIME_MIN_AT_GAME_START,
					TIME_MAX_AT_GAME_START);

			// The second variant gets one more slot
			if (this.variant == 2)
			{
				slot = this.slots[r ++];
					slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
					slot.relative = true;
					slot.startTime = MathUtils.random
						(TIME_MIN_AT_GAME_START,
						TIME_MAX_AT_GAME_START);
			}

			// The beast's start time is drawn after the if/else, on a line both branches share.
			slot = this.slots[r ++];
				slot.eventId = EVENT_RELEASE_THE_BEAST;
				slot.relative = true;
		}
		else
		{
			r = 0;
			
			// Spread the events over a longer time span, then sort them
			slot = this.slots[r ++];
				slot.eventId = EVENT_MESSAGE_APPEAR;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_HEART_APPEAR;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TIMER_APPEAR;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_PLAY_MENU_MUSIC;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_BLACK_HERO_APPEAR;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);

			slot = this.slots[r ++];
				slot.eventId = EVENT_STOP_MUSIC;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);
			
			slot = this.slots[r ++];
				slot.eventId = EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS;
				slot.relative = false;
				slot.startTime = MathUtils.random
					(TIME_MIN_HOLD_AMOUNT_OF_TIME_IN_CALMNESS,
					TIME_MAX_HOLD_AMOUNT_OF_TIME_IN_CALMNESS);
			
			// Sorts all twelve slots, including the reset ones at 260, by TimelineEvent's natural
			// ordering. r is 9 here, so the next two writes go to whichever objects the sort
			// placed at indices 9 and 10.
			Arrays.sort(slots);

			slot = this.slots[r ++];
				slot.eventId = EVENT_RELEASE_THE_BEAST;
				slot.relative = true;
		}
		// slot is the beast slot from either branch here, so the beast always gets a delay of 15
		// to 25.
		slot.startTime = MathUtils.random
			(TIME_MIN_AT_GAME_START,
			TIME_MAX_AT_GAME_START);
		
		// Close the layout
		slot = this.slots[r];
			slot.eventId = EVENT_JUMP_AWAY;
			slot.relative = true;
	}
	
	
	public final Spawnable getGoal(int index)
	{
		// Id 0 is EVENT_JUMP_AWAY, so jump-away and negative ids give null, and ids above 8 reach
		// the default case and also give null.
		if (index <= 0) return null;
		
		// The parent stored by init must be a GameController, or this cast throws
		// ClassCastException.
		GameController instance = (GameController) parentController;
		
		switch (index)
		{
			case EVENT_MESSAGE_APPEAR: return instance.hudState;
			case EVENT_HEART_APPEAR: return instance.heartState;
			case EVENT_TIMER_APPEAR: return instance.timerState;
			case EVENT_PLAY_MENU_MUSIC: return instance.musicState;
			case EVENT_BLACK_HERO_APPEAR: return instance.vortexState;
			case EVENT_STOP_MUSIC: return instance.soundState;
			case EVENT_TOGGLE_BLACK_HERO_FLASH_LIGHTS: return instance.fxState;
			case EVENT_RELEASE_THE_BEAST: return instance.bigFallState;
			default: break;
		}
		
		return null;
	}
	
	
	@Override
	public void init(Controller parent)
	{
		parentController = (GameController) parent;
		// An existing array is kept, so slots assigned before init are not replaced and must still
		// hold at least 11 entries.
		if (slots == null)
		{
			slots = new TimelineEvent[12];
			for (int i = 0; i < 12; i ++)
				slots[i] = new TimelineEvent();
		}
	}
	
	
	@Override
	public void reset()
	{
		// reset always forces variant 1, so the sorted layout only runs when layoutSlots is called
		// directly with a variant other than 1 or 2.
		variant = 1;
		offset = 0;
		progress = 0;
		missed = false;
		layoutSlots();
	}
}
