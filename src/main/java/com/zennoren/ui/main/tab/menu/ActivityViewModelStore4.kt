/*
 * Returns the host activity's view model store, giving activity-scoped view models; it throws if
 * the fragment is unattached.
 */
package com.zennoren.ui.main.tab.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStore4(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
