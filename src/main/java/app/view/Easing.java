/*
 * Maps the show curve of app.anim.Easing to easeOut and the hide curve to easeIn.
 */
package app.view;

import com.badlogic.gdx.math.Interpolation;

/** The age dialog sliding in and out: the curves of app.anim.Easing. */
public class Easing {
	public static final Interpolation easeOut = app.anim.Easing.show;
	public static final Interpolation easeIn = app.anim.Easing.hide;
}
