/*
 * Runs the component rail load on the provider's default dispatcher, suspending the caller until
 * it returns.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component

import kotlinx.coroutines.withContext

internal suspend fun HomeFragmentViewModel.loadComponentRailsOnDefault(component: Component) {
    withContext(dispatchersProvider.default_()) {
        loadComponentRails(component)
    }
}
