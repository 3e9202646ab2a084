/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live at activity
 * scope.
 */
package com.zennoren.cna.screen.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
