/*
 * Supplies the pages of a menu ViewPager, creating one fragment per Menu based on its contentType,
 * title and id. Replacing the menus list calls notifyDataSetChanged. Because getItemPosition
 * always returns POSITION_NONE, every existing page is then dropped and rebuilt through getItem.
 * The home and section landing fragments are handed onFloatingWindowTouched through their setters.
 */
package com.zennoren.ui.main.tab.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zennoren.content.model.Menu
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.branded.BrandedHomeTopStoriesFragment
import com.zennoren.ui.main.tab.discover.DiscoverFragment
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingFragment
import com.zennoren.ui.main.tab.menu.listen.ListenLandingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.ui.main.tab.watch.vod.VodAllVideoFragment
import com.zennoren.ui.main.tab.watch.vod.VodListingFragment
import com.zennoren.ui.main.topic_landing.EvneBexFragment
import com.zennoren.ui.main.webviews.WebViewFragment
import java.util.Locale

class MenuPagerAdapter(
    fm: FragmentManager,
    menus: List<Menu>,
    private val onFloatingWindowTouched: (Boolean) -> Unit,
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var menus: List<Menu> = menus
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun getCount(): Int = menus.size

    /**
     * Returning POSITION_NONE for every object makes the pager treat all pages as removed after a
     * data change, so a new list never shows fragments built for the old one.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = menus[position].title
    override fun getItem(position: Int): Fragment {
        // Codes 0 and 1 share one branch. Any code not listed falls to else, which builds the same
        // section landing page as the last case of the 0 and 1 branch.
        return when (menus[position].contentType) {
            0,
            1
            -> {
                val title = menus[position].title
                // The title is lowercased with Locale.ROOT, so "Today" or "LUXURY" match and the
                // result is the same under any device locale.
                val isSpecialMenu = when (title.lowercase(Locale.ROOT)) {
                    "lifestyle", "today", "luxury" -> true
                    else -> false
                }

                if (isSpecialMenu) {
                    // The id check runs only for titles that are not branded, so a branded title
                    // wins even when its id is the reserved one.
                    BrandedHomeTopStoriesFragment.newInstance(title.toMenuTag(), menus[position].id)
                } else if (menus[position].id == "-2147483648") {
                    // Menu id reserved for the home top stories tab
                    HomeTopStoriesFragment.newInstance().apply {
                        setVisibilityListener(onFloatingWindowTouched)
                    }
                } else {
                    SectionLandingFragment.newInstance(
                        SectionMenu(
                            sectionId = menus[position].id,
                            sectionName = title,
                            forRecyclerView = false,
                            isMenu = true
                        ),
                        preload = true
                    ).apply {
                        setFloatingWindowTouchedListener(onFloatingWindowTouched)
                    }
                }
            }

            2 -> {
                EvneBexFragment.newInstance(menus[position].id, false, false)
            }

            9 -> {
                ListenLandingFragment.newInstance(menus[position].id, false)
            }

            11 -> {
                VodListingFragment.newInstance(false)
            }

            12 -> {
                VodAllVideoFragment.newInstance(false)
            }

            13 -> {
                PodCastListingFragment.newInstance(false)
            }

            14 -> {
                ProgramListingFragment.newInstance(Station.ALL, false)
            }

            15 -> {
                ProgramListingFragment.newInstance(Station.CNA938, false)
            }

            16 -> {
                val title = menus[position].title
                // Type 16 repeats the branded-title check, and any other title opens the menu's
                // url in a web view.
                val isSpecialMenu = when (title.lowercase(Locale.ROOT)) {
                    "lifestyle", "today", "luxury" -> true
                    else -> false
                }

                if (isSpecialMenu) {
                    BrandedHomeTopStoriesFragment.newInstance(title.toMenuTag(), menus[position].id)
                } else {
                    WebViewFragment.newInstance(menus[position].url, false)
                }
            }

            17 -> {
                DiscoverFragment.newInstance(
                    menus[position].id,
                    withToolbar = false
                )
            }

            else -> {
                SectionLandingFragment.newInstance(
                    SectionMenu(
                        sectionId = menus[position].id,
                        sectionName = menus[position].title,
                        forRecyclerView = false,
                        isMenu = true
                    ),
                    preload = true
                ).apply {
                    setFloatingWindowTouchedListener(onFloatingWindowTouched)
                }
            }
        }
    }

    /**
     * Only called from the branded branches. For example, "Luxury" becomes "luxury-menu", while
     * "lifestyle" reaches the else case and becomes "lifestyle-menu".
     */
    fun String.toMenuTag(): String {
        return when (this.lowercase(Locale.ROOT)) {
            "luxury" -> "luxury-menu"
            "today" -> "today-menu"
            else -> "lifestyle-menu"
        }
    }
}
