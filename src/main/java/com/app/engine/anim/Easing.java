/*
 * Exposes the show and hide curves of app.anim.Easing under the names DECELERATE and ACCELERATE.
 */
package com.app.engine.anim;

import com.badlogic.gdx.math.Interpolation;

/** The leaderboard rows arriving and leaving: the curves of app.anim.Easing. */
public class Easing {
	public static final Interpolation DECELERATE = app.anim.Easing.show;
	public static final Interpolation ACCELERATE = app.anim.Easing.hide;
}
