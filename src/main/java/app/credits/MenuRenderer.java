/*
 * Draws menu pieces into a SpriteBatch from animation state held by Carousel and Meter objects,
 * and fills a GlyphLayout for rolling numbers. drawButton sizes a sprite to the width of the
 * carousel's path bounds while keeping the region's aspect, scales it about its center, fades it
 * and, for 0.3 after carousel.time, draws a glow behind it. drawLabel sizes an underline sprite
 * the same way. drawText only lays out text and shifts its runs vertically by the scroller's
 * progress, leaving the drawing to the caller. Sprites taken from GameAssets are changed in place,
 * so each call sets bounds, scale and alpha before drawing.
 */
package app.credits;

import app.anim.Meter;
import app.model.TextScroller;
import app.ui.Carousel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.StringBuilder;
import game.resources.GameAssets;

/**
 * Draws carousel images, underlines and rolling number text.
 */
public class MenuRenderer {

    public final Color white = Color.valueOf("ffffff");

    /**
     * The flipped sprite is used only when the carousel's timeline is mirrored and flipped is not
     * null; otherwise region is drawn. Alpha and scale are read once at the start, from the
     * carousel's animated values.
     */
    public final void drawButton(final Carousel carousel, final Sprite region, final Sprite flipped, final float levelTime, final GameAssets assets, final SpriteBatch batch) {
        final float opacity = carousel.alpha.value;
        final float opacity2 = carousel.scale.value;
        // Either a zero alpha value or a zero scale value hides the image.
        if (opacity <= 0 || opacity2 <= 0) {
            return;
        }

        // Target box
        final Rectangle rect = carousel.path.bounds;

        // Get image and aspect scale
        final Sprite image = carousel.timeline.mirrored && flipped != null ? flipped : region;
        // A region 64 wide and 32 tall gives ar 0.5, so a rect width of 100 gives height 50; the
        // rect's own height is never used.
        final float ar = (float) image.getRegionHeight() / image.getRegionWidth();
        final float w = rect.c_4;
        final float h = w * ar;
        final float x = rect.a;
        final float y = rect.b;

        // Highlight progress
        final float t = (levelTime - carousel.time) / 0.3f;

        // Draw highlight
        if (t > 0 && t <= 1) {
            // t rises from 0 to 1 over the 0.3 after carousel.time. At 0.15 elapsed, t is 0.5, so
            // the glow scales to 1.25 with alpha 0.125. Before carousel.time, or once more than
            // 0.3 has passed, no glow is drawn.
            final Sprite highlight = assets.menus.glow;
            final float scale2Start = 0.9f;
            final float scale2End = 1.6f;
            final float scale2Lerp = MathUtils.lerp(scale2Start, scale2End, t);

            final float arHighlight = (float) highlight.getRegionHeight() / highlight.getRegionWidth();
            final float wHighlight = rect.c_4;
            final float hHighlight = wHighlight * arHighlight;

            final float alpha2Start = 0.25f;
            final float alpha2End = 0;
            final float alphaLerp = MathUtils.lerp(alpha2Start, alpha2End, t);

            // The glow takes the image's corner and width. With its origin centered, setScale
            // grows it around the middle of that box instead of from the lower-left corner.
            highlight.setBounds(x, y, wHighlight, hHighlight);
            highlight.setOriginCenter();
            highlight.setScale(scale2Lerp);

            highlight.setAlpha(alphaLerp);
            // The glow is drawn before the image, so the image covers its middle.
            highlight.draw(batch);
        }

        // Scale up
        image.setBounds(x, y, w, h);
        image.setOriginCenter();
        // The size comes from the scale value and the fade from the alpha value. Scale 0.5 draws
        // the image at half size, still centered on its box.
        image.setScale(opacity2);
        image.setAlpha(opacity);
        image.draw(batch);
    }

    /**
     * The alpha value serves as the underline's opacity. The color is reset to white each call so
     * an earlier tint does not carry over.
     */
    public final void drawLabel(final Meter anim, final GameAssets assets, final SpriteBatch batch) {
        // Check opacity
        final float opacity = anim.alpha.value;
        if (opacity <= 0) {
            return;
        }

        final Rectangle rect = anim.path.bounds;
        final Sprite image = assets.menus.healthShine;
        final float ar = (float) image.getRegionHeight() / image.getRegionWidth();
        final float w = rect.c_4;
        final float h = w * ar;

        // Only the width follows the meter's bounds. The height follows the sprite's aspect, and
        // scale and origin are not touched here.
        image.setBounds(rect.a, rect.b, w, h);
        image.setColor(this.white);
        image.setAlpha(opacity);
        image.draw(batch);
    }

    /**
     * Only builds the layout; nothing is drawn. Each digit of target is preceded by text, so text
     * "ab" with target 42 becomes "ab4ab2".
     */
    public final void drawText(final TextScroller label, final GlyphLayout layout, final String text, final StringBuilder buffer, final BitmapFont typeFont) {
        final int count = label.target;

        // Set text
        buffer.setLength(0);
        // Clearing first lets the same buffer be reused on every call.
        buffer.append(count);

        final int textLength = text.length();
        // The length is taken before the loop, so it counts only the digits even though each
        // insert makes the buffer longer.
        final int bufferLength = buffer.b;
        for (int k = 0; k < bufferLength; k++) {
            // Each earlier digit occupies the prefix plus itself, so digit k sits at (textLength +
            // 1) * k.
            buffer.insert((textLength + 1) * k, text, 0, textLength);
        }

        // Reset layout
        layout.setText(typeFont, buffer);

        // Check if tween animation is active
        if (label.progress > 0) {
            // Cache values
            final float yOffset = layout.height / 2.f * (label.current < label.target ? -1 : 1);
            final float t = label.progress;

            // setText above rebuilt the runs, so the y shift below starts from fresh positions on
            // every call and does not pile up from frame to frame.
            final int glyphCount = layout.runs.b;
            // changeStart counts runs from the end; indexes past the run count are skipped.
            final int startIndex = label.changeStart;

            // Adjust glyph runs
            for (int i = 0; i < startIndex; i++) {
                // i = 0 picks the last run, so changeStart 2 shifts the final two runs.
                final int index = glyphCount - i - 1;
                if (index >= 0 && index < glyphCount) {
                    final GlyphLayout.GlyphRun glyph = layout.runs.get(index);
                    // Progress 0.5 with height 20 while counting down raises the run by 5.
                    glyph.y += t * yOffset;
                }
            }
        }
    }
}
