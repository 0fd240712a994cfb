/*
 * Stand-in for Google Play services' finished task (not the real library).
 */
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final RuntimeException failure;

    public Task(T result, RuntimeException failure) {
        this.result = result;
        this.failure = failure;
    }

    /** The result, or the failure thrown when it is of the given type. */
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (failure != null) {
            if (type.isInstance(failure)) {
                throw type.cast(failure);
            }
            throw failure;
        }
        return result;
    }
}
