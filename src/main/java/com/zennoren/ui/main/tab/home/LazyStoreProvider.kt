/*
 * Returns the lazily resolved owner's ViewModelStore, which initializes that owner on the first
 * call.
 */
package com.zennoren.ui.main.tab.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class LazyStoreProvider(private val owner: (Lazy<ViewModelStoreOwner>)) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
