/*
 * Hands out the hosting activity's view-model store, so view models are shared activity-wide.
 */
package com.zennoren.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Fragment.activityViewModels()
class MainFragmentViewModelStore4(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
