/*
 * Moves the carousel rail load onto the provider's default dispatcher, then resumes on the
 * caller's context once it completes.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component

import kotlinx.coroutines.withContext

internal suspend fun HomeFragmentViewModel.loadCarouselRailsOnDefault(component: Component) {
    withContext(dispatchersProvider.default_()) {
        loadCarouselRails(component)
    }
}
