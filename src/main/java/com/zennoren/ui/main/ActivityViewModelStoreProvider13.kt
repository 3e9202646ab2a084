/*
 * Returns the host activity's ViewModelStore, so ViewModels are scoped to that activity; the
 * fragment must be attached.
 */
package com.zennoren.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider13(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
