/*
 * Function that returns the same wrapped fragment on every call.
 */
package com.zennoren.ui.main.short_forms

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
