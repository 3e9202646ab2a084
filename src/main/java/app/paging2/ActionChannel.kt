package app.paging2

import app.coroutines.l0_2
import qx.s_2

/**
 * Combines l0_2 with a channel of T, plus a suspending action runner.
 */
interface ActionChannel<T : Any> : l0_2, s_2<T> {

    suspend fun dispatchAction(action: () -> Unit)
}
