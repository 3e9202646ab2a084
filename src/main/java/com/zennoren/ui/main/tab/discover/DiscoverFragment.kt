/*
 * Shows the Discover landing page: a list of feed components from DiscoverViewModel, plus a sticky
 * "surprise me" header that a motion view animates as the list scrolls. componentList fills a
 * FeedAdapter and status2 switches between the loading container and the swipe-refresh list.
 * DiscoverScrollListener decides the header states and mirrors each one into
 * viewModel.stickyState, so updateStickyState can restore it when the view is recreated. Article
 * feedback from the options popup goes straight to FeedbackViewModel when logged in; otherwise it
 * is queued as a PendingAction with request code 10 and sent once that action returns with result
 * code 1.
 */
package com.zennoren.ui.main.tab.discover

import app.story.list.FeedAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SurpriseMeBinding
import app.binding.ToolbarBinding3
import app.discover.adapter.DiscoverArticleOptionsPopup
import app.feed.items.AdItem
import app.feed.items.SpaceItem
import app.util.isFragmentActive
import app.util.releaseAd
import auth.LoggedInState
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.RecommendForYouDiscoverComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.SurpriseMeComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.user_info.FeedbackViewModel
import discover.DiscoverFragmentArgs
import discover.DiscoverFragmentDirections
import extensions.toAdUnit
import extensions.trackScreenView
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Every view access goes through viewBinding?., so calls made while no view exists do nothing.
 */
class DiscoverFragment : BaseLandingFragment<SurpriseMeBinding>() {

    /**
     * Scoped to the fragment rather than its view, so fetched data and stickyState outlive view
     * recreation and reach the new view's observers.
     */
    private val viewModel: DiscoverViewModel by viewModels { viewModelFactory }
    private val feedbackViewModel by viewModels<FeedbackViewModel> { viewModelFactory }

    /**
     * Built lazily on the first options click, because construction needs requireContext().
     */
    private val discoverOptionPopup by lazy { createDiscoverOptionPopup() }

    /**
     * Created once, so re-adding it on later list emissions reuses the same instance and its
     * recorded positions.
     */
    private val discoverScrollListener by lazy { createScrollListener() }

    private val navArgs: DiscoverFragmentArgs by navArgs()

    /**
     * Starts true and is turned off by the first trackPageView, so the screen view is sent once
     * per fragment instance.
     */
    private var landingTracked = true
    /**
     * Fixed to LANDING_PAGE; only page events of that type whose id matches navArgs.id open a web
     * view here.
     */
    private val deepLinkType: DeepLinkType = DeepLinkType.LANDING_PAGE
    /**
     * Runs analytics calls off the main thread; the SupervisorJob keeps one failed call from
     * cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private var ARG_ID = "id"

        // Stores the story id under ARG_ID ("id") and the two toolbar flags in the fragment
        // arguments; a null storyId is stored as null.
        fun newInstance(
            storyId: String?,
            showToolBar: Boolean = true,
            showBackIcon: Boolean = false
        ) = DiscoverFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ID, storyId)
                putBoolean("showToolBar", showToolBar)
                putBoolean("showBackIcon", showBackIcon)
            }
        }
    }

    /**
     * Releases the ads of the list currently shown before refetching, then calls clearFeedback on
     * the feedback view model.
     */
    override fun refreshLanding() {
        clearAdvertisements()
        viewModel.fetch(navArgs.id)
        feedbackViewModel.clearFeedback()
    }

    /**
     * Opens the URL of the view model's surprise-me article; when there is none, the click does
     * nothing.
     */
    private fun openArticle() {
        val data = viewModel.getSurpriseMeArticle()
        data?.let {
            openUrl(it.url)
        }
    }

    /**
     * Walks the adapter's current list and releases every ad of every AdItem; with no adapter, or
     * an AdItem whose ads are null, nothing is released.
     */
    private fun clearAdvertisements() {
        getLandingAdapter()?.currentList?.run {
            filterIsInstance<AdItem>().forEach {
                it.ads?.forEach {
                    releaseAd(it)
                }
            }
        }
    }

    /**
     * Restores the header from viewModel.stickyState: SHOW and EXPAND both map to the expand
     * state, and a null state returns without animating.
     */
    private fun updateStickyState() {
        val animatedView = viewBinding?.surpriseMeMotion
        val layoutRef = when (viewModel.stickyState) {
            DiscoverScrollListener.SurpriseMeStickyState.EXPAND -> R.id.expand
            DiscoverScrollListener.SurpriseMeStickyState.COLLAPSE -> R.id.collapse
            DiscoverScrollListener.SurpriseMeStickyState.SHOW -> R.id.expand
            DiscoverScrollListener.SurpriseMeStickyState.HIDE -> R.id.hide
            else -> null
        }
        val state = layoutRef ?: return

        // Collapse is played as an explicit expand-to-collapse transition run to its end; the
        // other states jump there through transitionToState.
        when (state) {
            R.id.collapse -> {
                animatedView?.setTransition(R.id.expand, state)
                animatedView?.transitionToEnd()
            }

            else -> animatedView?.transitionToState(state)
        }
    }

    /**
     * Only the first call sends a screen view; later list emissions, such as after a refresh, skip
     * it. A null label is sent as an empty string.
     */
    private fun trackPageView(url: String?) {
        if (landingTracked) {
            landingTracked = false
            trackScreenView("/discover", "cna", url.orEmpty())
        }
    }

    /**
     * Related articles open the options popup instead of the video path; isComplete is passed on
     * as isFeatured.
     */
    override fun onVideoItemClick(view: View, item: Any, isComplete: Boolean, video: Video?) {
        if (item is RelatedArticle) onOptionsClick(view, item, isComplete)
        else super.onVideoItemClick(view, item, isComplete, video)
    }

    /**
     * Anchors the popup to view and passes the feedback already recorded for the story's id, along
     * with isBelowFold computed from the popup's own height.
     */
    fun onOptionsClick(view: View, story: RelatedArticle, isFeatured: Boolean) {
        discoverOptionPopup.show(
            view,
            story,
            feedbackViewModel.getFeedback(story.id),
            isBelowFold(view, discoverOptionPopup.getPopupHeight())
        )
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.recyclerComponent) }
    }

    /**
     * Only storyId and the scroll flag reach the navigation action.
     */
    override fun openArticle(
        storyId: String,
        deepLinkUrl: String?,
        headline: String?,
        scrollToSelriTia: Boolean,
        story: Story?
    ) {
        findNavController().navigate(
            DiscoverFragmentDirections.openArticleDetails(storyId).setScrollToSelriTia(scrollToSelriTia)
        )
    }

    /**
     * While a surprise-me article exists, every CTA click opens that article; otherwise the CTA's
     * own action runs, falling back to viewMoreUrl when getCta() gives null.
     */
    override fun onCtaInfoClick(ctaInfo: CtaInfo) {
        if (viewModel.hasSurpriseMe()) {
            // open main article
            openArticle()
        } else {
            ctaInfo.getCta()?.let {
                handleCtaAction(it)
            } ?: let {
                openUrl(ctaInfo.viewMoreUrl)
            }
        }
    }

    /**
     * Releases the ads of the shown list without refetching.
     */
    fun clearLanding() {
        clearAdvertisements()
    }

    override fun openAudio(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openAudioDetails(storyId))
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openProgramDetails(storyId))
    }

    /**
     * Stories without a landing page are ignored.
     */
    override fun openStoryLandingPage(story: Story) {
        story.landingPage?.let {
            findNavController().navigate(DiscoverFragmentDirections.openWatchProgramLanding(it))
        }
    }

    override fun openEvneBex(id: String, isVideoProgram: Boolean) {
        findNavController().navigate(
            DiscoverFragmentDirections.openEvneBex(id, isVideoProgram)
        )
    }

    override fun openVideo(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openVideoDetails(storyId))
    }

    override fun getToolbarBinding(): ToolbarBinding3? {
        return viewBinding?.toolbar
    }

    /**
     * Three coroutines start once the fragment is created: the first fetch for navArgs.id, a wait
     * for the first value of fetchComponentFlow, and a collector that reports each error with a
     * callback that fetches again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            viewModel.fetch(navArgs.id)
        }
        lifecycleScope.launchWhenCreated {
            viewModel.fetchComponentFlow.first()
        }
        lifecycleScope.launchWhenCreated {
            viewModel.errorFlow.collect {
                onError(it, true) { viewModel.fetch(navArgs.id) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_discover, container, false)

    /**
     * Reports leaving the view on the IO scope, so the lifecycle callback does not wait for it.
     */
    override fun onPause() {
        super.onPause()
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }
    }

    /**
     * Each resume records a user interaction on the same IO scope.
     */
    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { binding ->
            binding.toolbar.root.isVisible = navArgs.showToolBar
            // The back icon is always shown; only the toolbar root follows navArgs.showToolBar.
            binding.toolbar.ivBack.isVisible = true

            val layoutManager = LinearLayoutManager(requireContext())
            // Pull-to-refresh frees the current ads and refetches through refreshLanding.
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshLanding()
            }
            val adapter = createLandingAdapter()
            binding.recyclerComponent.layoutManager = layoutManager
            binding.recyclerComponent.adapter = adapter

            // The button and the banner both open the same surprise-me article.
            binding.surpriseMeButton.setOnClickListener { openArticle() }
            binding.bannerWrapper.setOnClickListener { openArticle() }

            // Reapplies the header state saved in the view model before any list arrives, so a
            // recreated view starts in the state it was left in.
            updateStickyState()

            // Each emission carries the components and the text size, and the whole list is
            // rebuilt from it.
            viewModel.componentList.observe(viewLifecycleOwner) { (items, textSize) ->
                adapter.setTextSize(textSize)

                // The surprise-me component is shown in the sticky header, not in the list.
                val landingItems = items.asSequence()
                    .filterNot { it is SurpriseMeComponent }
                    .map {
                        // Each component expands into its landing items with a transparent
                        // background and the page count the view model keeps for its id.
                        it.toLandingItems(
                            R.color.transparent,
                            viewModel.getPageCount(it.id)
                        )
                    }
                    .flatten()
                    .toList()
                // The first UrlComponent's label sets the page source and the ad units; the first
                // UUIDComponent's label is what trackPageView sends.
                val websiteComponent = items.filterIsInstance<UrlComponent>().firstOrNull()
                val originLabel = items.filterIsInstance<UUIDComponent>().firstOrNull()?.label
                websiteComponent?.label?.let {
                    pageSource = it
                }

                // Ads are tagged only when there are items and a label; for label "news", each ad
                // gets adUnit3 = toAdUnit("news"), adUnit4 "landingpage" and adUnit5 "na".
                if (landingItems.isNotEmpty() && websiteComponent?.label != null) {
                    // The adapter merges the old and new ads itself on each list change (updateAds).
                    landingItems.filterIsInstance<AdItem>().forEach {
                        it.ads!!.forEach {
                            it.adUnit3 = toAdUnit(websiteComponent.label!!)
                            it.adUnit4 = "landingpage"
                            it.adUnit5 = "na"
                        }
                    }
                }

                // A SpaceItem is always appended after the items, so the adapter is not empty
                // after a commit; the loading indicator is hidden only once real items are
                // committed.
                adapter.submitList(landingItems + SpaceItem(R.dimen.space_normal)) {
                    if (landingItems.isNotEmpty()) {
                        hideLoadingIndicator()
                        binding.swipeRefreshLayout.isVisible = true
                    }
                }

                // The sticky header only follows scrolling when both sections have articles.
                items.filterIsInstance<SurpriseMeComponent>().firstOrNull()
                    ?.takeIf { !it.articles.isNullOrEmpty() }?.let {
                        items.filterIsInstance<RecommendForYouDiscoverComponent>().firstOrNull()
                            ?.takeIf { !it.articles.isNullOrEmpty() }?.let {
                                // Clearing first stops repeated emissions from adding the listener
                                // twice; it also removes any other scroll listener on this
                                // RecyclerView.
                                binding.recyclerComponent.clearOnScrollListeners()
                                binding.recyclerComponent.addOnScrollListener(discoverScrollListener)
                            }
                    }

                // Called on every emission, but only the first call tracks.
                trackPageView(originLabel)
            }

            // For example, LOADING with an empty adapter shows discoverLoadingContainer and hides
            // the swipe layout; LOADING with items keeps the list visible with its refresh
            // spinner; any other status stops the spinner.
            viewModel.status2.observe(viewLifecycleOwner) { state ->
                val isEmpty = binding.recyclerComponent.adapter?.itemCount == 0
                val showProgress = state == Status.LOADING

                binding.discoverLoadingContainer.isVisible = isEmpty && showProgress
                binding.swipeRefreshLayout.isVisible = binding.discoverLoadingContainer.isGone
                binding.swipeRefreshLayout.isRefreshing =
                    showProgress && binding.swipeRefreshLayout.isVisible

                // The loading indicator is hidden in every case except an empty list that is still
                // loading.
                if (!(isEmpty && showProgress)) {
                    hideLoadingIndicator()
                }
                // Once loading ends, the header is hidden if the new data has no surprise-me
                // article.
                if (state != Status.LOADING) {
                    resetSurpriseMe()
                }
            }
            // A refresh event goes to onError with no error and a callback that fetches again.
            viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
                onError(null, true) { viewModel.fetch(navArgs.id) }
            })

            // Each LoggedInState emission clears the stored feedback.
            authViewModel.getUserState().observe(viewLifecycleOwner) { info ->
                if (info is LoggedInState) {
                    feedbackViewModel.clearFeedback()
                }
            }
            // The event carries the signal and whether sending succeeded: "see_more" maps to the
            // see-more message, any other successful signal to see-fewer, and a failure to the
            // general error message.
            feedbackViewModel.feedbackStatus.observe(viewLifecycleOwner, EventObserver { (signal, success) ->
                val (messageId, img, bg) = if (success) {
                    when (signal) {
                        "see_more" -> {
                            Triple(
                                R.string.see_more_message,
                                R.drawable.ic_thumb_up_white,
                                R.drawable.bg_deep_red_with_corner
                            )
                        }

                        else -> Triple(
                            R.string.see_fewer_message,
                            R.drawable.ic_thumb_down_white,
                            R.drawable.bg_deep_red_with_corner
                        )
                    }
                } else
                    Triple(R.string.general_error_message, null, null)

                // The toast is skipped when the fragment is not active, since requireContext()
                // needs an attached fragment.
                if (isFragmentActive())
                    Toast.makeText(requireContext(), requireContext().getString(messageId), Toast.LENGTH_SHORT).show()
            })

            // peekContent inspects the queued action without consuming it, so actions meant for
            // other screens stay pending; only request code 10 with result code 1 is taken here.
            navigationViewModel.queuedActionEvents.observe(viewLifecycleOwner) { event ->
                val action = event.peekContent()
                if (action?.resultCode == 1 && action.requestCode == 10) {
                    // These keys match the bundle built in createDiscoverOptionPopup.
                    val article = action.data?.get("DISCOVER_FEEDBACK_INFO")
                            as RelatedArticle
                    val signal = action.data?.get("DISCOVER_FEEDBACK_SIGNAL")
                            as String

                    // getContentIfNotHandled lets the queued feedback be sent at most once, even
                    // if the observer fires again for the same event.
                    event.getContentIfNotHandled()?.let {
                        feedbackViewModel.sendFeedback(article, signal)
                    }
                }
            }
        }

        // Registered outside the binding block, so it is observed even when viewBinding is null.
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) {
            if (deepLinkType == it?.deepLinkType && it.id == navArgs.id)
                openUrlInWebView(it.originalUrl)
        }
    }

    /**
     * Keeps the header when the data has a surprise-me article; otherwise hides it and clears
     * stickyState, so updateStickyState will not restore it.
     */
    private fun resetSurpriseMe() {
        if (viewModel.hasSurpriseMe()) {
            return
        }

        viewBinding?.surpriseMeMotion?.transitionToState(R.id.hide)
        viewModel.stickyState = null
    }

    /**
     * Logged-in users send feedback at once; others queue PendingAction 10 holding the article and
     * the signal, which the queuedActionEvents observer sends after it returns with result code 1.
     */
    private fun createDiscoverOptionPopup() = DiscoverArticleOptionsPopup(requireContext()) { article, signal ->
        if (isLoggedIn) {
            feedbackViewModel.sendFeedback(article, signal)
        } else {
            setPendingAction(
                PendingAction(
                    10,
                    data = bundleOf(
                        "DISCOVER_FEEDBACK_INFO" to article,
                        "DISCOVER_FEEDBACK_SIGNAL" to signal
                    )
                )
            )
        }
    }

    /**
     * Each callback animates the header and saves the state in the view model, which
     * updateStickyState reads when the view is recreated.
     */
    private fun createScrollListener() = object : DiscoverScrollListener() {

        override fun onShow() {
            viewBinding?.surpriseMeMotion?.transitionToState(R.id.expand)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.SHOW
        }

        override fun onCollapse() {
            viewBinding?.surpriseMeMotion?.transitionToState(R.id.collapse)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.COLLAPSE
        }

        override fun onExpand() {
            viewBinding?.surpriseMeMotion?.transitionToState(R.id.expand)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.EXPAND
        }

        override fun onHide() {
            viewBinding?.surpriseMeMotion?.transitionToState(R.id.hide)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.HIDE
        }

        // Without a surprise-me article, the header logic is skipped entirely.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (viewModel.hasSurpriseMe()) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    /**
     * Stories with no landing page go through openEvneBex, flagged when the type is WATCH_PROGRAM;
     * others open the section landing built from the landing page with an empty second field.
     */
    fun openStory(story: Story) {
        val link = if (story.landingPage.isNullOrEmpty()) {
            DiscoverFragmentDirections.openEvneBex(
                story.id,
                story.type == StoryType.WATCH_PROGRAM
            )
        } else {
            DiscoverFragmentDirections.openSectionLanding(
                SectionMenu(story.landingPage, "")
            )
        }
        findNavController().navigate(link)
    }

    override fun createViewBinding(view: View): SurpriseMeBinding {
        return SurpriseMeBinding.bind(view)
    }

    /**
     * Null when there is no view or the adapter is not a FeedAdapter.
     */
    private fun getLandingAdapter(): FeedAdapter? {
        return viewBinding?.recyclerComponent?.adapter as? FeedAdapter
    }

    override fun getListContainer(): ViewGroup? {
        return viewBinding?.recyclerComponent
    }

    /**
     * Turns scrolling into header states. Scrolling down moves HIDE to SHOW, and SHOW or EXPAND to
     * COLLAPSE. Scrolling up moves COLLAPSE back to EXPAND, then SHOW or EXPAND to HIDE.
     * Subclasses perform the animation, while this class keeps its own copy of the state.
     */
    abstract class DiscoverScrollListener : RecyclerView.OnScrollListener() {
        companion object {
            private const val PERCENT_100 = 100

            /**
             * 70 both ends the show band and starts the collapse band, so a scroll at exactly 70%
             * falls in both ranges.
             */
            private const val PLAY_SPOTLIGHT_FROM_PERCENT = 70
            private const val PLAY_SPOTLIGHT_TO_PERCENT = PERCENT_100

            private const val COLLAPSE_SPOTLIGHT_FROM_PERCENT = 30
            private const val COLLAPSE_SPOTLIGHT_TO_PERCENT = PLAY_SPOTLIGHT_FROM_PERCENT
        }

        private var lastPosition = 0
        /**
         * -1 equals RecyclerView.NO_POSITION and means the item has not been reached yet; each
         * value is set only while scrolling forward and is not reset here.
         */
        private var bigImagePosition = -1
        private var spotlightPosition = -1
        private var stickyState = SurpriseMeStickyState.HIDE

        /**
         * Percentage of the scrollable distance already covered: offset 300, extent 1000 and range
         * 2000 give 300*100/1000 = 30.
         */
        fun getScrollPercent(view: RecyclerView): Int {
            val offset = view.computeVerticalScrollOffset()
            val extent = view.computeVerticalScrollExtent()
            val range = view.computeVerticalScrollRange()

            return (offset * 100.0f / (range - extent)).roundToInt()
        }

        fun setStickyState(state: SurpriseMeStickyState) {
            stickyState = state
        }

        abstract fun onShow()
        abstract fun onCollapse()
        abstract fun onExpand()
        abstract fun onHide()

        enum class SurpriseMeStickyState {
            HIDE, SHOW, EXPAND, COLLAPSE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Small scroll steps are ignored.
            val isForward = if (abs(dy) > 10) {
                dy > 0
            } else {
                return
            }

            // Relies on the LinearLayoutManager set in onViewCreated; the leading edge is the last
            // visible item when going down and the first when going up.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentPosition = if (isForward) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                layoutManager.findFirstVisibleItemPosition()
            }

            // If no view exists for that position, for example NO_POSITION, no state changes in
            // this step.
            val view = layoutManager.findViewByPosition(currentPosition)

            if (view != null) {
                // View types are compared with layout resource ids, so the adapter has to use
                // those ids as its view types.
                val viewType = layoutManager.getItemViewType(view)

                val isBigImageType =
                    viewType == R.layout.item_discover_recommendation_grid_list_with_big_image
                val isSpotlightImageType = viewType == R.layout.item_recommend_for_you_spotlight

                if (isBigImageType && isForward) {
                    bigImagePosition = currentPosition
                }

                if (isSpotlightImageType && isForward) {
                    spotlightPosition = currentPosition
                }

                // The leading edge is past the big-image or spotlight item only once that item has
                // been recorded.
                val keepDiscoverItem =
                    currentPosition > bigImagePosition && bigImagePosition != RecyclerView.NO_POSITION
                val keepSpotlightItem =
                    currentPosition > spotlightPosition && spotlightPosition != RecyclerView.NO_POSITION
                val isAboveSpotlightItem = currentPosition < spotlightPosition

                // These flags hold the state from before this step, so one scroll event moves at
                // most one step; HIDE can become SHOW but not also COLLAPSE.
                val isCollapsing = stickyState == SurpriseMeStickyState.COLLAPSE
                val isHide = stickyState == SurpriseMeStickyState.HIDE
                val isShowAndExpand =
                    stickyState == SurpriseMeStickyState.SHOW || stickyState == SurpriseMeStickyState.EXPAND

                if (isForward) {
                    // Example: going down at 45% from HIDE shows the header even before the
                    // big-image item is recorded.
                    val shouldShowSurpriseMe = keepDiscoverItem || (getScrollPercent(recyclerView) in (
                            COLLAPSE_SPOTLIGHT_FROM_PERCENT..COLLAPSE_SPOTLIGHT_TO_PERCENT)
                            )
                    if (shouldShowSurpriseMe && isHide) {
                        onShow()
                        setStickyState(SurpriseMeStickyState.SHOW)
                    }
                    // The spotlight item itself, any position past it, or 70–100% collapses a
                    // shown or expanded header.
                    val shouldCollapseSurpriseMe =
                        isSpotlightImageType || keepSpotlightItem || (getScrollPercent(recyclerView) in (
                                PLAY_SPOTLIGHT_FROM_PERCENT..PLAY_SPOTLIGHT_TO_PERCENT)
                                )
                    if (shouldCollapseSurpriseMe && isShowAndExpand) {
                        onCollapse()
                        setStickyState(SurpriseMeStickyState.COLLAPSE)
                    }
                } else {
                    // Going up, a collapsed header expands on the spotlight item, above it, or
                    // below 70%.
                    val shouldExpandSurpriseMe =
                        isSpotlightImageType || isAboveSpotlightItem || getScrollPercent(
                            recyclerView
                        ) < PLAY_SPOTLIGHT_FROM_PERCENT
                    if (shouldExpandSurpriseMe && isCollapsing) {
                        onExpand()
                        setStickyState(SurpriseMeStickyState.EXPAND)
                    }

                    // Going up, a shown or expanded header hides only at or above the big-image
                    // item, or before one is recorded, and below 30%.
                    val shouldHideSurpriseMe =
                        currentPosition != -1 && !keepDiscoverItem && getScrollPercent(recyclerView) < COLLAPSE_SPOTLIGHT_FROM_PERCENT
                    if (shouldHideSurpriseMe && isShowAndExpand) {
                        onHide()
                        setStickyState(SurpriseMeStickyState.HIDE)
                    }
                }
            }

            lastPosition = currentPosition
        }
    }
}
