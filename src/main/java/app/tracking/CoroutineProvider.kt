/*
 * The contract for the default dispatcher and exception handler, which CoroutineDispatchers
 * implements.
 */
package app.tracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

interface CoroutineProvider {
    val defaultDispatcher: CoroutineDispatcher
    val exceptionHandler: CoroutineExceptionHandler
}
