/*
 * Paints the candy zone in two passes, using the CandyScene in zone slot 6 and the candy sprites
 * from the loaded assets. drawBack first clears to primaryColor with the sky. Between batch.o()
 * and batch.w() it then lays cloud and mist stripes from the scene's two particle layers, the
 * ground and the sweets, each sprite placed by one scene rectangle and moved by one scene float.
 * drawFront draws only the glaze over a secondaryColor shade.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.CandyScene;
import app.model.Particle;
import app.screen.backgrounds.CandyBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;

/**
 * bk:   candy sky, clouds, mist, ground, lollipops, ice cream, jelly & cream
 * fg:   glaze
 */

public class CandyPainter extends BackgroundPainter {
	/**
	 * Each Color is parsed once per painter, so every frame reuses the same objects.
	 */
	public final Color primaryColor = Color.valueOf("#35f6ff");
	public final Color secondaryColor = Color.valueOf("#f77dda");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The candy zone is read from slot 6 of zones. The cast fails if that slot holds another
		// zone type, so drawFront must read the same slot.
		CandyScene collision = (CandyScene)controller.planetRotation.zones[6];
		// The assets and the viewport are looked up again on every call rather than cached in the
		// painter.
		MainController mainController = controller.parentController;
		CandyBackground backgrounds = mainController.loadTracker.assets.candyBackground;
		Viewport view = mainController.game;


		// The sky fills the zone bounds with primaryColor before batch.o(). Every call after it
		// draws in call order, so each later call covers the earlier ones and the order is the
		// depth order.
		clearAndDraw(backgrounds.sky, collision.screenBounds, primaryColor, batch);

		batch.o();

		// This needs at least three platforms, mapped in order to cloud1, cloud2 and cloud3.
		Array<Particle> clouds = collision.particleLayerOne;
		drawStripes(backgrounds.cloud1, clouds.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, clouds.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, clouds.get(2), view, false, batch);

		// This needs at least nine front layers. The four mist strips pass true and the five speck
		// strips pass false.
		Array<Particle> mist = collision.particleLayerTwo;
		drawStripes(backgrounds.mist1, mist.get(0), view, true, batch);
		drawStripes(backgrounds.mist2, mist.get(1), view, true, batch);
		drawStripes(backgrounds.mist3, mist.get(2), view, true, batch);
		drawStripes(backgrounds.mist4, mist.get(3), view, true, batch);
		drawStripes(backgrounds.mistSpeck1, mist.get(4), view, false, batch);
		drawStripes(backgrounds.mistSpeck2, mist.get(5), view, false, batch);
		drawStripes(backgrounds.mistSpeck3, mist.get(6), view, false, batch);
		drawStripes(backgrounds.mistSpeck4, mist.get(7), view, false, batch);
		drawStripes(backgrounds.mistSpeck5, mist.get(8), view, false, batch);

		drawRegion(backgrounds.ground, collision.floorBounds, view, batch);

		// With drawRegionOffset the float is a rotation in degrees, so centerLeftLedgeScale turns
		// lollipop1 about its base rather than resizing it.
		drawRegionOffset(backgrounds.lollipop1, collision.centerLeftLedge, view, collision.centerLeftLedgeScale, batch);
		drawRegionOffset(backgrounds.iceCream1, collision.centerLeftLedgeInner, view, collision.centerLeftLedgeInnerScale, batch);

		// Each foreground part is drawn right after its base sprite so that it covers that sprite.
		drawRegion(backgrounds.iceCream1Fg, collision.centerLowLedge, view, batch);

		// Each shadow is drawn just before its own sprite, so the sprite sits on its shadow but
		// under everything drawn later.
		drawRegionRotated(backgrounds.jelly2Shadow, collision.centerLowLedgeInner, view, collision.centerLowLedgeScale, batch);
		// A shadow and its sprite take different rectangles and different floats: jelly2Shadow
		// uses centerLowLedgeInner and jelly2 uses centerRightLowLedge, so moving one rectangle
		// separates them.
		drawRegionScaled(backgrounds.jelly2, collision.centerRightLowLedge, view, collision.centerLowLedgeInnerScale, batch);

		drawRegionRotated(backgrounds.cream1Shadow, collision.centerRightLedge, view, collision.centerRightLowLedgeScale, batch);
		drawRegionScaled(backgrounds.cream1, collision.rightLongLedge, view, collision.centerRightLedgeSwing, batch);

		drawRegionRotated(backgrounds.jelly1Shadow, collision.leftLowLedge, view, collision.leftLowLedgeOffset, batch);
		drawRegionScaled(backgrounds.jelly1, collision.leftLowEdgeLedge, view, collision.leftLowEdgeLedgeSwing, batch);

		drawRegionOffset(backgrounds.lollipop2, collision.leftWallLowLedge, view, collision.leftWallLedgeScale, batch);

		drawRegion(backgrounds.lollipop2Fg, collision.leftWallLedge, view, batch);

		drawRegionRotated(backgrounds.cream2Shadow, collision.leftWallLedgeInner, view, collision.leftWallLedgeInnerScale, batch);
		drawRegionScaled(backgrounds.cream2, collision.rightWallLedge, view, collision.rightWallLedgeScale, batch);

		// cream3 is the only scaled sweet drawn without a shadow call just before it.
		drawRegionScaled(backgrounds.cream3, collision.rightWallLedgeInner, view, collision.rightWallLedgeInnerScale, batch);

		// iceCream2Shadow is shifted sideways by rightUpperLedgeSwing through drawRegionMovedX,
		// while iceCream2 is rotated by leftMiddleLedgeMotion.
		drawRegionMovedX(backgrounds.iceCream2Shadow, collision.rightUpperLedge, view, collision.rightUpperLedgeSwing, batch);
		drawRegionOffset(backgrounds.iceCream2, collision.leftMiddleLedge, view, collision.leftMiddleLedgeMotion, batch);

		drawRegion(backgrounds.iceCream2Fg, collision.leftMiddleLongLedge, view, batch);

		// This pairs with batch.o() above, and every draw from the clouds to iceCream2Fg falls
		// between the two calls.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		// This reads slot 6 the same way drawBack does. It makes no o or w call, so it draws in
		// whatever batch state the caller provides.
		CandyScene collision = (CandyScene)controller.planetRotation.zones[6];
		MainController mainController = controller.parentController;
		CandyBackground backgrounds = mainController.loadTracker.assets.candyBackground;
		Viewport view = mainController.game;

		// The glaze is drawn in the front pass and tinted with secondaryColor. The sky above uses
		// primaryColor.
		drawWithShadow(collision.ceilingBounds, backgrounds.glaze, backgrounds.white, secondaryColor, view, batch);
	}
}
