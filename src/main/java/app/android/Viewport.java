/*
 * Works out layout numbers from a pixel size and density. It builds a world 10 units wide whose
 * height keeps the screen's aspect ratio, a touch strip the height of a 50 dp banner, a texture
 * size and sd/hd/uhd class capped by the GL maximum, and a UI scale.
 */
package app.android;

import android.opengl.GLES20;

import c.b.a.o.h;
import c.b.a.p.e_2;
import c.b.a.p.j;
import c.b.a.p.l;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.IntBuffer;

public class Viewport {
	public final j screenRect;
	public final h screenView;
	public j touchRect;
	public final j worldRect;
	public final l worldPadding;
	public final j paddedRect;
	public final h worldView;
	public j buttonRect;
	public j skyRect;
	public j cloudRect;
	public j wallRect;
	public j groundRect;
	public j playRect;
	public j clipRect;
	public j spikeRect;
	public j labelRect;
	public j bannerRect;
	public l origin;
	public int textureSize;
	public int maxTextureSize;
	public final float density;
	public final String sizeClass;
	public j pauseRect;
	public j iconRect;
	public float uiScale;
	public j jumpRect;
	public j menuRect;
	public j platformRect;
	public j scoreRect;
	public j coinRect;

	public Viewport(final int width, final int height, final float density) {
		this.screenRect = new j(0f, 0f, width, height);
		// World width is fixed at 10, so a 1080x1920 screen gives a world height of 10*1920/1080,
		// about 17.78.
		worldRect = new j(0f, 0f, 10, 10f * height / width);
		worldPadding = new c.b.a.p.Vector2(0.5f, 0.24f);
		paddedRect = new j(worldRect.a - worldPadding.a, worldRect.b - worldPadding.b, worldRect.c_4 + worldPadding.a * 2, worldRect.d + worldPadding.b * 2);
		this.density = density;
		// The screen margin, and the strip at the top that the banner ad covers (50 dp high).
		final int margin = e_2.a(width / 40f), bannerHeight = e_2.a(50 * density);
		origin = new c.b.a.p.Vector2(margin, margin);
		touchRect = new j(0f, height - bannerHeight, width, bannerHeight);
		// Picks the smallest size whose value less 16 covers the screen height, else 4096; height
		// 1920 gives 2048, since 1008 < 1920 <= 2032.
		int[] sizes = {1024, 2048, 4096};
		int textureSize = sizes[2];
		for (int index = 0; index < 3; index++) {
			if (sizes[index] - 16 >= height) {
				textureSize = sizes[index];
				break;
			}
		}
		// Same search against width, allowing 9/16 of the size less 16: for width 1080, 2048 gives
		// 1143 and fits, while 1024 gives only 567.
		int textureSize2 = sizes[2];
		for (int index = 0; index < 3; index++) {
			if ((sizes[index] - 16) * 9 / 16 >= width) {
				textureSize2 = sizes[index];
				break;
			}
		}
		final int max = Math.max(textureSize2, textureSize);
		int devMax = 0;
		// If the GL query throws, devMax stays 0 and is then raised to the 1024 floor.
		try {
			IntBuffer buffer = BufferUtils.f(16);
			GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, buffer);
			devMax = buffer.get(0);
		} catch (Exception ex) {
			ex.getMessage();
		}
		if (devMax < 1024) devMax = 1024;
		this.maxTextureSize = devMax;
		this.textureSize = Math.min(max, devMax);
		int sizeIndex = 2;
		for (int index = 0; index < 3; index++) {
			if (sizes[index] >= this.textureSize) {
				sizeIndex = index;
				break;
			}
		}
		this.sizeClass = ((sizeIndex == 0) ? "sd" : ((sizeIndex == 1) ? "hd" : "uhd"));
		screenView = new h();
		screenView.a(false, screenRect.c_4, screenRect.d);
		worldView = new h();
		worldView.a(false, worldRect.c_4, worldRect.d);
		float aspectRatio = worldView.k / worldView.j;
		// Only a worldView k/j ratio up to 1.6 gets a nonzero scale; any wider ratio gets 0.
		if (aspectRatio <= 1.6f) {
			uiScale = e_2.b((1.6f - aspectRatio) / 0.26999998f + 0.55f, 0.55f, 1.55f);
		}
		else {
			uiScale = 0;
		}
	}
}
