/*
 * Paints the space zone, the SpaceScene in slot 4. drawBack fills the sky with primaryColor.
 * Between batch.o() and batch.w() it draws two star sheets, two space mist sheets and three
 * planets moved on y, then three hills, two mist strips and the land. drawFront draws only the ufo
 * over ceilingBounds. The painter defines a single color, and both passes use it.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.SpaceScene;
import app.model.Particle;
import app.screen.backgrounds.SpaceBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;

/**
 * bk:   sky box, stars, space mist, planets, hills, mist, land
 * fg:   ufo
 */

public class SpacePainter extends BackgroundPainter {
	/**
	 * Both the sky fill in drawBack and the ufo tint in drawFront use this color.
	 */
	public final Color primaryColor = Color.valueOf("#030519");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The space zone comes from slot 4. drawFront casts the same slot.
		SpaceScene collision = (SpaceScene)controller.planetRotation.zones[4];
		MainController mainController = controller.parentController;
		SpaceBackground backgrounds = mainController.loadTracker.assets.spaceBackground;
		Viewport view = mainController.game;


		clearAndDraw(backgrounds.sky, collision.screenBounds, primaryColor, batch);
		batch.o();

		// draw stars

		drawRegionMovedY(backgrounds.starsLeft, collision.upperLeftLedge, view, collision.upperRightLedgeSwing, batch);
		// starsRight takes the same starsMoveY as starsLeft, so the two halves stay aligned. The
		// two mist sheets share mistMoveY in the same way.
		drawRegionMovedY(backgrounds.starsRight, collision.upperRightLedge, view, collision.upperRightLedgeSwing, batch);

		// draw space mist and planets

		drawRegionMovedY(backgrounds.spaceMist1, collision.upperDivider, view, collision.middleDividerSwing, batch);
		drawRegionMovedY(backgrounds.spaceMist2, collision.middleDivider, view, collision.middleDividerSwing, batch);

		// Each planet reads the swing value named after its own ledge, so the three planets take
		// separate inputs.
		drawRegionMovedY(backgrounds.planet1, collision.topRightLedge, view, collision.topRightLedgeSwing, batch);
		drawRegionMovedY(backgrounds.planet2, collision.middleLeftLedge, view, collision.middleLeftLedgeSwing, batch);
		drawRegionMovedY(backgrounds.planet3, collision.middleRightLedge, view, collision.middleRightLedgeSwing, batch);


		// The hills are drawn in the order 2, 3, 1, so hill1 covers the other two.
		drawRegion(backgrounds.hill2, collision.lowerCenterLedge, view, batch);
		drawRegion(backgrounds.hill3, collision.lowerRightLedge, view, batch);
		drawRegion(backgrounds.hill1, collision.lowerLeftLedge, view, batch);

		// This needs at least two platforms.
		Array<Particle> platforms = collision.platforms;
		// The mist strips come after the hills and before the land, so they cover the hills and
		// the land covers them.
		drawStripes(backgrounds.mist1, platforms.get(0), view, false, batch);
		drawStripes(backgrounds.mist2, platforms.get(1), view, false, batch);

		drawRegion(backgrounds.land, collision.floorBounds, view, batch);

		// Pairs with batch.o() at the start of this pass.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		SpaceScene collision = (SpaceScene)controller.planetRotation.zones[4];
		MainController mainController = controller.parentController;
		SpaceBackground backgrounds = mainController.loadTracker.assets.spaceBackground;
		Viewport view = mainController.game;

		// The ufo is tinted with primaryColor, the same color as the sky, since this painter
		// defines no second color.
		drawWithShadow(collision.ceilingBounds, backgrounds.ufo, backgrounds.white, primaryColor, view, batch);
	}
}
