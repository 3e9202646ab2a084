/*
 * Calls the given producer again on every invoke, with no caching of the returned owner.
 */
package com.zennoren.cna.screen.home.ui

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()

}
