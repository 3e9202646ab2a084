/*
 * Hands out coroutine scopes that share one exception handler and use a SupervisorJob, so a
 * failing child doesn't cancel its siblings. getDefaultScope and getMainScope build a new scope on
 * each call, while getSharedScope creates one lazily and reuses it.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

object ScopeProvider{

    private val lazyScope = lazy { createScope() }

    private fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + JsonUtils2.exceptionHandler)

    fun getDefaultScope(): CoroutineScope = createScope()

    fun getMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + JsonUtils2.exceptionHandler)

    fun getSharedScope(): CoroutineScope = lazyScope.value

    fun cancelScope(scope: CoroutineScope?) {
        if (scope?.isActive == true) scope.cancel()
    }

}
