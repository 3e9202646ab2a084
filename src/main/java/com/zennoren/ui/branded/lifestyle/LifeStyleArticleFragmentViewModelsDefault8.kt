/*
 * Resolves the Lazy owner on first use and returns that owner's view-model store each time.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LifeStyleArticleFragmentViewModelsDefault8(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return owner.value.viewModelStore
  }
}
