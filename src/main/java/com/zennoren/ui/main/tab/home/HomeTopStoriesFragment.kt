/*
 * Hosts the home top-stories list: one RecyclerView fed by a ConcatAdapter that stacks a
 * newsletter banner, a header of ads, breaking news, the first landing slice, a My Feed widget,
 * the rest of the landing and a load-more footer. Each home components emission is merged with the
 * user's saved component order, split after its first content component into the two landing
 * slices, and converted to list items, with ads handed over from the rows already shown. Video
 * rows can be docked into a floating window, and the docked row's position is kept in
 * combined-list coordinates so scrolling, rebinding and restoring find the same row. Page-load
 * analytics are sent once per resume or refresh, gated by pageTracked, wasResumed and the interest
 * and landing readiness flags.
 */
package com.zennoren.ui.main.tab.home

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import userinfo.Subscription as FollowingItem
import auth.LoggedInState
import auth.LoggedOutState
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.PersonaliseBanner
import com.zennoren.analytics.PersonaliseEntryPointClick
import com.zennoren.analytics.WatchLivestreamEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.db.entity.EditionType
import com.zennoren.content.model.AdsComponent
import com.zennoren.content.model.BreakingNews
import com.zennoren.content.model.BriefComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.HeroEditionVideoComponent
import com.zennoren.content.model.HeroImageComponent
import com.zennoren.content.model.HeroVideoComponent
import com.zennoren.content.model.HomeTopStoriesComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SecondaryTopStories
import com.zennoren.content.model.SpotlightComponent
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.TitleComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.WebViewComponent
import com.zennoren.di.AppModule
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.PlayVideoActivity
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.tab.AutoPlayViewHolder
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.tab.BaseVideoStoryViewHolder
import com.zennoren.ui.main.tab.DevelopingStoryType
import com.zennoren.ui.main.tab.FeaturedStoryViewHolder4
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.PrimarySectionViewHolder
import com.zennoren.ui.main.tab.TopStoriesViewHolder
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.zennoren.ui.main.tab.my_feed.following.FollowingViewModel
import com.zennoren.ui.main.tab.my_feed.interests.InterestDataViewModel
import com.zennoren.ui.onboarding.OnBoardingTopicSelectionViewModel
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.SnappingGridLayoutManager
import com.zennoren.util.SnappingLinearLayoutManager
import com.zennoren.util.findFirstCompletelyVisiblePosition as firstVisiblePosition
import com.zennoren.util.scrollToPositionTop as restoreScrollPosition
import com.zennoren.videoplayers.brightcove.VideoAnalyticsState
import app.topics.toSwipeStories
import app.topics.toSwipeStory
import app.util.attachScrollToTopObserver
import app.util.containsLinks
import app.util.releaseAd as destroyAd
import app.util.isNightMode
import app.util.isInternalLink
import app.util.isRecentTimestamp
import app.util.isTablet
import app.util.openCustomiseHomePage
import app.util.putInt2
import app.util.reportException
import app.util.runDelayed
import app.util.transferMatchingAds
import app.util.valueForDevice
import app.feed.items.AdItem
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.Embed as EmbedItem
import app.feed.items.HeroVideoItem
import app.feed.items.HomeLabel
import app.feed.items.LandingItem
import app.feed.items.MyFeedArticle as MyFeedArticleItem
import app.feed.items.MyFeedPromptItem
import app.feed.items.NewsletterBannerItem
import app.feed.items.PrimaryFeaturedStory as PrimaryFeaturedStoryItem
import app.feed.items.SimpleDockingSupportVideoItem
import app.feed.items.TopStoriesItem
import app.feed.items.FiniteViewMoreState
import app.binding.HomeComponentBinding
import app.binding.ToolbarBinding3
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.watch.viewholder.SupportVideoViewHolder
import app.video.AnalyticsStateListener
import app.video.toVideoItem as toVideoAnalyticsData
import app.video.VideoPlayerPool
import extensions.isAutoPlayEnabled as shouldAutoPlay
import extensions.formatPageSource as getPageSourceName
import extensions.buildScreenName as getSectionPath
import com.ethanhua.skeleton.Skeleton as SkeletonLoader
import com.ethanhua.skeleton.SkeletonScreen
import app.story.list.AdsListAdapter
import app.navigation4.NavActions
import app.story.list.HomeDirections
import app.story.list.LandingAdapterType
import app.story.list.LoadMoreFooterAdapter
import app.search.algolia.toStory
import analytics2.FeatureDrivenActionEvent
import app.search.model.SearchResult
import app.drawable.dpToPx
import app.view.story.SpringEdgeEffectFactory
import androidx.lifecycle.withResumed
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import app.util.createPersonalisationDialog

class HomeTopStoriesFragment : BaseLandingFragment<HomeComponentBinding>() {

    /**
     * Scoped to this fragment, like homeViewModel below, so each instance keeps its own section
     * and home landing state; the four view models after them are shared with the activity.
     */
    private val sectionLandingViewModel: SectionLandingViewModel by viewModels { viewModelFactory }

    private val homeViewModel: HomeViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, like the My Feed, following and interest view models below, so onboarding
     * sync events, topic follows and search results from other screens reach this fragment's
     * observers.
     */
    private val onBoardingViewModel: OnBoardingTopicSelectionViewModel by activityViewModels { viewModelFactory }

    private val myFeedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }

    val followingViewModel: FollowingViewModel by activityViewModels { viewModelFactory }

    private val interestDataViewModel: InterestDataViewModel by activityViewModels { viewModelFactory }

    /**
     * The observer attached to concatAdapter in setupUi, kept so onDestroyBinding can unregister
     * it from the adapter it was added to.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    // Skeleton loader
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Timers reported by rows through onCountdownTick; created inside setupUi, so nothing may
     * touch it before the view is set up.
     */
    private lateinit var countDownTimerMap: HashMap<LandingViewHolder, CountDownTimer>

    private lateinit var adsHeaderAdapter: AdsListAdapter

    /**
     * Created anew by every setupUi call, so once per view; getConcatAdapter reads the adapter
     * back from the RecyclerView instead of using this field.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * True once a page load has been sent, or skipped, for the current visit; onResume and
     * pull-to-refresh clear it, and onPause sets it so emissions arriving while paused send
     * nothing.
     */
    private var pageTracked = false

    /**
     * Set on the first onResume and never cleared, so component emissions that arrive before the
     * first resume send no page load; onResume then sends it itself.
     */
    private var wasResumed = false

    /**
     * Developing-story label picked while converting HomeTopStoriesComponents; cleared on each
     * emission and on refresh, and read by trackPageLoad to add the featured-content params.
     */
    private var featuredContentId: String? = null

    /**
     * Owns the currently docked video; replaced when another video row is tapped, and set to null
     * when its floating component is destroyed or a new view is created.
     */
    private var dockingUtility: DockingFeatureUtility? = null

    /** The inline players of the hero video rows, one per video. */
    private val playerPool: VideoPlayerPool by lazy {
        VideoPlayerPool().also { it.analyticsManager = analyticsManager }
    }

    /**
     * Non-null once a host calls setVisibilityListener; its presence switches both floating window
     * offsets and it is handed to the window as its touch listener.
     */
    private var visibilityListener: ((Boolean) -> Unit)? = null

    private lateinit var sharedPref: SharedPreferences

    private lateinit var layoutManager: SnappingLinearLayoutManager

    /**
     * Topics the user follows, replaced on each selectedTopicsLiveData event and cleared on
     * log-out; together with login it decides between the My Feed widget and its prompt.
     */
    private var items: MutableList<FollowingItem> = ArrayList()

    /**
     * Cache key under which saveSwipeStories stores this page's stories and components and
     * openArticle reads them back for the swipe pager.
     */
    private val pageKey = "topstories"

    /**
     * A stored 0, also the default when absent, shows the customisation prompt; either prompt
     * button writes 1, which hides it for good.
     */
    private val customisationPromptKey = "pref_customisation_prompt"

    private var contentSection = ""

    /** The label of the landing shown, for analytics and the section label. */
    private var landingLabel: String? = null

    /**
     * Lazy, so computed on first use and then kept: a visibility listener set after the floating
     * window is first laid out does not change either offset.
     */
    private val floatingTopOffset: Int by lazy {
        if (visibilityListener != null) {
            -requireContext().resources.getDimension(R.dimen.dp_35).toInt()
        } else {
            0
        }
    }

    /**
     * Example with a listener on a tablet: twice top_bar_height plus 16 dp converted to pixels,
     * truncated to Int; on a phone the 16 dp is dropped, and without a listener it is just
     * bottom_bar_size.
     */
    private val floatingBottomOffset: Int by lazy {
        if (visibilityListener != null) {
            val context = requireContext()
            val baseOffset = context.resources.getDimension(R.dimen.top_bar_height) * 2
            val extraOffset = if (requireContext().isTablet()) dpToPx(context, 16f) else 0f
            (baseOffset + extraOffset).toInt()
        } else {
            requireContext().resources.getDimension(R.dimen.bottom_bar_size).toInt()
        }
    }

    /**
     * Position in the combined list of the row whose video is docked; Int.MIN_VALUE means none and
     * fails both the visible-range check and the non-negative check in rebindDestroyedFrameAt.
     */
    private var playingVideoPosition: Int = Int.MIN_VALUE

    /**
     * Takes prepareDocking without position conversion because this adapter is first in the concat
     * adapter, so its local positions already equal list positions.
     */
    val newsletterBannerAdapter: LandingAdapterType by lazy {
        createLandingAdapter(AdsUnit4.HOME, ::prepareDocking, true, true)
    }

    /**
     * The two landing adapters wrap prepareDocking with a position conversion, since the adapters
     * placed before them shift their local positions in the combined list.
     */
    val landingAdapter1: LandingAdapterType by lazy {
        createLandingAdapter(AdsUnit4.HOME, ::prepareDockingForLanding1, true, true)
    }

    val landingAdapter2: LandingAdapterType by lazy {
        createLandingAdapter(AdsUnit4.HOME, ::prepareDockingForLanding2, true, true)
    }

    /**
     * Holds only the My Feed divider, label and article row, or the prompt item, and gets no
     * docking callback.
     */
    val myFeedAdapter: LandingAdapterType by lazy {
        createLandingAdapter(AdsUnit4.HOME, showHighlights = true, enableAudioPlayback = true)
    }

    /**
     * Falls back to an empty string when formatPageSource yields null, for example before any
     * landing label is known.
     */
    private fun getTrackingPageSource(): String {
        return getPageSourceName(landingLabel) ?: ""
    }

    /**
     * Clears every scroll listener first, so this and addInfinityScrollListener replace each other
     * instead of stacking.
     */
    private fun addScrollListener() {
        viewBinding?.rvComponent?.clearOnScrollListeners()
        viewBinding?.rvComponent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Restoring playback from the floating window waits for the list to stop, so it is
                // not toggled while still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateFloatingWindowVisibility()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step so the docked window's visibility follows the list as
                // it moves.
                realignDockedWindow()
            }
        })
    }

    /**
     * Sends the page load at most once until pageTracked is cleared. It needs a non-blank
     * contentSection, which only a components emission sets, and either loaded interests or a
     * logged-out user; when the guard fails it only marks a page load as pending on
     * interestDataViewModel.
     */
    private fun trackPageLoad(label: String?) {
        if (!pageTracked && !contentSection.isBlank() && (interestDataViewModel.isInterestLoaded() || !isLoggedIn)) {
            // Set before the label checks, so a null label or a null section path still counts as
            // tracked and sends nothing until the flag is cleared again.
            pageTracked = true
            val params: MutableMap<String, Any> = LinkedHashMap()
            val featuredContent = featuredContentId
            if (featuredContent != null) {
                params["mcs.sdk4.featuredcontent"] = featuredContent
                params["mcs.sdk4.featuredevent"] = "true"
            }
            if (label != null) {
                var sectionPath = getSectionPath(label, "cna")
                if (sectionPath != null) {
                    // Example: a section path of "" becomes /international, and any path
                    // containing EditionType.SINGAPORE's alias, ignoring case, becomes the root /.
                    if (sectionPath.isEmpty()) {
                        sectionPath = "/international"
                    } else if (sectionPath.contains(EditionType.SINGAPORE.alias, ignoreCase = true)) {
                        sectionPath = "/"
                    }
                    val type = MixPanelKeys.PageType.HOME_PAGE
                    mixPanelViewModel.launchTrackMixPanelEvents(
                        PageLoadsEvent(
                            pageUrl = label,
                            pageType = type.type,
                            pageName = MixPanelKeys.PageName.CNA_HOME_PAGE.pageName,
                            entrySource = navigationViewModel.triggerAction,
                            navigationType = navigationViewModel.previousPageType
                        )
                    )
                    // Set after the event is built, so the event carries the previous page type
                    // while the next screen sees home as its previous one.
                    navigationViewModel.setPreviousPageType(type)
                    analyticsManager.trackPage(SectionEvent("", "", contentSection, sectionPath, "cna", params))
                }
            }
            return
        }
        // Reached only when the guard fails, which includes the case where this visit was already
        // tracked.
        interestDataViewModel.setPageLoadPending(true)
    }

    /**
     * A row offers docking only when both the live-event docking switch is on and the story's
     * video is playable by the docking feature.
     */
    private fun isDockingEnabled(story: Story): Boolean {
        return sectionLandingViewModel.isLiveEventDockingEnabled() && DockingFeatureUtility.isStoryVideoPlayable(story)
    }

    /**
     * Builds the docking state for a video row whose layout tag holds its list position. A story
     * without video gets a non-dockable state with a no-op click. A row whose tag equals
     * playingVideoPosition is the docked one: the current utility is pointed at this possibly
     * recycled view and frame, and tapping it does nothing more. Tapping any other row releases
     * the old player, creates a new DockingFeatureUtility, records the row's position and starts
     * playback.
     */
    private fun prepareDocking(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState {
        val video = story.video ?: return CnaFloatingWindowView.DockingState(false, onClick = { })
        val isDockable = isDockingEnabled(story)
        val isCurrent = ((layout.tag as? Int) ?: Int.MIN_VALUE) == playingVideoPosition
        if (isCurrent) {
            dockingUtility?.let {
                it.setMediaView(view)
                it.setPlaceholderContainer(layout)
            }
        }
        return CnaFloatingWindowView.DockingState(isDockable, isCurrent) {
            if (!isCurrent) {
                val videoComponent = video.toDockingFeatureVideoComponent(
                    AdsModel(story.url ?: "", correlator, AdsUnit2.YT_PFP.value, AdsUnit4.HOME.value)
                )
                if (videoComponent != null) {
                    // Only one docked player exists at a time: the previous one is released before
                    // its replacement is created.
                    dockingUtility?.releasePlayer()
                    val utility = DockingFeatureUtility(
                        fullscreenMedia = story.toFullscreenMedia(correlator),
                        analyticsManager = analyticsManager
                    )
                    utility.setMediaView(view)
                    utility.setPlaceholderContainer(layout)
                    dockingUtility = utility
                    // A layout whose tag is not an Int leaves playingVideoPosition as it was.
                    val position = layout.tag as? Int
                    if (position != null) {
                        playingVideoPosition = position
                    }
                    onPlayVideoRequestReceived(view, layout, videoComponent)
                } else {
                    // When the video cannot be turned into a docking component, the current
                    // utility, if any, is told so and nothing is replaced.
                    dockingUtility?.onVideoUnavailable()
                }
            }
        }
    }

    /**
     * The full-screen skeleton shows only while loading with an empty raw component list; a
     * missing value counts as not empty, so before the first emission the pull-to-refresh spinner
     * shows instead. Example: LOADING with raw [] shows the skeleton, LOADING with components
     * shows the list and its spinner, SUCCESS hides both.
     */
    private fun handleLoadingStatus(status: Status) {
        val isEmpty = homeViewModel.components.value?.first?.first?.isEmpty() == true
        val isLoading = status == Status.LOADING
        val viewBinding = viewBinding ?: return
        viewBinding.homeLoadingContainer.visibility = if (isEmpty && isLoading) View.VISIBLE else View.GONE
        viewBinding.swipeRefreshLayout.visibility =
            if (viewBinding.homeLoadingContainer.visibility == View.GONE) View.VISIBLE else View.GONE
        viewBinding.swipeRefreshLayout.isRefreshing =
            isLoading && viewBinding.swipeRefreshLayout.visibility == View.VISIBLE
        if (isEmpty && isLoading) {
            showLoadingSkeleton()
        } else {
            hideLoadingSkeleton()
        }
    }

    /**
     * Cancels every timer but leaves all entries in the map.
     */
    private fun cancelCountDownTimers() {
        for ((_, timer) in countDownTimerMap) {
            timer.cancel()
        }
    }

    /**
     * Points the docking utility at the tapped row, lays out and resets the floating window, then
     * registers two callbacks: one scrolls back to the docked row, the other rebinds that row once
     * the floating component is destroyed.
     */
    private fun onPlayVideoRequestReceived(
        view: View,
        layout: FrameLayout,
        videoComponent: DockingFeatureUtility.DockingFeatureVideoComponent
    ) {
        dockingUtility?.setMediaView(view)
        dockingUtility?.setPlaceholderContainer(layout)
        // On tablets the floating window is laid out again after a delay of 200 whenever the
        // docked layout changes; an exception, such as requireContext throwing once the fragment
        // is detached, is reported instead of crashing.
        if (requireContext().isTablet()) {
            dockingUtility?.setOnLayoutChangeCallback {
                try {
                    requireContext().runDelayed(200L) { relayoutFloatingWindow() }
                } catch (e: Exception) {
                    reportException(e)
                }
            }
        }
        viewBinding?.let { currentBinding ->
            initFloatingWindow(currentBinding)
            dockingUtility?.attachFloatingWindow(currentBinding.floatingWindow, currentBinding.root, videoComponent) {
                // Scrolls the list back to the docked item and reports how long the scroll took
                val position = playingVideoPosition
                // Layout managers other than the two snapping ones report -1 as the scroll
                // duration.
                when (val manager = currentBinding.rvComponent.layoutManager) {
                    is SnappingLinearLayoutManager -> manager.scrollToPositionAwait(position)
                    is SnappingGridLayoutManager -> manager.scrollToPositionAwait(position)
                    else -> -1L
                }
            }
            // The position is cleared before rebinding, so the rebound row's prepareDocking no
            // longer matches it as docked and offers a fresh dockable state.
            dockingUtility?.setComponentDestroyedCallback {
                val position = playingVideoPosition
                playingVideoPosition = Int.MIN_VALUE
                rebindDestroyedFrameAt(position)
                dockingUtility = null
            }
        }
        viewBinding?.floatingWindow?.visibility = View.VISIBLE
    }

    /**
     * Resets the ad correlator before fetching, so items built from the next emission read the new
     * correlator value.
     */
    private fun reloadLanding() {
        resetAdCorrelator()
        homeViewModel.fetch()
    }

    /**
     * Acts only while the window is docked: if the playing row's position lies in the
     * first-to-last visible range, for example 12 in 10..15, playback moves from the floating
     * window back to the row.
     */
    private fun updateFloatingWindowVisibility() {
        val floatingWindow = viewBinding?.floatingWindow
        if (floatingWindow != null && floatingWindow.isDocked()) {
            val manager = viewBinding?.rvComponent?.layoutManager as? LinearLayoutManager
            if (manager != null) {
                val first = manager.findFirstVisibleItemPosition()
                val last = manager.findLastVisibleItemPosition()
                if (playingVideoPosition in first..last) {
                    dockingUtility?.restoreFromPip()
                }
            }
        }
    }

    private fun realignDockedWindow() {
        dockingUtility?.updateDockVisibility()
    }

    /**
     * Negative positions, including Int.MIN_VALUE, do nothing. A bound holder is rebound with
     * plain prepareDocking because the position is already a list position; an unbound row is
     * marked changed so it rebinds when laid out; any other holder type is left as it is.
     */
    private fun rebindDestroyedFrameAt(position: Int) {
        if (position >= 0) {
            when (val holder = viewBinding?.rvComponent?.findViewHolderForAdapterPosition(position)) {
                is PrimarySectionViewHolder -> holder.bindVideoWithFloatingWindow(::prepareDocking, position)
                is FeaturedStoryViewHolder4 -> holder.attachVideoPlayer(::prepareDocking, position)
                is SupportVideoViewHolder -> holder.bindVideo(::prepareDocking, position)
                is BaseVideoStoryViewHolder -> holder.bindVideo(::prepareDocking, position)
                null -> concatAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Reassigning the same adapter makes the RecyclerView drop its current rows and bind fresh
     * ones, used after text size or tablet configuration changes; the first completely visible
     * position is read before and scrolled back to after. Does nothing before an adapter is set.
     */
    private fun reattachAdapter() {
        viewBinding?.rvComponent?.let { rv ->
            val position = rv.firstVisiblePosition()
            if (rv.adapter != null) {
                rv.adapter = concatAdapter
                rv.restoreScrollPosition(position)
            }
        }
    }

    /**
     * Releases the ads of every AdItem in all landing-type adapters, banner and My Feed included,
     * and every ad in the header list; callers redraw or rebuild those rows afterwards.
     */
    private fun destroyAds() {
        for (adapter in getLandingAdapters()) {
            adapter.currentList.filterIsInstance<AdItem>().forEach { adItem ->
                adItem.ads?.forEach { it.destroyAd() }
            }
        }
        adsHeaderAdapter.currentList.forEach { it.destroyAd() }
    }

    /**
     * Returns null when there is no floating window or root, Unit otherwise. Bounds are always
     * updated with the lazy offsets; only a non-fullscreen docked video then snaps to an edge when
     * docked, or fills its parent when not.
     */
    private fun relayoutFloatingWindow(): Unit? {
        val floatingWindow = viewBinding?.floatingWindow ?: return null
        return viewBinding?.root?.let { root ->
            floatingWindow.updateBounds(root, topOffset = floatingTopOffset, bottomOffset = floatingBottomOffset)
            val docking = dockingUtility
            if (docking != null && !docking.isFullScreen) {
                if (floatingWindow.isDocked()) {
                    floatingWindow.snapToEdge()
                } else {
                    floatingWindow.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
            }
            Unit
        }
    }

    /** Converts a position inside [adapter] to its position inside the concat adapter */
    private fun getAbsolutePosition(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int): Int {
        // Adds the item count of every adapter placed before the target. Example: banner 1, ads 2,
        // breaking news 0, landing slice 10 and My Feed 3 items turn landingAdapter2 position 3
        // into 19. A target not in the list gets every count added, and a null concatAdapter
        // returns the position unchanged.
        var absolutePosition = position
        concatAdapter?.adapters?.takeWhile { item ->
            val isTarget = item == adapter
            if (!isTarget) {
                absolutePosition += item.itemCount
            }
            !isTarget
        }
        return absolutePosition
    }

    private fun getConcatAdapter(): ConcatAdapter? {
        // Read from the RecyclerView itself, so it is null before setupUi assigns an adapter or
        // once the view is gone.
        return viewBinding?.rvComponent?.adapter?.let { it as ConcatAdapter }
    }

    private fun findLandingAdapter(): LandingAdapterType? {
        // The newsletter banner adapter is skipped by identity, so this is the first landing-type
        // adapter after it in the concat order.
        return getConcatAdapter()?.adapters?.firstOrNull { it is LandingAdapterType && it !== newsletterBannerAdapter } as? LandingAdapterType
    }

    /**
     * Builds the whole list for one view: adapters, layout manager, customisation prompt, refresh
     * handling and every LiveData observer of the landing. Runs from onViewCreated, and
     * countDownTimerMap is created here.
     */
    private fun setupUi() {
        val breakingNewsAdapter = BreakingNewsAdapter(object : BreakingNewsAdapter.OnItemClickListener {
            override fun onTitleClick(item: BreakingNews) {
                homeViewModel.dismiss(item)
            }

            override fun onDetailClick(item: BreakingNews) {
                // Breaking news without a story id ignores detail taps; otherwise the story type
                // picks the screen, and any other type opens an article.
                val storyId = item.storyId ?: return
                when (item.storyType) {
                    StoryType.AUDIO -> openAudio(storyId)
                    StoryType.PROGRAM -> openProgramDetails(storyId)
                    StoryType.VIDEO -> openVideo(storyId)
                    StoryType.TOPIC_LANDING -> openEvneBex(storyId, false)
                    else -> openStory(storyId, null, null, false)
                }
            }
        })
        adsHeaderAdapter = AdsListAdapter()
        val footerAdapter = LoadMoreFooterAdapter()
        // Read once per view, before the prompt's visibility is set from it.
        val promptState = sharedPref.getInt(customisationPromptKey, 0)

        // Order matters: a list position is the item counts of these adapters summed in this
        // order, which getAbsolutePosition and getLandingAdapterOffset rely on, and it places the
        // My Feed widget between the two landing slices.
        concatAdapter = ConcatAdapter().apply {
            addAdapter(newsletterBannerAdapter)
            addAdapter(adsHeaderAdapter)
            addAdapter(breakingNewsAdapter)
            addAdapter(landingAdapter1)
            addAdapter(myFeedAdapter)
            addAdapter(landingAdapter2)
            addAdapter(footerAdapter)
        }
        layoutManager = object : SnappingLinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        adapterDataObserver = concatAdapter?.attachScrollToTopObserver(layoutManager)
        viewBinding?.let { viewBinding ->
            viewBinding.toolbar.root.visibility = View.GONE
            countDownTimerMap = HashMap()
            viewBinding.customisationPrompt.root.visibility = if (promptState == 0) View.VISIBLE else View.GONE

            // Either prompt button hides the prompt for good by storing 1; only this one also
            // opens the customise screen, asking it to show a prompt when saved.
            viewBinding.customisationPrompt.tvCustomisePrompt.setOnClickListener {
                eventLogger.logEvent("home_customisation_customize_click")
                sharedPref.putInt2(customisationPromptKey, 1)
                viewBinding.customisationPrompt.root.visibility = View.GONE
                mixPanelViewModel.launchTrackMixPanelEvents(
                    PersonaliseBanner(
                        interactionType = MixPanelKeys.PersonaliseInteractionType.CUSTOMISE_CLICKED,
                    )
                )
                val action = HomeDirections.openCustomiseHome().setShowPromptOnSaveClick(true)
                findNavController().navigate(action)
            }
            viewBinding.customisationPrompt.ivClosePrompt.setOnClickListener {
                sharedPref.putInt2(customisationPromptKey, 1)
                viewBinding.customisationPrompt.root.visibility = View.GONE
                mixPanelViewModel.launchTrackMixPanelEvents(
                    PersonaliseBanner(
                        interactionType = MixPanelKeys.PersonaliseInteractionType.DISMISSED,
                    )
                )
            }

            // Ads are released first and the header redrawn, then each data source refetches;
            // pageTracked and featuredContentId are cleared so the next components emission sends
            // a fresh page load with fresh featured params.
            viewBinding.swipeRefreshLayout.setOnRefreshListener {
                destroyAds()
                viewLifecycleOwner.lifecycleScope.launch {
                    adsHeaderAdapter.notifyDataSetChanged()
                }
                homeDataViewModel.fetch()
                sectionLandingViewModel.refresh()
                reloadLanding()
                homeViewModel.fetchBreakingNews()
                pageTracked = false
                featuredContentId = null
                onRefreshRequested()
            }
            viewBinding.rvComponent.layoutManager = layoutManager
            viewBinding.rvComponent.adapter = concatAdapter
            viewBinding.rvComponent.edgeEffectFactory = SpringEdgeEffectFactory()

            // Breaking news and the newsletter banner never show together: any breaking news
            // empties the banner adapter, and an empty list brings back the current banner, if
            // there is one.
            homeViewModel.breakingNewsLiveData.observe(viewLifecycleOwner) { breakingNews ->
                breakingNewsAdapter.submitList(breakingNews)
                if (breakingNews.isNotEmpty()) {
                    newsletterBannerAdapter.submitList(emptyList())
                } else {
                    newsletterViewModel.bannerLiveData.value?.let { banner ->
                        newsletterBannerAdapter.submitList(listOf(NewsletterBannerItem(banner)))
                    }
                }
            }

            // Handles each home emission: the raw components, the saved component entities with
            // the user's order, the app default components, and an optional text size for all
            // three content adapters.
            homeViewModel.components.observe(viewLifecycleOwner) { (data, textSize) ->
                val (rawComponents, componentEntities, appDefaults) = data
                for (view in getContentViews()) {
                    view?.visibility = View.VISIBLE
                }
                featuredContentId = null
                if (textSize != null) {
                    landingAdapter1.setTextSize(textSize)
                    landingAdapter2.setTextSize(textSize)
                    myFeedAdapter.setTextSize(textSize)
                }
                viewBinding?.swipeRefreshLayout?.visibility = View.VISIBLE
                viewBinding?.swipeRefreshLayout?.isRefreshing = false

                // Components of these types keep their position, the rest follow the user's saved order
                val fixedTypes = setOf(
                    SpotlightComponent::class,
                    AdsComponent::class,
                    TitleComponent::class,
                    BriefComponent::class,
                    UrlComponent::class,
                    UUIDComponent::class,
                    StoryListComponent::class,
                    InfinityComponent::class
                )
                // Keyed by original index; toMap keeps index order, which the slot loop below
                // depends on.
                val fixedMap = rawComponents
                    .mapIndexed { index, component -> index to component }
                    .filter { fixedTypes.contains(it.second::class) }
                    .toMap()
                val contentMap = rawComponents
                    .mapIndexed { index, component -> index to component }
                    .filter { !fixedTypes.contains(it.second::class) }
                    .toMap()

                // Only components whose personalisation id is saved locally are reordered; app
                // defaults join only when their id is not already among the content components.
                val localIds = componentEntities.map { it.componentEntity.personalisationId }.toSet()
                val contentIds = contentMap.values.map { it.personalisationId }.toSet()
                val newAppDefaults = appDefaults.filter { !contentIds.contains(it.personalisationId) }
                val mergedContent = contentMap.values + newAppDefaults
                // Sorted by the index of the saved entity with the same id; after the filter every
                // component has one.
                val orderedContent = mergedContent
                    .filter { localIds.contains(it.personalisationId) }
                    .sortedBy { component ->
                        componentEntities.indexOfFirst {
                            it.componentEntity.personalisationId == component.personalisationId
                        }
                    }

                // Sized so content can be written into its original slots and leftover ordered
                // items appended after them; slots never written stay null and are dropped below.
                val totalSize = rawComponents.size + mergedContent.size
                val result = MutableList<Component?>(totalSize) { null }
                // Worked example: raw [Title, A, B, Ads, C], saved order [C, D, A], default D.
                // Title and Ads stay at 0 and 3, ordered content is [C, D, A]; slot 1 takes C,
                // slot 2 keeps B since B is not saved, slot 4 takes D, and A is appended at 5,
                // giving [Title, C, B, Ads, D, A].
                for ((pos, comp) in fixedMap) {
                    result[pos] = comp
                }
                var cacheIndex = 0
                for ((pos, comp) in contentMap) {
                    if (orderedContent.contains(comp)) {
                        result[pos] = orderedContent[cacheIndex]
                        cacheIndex++
                        continue
                    }
                    result[pos] = comp
                }
                // Ordered items left without a slot, such as new app defaults, follow the raw
                // slots in saved order.
                var nextPos = rawComponents.size
                while (cacheIndex < orderedContent.size) {
                    result[nextPos] = orderedContent[cacheIndex]
                    nextPos++
                    cacheIndex++
                }

                val finalComponents = result.filterNotNull()
                // Converting here also sets featuredContentId, before trackPageLoad runs below.
                val (topContent, bottomContent) = splitLandingItems(finalComponents)
                val contentList = topContent + bottomContent

                val urlComponent = rawComponents.filterIsInstance<UrlComponent>().firstOrNull()
                val uuidComponent = rawComponents.filterIsInstance<UUIDComponent>().firstOrNull()
                // Every emission makes contentSection non-blank, either the UUID label or "NA",
                // which trackPageLoad requires.
                contentSection = uuidComponent?.label ?: "NA"
                if (urlComponent != null) {
                    val label = urlComponent.label
                    if (label != null) {
                        landingLabel = label
                        // Publishes the landing label as the current edition on the shared home
                        // data view model.
                        homeDataViewModel.editionLiveData.value = landingLabel
                    }
                }
                // Only after a first resume; while paused pageTracked is already true, so nothing
                // is sent.
                if (!pageTracked && wasResumed) {
                    trackPageLoad(landingLabel)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    adsHeaderAdapter.notifyDataSetChanged()
                }
                // Runs before submitList while the adapters still hold the old rows: each new ad
                // gets this page's ad units and the current correlator, and transferMatchingAds is
                // called on every old AdItem's ads with the new ad list.
                contentList.filterIsInstance<AdItem>().forEach { adItem ->
                    for (advertisement in adItem.ads!!) {
                        advertisement.adUnit3 = "homepage"
                        advertisement.adUnit4 = "landingpage"
                        advertisement.adUnit5 = "na"
                        advertisement.correlator = correlator
                        (landingAdapter1.currentList + landingAdapter2.currentList)
                            .filterIsInstance<AdItem>()
                            .forEach { item ->
                                item.ads.transferMatchingAds(adItem.ads)
                            }
                    }
                }

                // The My Feed adapter sits between these two in the list, so the widget appears
                // right after the first content component.
                landingAdapter1.submitList(topContent)
                landingAdapter2.submitList(bottomContent)

                hideLoadingSkeleton()
                viewBinding.swipeRefreshLayout.visibility = View.VISIBLE
                viewBinding?.loadingView?.root?.visibility = View.GONE

                // Logged in with followed topics: reuse the last search result if there is one,
                // else start a search whose result arrives through the searchResult observer;
                // otherwise show the prompt.
                if (isLoggedIn && items.isNotEmpty()) {
                    val storiesResult = followingViewModel.searchResult.value
                    if (storiesResult != null) {
                        updateMyFeedWidget(storiesResult.first)
                    } else {
                        followingViewModel.search(items)
                    }
                } else {
                    myFeedAdapter.submitList(listOf(MyFeedPromptItem()))
                }
                // Saved after every emission so the swipe pager follows what is on screen.
                saveSwipeStories(finalComponents)
                // Pages with an InfinityComponent get the load-more listener; both listeners
                // handle docking, and each clears the other.
                val infinityComponent = rawComponents.filterIsInstance<InfinityComponent>().firstOrNull()
                if (infinityComponent != null) {
                    addInfinityScrollListener(infinityComponent)
                } else {
                    addScrollListener()
                }
            }
            homeViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
                handleLoadingStatus(status)
            }
            // The footer shows the load-more status of the infinity component.
            homeViewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
                footerAdapter.setStatus(status)
            }
            // Sets the banner only when there is no breaking news; a null banner empties the
            // adapter.
            newsletterViewModel.bannerLiveData.observe(viewLifecycleOwner) { banner ->
                val breakingNews = homeViewModel.breakingNewsLiveData.value
                if (breakingNews == null || breakingNews.isEmpty()) {
                    newsletterBannerAdapter.submitList(
                        if (banner != null) listOf(NewsletterBannerItem(banner)) else emptyList()
                    )
                }
            }
            // The banner is looked up once the page shows (a refresh closes it before looking).
            checkNewsletterBanner()
        }
    }

    /**
     * Cancels every timer already in the map before storing the new one, so among stored timers
     * only the latest keeps running; entries are never removed.
     */
    override fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
        cancelCountDownTimers()
        countDownTimerMap[viewHolder] = countDownTimer
    }

    /**
     * Replaces every scroll listener. On idle, once the last visible position reaches the last
     * item of the whole list, the next page is requested: with 40 items, footer included, a last
     * visible position of 39 loads more and 38 does not.
     */
    fun addInfinityScrollListener(infinityComponent: InfinityComponent) {
        viewBinding?.rvComponent?.clearOnScrollListeners()
        viewBinding?.rvComponent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = recyclerView.adapter
                    if (adapter != null) {
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        // Loads the next page once the last item is visible
                        if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                            homeViewModel.loadMoreStory(infinityComponent)
                        }
                    }
                    updateFloatingWindowVisibility()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                realignDockedWindow()
            }
        })
    }

    /**
     * Binds a new skeleton to the loading container on each call and keeps only the newest in
     * skeletonScreen.
     */
    fun showLoadingSkeleton() {
        skeletonScreen = SkeletonLoader.bind(viewBinding?.homeLoadingContainer)
            .load(R.layout.loading_skeleton_default_view)
            .shimmer(true)
            .color(R.color.colorSkeletonShimmer)
            .duration(900)
            .show()
    }

    /**
     * No effect before a skeleton has been shown; skeletonScreen is not cleared here, so later
     * calls hide it again and reset both views.
     */
    fun hideLoadingSkeleton() {
        val screen = skeletonScreen
        if (screen != null) {
            screen.hide()
            viewBinding?.homeLoadingContainer?.visibility = View.GONE
            viewBinding?.swipeRefreshLayout?.visibility = View.VISIBLE
        }
    }

    /** Converts [Component]s to their list item counterparts */
    fun convertToLandingItems(components: List<Component>): List<LandingItem> {
        // Maps each component to its items and flattens them in order. Hero video components are
        // always built with the Wi-Fi-only auto-play preference. For each HomeTopStoriesComponent,
        // a first story with a developing story and a display value sets featuredContentId to one
        // of three labels, a later component overwriting an earlier one.
        return components.map { component ->
            when (component) {
                is HeroVideoComponent -> heroVideoItems(component, VideoAutoPlay.WIFI_ONLY)
                is HeroEditionVideoComponent -> heroEditionVideoItems(component, VideoAutoPlay.WIFI_ONLY)
                is HomeTopStoriesComponent -> {
                    if (component.stories.isNotEmpty()) {
                        val firstItem = component.stories[0]
                        val developingStory = firstItem.developingStory
                        if (developingStory != null) {
                            val display = developingStory.display
                            if (display != null) {
                                featuredContentId = if (display == DevelopingStoryType.RICH_TEXT.value) {
                                    if (containsLinks(developingStory.richText)) {
                                        "rich text developing stories with links - cna"
                                    } else {
                                        "rich text developing stories without links - cna"
                                    }
                                } else {
                                    "standard developing stories - cna"
                                }
                            }
                        }
                    }
                    component.toLandingItems(component.backgroundColor, homeViewModel.getPageCount(component.id))
                }
                else -> component.toLandingItems(component.backgroundColor, homeViewModel.getPageCount(component.id))
            }
        }.flatten()
    }

    override fun isEnabled(): Boolean = true

    /**
     * With a story, opens the swipe pager on the stories cached under pageKey; without one, falls
     * back to openStory. The trigger action is recorded first in both cases.
     */
    override fun openArticle(
        storyId: String,
        brand: String?,
        redirectId: String?,
        scrollToSelriTia: Boolean,
        story: Story?
    ) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE, story?.contentSection ?: "")
        if (story != null) {
            val (key, swipeStories) = swipeStoryCache.getSwipeStories(story.toSwipeStory(), pageKey)
            val action = NavActions.toArticleSwipe(
                SwipeArticleStory(story.toSwipeStory(), key, swipeStories, scrollToSelriTia)
            )
            findNavController().navigate(action)
            return
        }
        openStory(storyId, brand, redirectId, scrollToSelriTia)
    }

    override fun openAudio(storyId: String) {
        AudioDetailsFragment.pageName = MixPanelKeys.PageName.CNA_HOME_PAGE.pageName
        findNavController().navigate(NavActions.toAudioDetails(storyId))
    }

    /**
     * Called each time a video is docked: bounds use the lazy offsets, and the window's state is
     * reset before the touch listener is set.
     */
    fun initFloatingWindow(viewBinding: HomeComponentBinding) {
        viewBinding.floatingWindow.initBounds(
            viewBinding.root,
            topOffset = floatingTopOffset,
            bottomOffset = floatingBottomOffset
        )
        viewBinding.floatingWindow.resetState()
        viewBinding.floatingWindow.setFloatingWindowBeingTouched(visibilityListener)
    }

    /**
     * Opens the player in a new activity that scales up from the screen centre, starting at zero
     * size; shorts and visual stories below use the same animation.
     */
    override fun onVideoClick(videoMedia: VideoMedia, position: Int) {
        super.onVideoClick(videoMedia, position)
        val intent = PlayVideoActivity.createIntent(requireContext(), videoMedia, "CNA-HomePage")
        val displayMetrics = resources.displayMetrics
        val x = displayMetrics.widthPixels / 2
        val y = displayMetrics.heightPixels / 2
        val root = viewBinding?.root ?: requireActivity().window.decorView
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(root, x, y, 0, 0).toBundle())
    }

    /**
     * Tracks the topics action and marks the My Feed widget as the trigger before opening My Feed.
     */
    override fun onHeaderClick() {
        val event = FeatureDrivenActionEvent("my_feed_view_topics", "cna", emptyList(), emptyMap())
        analyticsManager.trackAction(event)
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE_MYFEED_WIDGET)
        openMyFeed()
    }

    override fun openDevelopingStory(storyId: String, brand: String?, redirectId: String?, scrollToSelriTia: Boolean) {
        openStory(storyId, brand, redirectId, scrollToSelriTia)
    }

    /**
     * Clears this page's cache, then stores the stories of the first PrimaryTopStories followed by
     * the first SecondaryTopStories, plus all components; a missing one contributes nothing.
     */
    fun saveSwipeStories(components: List<Component>) {
        swipeStoryCache.clear(pageKey)
        val primary: StoryListComponent? = components.filterIsInstance<PrimaryTopStories>().firstOrNull()
        val primaryStories = primary?.stories
        val secondary: StoryListComponent? = components.filterIsInstance<SecondaryTopStories>().firstOrNull()
        val secondaryStories = secondary?.stories
        val stories = (primaryStories?.toMutableList() ?: emptyList()) +
            (secondaryStories?.toMutableList() ?: emptyList())
        swipeStoryCache.saveStories(pageKey, stories.toSwipeStories())
        swipeStoryCache.saveComponents(components, pageKey)
    }

    /**
     * Only after onboarding and when logged in. The newest hit's release time, 0 when there are no
     * hits or it is null, becomes the release date when none is saved, or when it is newer than
     * the saved one and no new-content flag is set. Example: saved 1000, newest 1500, flag unset
     * stores 1500; with the flag set it stays 1000.
     */
    fun updateMyFeedTimestamp(result: SearchResult) {
        if (onBoardingViewModel.hasCompletedOnboarding()) {
            val hits = result.hits
            val releaseTimestamp: Long? = if (hits.isNotEmpty()) hits[0].releaseTimestamp else 0L
            val newContentTimestamp = releaseTimestamp ?: 0L
            if (isLoggedIn) {
                val userSavedTimestamp = navigationViewModel.releaseDate
                if (userSavedTimestamp > 0L) {
                    if (newContentTimestamp > userSavedTimestamp && !navigationViewModel.hasNewMyFeedContent()) {
                        navigationViewModel.setReleaseDate(newContentTimestamp)
                        return
                    }
                } else {
                    navigationViewModel.setReleaseDate(newContentTimestamp)
                }
            }
        }
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(NavActions.toProgramDetails(storyId))
    }

    /**
     * Stories without a landing page are ignored.
     */
    override fun openStoryLandingPage(story: Story) {
        val landingPage = story.landingPage
        if (landingPage != null) {
            findNavController().navigate(NavActions.toWatchProgramLanding(landingPage))
        }
    }

    override fun fetchPage(originalId: String, page: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
        homeViewModel.loadMoreFiniteViewMore(originalId, page, onSuccess, onError)
    }

    /**
     * Listens for the customise screen's result on this back stack entry; the flag is put back to
     * false at once so each click is handled only once, then both landing adapters redraw.
     */
    fun observeReorderResult() {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedStateHandle.getLiveData<Boolean>("saved_state_reorder_button_clicked")
            .observe(viewLifecycleOwner) { clicked ->
                if (clicked == true) {
                    savedStateHandle["saved_state_reorder_button_clicked"] = false
                    landingAdapter1.notifyDataSetChanged()
                    landingAdapter2.notifyDataSetChanged()
                }
            }
    }

    override fun openEvneBex(id: String, isDeleted: Boolean) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE)
        findNavController().navigate(NavActions.toEvneBex(id, isDeleted))
    }

    override fun openVideo(storyId: String) {
        findNavController().navigate(NavActions.toVideoDetails(storyId))
    }

    override fun getToolbarBinding(): ToolbarBinding3? {
        return viewBinding?.toolbar
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.rvComponent) }
    }

    /**
     * Ads are released and the observer and skeleton dropped, since all of them belong to the
     * destroyed view.
     */
    override fun onDestroyBinding() {
        super.onDestroyBinding()
        destroyAds()
        val observer = adapterDataObserver
        if (observer != null) {
            getConcatAdapter()?.unregisterAdapterDataObserver(observer)
        }
        adapterDataObserver = null
        skeletonScreen = null
    }

    /**
     * Converts the row's local tag to a list position before prepareDocking compares it, and again
     * inside the click from the captured local position, because earlier adapters may change size
     * after binding; the tag keeps the list position afterwards.
     */
    fun prepareDockingForLanding1(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState {
        val position = (layout.tag as? Int) ?: Int.MIN_VALUE
        layout.tag = getAbsolutePosition(landingAdapter1, position)
        val state = prepareDocking(view, layout, story)
        return state.copy(onClick = {
            layout.tag = getAbsolutePosition(landingAdapter1, position)
            state.onClick.invoke()
        })
    }

    /**
     * Same as prepareDockingForLanding1 for landingAdapter2, whose offset also counts the first
     * slice and the My Feed rows.
     */
    fun prepareDockingForLanding2(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState {
        val position = (layout.tag as? Int) ?: Int.MIN_VALUE
        layout.tag = getAbsolutePosition(landingAdapter2, position)
        val state = prepareDocking(view, layout, story)
        return state.copy(onClick = {
            layout.tag = getAbsolutePosition(landingAdapter2, position)
            state.onClick.invoke()
        })
    }

    /**
     * Skipped while both landing slices are empty, so the widget never shows on an empty page.
     * Keeps recent hits, up to valueForDevice(5, 6), as divider, label and article row; with none,
     * the widget is emptied rather than replaced by the prompt.
     */
    fun updateMyFeedWidget(result: SearchResult) {
        if (landingAdapter1.itemCount == 0 && landingAdapter2.itemCount == 0) {
            return
        }
        updateMyFeedTimestamp(result)
        val stories = filterRecentStories(result).take(requireContext().valueForDevice(5, 6))
        if (stories.isNotEmpty()) {
            myFeedAdapter.submitList(
                listOf(
                    ComponentDivider(R.color.component_grey_background),
                    ComponentLabel(
                        getString(R.string.from_my_feed),
                        R.color.component_white_background,
                        navigable = false
                    ),
                    MyFeedArticleItem(stories)
                )
            )
            return
        }
        myFeedAdapter.submitList(emptyList())
    }

    /**
     * Unlike updateMyFeedWidget, this needs both landing slices non-empty.
     */
    fun showMyFeedPrompt() {
        if ((!isLoggedIn || items.isEmpty()) && landingAdapter1.itemCount > 0 && landingAdapter2.itemCount > 0) {
            myFeedAdapter.submitList(listOf(MyFeedPromptItem()))
        }
    }

    override fun createViewBinding(view: View): HomeComponentBinding {
        return HomeComponentBinding.bind(view)
    }

    /**
     * Adds the home page type and landing label to the click event after the base handling.
     */
    override fun onStoryItemClick(story: Story) {
        super.onStoryItemClick(story)
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = story.contentSection,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                menuSection = landingLabel
            )
        )
    }

    /**
     * The redirect id, when given, replaces the story id. Four brand values each pick a
     * brand-specific article screen; any other brand, or none, opens the standard article details,
     * as "all" does.
     */
    fun openStory(storyId: String, brand: String?, redirectId: String?, scrollToSelriTia: Boolean) {
        val id = redirectId ?: storyId
        if (brand != null) {
            when (brand) {
                "cnatoday" -> {
                    findNavController().navigate(
                        NavActions.toTodayArticle(id).setScrollToSelriTia(scrollToSelriTia)
                    )
                    return
                }
                "cnaluxury" -> {
                    findNavController().navigate(
                        NavActions.toLuxuryArticle(id, brand, "luxury-menu")
                            .setScrollToSelriTia(scrollToSelriTia)
                    )
                    return
                }
                "all" -> {
                    findNavController().navigate(
                        NavActions.toArticleDetails(id).setScrollToSelriTia(scrollToSelriTia)
                    )
                    return
                }
                "cnalifestyle" -> {
                    findNavController().navigate(
                        NavActions.toLifeStyleArticle(id, brand, "lifestyle-menu")
                            .setScrollToSelriTia(scrollToSelriTia)
                    )
                    return
                }
            }
        }
        findNavController().navigate(
            NavActions.toArticleDetails(id).setScrollToSelriTia(scrollToSelriTia)
        )
    }

    fun heroEditionVideoItems(component: HeroEditionVideoComponent, autoPlayPref: VideoAutoPlay): List<LandingItem> =
        heroVideoLandingItems(
            component.label,
            component.labelDisplay,
            component.backgroundColor,
            component.stories,
            component.isNavigable,
            autoPlayPref
        )

    /**
     * Only the first auto-play row, and only when bound, is paused; other holder types are left
     * alone.
     */
    fun pauseLandingVideo() {
        when (val holder = findAutoPlayViewHolder()) {
            is PrimarySectionViewHolder -> holder.pausePlayer()
            is TopStoriesViewHolder -> holder.pausePlayer()
        }
    }

    fun heroVideoItems(component: HeroVideoComponent, autoPlayPref: VideoAutoPlay): List<LandingItem> =
        heroVideoLandingItems(
            component.label,
            component.labelDisplay,
            component.backgroundColor,
            component.stories,
            component.isNavigable,
            autoPlayPref
        )

    /**
     * Builds items from the first story only; no stories gives an empty list with no label. A
     * label comes first when given and meant to show, then one row chosen in order: a dockable row
     * when the video is playable by the docking feature, an embed when the video is marked
     * embedded, else a hero video row on the shared player pool.
     */
    fun heroVideoLandingItems(
        label: String?,
        displayLabel: Boolean,
        labelBgColor: Int,
        stories: List<Story>,
        labelIsClickable: Boolean,
        autoPlayPref: VideoAutoPlay
    ): List<LandingItem> {
        val formatted = ArrayList<LandingItem>()
        val story = stories.firstOrNull()
        if (story != null) {
            if (label != null && displayLabel) {
                formatted.add(
                    HomeLabel(
                        title = label,
                        backgroundColor = labelBgColor,
                        isNavigable = labelIsClickable,
                    )
                )
            }
            if (DockingFeatureUtility.isStoryVideoPlayable(story)) {
                formatted.add(SimpleDockingSupportVideoItem(story, labelBgColor, label ?: "", labelIsClickable))
                return formatted
            }
            // Auto-play is off whenever the section landing restricts it, whatever the preference.
            val isAutoPlayEnabled = if (!sectionLandingViewModel.isAutoPlayRestricted()) shouldAutoPlay(autoPlayPref) else false
            val storyVideo = story.video
            if (storyVideo?.embededVideoStatus == true) {
                val embedData = storyVideo.embedData
                // Converts known YouTube links to their embeddable form
                val embeddedUrl = embedData
                    ?.replace("youtu.be/", "www.youtube.com/embed/")
                    ?.replace("watch?v=", "embed/")
                val title = story.title
                val caption = storyVideo.caption
                val textColor = if (requireContext().isNightMode()) R.color.white else R.color.colorBlack5
                formatted.add(EmbedItem(embeddedUrl, null, labelBgColor, title, caption, textColor, story))
                return formatted
            }
            val analyticsData = story.toVideoAnalyticsData(requireContext(), correlator)
            formatted.add(
                HeroVideoItem(
                    story,
                    backgroundColor = labelBgColor,
                    isVideoAutoPlay = isAutoPlayEnabled,
                    videoPlayerManager = playerPool,
                    videoModel = analyticsData,
                    viewLifecycleOwner = viewLifecycleOwner,
                    analyticsEventListener = AnalyticsStateListener { videoAnalyticsState ->
                        if (videoAnalyticsState == VideoAnalyticsState.SESSION_START) {
                            mixPanelViewModel.launchTrackMixPanelEvents(WatchLivestreamEvent())
                        }
                    }
                )
            )
        }
        return formatted
    }

    /**
     * Converts each hit to a story and keeps those isRecentTimestamp accepts, passing the release
     * date as a Long or null.
     */
    fun filterRecentStories(result: SearchResult): List<Story> {
        return result.hits
            .map { it.toStory() }
            .filter { isRecentTimestamp(it.releaseDate?.toLong()) }
    }

    /** Splits the landing items after the first component that is not a header-like component */
    fun splitLandingItems(components: List<Component>): Pair<List<LandingItem>, List<LandingItem>> {
        // Matched by exact class, so a subclass of one of these counts as content.
        val headerTypes = listOf<Class<*>>(
            TitleComponent::class.java,
            WebViewComponent::class.java,
            BriefComponent::class.java,
            UrlComponent::class.java,
            HeroImageComponent::class.java,
            UUIDComponent::class.java,
        )
        // Worked example: [Title, Url, PrimaryTopStories, X, Y] has its first content at 2, so the
        // top slice holds the first three and the bottom [X, Y]. With only header types, or no
        // components, indexOfFirst is -1, the split index 0 fails the check, and both slices are
        // empty.
        val firstContentIndex = components.indexOfFirst { !headerTypes.contains(it.javaClass) }
        val splitIndex = firstContentIndex + 1
        val isValidIndex = splitIndex <= components.size && splitIndex > 0
        val topContent = if (isValidIndex) convertToLandingItems(components.subList(0, splitIndex)) else emptyList()
        // With a single component the bottom slice is empty.
        val bottomContent = if (isValidIndex && components.size > 1) {
            convertToLandingItems(components.subList(splitIndex, components.size))
        } else {
            emptyList()
        }
        return Pair(topContent, bottomContent)
    }

    override fun onShortsOpen(
        shortsCacheId: String,
        initialShortVideoId: String,
        filteredList: List<VideoMedia.BrightCoveMedia>,
        brand: String?
    ) {
        super.onShortsOpen(shortsCacheId, initialShortVideoId, filteredList, brand)
        val sdkConfig = mainUiViewModel.getShortsSdkConfig()
        // The page source is the formatted landing label, empty when unknown.
        val intent = PlayShortsActivity.newIntent(
            requireActivity(),
            shortsCacheId,
            initialShortVideoId,
            filteredList,
            brand = brand,
            sdkConfig = sdkConfig,
            pageSource = getTrackingPageSource()
        )
        val displayMetrics = resources.displayMetrics
        val x = displayMetrics.widthPixels / 2
        val y = displayMetrics.heightPixels / 2
        val root = viewBinding?.root ?: requireActivity().window.decorView
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(root, x, y, 0, 0).toBundle())
    }

    /**
     * Every landing-type adapter in the list, banner and My Feed included; empty when no adapter
     * is set.
     */
    fun getLandingAdapters(): List<LandingAdapterType> {
        return getConcatAdapter()?.adapters?.filterIsInstance<LandingAdapterType>() ?: emptyList()
    }

    /**
     * Must be called before the floating offsets are first read, since both are computed once.
     */
    fun setVisibilityListener(listener: ((Boolean) -> Unit)?) {
        visibilityListener = listener
    }

    /**
     * Only internal links record the home trigger action before the base handling runs.
     */
    override fun onRelatedArticleClick(article: RelatedArticle) {
        if (requireContext().isInternalLink(article.url)) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE, article.contentSection ?: "")
        }
        super.onRelatedArticleClick(article)
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = article.contentSection,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                menuSection = landingLabel
            )
        )
    }

    override fun getListContainer(): ViewGroup? {
        return viewBinding?.rvComponent
    }

    /**
     * Wires the My Feed widget to login state, onboarding sync, followed topics, search results,
     * interest status and navigation actions; all observers follow the view lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupMyFeedObservers() {
        authViewModel.getUserState().observe(viewLifecycleOwner) { state ->
            if (viewBinding != null) {
                // Logging in refreshes followed topics; logging out drops them and shows the
                // prompt when both landing slices have items.
                if (state is LoggedInState) {
                    updateLoginState(true)
                    myFeedViewModel.onTopicFollowingChanged()
                } else if (state == LoggedOutState) {
                    updateLoginState(false)
                    items.clear()
                    showMyFeedPrompt()
                    myFeedAdapter.notifyDataSetChanged()
                }
            }
        }
        // Handled once per event; only a completed sync started from the widget clears that flag,
        // opens My Feed and searches the current topics.
        onBoardingViewModel.getSyncEvent().observe(viewLifecycleOwner, EventObserver<Boolean> { completed ->
            if (completed && onBoardingViewModel.isFromMyFeedWidget()) {
                onBoardingViewModel.setFromMyFeedWidget(false)
                myFeedViewModel.onTopicFollowingChanged()
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE_MYFEED_WIDGET)
                openMyFeed()
                followingViewModel.search(items)
            }
        })
        // peekContent reads the topics without consuming the event, so other observers still
        // receive it.
        myFeedViewModel.selectedTopicsLiveData.observe(viewLifecycleOwner) { event ->
            items = event.peekContent().toMutableList()
            if (items.isEmpty()) {
                showMyFeedPrompt()
                myFeedAdapter.notifyDataSetChanged()
            } else {
                followingViewModel.search(items)
            }
        }
        // Search results are ignored when logged out or without followed topics.
        followingViewModel.searchResult.observe(viewLifecycleOwner) { result ->
            if (isLoggedIn && items.isNotEmpty()) {
                updateMyFeedWidget(result.first)
                myFeedAdapter.notifyDataSetChanged()
            }
        }
        interestDataViewModel.statusEventLiveData.observe(viewLifecycleOwner) { event ->
            if (event.peekContent() == Status.SUCCESS) {
                myFeedViewModel.onTopicFollowingChanged()
            }
        }
        // Only action events with request code 15 are consumed here; the request code is peeked
        // first so other codes stay unhandled for other observers.
        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().requestCode == 15 && event.getContentIfNotHandled() != null) {
                onBoardingViewModel.setFromMyFeedWidget(true)
                interestDataViewModel.setInterestLoaded(false)
                // The search waits until the view lifecycle is started.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    followingViewModel.search(items)
                }
            }
        }
    }

    override fun onTagClick(buttonName: String?) {
        mixPanelViewModel.launchTrackMixPanelEvents(PersonaliseEntryPointClick(sectionName = buttonName ?: ""))
        val navController = findNavController()
        navController.openCustomiseHomePage(requireContext())
    }

    /**
     * The expand state lives in homeViewModel per component id, so rebound rows read it back
     * through getComponentState.
     */
    override fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {
        homeViewModel.setComponentState(componentId, state)
    }

    /**
     * Tablet only: lays out a non-fullscreen docked window again after a delay of 200, and rebinds
     * all rows for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requireContext().isTablet()) {
            val docking = dockingUtility
            if (docking != null && !docking.isFullScreen) {
                requireContext().runDelayed(200L) { relayoutFloatingWindow() }
            }
        }
        if (requireContext().isTablet()) {
            reattachAdapter()
        }
    }

    /**
     * These collectors follow the fragment's lifecycle, not the view's, so they outlive view
     * recreation. The first two collect with no body, so any work lives upstream; reload events
     * and edition fetch success reload the landing while started, and text size changes rebind
     * rows as soon as they arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = AppModule.providesSharedPreferences(requireContext())
        lifecycleScope.launchWhenStarted {
            homeDataViewModel.fetchResultFlow.collect { }
        }
        lifecycleScope.launchWhenStarted {
            homeViewModel.fetchFlow.collect()
        }
        lifecycleScope.launchWhenStarted {
            homeViewModel.reloadEvents.collect {
                reloadLanding()
            }
        }
        lifecycleScope.launchWhenStarted {
            homeDataViewModel.fetchEditionSuccess.asFlow().collect {
                reloadLanding()
            }
        }
        lifecycleScope.launch {
            mainUiViewModel.textSizeEvents.collect {
                reattachAdapter()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_top_stories, container, false)
    }

    /**
     * pageTracked is set so an emission while paused sends no page load; rows and the docked
     * player are paused.
     */
    override fun onPause() {
        super.onPause()
        pageTracked = true
        for (adapter in getLandingAdapters()) {
            adapter.handleViewState(ViewState.ON_PAUSE)
        }
        dockingUtility?.pause()
    }

    /**
     * Clears pageTracked and sends the page load now if the landing is ready with no pending
     * dialogs, else leaves it pending on mainUiViewModel. The auto-play row resumes and refreshes,
     * then every landing adapter and the docked player resume.
     */
    override fun onResume() {
        super.onResume()
        mainUiViewModel.setHomeTabActive(true)
        wasResumed = true
        pageTracked = false
        if (mainUiViewModel.isLandingReady() && mainUiViewModel.getPendingDialogCount() == 0) {
            trackPageLoad(landingLabel)
        } else {
            mainUiViewModel.setPageLoadPending(true)
        }
        when (val holder = findAutoPlayViewHolder()) {
            is PrimarySectionViewHolder -> {
                holder.resumePlayer()
                holder.refreshAutoPlay()
            }
            is TopStoriesViewHolder -> {
                holder.resumePlayer()
                holder.refreshAutoPlay()
            }
        }
        for (adapter in getLandingAdapters()) {
            adapter.handleViewState(ViewState.ON_RESUME)
        }
        dockingUtility?.resume()
    }

    /**
     * A new view has no docked row, so the position and any old utility are reset after the list
     * is built; the view models then observe the view lifecycle and the correlator is reset before
     * data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        observeReorderResult()
        playingVideoPosition = Int.MIN_VALUE
        dockingUtility?.releasePlayer()
        dockingUtility = null
        viewLifecycleOwner.lifecycle.addObserver(homeDataViewModel)
        viewLifecycleOwner.lifecycle.addObserver(homeViewModel)
        homeViewModel.fetchLiveEvent()
        setupMyFeedObservers()
        resetAdCorrelator()
        viewLifecycleOwner.lifecycleScope.launch {
            mainUiViewModel.scrollToTopEvents.collect {
                scrollToTop()
            }
        }
    }

    override fun stopCountdownTimers() {
        cancelCountDownTimers()
    }

    /** Scrolls the list back to its first row, as asked when the Home tab is selected again. */
    fun scrollToTop() {
        viewBinding?.rvComponent?.scrollToPosition(0)
    }

    /**
     * Every pooled inline player is paused before the fullscreen player opens.
     */
    override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int) {
        playerPool.pauseAllPlayers()
        startActivityForResult(FullscreenVideoActivity.createIntent(requireContext(), fullscreenMedia), 1000)
    }

    override fun getContentViews(): Array<View?> {
        return arrayOf(viewBinding?.rvComponent)
    }

    override fun onComponentListClick(
        componentId: String,
        nIdList: List<String>,
        position: Int,
        isBookmarked: Boolean,
        brand: String?
    ) {
        super.onComponentListClick(componentId, nIdList, position, isBookmarked, brand)
        val intent = VisualStoriesActivity.newIntent(
            requireActivity(),
            componentId,
            nIdList,
            position,
            false,
            isBookmarked,
            brand
        )
        val displayMetrics = resources.displayMetrics
        val x = displayMetrics.widthPixels / 2
        val y = displayMetrics.heightPixels / 2
        val root = viewBinding?.root ?: requireActivity().window.decorView
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(root, x, y, 0, 0).toBundle())
    }

    override fun getComponentState(componentId: String): FiniteViewMoreState? {
        return homeViewModel.getComponentState(componentId)
    }

    /**
     * The trigger action is cleared before the base handling runs, so that handling reads the
     * cleared value.
     */
    override fun onCtaClick(cta: Cta) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        super.onCtaClick(cta)
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = cta.contentSection,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                menuSection = landingLabel
            )
        )
    }

    /** Returns the number of items shown before the first landing adapter */
    fun getLandingAdapterOffset(): Int {
        // Counts the items before the first LandingAdapterType other than the newsletter banner,
        // which is the adapter findLandingAdapter returns. Positions in that adapter's list therefore map to list
        // positions.
        var offset = 0
        val adapters = getConcatAdapter()?.adapters
        if (adapters != null) {
            for (adapter in adapters) {
                if (adapter !is LandingAdapterType || adapter === newsletterBannerAdapter) {
                    offset += adapter.itemCount
                    continue
                }
                return offset
            }
        }
        return offset
    }

    /**
     * Scrolls the shared layout manager, where positions are those of the combined list.
     */
    override fun onPositionChanged(position: Int) {
        layoutManager.scrollToPosition(position)
    }

    /**
     * Retries the landing and breaking news only, not the header ads or section landing as
     * pull-to-refresh does.
     */
    override fun onRetry() {
        reloadLanding()
        homeViewModel.fetchBreakingNews()
    }

    /**
     * Looks in landingAdapter1 for the first featured or top-stories item and adds
     * getLandingAdapterOffset. Example: banner 1 item, ads 2, breaking news 0 and the item at
     * index 0 gives list position 3. Returns null when there is no such item, the row is not
     * bound, or it is not an auto-play holder.
     */
    fun findAutoPlayViewHolder(): AutoPlayViewHolder? {
        val index = findLandingAdapter()?.currentList
            ?.indexOfFirst { it is PrimaryFeaturedStoryItem || it is TopStoriesItem }
            ?: -1
        if (index != -1) {
            val holder = viewBinding?.rvComponent?.findViewHolderForAdapterPosition(index + getLandingAdapterOffset())
            if (holder is AutoPlayViewHolder) {
                return holder
            }
        }
        return null
    }

    /**
     * Told by the home pager whenever its page changes: the auto-play row plays only while this page
     * is the one shown (resumed), and is paused otherwise.
     */
    fun updateVisibleVideoHolder() {
        if (isResumed) {
            findAutoPlayViewHolder()?.resumePlayer()
        } else {
            pauseLandingVideo()
        }
    }

    companion object {
        fun newInstance(): HomeTopStoriesFragment = HomeTopStoriesFragment()
    }


    private class LandingAdapter1MediaFrameReference(receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        private var receiver: HomeTopStoriesFragment? = null
        init {
            this.receiver = receiver
        }
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDockingForLanding1(view, layout, story)
        }
    }

    private class LandingAdapter2MediaFrameReference(receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        private var receiver: HomeTopStoriesFragment? = null
        init {
            this.receiver = receiver
        }
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDockingForLanding2(view, layout, story)
        }
    }

    private class NewsletterBannerMediaFrameReference(private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDockingForLanding1(view, layout, story)
        }
    }

    private class StatusCollector(): FlowCollector<Status> {
        override suspend fun emit(value: Status) {
            // Status updates need no handling here
        }
    }

    /**
     * Shows the error through onError with a retry action that reloads the landing.
     */
    private class ErrorDialogCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Throwable> {
        private fun retryLoad(fragment: HomeTopStoriesFragment) {
            fragment.reloadLanding()
        }
        override suspend fun emit(value: Throwable) {
            fragment.onError(value, false) {
                retryLoad(fragment)
            }
        }
    }
    /**
     * Lays out the floating window again through the fragment, as the delayed callbacks above do.
     */
    private class ConfigurationResizeReference(private var receiver: HomeTopStoriesFragment): () -> Unit {
        override fun invoke() {
            receiver?.relayoutFloatingWindow()
        }

    }
    /**
     * These rebind references forward a row to prepareDocking without position conversion, as
     * rebindDestroyedFrameAt does.
     */
    private class DestroyedFrameRebindReference2(private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {

        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDocking(view, layout, story)
        }
    }

    private class DestroyedFrameRebindReference1(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDocking(view, layout, story)
        }
    }

    private class DestroyedFrameRebindReference3(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDocking(view, layout, story)
        }
    }

    private class DestroyedFrameRebindReference4(
        private var receiver: HomeTopStoriesFragment):
        Function3<View, FrameLayout, Story, CnaFloatingWindowView.DockingState?> {
        override fun invoke(view: View, layout: FrameLayout, story: Story): CnaFloatingWindowView.DockingState? {
            return receiver?.prepareDocking(view, layout, story)
        }
    }

    private class PlayVideoResizeReference(private var receiver: HomeTopStoriesFragment): () -> Unit {
        override fun invoke() {
            receiver?.relayoutFloatingWindow()
        }

    }

    private class ResumeDialogAction(private var fragment: HomeTopStoriesFragment):
        () -> Unit {
        override fun invoke() {
                fragment.onDismissed()
        }

    }

    private class ErrorRetryCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Throwable> {
        override suspend fun emit(value: Throwable) {
            fragment.onError(value, false, errorAction = {
                fragment.reloadLanding()
            })
        }
    }

    /**
     * Waits until the fragment is resumed, then shows the personalisation dialog, whose dismiss
     * action calls onDismissed.
     */
    private class LifecycleResumeCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.lifecycle.withResumed {
                fragment.createPersonalisationDialog(null, null, ResumeDialogAction(fragment)).show()
            }
        }
    }

    /**
     * Rebinds rows on tablets only, as onConfigurationChanged does.
     */
    private class ConnectivityCollector(
        private var fragment: HomeTopStoriesFragment):
        FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            if (fragment.requireContext().isTablet) fragment.reattachAdapter()
        }
    }

    // Orders components by the position of their personalisation id in the list; ids not found go last
    private class ComponentItem(private val personalisationIds: List<ComponentWithDetailsEntity>): Comparator<Any> {

        /**
         * Example: with saved ids [x, y], a component with id y ranks 1 and one with an unknown id
         * ranks Integer.MAX_VALUE, so it sorts after both.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val personalisationId1 = run c@{
                val component = o1 as Component
                var i = 0
                for (componentWithDetailsEntity in personalisationIds) {
                    if (componentWithDetailsEntity.componentEntity.personalisationId == component.personalisationId) return@c i
                    i++
                }
                Integer.MAX_VALUE
            }
            val personalisationId2 = run c@{
                val component = o2 as Component
                var i = 0
                for (componentWithDetailsEntity in personalisationIds) {
                    if (componentWithDetailsEntity.componentEntity.personalisationId == component.personalisationId) return@c i
                    i++
                }
                Integer.MAX_VALUE
            }
            return personalisationId1.compareTo(personalisationId2)
        }
    }
}
