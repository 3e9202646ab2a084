/*
 * Supplies the standard kotlinx dispatchers and a logging exception handler. Only
 * defaultDispatcher and exceptionHandler are part of CoroutineProvider, so the IO and Main
 * dispatchers are reachable only through this concrete class.
 */
package app.tracking

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers : CoroutineProvider {

    val ioDispatcher = Dispatchers.IO
    override val defaultDispatcher = Dispatchers.Default
    val mainDispatcher = Dispatchers.Main
    override val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

    /**
     * The handler registers under CoroutineExceptionHandler's key, so adding it to a coroutine
     * context makes uncaught failures print their stack trace.
     */
    class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
