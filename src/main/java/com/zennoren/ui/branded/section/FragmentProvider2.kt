package com.zennoren.ui.branded.section

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Producer that returns the owning fragment. */
class FragmentProvider2(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
  /**
   * Every call yields the fragment passed to the constructor.
   */
  override fun invoke() = fragment
}
