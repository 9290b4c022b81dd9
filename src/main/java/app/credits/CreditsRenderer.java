/*
 * Draws the credits screen text into rectangles supplied by the InfoController, one block per info
 * layer, centring each line horizontally on its layer. Every text measurement goes through a
 * single shared GlyphLayout and StringBuilder, so each width or height is copied into a local
 * before the next setText overwrites it. sumAdvance supplies horizontal offsets into a measured
 * line so that small marks and a small letter can be drawn over chosen glyphs. The sixth layer
 * switches between two contents depending on whether the controller has an appId, and all fonts
 * are tinted with scr.color for the pass and reset to white before the batch ends.
 */
package app.credits;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import game.resources.FontAssets;
import game.resources.GameAssets;
import app.sprites.ui.ChimpSprites;
import app.game.controller.InfoController;
import app.game.controller.MainController;

public class CreditsRenderer {
    // Sums the advances of the glyphs 1..index of the first line
    public final int sumAdvance(GlyphLayout fontRenderer, int index) {
        int sum = 0;
        // Only the first run of the layout is read, so the layout must hold at least one run and
        // index must be below its glyph count or Array.get throws; an index of 0 or less returns 0
        // because the loop never runs. For example, index 9 adds the xadvance of nine glyphs,
        // those at positions 1 through 9.
        final Array<Glyph> glyphs = fontRenderer.runs.get(0).glyphs;
        for (int i = 1; i <= index; i++)
            sum += glyphs.get(i).xadvance;
        return sum;
    }

    /**
     * Opens and closes the batch itself, so it must not be called while the batch is already
     * drawing; the layout and builder passed in are overwritten throughout and hold the last
     * measured line on return.
     */
    public void render(InfoController scr, SpriteBatch batch, GlyphLayout font, StringBuilder pool) {
        MainController controller = (MainController) scr.parentController;
        Camera vp = controller.game.screenView;
        GameAssets assets = controller.loadTracker.assets;
        FontAssets fontAssets = assets.fonts;
        ChimpSprites chimps = assets.chimps;

        BitmapFont fontHuge = fontAssets.plumpHuge;
        BitmapFont fontBigger = fontAssets.plumpBig;
        BitmapFont fontBase = fontAssets.plump;
        BitmapFont fontSmall = fontAssets.plumpSmall;

        // These four font objects are shared assets, so the tint set here stays on them until the
        // reset to white at the end of the method.
        fontHuge.setColor(scr.color);
        fontBigger.setColor(scr.color);
        fontBase.setColor(scr.color);
        fontSmall.setColor(scr.color);

        batch.setProjectionMatrix(vp.f);
        batch.begin();
        // Single glyph sizes are measured once up front because later setText calls on the same
        // layout replace width and height.
        pool.setLength(0);
        pool.append("C");
        font.setText(fontSmall, pool);
        final float charSmallCWidth = font.width;
        final float charSmallCHeight = font.height;

        pool.setLength(0);
        pool.append("0");
        font.setText(fontBigger, pool);
        final float charBigger0Width = font.width;

        pool.setLength(0);
        pool.append("S");
        font.setText(fontBase, pool);
        final float charBaseSWidth = font.width;

        pool.setLength(0);
        pool.append("C");
        font.setText(fontBase, pool);
        final float charBaseCWidth = font.width;

        pool.setLength(0);
        pool.append("\"");
        font.setText(fontBase, pool);
        final float charBaseQuoteWidth = font.width;

        pool.setLength(0);
        pool.append("'");
        font.setText(fontBase, pool);
        final float charBaseApostropheWidth = font.width;

        // ====== Titles ======

        { // Layer 1
            final Rectangle bounds = scr.infoLayer1.bounds;
            // Bounds.a plus half of bounds.c_4 gives the horizontal centre, and bounds.b plus half
            // of bounds.d the vertical centre, of the layer.
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("JUMPEES");
            font.setText(fontHuge, pool);
            // Raising y by one text height puts the first line above the centre and, after the
            // drop by one line height, the second line below it, so the pair straddles the middle
            // of the layer.
            y += font.height;
            fontHuge.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontHuge.getData().lineHeight;

            pool.setLength(0);
            pool.append("NORTHFOX 02020");
            font.setText(fontBigger, pool);
            // 00: "N",     shift: central
            // 01: "O",     shift: previous
            // 02: "R",     shift: previous
            // 03: "T",     shift: previous
            // 04: "H",     shift: previous
            // 05: "F",     shift: previous
            // 06: "O",     shift: previous
            // 07: "X",     shift: previous
            // 08: " ",     shift: previous
            // 09: "0",     shift: previous
            // 10: "2",     shift: previous
            // 11: "0",     shift: previous
            // 12: "2",     shift: previous
            // 13: "0",     shift: previous
            final int bounce = sumAdvance(font, 9);
            // The width is copied now because the small letter below is positioned from this
            // line's left edge after the draw; bounce is the advance sum up to glyph 9.
            final float line1Width = font.width;
            fontBigger.draw(batch, pool, centerX - line1Width / 2.0f, y);

            // X starts at the line's left edge plus bounce, moves to the middle of a big "0"-wide
            // slot, then back by half the small "C" width with one extra unit; y drops to the
            // line's vertical middle and rises by half the small letter's height, so the letter's
            // middle lines up with the line's middle.
            fontSmall.draw(batch, "C",
                bounce + centerX - line1Width / 2.0f + charBigger0Width / 2.0f // line shift
                    - charSmallCWidth / 2.0f + 1.0f, // glyph shift
                y - font.height / 2.0f // line shift
                    + charSmallCHeight / 2.0f // glyph shift
            );
        }

        { // Layer 2
            final Rectangle bounds = scr.infoLayer2.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("GAME DESIGN & PROGRAMMING");
            font.setText(fontBase, pool);
            y += font.height;
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontBase.getData().lineHeight;

            pool.setLength(0);
            pool.append("NESA DORVIC");
            font.setText(fontBase, pool);
            // 00: "N",     shift: central
            // 01: "E",     shift: previous
            // 02: "S",     shift: previous
            // 03: "A",     shift: previous
            // 04: " ",     shift: previous
            // 05: "D",     shift: previous
            // 06: "O",     shift: previous
            // 07: "R",     shift: previous
            // 08: "V",     shift: previous
            // 09: "I",     shift: previous
            // 10: "C",     shift: previous
            final int bounceCOrder = sumAdvance(font, 2);
            // Marks are drawn before the name, but both positions depend on this layout still
            // holding the name line, so no setText may come between here and the name draw.
            final float bounceCWidth = font.width;
            // The double quote is centred on an "S"-wide slot that starts at the advance sum for
            // index 2, and lifted by a tenth of the base line height above the name's top.
            fontBase.draw(batch, "\"",
                bounceCOrder + centerX - bounceCWidth / 2.0f + charBaseSWidth / 2.0f - charBaseQuoteWidth / 2.0f,
                y + fontBase.getData().lineHeight * .1f
            );
            // The apostrophe sits at the advance sum for index 10, three fifths across a "C"-wide
            // slot, at the same lift as the quote.
            final int bounceKOrder = sumAdvance(font, 10);
            final float bounceKWidth = font.width;
            fontBase.draw(batch, "'",
                bounceKOrder + centerX - bounceKWidth / 2.0f + charBaseCWidth * 3f / 5f - charBaseApostropheWidth / 2.0f,
                y + fontBase.getData().lineHeight * .1f
            );
            // font.width still belongs to the name line here, since sumAdvance only reads the
            // layout.
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
        }

        { // Layer 3
            final Rectangle bounds = scr.infoLayer3.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            // On narrow screens the two words share one line, raised by half its height so it is
            // vertically centred instead of split over two lines.
            if (scr.narrowScreen) {
                pool.setLength(0);
                pool.append("MADE WITH LIBGDX");
                font.setText(fontBase, pool);
                y += font.height / 2.0f;
                fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
            } else {
                pool.setLength(0);
                pool.append("MADE WITH");
                font.setText(fontBase, pool);
                y += font.height;
                fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
                y -= fontBase.getData().lineHeight;

                pool.setLength(0);
                pool.append("LIBGDX");
                font.setText(fontBase, pool);
                fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
            }
        }

        { // Layer 4
            final Rectangle bounds = scr.infoLayer4.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("PLEASANTLY PLUMP FONT");
            font.setText(fontBase, pool);
            y += font.height;
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontBase.getData().lineHeight;

            pool.setLength(0);
            pool.append("DANIEL MORROW");
            font.setText(fontBase, pool);
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
        }

        { // Layer 5
            final Rectangle bounds = scr.infoLayer5.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("THANKS TO FREESOUND.ORG USERS:");
            font.setText(fontSmall, pool);
            // Eight lines follow, each one line height lower, so starting four line heights above
            // the centre keeps the block roughly centred in the layer.
            y += fontSmall.getData().lineHeight * 4f;
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("SOUNDFOX, BLUE-WIRE, MARLOWE,");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("LENSNOTE, SPONGEBIRD, TEMO RIKAWA,");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("ZENZEN, HARBOR-LIGHTS, QUIZZLE,");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("ROBINTHEGREY, SOUNDSCAPE42,");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("KLWATSON, THE-RED-KETTLE,");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("EASTWIND42, FLOXDUB, ZEROPINE");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("& TOM BRANDT & SOUNDSHED.EXAMPLE");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
        }

        // With an appId the layer shows a cross-promotion block placed around the progress bar
        // frame; without one it shows a second thanks line.
        if (controller.appId != null) {
        { // Layer 6
            final Rectangle bounds = scr.infoLayer6.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("GAMES YOU MIGHT ALSO LIKE");
            font.setText(fontSmall, pool);
            y += fontSmall.getData().lineHeight * 2f;
            fontSmall.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            final float textHeight = fontSmall.getData().lineHeight;
            final float frameLeftX = scr.progressBar.path.bounds.a;
            final float frameRightX = scr.progressBar.path.bounds.a + scr.progressBar.path.bounds.c_4;
            final float height = textHeight * 3f;
            // Time since the progress bar's stored time, scaled so that 0.3 time units map to 1;
            // for example 0.15 elapsed gives 0.5, a scale of 1.25 and an alpha of 0.125 below.
            final float animProgress = (scr.stateMachine.time - scr.progressBar.time) / 0.3f;

            final GameAssets assets1 = controller.loadTracker.assets;

            // The glow is drawn only while both frame edges lie right of zero and the progress is
            // above 0 and at most 1, so it runs once for 0.3 time units and then stops.
            if (!(frameLeftX <= 0) && !(frameRightX <= 0) && animProgress > 0 && animProgress <= 1) {
                final Rectangle frameBounds = scr.progressBar.path.bounds;
                final Sprite sprite = assets1.menus.glow;
                float height1 = frameBounds.d;
                // Width is height divided by the region's height to width ratio, which keeps the
                // glow sprite's aspect while it fills the frame height.
                final float ratio = sprite.getRegionHeight() / (float)sprite.getRegionWidth();
                float width1 = height1 / ratio;
                final float scale = MathUtils.lerp(.9f, 1.6f, animProgress);
                sprite.setBounds(frameBounds.a + frameBounds.c_4 / 2.0f - width1 / 2.0f, frameBounds.b, width1, height1);
                // With the origin at the centre, the growing scale expands the glow evenly around
                // the frame's middle instead of from a corner.
                sprite.setOriginCenter();
                sprite.setScale(scale);
                sprite.setAlpha(MathUtils.lerp(0.25f, 0.0f, animProgress));
                sprite.draw(batch);
            }

            pool.setLength(0);
            pool.append("BETTER");
            font.setText(fontSmall, pool);
            final float betterWidth = font.width;
            final float gap = height * .05f;
            // The icon is a square of three text lines, placed left of a column as wide as
            // "BETTER"; halfWidth is half of icon plus column, so the pair is centred on the
            // frame.
            final float halfWidth = (height + betterWidth) / 2.0f;

            final Rectangle frameBounds = scr.progressBar.path.bounds;

            pool.setLength(0);
            pool.append("CHIMPS");
            font.setText(fontSmall, pool);
            // Each line is centred on the column's middle: frame centre minus halfWidth gives the
            // left edge, plus the icon size and half the column width.
            fontSmall.draw(batch, pool, frameBounds.a + frameBounds.c_4 / 2.0f - halfWidth + height + betterWidth / 2.0f - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("DO IT");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, frameBounds.a + frameBounds.c_4 / 2.0f - halfWidth + height + betterWidth / 2.0f - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            pool.setLength(0);
            pool.append("BETTER");
            font.setText(fontSmall, pool);
            fontSmall.draw(batch, pool, frameBounds.a + frameBounds.c_4 / 2.0f - halfWidth + height + betterWidth / 2.0f - font.width / 2.0f, y);
            y -= fontSmall.getData().lineHeight;

            // After three line drops y is at the bottom of the text, so the icon rises from there
            // beside the three lines, inset by gap on every side; for a line height of 20, height
            // is 60, gap 3 and the icon 54 by 54.
            chimps.chimps.setBounds(frameBounds.a + frameBounds.c_4 / 2.0f - halfWidth + gap, y + gap, height - gap * 2f, height - gap * 2f);
            chimps.chimps.draw(batch);
        }
        } else {
        { // Layer 6
            final Rectangle bounds = scr.infoLayer6.bounds;
            final float centerX = bounds.a + bounds.c_4 / 2.0f;
            float y = bounds.b + bounds.d / 2.0f;

            pool.setLength(0);
            pool.append("SPECIAL THANKS TO");
            font.setText(fontBase, pool);
            y += font.height;
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
            y -= fontBase.getData().lineHeight;

            pool.setLength(0);
            pool.append("MIRO DORVIC");
            font.setText(fontBase, pool);
            // Same placement rule as the second layer's apostrophe, but at 1.75 fifths across the
            // "C"-wide slot and lifted by 8 percent of the line height.
            final int bounceCOrder = sumAdvance(font, 10);
            final float bounceCWidth = font.width;
            fontBase.draw(batch, "'",
                bounceCOrder + centerX - bounceCWidth / 2.0f + charBaseCWidth * 1.75f / 5f - charBaseApostropheWidth / 2.0f,
                y + fontBase.getData().lineHeight * .08f
            );
            fontBase.draw(batch, pool, centerX - font.width / 2.0f, y);
        }
        }

        // Restores white on the shared fonts so that other drawing code using them does not
        // inherit scr.color.
        fontHuge.setColor(Color.WHITE);
        fontBigger.setColor(Color.WHITE);
        fontBase.setColor(Color.WHITE);
        fontSmall.setColor(Color.WHITE);
        // The batch is ended only after the tint reset, so every draw in this pass used the tinted
        // fonts.
        batch.end();
    }
}
