/*
 * Launches work in the owner's lifecycleScope once its lifecycle reaches a given state. The
 * one-shot helpers wait for the state once and then run the block. The repeat helpers restart the
 * block each time the state is reached and cancel it when the lifecycle drops below that state.
 */
package com.zennoren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.withLifeCycleState(
    minActiveState: Lifecycle.State,
    block: suspend () -> Unit
) {
    lifecycleScope.launch {
        // INITIALIZED and DESTROYED match no branch, so nothing runs.
        when (minActiveState) {
            Lifecycle.State.CREATED -> {
                lifecycle.withCreated {
                    // The lambda passed to withCreated cannot suspend, so block runs as its own
                    // coroutine and is not cancelled if the lifecycle later drops below CREATED.
                    lifecycleScope.launch { block() }
                }
            }
            Lifecycle.State.STARTED -> {
                lifecycle.withStarted {
                    lifecycleScope.launch { block() }
                }
            }
            Lifecycle.State.RESUMED -> {
                lifecycle.withResumed {
                    lifecycleScope.launch { block() }
                }
            }
            else -> Unit
        }
    }
}

fun LifecycleOwner.launchWithResumed(onResume: () -> Unit) {
    lifecycleScope.launch {
        // onResume runs directly inside withResumed, without starting a new coroutine.
        lifecycle.withResumed {
            onResume()
        }
    }
}

fun LifecycleOwner.launchWhenResumed(
    block: suspend () -> Unit
) {
    withLifeCycleState(Lifecycle.State.RESUMED, block)
}

fun LifecycleOwner.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend () -> Unit
): Job {
    return lifecycleScope.launch {
        // Cancelling the returned Job ends this restart loop.
        lifecycle.repeatOnLifecycle(state) {
            block()
        }
    }
}

fun LifecycleOwner.repeatOnStarted(
    block: suspend () -> Unit
): Job {
    return repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

fun LifecycleOwner.repeatOnResumed(
    block: suspend () -> Unit
): Job {
    return repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}
