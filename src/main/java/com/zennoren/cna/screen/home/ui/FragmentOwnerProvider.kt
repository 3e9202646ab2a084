/*
 * Always returns the fragment it was constructed with.
 */
package com.zennoren.cna.screen.home.ui

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment


}
