package com.zennoren.ui.branded.section

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner from the owner producer. */
class ViewModelStoreOwnerProvider2(private val provider: () -> Any?) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  /**
   * The cast throws if the producer returns null or something that is not an owner.
   */
  override fun invoke() = provider.invoke() as ViewModelStoreOwner
}
