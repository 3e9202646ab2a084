/*
 * Resolves the ViewModel store owner from the producer by casting its result; a null or non-owner
 * result makes the cast throw.
 */
package com.zennoren.cna.screen.signup

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
