/*
 * Acts as a producer that always returns the fragment it was built with.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.fragment.app.Fragment

class LifeStyleArticleFragmentViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
