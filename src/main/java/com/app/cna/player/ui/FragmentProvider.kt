/*
 * Wraps a fixed Fragment as a function that returns the same instance on every call.
 */
package com.app.cna.player.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
