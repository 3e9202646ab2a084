/*
 * Supplies ViewModel creation extras: the producer's result when the producer and its result are
 * non-null, otherwise the activity's defaults.
 */
package com.zennoren.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasWithDefaultA(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
