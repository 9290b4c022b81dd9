/*
 * Paints the rain zone, the RainScene in slot 5, and splits its falling drops between the two
 * passes. drawBack fills the backdrop and draws eight cloud strips, the hills, two scaled
 * background plants and the ground. It then draws a splash for every drop that has reached its
 * ground level, followed by shadows and interleaved plants and grass. drawFront draws every drop
 * still above its ground level with rainDrop1, then the cloud tinted with secondaryColor. A drop's
 * top and weight decide which pass draws it, so the two tests must stay complementary.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.RainScene;
import app.model.Bounds;
import app.model.Particle;
import app.screen.backgrounds.RainBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;
import com.badlogic.gdx.graphics.g2d.Sprite;
import app.util.ScreenUtil;

/**
 * bk:   sky, clouds, hills, back plants, rain splashes, front plants
 * fg:   rain, cloud
 */
public class RainPainter extends BackgroundPainter {
	/**
	 * Fill color for the backdrop in drawBack.
	 */
	public final Color primaryColor = Color.valueOf("#ffdbb3");
	/**
	 * Tint handed to drawWithShadow with the white sprite for the cloud in drawFront.
	 */
	public final Color secondaryColor = Color.valueOf("#ffe9d1");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The rain zone comes from slot 5. drawFront casts the same slot.
		RainScene rain = (RainScene) controller.planetRotation.zones[5];
		MainController mainController = controller.parentController;
		RainBackground backgrounds = mainController.loadTracker.assets.rainBackground;
		Viewport view = mainController.game;


		clearAndDraw(backgrounds.sky, rain.backdrop, primaryColor, batch);

		batch.o();

		// This needs at least eight entries, one per cloud strip.
		Array<Particle> clouds = rain.cloudList;
		drawStripes(backgrounds.cloud1, clouds.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, clouds.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, clouds.get(2), view, false, batch);
		drawStripes(backgrounds.cloud4, clouds.get(3), view, false, batch);
		drawStripes(backgrounds.cloud5, clouds.get(4), view, false, batch);
		drawStripes(backgrounds.cloud6, clouds.get(5), view, false, batch);
		drawStripes(backgrounds.cloud7, clouds.get(6), view, false, batch);
		drawStripes(backgrounds.cloud8, clouds.get(7), view, false, batch);


		drawRegion(backgrounds.hills, rain.groundBounds, view, batch);

		drawRegionScaled(backgrounds.backgroundPlant1, rain.hillBounds, view, rain.slowWaveA, batch);
		drawRegionScaled(backgrounds.backgroundPlant2, rain.mountainBounds, view, rain.slowWaveB, batch);

		drawRegion(backgrounds.ground, rain.shrubBounds, view, batch);

		// splashes of drops that reached their ground level
		Sprite r = backgrounds.rainDropHit;
		// 1f * forces float division of the sprite ratio, which is computed once for all splashes.
		float aspect = 1f * r.g / r.f;
		// Every drop in rainDrops is visited on each frame. An empty array draws no splashes, and
		// the later layers are still drawn.
		for (Bounds pb : rain.rainDrops) {
			// A drop at or below its groundY is drawn here as a splash. drawFront draws only drops
			// above groundY, so each drop appears in exactly one pass per frame.
			if (pb.top <= pb.weight) {
				// The drop's right field serves as its width. The splash height follows from it
				// through the shared aspect ratio.
				float ww = pb.right;
				float wh = ww * aspect;
				// wx is taken before scaling, so the shift is one unscaled width. For example,
				// width 2 and aspect 0.5 give x-2, and after scaling the splash is 8 by 4 with its
				// bottom at groundY.
				float wx = pb.left-ww;
				float s_scale = 4;
				ww *= s_scale;
				wh *= s_scale;
				// pb.weight is passed where drawFront passes pb.top, so a splash sits at the
				// drop's ground level rather than at its current top.
				r.o(wx, pb.weight, ww, wh);
				if (ScreenUtil.isVisible(r, view.worldView)) {
					r.draw(batch);
				}
			}
		}

		// shadow4 is moved on x while the other shadows take rotation values.
		drawRegionRotated(backgrounds.shadow1, rain.postBounds, view, rain.mistAlpha, batch);
		drawRegionRotated(backgrounds.shadow2, rain.fenceBounds, view, rain.mistBeta, batch);
		drawRegionRotated(backgrounds.shadow3, rain.gateBounds, view, rain.mistGamma, batch);
		drawRegionMovedX(backgrounds.shadow4, rain.rockBounds, view, rain.mistDelta, batch);
		drawRegionRotated(backgrounds.shadow5, rain.stumpBounds, view, rain.mistEpsilon, batch);

		// The scaled plants and the offset grass are interleaved, so each one covers the ones
		// drawn before it.
		drawRegionScaled(backgrounds.plant1, rain.towerA, view, rain.nearWaveA, batch);
		drawRegionScaled(backgrounds.plant2, rain.towerB, view, rain.nearWaveB, batch);
		drawRegionScaled(backgrounds.plant3, rain.towerC, view, rain.nearWaveC, batch);

		drawRegionOffset(backgrounds.grass1, rain.lampPostA, view, rain.farWaveA, batch);

		drawRegionScaled(backgrounds.plant4, rain.towerD, view, rain.nearWaveD, batch);
		drawRegionScaled(backgrounds.plant5, rain.towerE, view, rain.nearWaveE, batch);

		drawRegionOffset(backgrounds.grass2, rain.lampPostB, view, rain.farWaveB, batch);
		drawRegionOffset(backgrounds.grass3, rain.lampPostC, view, rain.farWaveC, batch);
		drawRegionOffset(backgrounds.grass4, rain.lampPostD, view, rain.farWaveD, batch);

		drawRegionScaled(backgrounds.plant6, rain.towerF, view, rain.nearWaveF, batch);
		drawRegionScaled(backgrounds.plant7, rain.towerG, view, rain.nearWaveG, batch);
		drawRegionScaled(backgrounds.plant8, rain.towerH, view, rain.nearWaveH, batch);
		drawRegionScaled(backgrounds.plant9, rain.towerI, view, rain.nearWaveI, batch);
		drawRegionScaled(backgrounds.plant10, rain.towerJ, view, rain.nearWaveJ, batch);

		// Pairs with batch.o() at the start of this pass.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		RainScene rain = (RainScene)controller.planetRotation.zones[5];
		MainController mainController = controller.parentController;
		RainBackground backgrounds = mainController.loadTracker.assets.rainBackground;
		Viewport view = mainController.game;


		Bounds[] particles = rain.rainDrops;
		Sprite r = backgrounds.rainDrop1;
		// Every drop uses rainDrop1, so one ratio serves them all.
		float aspect = 1f * r.g / r.f;
		for (Bounds pb : particles) {
			// This condition is the exact complement of the splash test in drawBack.
			if (pb.top > pb.weight) {
				// Unlike a splash, a falling drop keeps its own x and its unscaled width.
				float wx = pb.left;
				float wy = pb.top;
				float ww = pb.right;
				float wh = ww * aspect;
				r.o(wx, wy, ww, wh);
				if (ScreenUtil.isVisible(r, view.worldView)) {
					// pb.rotation is passed only for drops that pass the visibility test.
					r.n(pb.bottom);
					r.draw(batch);
				}
			}
		}

		// The cloud is drawn after the drops so that it covers them.
		drawWithShadow(rain.skyBounds, backgrounds.cloud, backgrounds.white, secondaryColor, view, batch);
	}
}
