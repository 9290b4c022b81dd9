package com.game.core.anim;

import app.anim.Easing;
import com.badlogic.gdx.math.Interpolation;

/** The hint and speech bubbles' curves, from app.anim.Easing. */
public class Curves {
	/** The hand hint entering: eases in and out. */
	public static final Interpolation STANDARD = Easing.reward;
	/** The speech bubbles dropping in and out: quick start, soft landing. */
	public static final Interpolation BOUNCE = Easing.show;
}
