/*
 * Picks a ViewModel factory: the lazily resolved owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default.
 */
package com.zennoren.cna.screen.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider(val fragment: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        // For example, an owner that implements only ViewModelStoreOwner falls through to the
        // fragment's factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
