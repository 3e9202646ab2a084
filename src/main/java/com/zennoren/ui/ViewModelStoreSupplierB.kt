/*
 * Supplies the activity's ViewModelStore, reading it again on each call rather than keeping it
 * from construction.
 */
package com.zennoren.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplierB(
    private val owner: ComponentActivity,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.viewModelStore
}
