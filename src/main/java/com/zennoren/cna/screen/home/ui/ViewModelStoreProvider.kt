/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first invoke triggers that
 * resolution.
 */
package com.zennoren.cna.screen.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
