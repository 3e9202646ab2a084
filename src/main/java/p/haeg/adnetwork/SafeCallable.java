/*
 * Wraps a Supplier as a releasable callable. Any Exception or OutOfMemoryError the task raises is
 * logged, reported as an SDK exception and turned into a null result. After release, every call
 * returns null without running anything.
 */
package p.haeg.adnetwork;

public class SafeCallable<T> implements ReleasableCallable<T> {
    public Supplier<T> task;

    public SafeCallable(Supplier<T> task) {
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        try {
            // Local copy so a concurrent release() cannot null the task between check and run
            Supplier<T> currentTask = task;
            if (currentTask != null)
                return currentTask.run();
        } catch (Exception | OutOfMemoryError e) {
            ErrorLogger.log(e);
            ErrorReporter.INSTANCE.report(e, "saved_exception", AdErrorType.SDK_EXCEPTION, "exception", null);
        }
        return null;
    }

    @Override
    public void release() {
        this.task = null;
    }

    public interface Supplier<T> {
        T run();
    }
}
