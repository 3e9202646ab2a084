/*
 * Shows a topic landing page whose data, loading and follow state come from EvneBexViewModel.
 * onCreate builds the adapter, hands the view model the topic id, sort filter and trending flag,
 * then starts the fetch; onViewCreated binds the list and observes the view model, navigation and
 * auth streams. Each loaded topic becomes adapter items, refills a swipe-story cache under
 * pageTag, and may send one page-load analytics event, guarded by shouldTrackAnalytics and
 * loading, which onPause resets. Follow toggles and sort-filter edits travel as PendingAction
 * request codes 3 and 4. Back handling runs only between onResume and onPause.
 */
package com.zennoren.ui.main.topic_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import com.zennoren.R
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.Topic
import com.zennoren.content.model.EvneBex
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.details.model.SwipeStoryCache
import com.zennoren.ui.main.sort_filter.SortFilter
import com.zennoren.ui.main.sort_filter.SortFilterFragment
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.topics.GraphicalTopic
import app.topics.toSwipeStories
import app.topics.toSwipeStory
import androidx.viewbinding.ViewBinding
import app.binding.EvneBexBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.navigation4.NavActions as RouteFactory
import app.navigation3.HeaderFollowItem as TopicFollowItem
import app.navigation3.EvneBexFragmentArgs
import app.navigation3.EvneBexItem
import app.popup.PopUpInfo
import app.ui.DeepLinkInfo
import app.util.isTablet
import com.zennoren.analytics.domain.SectionEvent
import auth.LoggedInState
import auth.LoggedOutState

open class EvneBexFragment : BaseTabFragment<EvneBexBinding>() {

    companion object {

        /**
         * Key for the topic id in the bundle newInstance builds; onSortChanged also uses it for
         * the login pending action.
         */
        private const val TOPIC_ID = "topicId"

        private const val IS_VIDEO_PROGRAM = "isVideoProgram"

        private const val SHOW_TOOL_BAR = "showToolBar"

        /**
         * Creates the fragment outside a navigation action by putting the id and both flags into a
         * fresh arguments bundle under the companion keys.
         */
        fun newInstance(id: String, isVideoProgram: Boolean, showToolBar: Boolean): EvneBexFragment {
            val fragment = EvneBexFragment()
            val bundle = Bundle()
            bundle.putString(TOPIC_ID, id)
            bundle.putBoolean(IS_VIDEO_PROGRAM, isVideoProgram)
            bundle.putBoolean(SHOW_TOOL_BAR, showToolBar)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read lazily from the fragment's arguments; onCreate is the first place it is used, after
     * super.onCreate.
     */
    val args by navArgs<EvneBexFragmentArgs>()

    /**
     * Scoped to this fragment, so each topic page on the back stack has its own view model and
     * fetch.
     */
    val evneBexViewModel by viewModels<EvneBexViewModel> { viewModelFactory }

    /**
     * Scoped to the activity and shared with the feed; refreshMyFeed tells it when a follow change
     * succeeds.
     */
    private val myFeedViewModel by activityViewModels<MyFeedViewModel> { viewModelFactory }

    /**
     * Starts disabled. onResume enables it and onPause disables it, so only a resumed page takes
     * system back. onViewCreated registers it with viewLifecycleOwner.
     */
    val backPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
    }

    /**
     * Created in onCreate, before onViewCreated, onPause and onResume use it.
     */
    private lateinit var adapter: EvneBexAdapter

    /**
     * Assigned only when a load starts without a pull-to-refresh, so hideSkeleton must check
     * isInitialized first.
     */
    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen

    /**
     * True from a pull-to-refresh until SUCCESS or a follow error. It makes onLoadingStatus drive
     * the swipe spinner instead of the skeleton.
     */
    private var refreshing = false

    /**
     * Last follow state shown; onSortChanged uses it to choose between removing and adding the
     * follow.
     */
    private var followed = false

    /**
     * Last list built by onTopicLoaded, kept even when it is not submitted to the adapter.
     */
    private var uiItems: List<EvneBexItem> = listOf()

    /**
     * Current filter. Dialogs and the tablet child fragment get copies, so a change takes effect
     * only through setSortFilter or a request-4 result.
     */
    private var sortFilter = SortFilter()

    /**
     * Background scope for analyticsManager calls in onPause and onResume; SupervisorJob stops one
     * failed launch from cancelling the others.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * True until triggerAnalytics sends a page-load event; onPause sets it back so the next resume
     * can track again.
     */
    private var shouldTrackAnalytics = true

    /**
     * Page name for analytics; empty until the first topic loads, and also when the topic has no
     * name.
     */
    private var topicName: String = ""

    /**
     * Passed to MainActivity after a successful load and matched against incoming tab events in
     * onTabEvent.
     */
    private var deepLinkType = DeepLinkType.TOPIC

    /**
     * Key for this page's stories in swipeStoryCache.
     */
    private val pageTag = "EvneBexFragment"

    // The topic's link and subscription uuid once loaded (analytics type and path id).
    private var topicPair: Pair<String?, String?>? = null

    // Set once the page load is tracked, cleared on pause and on a pull-to-refresh.
    private var loading = false

    private val isPageTracked get() = loading

    /**
     * Set by the first onTopicLoaded; onViewCreated reads it to track again when the view is
     * rebuilt with data already loaded.
     */
    private var isDataLoaded = false

    private val hasLoadedPage get() = isDataLoaded

    /**
     * True while a retry prompt is open, so repeated load errors do not stack dialogs.
     */
    private var errorDialogShown = false

    private val swipeStoryCache = SwipeStoryCache()

    override fun createViewBinding(view: View): EvneBexBinding {
        return EvneBexBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts with no CMS keyword; triggerAnalytics sets one once the topic link resolves to a
        // branded URL.
        evneBexViewModel.setCmsKeyword(null, true)

        adapter = EvneBexAdapter(object : EvneBexAdapter.Listener {
            override fun onStoryClick(story: Story) {
                // Logs the click, then picks a route by story type. A type with no branch yields
                // null, and nothing is navigated.
                val direction: NavDirections?

                mixPanelViewModel.launchTrackMixPanelEvents(
                    ContentClickEvent(
                        contentSection = story.contentSection,
                        pageType = MixPanelKeys.PageType.TOPIC_PAGE,
                        pageUrl = topicPair?.first
                    )
                )

                val swipeTargetId = story.id
                val swipeType = story.type

                direction = when (swipeType) {
                    // The story passed here is never null, so articles always take the cached
                    // swipe route and never the menu mapping.
                    StoryType.ARTICLE -> {
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOPIC_PAGE)
                        resolveStoryDestination(story.contentOriginId, swipeTargetId, story.contentOrigin, story)
                    }

                    StoryType.AUDIO -> RouteFactory.toAudioDetails(swipeTargetId)

                    StoryType.PROGRAM -> RouteFactory.toProgramDetails(swipeTargetId)

                    StoryType.VIDEO -> RouteFactory.toVideoDetails(swipeTargetId)

                    // Without a landing page, the watch program opens another topic page with the
                    // flag set to true; otherwise it opens its landing page.
                    StoryType.WATCH_PROGRAM -> {
                        val landingPage = story.landingPage

                        if (landingPage.isNullOrEmpty()) {
                            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOPIC_PAGE)
                            RouteFactory.toEvneBex(swipeTargetId, true)
                        } else {
                            RouteFactory.toWatchProgramLanding(story.landingPage)
                        }
                    }

                    StoryType.TOPIC_LANDING -> {
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOPIC_PAGE)
                        RouteFactory.toEvneBex(swipeTargetId, false)
                    }

                    else -> {
                        null
                    }
                }

                if (null != direction) {
                    findNavController().navigate(direction)
                }
            }

            // Sends a copy of the filter as request code 4. The edited filter comes back in
            // onPendingActionEvent under "RESULT".
            override fun onSortFilterClick() {
                val pendingAction = PendingAction(
                    requestCode = 4,
                    data = bundleOf("DATA" to sortFilter.copy())
                )
                dispatchPendingAction(pendingAction)
            }

            override fun onStoryMenuClick(view: View, story: Story) {
                val popUpInfo = PopUpInfo(
                    uuid = story.uuid,
                    shareUrl = story.url,
                    name = story.title,
                    bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                    category = story.category
                )
                bookmarkPopup.show(view, popUpInfo)
            }

            // Scrolls back to the top before the page index changes, so the new page's items show
            // from their start.
            override fun onItemPositionClick(position: Int) {
                viewBinding?.rvTopics?.scrollToPosition(0)
                evneBexViewModel.setPageIndex(position)
            }

            // A topic with no landing page opens another topic page with trending fetch turned
            // off; otherwise it opens the section landing with an empty second field.
            override fun onTopicClick(topic: Topic) {
                if (topic.landingPage.isNullOrEmpty()) {
                    val route =
                        RouteFactory.toEvneBex(topic.id, false).also { it.setNeedToFetchTrending(false) }
                    findNavController().navigate(route)
                } else {
                    val route = RouteFactory.toSectionLanding(
                        SectionMenu(
                            topic.landingPage,
                            ""
                        )
                    )
                    findNavController().navigate(route)
                }
            }

            // Toggles the follow. A logged-out user is sent to login with request code 3 and the
            // topic id; onLoginResult or onPendingActionEvent then adds the follow.
            override fun onSortChanged() {
                if (!isLoggedIn) {
                    val pendingAction = PendingAction(
                        requestCode = 3,
                        data = bundleOf(TOPIC_ID to args.topicId)
                    )

                    requireLogin(pendingAction)
                } else {
                    if (followed) {
                        evneBexViewModel.removeFollowedTopic()
                    } else {
                        evneBexViewModel.addFollowedTopic()
                    }
                }
            }
        })

        // The topic id, filter and trending flag must all be set before fetchData so the first
        // fetch uses all three.
        evneBexViewModel.setTopicId(
            args.topicId,
            args.isBottomBarShown
        )
        evneBexViewModel.setSortFilter(sortFilter)
        evneBexViewModel.setNeedToFetchTrending(args.needToFetchTrending())
        evneBexViewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_topic_landing, container, false)
    }

    /**
     * Tells analytics the user left, stops ad refresh and releases back handling. Resetting both
     * tracking flags lets the next resume count as a new page load.
     */
    override fun onPause() {
        super.onPause()
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }
        backPressedCallback.isEnabled = false
        adapter.updateAdRefresh(false)

        shouldTrackAnalytics = true
        loading = false
    }

    /**
     * Re-tracks from the saved topicPair. Before the first load that pair is null, and
     * triggerAnalytics does nothing.
     */
    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }
        backPressedCallback.isEnabled = true
        adapter.updateAdRefresh(true)
        triggerAnalytics(topicPair)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The toolbar back arrow behaves the same as system back.
            toolbar?.ivBack?.setOnClickListener(::onBackClicked)

            toolbar.ivBack?.visibility = View.VISIBLE
            toolbar?.ivLogo?.visibility = View.GONE
            toolbar.root.visibility =
                if (args.showToolBar()) View.VISIBLE else View.GONE

            rvTopics.layoutManager = LinearLayoutManager(requireContext())
            rvTopics.adapter = adapter

            swipeRefresh.setOnRefreshListener(::onSwipeRefresh)

            // Only video-program pages keep the root padding from the layout.
            if (!args.isVideoProgram) {
                root.setPadding(0, 0, 0, 0)
            }
        }

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is added again when the view is rebuilt.
        evneBexViewModel.data
            .observe(viewLifecycleOwner, ::onTopicLoaded)
        evneBexViewModel.loadingStatus.observe(viewLifecycleOwner, ::onLoadingStatus)

        evneBexViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { throwable ->
            onLoadError(throwable)
        })

        evneBexViewModel.followErrorEvents.observe(viewLifecycleOwner, EventObserver { throwable ->
            onFollowError(throwable)
        })

        evneBexViewModel.followButtonState
            .observe(viewLifecycleOwner, ::onFollowState)
        evneBexViewModel.addFollowEvent.observe(viewLifecycleOwner, EventObserver { success ->
            onFollowAdded(success)
        })
        evneBexViewModel.removeFollowEvent.observe(viewLifecycleOwner, EventObserver { success ->
            onFollowRemoved(success)
        })
        navigationViewModel.actionEvents.observe(
            viewLifecycleOwner,
            ::onPendingActionEvent
        )
        authViewModel.getUserState().observe(viewLifecycleOwner, ::onLoginResult)
        navigationViewModel.pageEvents.observe(viewLifecycleOwner, ::onTabEvent)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // When the view is rebuilt after data has already loaded, this tracks the page from the
        // saved pair; triggerAnalytics skips it if the page was already tracked since the last
        // pause.
        if (hasLoadedPage) {
            triggerAnalytics(topicPair)
        }

        // On tablets the sort filter is shown inline in fl_content, using a copy of the current
        // filter.
        if (requireContext().isTablet) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, SortFilterFragment.newInstance(sortFilter.copy()))
                .commit()
        }
    }

    override fun getContentViews(): Array<View?> {
        return arrayOf(viewBinding?.rvTopics)
    }

    override fun getToolbarBinding(): ViewBinding? {
        return viewBinding?.toolbar
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.rvTopics) }
    }

    /**
     * Records the back trigger first. A deep-linked topic whose bottom bar state is not 0 resets
     * the bar to 0 instead of leaving; any other page pops the back stack.
     */
    fun onBackPressed() {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        if (args.isDeepLinkTopic && mainUiViewModel.bottomBarStateLive.value != 0) {
            mainUiViewModel.setBottomBarState(0)
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Marks the load as a refresh so the spinner shows instead of the skeleton, and clears the
     * page-tracked flag before fetching again.
     */
    private fun onSwipeRefresh() {
        refreshing = true
        loading = false
        evneBexViewModel.fetchData()
    }

    private fun hideSkeleton() {
        if (::recyclerViewSkeletonScreen.isInitialized) {
            recyclerViewSkeletonScreen.hide()
        }
    }

    /**
     * During a refresh, LOADING turns the spinner on and any other status turns it off. Otherwise
     * LOADING binds a new skeleton over the list each time, and SUCCESS hides it, shows the list
     * and clears refreshing.
     */
    private fun onLoadingStatus(status: Status) {
        if (refreshing) {
            viewBinding?.swipeRefresh?.isRefreshing = status == Status.LOADING
        }

        if (status == Status.LOADING && !refreshing) {
            recyclerViewSkeletonScreen =
                Skeleton.bind(viewBinding?.rvTopics).adapter(adapter)
                    .color(R.color.colorSkeletonShimmer)
                    .load(R.layout.loading_skeleton_item)
                    .show()
        } else if (status == Status.SUCCESS) {
            refreshing = false
            hideSkeleton()
            getContentViews().forEach {
                it?.visibility = View.VISIBLE
            }

            // Deep link handling waits for a successful load.
            if (activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(deepLinkType)
            }
        }
    }

    /**
     * At most one retry prompt is open for load errors; the skeleton is hidden either way.
     */
    private fun onLoadError(it: Throwable) {
        if (!isErrorDialogShown()) {
            showErrorDialog(it, ::retryLoad)
        }
        hideSkeleton()
    }

    /**
     * The retry sets the topic id again rather than repeating the add or remove call.
     */
    private fun onFollowError(it: Throwable) {
        showErrorDialog(it, ::retryFollow)
        refreshing = false
        hideSkeleton()
    }

    private fun onFollowState(followState: Pair<Boolean, Boolean>) {
        // The first value is whether the topic is followed and the second the login state, as
        // the view model pairs them.
        val (following, loggedIn) = followState
        updateLoginState(loggedIn)
        setFollowButtonState(following)
    }

    /**
     * Builds list items from the topic, with follow state, whether filters are active and an empty
     * page type. It then records the name and link, tracks the page, marks data as loaded and
     * refreshes the story cache.
     */
    private fun onTopicLoaded(topic: GraphicalTopic) {
        val following = topic.isFollowedTopic

        val evneBex = topic.evneBex
        val trendingTopics = topic.trendingTopics
        val subscriptionRequest = topic.subscriptionRequest

        adapter.setTextSize(topic.textSize)

        uiItems =
            evneBex.toEvneBexUiItems(
                requireContext(),
                trendingTopics,
                following = following,
                sortFilterEnabled = sortFilter.hasFilters,
                noResultMessage = requireContext().getString(R.string.filter_no_results_message),
                pageType = "",
                correlator = correlator
            )

        topicName = evneBex.topic.name ?: ""

        // The adapter receives items only when the topic carries a CMS keyword, or has no link
        // whose page tracking would set one. uiItems is assigned either way.
        if (evneBex.topic.cmsKeyword != null || evneBex.topic.link.isNullOrBlank()) {
            adapter.submitList(uiItems)
        }

        // Set before triggerAnalytics so onResume and onViewCreated can re-track from it later.
        topicPair = evneBex.topic.link to subscriptionRequest.uuid

        triggerAnalytics(topicPair)

        isDataLoaded = true

        updateStoryCache(evneBex)
    }

    // Tracks the topic page load once until the page is left again.
    private fun triggerAnalytics(pair: Pair<String?, String?>?) {
        // The checks run when the coroutine runs. Example: the first load has link "x", with
        // shouldTrackAnalytics true and loading false, so the event is sent, shouldTrackAnalytics
        // becomes false and loading becomes true. A second call before onPause then stops at the
        // first check.
        lifecycleScope.launch {
            if (shouldTrackAnalytics && pair != null) {
                val link = pair.first
                if (link != null) {
                    topicPair = pair
                    if (!isPageTracked) {
                        shouldTrackAnalytics = false
                        val pageType = MixPanelKeys.PageType.TOPIC_PAGE

                        mixPanelViewModel.launchTrackMixPanelEvents(
                            PageLoadsEvent(
                                pageUrl = link,
                                pageType = pageType.type,
                                pageName = topicName,
                                entrySource = navigationViewModel.consumeLaunchType(),
                                navigationType = navigationViewModel.previousPageType
                            )
                        )

                        // Saved so the next page's load event reports this page as its navigation
                        // type.
                        navigationViewModel.setPreviousPageType(pageType)

                        // Only a link that resolves to a branded URL sends the section event, with
                        // the subscription uuid, and sets the CMS keyword.
                        link.resolveBrandUrl("cna")?.let { brandedUrl ->
                            analyticsManager.trackPage(SectionEvent("", topicName, pair.second, brandedUrl, "cna"))
                            evneBexViewModel.setCmsKeyword("NA,cat:NA")
                        }

                        loading = true
                    }
                }
            }
        }
    }

    /**
     * Clears before saving, so the cache holds only the latest load's stories under pageTag.
     */
    private fun updateStoryCache(evneBex: EvneBex) {
        swipeStoryCache.clear(pageTag)
        swipeStoryCache.saveStories(pageTag, evneBex.stories.toSwipeStories())
    }

    private fun retryLoad() {
        evneBexViewModel.fetchData()
    }

    private fun retryFollow() {
        evneBexViewModel.setTopicId(
            args.topicId,
            args.isBottomBarShown
        )
    }

    private fun retryFollowAdd() {
        evneBexViewModel.addFollowedTopic()
    }

    /**
     * On success, refreshes the shared feed, marks the button as followed and shows a toast; on
     * failure, offers a retry of the add.
     */
    private fun onFollowAdded(success: Boolean) {
        if (success) {
            refreshMyFeed()
            setFollowButtonState(true)
            Toast.makeText(
                requireContext(),
                R.string.followed_topic_added_message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showErrorDialog(null, ::retryFollowAdd)
        }
    }

    /**
     * Mirrors onFollowAdded: on success it clears the follow state, and on failure it offers a
     * retry of the remove.
     */
    private fun onFollowRemoved(success: Boolean) {
        if (success) {
            refreshMyFeed()
            setFollowButtonState(false)
            Toast.makeText(
                requireContext(),
                R.string.followed_topic_removed_message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showErrorDialog(null, ::retryFollowRemove)
        }
    }

    private fun retryFollowRemove() {
        evneBexViewModel.removeFollowedTopic()
    }

    private fun refreshMyFeed() {
        myFeedViewModel.onTopicFollowingChanged()
    }

    /**
     * peekContent picks the branch without consuming the event. getContentIfNotHandled then makes
     * sure each action is handled once, and other codes stay unconsumed.
     */
    private fun onPendingActionEvent(event: Event<PendingAction>) {
        when (event.peekContent().requestCode) {
            3 -> {
                event.getContentIfNotHandled()?.let {
                    evneBexViewModel.addFollowedTopic()
                }
            }

            4 -> {
                // A missing result or "RESULT" entry leaves the current filter unchanged.
                event.getContentIfNotHandled()?.result
                    ?.getParcelable<SortFilter>("RESULT")?.also {
                        sortFilter = it
                        evneBexViewModel.setSortFilter(it)
                    }
            }

            else -> {}
        }
    }

    /**
     * Open, so a subclass can route pending actions elsewhere instead of the navigation queue.
     */
    open fun dispatchPendingAction(pendingAction: PendingAction) {
        navigationViewModel.postQueuedAction(pendingAction)
    }

    /**
     * Same effect as a request-4 result: replaces the filter and passes it to the view model.
     */
    fun setSortFilter(sortFilter: SortFilter) {
        this.sortFilter = sortFilter
        evneBexViewModel.setSortFilter(sortFilter)
    }

    /**
     * Updates the login state. A waiting request-3 action adds the follow and is cleared, so later
     * logged-in emissions do not add it again.
     */
    private fun onLoginResult(it: AuthState) {
        if (it is LoggedInState) {
            updateLoginState(true)
            if (pendingAction?.requestCode == 3) {
                evneBexViewModel.addFollowedTopic()
                pendingAction = null
            }
        } else if (it == LoggedOutState) {
            updateLoginState(false)
        }
    }

    /**
     * Any non-null story returns the swipe route, built from the cached stories for this page and
     * the id the cache selects. The menu mapping is used only when story is null.
     */
    fun resolveStoryDestination(
        id: String?,
        storyId: String,
        idType: String?,
        story: Story?
    ): NavDirections {
        story?.let {
            val (selectedId, swipeStories) = swipeStoryCache.getSwipeStories(it.toSwipeStory(), pageTag)

            return RouteFactory.toArticleSwipe(
                SwipeArticleStory(it.toSwipeStory(), selectedId, swipeStories, false)
            )
        }
        return resolveMenuDestination(id, storyId, idType)
    }

    /**
     * Example: idType "cnaluxury" with an empty id and storyId "42" gives toLuxuryArticle("42",
     * "cnaluxury", "luxury-menu"). A null or unlisted idType falls back to article details, the
     * same as "all".
     */
    fun resolveMenuDestination(id: String?, storyId: String, idType: String?): NavDirections {
        return when (idType) {
            "all" -> RouteFactory.toArticleDetails(storyId)
            "cnaluxury" -> RouteFactory.toLuxuryArticle(
                if (id.isNullOrEmpty()) storyId else id,
                idType,
                "luxury-menu"
            )

            "cnalifestyle" -> RouteFactory.toLifeStyleArticle(
                if (id.isNullOrEmpty()) storyId else id,
                idType,
                "lifestyle-menu"
            )

            "cnatoday" -> RouteFactory.toTodayArticle(storyId)
            else -> RouteFactory.toArticleDetails(storyId)
        }
    }

    /**
     * Only tab events with this page's deep link type open their original URL in the web view.
     */
    private fun onTabEvent(info: DeepLinkInfo?) {
        if (info != null && info.deepLinkType == deepLinkType) {
            val store = info.originalUrl
            openUrlInWebView(store)
        }
    }

    private fun isErrorDialogShown() = errorDialogShown

    // Closing the prompt without a retry goes back to the tabs.
    private fun showErrorDialog(e: Throwable?, retry: () -> Unit) {
        errorDialogShown = true
        // The retry callback clears the flag before retrying, so an error from the retry can open
        // a new prompt.
        onError(e, true) {
            errorDialogShown = false
            retry()
        }
    }

    // Updates the follow state and refreshes the follow item shown in the list.
    private fun setFollowButtonState(value: Boolean) {
        this.followed = value
        // Changes the first follow item in the current list in place and redraws its row; when the
        // list has no such item, only the field changes.
        val followItem = adapter.currentList.firstOrNull { it is TopicFollowItem }
        if (followItem != null) {
            (followItem as TopicFollowItem).isFollowing = value
            adapter.notifyItemChanged(adapter.currentList.indexOf(followItem))
        }
    }
}
