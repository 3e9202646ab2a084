/*
 * Returns the ViewModelStore of a lazily held owner, which is resolved on the first invoke rather
 * than when the provider is built.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
