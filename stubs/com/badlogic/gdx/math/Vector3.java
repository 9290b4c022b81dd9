// Stand-in for libGDX's Vector3 under its real name; extends the short name c.b.a.p.m (fields a, b, c_4).
package com.badlogic.gdx.math;

import c.b.a.p.m;

public class Vector3 extends m {
	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		super(x, y, z);
	}

	public Vector3(m v) {
		super(v.a, v.b, v.c_4);
	}

	public Vector3 set(float x, float y, float z) {
		g(x, y, z);
		return this;
	}
}
