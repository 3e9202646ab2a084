/*
 * Returns the host activity's ViewModelStore, so stored ViewModels belong to the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.zennoren.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider25(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
