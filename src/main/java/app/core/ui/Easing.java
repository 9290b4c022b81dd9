/*
 * Aliases the reward curve, so changing app.anim.Easing.reward changes the marker too.
 */
package app.core.ui;

import com.badlogic.gdx.math.Interpolation;

/** The ruler marker's curve, from app.anim.Easing. */
public class Easing {
	public static final Interpolation DEFAULT = app.anim.Easing.reward;
}
