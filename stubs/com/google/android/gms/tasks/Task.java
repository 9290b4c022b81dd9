// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Unlike Play services' Task, this stub declares only four methods; the real class also has
 * isComplete, getException and addOnCompleteListener.
 */
public abstract class Task<TResult> {
	public abstract boolean isSuccessful();

	public abstract TResult getResult();

	public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

	public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);
}
