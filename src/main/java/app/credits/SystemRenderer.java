/*
 * Draws the overlay shown while the controller is not playing: a vortex, seven planets in a
 * per-frame sorted order, an intro heart, a band-aid, a map pin and a stopwatch whose progress arc
 * is built as a triangle mesh. render reads alpha, bounds and rotation values from the
 * GameController's animations each frame. drawOrder, brightness, vertices and indices are fields
 * reused across calls, so drawOrder carries the previous frame's order into the next sort. All
 * drawing goes through b, except the arc, which is pushed into mesh between b.w() and b.o().
 */
package app.credits;

import app.anim.Meter;
import app.game.controller.GameController;
import app.game.controller.MainController;
import app.game.controller.ProgressController;
import app.sprites.ui.MapSprites;
import app.ui.Carousel;
import c.b.a.o.a_2;
import c.b.a.o.r.m;
import c.b.a.o.r.n;
import c.b.a.p.e_2;
import c.b.a.p.j;
import c.b.a.p.l;
import com.badlogic.gdx.graphics.Texture;
import game.resources.GameAssets;

public class SystemRenderer {
	
	/**
	 * grey and lightGrey are shared instances whose d field render overwrites with the vortex
	 * alpha each frame.
	 */
	public final a_2 grey = a_2.h("444444");
	public final a_2 lightGrey = a_2.h("eeeeee");
	public final a_2 red = a_2.h("f42a39");
	public final a_2 yellow = a_2.h("FFCB1B");
	

	
	/**
	 * Planet indices in draw order; they start as 0..6 and are re-sorted in place on every frame
	 * the vortex shows, so each sort starts from the previous frame's order.
	 */
	public final int[] drawOrder = new int[7];	
	
	/**
	 * Sort keys, one per drawOrder entry, refilled from each orbit's bounds.b just before sorting.
	 */
	public final float[] brightness;
    /**
     * Per-planet offsets, indexed like drawOrder: they are added as they are to the glow position
     * but multiplied by the planet's w and h for the question mark.
     */
    public final l[] offsets;
   
    /**
     * 510 floats hold 102 vertices of 5 floats each, two vertices per arc point, so 51 points; 306
     * indices allow 51 segments of 6.
     */
    public final float[] vertices = new float[510];
    public final short[] indices = new short[306];

    
	public SystemRenderer() {
		for (int i = 0, len = drawOrder.length; i < len; i++) {
			drawOrder[i] = i;
		}
		this.brightness = new float[drawOrder.length];
		
		
		this.offsets = new l[] {
			new l(),
			new l(-0.007692f, -0.050279f),
			new l(0.0f, 0.075144f),
			new l(0.007124f, -0.027765f),
			new l(0.035f, 0.02454f),
			new l(0.025234f, -0.032726f),
			new l(0.009259f, 0.02439f),
		};
	}

	
	public void render(final GameController controller, final n b, final c.b.a.o.r.l mesh) {
		// Both early returns come before b.o(), so the b.w() at the end always follows a b.o().
		if (controller.isPlaying())
			return;
		
		
		final float introAlpha = controller.introAnim.alpha.value;
		final float heartAlpha = controller.heartAnim.alpha.value;
		final float ringAlpha = controller.vortexAnim.alpha.value;
		
		final boolean renderSystem = ringAlpha > 0;
		final boolean renderIntro = introAlpha > 0;
		final boolean renderHeart =  heartAlpha > 0;
		
		if (introAlpha <= 0 && heartAlpha <= 0 && ringAlpha <= 0) {
			return;
		}
		
		b.A(controller.getCamera().worldView.f);
		b.o();
		
		
		final GameAssets assets = controller.getPhysicsWorld();
		final MapSprites map = assets.maps;
		
		
		
		
		if (renderSystem) {
			final Meter vortexMeter = controller.vortexAnim;
			final float initAlpha = vortexMeter.alpha.value;
			
			// ------------------------------------------------------------
			// Draw space vortex  
			// ------------------------------------------------------------
		
			final m vortex = map.vortex;
			final l center = controller.planetBounds;
			final j vortexBounds = vortexMeter.path.bounds;
			final float w1 = vortexBounds.c_4;
			// h keeps the g/f ratio at width w1; for example, w1 = 2 with g = 1 and f = 2 gives h1
			// = 1.
			final float h1 = w1 * ((float)vortex.g / vortex.f);
			vortex.o(vortexBounds.a - w1 / 2, vortexBounds.b - h1 / 2, w1, h1);
			// The vortex, planets, question marks, pin and stopwatch parts all pass the shared
			// planetBounds point minus their own j() and k() to s().
			vortex.s(center.a - vortex.j(), center.b - vortex.k());
			vortex.v(initAlpha);
			vortex.n(0.93f * initAlpha);
			vortex.g(b);
			
			
			// ------------------------------------------------------------
			// Fill brightness array  
			// ------------------------------------------------------------
			
			Carousel[] planetOrbits = controller.planetOrbits;
			
			// The fixed count of 7 requires planetOrbits to have at least seven entries, matching
			// the array sizes.
			for (int i = 0; i < 7; i++) {
				this.brightness[i] = planetOrbits[i].path.bounds.b;
			}
			
			
			
			// Sort by brightness (bubble sort)
			int[] drawOrder = this.drawOrder;
			float[] brightness = this.brightness;
			
			final int n = drawOrder.length;
			boolean sorted;
			
			// Bubble sort puts indices with larger keys first, so they are drawn earlier; for
			// example, keys {0.1, 0.5} swap the order to [1, 0].
			for (int i = 0; i < n - 1; i++) {
				sorted = true;
				for (int j = 0; j < n - i - 1; j++) {
					int ai = drawOrder[j];
					int bi = drawOrder[j + 1];
					
					if (brightness[ai] < brightness[bi]) {
						drawOrder[j] = bi;
						drawOrder[j + 1] = ai;
						
						sorted = false;
					}
				}
				
				// A pass with no swap ends the sort early, which is cheap when the previous
				// frame's order is still nearly right.
				if (sorted) {
					break;
				}
			}
			
			
			// ------------------------------------------------------------
			// Draw planets  
			// ------------------------------------------------------------
			
			final ProgressController achievements = ((MainController)controller.parentController).achievements;
			final int unlocked = achievements.unlockedPlanetsCount;
			final int prevUnlocked = achievements.previousUnlockedPlanetsCount;
			
			final m[] planets = map.planets;
			final m[] masks = map.planetMasks;
			
			// The masked planets and the question marks use these, so they fade with the vortex.
			this.grey.d = initAlpha;
			this.lightGrey.d = initAlpha;
			
			final m questionMark = map.questionMark;
			// Question marks are 0.45 wide, and h2 is their height at that width.
			final float h2 = 0.45f * ((float)questionMark.g / questionMark.f);
			
			final float elapsed = controller.elapsedTime;
			
			for (int i = 0, len = this.drawOrder.length; i < len; i++) {
				final int index = this.drawOrder[i];
				
				// With prevUnlocked = 2 and unlocked = 3, indices 0 and 1 draw plain, 2 is masked
				// and unlocking, and 3 to 6 are masked.
				final boolean mask = !(index < prevUnlocked);
				final boolean unlockingRightNow = index >= prevUnlocked && index < unlocked;
				
				
				final Carousel carousel = planetOrbits[index];
				final j bounds = carousel.path.bounds;
				final float x = bounds.a;
				
				final float w = bounds.c_4;
				
				
				
				
				final m planet = mask ? masks[index] : planets[index];
				final float h = w * ((float)planet.g / planet.f);
				
				float y = bounds.b;
				
				if (unlockingRightNow) {
					// Past 0.5 the value is mirrored, so the lift rises to 0.6 at the midpoint and
					// falls back; for example, 0.75 becomes 0.25 and adds 0.3 to y.
					float percent = e_2.b(controller.planetUnlockingStateDef.elapsed / controller.planetUnlockingStateDef.getDuration(), 0f, 1f);
					
					if (percent >= 0.5f) {
						percent = 1 - percent;
					}
					
					y += (0.6f) * percent / 0.5f;
				}
				
				planet.o(x - w / 2, y - h / 2, w, h);
				
				planet.s(center.a - planet.j(), center.b - planet.k());
				
				planet.v(initAlpha);
				
				// Only masked sprites are tinted grey; the unmasked planets use separate sprites
				// from planets[].
				if (mask) {
					planet.q(grey);
				}
				
				final l offset = this.offsets[index];
				
				// Draw glow
				final float percent = (elapsed - carousel.time) / 0.3f;
				
				// The glow shows for the 0.3 time units after carousel.time; for example, elapsed
				// - time = 0.15 gives percent 0.5.
				if (percent > 0 && percent <= 1) {
					final m glow = assets.menus.glow;
					final float glowHeight = 1.7f * ((float)glow.g / glow.f);
					final float glowSize = e_2.g(0.9f, 1.6f, percent);
					
					// The glow is 1.7 wide and centred on x, y plus the raw offset.
					glow.o(x + offset.a - 0.85f, y + offset.b - glowHeight / 2, 1.7f, glowHeight);
					
					glow.t();
					glow.v(glowSize);
					glow.n(e_2.g(0.25f, 0f, percent));

					glow.g(b);
				}
				
				
				planet.g(b);
				
				// Draw question marks
				if (mask) {
					// Centres the 0.45-wide mark on the planet, shifted by the offset scaled to
					// the planet's size.
					questionMark.o(x + offset.a * w - 0.225f, y + offset.b * h - h2 / 2, 0.45f, h2);
					
					questionMark.s(center.a - questionMark.j(), center.b - questionMark.k());
					questionMark.v(initAlpha);
					
					
					// The mark is yellow for the planet being unlocked now and light grey for the
					// others.
					questionMark.q(unlockingRightNow ? yellow : lightGrey);
					
					questionMark.g(b);
				}
			}
		}
		
		
		// Draw intro
		if (renderIntro) {
			final Meter introMeter = controller.introAnim;
			final float scale = introMeter.alpha.value;
			
			// The sprite switches from map.heart to map.heartBroken once the intro value reaches
			// 0.85.
			final m heart2 = scale < 0.85f ? map.heart : map.heartBroken;
			final j bounds2 = introMeter.path.bounds;
			final float w2 = bounds2.c_4;
			final float h = w2 * ((float)heart2.g / heart2.f);
			
			heart2.o(bounds2.a - w2 / 2, bounds2.b - h / 2, w2, h);
			heart2.t();
			heart2.v(scale);
			
			heart2.g(b);
		}
		
		
		// Draw heart
		if (renderHeart) {
			final Meter heartMeter = controller.heartAnim;
			final j bounds = heartMeter.path.bounds;
			
			final float scale = heartMeter.alpha.value;
			final m bandAid = map.bandAid;
			final float w2 = bounds.c_4;
			
			final float h2 = w2 * ((float)bandAid.g / bandAid.f);
			// The band-aid is centred on its bounds and rotated by the heart animation's rotation
			// value.
			final float x = bounds.a - w2 / 2;
			final float y = bounds.b - h2 / 2;
			final float angle = heartMeter.rotation.value;
			
			bandAid.o(x, y, w2, h2);
			bandAid.t();
			bandAid.v(scale);
			bandAid.u(angle);
			
			bandAid.g(b);
		}
		
		
		
		if (renderSystem) {
			// ------------------------------------------------------------
			// Pin  
			// ------------------------------------------------------------
			
			
			final float initAlpha = controller.vortexAnim.alpha.value;
			final l center = controller.planetBounds;
			
			final j bounds = controller.planetMarker.path.bounds;
			final m pin = map.mapPin;
			final float w1 = bounds.c_4;
			final float h1 = w1 * ((float)pin.g / pin.f);
			// The pin sits a third of its height above bounds.b instead of being centred on it.
			pin.o(bounds.a - w1 / 2, bounds.b + h1 / 3, w1, h1);
			pin.s(center.a - pin.j(), center.b - pin.k());
			pin.v(initAlpha);
			pin.n(initAlpha);
			
			pin.g(b);

			final Meter ringMeter = controller.vortexRing;
			final float ringRotation = ringMeter.rotation.value;
			
			// The whole stopwatch is skipped while the ring's alpha is exactly zero.
			if (ringMeter.alpha.value != 0) {
				final j ringBounds = ringMeter.path.bounds;
				final m ringCase = map.stopwatchCase;
				final m ringFace = map.stopwatchFace;
				final m ringGlare = map.stopwatchGlare;
				final float w2 = ringBounds.c_4;
				
				final float h2 = w2 * ((float)ringCase.g / ringCase.f);
				final float x = ringBounds.a - w2 / 2;
				// The stopwatch case starts a fifth of its height above the ring bounds' b.
				final float y = ringBounds.b + h2 / 5;
				
				final float alpha = controller.vortexAnim.alpha.value;
				final l center2 = controller.planetBounds;
				
				ringCase.o(x, y, w2, h2);
				ringCase.s(center2.a - ringCase.j(), center2.b - ringCase.k());
				ringCase.v(alpha);
				
				ringCase.n(alpha);
				
				ringCase.g(b);
				
				// ------------------------------------------------------------
				// Draw progress arc
				// ------------------------------------------------------------
				
				final float angleDeg = -ringRotation * 360;
				
				// The arc and the hand appear only once the vortex alpha has reached 1.
				if (alpha >= 1) {
					// The arc radius is 0.416 of the case width, centred half a width above y.
					final float r = 0.416f * w2;
					final float cx = ringBounds.a;
					final float cy = y + w2 / 2;
					
					final int partialPointCount = 50;
					final int pointCount = e_2.c(e_2.a(partialPointCount * ringRotation), 3, partialPointCount);
					
					// pointCount steps of angleStep sweep 360 * ringRotation degrees in total,
					// starting at 90 and decreasing.
					final float angleStep = 360 * ringRotation / pointCount;
					
					
					final Texture triangleMesh = assets.tile;
					
					final float c = this.red.f();

					// b.w() here and b.o() below keep the mesh draw outside the b.o()/b.w() pair
					// that wraps the rest of render.
					b.w();
					
					mesh.v(controller.getCamera().worldView.f);
					
					
					mesh.o();
					int vertexIndex = 0;
					int indexIndex = 0;
					
					float u = 0;
					final float v1 = 0;
					final float v2 = 1;
					
					// This loop runs pointCount + 1 times so that both ends of the arc get points.
					for (int i = 0; i <= pointCount; i++) {
						final float angle = (90 - i * angleStep);
						final float cosinus = e_2.d(angle);
						final float sinus = e_2.m(angle);

						final float x1 = cx + cosinus * r;
						final float y1 = cy + sinus * r;

						// u advances 0.1 per point; centre vertices use v = 1 and rim vertices use
						// v = 0.
						u += 0.1f;

						this.vertices[vertexIndex++] = cx;
						this.vertices[vertexIndex++] = cy;
						this.vertices[vertexIndex++] = c;
						this.vertices[vertexIndex++] = u;
						this.vertices[vertexIndex++] = v2;

						this.vertices[vertexIndex++] = x1;
						this.vertices[vertexIndex++] = y1;
						this.vertices[vertexIndex++] = c;
						this.vertices[vertexIndex++] = u;
						this.vertices[vertexIndex++] = v1;

						if (i > 0) {
							// Each point adds two vertices, so this is the first vertex of the
							// previous pair; for example, at i = 1, vertexIndex = 20 gives 0, and
							// the indices join vertices 0 and 1 with 2 and 3.
							int offset = vertexIndex / 5 - 4;

							this.indices[indexIndex++] = (short) (offset + 0);
							this.indices[indexIndex++] = (short) (offset + 2);
							this.indices[indexIndex++] = (short) (offset + 1);

							this.indices[indexIndex++] = (short) (offset + 2);
							this.indices[indexIndex++] = (short) (offset + 3);
							this.indices[indexIndex++] = (short) (offset + 1);
						}
					}

					// Only the filled prefix of each buffer is passed, so stale data beyond
					// vertexIndex and indexIndex is ignored.
					mesh.q(triangleMesh, vertices, 0, vertexIndex, indices, 0, indexIndex);
					mesh.t();
					
					b.o();
				}
				
				// ------------------------------------------------------------
				// Draw center
				// ------------------------------------------------------------
				
				ringFace.o(x, y, w2, h2);
				ringFace.s(center2.a - ringFace.j(), center2.b - ringFace.k());
				ringFace.v(alpha);
				ringFace.n(alpha);
				ringFace.g(b);
				
				
				// ------------------------------------------------------------
				// Draw stopwatch hand
				// ------------------------------------------------------------
				
				if (alpha >= 1) {
					final m ringDial = map.stopwatchHand;
					
					ringDial.o(x, y, w2, h2);
					// The hand's s() gets half the width for both values, not the
					// planetBounds-based point used by the other parts.
					ringDial.s(w2 / 2, w2 / 2);
					ringDial.u(angleDeg);
					ringDial.g(b);
				}
				
				// ------------------------------------------------------------
				// Draw glare
				// ------------------------------------------------------------
				
				ringGlare.o(x, y, w2, h2);
				ringGlare.s(center2.a - ringGlare.j(), center2.b - ringGlare.k());
				ringGlare.v(alpha);
				// The glare uses 0.45 of the vortex alpha with n(), where the case and face use
				// the full alpha.
				ringGlare.n(alpha * 0.45f);
				
				ringGlare.g(b);
			}
		}
		
		
		// Pairs with the b.o() near the start, or with the one reopened after the arc.
		b.w();
	}
}
