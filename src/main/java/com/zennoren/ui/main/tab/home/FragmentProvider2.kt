/*
 * Returns the fragment it was built with on every call.
 */
package com.zennoren.ui.main.tab.home

import androidx.fragment.app.Fragment

public class FragmentProvider2(private val fragment: (Fragment)) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
