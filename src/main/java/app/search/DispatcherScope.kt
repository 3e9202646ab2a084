/*
 * Gives callers a coroutine scope on one dispatcher, defaultDispatcher unless another is passed,
 * with a single Job made at construction.
 */
package app.search

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Caller scope with specified/provided dispatcher.
 */
class DispatcherScope(val dispatcher: CoroutineDispatcher = defaultDispatcher) : CoroutineScope {

    private val context = Job() + dispatcher

    override val coroutineContext: CoroutineContext
        get() = context
}
