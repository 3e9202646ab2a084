/*
 * Parks coroutines until resumeAll wakes every one registered so far; later callers wait for the
 * next resumeAll.
 */
package app.timing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Gate {
    private val waiters = ArrayList<Continuation<Unit>>()

    suspend fun awaitRelease() {
        suspendCoroutine { continuation ->
            synchronized(waiters) {
                waiters.add(continuation)
            }
        }
    }

    fun resumeAll() {
        synchronized(waiters) {
            // Resumes while holding the lock, so new registrations wait until this batch is
            // cleared.
            waiters.forEach { it.resume(Unit) }
            waiters.clear()
        }
    }
}
