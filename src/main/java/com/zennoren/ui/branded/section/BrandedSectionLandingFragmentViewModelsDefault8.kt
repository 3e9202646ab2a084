/*
 * Yields the owner's view model store, reading the lazy owner only when invoked, not at
 * construction.
 */
package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BrandedSectionLandingFragmentViewModelsDefault8(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
