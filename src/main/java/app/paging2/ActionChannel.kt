package app.paging2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Combines a CoroutineScope with a channel of T, plus a suspending action runner.
 */
interface ActionChannel<T : Any> : CoroutineScope, SendChannel<T> {

    suspend fun dispatchAction(action: () -> Unit)
}
