/*
 * Callable that resolves the lazy owner only when invoked and returns that owner's view-model
 * store.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class VideoDetailsFragmentViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
