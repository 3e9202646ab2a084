/*
 * Supplies CreationExtras for ViewModel creation: a non-null callback result wins, otherwise the
 * owner's default extras, or Empty when the owner has no default factory.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val callback: (() -> Any?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner Lazy is resolved only when the callback is absent or returns null; a non-null
     * result of another type throws at the cast.
     */
    override fun invoke(): CreationExtras =
        callback?.invoke() as CreationExtras? ?: owner.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
