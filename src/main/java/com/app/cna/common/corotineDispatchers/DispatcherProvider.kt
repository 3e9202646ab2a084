package com.app.cna.common.corotineDispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The `DispatcherProvider` interface provides a set of utility functions and properties to simplify the
 * management of coroutine dispatchers within the application. It acts as a centralized mechanism for
 * accessing various types of coroutine dispatchers, such as [Dispatchers.IO], [Dispatchers.Main], and
 * more.
 *
 * By implementing this interface, you have a single source of truth for the coroutine dispatchers your
 * application will use.
 */
interface DispatcherProvider {
    /**
     * The [Dispatchers.IO] dispatcher, confined to the JVM IO thread pool.
     *
     * This dispatcher is optimized for IO-bound work and is more efficient for blocking IO operations.
     * It also shares threads with [Dispatchers.Default], allowing for improved performance when switching
     * between these dispatchers within a coroutine.
     */
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /**
     * The [Dispatchers.Main] dispatcher, representing the main thread in Android applications.
     *
     * This dispatcher is typically used to perform UI-related operations and interact with the user interface.
     * It ensures that code executed in this dispatcher runs on the main thread, making it suitable for UI
     * updates and responding to user interactions.
     */
    fun main(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The [Dispatchers.Unconfined] dispatcher, which starts the coroutine in the caller thread,
     * but only until the first suspension point. After the coroutine has been suspended, it resumes
     * in whatever thread is used by the corresponding suspending function, without confining the
     * coroutine to any specific thread.
     *
     * This dispatcher is generally not advised for most code.
     */
    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined

    /**
     * The [Dispatchers.Default] dispatcher, which provides a default set of threads
     * for CPU-bound work.
     *
     * This dispatcher is optimized for CPU-bound tasks and is suitable for tasks like sorting
     * or complex calculations that can fully utilize CPU resources.
     * It is confined to a pool of threads, the size of which is determined by the number
     * of available processor cores.
     */
    fun default_(): CoroutineDispatcher = Dispatchers.Default
}
