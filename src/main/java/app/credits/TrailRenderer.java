/*
 * Builds one wavy ribbon for each Mover in dropMode.entities and passes it to the world mesh. The
 * mesh receives v and o before the loop and t once after it. Each mover's 80 steps are written
 * into the shared vertices and indices arrays and sent through q before the next mover overwrites
 * them. The scratch points and arrays are reused across movers and across calls.
 */
package app.credits;

import app.android.Viewport;
import app.game.controller.DropMode;
import app.game.controller.GameController;
import app.model.Mover;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class TrailRenderer {
	/**
	 * Indexed by planetRotation.screenIndex, so screenIndex must stay within 0 to 6; f() of the
	 * chosen entry becomes every vertex's third float.
	 */
	public final c.b.a.o.a_2[] palette = new c.b.a.o.a_2[] {
		c.b.a.o.a_2.h("fff6cca6"),
		c.b.a.o.a_2.h("ffffffa6"),
		c.b.a.o.a_2.h("29b6ed56"),
		c.b.a.o.a_2.h("fffcca96"),
		c.b.a.o.a_2.h("80f3f97d"),
		c.b.a.o.a_2.h("fffde6a6"),
		c.b.a.o.a_2.h("ffffffb6"),
	};
	/**
	 * Reused for every step, under the aliases pa to pf in draw.
	 */
	public final c.b.a.p.l point1 = new c.b.a.p.l();
	public final c.b.a.p.l point2 = new c.b.a.p.l();
	public final c.b.a.p.l point3 = new c.b.a.p.l();
	public final c.b.a.p.l point4 = new c.b.a.p.l();
	public final c.b.a.p.l point5 = new c.b.a.p.l();
	public final c.b.a.p.l point6 = new c.b.a.p.l();

	/**
	 * 80 steps times 10 floats fills all 800 slots, so raising segmentCount overflows vertices;
	 * the 79 quads use 474 of the 480 indices.
	 */
	public final float[] vertices = new float[800]; // 80 steps, two vertices of five floats each
	public final short[] indices = new short[480]; // six indices for each quad between steps

	public void draw(DropMode dropMode, c.b.a.o.r.l worldMesh) {
		c.b.a.t.a_2 trails = dropMode.entities;
		int objectCount = trails.b;

		// Returns before v and o, so an empty list issues no o and t calls.
		if (objectCount == 0) return;

		GameController parentController = (GameController)dropMode.parentController;

		Viewport viewport = parentController.getCamera();
		c.b.a.o.r.l mesh = worldMesh;
		Texture worldMesh2 = parentController.getPhysicsWorld().tile;

		// Movers whose right end, centre plus half of speedX, lies left of this edge are skipped.
		float leftEdge = - viewport.worldPadding.a;
		float elapsedSeconds = parentController.gameTime;
		float color = palette[parentController.planetRotation.screenIndex].f();

		c.b.a.p.l pa;
		c.b.a.p.l pb;
		c.b.a.p.l pc;
		c.b.a.p.l pd;
		c.b.a.p.l pe;
		c.b.a.p.l pf;
		pa = point1;
		pb = point2;
		pc = point3;
		pd = point4;
		pe = point5;
		pf = point6;

		c.b.a.p.d_2 interpolator = c.b.a.p.d_2.d;

		float[] vertices = this.vertices;
		short[] indices = this.indices;

		mesh.v(viewport.worldView.f);
		mesh.o();

		for (int i1 = 0; i1 < objectCount; i1 += 1) {
			Mover mover = (Mover) trails.get(i1);
			Body body = mover.body;
			// Skips movers with no body or whose body fails f().
			if (body == null || !body.f()) continue;
			float static_center_x = body.e().a;

			float static_center_y = body.e().b;
			float static_length = mover.speedX;
			float static_height = mover.speedY;

			float leftX = static_center_x - static_length / 2f;
			float bottomY = static_center_y;

			if (static_center_x + static_length / 2f < leftEdge) {
				continue;
			}

			// For speedY 1, lineThickness is 0.25 and amplitude is 0.5 minus 0.125, which gives
			// 0.375.
			float sizeFactor = 0.05f + 0.2f * static_height;
			float lineThickness = sizeFactor;
			int segmentCount = 80;
			float stepX1 = static_length / (float)segmentCount;

			float anchorLeft = leftX;
			float anchorBottom = bottomY;
			float amplitude = static_height / 2f - lineThickness / 2f;
			// Adding static_length to the time puts movers of different lengths out of step with
			// each other.
			float phase = (elapsedSeconds + static_length) * 400f;
			float freqFactor1 = 4.5f;
			// pf is seeded with step 1's point, so step 0 alone sees pf after pe; the j == 0
			// branch negates pa for that step only.
			pf.a = anchorLeft + stepX1 * 1f;
			pf.b = anchorBottom + c.b.a.p.e_2.m(1f * freqFactor1 + phase) * amplitude;
			float y = 0f;
			int i;
			int j;
			int indexCount = 0;
			for (
				i = 0, j = 0;
				j < segmentCount;
				j += 1
			) {
				pe.a = anchorLeft + stepX1 * (float)j;
				pe.b = anchorBottom + c.b.a.p.e_2.m(((float)j) * freqFactor1 + phase) * amplitude;
				// Direction of the wave at this step, turned by a right angle.
				pa.f(pe);
				pa.g(pf);

				if (j == 0) {
					pa.a = -pa.a;
					pa.b = -pa.b;
				}

				float rx = - pa.b;
				float ry = pa.a;
				pa.a = rx;
				pa.b = ry;
				pa.d();

				// progressIndex1 rises to 40 at the middle and falls again: j 10 gives 0.25, j 60
				// gives 0.5, and the ends give 0. This amount, with 0.0001 and 1, drives
				// interpolator.b.
				int progressIndex1 = j < segmentCount/2 ? j : segmentCount - j;
				float amount = progressIndex1 / (float)(segmentCount/2);
				float thickness = interpolator.b(0.0001f, 1f, amount);
				pb.f(pa);
				pb.e(thickness * lineThickness);

				pc.f(pe);
				pc.g(pb);
				pd.f(pe);
				pd.a(pb);

				// y grows by 0.1 per step and reaches 8.0 at the last step. The fifth float is 1
				// on the pc side and 0 on the pd side.
				y += 0.1f;

				// Two vertices per step, one on each side of the wave.
				vertices[i++] = pc.a;
				vertices[i++] = pc.b;
				vertices[i++] = color;
				vertices[i++] = y;
				vertices[i++] = 1.0f;

				vertices[i++] = pd.a;
				vertices[i++] = pd.b;
				vertices[i++] = color;
				vertices[i++] = y;
				vertices[i++] = 0.0f;

				if (j > 0) {
					// After step j, i is 10(j+1), so index1 is 2j-2, the first vertex of the
					// previous step. For j 1 it is 0, and the two triangles 0,2,1 and 2,3,1 join
					// the two steps' vertex pairs.
					int index1 = i / 5 - 4;

					indices[indexCount++] = (short) (index1 + 0);
					indices[indexCount++] = (short) (index1 + 2);
					indices[indexCount++] = (short) (index1 + 1);
					indices[indexCount++] = (short) (index1 + 2);
					indices[indexCount++] = (short) (index1 + 3);
					indices[indexCount++] = (short) (index1 + 1);
				}

				pf.f(pe);
			}

			// Draw shapes in world space

			mesh.q(worldMesh2, vertices, 0, i, indices, 0, indexCount);
		}

		// Called once after all movers, pairing with the o call before the loop.
		mesh.t();
	}

}
