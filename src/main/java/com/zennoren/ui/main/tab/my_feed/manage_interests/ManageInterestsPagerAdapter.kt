/*
 * Feeds the two manage-interests pages to a ViewPager2, choosing each page's fragment by matching
 * the position to a ManageInterestPage ordinal.
 */
package com.zennoren.ui.main.tab.my_feed.manage_interests

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ManageInterestsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            ManageInterestPage.MY_TOPICS.ordinal -> ManageSelectedTopicFragment.createFragment()
            ManageInterestPage.ALL_TOPICS.ordinal -> ManageAllTopicFragment.create()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * The count tracks the enum size, so an enum value with no matching branch above makes
     * createFragment throw.
     */
    override fun getItemCount() = ManageInterestPage.values().size
}
