/*
 * Gives readable names to job helpers in JobKt__JobKt, whose methods have single-letter names.
 * Each wrapper passes its arguments unchanged and in the same order to exactly one delegate
 * method, and returns the delegate's result where there is one. The class keeps no state. Any
 * change in a delegate's parameters must be mirrored in its wrapper.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt__JobKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JobUtils {
    public static final FlagBinding2 getChildren(kotlinx.coroutines.Job job) {
        return JobKt__JobKt.a(job);
    }

    /**
     * The mask and object follow the default-argument bridge shape and go to the delegate
     * untouched; this applies to every $default wrapper below.
     */
    public static FlagBinding2 getChildren$default(kotlinx.coroutines.Job job, int mask, Object object) {
        return JobKt__JobKt.b(job, mask, object);
    }

    public static final void cancelContext(kotlin.coroutines.CoroutineContext context, CancellationException cancellationException) {
        JobKt__JobKt.c(context, cancellationException);
    }

    public static final void cancelWithMessage(kotlinx.coroutines.Job job, String str, Throwable cause) {
        JobKt__JobKt.d(job, str, cause);
    }

    public static void cancelContext$default(kotlin.coroutines.CoroutineContext context, CancellationException cancellationException, int mask, Object obj) {
        JobKt__JobKt.e(context, cancellationException, mask, obj);
    }

    public static void cancelWithMessage$default(kotlinx.coroutines.Job job, String str, Throwable cause, int mask, Object obj) {
        JobKt__JobKt.f(job, str, cause, mask, obj);
    }

    /**
     * Takes a Continuation, so Kotlin sees it as suspending; the Object result comes straight from
     * the delegate.
     */
    public static final Object cancelAndJoin(kotlinx.coroutines.Job job, Continuation<? super Unit> continuation) {
        return JobKt__JobKt.g(job, continuation);
    }

    public static final void cancelJob(kotlinx.coroutines.Job job, CancellationException cancellationException) {
        JobKt__JobKt.h(job, cancellationException);
    }

    public static void cancelJob$default(kotlinx.coroutines.Job job, CancellationException cancellationException, int mask, Object obj) {
        JobKt__JobKt.i(job, cancellationException, mask, obj);
    }

    /**
     * Returns the handle produced by the delegate, not necessarily the one passed in.
     */
    public static final JobHandle attachHandle(kotlinx.coroutines.Job job, JobHandle handle) {
        return JobKt__JobKt.j(job, handle);
    }

    public static final void ensureActive(kotlin.coroutines.CoroutineContext context) {
        JobKt__JobKt.k(context);
    }

    public static final void cancelWithoutReason(kotlinx.coroutines.Job job) {
        JobKt__JobKt.l(job);
    }

    public static final kotlinx.coroutines.Job createJob(kotlin.coroutines.CoroutineContext context) {
        return JobKt__JobKt.m(context);
    }

    /**
     * The boolean flag and callback go to the delegate as given; keep the returned JobHandle if
     * the registration must be undone later.
     */
    public static final JobHandle invokeOnCompletion(kotlinx.coroutines.Job job, boolean flag, CompletionCallback callback) {
        return JobKt__JobKt.n(job, flag, callback);
    }

    public static JobHandle invokeOnCompletion$default(kotlinx.coroutines.Job job, boolean flag, CompletionCallback callback, int mask, Object obj) {
        return JobKt__JobKt.o(job, flag, callback, mask, obj);
    }

    /**
     * The boolean comes from the delegate and is not cached, so each call reads it afresh.
     */
    public static final boolean isActive(kotlin.coroutines.CoroutineContext context) {
        return JobKt__JobKt.p(context);
    }
}
