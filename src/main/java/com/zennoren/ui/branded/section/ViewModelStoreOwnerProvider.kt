package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner from the owner producer. */
class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  /**
   * A null or non-owner result from the producer makes this cast throw.
   */
  override fun invoke() = provider.invoke() as ViewModelStoreOwner
}
