/*
 * Calls the given producer and casts its result to ViewModelStoreOwner; null throws
 * NullPointerException and other types throw ClassCastException.
 */
package com.zennoren.ui.branded.today

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerLambda(private val owner: () -> Any?) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke() as ViewModelStoreOwner
    }
}
