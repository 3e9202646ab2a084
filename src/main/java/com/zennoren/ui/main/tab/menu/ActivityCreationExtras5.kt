/*
 * Supplies view model creation extras from the callback if one was given, otherwise the host
 * activity's defaults, which requires the fragment to be attached.
 */
package com.zennoren.ui.main.tab.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtras5(private val callback: (() -> CreationExtras)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return callback?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
