package com.zennoren.ui.main.short_forms

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's ViewModelStore for the fragment ViewModel delegate.
class OwnerViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading the lazy owner resolves it on first call only.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
