package com.zennoren.ui.branded.luxury

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store of the lazily resolved owner
class ViewModelLambda8(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading owner.value resolves the lazy owner on first call, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
