/*
 * Yields the same captured fragment each time it is invoked, taking no arguments.
 */
package com.zennoren.ui.main.details.article

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider6(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment = fragment
}
