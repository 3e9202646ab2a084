/*
 * Produces creation extras for building a view model.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LifeStyleArticleFragmentViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // Tries sources in order: the given producer; then the owner's default extras if the owner has
    // a default factory; else CreationExtras.Empty. The owner is only resolved when no producer is
    // given.
    return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
