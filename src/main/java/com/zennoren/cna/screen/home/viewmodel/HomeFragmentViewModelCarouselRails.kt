/*
 * Fetches carousel rails for a component by its uuid and full, throwing if either is null.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component

internal suspend fun HomeFragmentViewModel.loadCarouselRails(component: Component) {
    getCarouselComponentRails(component.uuid!!, component.full!!)
}
