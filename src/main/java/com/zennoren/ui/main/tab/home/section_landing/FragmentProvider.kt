/*
 * Producer that always returns the same fragment it was built with.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
