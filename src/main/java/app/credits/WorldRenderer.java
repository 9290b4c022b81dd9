/*
 * Draws one frame of the game world for a GameController and then its screen-space overlay. render
 * centres the world camera on the planet and draws the current screen's back layer. Next come rope
 * trails, built as textured triangle strips, and then each entity group with its own sprite set,
 * the front layer, trails and labels. It finishes by moving the camera back to a position without
 * the planet offset. While PlanetSelector is between two screens, both the current and the pending
 * painter are drawn, each scissored to its own side of a split that moves with speed. painterFor
 * creates each screen's painter on first use and caches it in backgroundPainters.
 */
package app.credits;

import android.opengl.GLES20;

import app.android.Viewport;
import game.resources.GameAssets;
import app.sprites.objects.BombSprites;
import app.sprites.objects.DevilSprites;
import app.sprites.objects.GooSprites;
import app.sprites.objects.BalloonSprites;
import app.sprites.objects.JetpackSprites;
import app.sprites.objects.JumpeeSprites;
import app.game.controller.BallSpawner;
import app.game.controller.BlockSpawner;
import app.game.controller.StarSpawner;
import app.game.controller.BlockStackController;
import app.game.controller.BubbleSpawner;
import app.game.controller.EntityManager;
import app.game.controller.GameController;
import app.game.controller.BodySpawner;
import app.game.controller.PlanetSelector;
import app.game.controller.RopeSpawner;
import app.game.controller.ShapeSpawner;
import app.game.controller.TowerMode;
import app.model.Anchor;
import app.model.Spawner;
import app.model.ColoredItem;
import app.model.Edge;
import app.model.Entity;
import app.model.Frame;
import app.model.Joint2;
import app.model.Piece;
import app.model.Pivot;
import app.model.Ticker;
import app.model.Timer;
import app.model.Trail;
import app.render.painters.BackgroundPainter;
import app.render.painters.DesertPainter;
import app.render.painters.SnowPainter;
import app.render.painters.ForestPainter;
import app.render.painters.CandyPainter;
import app.render.painters.RainPainter;
import app.render.painters.SpacePainter;
import app.render.painters.JunglePainter;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class WorldRenderer {
	/**
	 * One cached painter per screen index; painterFor fills slots 0 to 6 lazily, and any other
	 * index fails on this array before the switch is reached.
	 */
	public final BackgroundPainter[] backgroundPainters = new BackgroundPainter[7];
	public final ParticleBatch ropeRenderer = new ParticleBatch();
	public final IdleEffect hazardRenderer = new IdleEffect();
	public final StubEffect projectileRenderer = new StubEffect();
	public final AnchorRenderer markerRenderer = new AnchorRenderer();
	/**
	 * The renderers from here on are assigned once in the constructor; only jumpeeRenderer and
	 * cannonRenderer take anything from the assets.
	 */
	public final JumpeeRenderer jumpeeRenderer;
	public final FrameHelper creatureRenderer;
	public final IdleStateEffect iconRenderer;
	public final ColorTable cannonRenderer;
	public final BodySpriteRenderer playerRenderer;
	public final RenderContext vehicleRenderer;
	public final GemRenderer gemRenderer;
	public final CoinRenderer coinRenderer;
	public final ExplosionRenderer explosionRenderer;
	public final TrailRenderer overlayRenderer;
	public final ColorTextRenderer hudRenderer;
	public final SystemRenderer labelRenderer;
	public final HandRenderer handRenderer;

	public WorldRenderer(GameAssets assets) {
		jumpeeRenderer = new JumpeeRenderer(assets.jumpees);
		creatureRenderer = new FrameHelper();
		iconRenderer = new IdleStateEffect();
		cannonRenderer = new ColorTable(assets.balloons);
		playerRenderer = new BodySpriteRenderer();
		vehicleRenderer = new RenderContext();
		gemRenderer = new GemRenderer();
		coinRenderer = new CoinRenderer();
		explosionRenderer = new ExplosionRenderer();
		overlayRenderer = new TrailRenderer();
		hudRenderer = new ColorTextRenderer();
		labelRenderer = new SystemRenderer();
		handRenderer = new HandRenderer();
	}

	/**
	 * Sets the GL scissor box in window pixels and turns the test on; every call must be followed
	 * by disableScissor, or all later draws stay clipped to this box.
	 */
	public final void enableScissor(int x, int y, int width, int height) {
		GLES20.glScissor(x, y, width, height);
		GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
	}

	public final void disableScissor() {
		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}

	/**
	 * Issues GLES20 calls directly, so it must run on the thread that owns the GL context. It
	 * reads, but does not create, the entity lists of the controller's sub-controllers.
	 */
	public void render(GameController controller, c.b.a.o.r.n batch, c.b.a.o.r.l polygonBatch, com.badlogic.gdx.graphics.g2d.GlyphLayout font, c.b.a.t.h0 textBuffer) {
		final Viewport view = controller.getCamera();
		final c.b.a.o.h screenCamera = view.screenView;
		final c.b.a.o.h worldCamera = view.worldView;

		// center the world camera on the planet, raised by the ui offset
		final c.b.a.p.m planetPosition = controller.planetState.position;
		final c.b.a.p.m cameraPosition = worldCamera.a;
		// Camera position is half of j and k plus the planet position, e.g. j 10, k 20 and planet
		// (3, 4) give (8, 14).
		cameraPosition.a = worldCamera.j / 2.0f + planetPosition.a;
		float cameraY = worldCamera.k / 2.0f + planetPosition.b;
		cameraPosition.b = cameraY;
		final float uiScale = view.uiScale;
		// With a positive uiScale the camera is raised by it for the back layers only; the
		// unraised y is kept in cameraY so it can be restored below.
		if (uiScale > 0.0f) {
			cameraPosition.b = cameraY + uiScale;
		} else {
			cameraY = 0.0f;
		}
		worldCamera.c();
		batch.A(worldCamera.f);

		final PlanetSelector selector = controller.planetRotation;
		final int pendingScreen = selector.pendingScreen;
		final int screenIndex = selector.screenIndex;
		final float speed = selector.speed;

		// A switch counts as in progress only when the two indices differ and speed is strictly
		// between 0 and 1; at exactly 0 or 1 just the current screen is drawn.
		final boolean inTransition = screenIndex != pendingScreen && speed > 0.0f && speed < 1.0f;

		final BackgroundPainter current = painterFor(screenIndex);
		// The pending painter is fetched, and so created, even when no switch is running.
		final BackgroundPainter next = painterFor(controller.planetRotation.pendingScreen);

		// The current back layer covers the whole view first; the pending one is then painted over
		// its left strip.
		current.drawBack(controller, batch);

		// during a screen switch the next screen is drawn left of the split
		int splitX;
		if (inTransition) {
			final c.b.a.p.j screenRect = view.screenRect;
			// The split is screenRect.c_4 scaled by speed and truncated, e.g. 1080 at speed 0.25
			// gives 270, so pixels 0 to 269 show the pending screen.
			splitX = (int) (screenRect.c_4 * speed);
			enableScissor(0, 0, splitX, (int) screenRect.d);
			next.drawBack(controller, batch);
			disableScissor();
		} else {
			splitX = 0;
		}

		// cameraPosition and worldCamera.a are the same object, so this drops the uiScale raise
		// again and everything after the back layers is drawn without it.
		if (uiScale > 0.0f) {
			worldCamera.a.b = cameraY;
			worldCamera.c();
			batch.A(worldCamera.f);
		}

		// Rope trails reuse ParticleBatch's scratch vectors and its vertex and index arrays for
		// every piece, so each piece's mesh overwrites the previous one after it has been
		// submitted.
		final ParticleBatch particles = ropeRenderer;
		final BlockStackController ropeController = controller.moveState;

		final GameController ropeGame = (GameController) ropeController.parentController;
		final float depth = ropeGame.gameTime;
		// All trail vertices take their red, green and blue from this shared colour; only the
		// alpha varies per point.
		final c.b.a.o.a_2 white = c.b.a.o.a_2.e;
		final float red = white.a;
		final float green = white.b;
		final float blue = white.c_4;

		final com.badlogic.gdx.utils.ObjectMap<Piece, ParticleBatch.ParticleEmitter> emitters = particles.emitters;
		final c.b.a.p.l tmpDir = particles.tempA;
		final c.b.a.p.l scaledDir = particles.tempB;
		final c.b.a.p.l widthDir = particles.velocity;
		final c.b.a.p.l pointA = particles.acceleration;
		final c.b.a.p.l pointB = particles.position;
		final float[] verts = particles.vertices;
		final short[] indices = particles.indices;

		final Texture texture = ropeGame.getPhysicsWorld().tile;

		final c.b.a.t.a_2 pieces = ropeController.entities;
		polygonBatch.v(ropeGame.getCamera().worldView.f);
		polygonBatch.o();

		for (int k = 0, n = pieces.b; k < n; k++) {
			final Piece particle = (Piece) pieces.get(k);
			final Body body = particle.body;
			if (body == null)
				continue;

			final c.b.a.p.l position = body.e();
			final Trail trail = particle.trail;

			// Emitters are created on first sight of a piece and kept in the map keyed by that
			// piece; nothing here removes them.
			ParticleBatch.ParticleEmitter emitter = emitters.e(particle);
			if (emitter == null) {
				emitter = particles.new ParticleEmitter();
				emitters.o(particle, emitter);
			}

			final float emitterSpan = emitter.rate;
			final float emitterOffset = emitter.halfRate;
			final int emitterCount = emitter.count;

			// Offsets reset per piece, not per particle, so all strips of one emitter go out in a
			// single call to q.
			int vertexOffset = 0;
			int indexOffset = 0;

			// Each particle of the emitter yields one strip running along the trail, offset
			// sideways from the others.
			for (int z = 0; z < emitterCount; z++) {
				final ParticleBatch.Particle pt = emitter.particles.get(z);

				final float maxAxis = pt.height;
				final float alpha = pt.width;
				final float beyond = pt.halfSize;
				final float behind = pt.speedSquared;
				final float offsetWidth = pt.drift;

				final c.b.a.p.m pointC = trail.pointAt(0);
				c.b.a.p.m pointD = trail.pointAt(1);
				// Trail points older than height seconds are dropped; a particle whose first two
				// points are already older is skipped entirely.
				final float cutoff = depth - maxAxis;
				if (pointC.c_4 < cutoff || pointD.c_4 < cutoff) continue;

				float v = 0.0f;

				boolean isFirstSeg = true;
				// Walks at most 70 trail points from the newest and stops at the first one older
				// than the cutoff.
				for (int k2 = 0; k2 < 70; k2++) {
					final c.b.a.p.m direction = trail.pointAt(k2);
					final float pointTime = direction.c_4;
					if (pointTime < cutoff) break;

					tmpDir.a = direction.a;
					tmpDir.b = direction.b;
					// Each segment direction runs from the previous point to this one. At index 0
					// pointD is point 1, so the difference is negated and the first segment gets
					// the same orientation as the second.
					tmpDir.a -= pointD.a;
					tmpDir.b -= pointD.b;

					if (k2 == 0) {
						tmpDir.a = -tmpDir.a;
						tmpDir.b = -tmpDir.b;
					}

					// perpendicular of the segment direction
					final float s = -tmpDir.b;
					final float t = tmpDir.a;
					tmpDir.a = s;
					tmpDir.b = t;
					tmpDir.d();
					scaledDir.a = tmpDir.a;
					scaledDir.b = tmpDir.b;

					// Lateral offset of strip z is z times rate divided by (count - 1), minus
					// halfRate, plus drift; rate 1, halfRate 0.5 and count 3 give offsets -0.5, 0
					// and 0.5.
					scaledDir.e(z * emitterSpan / (emitterCount - 1) - emitterOffset + offsetWidth);
					widthDir.a = tmpDir.a;
					widthDir.b = tmpDir.b;
					// The first pair of each run uses a narrower half width, e.g. halfSize 0.3
					// becomes 0.2.
					widthDir.e(isFirstSeg ? beyond / 1.5f : beyond);

					pointA.a = direction.a;
					pointA.b = direction.b;
					// Both edge points share the strip offset and are then moved by widthDir, A
					// through g and B through a, which puts them on opposite sides of the strip
					// centre.
					pointA.a(scaledDir);
					pointA.g(widthDir);

					pointB.a = direction.a;
					pointB.b = direction.b;
					pointB.a(scaledDir);
					pointB.a(widthDir);

					final float ax = pointA.a - position.a;
					final float ay = pointA.b - position.b;
					final float bx = pointB.a - position.a;
					final float by = pointB.b - position.b;

					// Squared distances are compared against speedSquared to avoid square roots; a
					// speedSquared of 0.25 hides points within 0.5 of the body, and such a point
					// ends the run so the next kept pair starts a new strip.
					if (ay * ay + ax * ax > behind && by * by + bx * bx > behind) {

						// The fourth vertex component advances by 0.1 per emitted pair, and the
						// fifth is 1 for A and 0 for B.
						v += 0.1f;

						// packed colour: alpha fades out with the age of the trail point
						int argb = ((int) ((1.0f - (depth - pointTime) / maxAxis) * alpha * 255.0f)) << 24;
						argb |= ((int) (blue * 255.0f)) << 16;
						argb |= ((int) (green * 255.0f)) << 8;
						argb |= ((int) (red * 255.0f));
						argb &= 0xFEFFFFFF;
						// The packed ARGB bits are reinterpreted as a float so the colour fits one
						// vertex slot.
						final float color = Float.intBitsToFloat(argb);

						// Five floats per vertex: x, y, packed colour and the two components
						// described above.
						verts[vertexOffset++] = pointA.a;
						verts[vertexOffset++] = pointA.b;
						verts[vertexOffset++] = color;
						verts[vertexOffset++] = v;
						verts[vertexOffset++] = 1.0f;

						verts[vertexOffset++] = pointB.a;
						verts[vertexOffset++] = pointB.b;
						verts[vertexOffset++] = color;
						verts[vertexOffset++] = v;
						verts[vertexOffset++] = 0.0f;

						if (!isFirstSeg) {
							// vertexOffset / 5 is the vertex count after this pair, so minus 4 is
							// vertex A of the previous pair; after the second pair, 20 / 5 - 4 = 0
							// gives triangles (0, 2, 1) and (2, 3, 1).
							final int a = (vertexOffset / 5) - 4;
							indices[indexOffset++] = (short) (a + 0);
							indices[indexOffset++] = (short) (a + 2);
							indices[indexOffset++] = (short) (a + 1);

							indices[indexOffset++] = (short) (a + 2);
							indices[indexOffset++] = (short) (a + 3);
							indices[indexOffset++] = (short) (a + 1);
						}
						isFirstSeg = false;
					} else {
						isFirstSeg = true;
					}
					// Updated even for skipped points, so each direction is always taken from the
					// immediately preceding trail point.
					pointD = direction;
				}
			}
			// A piece is drawn only when at least one triangle was produced; exhausted records
			// that it drew, and reset runs the first time an emitter that had drawn produces
			// nothing.
			if (indexOffset > 0) {
				polygonBatch.q(texture, verts, 0, vertexOffset, indices, 0, indexOffset);

				if (!emitter.exhausted) emitter.exhausted = true;
			} else {
				if (emitter.exhausted) emitter.reset();
			}
		}
		polygonBatch.t();

		// All sprite drawing from here to the front layer happens between this o call and the w
		// call further down.
		batch.o();

		final StarSpawner barSpawner = controller.dialogState;

		final c.b.a.t.a_2 bars = barSpawner.entities;
		final int barCount = bars.b;
		if (barCount != 0) {
			final GameController barGame = (GameController) barSpawner.parentController;
			final float barTime = barGame.gameTime;
			final c.b.a.o.r.m barSprite = barGame.getPhysicsWorld().stars.star;
			final float ar = (float) barSprite.g / barSprite.f;
			for (int i = 0; i < barCount; i++) {
				final Spawner bar = (Spawner) bars.get(i);
				final Body body = bar.body;
				if (body == null || !body.f()) continue;

				// The fade value comes from K with four fixed stops and the time since state.mass;
				// at 0 or below the star is not drawn.
				final float progress = c.c.c.e.a.c_2.K(0.0f, 0.2f, 0.85f, 1.45f, barTime - bar.state.mass);
				if (progress <= 0.0f) continue;

				final c.b.a.p.l source = body.e();
				final float x = source.a;
				final float y = source.b;
				// Width grows with spawned, e.g. spawned 2 gives 1.0, and height is width times g
				// / f of the region.
				final float scale = bar.spawned * 0.3f + 0.4f;
				final float h = scale * ar;
				final float halfW = scale / 2.0f;
				final float halfH = h / 2.0f;
				final float rx = x - halfW, ry = y - halfH;
				final int cnt = bar.limit;
				final float dir = bar.state.angle;
				barSprite.o(rx, ry, scale, h);
				barSprite.t();
				barSprite.u(dir - 90.0f);
				barSprite.n(progress);
				barSprite.g(batch);
				// Extra copies for limit above 1 are stepped along dir by b half-sizes; they reuse
				// the rotation and fade already set and only move the sprite with o.
				if (cnt > 1) {
					final float dx = c.b.a.p.e_2.d(dir);
					final float dy = c.b.a.p.e_2.m(dir);
					for (int b = 1; b < cnt; b++) {
						final float step = b;
						barSprite.o(dx * step * halfW + rx, step * dy * halfH + ry, scale, h);
						barSprite.g(batch);
					}
				}
			}
		}

		final TowerMode movingPlatforms = controller.soundState;

		final c.b.a.t.a_2 platforms = movingPlatforms.entities;
		final int platformCount = platforms.b;
		if (platformCount != 0) {
			final GameController platformGame = (GameController) movingPlatforms.parentController;
			final float platformTime = platformGame.gameTime;
			final c.b.a.o.r.m[] frames = platformGame.getPhysicsWorld().ufos.ufos;
			final int fcount = frames.length;
			for (int i = 0; i < platformCount; i++) {
				final Pivot platform = (Pivot) platforms.get(i);
				final Body body = platform.body;
				if (body == null || !body.f()) continue;
				// The frame cycles through the ufo regions by index, e.g. index 5 with 3 frames
				// uses frame 2.
				final c.b.a.o.r.m sprite = frames[platform.index % fcount];
				final float ar = (float) sprite.g / sprite.f;
				final float size = platform.angle;
				final float height = ar * size;
				final float x = body.e().a - size / 2.0f, y = body.e().b - height / 2.0f;
				// An enabled platform fades over 1.6 seconds from its timer: 0.4 seconds in, the
				// value passed to b with bounds 0 and 1 is 0.75; disabled ones stay fully opaque.
				final float alpha = platform.enabled ? c.b.a.p.e_2.b(
						1.0f - (platformTime - platform.timer) / 1.6f,
						0.0f, 1.0f) : 1.0f;
				sprite.n(alpha);
				sprite.o(x, y, size, height);
				sprite.t();
				// radians to degrees
				sprite.u(body.b() * 57.295776f);
				sprite.g(batch);
			}
		}

		final BallSpawner anchors = controller.hudState;

		final c.b.a.t.a_2 chainMeshes = anchors.entities;
		final int anchorCount = chainMeshes.b;
		if (anchorCount != 0) {
			final GameController anchorGame = (GameController) anchors.parentController;
			final float anchorTime = anchorGame.gameTime;
			final JetpackSprites linkers = anchorGame.getPhysicsWorld().jetpack;
			final c.b.a.o.r.m link = linkers.body;
			final float arLink = (float) link.g / link.f;
			final c.b.a.o.r.m flames = linkers.fire;
			final float arF = (float) flames.g / flames.f;
			for (int i = 0; i < anchorCount; i++) {
				final Anchor linker = (Anchor) chainMeshes.get(i);
				final Body body = linker.body;
				if (body == null || !body.f()) continue;

				final c.b.a.p.l position = body.e();
				final float w = linker.density * 2.0f, h = w * arLink;
				final float rx = position.a - w / 2.0f, ry = position.b - h / 2.0f;

				final float alpha = linker.enabled ? c.b.a.p.e_2.b(
						1.0f - (anchorTime - linker.timer) / 1.6f,
						0.0f, 1.0f) : 1.0f;

				// Flames are only shown until one second after weight; they sit below the body at
				// 0.255 and 0.76 of its width and are drawn first so the body covers their tops.
				if (anchorTime < linker.weight + 1.0f) {
					final float flameSize = 0.18f * w;
					final float flameHeight = flameSize * arF;
					final float halfFlame = flameSize / 2.0f;
					final float flameY = ry - flameHeight;

					flames.n(alpha);
					flames.o(0.255f * w + rx - halfFlame, flameY, flameSize, flameHeight);
					flames.g(batch);

					flames.o(0.76f * w + rx - halfFlame, flameY, flameSize, flameHeight);
					flames.g(batch);
				}

				link.n(alpha);
				link.o(rx, ry, w, h);
				link.g(batch);
			}
		}

		final JumpeeRenderer enemies = this.jumpeeRenderer;
		final BlockStackController blockers = controller.moveState;

		final c.b.a.t.a_2 blocks = blockers.entities;
		final int blockCount = blocks.b;
		if (blockCount != 0) {
			final c.b.a.t.u shaper = blockers.shapesByColor;
			final GameController blockGame = (GameController) blockers.parentController;
			final JumpeeSprites animator = blockGame.getPhysicsWorld().jumpees;
			final float time = blockGame.gameTime;

			// pieces behind first, then the ones in front
			for (int i = 0; i < blockCount; i++) {
				final Piece enemy = (Piece) blocks.get(i);
				// Each piece is drawn exactly once across the two passes, with enabled pieces
				// drawn after and so above the rest.
				if (enemy.enabled) continue;
				enemies.drawBody(enemy, shaper, time, batch, animator);
			}

			for (int i = 0; i < blockCount; i++) {
				final Piece enemy = (Piece) blocks.get(i);
				if (!enemy.enabled) continue;
				enemies.drawBody(enemy, shaper, time, batch, animator);
			}
		}

		final BallSpawner baseAnchors = controller.hudState;

		final c.b.a.t.a_2 baseList = baseAnchors.entities;
		final int baseCount = baseList.b;
		if (baseCount != 0) {
			final GameController baseGame = (GameController) baseAnchors.parentController;
			final float mid = baseGame.gameTime;
			final c.b.a.o.r.m base = baseGame.getPhysicsWorld().jetpack.seatbelt;
			final float arB = (float) base.g / base.f;

			for (int i = 0; i < baseCount; i++) {
				final Anchor linker = (Anchor) baseList.get(i);

				// The seat belt is drawn only for assigned, not enabled anchors at least 0.1
				// seconds after radius, at 0.8 of the body size and lowered by a sixth of it.
				if (!linker.isAssigned() || linker.enabled) continue;
				if (mid - linker.radius < 0.1f) continue;
				final Body body = linker.body;
				if (body == null || !body.f()) continue;

				final c.b.a.p.l position = body.e();
				final float size = linker.density * 2.0f;
				final float w = 0.8f * size;
				final float h = w * arB;

				base.o(position.a - w / 2.0f, position.b - h / 2.0f - size / 6.0f, w, h);
				base.g(batch);
			}
		}

		final BodySpawner jointSpawner = controller.vortexState;

		final c.b.a.t.a_2 items = jointSpawner.entities;
		final int jointCount = items.b;
		if (jointCount != 0) {
			final GameController jointGame = (GameController) jointSpawner.parentController;
			final float jointTime = jointGame.gameTime;
			final GooSprites layers = jointGame.getPhysicsWorld().goo;
			final c.b.a.o.r.m layer1 = layers.body;
			final float ar1 = (float) layer1.g / layer1.f;
			final c.b.a.o.r.m layer2 = layers.eye;
			final float ar2 = (float) layer2.g / layer2.f;
			final c.b.a.o.r.m layer3 = layers.eyeLid;
			final float ar3 = (float) layer3.g / layer3.f;
			final Frame[] shapes = jointSpawner.shapeDefs;
			for (int i = 0; i < jointCount; i++) {
				final Joint2 joint = (Joint2) items.get(i);
				final Body body = joint.body;
				if (body == null || !body.f()) continue;

				final c.b.a.p.l position = body.e();
				final float x3 = position.a, y3 = position.b;

				// Width is three times density, one and a half times the body diameter.
				final float w = joint.density * 2.0f * 1.5f, h = w * ar1;
				final float rx = x3 - w / 2.0f, ry = y3 - h / 2.0f;

				final float sourceRotation = joint.state.angle;
				final boolean alert = joint.enabled;

				// rotate in from zero right after the threshold time
				final float segment = 0.08f;
				final float delta = jointTime - joint.threshold;
				final float rotation;
				if (delta < segment) {
					// For example, 0.04 seconds after threshold the fraction passed to g is 0.5.
					rotation = c.b.a.p.e_2.g(0.0f, sourceRotation, delta / segment);
				} else {
					rotation = sourceRotation;
				}

				final float alpha = alert ? c.b.a.p.e_2.b(
						1.0f - (jointTime - joint.timer) / 1.6f,
						0.0f, 1.0f) : 1.0f;
				layer1.n(alpha);
				layer1.o(rx, ry, w, h);
				layer1.t();
				layer1.u(rotation);
				layer1.g(batch);

				final c.b.a.p.l[] points = joint.points;
				final int l = shapes.length;
				// Each shapeDefs entry pairs with joint.points by index, so points must hold at
				// least as many entries as shapeDefs; a point is a fraction of w measured from the
				// sprite corner.
				for (int part = 0; part < l; part++) {
					final float scale = shapes[part].scale;
					final c.b.a.p.l point = points[part];
					final float w2 = scale * w;
					final float h2 = w2 * ar2;
					final float rx2 = point.a * w + rx - w2 / 2.0f;
					final float ry2 = point.b * w + ry - h2 / 2.0f;
					layer2.o(rx2, ry2, w2, h2);
					layer2.s(x3 - rx2, y3 - ry2);
					layer2.u(rotation);
					layer2.r(part != 0, false);
					// The eye sprite is shared by all parts and all goo bodies, so the fade is
					// applied only around this draw and set back to 1 afterwards.
					if (alert) layer2.n(alpha);
					layer2.g(batch);
					if (alert) layer2.n(1.0f);
				}

				final float w3 = 0.29886f * w, h3 = w3 * ar3;
				final float rx3 = 0.37909f * w + rx - w3 / 2.0f, ry3 = w * 0.76209f + ry - h3 / 2.0f;
				layer3.o(rx3, ry3, w3, h3);
				layer3.s(x3 - rx3, y3 - ry3);
				// The lid uses the unblended angle, so it does not take part in the ease-in of the
				// body and eyes.
				layer3.u(sourceRotation);
				if (alert) layer3.n(alpha);
				layer3.g(batch);
				if (alert) layer3.n(1.0f);
			}
		}

		final ShapeSpawner spawner = controller.musicState;

		final c.b.a.t.a_2 ropes = spawner.entities;
		final int timerCount = ropes.b;
		if (timerCount != 0) {
			final c.b.a.o.r.m[] roots = ((GameController) spawner.parentController).getPhysicsWorld().stones.stones;
			for (int i = 0; i < timerCount; i++) {
				final Timer item = (Timer) ropes.get(i);
				// Enabled stones are skipped here; their smoke is drawn in the puff pass below.
				if (item.enabled) continue;
				final Body body = item.body;
				if (body == null || !body.f()) continue;
				// frames selects the stone region, and elapsed is used directly as the drawn
				// width.
				final c.b.a.o.r.m root = roots[item.frames];
				final float scale = (float) root.g / root.f;

				final c.b.a.p.l position = body.e();
				final float w = item.elapsed;
				final float h = scale * w;
				final float rx = position.a - w / 2.0f, ry = position.b - h / 2.0f;

				root.o(rx, ry, w, h);
				root.t();
				root.u(body.b() * 57.295776f);
				root.g(batch);
			}
		}

		final ColorTable timers = this.cannonRenderer;
		final BlockSpawner clocks = controller.fxState;

		final c.b.a.t.a_2 cannons = clocks.entities;
		final int cannonCount = cannons.b;
		if (cannonCount > 0) {
			final GameController clockGame = (GameController) clocks.parentController;
			final float mid3 = clockGame.gameTime;
			final BalloonSprites parts = clockGame.getPhysicsWorld().balloons;
			final c.b.a.o.r.m cannon = parts.balloonString;
			// Unlike the other sprites, this ratio is f / g, so bw = bh * f / g.
			final float cannonAr = (float) cannon.f / cannon.g;

			for (int i = 0; i < cannonCount; i++) {
				final ColoredItem coloredClock = (ColoredItem) cannons.get(i);
				final Body body = coloredClock.body;
				if (body == null || !body.f()) continue;
				final float r = coloredClock.density;
				final float r2 = r * 2.0f;

				// An intact balloon is drawn as its string, tinted with outlineColors, below the
				// fill sprite; e.g. ch 1 gives a string height of 0.56 placed 0.392 below the
				// fill's bottom edge.
				if (!coloredClock.enabled) {
					final c.b.a.o.r.m fill = timers.fillSprites.e(coloredClock.color);
					final float fillAr = (float) fill.g / fill.f;
					final c.b.a.p.l position2 = body.e();
					final float ch = fillAr * r2;
					final float lx = position2.a - r;
					final float ty = position2.b + r - ch;
					final float bh = 0.56f * ch;
					final float bw = cannonAr * bh;
					final c.b.a.o.a_2 outline = timers.outlineColors.e(coloredClock.color);
					cannon.o(r2 / 2.0f + lx - bw / 2.0f, ty - bh * 0.7f, bw, bh);
					cannon.q(outline);
					cannon.g(batch);

					fill.o(lx, ty, r2, ch);
					fill.g(batch);
				} else {
					// three pop frames, each growing the sprite
					final float popTime = mid3 - coloredClock.timer;
					c.b.a.o.r.m pop = null;
					float scale;
					float popSize;

					if (popTime < 0.05f) {
						scale = c.b.a.p.e_2.g(1.0f, 1.2f, popTime / 0.05f);
						pop = parts.balloonPop1;
						popSize = scale * r2;
					} else if (popTime < 0.13f) {
						scale = c.b.a.p.e_2.g(1.2f, 1.53f, (popTime - 0.05f) / 0.08f);
						pop = parts.balloonPop2;
						popSize = scale * r2;
					} else if (!(popTime < 0.2f)) {
						popSize = 0.0f;
					} else {
						scale = c.b.a.p.e_2.g(1.53f, 1.87f, (popTime - 0.13f) / 0.07000001f);
						pop = parts.balloonPop3;
						popSize = scale * r2;
					}
					if (pop != null) {
						final float popHeight = (float) pop.g / pop.f * popSize;
						final c.b.a.p.l center = coloredClock.position;
						final float rx = center.a - popSize / 2.0f, ry = center.b - popHeight / 2.0f;
						final c.b.a.o.a_2 glow = timers.glowColors.e(coloredClock.color);
						pop.o(rx, ry, popSize, popHeight);
						pop.q(glow);
						pop.g(batch);
					}
				}
			}
		}

		final BodySpriteRenderer spawners = this.playerRenderer;
		final RopeSpawner fans = controller.timerState;

		final c.b.a.t.a_2 propellers = fans.entities;
		// At least nine entities are required because indices 0 to 8 have fixed roles; the second
		// of each limb pair is drawn with the flag set to true.
		if (propellers.b >= 9) {
			final DevilSprites ropers = ((GameController) fans.parentController).getPhysicsWorld().devils;
			final Ticker tip = (Ticker) propellers.get(0);
			final Body body = tip.body;
			if (body != null && body.f()) {
				final Ticker leftFan2 = (Ticker) propellers.get(1);
				final Ticker leftFan3 = (Ticker) propellers.get(2);
				final Ticker rightFan2 = (Ticker) propellers.get(3);
				final Ticker rightFan3 = (Ticker) propellers.get(4);
				final Ticker leftFan4 = (Ticker) propellers.get(5);
				final Ticker rightFan4 = (Ticker) propellers.get(6);
				final Ticker leftFan5 = (Ticker) propellers.get(7);
				final Ticker rightFan5 = (Ticker) propellers.get(8);

				final c.b.a.o.r.m limb2 = ropers.horn;
				spawners.draw(rightFan2, limb2, false, batch);
				spawners.draw(rightFan3, limb2, true, batch);

				final c.b.a.o.r.m limb1 = ropers.wing;
				spawners.draw(leftFan2, limb1, false, batch);
				spawners.draw(leftFan3, limb1, true, batch);

				final c.b.a.o.r.m limb4 = ropers.leg;
				spawners.draw(leftFan5, limb4, false, batch);
				spawners.draw(rightFan5, limb4, true, batch);

				final c.b.a.o.r.m limb3 = ropers.hand;
				spawners.draw(leftFan4, limb3, false, batch);
				spawners.draw(rightFan4, limb3, true, batch);

				// The head goes last so it lies over every limb.
				spawners.draw(tip, ropers.head, false, batch);
			}
		}

		final RenderContext shadows = this.vehicleRenderer;
		final BubbleSpawner sources = controller.heartState;

		final c.b.a.t.a_2 moles = sources.entities;
		final int moleCount = moles.b;
		if (moleCount != 0) {
			final GameController moleGame = (GameController) sources.parentController;
			final float bombTime = moleGame.gameTime;
			final BombSprites bombs = moleGame.getPhysicsWorld().bombs;
			final c.b.a.o.r.p bomb1 = bombs.bomb;
			final float arR = (float) bomb1.g / bomb1.f;
			final c.b.a.o.r.m bomb2 = bombs.bombEye;
			final float partAr = (float) bomb2.g / bomb2.f;
			final c.b.a.o.r.p bomb3 = bombs.bombFuse;
			final float fuseAr = (float) bomb3.g / bomb3.f;
			final c.b.a.o.r.p bomb4 = bombs.bombFuseFire;
			final float sparkAr = (float) bomb4.g / bomb4.f;
			final Frame[] edgeShapes = sources.shapes;

			for (int i = 0; i < moleCount; i++) {
				final Edge edge = (Edge) moles.get(i);
				final boolean pinned = edge.enabled;
				if (pinned) continue;
				final Body body = edge.body;
				if (body == null || !body.f()) continue;

				final c.b.a.p.l center = pinned ? edge.position : body.e();
				final float x1 = center.a, y1 = center.b;

				final float size = edge.density * 2.0f;
				final float h = size * arR;
				final float rx = x1 - size / 2.0f, ry = y1 - h / 2.0f;

				// phase runs from 0 at state.mass to 1 after width seconds, and the fuse length
				// shrinks with remaining until it disappears.
				final float phase = (bombTime - edge.state.mass) / edge.width;
				final float remaining = 1.0f - phase;
				final float fuseWidth = size * 0.25939f;
				final float fuseHeight = fuseWidth * fuseAr * remaining;

				// the fuse burns down from the top of its region
				if (fuseHeight > 0.0f) {
					final float fuseX = 0.48342f * size + rx;
					final float fuseY = 1.0424f * size + ry;

					final int width = bomb3.f;
					final int height = (int) (bomb3.g * remaining);
					final int srcX = bomb3.b();
					// Only the last height rows of the region are sampled, e.g. g 40 and remaining
					// 0.25 give height 10 starting 30 rows in.
					final int srcY = bomb3.c() + bomb3.g - height;
					batch.u(bomb3.a, fuseX, fuseY, fuseWidth, fuseHeight, srcX, srcY, width, height, false, false);

					final float flameSize = size * 0.3613f;
					final float flameHeight = flameSize * sparkAr;
					// The spark slides from 0.85 to 0.15 of the fuse width as phase goes from 0 to
					// 1 and sits at the fuse's top end.
					batch.v(bomb4, (0.85f - phase * 0.7f) * fuseWidth + fuseX - flameSize / 2.0f,
							fuseY + fuseHeight - flameHeight / 2.0f, flameSize, flameHeight);
				}

				final float outline = size * 0.1f;
				// A copy offset down-left by a tenth of the size is drawn in shadowColor first;
				// the tint is then set back before the body is drawn.
				batch.z(shadows.shadowColor);
				batch.v(bomb1, rx - outline, ry - outline, size, h);
				batch.z(c.b.a.o.a_2.e);
				batch.v(bomb1, rx, ry, size, h);
				final c.b.a.p.l[] region = edge.points;
				// Eye placement follows the same index pairing of shapes and points as the goo
				// eyes.
				for (int part = 0, l = edgeShapes.length; part < l; part++) {
					final float scale = edgeShapes[part].scale;
					final c.b.a.p.l point = region[part];
					final float w2 = scale * size;
					final float h2 = w2 * partAr;
					final float rx2 = point.a * size + rx - w2 / 2.0f;
					final float ry2 = point.b * size + ry - h2 / 2.0f;
					bomb2.o(rx2, ry2, w2, h2);
					bomb2.s(x1 - rx2, y1 - ry2);
					bomb2.g(batch);
				}
			}
		}

		gemRenderer.render(controller.gemState, batch);

		final BubbleSpawner spikes = controller.heartState;
		final EntityManager markers = controller.musicState;

		final c.b.a.t.a_2 agents = spikes.entities;
		final int agentCount = agents.b;
		final c.b.a.t.a_2 units = markers.entities;
		final int unitCount = units.b;

		// smoke puff frames (defused bombs, broken stones)
		final float traceLength = 0.065f;
		final float grid = 2.5f;
		final float gridX = 1.25f;
		final float gridY = 1.25f;
		if (agentCount != 0 || unitCount != 0) {
			final GameController spikeGame = (GameController) spikes.parentController;
			final float mid2 = spikeGame.gameTime;
			final c.b.a.o.r.m[] explosionFrames = spikeGame.getPhysicsWorld().smokes.frames;
			for (int i = 0; i < agentCount; i++) {
				final Edge edge = (Edge) agents.get(i);
				// Only enabled bombs that are not closed get a puff.
				if (!edge.enabled || edge.closed) continue;

				final c.b.a.p.l position = edge.position;

				final float rx = position.a - gridX, ry = position.b - gridY;
				final int frame = (int) ((mid2 - edge.timer) / traceLength);
				if (frame < 0 || frame >= explosionFrames.length) continue;
				batch.v(explosionFrames[frame], rx, ry, grid, grid);
			}

			for (int i = 0; i < unitCount; i++) {
				final Entity mark = (Timer) units.get(i);
				if (!mark.enabled) continue;

				final c.b.a.p.l position = mark.position;

				final float rx = position.a - gridX, ry = position.b - gridY;
				final int frame = (int) ((mid2 - mark.timer) / traceLength);
				if (frame < 0 || frame >= explosionFrames.length) continue;
				batch.v(explosionFrames[frame], rx, ry, grid, grid);
			}
		}

		final ExplosionRenderer explosions = this.explosionRenderer;

		explosions.draw(controller.heartState, batch);

		// Outside a switch the front layer is drawn in this same sprite pass; during a switch it
		// is drawn clipped after the trails.
		if (!inTransition) current.drawFront(controller, batch);

		batch.w();

		final TrailRenderer trails = this.overlayRenderer;
		// Trails go through the polygon batch after the sprite pass ends, so they appear above all
		// entities and the unclipped front layer.
		trails.draw(controller.bigFallState, polygonBatch);

		// during a screen switch each screen's front layer is clipped to its side of the split
		if (inTransition) {
			final c.b.a.p.j screenRect = view.screenRect;
			// The current screen keeps the part right of the split, and the pending one is drawn
			// into the left strip; each pass opens and closes its own o and w calls inside the
			// scissor.
			enableScissor(splitX, 0, (int) screenRect.c_4 - splitX, (int) screenRect.d);
			batch.o();
			current.drawFront(controller, batch);
			batch.w();
			disableScissor();
		}
		if (inTransition) {
			enableScissor(0, 0, splitX, (int) view.screenRect.d);
			batch.o();
			next.drawFront(controller, batch);
			batch.w();
			disableScissor();
		}

		// Labels and hand overlays use the screen camera's matrix, so they are not affected by the
		// world camera position.
		batch.A(screenCamera.f);
		batch.o();
		hudRenderer.drawLabels(controller.pointsState, batch, font, textBuffer);
		batch.w();
		labelRenderer.render(controller, batch, polygonBatch);
		this.handRenderer.drawSides(controller, batch);
		this.handRenderer.drawTop(controller, batch);

		// reset the world camera to its origin
		final c.b.a.p.m resetPosition = worldCamera.a;
		// Leaves the world camera at half of j and k without the planet offset, so anything
		// reading it after render does not see the planet position.
		resetPosition.a = worldCamera.j / 2.0f;
		resetPosition.b = worldCamera.k / 2.0f;
		worldCamera.c();
	}

	/**
	 * Returns the cached painter for screens 0 to 6, creating it on the first request; the cache
	 * is written only when a new painter was made.
	 */
	public final BackgroundPainter painterFor(int index) {
		BackgroundPainter result = backgroundPainters[index];
		if (result == null) {
			switch (index) {
			case 0:
				result = new ForestPainter();
				break;
			case 1:
				result = new JunglePainter();
				break;
			case 2:
				result = new SnowPainter();
				break;
			case 3:
				result = new DesertPainter();
				break;
			case 4:
				result = new SpacePainter();
				break;
			case 5:
				result = new RainPainter();
				break;
			case 6:
				result = new CandyPainter();
				break;
			}
			backgroundPainters[index] = result;
		}
		return result;
	}

}
