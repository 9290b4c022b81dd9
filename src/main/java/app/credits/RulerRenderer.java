/*
 * Draws a carousel image at the width of the carousel's path bounds, with a glow behind it during
 * the 0.3 after carousel.time. The glow grows from scale 0.9 to 1.6 while fading from alpha 0.25
 * to 0. One alpha value both hides the image at zero and sets its scale; the image's own alpha is
 * not set here.
 */
package app.credits;

import app.ui.Carousel;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import game.resources.GameAssets;

/**
 * Draws a carousel image with a short glow burst after its change time.
 */
public class RulerRenderer {

    public final void drawButton(final Carousel carousel, final Sprite region, final Sprite flipped, final float levelTime, final GameAssets assets, final SpriteBatch batch) {
        final float opacity = carousel.alpha.value;
        if (opacity <= 0) {
            return;
        }

        // Target box
        final Rectangle rect = carousel.path.bounds;

        // Get image and aspect scale
        final Sprite image = carousel.timeline.mirrored && flipped != null ? flipped : region;
        // Height follows the region's aspect: a region 32 wide and 16 tall in a rect 80 wide draws
        // 40 high.
        final float ar = (float) image.getRegionHeight() / image.getRegionWidth();
        final float w = rect.c_4;
        final float h = w * ar;
        final float x = rect.a;
        final float y = rect.b;

        // Highlight progress
        final float t = (levelTime - carousel.time) / 0.3f;

        // Draw highlight
        if (t > 0 && t <= 1) {
            // Because t <= 1 is inclusive, the last glow frame draws at scale 1.6 with alpha 0.
            final Sprite highlight = assets.menus.glow;
            final float scale2 = 0.9f;
            final float scale2End = 1.6f;
            final float scale2Lerp = MathUtils.lerp(scale2, scale2End, t);

            final float arHighlight = (float) highlight.getRegionHeight() / highlight.getRegionWidth();
            final float wHighlight = rect.c_4;
            final float hHighlight = wHighlight * arHighlight;

            final float alpha2 = 0.25f;
            final float alpha2End = 0;
            final float alphaLerp = MathUtils.lerp(alpha2, alpha2End, t);

            highlight.setBounds(x, y, wHighlight, hHighlight);
            highlight.setOriginCenter();
            highlight.setScale(scale2Lerp);

            highlight.setAlpha(alphaLerp);
            highlight.draw(batch);
        }

        // Scale up
        image.setBounds(x, y, w, h);
        image.setOriginCenter();
        // Alpha drives the size, scaling the image about its center.
        image.setScale(opacity);
        image.draw(batch);
    }
}
