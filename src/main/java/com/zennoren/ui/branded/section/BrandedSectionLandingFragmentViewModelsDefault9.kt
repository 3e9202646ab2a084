/*
 * Picks the CreationExtras for a view model: a non-null producer result comes first, then the
 * owner's defaults, then an empty set.
 */
package com.zennoren.ui.branded.section

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BrandedSectionLandingFragmentViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }
        val storeOwner = owner.value
        // An owner without default factory support gets CreationExtras.Empty rather than a
        // failure.
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
