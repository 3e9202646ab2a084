/*
 * Returns the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package com.zennoren.ui.main.tab.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityStoreProvider4(private val fragment: (Fragment)) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
