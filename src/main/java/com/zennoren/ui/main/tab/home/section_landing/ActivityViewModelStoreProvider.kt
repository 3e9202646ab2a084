package com.zennoren.ui.main.tab.home.section_landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Store producer used by `activityViewModels()`: the hosting activity's store. */
private class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if not attached; models from this store are shared across the activity's fragments.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
