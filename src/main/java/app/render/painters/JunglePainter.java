/*
 * Paints the jungle zone, the ForestScene in slot 1. drawBack fills the backdrop with
 * primaryColor. Between batch.o() and batch.w() it draws nine mist and speck strips, the hills
 * foot and hills, eight plants and the ground. It then draws rows of creatures and grass broken up
 * by five stone ledges. Each animated sprite is paired with a rectangle and a wave value from the
 * zone: plants take slow waves, creatures mid waves and grass fast waves. drawFront draws only the
 * cloud over skyBounds.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.ForestScene;
import app.model.Particle;
import app.screen.backgrounds.JungleBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

/**
 * bk:   sky, mist, hills, plants, ground, creatures, grass, stones
 * fg:   cloud
 */

public class JunglePainter extends BackgroundPainter {
	/**
	 * Fill color for the backdrop in drawBack.
	 */
	public final Color primaryColor = Color.valueOf("#bad4d8");
	/**
	 * Tint handed to drawWithShadow with the white sprite for the cloud in drawFront.
	 */
	public final Color secondaryColor = Color.valueOf("#dce9eb");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The jungle zone comes from slot 1. drawFront casts the same slot.
		ForestScene collision = (ForestScene)controller.planetRotation.zones[1];
		MainController mainController = controller.parentController;
		JungleBackground backgrounds = mainController.loadTracker.assets.jungleBackground;
		Viewport view = mainController.game;


		// The sky is placed by the zone's backdrop rectangle.
		clearAndDraw(backgrounds.sky, collision.backdrop, primaryColor, batch);
		batch.o();

		// This needs at least nine entries. The four mist strips pass true and the five speck
		// strips pass false.
		Array<Particle> clouds = collision.cloudList;
		drawStripes(backgrounds.mist1, clouds.get(0), view, true, batch);
		drawStripes(backgrounds.mist2, clouds.get(1), view, true, batch);
		drawStripes(backgrounds.mist3, clouds.get(2), view, true, batch);
		drawStripes(backgrounds.mist4, clouds.get(3), view, true, batch);
		drawStripes(backgrounds.mistSpeck1, clouds.get(4), view, false, batch);
		drawStripes(backgrounds.mistSpeck2, clouds.get(5), view, false, batch);
		drawStripes(backgrounds.mistSpeck3, clouds.get(6), view, false, batch);
		drawStripes(backgrounds.mistSpeck4, clouds.get(7), view, false, batch);
		drawStripes(backgrounds.mistSpeck5, clouds.get(8), view, false, batch);


		Sprite fg = backgrounds.hillsFoot;
		Rectangle fb = collision.groundBounds;
		// hillsFoot takes the full ground bounds, width and height. It is drawn every frame with
		// no visibility test.
		fg.o(fb.a, fb.b, fb.c_4, fb.d);
		fg.draw(batch);

		// The hills are drawn after the foot so that they cover it.
		drawRegion(backgrounds.hills, collision.treeBounds, view, batch);

		// Each plant reads its own slow wave value. The creatures read mid wave values and the
		// grass reads fast wave values.
		drawRegionOffset(backgrounds.plant1, collision.houseBounds, view, collision.slowWaveLevel, batch);
		drawRegionOffset(backgrounds.plant2, collision.fenceBounds, view, collision.slowWaveA, batch);
		drawRegionOffset(backgrounds.plant3, collision.wallBounds, view, collision.slowWaveB, batch);
		drawRegionOffset(backgrounds.plant4, collision.bushBounds, view, collision.slowWaveC, batch);
		drawRegionOffset(backgrounds.plant5, collision.signBounds, view, collision.slowWaveD, batch);
		drawRegionOffset(backgrounds.plant6, collision.barrelBounds, view, collision.slowWaveE, batch);
		drawRegionOffset(backgrounds.plant7, collision.crateBounds, view, collision.slowWaveF, batch);
		drawRegionOffset(backgrounds.plant8, collision.postBounds, view, collision.slowWaveG, batch);

		// The ground comes after all eight plants, so it covers any plant parts inside stoneOne.
		drawRegion(backgrounds.ground, collision.stoneOne, view, batch);

		// creature1 and creature2 come before ledgeA, so that stone covers them. Each later
		// creature follows at least one ledge.
		drawRegionOffset(backgrounds.creature1, collision.stoneTwo, view, collision.midWaveLevel, batch);
		drawRegionOffset(backgrounds.creature2, collision.stoneThree, view, collision.midWaveA, batch);

		// The same sprite is drawn at several bounds: grass1 at pebbleA, C and D, grass2 at B and
		// E, grass6 at F and J, and stone2 at ledgeB and ledgeE.
		drawRegionOffset(backgrounds.grass1, collision.pebbleA, view, collision.fastWaveA, batch);
		drawRegionOffset(backgrounds.grass2, collision.pebbleB, view, collision.fastWaveB, batch);
		drawRegionOffset(backgrounds.grass1, collision.pebbleC, view, collision.fastWaveC, batch);

		// The stone ledges are interleaved with the creature and grass rows. Each stone covers
		// what was drawn before it and is covered by what follows.
		drawRegion(backgrounds.stone1, collision.ledgeA, view, batch);

		drawRegionOffset(backgrounds.creature3, collision.stoneFour, view, collision.midWaveB, batch);
		drawRegionOffset(backgrounds.creature4, collision.stoneFive, view, collision.midWaveC, batch);
		drawRegionOffset(backgrounds.creature5, collision.stoneSix, view, collision.midWaveD, batch);

		drawRegionOffset(backgrounds.grass1, collision.pebbleD, view, collision.fastWaveD, batch);
		// pebbleE pairs with fastWaveLevel rather than a lettered wave, in the same way that
		// plant1 takes slowWaveLevel and creature1 takes midWaveLevel.
		drawRegionOffset(backgrounds.grass2, collision.pebbleE, view, collision.fastWaveLevel, batch);

		drawRegion(backgrounds.stone2, collision.ledgeB, view, batch);

		drawRegionOffset(backgrounds.grass6, collision.pebbleF, view, collision.fastWaveE, batch);
		drawRegionOffset(backgrounds.creature6, collision.stoneSeven, view, collision.midWaveE, batch);
		drawRegionOffset(backgrounds.grass7, collision.pebbleG, view, collision.fastWaveF, batch);

		drawRegion(backgrounds.stone3, collision.ledgeC, view, batch);

		drawRegionOffset(backgrounds.creature7, collision.stoneEight, view, collision.midWaveF, batch);
		drawRegionOffset(backgrounds.grass8, collision.pebbleH, view, collision.fastWaveG, batch);
		drawRegionOffset(backgrounds.grass9, collision.pebbleI, view, collision.fastWaveH, batch);

		drawRegion(backgrounds.stone4, collision.ledgeD, view, batch);

		// ledgeD and ledgeE are drawn back to back, so stone2 at ledgeE covers stone4 wherever the
		// two meet.
		drawRegion(backgrounds.stone2, collision.ledgeE, view, batch);

		drawRegionOffset(backgrounds.grass6, collision.pebbleJ, view, collision.fastWaveI, batch);
		drawRegionOffset(backgrounds.grass11, collision.pebbleK, view, collision.fastWaveJ, batch);

		// Pairs with batch.o() at the start of this pass.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		// This is the same slot that drawBack casts, so both passes paint one zone object.
		ForestScene collision = (ForestScene)controller.planetRotation.zones[1];
		MainController mainController = controller.parentController;
		JungleBackground backgrounds = mainController.loadTracker.assets.jungleBackground;
		Viewport view = mainController.game;


		// The cloud is drawn in the front pass, tinted with secondaryColor.
		drawWithShadow(collision.skyBounds, backgrounds.cloud, backgrounds.white, secondaryColor, view, batch);
	}
}
