/*
 * Acts as a function that, on each call, obtains the owner from ownerLazy through a and returns
 * that owner's viewModelStore.
 */
package com.zennoren.ui.main.details.article

import androidx.fragment.app.a
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ArticleFragmentSpecialViewModelStore(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        val storeOwner = a(ownerLazy)
        return storeOwner.viewModelStore
    }
}
