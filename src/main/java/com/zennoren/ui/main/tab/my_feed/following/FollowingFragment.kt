/*
 * Shows a paged list of search hits for the topics the user follows, built from FollowingViewModel
 * results with a sort/filter header row and an optional pagination row. The followed topics come
 * from the activity-scoped MyFeedViewModel: each new list replaces followedTopics, updates the
 * view model's filter and reruns the search. An empty topic list, or a logged-out state, pops back
 * to the main fragment instead. Taps on hits route by story type and content origin to detail
 * screens, and sort/filter results come back as navigation action events with request code 16. A
 * page view is tracked 1500 ms after each resume, and isGoToMyFeedFilter records navigation to
 * another screen so that onDestroy can tell leaving Following apart from moving deeper.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.analytics.MyFeedViewEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilterFragment as MyFeedFilterFragment
import com.zennoren.ui.main.tab.my_feed.following.SearchResultAdvertisementItem as AdItem
import com.zennoren.ui.main.tab.my_feed.following.SearchNoResultsItem as NoResultsItem
import com.zennoren.ui.main.tab.my_feed.following.SearchResultSortFilterInfoItem as SortFilterItem
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.zennoren.ui.main.tab.my_feed.interests.InterestDataViewModel
import userinfo.Subscription
import auth.LoggedInState
import androidx.viewbinding.ViewBinding
import app.binding.MyFeedBinding
import hitlist.HitItemClickListener
import app.navigation4.NavActions
import app.popup.PopUpInfo
import app.search.model.SearchResult
import app.util.deviceType
import app.util.isTablet
import util.newAdvertisement
import util.newCustomAdvertisement
import app.util.showOptionsPopup

/**
 * Passes backButtonShown = true to the base tab fragment, and leaving the screen goes through
 * navigateBack rather than the default pop.
 */
class FollowingFragment : BaseTabFragment<MyFeedBinding>(backButtonShown = true) {

    private val followingViewModel: FollowingViewModel by viewModels { viewModelFactory }
    private val myFeedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    private val interestDataViewModel: InterestDataViewModel by activityViewModels { viewModelFactory }
    /**
     * Starts empty and is replaced only by the selectedTopicsLiveData observer. Search, item
     * building and tracking all read this copy, so calls made before the first delivery search
     * with an empty list.
     */
    private var followedTopics = listOf<Subscription>()
    /**
     * Runs on the main looper so the delayed tracking callback touches fragment state on the UI
     * thread. onPause clears all of its pending callbacks.
     */
    private val trackingHandler = Handler(Looper.getMainLooper())

    /**
     * Set once a page view has been tracked during the current resume, and cleared in onPause.
     */
    private var readyTracking = false
    /**
     * Set before opening the filter screen from onRetry, so the next resume tracks the page even
     * when the previous path is already My Feed.
     */
    private var isTrackEventOnResume = false
    /**
     * Set just before navigating to another screen and cleared on resume. onDestroy reads it to
     * decide whether Following counts as closed.
     */
    private var isGoToMyFeedFilter = false

    /**
     * Created disabled and enabled only between onResume and onPause, so back presses reach this
     * screen only while it is in front.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitOnBackArrow()
        }
    }

    override fun createViewBinding(view: View): MyFeedBinding {
        return MyFeedBinding.bind(view)
    }

    override fun getToolbarBinding(): ViewBinding? {
        return viewBinding?.toolbar
    }

    /**
     * Returns the views that are made visible again whenever the loading state changes.
     */
    fun getRetryViews(): Array<View?> {
        val binding = viewBinding
        return arrayOf(binding?.followingList)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let {
            listOf(it.followingList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once the fragment reaches CREATED. followedTopics is usually still empty here, so
        // this first search uses no topics.
        lifecycleScope.launchWhenCreated {
            loadFeed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_following, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top and bottom ad items are built once per view and passed into every rebuild of the
        // list, which sets their correlator.
        val topAdvertisement = newAdvertisement("search_listing", "landingpage", "na", deviceType(requireContext()))
        val topAd = AdItem(
            advertisement = topAdvertisement,
        )

        val bottomAdvertisement = newCustomAdvertisement(
            "cna_android", "imu1", "search_listing", "landingpage", "na", deviceType(requireContext())
        )
        val bottomAdItem = AdItem(bottomAdvertisement)

        val hitItemClickListener = object : HitItemClickListener {
            override fun onItemClick(hit: SearchResult.Hit, position: Int) {
                // The trigger action is recorded before navigating, so the opened story sees
                // MYFEED as its origin.
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.MYFEED)
                openStoryDestination(
                    hit.id,
                    hit.type,
                    hit.contentOrigin,
                    hit.landingPage
                )
            }

            override fun onImageClick(
                hit: SearchResult.Hit,
                vThreeDots: View?,
                isOpenPlace: Boolean
            ) {
                // Returns without a popup if the view binding is already gone.
                val list = viewBinding?.followingList ?: return
                list.showOptionsPopup(
                    vThreeDots ?: list,
                    PopUpInfo(
                        uuid = hit.uuid,
                        shareUrl = hit.url,
                        name = hit.title,
                        bookmarked = bookmarkViewModel.isBookmarked(hit.uuid.orEmpty()),
                        showBookmark = hit.canBookmark,
                        authors = hit.categories?.toList()
                    ),
                    bookmarkPopup
                )
            }

            override fun onPositionChanged(position: Int) {
                // A page change starts a new search, and the list jumps back to its top so the new
                // page is not shown part-way scrolled.
                followingViewModel.changePage(position)
                viewBinding?.followingList?.scrollToPosition(0)
            }

            override fun onLoadMore() {}

            override fun onRetry() {
                // Opens the sort/filter screen with a copy of the current filter. The copy keeps
                // edits on that screen from changing followingViewModel.sortFilter until a result
                // is applied.
                isTrackEventOnResume = true
                val directions = FollowingDirections.toMyFeedFilter(
                    PendingAction(
                        requestCode = 16,
                        result = bundleOf("DATA" to followingViewModel.sortFilter.copy())
                    )
                )
                isGoToMyFeedFilter = true
                findNavController().navigate(directions)
            }
        }

        val hitAdapter = HitAdapter(hitItemClickListener)

        viewBinding?.apply {
            refreshLayout.setOnRefreshListener {
                // When no topics are known yet, it asks MyFeedViewModel to reload them before
                // searching again.
                refreshIfEmpty()
                loadFeed()
            }

            manageFeedButton.setOnClickListener {
                isGoToMyFeedFilter = true
                findNavController().navigate(FollowingDirections.toManageTopics())
            }

            followingList.layoutManager = LinearLayoutManager(requireContext())
            followingList.adapter = hitAdapter
        }

        with(followingViewModel) {
            loading.observe(viewLifecycleOwner, Observer {
                viewBinding?.refreshLayout?.isRefreshing = it
            })
            loading.observe(viewLifecycleOwner, Observer {
                getRetryViews().forEach { v ->
                    v?.visibility = View.VISIBLE
                }
            })
            searchResult.observe(viewLifecycleOwner, Observer { searchResult ->
                hitAdapter.setTextSize(searchResult.third)
                val items = buildListItems(searchResult, topAd, bottomAdItem)
                hitAdapter.submitList(items)
            })
            error.observe(viewLifecycleOwner, Observer { errorMessage ->
                if (errorMessage != null) {
                    // Shows the error with a retry action that reruns the search with the current
                    // topics.
                    onError(errorMessage, false) {
                        loadFeed()
                    }
                }
            })
        }

        navigationViewModel.actionEvents.observe(viewLifecycleOwner, Observer { event ->
            // 16 is the request code of the sort/filter screen
            if (event.peekContent().requestCode == 16) {
                // peekContent checks the request code without consuming the event, so events meant
                // for other screens stay unhandled. Only code 16 is consumed, and only its
                // "RESULT" filter is applied.
                event.getContentIfNotHandled()?.result?.getParcelable<AlgoliaSortFilter>(
                    "RESULT"
                )?.also {
                    followingViewModel.applySortFilter(it)
                }
            }
        })

        // On tablets the sort/filter pane is embedded in fl_content and starts from the current
        // filter, instead of being a separate destination.
        if (requireContext().isTablet()) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_content, MyFeedFilterFragment.newInstance(
                        followingViewModel.sortFilter
                    )
                ).commit()
        }

        loadFeed()

        with(myFeedViewModel) {
            // A saved change of the followed topics (selectedTopicsStatus) reloads them, as on My Feed.
            selectedTopicsStatusLiveData.observe(viewLifecycleOwner, Observer {
                if (isLoggedIn) {
                    onTopicFollowingChanged()
                }
            })

            selectedTopicsLiveData.observe(viewLifecycleOwner, Observer {
                followedTopics = it.peekContent()
                // peekContent is read on every delivery, handled or not, so a redelivered empty
                // list also navigates back.
                if (it.peekContent().isEmpty()) {
                    navigateBack()
                } else {
                    followingViewModel.updateFilterWithSubscription(followedTopics)
                    loadFeed()
                }
            })
        }

        interestDataViewModel.statusEventLiveData.observe(viewLifecycleOwner, Observer {
            // A successful interest update makes MyFeedViewModel refresh its topic status, which
            // the observer above turns into a topic reload.
            if (it.peekContent() == Status.SUCCESS) {
                myFeedViewModel.updateSelectedTopicsStatus()
            }
        })
        authenticationViewModel.authState.observe(viewLifecycleOwner, Observer {
            // Being logged in is not enough to stay: with no known topics the screen still closes.
            // Any other auth state closes it at once.
            if (it is LoggedInState) {
                val subscriptions = myFeedViewModel.selectedTopicsLiveData.value?.peekContent()
                if (subscriptions.isNullOrEmpty()) {
                    navigateBack()
                }
            } else {
                navigateBack()
            }
        })

        // The callback is tied to the view lifecycle, so it is removed with the view and cannot
        // fire after it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    fun refreshIfEmpty() {
        if (followedTopics.isEmpty()) {
            myFeedViewModel.onTopicFollowingChanged()
        }
    }

    private fun loadFeed() {
        followingViewModel.search(followedTopics)
    }

    /**
     * Builds the rows in a fixed order: the sort/filter header first, then either the hits or a
     * no-results message followed by fallback stories, and a pagination row last when there is
     * more than one page.
     */
    private fun buildListItems(
        searchResult: Triple<SearchResult, List<Story>, TextSize>,
        topAd: SubscriptionItem?,
        bottomAd: SubscriptionItem?,
    ): List<SubscriptionItem> {
        val result = searchResult.first
        val stories = searchResult.second
        val items = arrayListOf<SubscriptionItem>()

        (topAd as? AdItem)?.let {
            it.advertisement.correlator = correlator
        }
        (bottomAd as? AdItem)?.let {
            it.advertisement.correlator = correlator
        }

        val sortFilterInfo = SortFilterInfo(
            result.algoliaSortFilter.isFilterOrSortApplied(),
            result.hits.size,
            result.totalHitCount,
            getString(R.string.filter),
            false
        )

        items.add(
            SortFilterItem(sortFilterInfo)
        )

        if (result.totalHitCount > 0) {
            // Every row except the last gets isFollowing = true. With 3 hits, indices 0 and 1 are
            // true and index 2 is false. The fallback stories below use the same rule.
            val lastPosition = result.hits.size - 1
            result.hits.forEachIndexed { index, hit ->
                items.add(
                    StoryItem(
                        hit = hit,
                        subscriptions = followedTopics,
                        isFollowing = index != lastPosition
                    )
                )
            }
        } else {
            // With no hits, the message names the searched keyword, and the stories from the
            // result's second element are turned into Hit rows with no subscriptions.
            items.add(
                NoResultsItem(
                    requireContext().getString(
                        R.string.search_no_results_message,
                        result.keyword
                    )
                )
            )
            if (stories.isNotEmpty()) {
                val lastPosition = stories.size - 1
                stories.forEachIndexed { index, story ->
                    val hit = SearchResult.Hit(
                        story.id,
                        story.title,
                        story.category?.let { listOf(it) },
                        story.imageUrl,
                        null,
                        story.timeDistance,
                        story.type,
                        story.url,
                        story.uuid,
                        emptyList(),
                        story.durationInSeconds,
                        true,
                        false,
                        null,
                        story.contentOrigin,
                        story.generateImageForMobile,
                        null
                    )
                    items.add(
                        StoryItem(
                            hit = hit,
                            subscriptions = emptyList(),
                            isFollowing = index != lastPosition
                        )
                    )
                }
            }
        }

        // A single page, or no pages at all, adds no pagination row.
        if (result.pageCount > 1) {
            items.add(
                PaginationItem(PagingInfo.fromSearchResult(result))
            )
        }

        return items
    }

    private fun openStoryDestination(
        id: String,
        type: StoryType,
        contentOrigin: String?,
        landingPage: String?,
    ) {
        // WATCH_PROGRAM opens its landing page when one is given, and otherwise the same toEvneBex
        // route as TOPIC_LANDING with the flag true. Any type not listed maps to null.
        val destination = when (type) {
            StoryType.ARTICLE -> resolveStoryDestination(id, contentOrigin)
            StoryType.AUDIO -> NavActions.toAudioDetails(id)
            StoryType.PROGRAM -> NavActions.toProgramDetails(id)
            StoryType.VIDEO -> NavActions.toVideoDetails(id)
            StoryType.WATCH_PROGRAM -> {
                if (landingPage.isNullOrEmpty()) {
                    NavActions.toEvneBex(id, true)
                } else {
                    NavActions.toWatchProgramLanding(landingPage)
                }
            }

            StoryType.TOPIC_LANDING -> NavActions.toEvneBex(id, false)
            else -> null
        }

        // The flag is set even when destination is null, in which case nothing is navigated.
        isGoToMyFeedFilter = true
        destination?.let {
            findNavController().navigate(it)
        }
    }

    /**
     * Articles are routed by content origin: "cnaluxury" and "cnalifestyle" get their own article
     * screens with their menu names, and "cnatoday" opens the topic screen. "all", null and any
     * other origin open the standard article details.
     */
    fun resolveStoryDestination(storyId: String, contentOrigin: String?): NavDirections = when (contentOrigin) {
        "cnaluxury" -> NavActions.toLuxuryArticle(storyId, contentOrigin, "luxury-menu")
        "cnalifestyle" -> NavActions.toLifeStyleArticle(
            storyId,
            contentOrigin,
            "lifestyle-menu"
        )
        "all" -> NavActions.toArticleDetails(storyId)
        "cnatoday" -> FollowingDirections.toFollowingTopic(storyId)
        else -> NavActions.toArticleDetails(storyId)
    }

    fun applySortFilter(algoliaSortFilter: AlgoliaSortFilter) {
        // Unlike the action-event path, this both applies the filter and reruns the search
        // straight away.
        followingViewModel.applySortFilter(algoliaSortFilter)

        loadFeed()
    }

    override fun onResume() {
        super.onResume()
        // Reaching resume means any screen opened from here has been left, so the flag is cleared
        // and Following is marked open again.
        isGoToMyFeedFilter = false
        mainUiViewModel.setFollowingClosed(false)
        // The page view is tracked 1500 ms after resume, if the screen is still shown then. onPause
        // clears readyTracking, so each resume can track once more.
        trackingHandler.postDelayed({
            enterForTrackingMyFeed()
        }, 1500)
        onBackPressedCallback.isEnabled = true
    }

    override fun onPause() {
        // Drops a tracking callback that has not run yet, so a page left within 1500 ms is not
        // tracked.
        trackingHandler.removeCallbacksAndMessages(null)
        onBackPressedCallback.isEnabled = false
        readyTracking = false
        super.onPause()
    }

    override fun onDestroy() {
        // Following is marked closed only when the fragment is destroyed without a pending
        // navigation to one of its child screens.
        if (!isGoToMyFeedFilter) {
            mainUiViewModel.setFollowingClosed(true)
        }
        super.onDestroy()
    }

    private fun enterForTrackingMyFeed() {
        // Tracks once per resume, and only when the user is logged in and follows at least one
        // topic. The previous path must also differ from "/profile/myfeed", unless a retry has set
        // isTrackEventOnResume.
        if (!readyTracking && (analyticsManager.getPreviousPath() != "/profile/myfeed" || isTrackEventOnResume) && isLoggedIn && followedTopics.isNotEmpty()) {
            analyticsManager.trackPage(
                SectionEvent("", "", null, "/profile/myfeed", "cna", LinkedHashMap())
            )

            readyTracking = true
            isTrackEventOnResume = false
            // After the page view, the MixPanel page type is reset before the view event is sent,
            // and the trigger action is cleared after it, so later events start from EMPTY.
            navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
            mixPanelViewModel.track(MyFeedViewEvent())
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        }
    }

    fun navigateBack() {
        // Does nothing until the landing screen reports ready. Otherwise it waits for CREATED,
        // marks Following closed and pops back to mainFragment, keeping mainFragment on the stack.
        if (mainUiViewModel.isLandingReady()) {
            lifecycleScope.launchWhenCreated {
                mainUiViewModel.setFollowingClosed(true)
                findNavController().popBackStack(R.id.mainFragment, false)
            }
        }
    }

    fun exitOnBackArrow() {
        // The back-arrow trigger is recorded first so it is set before Following is marked closed
        // and the stack is popped.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        navigateBack()
    }

    companion object
}
