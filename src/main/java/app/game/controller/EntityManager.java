/*
 * Base controller for one kind of physics object: it keeps the objects in a list, gives each a
 * Box2D body on demand, activates it once its spawn time arrives, and removes objects through a
 * subclass hook. Subclasses supply createBody and canRemove, and may override shouldRemove,
 * isPooled and getCapacity. init must run first because it creates the list. Each update first
 * removes the objects that shouldRemove selects and then syncs the bodies of the rest.
 */
package app.game.controller;

import app.controller.Controller;
import app.model.Entity;
import app.model.Layered;
import app.model.Movable;
import app.model.PhysicsObject;
import c.b.a.t.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public abstract class EntityManager<E extends PhysicsObject> extends Controller<GameController>
{
	public a_2<E> entities;

	public abstract Body createBody(final PhysicsObject entity);

	/**
	 * Calls createBody only while the entity has no body. If createBody returns null, the entity
	 * stays without a body and the next call tries again. A new body and the entity are stored on
	 * each other.
	 */
	public void syncBody(final E entity)
	{
		Body body = entity.body;

		if (body == null)
		{
			body = createBody(entity);

			if (body != null)
			{
				body.f = entity;
				entity.body = body;
			}
		}
		// Activation waits until the spawn time in state.mass is at or before the current game time.
		if (body != null && !body.f() && entity.state.mass <= parentController.gameTime)
		{
			entity.activate();
		}
	}

	/**
	 * Resets the state and deactivates the entity before the canRemove hook sees it, then passes
	 * the entity to entities.v.
	 */
	public void removeEntity(final E entity)
	{
		entity.state.reset();
		entity.deactivate();
		canRemove(entity);
		entities.v(entity, true);
	}

	/**
	 * Matches on the kind field, not on list position, and returns null when no entry matches.
	 */
	public E findById(final int index)
	{
		final int count = entities.b;

		for (int i = 0; i < count; i++)
		{
			E entity = entities.get(i);

			if (entity.kind == index)
				return entity;
		}
		return null;
	}

	public int nextId()
	{
		final int count = entities.b;
		// An empty list gives 0; otherwise the result is one past the last entry's kind, so a last
		// kind of 7 gives 8.
		return count == 0 ? 0 : entities.get(count - 1).kind + 1;
	}

	@Override
	public void init(final GameController parent)
	{
		parentController = parent;

		// A repeated init keeps an existing list, so its entities survive.
		if (entities == null)
			entities = new a_2<>(isPooled(), getCapacity());
	}

	public boolean shouldRemove(final PhysicsObject entity)
	{
		return false;
	}

	public void collect(final Entity entity)
	{
		entity.setEnabled(true);
		entity.timer = parentController.gameTime;
		// Needs entity.body to be set.
		entity.position.f(entity.body.e());
	}

	/**
	 * The same as collect.
	 */
	public void release(final Entity entity)
	{
		collect(entity);
	}

	public boolean isPooled()
	{
		return false;
	}

	public int getCapacity()
	{
		return 15;
	}

	public void syncBodies()
	{
		final int numJumps = entities.b;

		if (numJumps == 0)
			return;

		E moving;
		final int numActive = entities.b;
		Body body;
		final E first = entities.get(0);
		// The interface checks look at the first entry only, and their result decides the casts
		// for every entry.
		final boolean isMovable = first instanceof Movable;
		final boolean isLayered = first instanceof Layered;
		final boolean canSettle = first instanceof Entity;

		for (int i = 0; i < numActive; i++)
		{
			moving = entities.get(i);
			body = moving.body;

			// Skips entries without a body, entries that fail body.f(), and enabled entities.
			if ((body == null) || !body.f() || (canSettle && ((Entity) moving).enabled))
			{
				continue;
			}

			if (isMovable)
			{
				final Vector2 velocity = ((Movable) moving).getVelocity();
				body.g(velocity);
			}

			if (isLayered)
			{
				final float depth = ((Layered) moving).getDepth();

				if (body.b() != depth)
				{
					final Vector2 pos = body.e();
					body.h(pos.a, pos.b, 0);
				}
			}
		}
	}

	public abstract boolean canRemove(final E entity);

	public void removeAll()
	{
		final int count = entities.b;

		// Walks from the last index downward so each removal happens behind the walk.
		for (int i = count - 1; i >= 0; i--)
		{
			E entity = entities.get(i);
			removeEntity(entity);
		}
	}

	@Override
	public void update(float delta)
	{
		int removeCount = entities.b;
		E entity;

		// Removal runs backward first, so the sync loop below only sees the entities that remain.
		while (--removeCount >= 0) // remove settled entities
		{
			entity = entities.get(removeCount);
			Body body = entity.body;

			if (body != null && body.f() && shouldRemove(entity))
			{
				removeEntity(entity);
			}
		}

		final int totalSize = entities.b;

		for (int i = 0; i < totalSize; i++) // create and activate bodies
		{
			entity = entities.get(i);
			syncBody(entity);
		}
	}

	@Override
	public void reset()
	{
		// Removes every entity through removeEntity.
		removeAll();
	}
}
