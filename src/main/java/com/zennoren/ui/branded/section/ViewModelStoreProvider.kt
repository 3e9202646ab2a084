package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Returns the view model store of the lazily resolved owner. */
class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  /**
   * lazy.value resolves the owner on the first call only, and later calls reuse it.
   */
  override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
