/*
 * Holds a visibility test that the painters run before drawing a sprite, and a trapezoid ramp over
 * a range of t.
 */
package app.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;

/** Small drawing helpers. */
public class ScreenUtil {
	/**
	 * Whether any of the sprite, as placed by its bounds, origin, scale and rotation, lies inside the
	 * camera's view.
	 */
	public static boolean isVisible(Sprite sprite, OrthographicCamera camera) {
		float originX = sprite.getX() + sprite.getOriginX();
		float originY = sprite.getY() + sprite.getOriginY();
		double radians = Math.toRadians(sprite.getRotation());
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		// Corners 0 to 3 are taken in local space as bottom left, bottom right, top right and top
		// left, before origin, scale and rotation are applied.
		for (int corner = 0; corner < 4; corner++) {
			float localX = ((corner == 1 || corner == 2) ? sprite.getWidth() : 0) - sprite.getOriginX();
			float localY = (corner >= 2 ? sprite.getHeight() : 0) - sprite.getOriginY();
			localX *= sprite.getScaleX();
			localY *= sprite.getScaleY();
			// Each corner is rotated about the origin. The min and max values then collect an
			// axis-aligned box around all four corners.
			float x = originX + localX * cos - localY * sin;
			float y = originY + localX * sin + localY * cos;
			minX = Math.min(minX, x);
			maxX = Math.max(maxX, x);
			minY = Math.min(minY, y);
			maxY = Math.max(maxY, y);
		}
		float halfWidth = camera.j * camera.zoom / 2, halfHeight = camera.k * camera.zoom / 2;
		// The box only has to overlap the camera area, and edges that merely touch count as
		// visible.
		return maxX >= camera.a.a - halfWidth && minX <= camera.a.a + halfWidth
				&& maxY >= camera.a.b - halfHeight && minY <= camera.a.b + halfHeight;
	}

	/**
	 * A trapezoid over t: 0 up to a, rising to 1 at b, 1 until c, falling to 0 at d, 0 after.
	 */
	public static float mapRange(float a, float b, float c, float d, float t) {
		if (t <= a || t >= d) {
			return 0;
		}
		if (t < b) {
			// For example, a 0, b 2 and t 1 give 0.5.
			return (t - a) / (b - a);
		}
		if (t <= c) {
			return 1;
		}
		// For example, c 4, d 6 and t 5 give 0.5.
		return (d - t) / (d - c);
	}
}
