/*
 * Gives the coroutine builders async, launch, runBlocking and withContext one Java entry point.
 * Each method passes its arguments unchanged to CoroutineBuildersCommon or BlockingBuilders and
 * returns whatever that call returns. No state is kept here, so the methods can be called in any
 * order.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CoroutineBuilders {
    public static final <T> Deferred<T> async(CoroutineScope coroutineScope, kotlin.coroutines.CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuildersCommon.async(coroutineScope, context, coroutineStart, block);
    }

    /**
     * Follows the Kotlin default-argument bridge shape: mask marks which parameters take their
     * defaults, and the mask and trailing object are forwarded untouched.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object object) {
        return CoroutineBuildersCommon.async$default(coroutineScope, context, start, block, mask, object);
    }

    /**
     * Returns the Job made by the delegate so the caller can cancel or join the launched
     * coroutine.
     */
    public static final kotlinx.coroutines.Job launch(CoroutineScope coroutineScope, kotlin.coroutines.CoroutineContext context, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineBuildersCommon.launch(coroutineScope, context, coroutineStart, block);
    }

    public static kotlinx.coroutines.Job launch$default(CoroutineScope coroutineScope, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object object) {
        return CoroutineBuildersCommon.launch$default(coroutineScope, context, start, block, mask, object);
    }

    /**
     * Blocks the calling thread until the delegate returns, which is why InterruptedException is
     * declared.
     */
    public static final <T> T runBlocking(kotlin.coroutines.CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static Object runBlocking$default(kotlin.coroutines.CoroutineContext context, Function2 block, int mask, Object object) throws InterruptedException {
        return BlockingBuilders.runBlocking$default(context, block, mask, object);
    }

    /**
     * Takes a Continuation, so Kotlin callers reach it as a suspending call; the Object result is
     * either the value or the delegate's suspension marker.
     */
    public static final <T> Object withContext(kotlin.coroutines.CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return CoroutineBuildersCommon.withContext(context, block, continuation);
    }
}
