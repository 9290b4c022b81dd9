/*
 * Draws one Piece per drawBody call in layer order: a shadow that shrinks and fades over the first
 * 0.2 s, then wings and a ring for enabled pieces, the tinted body, and finally an eye and glow at
 * each corner offset. The body and eye sprites are looked up by tint in maps filled once by the
 * constructor, and all sprites are shared between pieces, so each draw first sets the bounds and
 * whatever origin, flip or alpha it relies on. Wings and ring get alpha 0.7 every time, while body
 * and eye sprites are lowered to 0.7 only for enabled pieces and put back to 1 afterwards.
 */
package app.credits;

import static app.model.Piece.Tint.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.ObjectMap;
import app.sprites.objects.JumpeeSprites;
import app.model.Frame;
import app.model.Piece;

public class JumpeeRenderer {
    /**
     * One instance is reused: its alpha is overwritten on every shadow draw.
     */
    public final Color blackColor = Color.valueOf("000000");
    /**
     * Keyed by tint and filled once in the constructor with the body sprite for each of the nine
     * tints.
     */
    public final ObjectMap<Piece.Tint, Sprite> mainTextures = new ObjectMap<>();
    /**
     * Holds the per-tint eye sprites drawn in the eye loop; Red maps to null.
     */
    public final ObjectMap<Piece.Tint, Sprite> shadowTextures = new ObjectMap<>();

    public JumpeeRenderer(JumpeeSprites assets) {
        mainTextures.put(Green, assets.green);
        mainTextures.put(Cyan, assets.cyan);
        mainTextures.put(Yellow, assets.yellow);
        mainTextures.put(Magenta, assets.magenta);
        mainTextures.put(LightRed, assets.lightRed);
        mainTextures.put(Purple, assets.purple);
        mainTextures.put(Blue, assets.blue);
        mainTextures.put(LightBlue, assets.lightBlue);
        mainTextures.put(Red, assets.red);

        shadowTextures.put(Green, assets.greenEye);
        shadowTextures.put(Cyan, assets.cyanEye);
        shadowTextures.put(Yellow, assets.yellowEye);
        shadowTextures.put(Magenta, assets.magentaEye);
        shadowTextures.put(LightRed, assets.lightRedEye);
        shadowTextures.put(Purple, assets.purpleEye);
        shadowTextures.put(Blue, assets.blueEye);
        shadowTextures.put(LightBlue, assets.lightBlueEye);
        // With no eye sprite for Red, the eye loop is skipped for red pieces.
        shadowTextures.put(Red, null);
    }

    /**
     * Every drawn tint needs an entry in mainTextures. A missing entry makes tintTexture null, and
     * the ratio line throws. The null-body return comes after that line.
     */
    public final void drawBody(Piece piece, ObjectMap<Piece.Tint, Frame[]> lineSegmentsWithGuards, float elapsed, SpriteBatch batch, JumpeeSprites assets) {
        final Piece.Tint tint = piece.tint;
        final Sprite tintTexture = mainTextures.get(tint);
        // A region 64 wide and 80 high gives ratio 1.25, so a piece of density 0.5 is drawn 1 wide
        // and 1.25 high.
        final float ratio = tintTexture.getRegionHeight() / (float)tintTexture.getRegionWidth();
        final float radius = piece.density;
        final float bodyWidth = radius * 2f;
        final float bodyHeight = bodyWidth * ratio;
        final Body body = piece.body;
        if (body == null) return;
        final Vector2 bodyPosition = body.getPosition();
        final Vector2 corners[] = piece.corners;
        final float xHalfSize = bodyWidth / 2.0f;
        final float x = bodyPosition.a - xHalfSize;
        final float yHalfSize = bodyHeight / 2.0f;
        // The sprite is raised by 4% of its height over the body centre.
        final float y = bodyPosition.b - yHalfSize + bodyHeight * .04f;
        final boolean withWings = piece.enabled;

        // For the first 0.2 s a shadow shrinks from 85% of the body width to 0 and fades from
        // alpha 0.15 to 0. At 0.1 s it is 42.5% wide with alpha 0.075.
        if (elapsed < 0.2f) {
            final Sprite shadow = assets.shadow;
            final float ratioShadow = shadow.getRegionHeight() / (float)shadow.getRegionWidth();
            final float progress = elapsed / 0.2f;
            final float shadowWidth = bodyWidth * .85f * MathUtils.lerp(1f, 0f, progress);
            final float shadowHeight = shadowWidth * ratioShadow;
            // Swaps body y for piece.state.position.y, so the shadow follows the state position
            // rather than the physics body.
            shadow.setBounds(bodyPosition.a - shadowWidth / 2.0f, y - bodyPosition.b + piece.state.position.b - shadowHeight * .25f, shadowWidth, shadowHeight);
            blackColor.d = MathUtils.lerp(.15f, 0, progress);
            shadow.setColor(blackColor);
            shadow.draw(batch);
        }

        if (withWings) {
            final Sprite wings = assets.angelWings;
            // Although named width, this is the drawn height: the wing sprite's aspect applied to
            // a drawn width of one body width.
            float width = wings.getHeight() * bodyWidth / wings.getWidth();
            // The swing is in degrees and stays within ±15.
            final float rotation = 15 * MathUtils.sin(13f * (elapsed - piece.timer));
            wings.setFlip(false, false);
            // The left wing pivots on its right edge and the flipped right wing on its left edge.
            // Both pivot at the body centre and rotate in opposite directions.
            wings.setOrigin(bodyWidth, 0);
            wings.setRotation(+rotation);
            // The left wing spans one body width to the left of centre with its bottom at the body
            // centre; the right wing below mirrors it to the right.
            wings.setBounds(bodyPosition.a - bodyWidth, bodyPosition.b, bodyWidth, width);
            wings.setAlpha(.7f);
            wings.draw(batch);
            wings.setFlip(true, false);
            wings.setOrigin(0, 0);
            wings.setRotation(-rotation);
            wings.setBounds(bodyPosition.a, bodyPosition.b, bodyWidth, width);
            wings.draw(batch);

            final Sprite angelRing = assets.angelRing;
            width = radius * 1.5f;
            float height = angelRing.getHeight() * width / angelRing.getWidth();
            // The ring is 1.5 radii wide and centred on x; radius 0.5 gives a ring 0.75 wide whose
            // bottom is 0.6 above the body centre.
            angelRing.setBounds(bodyPosition.a - width / 2f, bodyPosition.b + radius + .1f, width, height);
            angelRing.setAlpha(.7f);
            angelRing.draw(batch);

            // These sprites are shared across pieces, so the 0.7 alpha set here is reset to 1
            // after drawing.
            tintTexture.setAlpha(.7f);
        }

        // Drawn after wings and ring so the body covers where they meet it.
        tintTexture.setBounds(x, y, bodyWidth, bodyHeight);
        tintTexture.draw(batch);

        final Sprite eye1 = shadowTextures.get(tint);
        // Eyes are drawn only when both an eye sprite and segments exist for the tint.
        final Frame[] segments = lineSegmentsWithGuards.get(piece.tint);

        if (eye1 != null && segments != null) {
            final float ratioEye = eye1.getRegionHeight() / (float)eye1.getRegionWidth();
            final Sprite eye2 = assets.eyeGlow;
            final float ratioEyeGlow = eye2.getRegionHeight() / (float)eye2.getRegionWidth();
            for (int i = 0, size = segments.length; i < size; i++) {
                final Frame segment = segments[i];
                final float side = segment.scale;
                // corners needs at least as many entries as segments, or this throws.
                final Vector2 corner = corners[i];
                final float eyeWidth = bodyWidth * side;
                final float eyeHeight = eyeWidth * ratioEye;
                // Corner offsets are measured in body widths on both axes from the sprite's
                // lower-left: corner (0.3, 0.6) on a body 1 wide centres the eye at x + 0.3, y +
                // 0.6.
                final float positionX = x + bodyWidth * corner.a - eyeWidth / 2.0f;
                final float positionY = y + bodyWidth * corner.b - eyeHeight / 2.0f;
                eye1.setBounds(positionX, positionY, eyeWidth, eyeHeight);
                // Alpha is lowered only for winged pieces and restored right after the draw, since
                // the eye sprite is shared by every piece of that tint.
                if (withWings) eye1.setAlpha(.7f);
                eye1.draw(batch);
                if (withWings) eye1.setAlpha(1f);

                // The glow is a fixed fraction of the eye width: an eye 0.5 wide gives a glow
                // about 0.32 wide.
                final float eye2Width = eyeWidth * 0.6386f;
                final float eye2Height = eye2Width * ratioEyeGlow;
                // The glow is centred horizontally on the eye, with its bottom at the eye's
                // vertical centre.
                eye2.setBounds(positionX + eyeWidth / 2.0f - eye2Width / 2.0f, positionY + eyeHeight / 2.0f, eye2Width, eye2Height);
                if (withWings) eye2.setAlpha(.7f);
                eye2.draw(batch);
                if (withWings) eye2.setAlpha(1f);
            }
        }

        // Restored only after the eyes, once every part of this piece has been drawn.
        if (withWings) tintTexture.setAlpha(1f);
    }
}
