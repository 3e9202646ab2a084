/*
 * Wraps a fragment as a function that returns that same instance.
 */
package com.zennoren.ui

import androidx.fragment.app.Fragment

/**
 * Provides the current fragment
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
