/*
 * Fetches component rails by uuid, full and label; a null uuid or full throws.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.zennoren.cna.screen.home.domain.entities.Component

internal suspend fun HomeFragmentViewModel.loadComponentRails(component: Component) {
    getComponentRails(component.uuid!!, component.full!!, component.label)
}
