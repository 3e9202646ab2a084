/*
 * Returns the callback's result cast to ViewModelStoreOwner on each call; a null or another type
 * throws.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val callback: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = callback.invoke() as ViewModelStoreOwner
}
