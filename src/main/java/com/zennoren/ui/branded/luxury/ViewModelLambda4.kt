/*
 * Builds CreationExtras for view model creation. An extras producer that is given takes priority;
 * otherwise the owner's default extras are used, or empty extras if the owner has no default
 * factory.
 */
package com.zennoren.ui.branded.luxury

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies creation extras, falling back to the owner's defaults or empty extras
class ViewModelLambda4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The lazy owner is resolved only when there is no extras producer.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let { getOwner ->
                if (getOwner is HasDefaultViewModelProviderFactory) {
                    getOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
}
