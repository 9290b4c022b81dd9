/*
 * Shared drawing helpers for scene painters: subclasses implement drawBack and drawFront and call
 * these methods to place sprites in world units. Each region helper sets the sprite's bounds from
 * area, takes the height from the region's pixel aspect ratio, and draws only when
 * ScreenUtil.isVisible accepts the sprite against camera.worldView. drawStripes tiles one sprite
 * across the padded width, clearAndDraw runs its own batch begin and end, and drawWithShadow fills
 * a tinted shade before drawing a region. Origin, rotation, scale and flip are set on the passed
 * sprite and stay on it after the call.
 */
package app.render.painters;

import app.android.Viewport;
import app.game.controller.GameController;
import app.model.Particle;
import app.util.ScreenUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

// Base Renderer
public abstract class BackgroundPainter {
    /**
     * Draws content behind the foreground layer; drawFront covers the layer in front.
     */
    public abstract void drawBack(GameController gc, c.b.a.o.r.n batch);

    public abstract void drawFront(GameController gc, c.b.a.o.r.n batch);

    /**
     * Height comes from the width and the region's aspect ratio, so area.height is ignored. For
     * example, a 64x32 region with width 2 is drawn 1 unit high.
     */
    public void drawRegion(final Sprite region, final Rectangle area, final Viewport camera, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        region.setBounds(area.a, area.b, area.c_4, area.c_4 * ar);

        // Regions outside the world view are skipped and never reach the batch.
        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * rot goes to setRotation, so it is in degrees about the bottom-center origin. The rotation
     * stays on the sprite for any later draw of it through drawRegion.
     */
    public void drawRegionOffset(final Sprite region, final Rectangle area, final Viewport camera, final float rot, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        // Origin at bottom-center makes the rotation pivot on the base of the region.
        region.setOrigin(area.c_4 / 2f, 0);
        region.setRotation(rot);
        region.setBounds(area.a, area.b, area.c_4, area.c_4 * ar);

        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * Scaling is about the bottom-center, so the region grows upward from its base: scale 2 on a
     * region 1 wide draws it 2 wide and twice as tall, centered on the same base point.
     */
    public void drawRegionScaled(final Sprite region, final Rectangle area, final Viewport camera, final float scale, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        region.setOrigin(area.c_4 / 2f, 0);
        region.setScale(scale);
        region.setBounds(area.a, area.b, area.c_4, area.c_4 * ar);

        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * This sets scale, not rotation, about the center of area; with scale 0.5 the region shrinks
     * toward that point.
     */
    public void drawRegionRotated(final Sprite region, final Rectangle area, final Viewport camera, final float scale, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        // Pivot is the center of area, using area.height rather than the drawn height.
        region.setOrigin(area.c_4 / 2f, area.d / 2f);
        region.setScale(scale);
        region.setBounds(area.a, area.b, area.c_4, area.c_4 * ar);

        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * x is added to area.a only for this draw and area is not modified, so passing an offset every
     * frame does not accumulate.
     */
    public void drawRegionMovedX(final Sprite region, final Rectangle area, final Viewport camera, final float x, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        region.setBounds(x + area.a, area.b, area.c_4, area.c_4 * ar);

        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * This is the vertical counterpart of drawRegionMovedX: area.b of 3 and y of 0.5 put the
     * region's bottom at 3.5.
     */
    public void drawRegionMovedY(final Sprite region, final Rectangle area, final Viewport camera, final float y, final SpriteBatch batch) {
        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        region.setBounds(area.a, y + area.b, area.c_4, area.c_4 * ar);

        if (ScreenUtil.isVisible(region, camera.worldView)) {
            region.draw(batch);
        }
    }

    /**
     * Stripe layout is read from particle fields: position is the start x, alpha the base y,
     * amplitude the stripe width, halfRange the gap, and phase the vertical offset of alternate
     * stripes.
     */
    public void drawStripes(final Sprite stripes, final Particle particle, final Viewport camera, final boolean orient, final SpriteBatch batch) {
        float x = particle.position;
        final float y = particle.alpha;
        final float w = particle.amplitude;
        // Step between stripes; width 1 and halfRange 0.5 give 1.5. The step must be positive or
        // neither loop ends.
        final float width = w + particle.halfRange;
        final float h = w * ((float) stripes.getRegionHeight() / stripes.getRegionWidth());
        final float off = particle.phase;

        // Worked through: position 3, step 1.5 and padding 1 take x to 1.5, 0 and -1.5 with three
        // toggles, so drawing starts at -1.5 with flip true and that stripe is raised by phase. A
        // position already at or below -padding skips the first loop, so no stripes are drawn to
        // its left.
        boolean flip = false;
        final OrthographicCamera view = camera.worldView;
        // Padding widens both ends, so stripes run from just past -padding up to worldRect.c_4
        // plus padding and partly visible edge stripes are still drawn.
        final float padding = camera.worldPadding.a;
        final float bounds = camera.worldRect.c_4;

        // Go to the start of the stripes
        for (; x > -padding; x -= width) {
            // Toggling once per step keeps the alternation tied to the stripe's slot, so the
            // pattern does not jump when the start x moves.
            flip = !flip;
        }

        // Draw visible stripes
        for (; x < bounds + padding; x += width) {
            // Alternate stripes are raised by the phase offset.
            stripes.setBounds(x, (flip ? (y + off) : y), w, h);

            if (ScreenUtil.isVisible(stripes, view)) {
                if (orient) {
                    // setFlip is called only when orient is true, so with false the sprite keeps
                    // whatever flip it already had.
                    stripes.setFlip(flip, false);
                }

                stripes.draw(batch);
            }

            // flip toggles for every slot, whether drawn or culled, so the alternation stays
            // aligned when some stripes are off screen.
            flip = !flip;
        }
    }

    /**
     * This calls begin and end on the batch itself, so it must be called while the batch is not
     * already between begin and end, since libGDX's SpriteBatch rejects a second begin.
     */
    public void clearAndDraw(final Sprite region, final Rectangle area, final Color color, final SpriteBatch batch) {
        // The whole color buffer is cleared to the given color before the region is drawn.
        Gdx.gl.glClearColor(color.a, color.b, color.c_4, color.d);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // With blending off, the region replaces the cleared pixels outright.
        batch.disableBlending();

        batch.begin();
        // Unlike the other helpers, this uses area.d as the height and does no visibility check.
        batch.draw(region, area.a, area.b, area.c_4, area.d);

        // Re-enabling blending before end flushes the queued draw while blending is still off. It
        // also leaves the batch blending for later users.
        batch.enableBlending();

        batch.end();
    }

    /**
     * Fills from just below the region's top to the top of the padded world with the tinted shade,
     * then draws the region over it.
     */
    public void drawWithShadow(final Rectangle area, final Sprite region, final Sprite shade, final Color color, final Viewport camera, final SpriteBatch batch) {
        // The vertical limit is worldRect.d plus worldPadding.b. Both the early return and the
        // depth below are measured against it.
        final float padding = camera.worldPadding.b;
        final float height = camera.worldRect.d;
        // The region starts above the padded world, so there is nothing to draw.
        if (area.b > height + padding) {
            return;
        }

        final float ar = (float) region.getRegionHeight() / region.getRegionWidth();
        // The 0.1 overlap tucks the shade under the region's top edge so no seam shows. For
        // example, y 2, width 4 and aspect 0.5 give a top of 4 and a ceiling of 3.9.
        final float ceiling = area.b + area.c_4 * ar - 0.1f;
        // With height 10 and padding 1, a ceiling of 3.9 gives a depth of 7.1.
        final float depth = height + padding - ceiling;

        if (depth > 0) {
            // The shade spans camera.paddedRect horizontally, not area, so it covers the full
            // padded width whatever the region's width.
            final Rectangle box = camera.paddedRect;

            shade.setBounds(box.a, ceiling, box.c_4, depth);
            shade.setColor(color);
            if (ScreenUtil.isVisible(shade, camera.worldView)) {
                shade.draw(batch);
            }
        }

        // The region is drawn even when depth is not positive and no shade is drawn. Drawing it
        // last puts it over the shade.
        drawRegion(region, area, camera, batch);
    }
}
