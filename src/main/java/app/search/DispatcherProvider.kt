package app.search

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * - [Dispatchers.Main.immediate] (immediate as nested dispatch) when it is available
 * - [Dispatchers.Default] otherwise
 */
val defaultDispatcher: CoroutineDispatcher = try {
    // Throws when no main dispatcher is present, such as on a plain JVM.
    Dispatchers.Main.immediate
} catch (e: Throwable) {
    Dispatchers.Default
}
