/*
 * Draws a carousel button image fitted to the carousel path bounds. The image is scaled by the
 * carousel's animated scale and faded by its alpha, and it drops to 75% opacity when the carousel
 * is disabled. During the 0.3 seconds after carousel.time, a glow sprite is drawn beneath it,
 * growing and fading out.
 */
package app.credits;

import app.ui.Carousel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import game.resources.GameAssets;

public class OutlineEffect {

    public final Color outlineColor = Color.valueOf("594224");
    public final Color shadowColor = Color.valueOf("40301a");

    public final void drawButton(final Carousel carousel, final Sprite region, final Sprite flipped, final float levelTime, final GameAssets assets, final SpriteBatch batch) {
        final float opacity = carousel.alpha.value;
        final float scale = carousel.scale.value;
        // A fully transparent or zero-scale carousel draws nothing, glow included.
        if (opacity <= 0 || scale <= 0) {
            return;
        }

        // If carousel layer is not active, fade
        float scale2 = 1;
        if (!carousel.isEnabled()) {
            scale2 = 0.75f;
        }

        // Target box
        final Rectangle rect = carousel.path.bounds;

        // Get image and aspect scale
        final Sprite image = carousel.timeline.mirrored && flipped != null ? flipped : region;
        final float ar = (float) image.getRegionHeight() / image.getRegionWidth();
        final float w = rect.c_4;
        // Height follows the region's aspect ratio: a 64x32 region with w of 100 gives h of 50.
        final float h = w * ar;
        final float x = rect.a;
        final float y = rect.b;

        // Highlight progress
        final float t = (levelTime - carousel.time) / 0.3f;

        // Draw highlight
        if (t > 0 && t <= 1) {
            final Sprite highlight = assets.menus.glow;
            final float scale2Start = 0.9f;
            final float scale2End = 1.6f;
            // Halfway through, at t 0.5, the glow is scaled 1.25 and has alpha 0.125.
            final float scale2Lerp = MathUtils.lerp(scale2Start, scale2End, t);

            final float arHighlight = (float) highlight.getRegionHeight() / highlight.getRegionWidth();
            final float wHighlight = rect.c_4;
            final float hHighlight = wHighlight * arHighlight;

            final float alpha2Start = 0.25f;
            final float alpha2End = 0;
            final float alphaLerp = MathUtils.lerp(alpha2Start, alpha2End, t);

            highlight.setBounds(x, y, wHighlight, hHighlight);
            // A centred origin makes the scale grow around the middle rather than the bottom-left
            // corner.
            highlight.setOriginCenter();
            highlight.setScale(scale2Lerp);

            highlight.setAlpha(alphaLerp);
            highlight.draw(batch);
        }

        // Scale up
        image.setBounds(x, y, w, h);
        image.setOriginCenter();
        // The scale value sets the size, while the alpha value, times the dim factor, sets the
        // alpha. Alpha 0.8 on a disabled carousel gives 0.6.
        image.setScale(scale);
        image.setAlpha(opacity * scale2);
        image.draw(batch);
    }
}
