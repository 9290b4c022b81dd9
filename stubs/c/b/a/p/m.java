// Stand-in for libGDX's Vector3 (com.badlogic.gdx.math.Vector3) under its short name c.b.a.p.m.
// Base of the Vector3 names: m <- com.badlogic.gdx.math.Vector3 <- c.b.a.p.Vector3. Every name reads the
// coordinates as the fields a, b, c_4 (x, y, z).
package c.b.a.p;

import com.badlogic.gdx.math.Matrix4;

public class m {
	public float a, b, c_4;

	public m() {
	}

	public m(float x, float y, float z) {
		g(x, y, z);
	}

	/** set(x, y, z) */
	public m g(float x, float y, float z) {
		a = x;
		b = y;
		c_4 = z;
		return this;
	}

	/** set(v) */
	public m h(m v) {
		return g(v.a, v.b, v.c_4);
	}

	/** add(v) */
	public m a(m v) {
		return g(a + v.a, b + v.b, c_4 + v.c_4);
	}

	/** sub(v) */
	public m i(m v) {
		return g(a - v.a, b - v.b, c_4 - v.c_4);
	}

	/** rotate(axis, degrees): turns this vector about the given axis (Rodrigues' formula, right-handed). */
	public m e(m axis, float degrees) {
		float len = (float) Math.sqrt(axis.a * axis.a + axis.b * axis.b + axis.c_4 * axis.c_4);
		if (len == 0f) return this;
		float kx = axis.a / len, ky = axis.b / len, kz = axis.c_4 / len;
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		float dot = kx * a + ky * b + kz * c_4;
		float cx = ky * c_4 - kz * b, cy = kz * a - kx * c_4, cz = kx * b - ky * a;
		return g(a * cos + cx * sin + kx * dot * (1 - cos),
				b * cos + cy * sin + ky * dot * (1 - cos),
				c_4 * cos + cz * sin + kz * dot * (1 - cos));
	}

	/** prj(matrix): multiplies this point by the 4x4 matrix and divides by w (for the camera's unproject). */
	public m prj(Matrix4 matrix) {
		float[] v = matrix.val;
		float w = 1f / (a * v[Matrix4.M30] + b * v[Matrix4.M31] + c_4 * v[Matrix4.M32] + v[Matrix4.M33]);
		return g((a * v[Matrix4.M00] + b * v[Matrix4.M01] + c_4 * v[Matrix4.M02] + v[Matrix4.M03]) * w,
				(a * v[Matrix4.M10] + b * v[Matrix4.M11] + c_4 * v[Matrix4.M12] + v[Matrix4.M13]) * w,
				(a * v[Matrix4.M20] + b * v[Matrix4.M21] + c_4 * v[Matrix4.M22] + v[Matrix4.M23]) * w);
	}

	@Override
	public String toString() {
		return "(" + a + "," + b + "," + c_4 + ")";
	}
}
