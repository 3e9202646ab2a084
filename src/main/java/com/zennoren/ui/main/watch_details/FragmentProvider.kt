/*
 * Wraps one fragment as a function that returns it on every call.
 */
package com.zennoren.ui.main.watch_details

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
