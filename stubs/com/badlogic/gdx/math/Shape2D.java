// Stand-in for libGDX's Shape2D under its real name; extends the short name c.b.a.p.k, so a real
// Shape2D can stand where a k is expected.
package com.badlogic.gdx.math;

import c.b.a.p.k;

public interface Shape2D extends k {
	boolean contains(float x, float y);

	@Override
	default boolean a(float x, float y) {
		return contains(x, y);
	}
}
