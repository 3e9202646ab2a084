/*
 * Runs the default-dispatcher carousel rail load inside coroutineScope, which returns only after
 * every child it started has finished.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component

import kotlinx.coroutines.coroutineScope

internal suspend fun HomeFragmentViewModel.loadCarouselRailsInScope(component: Component) {
    coroutineScope {
        loadCarouselRailsOnDefault(component)
    }
}
