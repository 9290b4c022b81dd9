/*
 * Paints the snow zone, the SnowScene in slot 2, with its flakes split between two passes.
 * drawBack fills the sky and draws seven cloud strips, the hills, five hill clouds moved on y, and
 * three trees each after its shadow. It draws the far flakes last. drawFront draws the near flakes
 * and then the snow cap, tinted with secondaryColor. drawParticles serves both flake arrays and
 * repositions the single snowFlake sprite for each flake in turn.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.SnowScene;
import app.model.Drop;
import app.model.Particle;
import app.screen.backgrounds.SnowBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;
import com.badlogic.gdx.graphics.g2d.Sprite;
import app.util.ScreenUtil;

/**
 * bk:   sky, clouds, hills, hill clouds, trees, far snow flakes
 * fg:   near snow flakes, snow cap
 */
public class SnowPainter extends BackgroundPainter {
	/**
	 * Fill color for the sky in drawBack.
	 */
	public final Color primaryColor = Color.valueOf("#cdd1fb");
	/**
	 * Tint handed to drawWithShadow with the white sprite for the snow cap in drawFront.
	 */
	public final Color secondaryColor = Color.valueOf("#ffffff");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The snow zone comes from slot 2. drawFront casts the same slot.
		SnowScene snow = (SnowScene) controller.planetRotation.zones[2];
		MainController mainController = controller.parentController;
		SnowBackground backgrounds = mainController.loadTracker.assets.snowBackground;
		Viewport view = mainController.game;


		// The sky is drawn into snow.cloud before batch.o().
		clearAndDraw(backgrounds.sky, snow.cloud, primaryColor, batch);

		batch.o();

		// This needs at least seven entries, one per cloud strip.
		Array<Particle> clouds = snow.cloudList;

		drawStripes(backgrounds.cloud1, clouds.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, clouds.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, clouds.get(2), view, false, batch);
		drawStripes(backgrounds.cloud4, clouds.get(3), view, false, batch);
		drawStripes(backgrounds.cloud5, clouds.get(4), view, false, batch);
		drawStripes(backgrounds.cloud6, clouds.get(5), view, false, batch);
		drawStripes(backgrounds.cloud7, clouds.get(6), view, false, batch);

		drawRegion(backgrounds.hills, snow.ground, view, batch);

		// The hill clouds read waveD, waveE, waveA, waveB and waveC in that order, so hillCloud1
		// does not take waveA.
		drawRegionMovedY(backgrounds.hillCloud1, snow.hill, view, snow.waveD, batch);
		drawRegionMovedY(backgrounds.hillCloud2, snow.tree, view, snow.waveE, batch);
		drawRegionMovedY(backgrounds.hillCloud3, snow.fence, view, snow.waveA, batch);
		drawRegionMovedY(backgrounds.hillCloud4, snow.roof, view, snow.waveB, batch);
		drawRegionMovedY(backgrounds.hillCloud5, snow.tower, view, snow.waveC, batch);

		// Each tree shadow is drawn just before its tree, so the tree covers its shadow wherever
		// they overlap.
		drawRegionMovedX(backgrounds.tree1Shadow, snow.pond, view, snow.shearX, batch);
		drawRegionOffset(backgrounds.tree1, snow.slope, view, snow.sinWave, batch);

		drawRegionMovedX(backgrounds.tree2Shadow, snow.rock, view, snow.shearY, batch);
		drawRegionOffset(backgrounds.tree2, snow.arch, view, snow.cosWave, batch);

		drawRegionMovedX(backgrounds.tree3Shadow, snow.reed, view, snow.shearZ, batch);
		drawRegionOffset(backgrounds.tree3, snow.bridge, view, snow.tanWave, batch);

		// The far flakes are drawn last in the back pass, so they cover the trees.
		drawParticles(snow.farFlakes, backgrounds, view, batch);

		// Pairs with batch.o() at the start of this pass.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		SnowScene snow = (SnowScene) controller.planetRotation.zones[2];
		MainController mainController = controller.parentController;
		SnowBackground backgrounds = mainController.loadTracker.assets.snowBackground;
		Viewport view = mainController.game;

		// The near flakes are drawn before the snow cap, so the cap covers them.
		drawParticles(snow.nearFlakes, backgrounds, view, batch);
		drawWithShadow(snow.sun, backgrounds.snowCap, backgrounds.white, secondaryColor, view, batch);
	}

	// utils

	public final void drawParticles(Drop[] particles, SnowBackground backgrounds, Viewport view, n batch) {
		// This is shared by both passes. An empty array draws nothing, and a null element throws
		// at pb.x.
		int count = particles.length;

		Sprite r = backgrounds.snowFlake;
		// 1f * forces float division. The ratio is computed once per call, and the snowFlake
		// sprite is repositioned for every flake.
		float aspect = 1f * r.g / r.f;
		Drop pb;
		// The bound is the length read once above. A flake that fails the visibility test is
		// skipped, and the loop goes on to the next one.
		for (int n = 0; n < count; n++) {
			pb = particles[n];
			float wx = pb.x;
			float wy = pb.y;
			float ww = pb.size;
			// For example, width 3 with a g/f of 1 gives a 3 by 3 flake at (x, y).
			float wh = ww * aspect;
			// Each flake's x, y and size are passed, with the height derived from the size and the
			// shared ratio.
			r.o(wx, wy, ww, wh);
			if (ScreenUtil.isVisible(r, view.worldView)) {
				// pb.rotation is passed only for flakes that pass the visibility test.
				r.n(pb.alpha);
				r.draw(batch);
			}
		}
	}
}
