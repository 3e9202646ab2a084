package com.zennoren.ui.branded.section

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Producer that returns the owning fragment. */
class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
  /**
   * Returns the same fragment instance on every call, never a copy.
   */
  override fun invoke() = fragment
}
