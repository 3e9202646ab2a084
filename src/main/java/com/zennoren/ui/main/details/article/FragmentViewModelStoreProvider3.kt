/*
 * Resolves the lazy owner on first call and returns its ViewModelStore, so the owner is created
 * only when a store is needed.
 */
package com.zennoren.ui.main.details.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProvider3(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
