/*
 * Zero-argument function that returns, on each call, the fragment it was built with.
 */
package com.zennoren.ui.branded.today

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwnerLambda2(private val fragment: Fragment) : Lambda<Fragment>(0),
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
