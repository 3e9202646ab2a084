/*
 * Returns, on every call, the fragment passed in at construction.
 */
package com.zennoren.ui.branded.section

import androidx.fragment.app.Fragment

class BrandedSectionLandingFragmentViewModelsDefault6(private val fragment: Fragment) :
    () -> Fragment {
    override operator fun invoke() = fragment
}
