/*
 * Implements a Play services Task that is already finished when constructed, holding a result, an
 * exception or neither. Status queries read only those two fields: complete is always true,
 * canceled is always false, and success means there is no exception. Each listener registration
 * runs the listener at once, on the caller's thread or through the given executor, and then
 * returns the same task. Continuation methods throw instead of chaining.
 */
package com.valnedor.reusablecodes.agesignal.network.util

import android.app.Activity

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.Executor

/**
 * Both values default to null. With both null the task counts as successful with a null result,
 * yet success listeners are not called, since they fire only for a non-null result.
 */
class FakeTask<TResult>(
    private val result: TResult? = null,
    private val exception: Exception? = null
) : Task<TResult>() {

    override fun getResult(): TResult? {
        // A stored exception is wrapped in a RuntimeException rather than thrown as is, so callers
        // reach the original through getCause().
        if (exception != null) throw RuntimeException(exception)
        return result
    }

    /**
     * The requested exception type is ignored, so this overload behaves just like the no-argument
     * one.
     */
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TResult? {
        if (exception != null) throw RuntimeException(exception)
        return result
    }

    override fun getException(): Exception? = exception

    override fun isComplete(): Boolean = true

    override fun isCanceled(): Boolean = false

    /**
     * Success depends only on the exception, so a result given alongside an exception still
     * reports failure.
     */
    override fun isSuccessful(): Boolean = exception == null

    override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        // Called synchronously before returning, because the task is already complete.
        listener.onComplete(this)
        return this
    }

    override fun addOnCompleteListener(
        executor: Executor,
        listener: OnCompleteListener<TResult>
    ): Task<TResult> {
        // The executor decides the thread, so the listener may run after this method has returned.
        executor.execute { listener.onComplete(this) }
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    override fun addOnFailureListener(
        activity: Activity,
        listener: OnFailureListener
    ): Task<TResult> {
        // The activity is not used; the listener fires at once, as in the single-argument form.
        exception?.let { listener.onFailure(it) }
        return this
    }

    override fun addOnFailureListener(
        executor: Executor,
        listener: OnFailureListener
    ): Task<TResult> {
        // The null check runs inside the submitted block, so the executor receives work even when
        // there is no exception.
        executor.execute { exception?.let { listener.onFailure(it) } }
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        // Only the result is checked, so if both a result and an exception were given, success
        // listeners fire too.
        result?.let { listener.onSuccess(it) }
        return this
    }

    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in TResult>
    ): Task<TResult> {
        result?.let { listener.onSuccess(it) }
        return this
    }

    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in TResult>
    ): Task<TResult> {
        // As with failure listeners, the executor always receives a block, and the null check
        // happens when it runs.
        executor.execute { result?.let { listener.onSuccess(it) } }
        return this
    }

    /**
     * The listener is dropped without ever being called.
     */
    override fun addOnCanceledListener(listener: OnCanceledListener): Task<TResult> {
        // This task is never canceled.
        return this
    }

    override fun addOnCanceledListener(
        executor: Executor,
        listener: OnCanceledListener
    ): Task<TResult> {
        // This task is never canceled.
        return this
    }

    /**
     * Chaining is not offered: every continueWith and continueWithTask overload throws
     * UnsupportedOperationException.
     */
    override fun <TContinuationResult : Any?> continueWith(continuation: Continuation<TResult, TContinuationResult>): Task<TContinuationResult> {
        throw UnsupportedOperationException("continueWith not implemented for FakeTask")
    }

    override fun <TContinuationResult : Any?> continueWith(
        executor: Executor,
        continuation: Continuation<TResult, TContinuationResult>
    ): Task<TContinuationResult> {
        throw UnsupportedOperationException("continueWith not implemented for FakeTask")
    }

    override fun <TContinuationResult : Any?> continueWithTask(continuation: Continuation<TResult, Task<TContinuationResult>>): Task<TContinuationResult> {
        throw UnsupportedOperationException("continueWithTask not implemented for FakeTask")
    }

    override fun <TContinuationResult : Any?> continueWithTask(
        executor: Executor,
        continuation: Continuation<TResult, Task<TContinuationResult>>
    ): Task<TContinuationResult> {
        throw UnsupportedOperationException("continueWithTask not implemented for FakeTask")
    }
}
