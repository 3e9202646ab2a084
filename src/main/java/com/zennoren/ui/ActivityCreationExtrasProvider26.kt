/*
 * Picks ViewModel CreationExtras: the caller's producer when one was passed, otherwise the host
 * activity's defaults via requireActivity, which throws if the fragment is detached.
 */
package com.zennoren.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider26(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
