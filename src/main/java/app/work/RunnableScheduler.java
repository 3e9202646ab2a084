/*
 * Contract for delayed execution of a Runnable and for cancelling it by the same reference.
 */
package app.work;

public abstract interface RunnableScheduler
{
    public abstract void schedule(long delayInMillis, Runnable runnable);

    public abstract void cancel(Runnable runnable);
}
