/*
 * Wraps one Fragment as a function returning that same instance on every call.
 */
package com.zennoren.ui.main.video_details

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
