/*
 * Callback contract for a host that shows a given fragment under a tag.
 */
package com.zennoren.cna.screen.details.interfaces

import androidx.fragment.app.Fragment

interface FragmentChange {

    fun openFragment(fragment: Fragment, tag: String)
}
