package app.tracking

import app.coroutines.CoroutineDispatcher
import app.coroutines.CoroutineExceptionHandler

/**
 * Consumers see only the default dispatcher and the exception handler.
 */
interface CoroutineProvider {
    val defaultDispatcher: CoroutineDispatcher
    val exceptionHandler: CoroutineExceptionHandler
}
