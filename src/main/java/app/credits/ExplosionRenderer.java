/*
 * Plays a one-shot frame animation at every enabled, closed Edge of a BubbleSpawner, picking each
 * frame from the game clock minus the edge's timer and drawing it at a fixed size centred on the
 * edge's position; the frames come from the explosions sequence of the GameController's assets.
 */
package app.credits;

import app.game.controller.BubbleSpawner;
import app.game.controller.GameController;
import app.model.Edge;

public class ExplosionRenderer {

	public void draw(BubbleSpawner dropMode1, c.b.a.o.r.n batch) {

		c.b.a.t.a_2 icons = dropMode1.entities;
		int iconCount = icons.b;

		if (iconCount == 0) return;

		GameController parentController = ((GameController)dropMode1.parentController);
		float elapsedSeconds = parentController.gameTime;

		c.b.a.o.r.m[] iconSprites = parentController.getPhysicsWorld().explosions.frames;

		for (int i = 0; i < iconCount; i += 1) {
			Edge icon = (Edge) icons.get(i);


			// Edges that are disabled or not closed get no animation at all.
			if (!icon.enabled || !icon.closed) continue;

			c.b.a.p.l vector = icon.position;
			// A 4-by-4 sprite is centred by offsetting 2 on each axis.
			float spriteCenter = 2f;
			float fx = vector.a - spriteCenter;
			float fy = vector.b - spriteCenter;
			float frameTime = 0.065f;
			// Advances one frame every 0.065 s after icon.timer. For example, 0.2 s gives frame 3.
			// Before the timer and after the last frame nothing is drawn, so the animation plays
			// only once.
			int spriteIndex = (int) ((elapsedSeconds - icon.timer) / frameTime);

			if (spriteIndex < 0 || spriteIndex >= iconSprites.length) continue;

			batch.v(iconSprites[spriteIndex], fx, fy, 4f, 4f);
		}
	}

}
