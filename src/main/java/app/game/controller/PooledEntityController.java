/*
 * Recycles removed entities into free lists keyed by density, and reuses them in obtain before
 * constructing new ones.
 */
package app.game.controller;

import app.model.PhysicsObject;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

public abstract class PooledEntityController<E extends PhysicsObject> extends EntityManager<E> {

    public final transient IntMap<Array<E>> pools = new IntMap<Array<E>>(10, 0.8f);

    @Override
    public boolean canRemove(E entity) {
        // Always false, which leaves the removal decision to the subclass.
        return false;
    }

    @Override
    public void removeEntity(E entity) {
        // The state is reset and the entity deactivated before pooling, so reused entities start
        // clean.
        entity.state.reset();
        entity.deactivate();
        entities.v(entity, true);

        // Entities are pooled by density
        int density = (int) (entity.density * 1000);
        Array<E> pool = pools.get(density);
        if (pool == null) {
            pool = new Array<E>();
            pools.g(density, pool);
        }
        pool.add(entity);
    }

    public E obtain(Class<E> type, float density) {
        int d = (int) (density * 1000);
        Array<E> pool = pools.get(d);

        E entity;
        // An empty pool falls back to the class's no-argument constructor, and any failure there
        // is rethrown unchecked. Callers set density themselves.
        if (pool == null || pool.b == 0) {
            try {
                entity = type.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            entity = pool.pop();
        }

        // Each entity gets a fresh id, whether it was reused or newly made.
        entity.kind = nextId();
        return entity;
    }
}
