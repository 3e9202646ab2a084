/*
 * Returns the captured fragment unchanged each time it is invoked, as a zero-argument function.
 */
package com.zennoren.ui.main.tab.menu

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwner6(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
