/*
 * Resolves CreationExtras through three fallbacks: the producer's non-null result, then the
 * owner's default extras when it implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty.
 */
package com.zennoren.cna.screen.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // ownerDelegate.value resolves the Lazy owner only when the producer is absent or returns
        // null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }


}
