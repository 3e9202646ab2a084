package com.zennoren.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the lazily resolved owner.
 */
class ViewModelStoreFromOwner(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * The owner is resolved here, when the store is requested, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
