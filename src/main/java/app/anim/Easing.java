package app.anim;

import com.badlogic.gdx.math.Interpolation;

/** The curves of the menu animations; the other easing holders name these same curves. */
public class Easing {
	/** The looping trail fade (libGDX's fade curve, smootherstep). */
	public static final Interpolation fade = Interpolation.e;
	/** Things arriving: quick start, soft landing. */
	public static final Interpolation show = Interpolation.i;
	/** Things leaving: slow start, quick exit. */
	public static final Interpolation hide = Interpolation.h;
	/** The reward trail's flight: eases in and out. */
	public static final Interpolation reward = Interpolation.j;
}
