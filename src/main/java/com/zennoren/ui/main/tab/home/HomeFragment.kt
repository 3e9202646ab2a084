/*
 * Hosts the home screen: a swipeable pager of menu pages with a matching scrollable tab strip, an
 * app bar whose collapse is reported as progress, and a welcome button into the short-form feed.
 * setupUi wires the pager, tabs and LiveData observers, and it runs once per view, from either
 * onViewCreated or onViewStateRestored depending on whether the saved uiMode matches. Pager
 * swipes, tab taps and the right-arrow button all update the shared selectedPosition and tab
 * scroll. Menu updates rebuild the pager and reattach per-tab analytics click listeners. The
 * navigation overrides map story callbacks to NavActions destinations.
 */
package com.zennoren.ui.main.tab.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.HomeBinding
import app.binding.ToolbarBinding3
import app.navigation4.NavActions
import app.util.isTablet
import app.widget.ViewPagerHelper
import com.zennoren.R
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.content.model.Menu
import com.zennoren.content.model.Story
import com.zennoren.model.Status
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.tab.LandingViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.abs

class HomeFragment : BaseLandingFragment<HomeBinding>() {

    override fun getListContainer(): ViewGroup? = null
    override fun getRecyclerViews(): List<RecyclerView>? = null

    override fun getToolbarBinding(): ToolbarBinding3? =
        viewBinding?.toolbar

    val homeViewModel by viewModels<HomeViewModel> { viewModelFactory }
    private val shortFormViewModel: ShortFormViewModel by activityViewModels { viewModelFactory }

    lateinit var homePagerAdapter: HomePagerAdapter
    var topStoriesFragment: HomeTopStoriesFragment? = null
    var job: Job? = null
    var balloon: Balloon? = null
    /**
     * Index of the last page the pager selected; -1 means no page has been selected yet, which
     * bindMenus, refreshPage and onResume check before acting.
     */
    var selectedPosition: Int = -1


    override fun createViewBinding(view: View): HomeBinding {
        return HomeBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a uiMode change onViewStateRestored sets the UI up instead, so it is set up once.
        val uiMode = requireContext().resources.configuration.uiMode
        // A missing bundle falls back to the current uiMode, so a fresh view always runs setupUi
        // here.
        if ((savedInstanceState?.getInt("lastSystemConfigUiMode") ?: uiMode) == uiMode) setupUi()
        viewLifecycleOwner.lifecycle.addObserver(homeDataViewModel)
        viewLifecycleOwner.lifecycle.addObserver(homeViewModel)
    }

    private fun setupUi() {
        // The adapter starts with no menus and is filled later by bindMenus when primaryMenus
        // emits.
        homePagerAdapter = HomePagerAdapter(
            fm = childFragmentManager,
            menus = arrayListOf(),
            setPagingEnabled = ::onFloatingWindowTouched,
        )

        viewBinding?.apply {
            // report how far the app bar is collapsed
            val statusBarHeight = resources.getDimension(R.dimen.top_bar_height)
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(statusBarHeight, appBarLayout, verticalOffset)
            })

            homeViewPager.adapter = homePagerAdapter
            homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Records the page, refreshes its video state and keeps the tab strip in step;
                // overlays stay open only while the short-form page is showing.
                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                    refreshPage(position)

                    if (!isShortFormPosition(position)) {
                        dismissOverlays()
                    }

                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOP_MENU)
                    homeTabLayout.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Only after a swipe settles does the tab strip scroll, which avoids scrolling
                    // on every intermediate frame.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        val tab = homeTabLayout.getTabAt(homeViewPager.currentItem)
                        if (tab != null) scrollToTab(tab)
                    }
                }
            }
            )
            llRightArrow.setOnClickListener { scrollToNearestTab() }
            // Keeps one page on each side of the current one alive.
            homeViewPager.offscreenPageLimit = 1
            homeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    homeViewPager.currentItem = tab.position
                    // The first tab scrolls the strip fully to the start instead of to its left
                    // edge, which could leave a partial offset.
                    if (tab.position == 0) {
                        scrollTabsToStart()
                    } else {
                        scrollToTab(tab)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {
                    scrollToTab(tab)
                }
            })
            homeTabLayout.viewTreeObserver.addOnScrollChangedListener {
                onTabScrollChanged(this)
            }

            // Must follow setting the adapter, since the tabs are built from the pager's adapter.
            homeTabLayout.setupWithViewPager(homeViewPager)
            ViewPagerHelper.forceMeasurement(homeViewPager)

            homeViewModel.statusLiveData.observe(viewLifecycleOwner, ::onStatusChanged)
            homeDataViewModel.primaryMenus.observe(viewLifecycleOwner, ::onMenusChanged)
            homeDataViewModel.editionLiveData.observe(viewLifecycleOwner, ::onDivisionChanged)
        }

        messageCenterViewModel.unreadCount.observe(viewLifecycleOwner, ::onNotificationCountChanged)

        // Runs in the fragment's lifecycleScope, so the division is reported even if the view is
        // destroyed first.
        lifecycleScope.launch {
            val division = homeDataViewModel.getSelectedEditionDivision()
            analyticsManager.setGlobalUserData(mapOf(UserIdentifiersType.DIVISION to division))
        }

        setupWelcomeClick()
    }

    private fun onAppBarOffsetChanged(
        statusBarHeight: Float,
        appBarLayout: AppBarLayout?,
        verticalOffset: Int
    ) {
        // Progress is the collapsed distance over the bar height; an offset of -40 with a height
        // of 80 gives 0.5.
        mainUiViewModel.setProgress(abs(verticalOffset) / statusBarHeight)
    }

    private fun onTabScrollChanged(view: HomeBinding) {
        with(view) {
            val tabStrip = homeTabLayout.getChildAt(0) as ViewGroup
            // Strip width minus visible width is the largest scroll offset; a 1200-wide strip in a
            // 400-wide layout gives 800.
            val lastTab = tabStrip.width - homeTabLayout.width
            updateScrollButtonVisibility(homeTabLayout.scrollX, lastTab)
        }
    }

    private fun onStatusChanged(status: Status) {
        onStatusUpdated(status)
    }

    /**
     * Pages are rebound first, then page 0 is refreshed so its video holder state is set for the
     * new content.
     */
    private fun onMenusChanged(it: List<Menu>) {
        bindMenus(it)

        refreshPage(0)
    }

    private fun onDivisionChanged(division: String) {
    }

    private fun onNotificationCountChanged(count: Int?) {
        // The bell animates for a null or nonzero count; the flag is passed inverted, so only the
        // first animation after the flag is cleared gets true.
        if (count == null || count != 0)
            viewBinding?.toolbar?.ivNotification?.animateBell(!homeDataViewModel.isFlagged)

        homeDataViewModel.isFlagged = true
    }

    private fun updateScrollButtonVisibility(scrollX: Int, lastTab: Int) {
        // Hides the right arrow once the strip is scrolled to its end.
        viewBinding?.llRightArrow?.visibility = if (scrollX >= lastTab) View.GONE else View.VISIBLE
    }

    /**
     * Function to dismiss all active overlays on home view pager
     */
    private fun dismissOverlays() {
        // Cancels the overlay job and closes the tooltip balloon; either may be null.
        job?.cancel()
        balloon?.dismiss()
    }

    private fun bindMenus(it: List<Menu>) {
        viewBinding?.apply {
            homePagerAdapter.setMenus(it)
            // Restores the previously chosen page after the adapter's menus change.
            if (selectedPosition != -1) {
                homeViewPager.setCurrentItem(selectedPosition, true)
            }
            // Track top menu clicks in MixPanel
            repeat(viewBinding?.homeTabLayout?.tabCount ?: 0) { index ->
                viewBinding?.homeTabLayout?.getTabAt(index)?.view?.setOnClickListener {
                    onMenuTabClicked(index, it)
                }
            }
        }
    }

    private fun onMenuTabClicked(newIndex: Int, it: View) {
        // Tapping the already-selected tab sends no event.
        if (selectedPosition == newIndex) return

        // Before any page has been selected, the home page at index 0 counts as the current page.
        val currentIndex = if (selectedPosition < 0) 0 else selectedPosition
        val menuSelected = homePagerAdapter.getMenus()[newIndex]
        val menuCurrent = homePagerAdapter.getMenus()[currentIndex]

        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = menuSelected.title,
                menuSection = menuSelected.title,
                pageType = if (currentIndex > 0) MixPanelKeys.PageType.SECTION_PAGE else MixPanelKeys.PageType.HOME_PAGE,
                menuType = MixPanelKeys.MenuType.TOP_MENU,
                pageUrl = menuCurrent.url,
            )
        )
    }

    /**
     * Caches the top-stories page when it is at this position and asks the cached page to update
     * its visible video holder.
     */
    fun refreshPage(position: Int) {
        val binding = viewBinding ?: return
        // Returns before touching the adapter when no page is selected or there are no menus.
        if (position == -1) return
        if (binding.homeViewPager.adapter?.count == 0) return
        val adapter = binding.homeViewPager.adapter as HomePagerAdapter
        // instantiateItem returns the page fragment at this position, creating it if the adapter
        // has none yet.
        val fragment = adapter
            .instantiateItem(binding.homeViewPager, position)
        if (fragment is HomeTopStoriesFragment) {
            topStoriesFragment = fragment
            topStoriesFragment?.updateVisibleVideoHolder()
        } else {
            // Any other page still notifies the cached top-stories page, so it can react to no
            // longer being shown.
            topStoriesFragment?.updateVisibleVideoHolder()
        }
    }

    override fun openAudio(storyId: String) {
        AudioDetailsFragment.pageName = "CNA Homepage"
        findNavController().navigate(
            NavActions.toAudioDetails(storyId)
        )
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(
            NavActions.toProgramDetails(storyId)
        )
    }

    override fun openStoryLandingPage(story: Story) {
        story.landingPage?.let {
            findNavController().navigate(
                NavActions.toWatchProgramLanding(it)
            )
        }
    }

    override fun openEvneBex(id: String, showLockIcon: Boolean) {
        findNavController().navigate(
            NavActions.toEvneBex(id, showLockIcon)
        )
    }

    override fun openVideo(storyId: String) {
        findNavController().navigate(
            NavActions.toVideoDetails(storyId)
        )
    }

    override fun openArticle(
        storyId: String,
        theme: String?,
        urlAbs: String?,
        scrollToSelriTia: Boolean,
        story: Story?
    ) {
        // An empty or null absolute URL falls back to the story id.
        val url = if (urlAbs.isNullOrEmpty()) storyId else urlAbs
        // The theme picks the article screen; "all" and unknown themes share the plain article
        // destination.
        when (theme) {
            "all" -> {
                findNavController().navigate(
                    NavActions.toArticleDetails(url).setScrollToSelriTia(scrollToSelriTia),
                )
            }
            "cnalifestyle" -> {
                findNavController().navigate(
                    NavActions.toLifeStyleArticle(url, theme, "lifestyle-menu").setScrollToSelriTia(scrollToSelriTia),
                )
            }
            "cnaluxury" -> {
                findNavController().navigate(
                    NavActions.toLuxuryArticle(url, theme, "luxury-menu").setScrollToSelriTia(scrollToSelriTia),
                )
            }
            "cnatoday" -> {
                findNavController().navigate(
                    NavActions.toTodayArticle(url).setScrollToSelriTia(scrollToSelriTia),
                )
            }
            else -> {
                findNavController().navigate(NavActions.toArticleDetails(url).setScrollToSelriTia(scrollToSelriTia))
            }
        }
    }

    override fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
    }

    private fun scrollToTab(tab: TabLayout.Tab) {
        val tabPosition = tab.position
        val tabStrip = viewBinding?.homeTabLayout?.getChildAt(0) as ViewGroup
        val tabToScroll = tabStrip.getChildAt(tabPosition)
        // Scrolls so the tab's left edge lines up with the strip's left edge.
        tabToScroll?.let { viewBinding?.homeTabLayout?.smoothScrollTo(it.left, 0) }
    }

    /**
     * Advances the strip by about two tabs per arrow press.
     */
    private fun scrollToNearestTab() {
        val tabStrip = viewBinding?.homeTabLayout?.getChildAt(0) as? ViewGroup ?: return
        val scrollX = viewBinding?.homeTabLayout?.scrollX ?: 0
        val maxScrollX = tabStrip.width - (viewBinding?.homeTabLayout?.width ?: 0)

        var closestTabIndex = -1
        for (i in 0 until tabStrip.childCount) {
            val child = tabStrip.getChildAt(i)
            // The first tab at or past the current scroll is found, then the target skips two past
            // it; with lefts 0, 100, 200, 300, 400 and scrollX 150, i is 2 and the target is index
            // 4 at 400.
            if (child.left >= scrollX) {
                closestTabIndex = i + 2
                break
            }
        }

        // A target past the last tab is clamped to the last one; if no tab matched, the index
        // stays -1 and getChildAt yields null, so the maximum scroll is used.
        closestTabIndex = if (closestTabIndex >= tabStrip.childCount) tabStrip.childCount - 1 else closestTabIndex
        val targetScrollX = tabStrip.getChildAt(closestTabIndex)?.left ?: maxScrollX
        viewBinding?.homeTabLayout?.smoothScrollTo(targetScrollX, 0)
        // Arrow visibility is updated from the target offset, since the scroll is still animating.
        updateScrollButtonVisibility(targetScrollX, maxScrollX)
    }

    override fun refreshLanding() {
    }

    fun onStatusUpdated(status: Status) {
    }

    override fun onPause() {
        // Overlays are closed before the fragment stops being in the foreground.
        dismissOverlays()
        super.onPause()
    }


    fun scrollTabsToStart() {
        viewBinding?.homeTabLayout?.smoothScrollTo(0, 0)
    }

    /**
     * Handles the welcome click action.
     *
     * @param view The binding of this fragment.
     * @param fastButton The view that was clicked.
     */
    private fun onWelcomeClick(view: HomeBinding, fastButton: View) {
        val direction = NavActions.toShortFormFragment()
            .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())

        // The shared-element transition runs only on phones when the welcome content is not
        // cached.
        if (!shortFormViewModel.hasCachedPelvaTo() && !requireContext().isTablet) {
            view.ivWelcomeTransition.isVisible = true
            val extras =
                FragmentNavigatorExtras(
                    view.ivWelcomeTransition to "iv_welcome_transition"
                )
            // The transition image is hidden again after the duration set in the integer resource.
            view.ivWelcomeTransition.postDelayed({ view.ivWelcomeTransition.isVisible = false }, requireContext().resources
                .getInteger(R.integer.sf_welcome_transition).toLong())

            findNavController().navigate(direction, extras)
        } else {
            findNavController().navigate(direction)
        }
    }

    /**
     * Sets up the welcome click listener for the home fragment.
     */
    fun setupWelcomeClick() {
        viewBinding?.let { view ->
            view.btnFast.setOnClickListener { onWelcomeClick(view, it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the uiMode so the next view can tell whether the system theme changed.
        outState.putInt("lastSystemConfigUiMode", requireContext().resources.configuration.uiMode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A changed uiMode skips setupUi in onViewCreated, so it runs here instead.
        savedInstanceState?.getInt("lastSystemConfigUiMode")?.let {
            if (requireContext().resources.configuration.uiMode != it)
                setupUi()
        }

        super.onViewStateRestored(savedInstanceState)
    }

    fun isShortFormPosition(position: Int): Boolean {
        // The bounds check comes first so the menu lookup cannot go out of range; the page also
        // counts only while the feature is enabled.
        return position >= 0 && position < (homePagerAdapter.getMenus().size) &&
            homePagerAdapter.getMenus()[position].id == "-2147483648" && // shortform Identifier
            shortFormViewModel.isPelvaToEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both collectors live in the fragment's lifecycleScope, from creation until the fragment
        // is destroyed, not just while its view exists.
        lifecycleScope.launch {
            homeViewModel.fetchFlow.collect()
        }
        lifecycleScope.launch {
            mainUiViewModel.gotoHomeTabEvent.collect {
                // A go-to-home event waits until the fragment is resumed, then jumps to the first
                // page.
                withResumed {
                    viewBinding?.homeViewPager?.setCurrentItem(0, true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onPause_ClearState() {
        findNavController().navigate(NavActions.toMenu())
    }

    override fun onBindingReady() {
    }

    override fun onResume() {
        super.onResume()

        // A changed edition resets the pager to the first page.
        if (!mainUiViewModel.isEditionUnchanged()) {
            selectedPosition = 0
        }

        // Restores the page without animation so the user sees it straight away.
        if (selectedPosition != -1 ) {
            viewBinding?.homeViewPager?.setCurrentItem(selectedPosition, false)
        }

        // Marks the edition as seen, so later resumes keep the current page.
        mainUiViewModel.setEditionUnchanged(true)
    }


    private fun onFloatingWindowTouched(enabled: Boolean) {
        // The adapter calls this to enable or disable pager swiping.
        viewBinding?.homeViewPager?.setSwipeDisabled(!enabled)
    }

    companion object
}
