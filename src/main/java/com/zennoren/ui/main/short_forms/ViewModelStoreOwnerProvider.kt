package com.zennoren.ui.main.short_forms

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStoreOwner for the fragment ViewModel delegate.
class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer each time; nothing is cached here.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
