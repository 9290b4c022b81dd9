/*
 * Draws each gem of a GemSpawner whose body is non-null and passes body.f(): a fixture that is not
 * enabled is drawn at its body position with a sprite picked by shape ordinal and count, and an
 * enabled one as the shared shine sprite at its stored position, with an alpha computed from the
 * time since its timer. Both sizes come from the fixture's density, with heights from each
 * sprite's own aspect ratio.
 */
package app.credits;

import app.game.controller.GameController;
import app.game.controller.GemSpawner;
import app.model.Fixture2;
import app.sprites.objects.GemSprites;
import c.b.a.o.r.m;
import c.b.a.o.r.n;
import c.b.a.o.r.p;
import c.b.a.p.l;
import c.b.a.t.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import game.resources.GameAssets;

public class GemRenderer {
	public void render(final GemSpawner shapeSpawner, final n b) {
		final a_2<Fixture2> fixtures = shapeSpawner.entities;
		
		// With no fixtures, this returns before the parent controller is cast.
		if (fixtures.b == 0) return;
		
		final GameController controller = (GameController)shapeSpawner.parentController;
		final float elapsed = controller.gameTime;
		
		final GameAssets assets = controller.getPhysicsWorld();
		final GemSprites gems = assets.gems;

		for (int i = 0, len = fixtures.b; i < len; i++) {
			final Fixture2 fixture = fixtures.get(i);
			final Body body = fixture.body;
			
			if (body != null && body.f()) {
				if (!fixture.enabled) {				
					p sprite;

					// Sprite set chosen by the shape's ordinal
					switch(fixture.shape.ordinal()) {
						case 0:
							sprite = gems.rhombs[fixture.count];
							break;

						case 1:
							sprite = gems.leaves[fixture.count];
							break;

						case 2:
							sprite = gems.shields[fixture.count];
							break;
							
						case 3:
							sprite = gems.polygons[fixture.count];
							break;

						case 4:
							sprite = gems.hexagons[fixture.count];
							break;

						case 6:
							sprite = gems.diamonds[fixture.count];
							break;
							
						case 7:
							sprite = gems.octagons[fixture.count];
							break;
							
						default:
							sprite = gems.triangles[fixture.count];
							break;
					}

					// Density 0.5 with a height-to-width ratio of 1.2 gives a sprite 1 wide and
					// 1.2 high, drawn from x - 0.5, y - 0.6.
					final float h_w = (float)sprite.g / sprite.f;
					final l bodyPosition = body.e();
					final float x = bodyPosition.a;
					final float y = bodyPosition.b;
					// A live body is drawn at twice its radius, so its width is the full diameter.
					final float widht = fixture.density * 2;
					final float height = widht * h_w;
					b.v(sprite, x - widht / 2, y - height / 2, widht, height);
				} else {
					final m bonusSprite = gems.shine;
					final float bonus_h_w = (float)bonusSprite.g / bonusSprite.f;
					
					// The shine is placed at fixture.position, not the body position, though it
					// still needs a body passing f() above.
					final l position = fixture.position;
					final float x = position.a;
					final float y = position.b;

					// The collected bonus uses the radius as its width, which is half the size of
					// the live gem. Its alpha depends on the time since collectedTime.
					final float widht = fixture.density;
					final float height = bonus_h_w * widht;
					
					bonusSprite.n(c.c.c.e.a.c_2.K(0f, 0.25f, 0.5f, 1f, elapsed - fixture.timer));                            
					// Alpha and bounds are written on each draw because every bonus shares the one
					// shine sprite.
					bonusSprite.o(x - widht / 2, y - height / 2, widht, height);
					
					bonusSprite.g(b);
				}
			}
		}
	}
}
