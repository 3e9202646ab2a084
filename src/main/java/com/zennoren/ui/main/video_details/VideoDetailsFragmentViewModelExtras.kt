/*
 * Callable yielding view-model creation extras, preferring the optional producer's result over the
 * lazily resolved owner's.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class VideoDetailsFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }
        // Reached when the producer is absent or returns null; an owner without a default factory
        // gives empty extras.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
