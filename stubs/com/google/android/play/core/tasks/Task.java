// Stand-in for Play Core's Task: an already completed task. A listener added to it runs at once:
// complete listeners always, success listeners on success, failure listeners on failure.
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with the given result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /** isSuccessful */
    public boolean i() {
        return exception == null;
    }

    /** getResult */
    public T g() {
        return result;
    }

    /** addOnCompleteListener */
    public Task<T> a(OnCompleteListener<T> listener) {
        // Runs synchronously in the caller, even off the main thread; the library posts listeners
        // to the main thread.
        listener.onComplete(this);
        return this;
    }

    /** addOnFailureListener */
    public Task<T> b(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** addOnSuccessListener */
    public Task<T> d(OnSuccessListener<? super T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }
}
