// Stand-in for Google Play services' com.google.android.gms.tasks.Task: the result of an
// asynchronous Play services call. Every task these stand-ins return is already complete (see
// Tasks), so a listener added to one is run at once through its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws IllegalStateException for a failed one. */
    public abstract T getResult();

    public abstract Exception getException();

    /** Runs the listener posted to the main thread once the task succeeds. */
    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    /** Runs the listener posted to the main thread once the task fails. */
    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
