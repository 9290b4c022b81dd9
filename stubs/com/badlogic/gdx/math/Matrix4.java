// Stand-in for libGDX's Matrix4 (com.badlogic.gdx.math.Matrix4), the type of the camera's combined matrix.
// A 4x4 float matrix in column-major order (val[column * 4 + row]), with what the camera stand-in needs:
// orthographic projection, look-at view, product and inverse.
package com.badlogic.gdx.math;

import c.b.a.p.m;

public class Matrix4 {
	public static final int M00 = 0, M01 = 4, M02 = 8, M03 = 12;
	public static final int M10 = 1, M11 = 5, M12 = 9, M13 = 13;
	public static final int M20 = 2, M21 = 6, M22 = 10, M23 = 14;
	public static final int M30 = 3, M31 = 7, M32 = 11, M33 = 15;

	public final float[] val = new float[16];

	public Matrix4() {
		idt();
	}

	public Matrix4 idt() {
		java.util.Arrays.fill(val, 0f);
		val[M00] = val[M11] = val[M22] = val[M33] = 1f;
		return this;
	}

	public Matrix4 set(Matrix4 other) {
		System.arraycopy(other.val, 0, val, 0, 16);
		return this;
	}

	/** Orthographic projection of the box [left,right] x [bottom,top] x [near,far] onto -1..1. */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		idt();
		val[M00] = 2f / (right - left);
		val[M11] = 2f / (top - bottom);
		val[M22] = -2f / (far - near);
		val[M03] = -(right + left) / (right - left);
		val[M13] = -(top + bottom) / (top - bottom);
		val[M23] = -(far + near) / (far - near);
		return this;
	}

	/** View matrix of an eye at position looking at target, with the given up vector. */
	public Matrix4 setToLookAt(m position, m target, m up) {
		float fx = target.a - position.a, fy = target.b - position.b, fz = target.c_4 - position.c_4;
		float fl = (float) Math.sqrt(fx * fx + fy * fy + fz * fz);
		if (fl != 0f) {
			fx /= fl;
			fy /= fl;
			fz /= fl;
		}
		// side = forward x up
		float sx = fy * up.c_4 - fz * up.b, sy = fz * up.a - fx * up.c_4, sz = fx * up.b - fy * up.a;
		float sl = (float) Math.sqrt(sx * sx + sy * sy + sz * sz);
		if (sl != 0f) {
			sx /= sl;
			sy /= sl;
			sz /= sl;
		}
		// true up = side x forward
		float ux = sy * fz - sz * fy, uy = sz * fx - sx * fz, uz = sx * fy - sy * fx;
		idt();
		val[M00] = sx;
		val[M01] = sy;
		val[M02] = sz;
		val[M10] = ux;
		val[M11] = uy;
		val[M12] = uz;
		val[M20] = -fx;
		val[M21] = -fy;
		val[M22] = -fz;
		val[M03] = -(sx * position.a + sy * position.b + sz * position.c_4);
		val[M13] = -(ux * position.a + uy * position.b + uz * position.c_4);
		val[M23] = fx * position.a + fy * position.b + fz * position.c_4;
		return this;
	}

	/** this = this * other */
	public Matrix4 mul(Matrix4 other) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++) {
				float s = 0f;
				for (int k = 0; k < 4; k++)
					s += val[k * 4 + row] * other.val[col * 4 + k];
				r[col * 4 + row] = s;
			}
		System.arraycopy(r, 0, val, 0, 16);
		return this;
	}

	/** Inverts this matrix in place (Gauss-Jordan); a singular matrix throws. */
	public Matrix4 inv() {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++)
				a[row][col] = val[col * 4 + row];
			a[row][4 + row] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int row = c + 1; row < 4; row++)
				if (Math.abs(a[row][c]) > Math.abs(a[p][c])) p = row;
			if (a[p][c] == 0) throw new RuntimeException("non-invertible matrix");
			double[] t = a[c];
			a[c] = a[p];
			a[p] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++)
				a[c][k] /= d;
			for (int row = 0; row < 4; row++) {
				if (row == c) continue;
				double f = a[row][c];
				if (f == 0) continue;
				for (int k = 0; k < 8; k++)
					a[row][k] -= f * a[c][k];
			}
		}
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				val[col * 4 + row] = (float) a[row][4 + col];
		return this;
	}
}
