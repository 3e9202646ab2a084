/*
 * Resolves creation extras by falling back from the explicit producer to the owner's defaults.
 */
package com.zennoren.ui.main.short_forms

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the CreationExtras for the fragment ViewModel delegate.
class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Reading owner.value forces the lazy owner; owners lacking a default factory yield
     * CreationExtras.Empty.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
