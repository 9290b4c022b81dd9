package app.render.painters;

import app.android.Viewport;
import app.credits.EffectRenderer;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.ZoneOneCollision;
import app.model.Particle;
import app.screen.backgrounds.CandyBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;

/**
 * bk:   candy sky, clouds, mist, ground, lollipops, ice cream, jelly & cream
 * fg:   glaze
 */

public class HullPainter extends EffectRenderer {
	public final Color primaryColor = Color.valueOf("#35f6ff");
	public final Color secondaryColor = Color.valueOf("#f77dda");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The candy zone is read from slot 6 of zones. The cast fails if that slot holds another
		// zone type, so drawFront must read the same slot.
		ZoneOneCollision collision = (ZoneOneCollision)controller.planetRotation.zones[6];
		MainController mainController = controller.parentController;
		CandyBackground backgrounds = mainController.loadTracker.backgrounds.candy;
		Viewport view = mainController.game;


		// The sky fills the zone bounds with primaryColor before batch.o(). Every call after it
		// draws in call order, so each later call covers the earlier ones and the order is the
		// depth order.
		clearAndDraw(backgrounds.sky, collision.bounds, primaryColor, batch);

		batch.o();

		// This needs at least three platforms, mapped in order to cloud1, cloud2 and cloud3.
		Array<Particle> clouds = collision.platforms;
		drawStripes(backgrounds.cloud1, clouds.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, clouds.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, clouds.get(2), view, false, batch);

		// This needs at least nine front layers. The four mist strips pass true and the five speck
		// strips pass false.
		Array<Particle> mist = collision.frontLayers;
		drawStripes(backgrounds.mist1, mist.get(0), view, true, batch);
		drawStripes(backgrounds.mist2, mist.get(1), view, true, batch);
		drawStripes(backgrounds.mist3, mist.get(2), view, true, batch);
		drawStripes(backgrounds.mist4, mist.get(3), view, true, batch);
		drawStripes(backgrounds.mistSpeck1, mist.get(4), view, false, batch);
		drawStripes(backgrounds.mistSpeck2, mist.get(5), view, false, batch);
		drawStripes(backgrounds.mistSpeck3, mist.get(6), view, false, batch);
		drawStripes(backgrounds.mistSpeck4, mist.get(7), view, false, batch);
		drawStripes(backgrounds.mistSpeck5, mist.get(8), view, false, batch);

		drawRegion(backgrounds.ground, collision.groundBounds, view, batch);

		drawRegionOffset(backgrounds.lollipop1, collision.lollipop1Bounds, view, collision.lollipop1Offset, batch);
		drawRegionOffset(backgrounds.iceCream1, collision.iceCream1Bounds, view, collision.iceCream1Offset, batch);

		// Each foreground part is drawn right after its base sprite so that it covers that sprite.
		drawRegion(backgrounds.iceCream1Fg, collision.iceCream1FgBounds, view, batch);

		// Each shadow is drawn just before its own sprite, so the sprite sits on its shadow but
		// under everything drawn later.
		drawRegionRotated(backgrounds.jelly2Shadow, collision.jelly2ShadowBounds, view, collision.jelly2ShadowRotation, batch);
		drawRegionScaled(backgrounds.jelly2, collision.jelly2Bounds, view, collision.jelly2Scale, batch);

		drawRegionRotated(backgrounds.cream1Shadow, collision.cream1ShadowBounds, view, collision.cream1ShadowRotation, batch);
		drawRegionScaled(backgrounds.cream1, collision.cream1Bounds, view, collision.cream1Scale, batch);

		drawRegionRotated(backgrounds.jelly1Shadow, collision.jelly1ShadowBounds, view, collision.jelly1ShadowRotation, batch);
		drawRegionScaled(backgrounds.jelly1, collision.jelly1Bounds, view, collision.jelly1Scale, batch);

		drawRegionOffset(backgrounds.lollipop2, collision.lollipop2Bounds, view, collision.lollipop2Offset, batch);

		drawRegion(backgrounds.lollipop2Fg, collision.lollipop2FgBounds, view, batch);

		drawRegionRotated(backgrounds.cream2Shadow, collision.cream2ShadowBounds, view, collision.cream2ShadowRotation, batch);
		drawRegionScaled(backgrounds.cream2, collision.cream2Bounds, view, collision.cream2Scale, batch);

		drawRegionScaled(backgrounds.cream3, collision.cream3Bounds, view, collision.cream3Scale, batch);

		drawRegionMovedX(backgrounds.iceCream2Shadow, collision.iceCream2ShadowBounds, view, collision.iceCream2ShadowMoveX, batch);
		drawRegionOffset(backgrounds.iceCream2, collision.iceCream2Bounds, view, collision.iceCream2Offset, batch);

		drawRegion(backgrounds.iceCream2Fg, collision.iceCream2FgBounds, view, batch);

		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		ZoneOneCollision collision = (ZoneOneCollision)controller.planetRotation.zones[6];
		MainController mainController = controller.parentController;
		CandyBackground backgrounds = mainController.loadTracker.backgrounds.candy;
		Viewport view = mainController.game;

		// The glaze is drawn in the front pass and tinted with secondaryColor. The sky above uses
		// primaryColor.
		drawWithShadow(collision.glazeBounds, backgrounds.glaze, backgrounds.white, secondaryColor, view, batch);
	}
}
