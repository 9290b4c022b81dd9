/*
 * Paints the forest zone, the HomeScene in slot 0, in a back pass and a front pass. drawBack fills
 * the sky, then between batch.o() and batch.w() layers mist and speck strips, swaying lumps, a
 * hill placed by hand, trees after their shadows, grass on four ledges and three cloud strips.
 * drawFront takes the fourth cloud strip and fills from its top up to the top of the view with the
 * white sprite tinted secondaryColor, then draws the strip itself. Both passes read
 * particleLayerTwo, so that array must keep at least four entries.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.zones.HomeScene;
import app.model.Particle;
import app.screen.backgrounds.ForestBackground;
import c.b.a.o.Color;
import c.b.a.o.r.n;
import c.b.a.t.Array;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import app.util.ScreenUtil;

public class ForestPainter extends BackgroundPainter {
	/**
	 * Fill color for the sky in drawBack.
	 */
	public final Color primaryColor = Color.valueOf("#2dafcc");
	/**
	 * Tint set on the white sprite for the fill above the top cloud strip in drawFront.
	 */
	public final Color secondaryColor = Color.valueOf("#ebefca");


	@java.lang.Override
	public void drawBack(GameController controller, n batch) {
		// The forest zone comes from slot 0. drawFront casts the same slot.
		HomeScene collision = (HomeScene)controller.planetRotation.zones[0];
		MainController mainController = controller.parentController;
		ForestBackground backgrounds = mainController.loadTracker.assets.forestBackground;
		Viewport view = mainController.game;


		clearAndDraw(backgrounds.sky, collision.screenBounds, primaryColor, batch);
		batch.o();


		// This needs at least five platforms. The three mist strips pass true and the two speck
		// strips pass false.
		Array<Particle> platforms = collision.particleLayerOne;

		drawStripes(backgrounds.mist1, platforms.get(0), view, true, batch);
		drawStripes(backgrounds.mist2, platforms.get(1), view, true, batch);
		drawStripes(backgrounds.mist3, platforms.get(2), view, true, batch);
		drawStripes(backgrounds.mistSpeck1, platforms.get(3), view, false, batch);
		drawStripes(backgrounds.mistSpeck2, platforms.get(4), view, false, batch);

		// The three lumps each read a different sway value. lump2 is placed by groundBounds rather
		// than a lettered block.
		drawRegionOffset(backgrounds.lump1, collision.blockG, view, collision.swayA, batch);
		drawRegionOffset(backgrounds.lump2, collision.groundBounds, view, collision.swayB, batch);
		drawRegionOffset(backgrounds.lump3, collision.blockH, view, collision.swayC, batch);

		// hill hangs below its bounds' y, height taken from the sprite's aspect ratio
		Sprite gh = backgrounds.hill1;
		Rectangle bb = collision.blockI;
		// 1f * forces float division. For example, g 300 and f 600 give 0.5, and a bounds width of
		// 40 then gives h 20, so the sprite spans from y-20 up to y.
		float aspect = 1f * gh.g / gh.f;
		float h = bb.c_4 * aspect;
		// The sprite's own position is bb.b minus h, which puts the computed height below the
		// bounds instead of above them.
		gh.o(bb.a, bb.b-h, bb.c_4, h);
		// The visibility test runs only after the sprite is placed, so it uses the lowered
		// position.
		if (ScreenUtil.isVisible(gh, view.worldView)) {
			gh.draw(batch);
		}

		// Each shadow is drawn just before its tree, so the tree covers its shadow wherever they
		// overlap. Shadows go through drawRegionMovedX and trees through drawRegionOffset.
		drawRegionMovedX(backgrounds.tree1shadow, collision.blockJ, view, collision.shiftA, batch);
		drawRegionOffset(backgrounds.tree1, collision.blockK, view, collision.shiftB, batch);

		drawRegionMovedX(backgrounds.tree2shadow, collision.blockL, view, collision.shiftC, batch);
		drawRegionOffset(backgrounds.tree2, collision.blockM, view, collision.shiftD, batch);

		drawRegionOffset(backgrounds.tree3, collision.blockN, view, collision.shiftE, batch);

		drawRegion(backgrounds.hill2, collision.blockO, view, batch);

		drawRegionMovedX(backgrounds.tree4shadow, collision.blockP, view, collision.shiftF, batch);
		// The tree2 and tree3 sprites are drawn again at the rear bounds, after hill2, so these
		// copies cover the hill.
		drawRegionOffset(backgrounds.tree2, collision.blockQ, view, collision.parallaxA, batch);

		drawRegionMovedX(backgrounds.tree5shadow, collision.blockR, view, collision.parallaxB, batch);
		drawRegionOffset(backgrounds.tree3, collision.blockS, view, collision.parallaxC, batch);

		drawRegionMovedX(backgrounds.tree6shadow, collision.lowerBlockO, view, collision.parallaxD, batch);
		drawRegionOffset(backgrounds.tree6, collision.lowerBlockP, view, collision.parallaxE, batch);

		// The four grass sprites come after every tree and hill, so they cover those layers. Each
		// ledge pairs with its own wave value.
		drawRegionOffset(backgrounds.grass1, collision.centerSmallLedge, view, collision.waveA, batch);
		drawRegionOffset(backgrounds.grass2, collision.rightSmallLedge, view, collision.waveB, batch);
		drawRegionOffset(backgrounds.grass3, collision.leftSmallLedge, view, collision.waveC, batch);
		drawRegionOffset(backgrounds.grass4, collision.bottomSmallLedge, view, collision.waveD, batch);

		// cloudLayers needs at least four entries. Entries 0 to 2 are drawn here and entry 3 is
		// drawn by drawFront.
		Array<Particle> clouds = collision.particleLayerTwo;
		drawStripes(backgrounds.cloud1, clouds.get(0), view, false, batch);
		drawStripes(backgrounds.cloud2, clouds.get(1), view, false, batch);
		drawStripes(backgrounds.cloud3, clouds.get(2), view, false, batch);

		// Pairs with batch.o() at the start of this pass.
		batch.w();
	}


	@java.lang.Override
	public void drawFront(GameController controller, n batch) {
		HomeScene collision = (HomeScene)controller.planetRotation.zones[0];
		MainController mainController = controller.parentController;
		ForestBackground backgrounds = mainController.loadTracker.assets.forestBackground;
		Viewport view = mainController.game;


		// This is the entry that drawBack leaves out. Its alpha is read as the strip's y and its
		// amplitude as the width that is scaled into clipH.
		Particle rp = collision.particleLayerTwo.get(3);
		Sprite r = backgrounds.cloudTop;
		Sprite wh = backgrounds.white;
		Color wc = secondaryColor;

		// topY is worldPadding.y plus worldRect.height.
		float visibleTop = view.worldPadding.b;
		float y = rp.alpha;
		float topY = visibleTop + view.worldRect.d;

		// The negated test skips only a strip that starts above topY. A NaN y still passes.
		if (!(y > topY)) {
			// fill solid color from the top of the cloud strip up to the top of the view
			float clipH = rp.amplitude * (1f * r.g / r.f);
			// Subtracting 0.1 overlaps the fill with the strip so no gap shows. For example, width
			// 20 and a g/f of 0.25 give clipH 5. With y 30 the fill starts at 34.9, and with topY
			// 50 base is 15.1.
			float fixedY = y+clipH -0.1f;
			float base = topY-fixedY;
			// When base is zero or less, the strip already reaches topY and no fill is drawn.
			if (base > 0f) {
				// The fill takes its horizontal span from paddedRect, not from the cloud strip, so
				// it reaches across the padded view whatever the strip's size.
				Rectangle rb = view.paddedRect;
				wh.o(rb.a, fixedY, rb.c_4, base);
				// setColor stays on the sprite after this call, so backgrounds.white keeps
				// secondaryColor until something sets another color.
				wh.setColor(wc);
				if (ScreenUtil.isVisible(wh, view.worldView)) {
					wh.draw(batch);
				}
			}
			// The strip is drawn after the fill so that it covers the 0.1 overlap.
			drawStripes(r, rp, view, true, batch);
		}
	}
}
