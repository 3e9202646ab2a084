/*
 * Feeds the view model request the extras it needs, forcing the owner Lazy only when the optional
 * producer is missing or yields null.
 */
package com.zennoren.ui.branded.section

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies creation extras: the producer's if any, else the owner's defaults, else empty extras. */
class CreationExtrasProvider(private val ownerProvider: (() -> CreationExtras?)?, private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
      val extrasProducer: (() -> CreationExtras?)? = ownerProvider
      // A null producer and a producer that returns null both fall through to the owner.
      if (extrasProducer != null) {
        val extrasInvoke: CreationExtras? = extrasProducer.invoke()
        if (extrasInvoke != null) {
          return extrasInvoke
        }
      }
      // Reading the Lazy may resolve the store owner for the first time; an owner without a
      // default factory leads to CreationExtras.Empty.
      val nvGraphViewModelLazy = lazy.value
      if (nvGraphViewModelLazy is HasDefaultViewModelProviderFactory) {
        val defaultCreationExtras: CreationExtras = nvGraphViewModelLazy.defaultViewModelCreationExtras
        return defaultCreationExtras
      }
      return CreationExtras.Empty
  }
}
