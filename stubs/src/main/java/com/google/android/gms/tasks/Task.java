// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks, not on Maven Central): an already finished task.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();
}
