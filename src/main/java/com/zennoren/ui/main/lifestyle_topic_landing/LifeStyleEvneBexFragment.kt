/*
 * Shows a lifestyle topic landing screen: one topic's story list with a follow header, a
 * sort/filter entry and links that open stories by type. onCreate builds the adapter with its
 * click handlers and asks the view model to load the topic from the navigation arguments.
 * onViewCreated wires the list, pull-to-refresh and observers for loaded data, loading status,
 * errors, follow results, navigation results and sign-in state. Each load is turned into list
 * items, tracked once per resume as a page view, and its stories cached so article clicks open a
 * swipeable set. Request codes 3 (follow after sign-in) and 14 (sort/filter result) tie user
 * actions to the results that come back.
 */
package com.zennoren.ui.main.lifestyle_topic_landing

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
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.lifestyle_sort_filter.LifeStyleSortFilterFragment
import com.zennoren.ui.main.sort_filter.SortFilter
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.zennoren.ui.main.topic_landing.EvneBexAdapter
import androidx.viewbinding.ViewBinding
import app.binding.EvneBexBinding as FragmentTopicLandingBinding
import app.util.isTablet
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.ui.main.details.model.SwipeStoryCache
import kotlinx.coroutines.launch
import app.topics.GraphicalTopic
import app.topics.toSwipeStories
import app.topics.toSwipeStory
import lifestyletopic.LifeStyleEvneBexViewModel
import app.evnebex.LuxuryEvneBexFragmentArgs as EvneBexArgs
import app.navigation4.NavActions
import app.popup.PopUpInfo
import com.ethanhua.skeleton.Skeleton as SkeletonFactory
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen as SkeletonScreen
import app.navigation3.LifeStyleHeaderFollowItem
import app.navigation3.EvneBexItem

class LifeStyleEvneBexFragment : BaseTabFragment<FragmentTopicLandingBinding>() {

    /**
     * Key for every swipeStoryCache call; save, clear and lookup must use the same key to see the
     * same stories.
     */
    private val tag = "LifeStyleEvneBexFragment"
    val navArgs: EvneBexArgs by navArgs()
    private lateinit var adapter: EvneBexAdapter
    /**
     * Last known follow state, set only through updateListItem; it decides whether the follow
     * toggle adds or removes the topic.
     */
    private var followed = false
    private var uiItems: List<EvneBexItem> = emptyList()
    /**
     * Assigned only when a LOADING status arrives outside a pull-to-refresh, so hideSkeleton must
     * check that it is initialized.
     */
    private lateinit var recyclerViewSkeletonScreen: SkeletonScreen
    /**
     * True from a pull-to-refresh until SUCCESS or a follow error; while true the swipe spinner is
     * shown instead of the skeleton.
     */
    private var refreshing = false
    /**
     * Cleared by the first triggerAnalytics call and set again in onPause, so one page view is
     * sent per visible period.
     */
    private var shouldTrackAnalytics = true
    private var sortFilter = SortFilter()
    // The topic's link and subscription uuid once loaded; set while the page load is tracked.
    private var pendingPair: Pair<String?, String?>? = null
    /**
     * Stops triggerAnalytics from tracking again once a page view was attempted; reset on pause
     * and on pull-to-refresh.
     */
    private var loading = false
    private val swipeStoryCache = SwipeStoryCache()

    /**
     * Shared with the activity so a follow change here can tell the feed screen to refresh.
     */
    private val myFeedViewModel: MyFeedViewModel by activityViewModels { viewModelFactory }
    val topicViewModel: LifeStyleEvneBexViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = EvneBexAdapter(object : EvneBexAdapter.Listener {
            override fun onItemPositionClick(destination: Int) {
                // Scrolls to the top before switching page so the new page is shown from its first
                // item.
                viewBinding?.rvTopics?.scrollToPosition(0)
                topicViewModel.setPageIndex(destination)
            }

            override fun onStoryClick(story: Story) {
                // pageUrl stays null until triggerAnalytics has stored a topic link in
                // pendingPair.
                mixPanelViewModel.launchTrackMixPanelEvents(
                    ContentClickEvent(
                        contentSection = story.contentSection,
                        pageType = MixPanelKeys.PageType.TOPIC_PAGE,
                        pageUrl = pendingPair?.first
                    )
                )
                story.apply {
                    val direction = when (type) {
                        // The story is always passed here, so articles always open in the swipe
                        // pager built from the cached stories.
                        StoryType.ARTICLE -> resolveStoryDestinationClicked(
                            contentOriginId,
                            id,
                            contentOrigin,
                            story
                        )
                        StoryType.VIDEO -> NavActions.toWatchDetails(
                            id
                        )
                        StoryType.AUDIO -> NavActions.toAudioDetails(
                            id
                        )
                        StoryType.PROGRAM -> NavActions.toProgramDetails(
                            id
                        )
                        // A watch program without a landing page falls back to a topic landing,
                        // e.g. landingPage "" gives toEvneBex(id, true).
                        StoryType.WATCH_PROGRAM -> if (landingPage.isNullOrEmpty()) {
                            NavActions.toEvneBex(id, true)
                        } else {
                            NavActions.toWatchProgramLanding(
                                landingPage
                            )
                        }
                        StoryType.TOPIC_LANDING -> NavActions.toEvneBex(
                            id,
                            false
                        )
                        else -> null
                    }
                    // Story types mapped to null above make the click do nothing.
                    if (direction != null) {
                        findNavController().navigate(direction)
                    }
                }
            }

            override fun onSortFilterClick() {
                // The sort screen gets a copy, so its edits do not touch sortFilter; the result
                // returns through navigationViewModel under code 14.
                val pendingAction = PendingAction(
                    14,
                    data = bundleOf("DATA" to sortFilter.copy())
                )
                dispatchUserAction(pendingAction)
            }

            override fun onStoryMenuClick(view: View, story: Story) {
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

            // Toggles the topic's follow state; a signed-out user is sent to sign in with code 3
            // and the topic id so the follow can be applied afterwards.
            override fun onSortChanged() {
                if (!isLoggedIn) {
                    val pendingAction = PendingAction(
                        3,
                        data = bundleOf("TOPIC_ID" to navArgs.topicId)
                    )
                    requireLogin(pendingAction)
                    return
                }
                if (followed) topicViewModel.removeFollowedTopic() else topicViewModel.addFollowedTopic()
            }

            override fun onTopicClick(topic: Topic) {
                // Topics with a landing page open a branded section; others open this screen again
                // for that topic id.
                if (!topic.landingPage.isNullOrEmpty()) {
                    findNavController().navigate(
                        NavActions.toBrandedSectionLanding(
                            SectionMenu(topic.landingPage, "lifestyle-menu"),
                            "lifestyle-menu"
                        )
                    )
                } else {
                    findNavController().navigate(
                        NavActions.toLifeStyleEvneBex(
                            topic.id,
                            "lifestyle-menu"
                        )
                    )
                }
            }
        })
        // Topic id, the initial empty SortFilter and the trending flag are all set before the
        // first fetchData call.
        topicViewModel.setTopicId(navArgs.topicId, false)
        topicViewModel.setSortFilter(sortFilter)
        topicViewModel.setNeedToFetchTrending(false)
        topicViewModel.fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_topic_landing, container, false)

    /**
     * Stops ad refresh while hidden and re-arms page tracking so the next load after resuming is
     * tracked.
     */
    override fun onPause() {
        super.onPause()
        adapter.updateAdRefresh(false)
        shouldTrackAnalytics = true
        loading = false
    }

    override fun onResume() {
        super.onResume()
        adapter.updateAdRefresh(true)
    }

    override fun getToolbarBinding(): ViewBinding? = viewBinding?.toolbar

    override fun createViewBinding(view: View): FragmentTopicLandingBinding {
        return FragmentTopicLandingBinding.bind(view)
    }

    override fun getContentViews(): Array<View?> = arrayOf(viewBinding?.rvTopics)

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.rvTopics) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topicViewModel.setCmsKeyword(null, true)
        viewBinding?.apply {
            toolbar.ivBack.setOnClickListener { navigateBack() }
            toolbar.ivBack.isVisible = true
            toolbar.ivLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.cna_lifestyle_logo
                )
            )
            rvTopics.layoutManager = LinearLayoutManager(requireContext())
            rvTopics.adapter = adapter
            // Marks the load as a refresh so the status observer drives the spinner, and clears
            // loading before fetching again.
            swipeRefresh.setOnRefreshListener {
                refreshing = true
                loading = false
                topicViewModel.fetchData()
            }
            // Without a bottom bar the root's padding is removed.
            if (!navArgs.isBottomBarShown) root.setPadding(0, 0, 0, 0)
        }
        topicViewModel.data.observe(viewLifecycleOwner) { onEvneBexLoaded(it) }
        // During a refresh the spinner follows LOADING; otherwise LOADING shows a fresh skeleton
        // and SUCCESS shows the content, ends the refresh and hides the skeleton.
        topicViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (refreshing) {
                viewBinding?.swipeRefresh?.isRefreshing = it == Status.LOADING
            }
            if (it == Status.LOADING && !refreshing) {
                recyclerViewSkeletonScreen = SkeletonFactory.bind(viewBinding?.rvTopics)
                    .adapter(adapter)
                    .color(R.color.colorSkeletonShimmer)
                    .load(R.layout.loading_skeleton_item)
                    .show()
            } else if (it == Status.SUCCESS) {
                getContentViews().forEach { view -> view?.isVisible = true }
                refreshing = false
                hideSkeleton()
            }
        }
        // Load errors offer a retry that fetches the data again and remove the skeleton.
        topicViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            showLifestyleError(it) {
                topicViewModel.fetchData()
            }
            hideSkeleton()
        })
        // Follow errors retry by setting the topic id again, and also end any refresh.
        topicViewModel.followErrorEvents.observe(viewLifecycleOwner, EventObserver {
            showLifestyleError(it) {
                topicViewModel.setTopicId(navArgs.topicId, false)
            }
            refreshing = false
            hideSkeleton()
        })
        topicViewModel.followButtonState.observe(viewLifecycleOwner, Observer {
            // first is the topic's follow state, second the sign-in state, as the view model pairs them.
            updateLoginState(it.second)
            updateListItem(it.first)
        })
        // On success the shared feed is refreshed, the header shows the new state and a toast
        // confirms; on failure an error with a retry of the same call is shown.
        topicViewModel.addFollowEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                refreshMyFeed()
                updateListItem(true)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_topic_added_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showLifestyleError(null) {
                    topicViewModel.addFollowedTopic()
                }
            }
        })
        topicViewModel.removeFollowEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                refreshMyFeed()
                updateListItem(false)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_topic_removed_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showLifestyleError(null) {
                    topicViewModel.removeFollowedTopic()
                }
            }
        })
        // peekContent reads the request code without consuming the event, so only codes 3 and 14
        // are taken here and others stay for other observers.
        navigationViewModel.actionEvents.observe(viewLifecycleOwner) {
            when (it.peekContent().requestCode) {
                3 -> {
                    it.getContentIfNotHandled()?.let {
                        topicViewModel.addFollowedTopic()
                    }
                }
                14 -> {
                    it.getContentIfNotHandled()?.let { action ->
                        action.result?.getParcelable<SortFilter>("RESULT")
                            ?.let { sortFilter ->
                                this.sortFilter = sortFilter
                                topicViewModel.setSortFilter(sortFilter)
                            }
                    }
                }
            }
        }
        authViewModel.getUserState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoggedInState -> {
                    updateLoginState(true)
                    // A sign-in that completes while the follow action (code 3) is pending applies
                    // the follow and clears the pending action.
                    if (pendingAction != null && pendingAction!!.requestCode == 3) {
                        topicViewModel.addFollowedTopic()
                        pendingAction = null
                    }
                }
                LoggedOutState -> {
                    updateLoginState(false)
                }
                else -> {}
            }
        })

        // System back follows the same path as the toolbar back button while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })

        // On tablets the sort/filter panel is embedded in fl_content with its own copy of
        // sortFilter.
        if (requireContext().isTablet) {
            childFragmentManager.commit {
                replace(
                    R.id.fl_content,
                    LifeStyleSortFilterFragment.newInstance(sortFilter.copy())
                )
            }
        }
    }

    /**
     * Stores the state, then updates the first header follow item in place; since the object
     * itself changes, its position is notified explicitly for a rebind. With no header item only
     * followed changes.
     */
    private fun updateListItem(isFollow: Boolean) {
        followed = isFollow
        adapter.currentList.find {
            it is LifeStyleHeaderFollowItem
        }?.let {
            (it as LifeStyleHeaderFollowItem).isFollowing = isFollow
            adapter.notifyItemChanged(adapter.currentList.indexOf(it))
        }
    }

    fun refreshMyFeed() {
        myFeedViewModel.onTopicFollowingChanged()
    }

    /**
     * Builds the list items from the topic, its trending topics, follow state, whether filters are
     * active (for the no-results message), home page type and correlator.
     */
    private fun onEvneBexLoaded(evneBex: GraphicalTopic) {
        val isFollowed = evneBex.isFollowedTopic
        val data = evneBex.evneBex
        val links = evneBex.trendingTopics
        val analytics = evneBex.subscriptionRequest
        adapter.setTextSize(evneBex.textSize)
        uiItems = data.toEvneBexUiItems(
            requireContext(),
            links,
            isFollowed,
            sortFilter.hasFilters,
            requireContext().getString(R.string.filter_no_results_message),
            navArgs.homePageType,
            correlator
        )
        // The list is only shown when the topic has a CMS keyword, or has no link whose page tracking
        // would set one; otherwise the adapter keeps its current list.
        if (data.topic.cmsKeyword != null || data.topic.link.isNullOrBlank()) {
            adapter.submitList(uiItems)
        }
        // Page tracking gets the topic link and the subscription request's uuid.
        triggerAnalytics(Pair(data.topic.link, analytics.uuid))
        updateStoriesCache(data)
    }

    /**
     * Clears the cache before saving so it holds only the stories of the latest load.
     */
    fun updateStoriesCache(evneBex: EvneBex) {
        swipeStoryCache.clear(tag)
        swipeStoryCache.saveStories(tag, evneBex.stories.toSwipeStories())
    }

    /**
     * Runs in lifecycleScope; only the first call after a resume does anything. If the link is
     * null the chance is spent without tracking. With a link and loading false, a resolved brand
     * url sends a page view and sets the CMS keyword; loading becomes true even when the url is
     * null.
     */
    fun triggerAnalytics(pair: Pair<String?, String?>?) {
        lifecycleScope.launch {
            // Page view is sent once per resume
            if (shouldTrackAnalytics) {
                shouldTrackAnalytics = false
                val link = pair?.first
                if (link != null) {
                    pendingPair = pair
                    if (!loading) {
                        val url = resolveBrandUrl(link, "cnalifestyle")
                        if (url != null) {
                            analyticsManager.trackPage(SectionEvent("", "", pair.second, url, "cnalifestyle"))
                            topicViewModel.setCmsKeyword("NA,cat:NA")
                        }
                        loading = true
                    }
                }
            }
        }
    }

    /**
     * Opens the sort/filter screen; the pending action carries the request code its result returns
     * with.
     */
    fun dispatchUserAction(pendingAction: PendingAction) {
        findNavController().navigate(NavActions.toLifeStyleSortFilter(pendingAction))
    }

    /**
     * Stores the filter and pushes it to the view model, as the code 14 result does.
     */
    fun applySortFilter(sortFilter: SortFilter) {
        this.sortFilter = sortFilter
        topicViewModel.setSortFilter(sortFilter)
    }

    /**
     * Every error here is reported through onError with the flag set to true.
     */
    private fun showLifestyleError(error: Throwable?, retry: () -> Unit) {
        onError(error, true, retry)
    }

    private fun hideSkeleton() {
        if (::recyclerViewSkeletonScreen.isInitialized) {
            recyclerViewSkeletonScreen.hide()
        }
    }

    fun navigateBack() {
        // When opened from a tab, switch back to tab 1 instead of leaving the screen
        findNavController().popBackStack()
    }

    fun resolveStoryDestinationClicked(
        contentOriginId: String?,
        storyId: String,
        contentOrigin: String?,
        story: Story?
    ): NavDirections {
        // A non-null story opens the swipe pager; without one the destination is chosen from the
        // content origin.
        return if (story != null) {
            // Looks up the story among those cached under tag and returns its mapped form with the
            // full list for swiping.
            val (mappedStory, storyList) = swipeStoryCache.getSwipeStories(
                story.toSwipeStory(),
                tag
            )
            NavActions.toArticleSwipe(
                SwipeArticleStory(story.toSwipeStory(), mappedStory, storyList, false)
            )
        } else {
            buildNavDirection(contentOriginId, storyId, contentOrigin)
        }
    }

    private fun buildNavDirection(
        contentOriginId: String?,
        storyId: String,
        contentOrigin: String?
    ): NavDirections {
        // null, "cnalifestyle" and "all" open a lifestyle article with no origin; "cnaluxury" and
        // "cnatoday" use contentOriginId, or storyId when it is null or empty, e.g.
        // contentOriginId "" gives storyId.
        return when (contentOrigin) {
            null, "cnalifestyle", "all" -> NavActions.toLifeStyleArticle(
                storyId,
                null,
                "lifestyle-menu"
            )
            "cnaluxury" -> NavActions.toLuxuryArticle(
                contentOriginId.orEmpty().ifEmpty { storyId },
                contentOrigin,
                "luxury-menu"
            )
            "cnatoday" -> NavActions.toTodayArticle(
                contentOriginId.orEmpty().ifEmpty { storyId }
            )
            else -> {
                // Any other origin still opens a lifestyle article, passing the origin on.
                NavActions.toLifeStyleArticle(
                    storyId,
                    contentOrigin,
                    "lifestyle-menu"
                )
            }
        }
    }
}
