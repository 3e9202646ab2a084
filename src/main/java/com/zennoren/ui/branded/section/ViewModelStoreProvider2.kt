package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Returns the view model store of the lazily resolved owner. */
class ViewModelStoreProvider2(private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  /**
   * The owner is resolved once through the lazy, and each call reads its store.
   */
  override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
