package com.zennoren.ui.branded.luxury

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store owner from the owner producer
class ViewModelLambda7(private val producer: () -> Any?) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: a producer returning a non-owner throws ClassCastException here.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
