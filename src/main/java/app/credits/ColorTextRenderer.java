/*
 * Draws numeric labels over reward badges. drawLabels reads the spawner's badges, the controller's
 * game time, its fonts and its camera, then sends each badge with a body to drawLabel using a font
 * chosen by the badge's count. drawLabel fades the label in and tints it by palette. It builds the
 * text from count and index, colours each digit of counts of 100 or more with rotating markup
 * tags, and centres the text on the body position. The shared buffer and layout are overwritten on
 * every call.
 */
package app.credits;

import app.android.Viewport;
import app.game.controller.GameController;
import app.game.controller.RewardParticleSpawner;
import app.model.Badge;
import app.util.ScreenUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.StringBuilder;
import game.resources.FontAssets;

public class ColorTextRenderer {

    /**
     * Tint for each palette entry; drawLabel looks up b.palette here and combines its channels
     * with the computed alpha.
     */
    public final ObjectMap<Badge.Palette, Color> colors = new ObjectMap<Badge.Palette, Color>();
    public final String[] markupTags;
    public final String marker;

    public ColorTextRenderer() {
        this.colors.put(Badge.Palette.Red, Color.valueOf("ff6a43"));
        this.colors.put(Badge.Palette.Brown, Color.valueOf("ddccbb"));
        this.colors.put(Badge.Palette.Blue, Color.valueOf("66d2f1"));
        this.colors.put(Badge.Palette.Green, Color.valueOf("63f4a2"));
        this.colors.put(Badge.Palette.Orange, Color.valueOf("ffb467"));
        this.colors.put(Badge.Palette.Yellow, Color.valueOf("ffe367"));
        this.colors.put(Badge.Palette.Pink, Color.valueOf("fd8fb0"));
        this.colors.put(Badge.Palette.Cyan, Color.valueOf("55ffff"));
        this.colors.put(Badge.Palette.Purple, Color.valueOf("9ca7fa"));
        this.colors.put(Badge.Palette.Greenish, Color.valueOf("03c383"));
        this.colors.put(Badge.Palette.White, Color.valueOf("f7f7f7"));
        this.colors.put(Badge.Palette.Black, Color.valueOf("555555"));

        // Nine tags holding the Brown through Greenish palette hex values, in that order; each is
        // nine characters long, which the insert offset in drawLabel relies on.
        this.markupTags = new String[] {"[#ddccbb]", "[#66d2f1]", "[#63f4a2]", "[#ffb467]", "[#ffe367]", "[#fd8fb0]", "[#55ffff]", "[#9ca7fa]", "[#03c383]"};
        this.marker = "X";
    }

    public void drawLabels(final RewardParticleSpawner spawner, final SpriteBatch batch, final GlyphLayout layout, final StringBuilder buffer) {
        final Array<Badge> badges = spawner.entities;
        final int numBadges = badges.b;
        if (numBadges == 0) {
            return;
        }

        final GameController gc = (GameController) spawner.parentController;

        // Level time drives the label fade-in
        final float levelTime = gc.gameTime;

        // Get fonts
        final FontAssets fonts = gc.getPhysicsWorld().fonts;
        final BitmapFont plump = fonts.plump;
        final BitmapFont plumpBig = fonts.plumpBig;
        final BitmapFont plumpHuge = fonts.plumpHuge;

        // Get scale
        final Viewport cam = gc.getCamera();
        // Ratio that multiplies body coordinates when drawLabel places text.
        final float scale = cam.screenRect.c_4 / cam.worldRect.c_4;

        // Render normal text
        for (int i = 0; i < numBadges; i++) {
            final Badge b = badges.get(i);
            // The three passes split badges by count (below 10, 10 to 99, 100 and up), so each
            // eligible badge is drawn once and larger fonts are drawn after smaller ones.
            if (b.body != null && b.body.f() && b.count < 10) {
                drawLabel(b, levelTime, plump, scale, batch, buffer, layout);
            }
        }

        // Render big text
        for (int i = 0; i < numBadges; i++) {
            final Badge b = badges.get(i);
            if (b.body != null && b.body.f() && b.count >= 10 && b.count < 100) {
                drawLabel(b, levelTime, plumpBig, scale, batch, buffer, layout);
            }
        }

        // Render biggest text
        for (int i = 0; i < numBadges; i++) {
            final Badge b = badges.get(i);
            if (b.body != null && b.body.f() && b.count >= 100) {
                drawLabel(b, levelTime, plumpHuge, scale, batch, buffer, layout);
            }
        }
    }

    public final void drawLabel(final Badge b, final float levelTime, final BitmapFont font, final float scale, final SpriteBatch batch, final StringBuilder buffer, final GlyphLayout layout) {
        // Get alpha
        final float alpha = ScreenUtil.mapRange(0, 0.2f, b.scale - 0.5f, b.scale, levelTime - b.state.mass);
        // A non-positive alpha skips the badge entirely, leaving the buffer and layout untouched.
        if (alpha <= 0) {
            return;
        }

        // Set color
        final Color color = this.colors.get(b.palette);
        font.setColor(color.a, color.b, color.c_4, alpha);

        // Set text
        final StringBuilder text = buffer;
        text.setLength(0);
        text.append(b.count);
        // An index of 1 or less adds nothing: count 12 with index 3 gives "12X3", while with index
        // 1 it gives just "12".
        if (b.index > 1) {
            text.append(this.marker);
            text.append(b.index);
        }

        // Prefix each character of large counts with a color tag
        if (b.count >= 100) {
            final char[] characters = text.a;

            // Get first digit and clamp
            final String[] tags = this.markupTags;
            // The count is at least 100, so the first digit is 1 to 9 and n is 0 to 8; the modulo
            // and clamp keep the tag index inside the array.
            final int n = characters[0] - '1';
            final int start = MathUtils.clamp(n % tags.length, 0, tags.length - 1);

            // Iterate over the number string
            final int l = text.b;

            // The length is read before any insert, so only the original characters, marker and
            // index included, receive tags.
            for (int k = 0; k < l; k++) {
                // Insert unique tag
                final String tag = tags[(start + k) % tags.length];
                final int tagLength = tag.length();

                // Each earlier character already has a nine-character tag in front of it, so the
                // k-th original character sits at 10 * k; "123" becomes
                // "[#ddccbb]1[#66d2f1]2[#63f4a2]3" with inserts at 0, 10 and 20.
                text.insert((tagLength + 1) * k, tag, 0, tagLength);
            }
        }

        // Prepare layout
        layout.setText(font, text);

        // Get position
        final Vector2 right = b.body.e();
        // Subtracting half the width centres the text horizontally; adding half the height centres
        // it vertically because the text is placed from its top edge.
        float x = right.a * scale - layout.width / 2.f;
        float y = right.b * scale + layout.height / 2.f;

        // The cache is cleared first so that it draws only this label.
        font.getCache().clear();
        font.getCache().addText(layout, x, y);
        font.getCache().draw(batch);
    }
}
