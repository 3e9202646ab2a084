/*
 * Supplies CreationExtras for building view models: an explicit provider wins, and otherwise the
 * lazily resolved owner supplies its default extras.
 */
package com.zennoren.ui.main.watch_details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = provider?.invoke() ?: owner.value.run {
        // The lazy owner is resolved only when no provider was given; owners without a default
        // factory yield empty extras.
        if (this is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
