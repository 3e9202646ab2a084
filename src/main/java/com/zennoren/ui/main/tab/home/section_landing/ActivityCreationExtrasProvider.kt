/*
 * Supplies view model creation extras: the given producer's result if a producer exists, otherwise
 * the hosting activity's defaults.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Falls back only when no producer was given; requireActivity then throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
