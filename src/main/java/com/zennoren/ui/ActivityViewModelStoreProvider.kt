package com.zennoren.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the activity's view model store, so that the view model scope
 * is tied to the activity's lifecycle.
 *
 * ViewModels created with this store can be shared across sibling fragments,
 * i.e. the same view model instance is reused across all the screens
 * under this activity.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity() throws IllegalStateException if the fragment is detached, so call this
     * only while it is attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
