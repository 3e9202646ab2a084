package com.zennoren.ui.main.tab.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zennoren.content.model.Menu
import com.zennoren.content.model.SectionMenu
import com.zennoren.ui.branded.BrandedHomeTopStoriesFragment
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingFragment
import java.util.Locale

/**
 * The Home tab's pages, one per primary menu: the first is the top stories, a Lifestyle, Today or
 * Luxury menu (of content type 0, 1 or 16) its brand's own home, each other one the landing of its
 * section. [setPagingEnabled] is handed to every page's floating video window, which
 * stops the paging while it is dragged.
 */
class HomePagerAdapter(
    fm: FragmentManager,
    private var menus: List<Menu>,
    private val setPagingEnabled: (Boolean) -> Unit,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun setMenus(menus: List<Menu>) {
        this.menus = menus
        notifyDataSetChanged()
    }

    fun getMenus(): List<Menu> = menus

    override fun getCount(): Int = menus.size

    override fun getPageTitle(position: Int): CharSequence = menus[position].title

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return HomeTopStoriesFragment.newInstance().apply { setVisibilityListener(setPagingEnabled) }
        }
        val menu = menus[position]
        val brand = menu.title.lowercase(Locale.ROOT)
        if (menu.contentType in listOf(0, 1, 16) && brand in listOf("lifestyle", "today", "luxury")) {
            return BrandedHomeTopStoriesFragment.newInstance("$brand-menu", menu.id)
        }
        return SectionLandingFragment.newInstance(
            SectionMenu(menu.id, menu.title, showToolBar = false, isFromHome = true),
            isHomeTab = true
        ).apply { setOnFloatingWindowTouchedListener(setPagingEnabled) }
    }

    /** A new menu list rebuilds the pages. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
