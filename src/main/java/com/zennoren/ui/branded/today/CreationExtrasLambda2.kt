/*
 * Yields CreationExtras from the supplied producer if there is one; otherwise from the owner's
 * defaults, or Empty when the owner has no default factory.
 */
package com.zennoren.ui.branded.today

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's result is non-null, so the elvis fallback runs only when no producer was
        // given, and only then is the Lazy owner forced.
        return extrasProducer?.invoke() ?: owner.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
