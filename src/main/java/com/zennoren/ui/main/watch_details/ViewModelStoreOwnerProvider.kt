/*
 * Delegates every call to the wrapped function, so the owner is fetched again on each call rather
 * than cached.
 */
package com.zennoren.ui.main.watch_details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
