/*
 * Supplies a ViewPager2 with one fragment per ScheduleByDayPage value, building each fragment from
 * its page position index.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScheduleByDayPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment =
        ScheduleByDayFragment.newInstance(position)

    override fun getItemCount(): Int = ScheduleByDayPage.values().size
}
