/*
 * Holds particle emitters keyed by piece, along with preallocated vectors and vertex and index
 * arrays. Each ParticleEmitter pools six Particle objects, and reset rerolls the emitter's count
 * and rate and every pooled particle's size, speed and drift. Both nested classes are inner
 * classes, so creating them needs a ParticleBatch instance.
 */
package app.credits;

import app.model.Piece;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class ParticleBatch {
    // Particles
    public final ObjectMap<Piece, ParticleEmitter> emitters = new ObjectMap<>(15, 0.8f);

    // Buffers
    public final Vector2 position = new Vector2();
    public final Vector2 velocity = new Vector2();
    public final Vector2 acceleration = new Vector2();
    public final Vector2 tempA = new Vector2();
    public final Vector2 tempB = new Vector2();

    /**
     * 3500 floats and 2100 shorts, allocated once with the batch.
     */
    public final float vertices[] = new float[(1750 * 2)];
    public final short indices[] = new short[(1750 * 6) / 5];

    //
    // Emitter class
    //

    public class ParticleEmitter {

        public final Array<Particle> particles = new Array<>(true, 5);

        // Randomized settings
        public int count;
        /**
         * count casts a value in [3.75, 5.75) to int, so it is 3, 4 or 5, never more than the six
         * pooled particles.
         */
        public float rate;
        public float halfRate;

        // Flags
        public boolean exhausted;

        public ParticleEmitter() {
            final float safety = 5.75f;
            // With the float bound, i runs from 0 to 5, so six particles are created.
            for (int i = 0; i < safety; i++) {
                this.particles.add(new Particle());
            }

            // Called last so that the randomized fields cover the particles just added.
            reset();
        }

        public void reset() {
            this.exhausted = false;

            this.count = (int) MathUtils.random(3.75f, 5.75f);
            this.rate = MathUtils.random(0.52f, 0.60f);
            // halfRate is derived only here, so changing rate outside reset leaves it out of step.
            this.halfRate = rate / 2.f;

            for (int i = 0; i < particles.b; i++) {
                final Particle p = particles.get(i);
                p.width = MathUtils.random(0.2f, 0.43f);
                p.height = MathUtils.random(0.32f, 0.55f);
                p.halfSize = MathUtils.random(0.05f, 0.06f) / 2.f;

                final float speed = MathUtils.random(0.57f, 0.7f);
                // Only the square of the speed is stored.
                p.speedSquared = speed * speed;

                p.drift = MathUtils.random(-0.040F, 0.040F);
            }
        }
    }

    //
    // Particle class
    //
    public class Particle {

        public float width;
        public float height;
        public float halfSize;
        public float speedSquared;
        public float drift;
    }
}
