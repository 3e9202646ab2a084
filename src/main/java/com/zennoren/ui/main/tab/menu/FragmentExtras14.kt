/*
 * Supplies creation extras from the callback if one was given. Otherwise it reads the lazily
 * resolved owner's defaults when that owner offers a default factory, and falls back to empty
 * extras.
 */
package com.zennoren.ui.main.tab.menu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentExtras14(private val callback: (() -> CreationExtras)?, private val lazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return callback?.invoke() ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
