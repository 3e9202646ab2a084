/*
 * Runs componentDataScope inside coroutineScope, so the call suspends until any coroutines
 * launched there complete.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeFragmentViewModel.componentDataJob(component: Component) = coroutineScope {
    componentDataScope(component)
}
