/*
 * Supplies view model creation extras from a given producer, or else from the default extras of a
 * lazily resolved owner.
 */
package com.zennoren.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produce [CreationExtras] from a given lazily resolved [ViewModelStoreOwner]
 */
class CreationExtrasFromOwner(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // The lazy owner is resolved only when no producer was given; an owner without a
            // default factory yields empty extras.
            val storeOwner = owner.value
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
