/*
 * Recycles entities removed from an EntityManager. canRemove drops an entity's body and stores the
 * entity. obtain then hands back a stored instance of exactly the requested class, or constructs
 * one, and the caller adds it to entities. Bodies live in the world held by
 * parentController.gameState. rebuildBody pairs destroyBody with syncBody when an entity needs a
 * fresh body built from its state.
 */
package app.game.controller;

import app.model.PhysicsObject;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

/**
 * Entity manager that keeps removed entities in a pool and hands them out again by class. Unlike
 * PooledEntityController it does not keep their bodies: a removed entity loses its body, and
 * syncBody builds a fresh one when the entity is used again.
 */
public abstract class EntityPool<E extends PhysicsObject> extends EntityManager<E> {

    /** Removed entities waiting to be reused, at most getPoolCapacity() of them. */
    public final transient ArrayList<E> pool = new ArrayList<E>();

    /**
     * Returns a pooled entity of the given class, or a new one when none is pooled. Either way it
     * gets a fresh id from nextId(). The caller adds it to entities.
     */
    @SuppressWarnings("unchecked")
    public <T extends E> T obtain(Class<T> type) {
        T entity = null;

        // The scan runs from the end, so the most recently pooled match is taken first. Classes
        // must match exactly: a subclass instance never satisfies a request for its parent class.
        for (int i = pool.size() - 1; i >= 0; i--) {
            if (pool.get(i).getClass() == type) {
                entity = (T) pool.remove(i);
                break;
            }
        }

        if (entity == null) {
            try {
                // A new instance needs an accessible no-argument constructor; any failure is
                // rethrown as an unchecked exception.
                entity = type.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        entity.kind = nextId();
        return entity;
    }

    /**
     * The most entities the pool keeps; further removed entities are dropped.
     */
    public int getPoolCapacity() {
        return 15;
    }

    /**
     * Takes the entity's body out of the world. Subclasses that link bodies with joints remove
     * those first and then call this.
     */
    public void destroyBody(PhysicsObject entity) {
        Body body = entity.body;

        if (body == null)
            return;

        World world = parentController.gameState.world;
        world.destroyBody(body);
        // Clearing the field makes a second call return early instead of destroying the same body
        // twice.
        entity.body = null;
    }

    /**
     * Replaces the entity's body with a new one, placed and moving as its stored state says.
     */
    public void rebuildBody(E entity) {
        destroyBody(entity);
        syncBody(entity);
    }

    /**
     * Called by removeEntity once the entity is deactivated: the body goes and the entity is
     * pooled.
     */
    @Override
    public boolean canRemove(E entity) {
        destroyBody(entity);

        // With capacity 15, an entity removed while 15 are already waiting is not kept. It still
        // returns true, so it is removed all the same.
        if (pool.size() < getPoolCapacity())
            pool.add(entity);

        return true;
    }
}
