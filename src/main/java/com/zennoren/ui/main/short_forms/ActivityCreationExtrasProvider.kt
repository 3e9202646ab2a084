/*
 * Picks creation extras from an optional producer, else the hosting activity.
 */
package com.zennoren.ui.main.short_forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the CreationExtras for the activity ViewModel delegate.
class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * Activity is read only without a producer; requireActivity throws when detached.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
