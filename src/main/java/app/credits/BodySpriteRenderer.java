/*
 * Draws a sprite centred on coordinates from the ticker's body, sized from its density and the
 * sprite's g/f ratio, then rotated and flipped.
 */
package app.credits;

import app.model.Ticker;

import com.badlogic.gdx.physics.box2d.Body;

public class BodySpriteRenderer {

	public final void draw(Ticker ticker, c.b.a.o.r.m sprite, boolean flipY, c.b.a.o.r.n batch) {
		Body b = ticker.body;
		c.b.a.p.l v2 = b.e();
		float spriteSize = 2f * ticker.density;
		float spriteAspect = (float)sprite.g / (float)sprite.f;
		// For density 1 and g/f of 1.5, the rectangle is 2 by 3, shifted by 1 and 1.5 so v2 sits
		// at its centre.
		sprite.o(v2.a - spriteSize/2f, v2.b - spriteSize * spriteAspect /2f, spriteSize, spriteSize * spriteAspect);
		sprite.t();
		sprite.u(b.b() * 57.295776f); // radians to degrees
		boolean flipX = false;
		sprite.r(flipY, flipX);
		sprite.g(batch);
	}
}
