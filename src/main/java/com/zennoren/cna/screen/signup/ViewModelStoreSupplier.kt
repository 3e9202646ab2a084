/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved on the first call.
 */
package com.zennoren.cna.screen.signup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
