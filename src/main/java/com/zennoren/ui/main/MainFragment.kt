/*
 * Hosts the main screens in a ViewPager2 matched one for one to a row of tabs: index i of pages is
 * both pager item i and tab i. Swiping is turned off, so every page change goes through a tab
 * selection. Each selection moves the pager and records the index and Page in mainUiViewModel, and
 * a new view reselects the tab stored there.
 */
package com.zennoren.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainTabsBinding
import com.google.android.material.tabs.TabLayout
import com.zennoren.R
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.tab.games.GameLandingFragment
import com.zennoren.ui.main.tab.home.HomeFragment
import com.zennoren.ui.main.tab.discover.DiscoverFragment
import com.zennoren.ui.main.tab.menu.MenuFragment
import com.zennoren.ui.main.tab.watch.WatchFragment
import watchui.WatchFragmentArgs
import com.zennoren.ui.main.tab.menu.listen.ListenLandingFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedFragment
import com.zennoren.model.EventObserver

/**
 * The tab host at R.id.mainFragment: one pager page per [Page], switched from the bottom tabs.
 */
class MainFragment : BaseFragment<MainTabsBinding>() {

    /**
     * All Page entries in declaration order. This order sets the tabs, the pager items and the
     * index used in both directions, so reordering the enum reorders the screen.
     */
    private val pages = Page.entries

    /**
     * Set in onViewCreated. Reading it earlier, or after that method returned early on a null
     * binding, throws.
     */
    lateinit var pagerAdapter: MainPagerAdapter

    val binding: MainTabsBinding?
        get() = viewBinding

    val mainViewModel: MainUiViewModel
        get() = mainUiViewModel

    override fun createViewBinding(view: View): MainTabsBinding = MainTabsBinding.bind(view)

    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        pagerAdapter = MainPagerAdapter(this, pages)
        // Pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // Tabs are added with selected false, so none starts selected. The select() below is then
        // always a new selection that reaches onTabSelected, even for tab 0.
        pages.forEach { page ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setIcon(page.iconRes).setText(page.titleRes),
                false
            )
        }
        // Reselecting the current tab does nothing; only a change of tab moves the pager.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = dispatchTabSelected(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Example: a stored index of 2 selects tab 2, whose listener shows pager item 2 and stores
        // pages[2]. An index outside the tab range gives null, and no tab is selected.
        binding.tabLayout.getTabAt(mainUiViewModel.getSelectedTab())?.select()
        // A page asked for by the program (mainUiViewModel.navigate) is selected as its tab.
        mainUiViewModel.sharedFlow.observe(viewLifecycleOwner, EventObserver { page ->
            binding.tabLayout.getTabAt(pages.indexOf(page))?.select()
        })
    }

    /**
     * tab.position is also the index into pages and the pager item. The pager jumps without a
     * smooth scroll, and the view model is updated even when the view is gone.
     */
    fun dispatchTabSelected(tab: TabLayout.Tab) {
        val page = pages[tab.position]
        viewBinding?.viewPager?.setCurrentItem(tab.position, false)
        mainUiViewModel.setSelectedTab(tab.position)
        mainUiViewModel.setCurrentPage(page)
    }

    /** One page per tab, each the tab's screen. */
    class MainPagerAdapter(private val host: Fragment, private val pages: List<Page>) :
        FragmentStateAdapter(host) {

        override fun getItemCount(): Int = pages.size

        /**
         * This is a when over every Page, so a new Page entry needs a branch here before it
         * compiles. Each call builds a new fragment.
         */
        override fun createFragment(position: Int): Fragment = when (pages[position]) {
            Page.HOME -> HomeFragment()
            Page.MENU -> MenuFragment()
            Page.WATCH -> WatchFragment().apply { arguments = WatchFragmentArgs().toBundle() }
            Page.LISTEN -> ListenLandingFragment.newInstance(null)
            Page.GAMES -> GameLandingFragment()
            Page.DISCOVER -> DiscoverFragment.newInstance(null)
            Page.MY_FEED -> MyFeedFragment()
        }

        /** The page fragment at that index, if the pager has created it (tagged "f" + item id). */
        fun getFragmentAt(index: Int): Fragment? =
            host.childFragmentManager.findFragmentByTag("f" + getItemId(index))
    }
}
