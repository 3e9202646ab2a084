/*
 * Supplies view-model creation extras, using the given producer when one is set and otherwise the
 * hosting activity's defaults.
 */
package com.zennoren.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Fragment.activityViewModels()
class MainFragmentCreationExtras5(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
