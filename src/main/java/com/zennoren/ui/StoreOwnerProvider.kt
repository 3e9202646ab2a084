package com.zennoren.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Invokes the producer and returns its result as a [ViewModelStoreOwner].
 */
class StoreOwnerProvider(private val producer: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException when the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
