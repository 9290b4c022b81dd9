/*
 * Draws a framed panel inside bounds, with every sprite chosen by colorIndex. The four corners
 * come first, each as wide as a share of the screen width and as tall as its sprite's g/f ratio
 * allows. Next come the four edges, spanning the gaps between the corners. Then a tinted fill
 * covers the inside, and last come crackCount crack sprites along the left and right edges.
 * colorIndex must be valid for every sprite array and for colors, and crackCount must not exceed
 * four.
 */
package app.credits;

import app.android.Viewport;
import app.game.controller.MainController;
import app.sprites.ui.WindowSprites;

public class PanelRenderer {

	// Relative heights of the cracks along the left and right borders.
	public final float[] topOffsets = new float[] { 0.9f, 0.25f, 0.55f, 0.05f };
	public final float[] bottomOffsets = new float[] { 0.6f, 0.1f, 0.3f, 0.85f };


	/**
	 * The code treats bounds' a, b, c_4 and d as left, bottom, width and height, since a plus c_4
	 * gives the right edge and b plus d gives the top.
	 */
	public void draw(MainController parentController, c.b.a.o.r.n batch, c.b.a.p.j bounds, float cornerNormalizedHeight, int colorIndex, int crackCount) {
		Viewport viewport = parentController.game;
		WindowSprites sprites = parentController.loadTracker.assets.overlay;

		float left = bounds.a;
		float bottom = bounds.b;
		float width = bounds.c_4;
		float height = bounds.d;

		float cornerBitmapX;
		float cornerBitmapY;
		float cornerWidth;
		float cornerHeight;
		c.b.a.o.r.m cornerSprite;

		// Despite its name, cornerNormalizedHeight scales the screen width: a c_4 of 1080 with
		// 0.05 gives 54. This value serves as every corner's width and as both side edges' width.
		float cornerScreenWidth = viewport.screenRect.c_4 * cornerNormalizedHeight;

		cornerSprite = sprites.borderTopLefts[colorIndex];
		cornerBitmapX = left;
		cornerBitmapY = bottom + height;
		cornerWidth = cornerScreenWidth;
		// The height keeps the sprite's g/f ratio, so g 40 and f 20 at width 54 gives 108. Each
		// corner's height is saved for the edges drawn later.
		cornerHeight = (float) cornerSprite.g / cornerSprite.f * cornerWidth;
		float topLeftHeight = cornerHeight;
		// Top corners subtract their height from the top line, and right corners subtract their
		// width, so each corner lies inside bounds.
		cornerSprite.o(cornerBitmapX, cornerBitmapY - cornerHeight, cornerWidth, cornerHeight);
		cornerSprite.g(batch);

		cornerSprite = sprites.borderTopRights[colorIndex];
		cornerBitmapX = left + width;
		cornerBitmapY = bottom + height;
		cornerWidth = cornerScreenWidth;
		cornerHeight = (float) cornerSprite.g / cornerSprite.f * cornerWidth;
		float topRightHeight = cornerHeight;
		cornerSprite.o(cornerBitmapX - cornerWidth, cornerBitmapY - cornerHeight, cornerWidth, cornerHeight);
		cornerSprite.g(batch);

		cornerSprite = sprites.borderBottomLefts[colorIndex];
		cornerBitmapX = left;
		cornerBitmapY = bottom;
		cornerWidth = cornerScreenWidth;
		cornerHeight = (float) cornerSprite.g / cornerSprite.f * cornerWidth;
		float bottomLeftHeight = cornerHeight;
		cornerSprite.o(cornerBitmapX, cornerBitmapY, cornerWidth, cornerHeight);
		cornerSprite.g(batch);

		cornerSprite = sprites.borderBottomRights[colorIndex];
		cornerBitmapX = left + width;
		cornerBitmapY = bottom;
		cornerWidth = cornerScreenWidth;
		cornerHeight = (float) cornerSprite.g / cornerSprite.f * cornerWidth;
		float bottomRightHeight = cornerHeight;
		cornerSprite.o(cornerBitmapX - cornerWidth, cornerBitmapY, cornerWidth, cornerHeight);
		cornerSprite.g(batch);


		c.b.a.o.r.m sprite;

		float innerLeft = left + cornerScreenWidth;
		// Subtracts one corner width per side; if width is under twice cornerScreenWidth, the
		// result is negative.
		float innerWidth = width - cornerScreenWidth - cornerScreenWidth;

		sprite = sprites.borderTops[colorIndex];
		// The top edge uses only the top-left corner's height and the bottom edge uses only the
		// bottom-left one's; the right corners' heights are used only by the right edge.
		sprite.o(innerLeft, bottom + height - topLeftHeight, innerWidth, topLeftHeight);
		sprite.g(batch);

		sprite = sprites.borderBottoms[colorIndex];
		sprite.o(innerLeft, bottom, innerWidth, bottomLeftHeight);
		sprite.g(batch);

		sprite = sprites.borderLefts[colorIndex];
		// Keeps the sprite's own f so the crack loop can scale crack sprites by the same factor
		// that maps this edge to cornerScreenWidth.
		float leftBorderWidth = sprite.f;
		// Each side spans what remains between its own two corners.
		float leftHeight = height - topLeftHeight - bottomLeftHeight;
		float leftBottom = bottomLeftHeight + bottom;
		sprite.o(left, leftBottom, cornerScreenWidth, leftHeight);
		sprite.g(batch);

		sprite = sprites.borderRights[colorIndex];
		float rightBorderWidth = sprite.f;
		float rightHeight = height - topRightHeight - bottomRightHeight;
		float rightBottom = bottom + bottomRightHeight;
		sprite.o(left + width - cornerScreenWidth, rightBottom, cornerScreenWidth, rightHeight);
		sprite.g(batch);

		// white receives colors[colorIndex] through q before its rectangle is set, and it reuses
		// the left side's vertical span.
		sprites.white.q(sprites.colors[colorIndex]);

		sprite = sprites.white;
		sprite.o(innerLeft, leftBottom, innerWidth, leftHeight);
		sprite.g(batch);

		for (int i = 0; i < crackCount; i += 1) {
			// i % 2 alternates between two crack sprites, so each crackLefts[colorIndex] row needs
			// two entries once crackCount exceeds one.
			sprite = sprites.crackLefts[colorIndex][i % 2];
			float h = sprite.g;
			float w = sprite.f;
			// With w 10, a border f of 20 and a corner width of 54, crackWidth is 27 and
			// crackHeight keeps h/w. The crack is then centred vertically on its offset's fraction
			// of leftHeight.
			float crackWidth = w * cornerScreenWidth / leftBorderWidth;
			float crackHeight = h / w * crackWidth;
			sprite.o(
				left,
				topOffsets[i] * leftHeight + leftBottom - crackHeight / 2f,
				crackWidth,
				crackHeight
			);
			sprite.g(batch);
		}

		for (int i = 0; i < crackCount; i += 1) {

			sprite = sprites.crackRights[colorIndex][i % 2];
			float h = sprite.g;
			float w = sprite.f;
			float crackWidth = w * cornerScreenWidth / rightBorderWidth;
			float crackHeight = h / w * crackWidth;
			sprite.o(
				left + width - crackWidth,
				bottomOffsets[i] * rightHeight + rightBottom - crackHeight / 2f,
				crackWidth,
				crackHeight
			);
			sprite.g(batch);
		}
	}
}
