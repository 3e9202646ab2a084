package com.zennoren.ui.main.tab.discover

import account.isGuest
import adapter.LandingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.user_info.FeedbackViewModel
import databinding.FragmentDiscoverBinding
import databinding.ToolbarBinding
import discover.DiscoverFragmentArgs
import discover.DiscoverFragmentDirections
import discover.OptionPopup
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import landing.AdvertisementItem
import landing.SpaceItem
import utils.AdUtils
import utils.isFragmentActive

class DiscoverFragment : BaseLandingFragment<FragmentDiscoverBinding>() {

    private val viewModel: DiscoverViewModel by viewModels { viewModelFactory }
    private val feedbackViewModel by viewModels<FeedbackViewModel> { viewModelFactory }

    private val discoverOptionPopup by lazy { createDiscoverOptionPopup() }

    private val discoverScrollListener by lazy { createScrollListener() }

    private val navArgs: DiscoverFragmentArgs by navArgs()

    private var landingTracked = true
    private val deepLinkType: DeepLinkType = DeepLinkType.LANDING_PAGE
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private var ARG_ID = "id"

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

    private fun refreshLanding() {
        clearAdvertisements()
        viewModel.fetchDiscover(navArgs.id)
        feedbackViewModel.loadFeedback()
    }

    private fun openArticle() {
        val data = viewModel.mainArticle
        data?.let {
            trackClick(it.clickTracker)
            openUrl(it.url)
        }
    }

    private fun clearAdvertisements() {
        getLandingAdapter()?.currentList?.run {
            filterIsInstance<AdvertisementItem>().forEach {
                it.advertisements?.forEach {
                    AdUtils.resetAdvertisement(it)
                }
            }
        }
    }

    private fun updateStickyState() {
        val animatedView = binding?.motionLayout
        val layoutRef = when (viewModel.stickyState) {
            DiscoverScrollListener.SurpriseMeStickyState.EXPAND -> R.id.expand
            DiscoverScrollListener.SurpriseMeStickyState.COLLAPSE -> R.id.collapse
            DiscoverScrollListener.SurpriseMeStickyState.SHOW -> R.id.expand
            DiscoverScrollListener.SurpriseMeStickyState.HIDE -> R.id.hide
            else -> null
        }
        val state = layoutRef ?: return

        when (state) {
            R.id.collapse -> {
                animatedView?.V(R.id.expand, state)
                animatedView?.Z()
            }

            else -> animatedView?.c0(state)
        }
    }

    private fun trackPageView(url: String?) {
        if (landingTracked) {
            landingTracked = false
            sendPageView("/discover", "cna", url)
        }
    }

    override fun onOptionsClick(view: View, story: RelatedArticle, isFeatured: Boolean) {
        discoverOptionPopup.show(
            view,
            story,
            feedbackViewModel.getReaction(story.id),
            shouldShowPopupAbove(view, discoverOptionPopup.getPopupHeight())
        )
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return binding?.let { listOf(it.recyclerView) }
    }

    override fun onArticleDetails(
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

    override fun handleCta(ctaInfo: CtaInfo) {
        if (viewModel.hasSurpriseMe()) {
            // open main article
            openArticle()
        } else {
            ctaInfo.cta?.let {
                openCta(it)
            } ?: let {
                openViewMore(ctaInfo.viewMoreUrl)
            }
        }
    }

    override fun clearLanding() {
        clearAdvertisements()
        super.clearLanding()
    }

    override fun openAudio(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openAudioDetails(storyId))
    }

    override fun openProgram(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openProgramDetails(storyId))
    }

    override fun openWatchProgram(story: Story) {
        story.landingPage?.let {
            findNavController().navigate(DiscoverFragmentDirections.openWatchProgramLanding(it))
        }
    }

    override fun openTopic(id: String, isVideoProgram: Boolean) {
        findNavController().navigate(
            DiscoverFragmentDirections.openEvneBex(id, isVideoProgram)
        )
    }

    override fun openVideo(storyId: String) {
        findNavController().navigate(DiscoverFragmentDirections.openVideoDetails(storyId))
    }

    override fun getToolbarBinding(): ToolbarBinding? {
        return binding?.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.h {
            viewModel.fetchDiscover(navArgs.id)
        }
        lifecycleScope.h {
            viewModel.labelFlow.first()
        }
        lifecycleScope.h {
            viewModel.errorFlow.collect {
                showError(it, true, retry = { viewModel.fetchDiscover(navArgs.id) })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_discover, container, false)

    override fun onPause() {
        super.onPause()
        coroutineScope.launch {
            userTracker.userLeftView()
        }
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            userTracker.trackUserInteraction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.toolbar.root.isVisible = navArgs.showToolBar
            binding.toolbar.ivBack.isVisible = true

            val layoutManager = LinearLayoutManager(requireContext())
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshLanding()
            }
            val adapter = createLandingAdapter()
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            binding.surpriseMeButton.setOnClickListener { openArticle() }
            binding.surpriseMeCard.setOnClickListener { openArticle() }

            updateStickyState()

            viewModel.landingData.observe(viewLifecycleOwner) { (items, textSize) ->
                adapter.updateTextSize(textSize)

                // The surprise-me component is shown in the sticky header, not in the list.
                val landingItems = items.asSequence()
                    .filterNot { it is SurpriseMeComponent }
                    .map {
                        it.toLandingItems(
                            R.color.transparent,
                            viewModel.getComponentConfig(it.id)
                        )
                    }
                    .flatten()
                    .toList()
                val websiteComponent = items.filterIsInstance<UrlComponent>().firstOrNull()
                val originLabel = items.filterIsInstance<UUIDComponent>().firstOrNull()?.label
                websiteComponent?.label?.let {
                    viewModel.updateLabel(it)
                }

                if (landingItems.isNotEmpty() && websiteComponent != null) {
                    landingItems.filterIsInstance<AdvertisementItem>().forEach {
                        it.advertisements!!.forEach {
                            it.setAdUnit3(AdUtils.toAdUnit(websiteComponent.label!!))
                            it.setAdUnit4("landingpage")
                            it.setAdUnit5("na")
                        }
                        adapter.currentList.filterIsInstance<AdvertisementItem>().forEach { adsItem ->
                            AdUtils.syncAdvertisements(adsItem.advertisements, it.advertisements)
                        }
                    }
                }

                adapter.submitList(landingItems + SpaceItem(R.dimen.space_normal)) {
                    if (landingItems.isNotEmpty()) {
                        hideLoading()
                        binding.swipeRefreshLayout.isVisible = true
                    }
                }

                // The sticky header only follows scrolling when both sections have articles.
                items.filterIsInstance<SurpriseMeComponent>().firstOrNull()
                    ?.takeIf { !it.articles.isNullOrEmpty() }?.let {
                        items.filterIsInstance<RecommendForYouDiscoverComponent>().firstOrNull()
                            ?.takeIf { !it.articles.isNullOrEmpty() }?.let {
                                binding.recyclerView.clearOnScrollListeners()
                                binding.recyclerView.addOnScrollListener(discoverScrollListener)
                            }
                    }

                trackPageView(originLabel)
            }

            viewModel.status.observe(viewLifecycleOwner) { state ->
                val isEmpty = binding.recyclerView.adapter?.itemCount == 0
                val showProgress = state == Status.LOADING

                binding.discoverLoadingContainer.isVisible = isEmpty && showProgress
                binding.swipeRefreshLayout.isVisible = binding.discoverLoadingContainer.isGone
                binding.swipeRefreshLayout.isRefreshing =
                    showProgress && binding.swipeRefreshLayout.isVisible

                if (isEmpty && showProgress) {
                    showLoading(binding.discoverLoadingContainer)
                } else {
                    hideLoading()
                }
                if (state != Status.LOADING) {
                    resetSurpriseMe()
                }
                if (state == Status.LOADING && activity is MainActivity) {
                    val activity = activity as MainActivity
                    activity.onLandingLoading(
                        deepLinkType,
                        navArgs.id
                    )
                }
            }
            viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
                showError(null, true, retry = { viewModel.fetchDiscover(navArgs.id) })
            })

            userViewModel.userInfo.observe(viewLifecycleOwner) { info ->
                if (!info.isGuest()) {
                    feedbackViewModel.loadFeedback()
                }
            }
            feedbackViewModel.feedbackResult.observe(viewLifecycleOwner, EventObserver { (signal, success) ->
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

                if (isFragmentActive())
                    showMessage(
                        requireContext().getString(messageId),
                        null,
                        img,
                        bg
                    )
            })

            mainViewModel.pendingAction.observe(viewLifecycleOwner) { event ->
                val action = event.peekContent()
                if (action?.resultCode == 1 && action.actionId == 10) {
                    val article = action.data?.get("DISCOVER_FEEDBACK_INFO")
                            as RelatedArticle
                    val signal = action.data?.get("DISCOVER_FEEDBACK_SIGNAL")
                            as String

                    event.getContentIfNotHandled()?.let {
                        feedbackViewModel.sendFeedback(article, signal)
                    }
                }
            }
        }

        mainViewModel.deepLink.observe(viewLifecycleOwner) {
            if (deepLinkType == it?.type && it.id == navArgs.id)
                applyDeepLink(it.value)
        }
    }

    private fun resetSurpriseMe() {
        if (viewModel.hasSurpriseMe()) {
            return
        }

        binding?.motionLayout?.c0(R.id.hide)
        viewModel.stickyState = null
    }

    private fun createDiscoverOptionPopup() = OptionPopup(requireContext()) { article, signal ->
        if (isLoggedIn()) {
            feedbackViewModel.sendFeedback(article, signal)
        } else {
            requireLogin(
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

    private fun createScrollListener() = object : DiscoverScrollListener() {

        override fun onShow() {
            binding?.motionLayout?.c0(R.id.expand)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.SHOW
        }

        override fun onCollapse() {
            binding?.motionLayout?.c0(R.id.collapse)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.COLLAPSE
        }

        override fun onExpand() {
            binding?.motionLayout?.c0(R.id.expand)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.EXPAND
        }

        override fun onHide() {
            binding?.motionLayout?.c0(R.id.hide)
            viewModel.stickyState = DiscoverScrollListener.SurpriseMeStickyState.HIDE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (viewModel.hasSurpriseMe()) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    override fun openStory(story: Story) {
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

    override fun bindView(view: View): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.bind(view)
    }

    override fun trackComponentImpression(componentId: String, sectionPosition: Int) {
        viewModel.trackImpression(componentId, sectionPosition)
    }

    private fun getLandingAdapter(): LandingAdapter? {
        return binding?.recyclerView?.adapter as? LandingAdapter
    }

    override fun getRecyclerContainer(): ViewGroup? {
        return binding?.recyclerView
    }

    abstract class DiscoverScrollListener : RecyclerView.OnScrollListener() {
        companion object {
            private const val PERCENT_100 = 100

            private const val PLAY_SPOTLIGHT_FROM_PERCENT = 70
            private const val PLAY_SPOTLIGHT_TO_PERCENT = PERCENT_100

            private const val COLLAPSE_SPOTLIGHT_FROM_PERCENT = 30
            private const val COLLAPSE_SPOTLIGHT_TO_PERCENT = PLAY_SPOTLIGHT_FROM_PERCENT
        }

        private var lastPosition = 0
        private var bigImagePosition = -1
        private var spotlightPosition = -1
        private var stickyState = SurpriseMeStickyState.HIDE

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

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentPosition = if (isForward) {
                layoutManager.findLastVisibleItemPosition()
            } else {
                layoutManager.findFirstVisibleItemPosition()
            }

            val view = layoutManager.findViewByPosition(currentPosition)

            if (view != null) {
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

                val keepDiscoverItem =
                    currentPosition > bigImagePosition && bigImagePosition != RecyclerView.NO_POSITION
                val keepSpotlightItem =
                    currentPosition > spotlightPosition && spotlightPosition != RecyclerView.NO_POSITION
                val isAboveSpotlightItem = currentPosition < spotlightPosition

                val isCollapsing = stickyState == SurpriseMeStickyState.COLLAPSE
                val isHide = stickyState == SurpriseMeStickyState.HIDE
                val isShowAndExpand =
                    stickyState == SurpriseMeStickyState.SHOW || stickyState == SurpriseMeStickyState.EXPAND

                if (isForward) {
                    val shouldShowSurpriseMe = keepDiscoverItem || (getScrollPercent(recyclerView) in (
                            COLLAPSE_SPOTLIGHT_FROM_PERCENT..COLLAPSE_SPOTLIGHT_TO_PERCENT)
                            )
                    if (shouldShowSurpriseMe && isHide) {
                        onShow()
                        setStickyState(SurpriseMeStickyState.SHOW)
                    }
                    val shouldCollapseSurpriseMe =
                        isSpotlightImageType || keepSpotlightItem || (getScrollPercent(recyclerView) in (
                                PLAY_SPOTLIGHT_FROM_PERCENT..PLAY_SPOTLIGHT_TO_PERCENT)
                                )
                    if (shouldCollapseSurpriseMe && isShowAndExpand) {
                        onCollapse()
                        setStickyState(SurpriseMeStickyState.COLLAPSE)
                    }
                } else {
                    val shouldExpandSurpriseMe =
                        isSpotlightImageType || isAboveSpotlightItem || getScrollPercent(
                            recyclerView
                        ) < PLAY_SPOTLIGHT_FROM_PERCENT
                    if (shouldExpandSurpriseMe && isCollapsing) {
                        onExpand()
                        setStickyState(SurpriseMeStickyState.EXPAND)
                    }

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
