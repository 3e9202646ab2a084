/*
 * Supplies CreationExtras: a non-null result from the given producer wins, otherwise the host
 * activity's default extras are used.
 */
package com.zennoren.cna.screen.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // requireActivity throws if the fragment is unattached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }


}
