/*
 * Supplies a fragment's arguments bundle on demand, failing fast with IllegalStateException when
 * none were set.
 */
package com.zennoren.ui.main.tab.home.section_landing

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
