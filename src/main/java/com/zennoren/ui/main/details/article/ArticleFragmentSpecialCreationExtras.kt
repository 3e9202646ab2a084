package com.zennoren.ui.main.details.article

import androidx.fragment.app.a
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ArticleFragmentSpecialCreationExtras(
    val extrasProducer: (() -> CreationExtras?)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A producer that returns null is treated like no producer at all, and the owner is consulted
     * only in that case.
     */
    override operator fun invoke(): CreationExtras {
        // Falls back to the owner's default extras, or empty extras if the owner has none
        return extrasProducer?.invoke() ?: a(ownerLazy).let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
