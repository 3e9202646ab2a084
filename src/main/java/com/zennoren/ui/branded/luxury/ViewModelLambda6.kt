package com.zennoren.ui.branded.luxury

import androidx.fragment.app.Fragment

// Default owner producer: the fragment itself
class ViewModelLambda6(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
