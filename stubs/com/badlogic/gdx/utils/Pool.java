// Stand-in for libGDX's Pool (com.badlogic.gdx.utils.Pool): keeps freed objects for reuse. Subclasses make
// new ones in newObject(). Short names: d = obtain, a = free.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
	/** The most objects kept for reuse. */
	public final int max;
	private final ArrayList<T> freeObjects;

	public Pool() {
		this(16, Integer.MAX_VALUE);
	}

	public Pool(int initialCapacity, int max) {
		this.max = max;
		freeObjects = new ArrayList<>(initialCapacity);
	}

	protected abstract T newObject();

	/** A freed object if there is one, otherwise a new one. */
	public T obtain() {
		return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
	}

	/** obtain() */
	public T d() {
		return obtain();
	}

	/** Keeps the object for reuse (unless max are kept already). */
	public void free(T object) {
		if (object == null) throw new IllegalArgumentException("null handed back to the pool");
		// Objects are kept exactly as they were freed, while libGDX's Pool also calls reset() on
		// those that implement Poolable.
		if (freeObjects.size() < max) freeObjects.add(object);
	}

	/** free(object) */
	public void a(T object) {
		free(object);
	}
}
