/*
 * Wraps an owner producer and calls it anew on every invocation, caching nothing.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
