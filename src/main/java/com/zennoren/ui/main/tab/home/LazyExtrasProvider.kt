/*
 * Supplies ViewModel creation extras from the given producer, then the lazy owner's defaults, and
 * lastly empty extras.
 */
package com.zennoren.ui.main.tab.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class LazyExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val owner: (Lazy<ViewModelStoreOwner>)
) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
        // Reading owner.value initializes the lazy owner; an owner without a default factory
        // yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
