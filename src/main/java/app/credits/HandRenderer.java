/*
 * Draws the hand sprite and two caution-tape banners from three Meter animations on the
 * GameController, split over two passes by bubble scale: drawTop draws a hand at scale 2 or more
 * with the screen view's projection, and drawSides draws both banners and a hand below scale 2
 * with the world view's. Each pass begins and ends the batch itself and returns before beginning
 * when it has nothing to draw, so it must be called with the batch closed. The hand and banner
 * sprites are shared assets, so every draw sets bounds, origin and rotation afresh.
 */
package app.credits;

import app.anim.Meter;
import app.game.controller.GameController;
import app.sprites.ui.HandSprites;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Draws the hand and caution-tape banners from the controller's bubble and speech animations.
 */
public class HandRenderer {

    /**
     * Draws the hand in screen space only at bubble scale 2 or above. drawSides covers scales
     * below 2, so a visible hand comes from exactly one of them.
     */
    public void drawTop(final GameController gc, final SpriteBatch batch) {
        final Meter bubbleAnim = gc.bubbleAnim;
        final float bubbleOpacity = bubbleAnim.alpha.value;
        final float bubbleScale = bubbleAnim.scale.value;

        // Scale only chooses the pass and is never applied to the sprite: the hand's size comes
        // from the box width alone.
        if (bubbleOpacity <= 0 || bubbleScale < 2) {
            return;
        }

        // Setup
        batch.setProjectionMatrix(gc.getCamera().screenView.f);
        batch.begin();

        // Draw hand
        final float rotation = bubbleAnim.rotation.value;
        final Rectangle handBox = bubbleAnim.path.bounds;
        final Sprite hand = gc.getPhysicsWorld().hands.hand;
        // Height follows the region's aspect: a region 100 wide and 150 high with box width 2
        // gives a hand 3 high.
        final float handAr = (float) hand.getRegionHeight() / hand.getRegionWidth();
        final float handW = handBox.c_4;
        final float handH = handW * handAr;
        final float handX = handBox.a;

        // Negative rotation mirrors the hand: the box moves left by its width and the sprite is
        // flipped. The hand hangs below handBox.y.
        hand.setBounds(rotation < 0 ? (handX - handW) : handX, handBox.b - handH, handW, handH);
        // The origin is taken after setBounds, so rotation turns the hand about the centre of its
        // new bounds.
        hand.setOriginCenter();
        hand.setRotation(rotation);
        // Flip is set on every draw because either pass may draw the same sprite flipped or not.
        hand.setFlip(rotation < 0, false);
        hand.draw(batch);

        batch.end();
    }

    public void drawSides(final GameController gc, final SpriteBatch batch) {
        final Meter bubbleAnim = gc.bubbleAnim;
        final float bubbleOpacity = bubbleAnim.alpha.value;
        final float bubbleScale = bubbleAnim.scale.value;

        final Meter speechAnim = gc.speechAnim;
        final float speechOpacity = speechAnim.alpha.value;

        final Meter speechAnimTwo = gc.speechAnimTwo;
        final float speechOpacity2 = speechAnimTwo.alpha.value;

        // Returns when nothing would be drawn. The hand counts here only below scale 2.
        if ((bubbleOpacity <= 0 || bubbleScale >= 2) && speechOpacity <= 0 && speechOpacity2 <= 0) {
            return;
        }

        // Setup
        batch.setProjectionMatrix(gc.getCamera().worldView.f);
        batch.begin();

        final HandSprites sprites = gc.getPhysicsWorld().hands;
        final Sprite banner = sprites.cautionTape;
        // Both banners share one sprite and one aspect ratio, so bounds, origin and rotation are
        // reset before each draw.
        final float aspectRatio = (float) banner.getRegionHeight() / banner.getRegionWidth();

        // Draw main banner
        if (speechOpacity > 0) {
            final Rectangle sideBox = speechAnim.path.bounds;
            final float bannerW = sideBox.c_4;
            final float bannerH = bannerW * aspectRatio;
            // The box position is the banner's center. Width 4 and aspect 0.25 give a height of 1,
            // drawn from x - 2, y - 0.5.
            final float bannerX = sideBox.a - bannerW / 2;
            final float bannerY = sideBox.b - bannerH / 2;

            final float bannerRot = speechAnim.rotation.value;

            banner.setBounds(bannerX, bannerY, bannerW, bannerH);
            banner.setOriginCenter();
            banner.setRotation(bannerRot);
            banner.draw(batch);
        }

        // Draw second banner
        if (speechOpacity2 > 0) {
            // Drawn after the main banner with the same sprite, so it lies on top where they
            // overlap.
            final Rectangle sideBox = speechAnimTwo.path.bounds;
            final float bannerW = sideBox.c_4;
            final float bannerH = bannerW * aspectRatio;
            final float bannerX = sideBox.a - bannerW / 2;
            final float bannerY = sideBox.b - bannerH / 2;

            final float bannerRot = speechAnimTwo.rotation.value;

            banner.setBounds(bannerX, bannerY, bannerW, bannerH);
            banner.setOriginCenter();
            banner.setRotation(bannerRot);
            banner.draw(batch);
        }

        // Draw hand
        if (bubbleOpacity > 0 && bubbleScale < 2) {
            final float rotation = bubbleAnim.rotation.value;
            final Rectangle handBox = bubbleAnim.path.bounds;
            final Sprite hand = sprites.hand;
            final float handAr = (float) hand.getRegionHeight() / hand.getRegionWidth();
            final float handW = handBox.c_4;
            final float handH = handW * handAr;
            final float handX = handBox.a;

            // Same placement as drawTop, but in world space.
            hand.setBounds(rotation < 0 ? (handX - handW) : handX, handBox.b - handH, handW, handH);
            hand.setOriginCenter();
            hand.setRotation(rotation);
            hand.setFlip(rotation < 0, false);
            hand.draw(batch);
        }

        batch.end();
    }
}
