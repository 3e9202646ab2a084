/*
 * Supplier that returns the fragment it was constructed with.
 */
package com.zennoren.cna.screen.signup

import androidx.fragment.app.Fragment

class ViewModelFragmentSupplier(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
