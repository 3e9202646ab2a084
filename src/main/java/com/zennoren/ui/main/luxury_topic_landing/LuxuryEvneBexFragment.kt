/*
 * Shows a topic landing page in the luxury section. The view model loads a GraphicalTopic,
 * onTopicLoaded turns it into adapter items, and adapter callbacks send story and topic taps to
 * destinations built through RouteFactory. Loading, error and follow events from the view model
 * drive the skeleton, the swipe-refresh indicator and the follow header item. Page tracking is
 * gated by analyticsPending and loading, which onPause resets, and onResume replays it from
 * pendingPair. For a topic not opened by deep link, the follow tap stores a PendingAction with
 * code 3, which the logged-in branch of onAuthStateChanged turns into addFollowedTopic.
 */
package com.zennoren.ui.main.luxury_topic_landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import auth.LoggedInState
import auth.LoggedOutState
import com.zennoren.R
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.Topic
import com.zennoren.content.model.EvneBex
import com.zennoren.model.Event
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.luxury_sort_filter.LuxurySortFilterFragment
import com.zennoren.ui.main.sort_filter.SortFilter
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.zennoren.ui.main.topic_landing.EvneBexAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import androidx.viewbinding.ViewBinding
import app.binding.EvneBexBinding as FragmentTopicLandingBinding
import app.util.isTablet
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.ui.main.details.model.SwipeStoryCache
import kotlinx.coroutines.launch
import app.navigation3.LuxuryHeaderFollowItem
import app.navigation4.NavActions as RouteFactory
import app.navigation3.EvneBexItem
import app.evnebex.LuxuryEvneBexFragmentArgs
import app.evnebex.EvneBexViewModelImpl
import app.popup.PopUpInfo
import app.topics.GraphicalTopic
import app.topics.toSwipeStories
import app.topics.toSwipeStory

class LuxuryEvneBexFragment :
    BaseTabFragment<FragmentTopicLandingBinding>() {

    /**
     * Binds the view that onCreateView inflates, so the layout and the binding class must stay in
     * step.
     */
    override fun createViewBinding(view: View): FragmentTopicLandingBinding =
        FragmentTopicLandingBinding.bind(view)

    /**
     * Key under which this screen's stories are saved in and read from swipeStoryHelper.
     */
    private val tag = "LuxuryEvneBexFragment"
    /**
     * Built in onCreate, before any view exists, so onViewCreated can attach it to rvTopics every
     * time the view is recreated.
     */
    private lateinit var adapter: EvneBexAdapter
    /**
     * Assigned only when a non-refresh load starts, so hideSkeleton checks whether it is
     * initialized before hiding it.
     */
    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen

    val topicArgs: LuxuryEvneBexFragmentArgs by navArgs()

    private val myFeedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    val topicViewModel: EvneBexViewModelImpl by viewModels { viewModelFactory }

    /**
     * Latest list built by onTopicLoaded, which may not have been submitted to the adapter yet.
     */
    private var items: List<EvneBexItem> = listOf()
    private var sortFilter = SortFilter()
    /**
     * True while a pull-to-refresh or a follow retry is in flight. It makes onLoadingStatusChanged
     * drive the swipe indicator instead of the skeleton.
     */
    private var refreshing = false
    /**
     * Last follow state passed to updateFollowButton, read by onSortChanged to choose between
     * following and unfollowing.
     */
    private var followed = false
    /**
     * Lets triggerAnalytics run its body once. It starts true and onPause sets it back to true.
     */
    private var analyticsPending = true
    // The topic's link and subscription uuid once loaded; set while the page load is tracked.
    private var pendingPair: Pair<String?, String?>? = null
    /**
     * Set after a tracking attempt so it does not repeat. onPause and onRefreshRequested clear it.
     */
    private var loading = false
    /**
     * Holds the stories that an article swipe screen pages through, replaced on every topic load.
     */
    private val swipeStoryHelper = SwipeStoryCache()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup and the first fetch run here, so they happen once per fragment instance and not
        // again when only the view is recreated.
        super.onCreate(savedInstanceState)
        adapter = EvneBexAdapter(
            object : EvneBexAdapter.Listener {
                override fun onTopicClick(topic: Topic) {
                    // A topic without a landing page opens another topic landing by id. One with a
                    // landing page opens a branded section built from that page.
                    if(topic.landingPage.isNullOrEmpty()){
                        val directions = RouteFactory.toLuxuryEvneBex(
                            topic.id,
                            "luxury-menu"
                        )
                        findNavController().navigate(directions)
                    }else{
                        val directions = RouteFactory.toBrandedSectionLanding(
                            SectionMenu(topic.landingPage, "luxury-menu"),
                            "luxury-menu"
                        )
                        findNavController().navigate(directions)
                    }
                }

                override fun onStoryClick(story: Story) {
                    // Tracked before navigating, with pendingPair's topic link as the page url.
                    // The url is null until triggerAnalytics has stored a pair.
                    mixPanelViewModel.launchTrackMixPanelEvents(
                        ContentClickEvent(
                            contentSection = story.contentSection,
                            pageType = MixPanelKeys.PageType.TOPIC_PAGE,
                            pageUrl = pendingPair?.first
                        )
                    )

                    // Story types not listed below map to null, so the tap does nothing.
                    val navDirections = when (story.type) {
                        // The story is passed as non-null here, so buildStoryDestination always
                        // takes its swipe-article branch from this call.
                        StoryType.ARTICLE -> buildStoryDestination(
                            parentMenu = story.contentOriginId,
                            storyId = story.id,
                            type = story.contentOrigin,
                            story = story
                        )

                        StoryType.WATCH_PROGRAM -> {
                            // A watch program with a non-empty landing page opens that landing.
                            // Otherwise it opens a topic landing by id with true as the second
                            // argument, whereas TOPIC_LANDING passes false.
                            if (story.landingPage != null && story.landingPage.isNotEmpty()) {
                                RouteFactory.toWatchProgramLanding(story.landingPage)
                            } else {
                                RouteFactory.toEvneBex(
                                    story.id,
                                    true
                                )
                            }
                        }

                        StoryType.PROGRAM -> RouteFactory.toProgramDetails(story.id)

                        StoryType.AUDIO -> RouteFactory.toAudioDetails(story.id)

                        StoryType.VIDEO -> RouteFactory.toLuxuryVideoDetails(story.id)

                        StoryType.TOPIC_LANDING -> RouteFactory.toEvneBex(story.id, false)

                        else -> null

                    }
                    navDirections?.let {
                        findNavController().navigate(it)
                    }
                }

                override fun onStoryMenuClick(view: View, story: Story) {
                    // The bookmark flag is looked up by uuid. A null uuid is looked up as an empty
                    // string.
                    bookmarkPopup.show(
                        view,
                        PopUpInfo(
                            uuid = story.uuid,
                            shareUrl = story.url,
                            name = story.title,
                            bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                            category = story.category
                        )
                    )
                }

                override fun onSortChanged() {
                    // Despite its name, this callback handles following. Outside deep links it
                    // only stores the code 3 action; onAuthStateChanged performs the follow once a
                    // LoggedInState arrives.
                    if (!topicArgs.isDeepLinkTopic) {
                        val pendingAction = PendingAction(
                            requestCode = 3,
                            data = bundleOf("TOPIC_ID" to topicArgs.topicId)
                        )
                        setPendingAction(pendingAction)
                    } else {
                        // Toggles against the last state received in updateFollowButton.
                        if (followed) {
                            topicViewModel.removeFollowedTopic()
                        } else {
                            topicViewModel.addFollowedTopic()
                        }
                    }
                }

                override fun onItemPositionClick(pagerPos: Int) {
                    // Scrolls to the top before changing the page index, so the new page's content
                    // is shown from its start.
                    viewBinding?.rvTopics?.scrollToPosition(0)
                    topicViewModel.setPageIndex(pagerPos)
                }

                override fun onSortFilterClick() {
                    val pendingAction = PendingAction(
                        requestCode = 13,
                        data = bundleOf("DATA" to sortFilter.copy())
                    )
                    dispatchPendingAction(pendingAction)
                }
            })

        // The sort filter must be set before fetchData so the first request uses it.
        topicViewModel.setTopicId(topicArgs.topicId, false)
        topicViewModel.setSortFilter(sortFilter)
        topicViewModel.setNeedToFetchTrending(false)
        topicViewModel.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topicViewModel.setCmsKeyword(null, true)
        // The binding is null once the view is gone, and then this whole block is skipped.
        viewBinding?.apply {
            toolbar.ivBack.setOnClickListener {
                navigateBack()
            }
            toolbar.ivBack.isVisible = true
            toolbar.ivLogo?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.cna_luxury_logo)
            )
            rvTopics.layoutManager = LinearLayoutManager(requireContext())
            rvTopics.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                onRefreshRequested()
            }
            // Without the bottom bar, the root's padding is removed on all four sides.
            if (!topicArgs.isBottomBarShown) {
                root.setPadding(0, 0, 0, 0)
            }
        }

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again for a new view.
        topicViewModel.data.observe(viewLifecycleOwner) {
            onTopicLoaded(it)
        }

        topicViewModel.loadingStatus.observe(viewLifecycleOwner) {
            onLoadingStatusChanged(it)
        }

        // EventObserver wraps Event values, so each one-shot error, follow or unfollow result is
        // handled once per event.
        topicViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            onTopicError(it)
        })

        topicViewModel.followErrorEvents.observe(viewLifecycleOwner, EventObserver {
            onTopicLoadError(it)
        })

        topicViewModel.followButtonState.observe(viewLifecycleOwner) {
            onFollowStateChanged(it)
        }

        topicViewModel.addFollowEvent.observe(viewLifecycleOwner, EventObserver {
            onFollowResult(it)
        })

        topicViewModel.removeFollowEvent.observe(viewLifecycleOwner, EventObserver {
            onUnfollowResult(it)
        })

        // Both sort-filter results and stored follow requests arrive through this stream, told
        // apart by their request code.
        navigationViewModel.actionEvents.observe(viewLifecycleOwner) {
            onSortFilterResult(it)
        }

        authViewModel.getUserState().observe(viewLifecycleOwner) {
            onAuthStateChanged(it)
        }

        // Registered with viewLifecycleOwner, so the callback is removed with the view. System
        // back then does the same as the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

        // On tablets the sort filter is embedded in fl_content with a copy of the current filter,
        // instead of being opened through navigation.
        if (requireContext().isTablet) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_content,
                    LuxurySortFilterFragment.newInstance(sortFilter.copy())
                )
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // Adapter ad refreshing is switched off while paused and back on in onResume.
        adapter.updateAdRefresh(false)
        // Resetting both flags lets the next onResume track the page again from pendingPair.
        analyticsPending = true
        loading = false
    }

    override fun onResume() {
        super.onResume()
        adapter.updateAdRefresh(true)
        // pendingPair is set only after a load whose topic link was non-null, so before that
        // nothing is tracked on resume.
        pendingPair?.let { triggerAnalytics(it) }
    }

    private fun triggerAnalytics(pair: Pair<String?, String?>?) {
        // The flag checks run inside a coroutine on lifecycleScope, so they happen when it is
        // dispatched, not during the call.
        lifecycleScope.launch {
            if (analyticsPending) {
                analyticsPending = false
                pair?.first?.let { topicLink ->
                    pendingPair = pair
                    // If resolveBrandUrl returns null, nothing is tracked but loading still
                    // becomes true, so no further attempt is made until a pause or refresh.
                    if (!loading) {
                        topicLink.resolveBrandUrl("cnaluxury")?.let {
                            // pair.second is the subscription request's uuid from onTopicLoaded.
                            analyticsManager.trackPage(SectionEvent("", "", pair.second, it, "cnalifestyle"))
                            topicViewModel.setCmsKeyword("NA,cat:NA")
                        }
                        loading = true
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_topic_landing, container, false)
    }

    /**
     * LoggedInState is matched by type and LoggedOutState by equality. Any other state changes
     * nothing.
     */
    private fun onAuthStateChanged(auth: AuthState) {
        if (auth is LoggedInState) {
            updateLoginState(true)
            pendingAction?.also {
                when (it.requestCode) {
                    // Only code 3 is handled here, and it is cleared after use so the follow is
                    // not repeated on the next auth emission.
                    3 -> {
                        topicViewModel.addFollowedTopic()
                        pendingAction = null
                    }
                }
            }
        } else if (auth == LoggedOutState) {
            updateLoginState(false)
        }
    }

    private fun onSortFilterResult(event: Event<PendingAction>) {
        // peekContent reads the request code without consuming the event. getContentIfNotHandled
        // then consumes it, so a redelivered event does not apply twice.
        val action = event.peekContent()
        when (action.requestCode) {
            3 -> {
                event.getContentIfNotHandled()?.also {
                    topicViewModel.addFollowedTopic()
                }
            }

            13 -> {
                event.getContentIfNotHandled()?.also {
                    // Code 13 carries the chosen filter under "RESULT". If it is absent, the event
                    // is consumed but nothing changes.
                    it.result?.getParcelable<SortFilter>("RESULT")?.also {
                        applySortFilter(it)
                    }
                }
            }
        }
    }

    fun applySortFilter(sortFilter: SortFilter) {
        // Keeps the field in step with the view model, so the next sort filter screen and the
        // empty-results check in onTopicLoaded both see the new filter.
        this.sortFilter = sortFilter
        topicViewModel.setSortFilter(this.sortFilter)
    }

    private fun onTopicError(it: Throwable) {
        // A load error retries with a fresh fetch. Unlike onTopicLoadError, it leaves refreshing
        // unchanged.
        showErrorAndRetry(it) {
            onTopicLoadErrorRetry()
        }
        hideSkeleton()
    }

    private fun onTopicLoadError(it: Throwable) {
        showErrorAndRetry(it) {
            // The retry sets the topic id again instead of calling fetchData. This handler also
            // ends any refresh state.
            topicViewModel.setTopicId(topicArgs.topicId, false)
        }
        refreshing = false
        hideSkeleton()
    }

    private fun refreshMyFeed() {
        // Goes through the activity-scoped view model, so the feed screen sharing it learns that
        // followed topics changed.
        myFeedViewModel.onTopicFollowingChanged()
    }

    override fun getContentViews(): Array<View?> {
        return arrayOf(viewBinding?.rvTopics)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returns null when the view is gone, while getContentViews returns an array holding null
        // in that case.
        return viewBinding?.let { listOf(it.rvTopics) }
    }

    override fun getToolbarBinding(): ViewBinding? {
        return viewBinding?.toolbar
    }

    private fun hideSkeleton() {
        if (::recyclerViewSkeletonScreen.isInitialized) {
            recyclerViewSkeletonScreen.hide()
        }
    }

    // Opened from a tab: switch back to that tab instead of leaving the screen
    fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showErrorAndRetry(error: Throwable?, retry: () -> Unit) {
        onError(error, true, retry)
    }

    private fun registerSwipeStories(landing: EvneBex) {
        // Clearing first keeps stories from an earlier load out of the swipe list.
        swipeStoryHelper.clear(tag)
        swipeStoryHelper.saveStories(tag, landing.stories.toSwipeStories())
    }

    private fun onRefreshRequested() {
        // Clearing loading lets tracking run again only if analyticsPending is still true, which
        // after the first track holds only after a pause.
        refreshing = true
        loading = false
        topicViewModel.fetchData()
    }

    private fun onTopicLoaded(it: GraphicalTopic) {
        val isFollowed = it.isFollowedTopic
        val evneBex = it.evneBex
        val mostWatchedPrograms = it.trendingTopics
        val subscriptionRequest = it.subscriptionRequest
        adapter.setTextSize(it.textSize)
        // The empty-filter message applies when sortFilter has filters, so the current filter must
        // already be applied for the message to match the list.
        items = evneBex.toEvneBexUiItems(
            requireContext(),
            mostWatchedPrograms,
            isFollowed,
            sortFilter.hasFilters,
            requireContext().getString(R.string.filter_no_results_message),
            topicArgs.homePageType,
            correlator
        )

        // The built items reach the adapter only once the topic carries a cmsKeyword, or at once when
        // it has no link whose page tracking would set one. Analytics, content-loaded and swipe
        // registration below run either way.
        if (evneBex.topic.cmsKeyword != null || evneBex.topic.link.isNullOrBlank()) {
            adapter.submitList(items)
        }

        // Called on every load. After the first call, analyticsPending keeps it from tracking
        // again until the next pause.
        triggerAnalytics(Pair(evneBex.topic.link, subscriptionRequest.uuid))
        registerSwipeStories(evneBex)
    }

    private fun onTopicLoadErrorRetry() {
        topicViewModel.fetchData()
    }

    private fun onLoadingStatusChanged(status: Status) {
        if (refreshing) {
            // During a refresh the swipe indicator mirrors the status. Any non-loading status
            // turns it off.
            viewBinding?.swipeRefresh?.isRefreshing = status == Status.LOADING
        }
        if (status == Status.LOADING && !refreshing) {
            // Each non-refresh LOADING status binds a new skeleton to rvTopics. ERROR is handled
            // by the error observers, which hide it.
            recyclerViewSkeletonScreen = Skeleton.bind(viewBinding?.rvTopics)
                .adapter(adapter)
                .color(R.color.colorSkeletonShimmer)
                .load(R.layout.loading_skeleton_item)
                .show()
        } else if (status == Status.SUCCESS) {
            getContentViews().forEach { it?.isVisible = true }
            refreshing = false
            hideSkeleton()
        }
    }

    private fun onFollowStateChanged(it: Pair<Boolean, Boolean>) {
        // first is the topic's follow state, second the sign-in state, as the view model pairs them.
        updateLoginState(it.second)
        updateFollowButton(it.first)
    }

    private fun updateFollowButton(followed: Boolean) {
        // The qualified name is needed because the parameter shadows the field.
        this@LuxuryEvneBexFragment.followed = followed
        val currentItems = adapter.currentList
        // Mutates the header item inside the adapter's current list and then notifies its index.
        // If no header is present, only the field is updated.
        val item = currentItems.firstOrNull { it is LuxuryHeaderFollowItem }
        if (item != null) {
            (item as LuxuryHeaderFollowItem).isFollowing = followed
            adapter.notifyItemChanged(currentItems.indexOf(item))
        }
    }

    private fun onFollowResult(it: Boolean) {
        // On success the feed is refreshed and the button is updated locally. On failure a retry
        // that follows again is offered.
        if (it) {
            refreshMyFeed()
            updateFollowButton(true)
            Toast.makeText(requireContext(), R.string.followed_topic_added_message, Toast.LENGTH_SHORT).show()
        } else {
            showErrorAndRetry(null) {
                topicViewModel.addFollowedTopic()
            }
        }
    }

    private fun onUnfollowResult(it: Boolean) {
        // Mirrors onFollowResult for unfollowing.
        if (it) {
            refreshMyFeed()
            updateFollowButton(false)
            Toast.makeText(requireContext(), R.string.followed_topic_removed_message, Toast.LENGTH_SHORT).show()
        } else {
            showErrorAndRetry(null) {
                topicViewModel.removeFollowedTopic()
            }
        }
    }

    fun buildStoryDestination(
        parentMenu: String?,
        storyId: String,
        type: String?,
        story: Story?
    ): NavDirections {
        // With a story, opens an article swipe over the stories saved under tag. With no story,
        // routes by content origin.
        return if (story != null) {
            val (branch, ids) = swipeStoryHelper.getSwipeStories(story.toSwipeStory(), tag)
            RouteFactory.toArticleSwipe(
                SwipeArticleStory(
                    story.toSwipeStory(),
                    branch, ids, false
                )
            )
        } else {
            buildMenuDestination(parentMenu, storyId, type)
        }
    }

    private fun buildMenuDestination(
        parentMenu: String?,
        menu: String,
        type: String?
    ): NavDirections = when (type) {
        // For example, a type of "cnatoday" with a blank parentMenu and a menu of "123" opens the
        // today article "123". A non-empty parentMenu would be used in its place.
        null, "cnaluxury", "all" -> RouteFactory.toLuxuryArticle(
            menu,
            null,
            "luxury-menu"
        )

        "cnatoday" -> RouteFactory.toTodayArticle(parentMenu?.takeIf { it.isNotEmpty() } ?: menu)

        "cnalifestyle" -> RouteFactory.toLifeStyleArticle(
            parentMenu?.takeIf { it.isNotEmpty() } ?: menu,
            type,
            "lifestyle-menu"
        )

        else -> RouteFactory.toLuxuryArticle(
            menu,
            type,
            "luxury-menu"
        )
    }

    fun dispatchPendingAction(pendingAction: PendingAction) {
        // Unlike onSortChanged, this navigates right away and does not store the action, so its
        // result comes back through navigationViewModel.
        findNavController().navigate(RouteFactory.toLuxurySortFilter(pendingAction))
    }
}
