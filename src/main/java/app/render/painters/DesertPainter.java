/*
 * Paints the desert zone's scenery in two passes over the DesertScene held in slot 3 of the
 * controller's zone array. drawBack fills the sky with primaryColor. Then, between batch.o() and
 * batch.w(), it draws four cloud strips, the land, and bush, grass, cacti and stone sprites, each
 * placed by a rectangle from the zone. drawFront draws only the melt sprite over ceilingBounds.
 * Both passes reach the zone, the desert asset set and the viewport through the same controller
 * chain.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.DesertScene;
import app.model.Particle;
import app.screen.backgrounds.DesertBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;

public class DesertPainter extends BackgroundPainter {
	/**
	 * Fill color handed to clearAndDraw for the sky in drawBack.
	 */
	public final Color primaryColor = Color.valueOf("#ea8173");
	/**
	 * Tint handed to drawWithShadow with the white sprite in drawFront.
	 */
	public final Color secondaryColor = Color.valueOf("#efbd31");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The desert zone comes from slot 3. drawFront casts the same slot, so both must change
		// together.
		DesertScene collision = (DesertScene) controller.planetRotation.zones[3];
		MainController mainController = controller.parentController;
		DesertBackground backgrounds = mainController.loadTracker.assets.desertBackground;
		Viewport view = mainController.game;


		// The sky is drawn before batch.o(). From here on, later calls cover earlier ones.
		clearAndDraw(backgrounds.sky, collision.screenBounds, primaryColor, batch);
		batch.o();

		// This needs at least four platforms, one per cloud strip.
		Array<Particle> platforms = collision.particles;
		drawStripes(backgrounds.cloud1, platforms.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, platforms.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, platforms.get(2), view, false, batch);
		drawStripes(backgrounds.cloud4, platforms.get(3), view, false, batch);

		// The land comes after all four cloud strips, so it covers any part of them that falls
		// inside floorBounds.
		drawRegion(backgrounds.land, collision.floorBounds, view, batch);

		// Each offset draw passes its own value from the zone, so no two bush or grass sprites
		// share an animation input.
		drawRegionOffset(backgrounds.bush1, collision.blockA, view, collision.pulseA, batch);
		drawRegionOffset(backgrounds.grass1, collision.blockB, view, collision.wobbleA, batch);

		// The cacti are drawn between the two bush and grass pairs, so the second pair covers
		// them.
		drawRegion(backgrounds.cacti, collision.blockC, view, batch);

		drawRegionOffset(backgrounds.grass2, collision.blockD, view, collision.fadeA, batch);
		drawRegionOffset(backgrounds.bush2, collision.blockE, view, collision.scaleA, batch);

		drawRegion(backgrounds.stone1, collision.blockF, view, batch);

		// Pairs with batch.o() above. Every draw in this pass except the sky sits between the two
		// calls.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		DesertScene collision = (DesertScene)controller.planetRotation.zones[3];
		MainController mainController = controller.parentController;
		DesertBackground backgrounds = mainController.loadTracker.assets.desertBackground;
		Viewport view = mainController.game;

		// The melt is drawn in the front pass, tinted with secondaryColor.
		drawWithShadow(collision.ceilingBounds, backgrounds.melt, backgrounds.white, secondaryColor, view, batch);
	}
}
