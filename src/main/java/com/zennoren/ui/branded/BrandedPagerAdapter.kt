/*
 * Supplies the fragments, count and titles for a pager of branded menu tabs. Each page's fragment
 * is chosen by the menu entry's contentType and, for types 0 and 1, also by its title. Only the
 * section landing pages get the onFloatingWindowTouched callback through setOnDockingChanged.
 * setDataMenu replaces the list. Because getItemPosition returns POSITION_NONE, every existing
 * page is then rebuilt rather than reused. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed and the others stay started.
 */
package com.zennoren.ui.branded

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zennoren.content.model.Menu
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.branded.section.BrandedSectionLandingFragment
import com.zennoren.ui.main.tab.discover.DiscoverFragment
import com.zennoren.ui.main.tab.menu.listen.ListenLandingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.ui.main.tab.watch.vod.VodAllVideoFragment
import com.zennoren.ui.main.tab.watch.vod.VodListingFragment
import com.zennoren.ui.main.topic_landing.EvneBexFragment
import com.zennoren.ui.main.webviews.WebViewFragment
import java.util.Locale

/**
 * pageType is forwarded only to the top-stories and section landing pages. Reassigning the public
 * menus directly skips the notify that setDataMenu performs.
 */
class BrandedPagerAdapter(
    fm: FragmentManager,
    public var menus: List<Menu>,
    private val onFloatingWindowTouched: (isTouched: Boolean) -> Unit,
    private val pageType: String
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The adapter calls this when a page must be created. position indexes menus directly, so a
     * stale or out-of-range position throws.
     */
    override fun getItem(position: Int): Fragment {
        return when (menus[position].contentType) {
            0 -> {
                // Titles are lowercased with Locale.ROOT, so "Today" or "TODAY" matches "today" on
                // any device locale. Any other title falls through to a section landing page with
                // isHomeProperties false.
                when (menus[position].title.lowercase(Locale.ROOT)) {
                    "today" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id
                    )
                    "lifestyle" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id)
                    "luxury" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id
                    )
                    else -> BrandedSectionLandingFragment.newInstance(
                        SectionMenu(
                            id = menus[position].id,
                            name = menus[position].title,
                            isOpinionProperties = false,
                            isHomeProperties = false
                        ), pageType
                    ).apply { setOnDockingChanged(onFloatingWindowTouched) }
                }
            }

            1 -> {
                // contentType 1 is handled exactly like 0.
                when (menus[position].title.lowercase(Locale.ROOT)) {
                    "today" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id
                    )
                    "lifestyle" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id
                    )
                    "luxury" -> BrandedHomeTopStoriesFragment.newInstance(
                        pageType,
                        menus[position].id
                    )
                    else -> BrandedSectionLandingFragment.newInstance(
                        SectionMenu(
                            id = menus[position].id,
                            name = menus[position].title,
                            isOpinionProperties = false,
                            isHomeProperties = false
                        ), pageType
                    ).apply { setOnDockingChanged(onFloatingWindowTouched) }
                }
            }

            2 -> return EvneBexFragment.newInstance(
                menus[position].id,
                false,
                false
            )

            9 -> return ListenLandingFragment.newInstance(menus[position].id, false)

            // These listing pages receive no menu id, so two entries with the same contentType
            // produce identical pages.
            11 -> return VodListingFragment.newInstance(false)

            13 -> return PodCastListingFragment.newInstance(false)

            14 -> return ProgramListingFragment.newInstance(Station.ALL, false)

            15 -> return ProgramListingFragment.newInstance(Station.CNA938, false)

            16 -> return WebViewFragment.newInstance(menus[position].url, false)

            17 -> return DiscoverFragment.newInstance(menus[position].id, false)

            // Branch order does not matter here, because each constant appears only once.
            12 -> return VodAllVideoFragment.newInstance(false)

            else -> return BrandedSectionLandingFragment.newInstance(
                SectionMenu(
                    id = menus[position].id,
                    name = menus[position].title,
                    isOpinionProperties = false,
                    isHomeProperties = true
                ), pageType
            ).apply {
                // This fallback covers any unlisted contentType, such as 3. It differs from the
                // type 0/1 fallback only in setting isHomeProperties to true.
                setOnDockingChanged(
                    onFloatingWindowTouched
                )
            }
        }
    }

    /**
     * An empty list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return menus.size
    }

    /**
     * The title is returned as stored, without the lowercasing used for matching.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return menus[position].title
    }

    /**
     * Assign the new list first, then notify, so the pager reads the new count and titles. The
     * getItemPosition override makes already-created pages be rebuilt from the new list.
     */
    fun setDataMenu(menuList: List<Menu>) {
        menus = menuList
        notifyDataSetChanged()
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate all
     * pages, including those whose menu did not change. Any state held only in those fragments is
     * lost.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
