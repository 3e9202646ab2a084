/*
 * Returns whatever owner the callback yields, calling the callback anew on every invoke with no
 * caching.
 */
package com.zennoren.ui.main.tab.menu

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwner7(private val callback: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return callback()
    }
}
