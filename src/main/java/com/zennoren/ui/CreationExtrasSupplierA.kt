/*
 * Supplies ViewModel creation extras from the given supplier, or the activity's default extras
 * when no supplier is given; it calls the supplier again on every invocation.
 */
package com.zennoren.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplierA(
    private val extrasSupplier: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = extrasSupplier?.invoke() ?: owner.defaultViewModelCreationExtras
}
