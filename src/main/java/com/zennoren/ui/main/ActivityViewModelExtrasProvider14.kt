/*
 * Supplies ViewModel creation extras from the optional producer when one is given, else the host
 * activity's defaults; requireActivity throws if the fragment is detached.
 */
package com.zennoren.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider14(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
