/*
 * Returns the view model store of a lazily resolved owner, resolving that owner on first call.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
