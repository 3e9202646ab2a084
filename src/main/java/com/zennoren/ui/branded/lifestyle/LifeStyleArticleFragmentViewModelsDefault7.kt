/*
 * Forwards to the wrapped owner producer, which runs again on every invoke.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.lifecycle.ViewModelStoreOwner

class LifeStyleArticleFragmentViewModelsDefault7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
