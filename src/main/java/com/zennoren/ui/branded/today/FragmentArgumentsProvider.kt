/*
 * Reads the fragment's arguments at each call rather than at construction, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.zennoren.ui.branded.today

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
