/*
 * Runs a wrapped task and reports most exceptions and OutOfMemoryError through ErrorReporter. The
 * task is cleared afterwards, so each instance runs it at most once.
 */
package p.haeg.adnetwork;

public class SafeRunnable implements Runnable {

	public Runnable task;

	public SafeRunnable(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} catch (Exception | OutOfMemoryError e) {
			// IllegalStateException is swallowed without a report.
			if (!(e instanceof IllegalStateException)) {
				ErrorReporter.INSTANCE.report(e, "saved_exception", AdErrorType.SDK_EXCEPTION, "exception",
						null);
				task = null;
			}
		} catch (Throwable e) {
			task = null;
		} finally {
			// Clears the task on every path. A second run() then throws NullPointerException
			// inside the try, which the first catch reports.
			task = null;
		}
	}

}
