/*
 * Exposes Easing.show as appear and Easing.hide as disappear, so both share one pair of curves.
 */
package app.game.engine.anim;

import app.anim.Easing;
import com.badlogic.gdx.math.Interpolation;

/** The info panel's rows sliding in and out: the curves of app.anim.Easing. */
public class Easings {
	public static final Interpolation appear = Easing.show;
	public static final Interpolation disappear = Easing.hide;
}
