/*
 * Hands each call to the wrapped producer and returns whatever owner it yields, without caching
 * it.
 */
package com.zennoren.ui.main.tab.home

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProvider(private val ownerProducer: (() -> ViewModelStoreOwner)) : () -> ViewModelStoreOwner {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
