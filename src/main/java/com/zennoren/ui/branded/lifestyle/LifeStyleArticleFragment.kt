package com.zennoren.ui.branded.lifestyle

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zennoren.R
import com.zennoren.analytics.ArticleReadEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Article
import com.zennoren.content.model.AttachmentContent
import com.zennoren.content.model.ContextSnippetContent
import com.zennoren.content.model.Cta
import com.zennoren.content.model.EmbedContent
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.GalleryContent
import com.zennoren.content.model.Game
import com.zennoren.content.model.ImageContent
import com.zennoren.content.model.InlineVideoContent
import com.zennoren.content.model.LiteStory
import com.zennoren.content.model.SelriTiaContent
import com.zennoren.content.model.Media
import com.zennoren.content.model.Newsletter
import com.zennoren.content.model.ParagraphContent
import com.zennoren.content.model.PodCastContent
import com.zennoren.content.model.QuoteContent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.RelatedStoryContent
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.SpotlightContent
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.Topic
import com.zennoren.content.model.VideoContent
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.custom_view.CnaAdsView
import com.zennoren.ui.main.details.BaseArticleFragment
import com.zennoren.ui.main.details.article.SelriTiaViewHolder
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import com.zennoren.ui.main.video_details.parsePublishDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.BrandType
import com.zennoren.util.addDividerDrawable
import com.zennoren.util.isSdkConfigEnabled
import com.zennoren.util.smoothScrollToPositionWithOffset
import app.binding.ArticleDetailsBinding
import databinding.ArticleToolbarBinding
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import details.StoryDirections
import gallery.GalleryDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.feed2.LifeStyleArticleArgs
import app.feed2.LifestyleArticleViewModel
import navgraph.LifestyleGraphDirections
import navigation.CtaListener
import app.player.PlaybackUtils
import utils.buildVastUrl
import utils.buildWebUrl
import utils.copyAdIfSame
import utils.countParagraphTags
import utils.deviceType
import utils.isAdsScheduled
import utils.isCnaDeepLink
import utils.isLiveMedia
import utils.isTablet
import utils.loadWebContent
import utils.newAdvertisement
import utils.newCnaLifAdvertisement
import utils.newGameAdvertisement
import utils.newOutstreamAdvertisement
import utils.openInBrowser
import utils.parseDurationSeconds
import utils.releaseAd
import utils.stripHtml
import utils.teadsDeviceType

class LifeStyleArticleFragment : BaseArticleFragment<ArticleDetailsBinding>() {
    private var isPaused: Boolean = false
    private var isBannerAdsActive: Boolean = false
    private var customViewClient: FullscreenVideoClient? = null
    private var dockingUtility: DockingFeatureUtility? = null
    private var resumed: Boolean = false
    private var floatingWindowTouchListener: ((Boolean) -> Unit)? = null
    private lateinit var articleAdapter: AhCallbackAdapter
    private lateinit var articleAdapter2: AhCallbackAdapter
    private var reloadRequested: Boolean = false
    private var pageNotFound: Boolean = false
    private var analyticsSent: Boolean = false
    private val navArgs: LifeStyleArticleArgs by navArgs()
    private val articleViewModel: LifestyleArticleViewModel by viewModels { viewModelFactory }
    private val subscribeViewModel: SubscribeViewModel by viewModels { viewModelFactory }

    /**
     * Analytics calls run on this scope, off the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private val deepLinkType: DeepLinkType = DeepLinkType.ARTICLE

    // Adapter position of the item whose video is currently docked
    private var pendingPosition: Int = Int.MIN_VALUE

    /**
     * The callback starts disabled. onResume enables it and onPause disables it, so it only
     * catches back presses while this page is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // An open fullscreen web video is closed first, and the back press goes no further.
            if (customViewClient?.isCustomViewVisible() == true) {
                customViewClient?.onHideCustomView()
                return
            }
            this@LifeStyleArticleFragment.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(articleViewModel)
        setPageId(navArgs.pageId)
        // The fetch starts as soon as the fragment is created, before the view exists. Its results
        // are observed in onViewCreated.
        lifecycleScope.launchWhenCreated {
            articleViewModel.getArticle(navArgs.id, navArgs.contentOrigin)
        }
        articleAdapter = createAdapter()
        // articleAdapter2 exists only on tablets, so every use of it must sit behind isTablet.
        if (requireContext().isTablet()) {
            articleAdapter2 = createAdapter()
        }
        if (navArgs.scrollToLiveEvents) {
            // This is a one-shot observer. It unregisters after the first insertion even when no
            // live blog item was found.
            articleAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val liveEventsIndex = articleAdapter.currentList
                        .indexOfFirst { it is FeedItem.SelriTiaItem }
                    if (liveEventsIndex != -1) {
                        viewBinding?.rvStoryDetails?.let { recyclerView ->
                            recyclerView.post {
                                scrollToSelriTia(recyclerView, liveEventsIndex)
                            }
                        }
                    }
                    articleAdapter.unregisterAdapterDataObserver(this)
                }

                private fun scrollToSelriTia(recyclerView: RecyclerView, position: Int) {
                    recyclerView.smoothScrollToPositionWithOffset(position, 0)
                    // Align again once the live blog item has been laid out
                    recyclerView.postDelayed({ scrollToLiveEvents(recyclerView, position) }, 100L)
                }

                private fun scrollToLiveEvents(recyclerView: RecyclerView, position: Int) {
                    // The holder exists only once the item is laid out; otherwise the first scroll
                    // stands. The offset is the top of the inner live event list, so that list
                    // lines up rather than the item's header.
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    if (holder is SelriTiaViewHolder) {
                        recyclerView.smoothScrollToPositionWithOffset(
                            position,
                            holder.itemView.findViewById<RecyclerView>(R.id.rv_live_event).top
                        )
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_article_details, container, false)
    }


    override fun onPause() {
        backPressedCallback.isEnabled = false
        setAdapterForPause(articleAdapter, viewBinding?.rvStoryDetails)
        super.onPause()

        scope.launch {
            analyticsManager.userLeftView()
        }
        // Resetting the flag lets the read event be sent again on the next resume.
        analyticsSent = false
        setTrackingEnabled(false)
        isPaused = true
        dockingUtility?.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        resumeAdsOnLayout()
        setAdapterForResume(articleAdapter, viewBinding?.rvStoryDetails)
        // A new ConcatAdapter is attached on every resume.
        viewBinding?.rvStoryDetails?.adapter = ConcatAdapter(articleAdapter)
        if (requireContext().isTablet()) {
            viewBinding?.rvStoryDetailsSide?.adapter = ConcatAdapter(articleAdapter2)
        }

        scope.launch {
            analyticsManager.trackUserInteraction()
        }
        isPaused = false
        dockingUtility?.onResume()
        resumed = true
        sendArticleReadEvent()
        // The refresh spinner is stopped 400 ms after resuming.
        viewBinding?.swipeRefreshLayout?.postDelayed({ viewBinding?.swipeRefreshLayout?.isRefreshing = false }, 400L)

        setupScrollTracking(viewBinding?.rvStoryDetails, articleViewModel.isScrollTrackingEnabled())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.swipeRefreshLayout?.isRefreshing = true

        viewBinding?.let { binding ->
            binding.rvStoryDetails.layoutManager = LinearLayoutManager(requireContext())
            binding.rvStoryDetails.addDividerDrawable(R.drawable.transparent_divider_vertical, 1)
            val nestedScrollView = binding.nestedScrollView
            // Only some layouts have a nested scroll view; the others scroll the list itself.
            if (nestedScrollView != null) {
                // Scroll callbacks emit from the IO scope. Collection runs on the main thread,
                // where dockingUtility and the views are touched.
                val nestedScrollFlow = MutableSharedFlow<Unit>()
                CoroutineScope(Dispatchers.Main).launch {
                    nestedScrollFlow.collect {
                        // The video is restored inline only while it is floating and the page is
                        // back at its very top.
                        if (binding.floatingWindow.isFloating() && binding.nestedScrollView?.scrollY == 0) {
                            dockingUtility?.restoreInline()
                        }
                    }
                }
                nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    dockingUtility?.onContentScrolled()
                    scope.launch { nestedScrollFlow.emit(Unit) }
                })
            } else {
                binding.rvStoryDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && binding.floatingWindow.isFloating()) {
                            (binding.rvStoryDetails.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                                val first = layoutManager.findFirstVisibleItemPosition()
                                val last = layoutManager.findLastVisibleItemPosition()
                                // The video is restored inline once scrolling stops with the
                                // docked item back in view.
                                if (pendingPosition in first..last) {
                                    dockingUtility?.restoreInline()
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        dockingUtility?.onContentScrolled()
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }

            if (requireContext().isTablet()) {
                binding.rvStoryDetailsSide?.layoutManager = LinearLayoutManager(requireContext())
                binding.rvStoryDetailsSide?.addDividerDrawable(R.drawable.transparent_divider_vertical, 1)
            }
            // Ads are released before the list reloads; the web layout holds no ad items.
            binding.swipeRefreshLayout.setOnRefreshListener {
                releaseAds()
                reloadRequested = true
                articleViewModel.getArticle(navArgs.id, navArgs.contentOrigin)
            }
            binding.webSwipeRefreshLayout.setOnRefreshListener {
                reloadRequested = true
                articleViewModel.getArticle(navArgs.id, navArgs.contentOrigin)
            }
        }

        var layoutToShow: SwipeRefreshLayout? = viewBinding?.swipeRefreshLayout
        if (viewBinding?.swipeRefreshLayout?.visibility == View.VISIBLE) {
            layoutToShow = viewBinding?.webSwipeRefreshLayout
        }
        showSkeletonLoadingView(layoutToShow, R.layout.loading_skeleton_details_view)

        articleViewModel.article.observe(viewLifecycleOwner) {
            // showPageNotFound sets the flag again right after it is cleared here. Once a page was
            // not found, every later emission shows the not-found page instead of the article.
            if (pageNotFound) {
                pageNotFound = false
                showPageNotFound()
                return@observe
            }
            hideSkeletonLoading()
            setArticleTrackingInfo(
                it.article.uuid, it.article.title,
                if (it.article.categories.isBlank()) it.article.category else it.article.categories,
                it.article.authors.mapNotNull { author ->
                    author.name
                }, it.article.contents.countParagraphTags()
            )
            viewBinding?.webSwipeRefreshLayout?.visibility = View.GONE
            viewBinding?.swipeRefreshLayout?.visibility = View.VISIBLE
            setArticle(it.article)
            val articleAdapterItems = buildArticleItems(it)
            // The cache holds as many views as there are items, so views scrolled off screen are
            // kept rather than rebound.
            viewBinding?.rvStoryDetails?.setItemViewCacheSize(articleAdapterItems.first.size)
            // Every old ad is paired with every new ad before submitList, so copyAdIfSame can
            // carry an already loaded ad into the rebuilt list. This costs old × new calls.
            articleAdapter.currentList.filterIsInstance<FeedItem.AdItem>().forEach { item ->
                articleAdapterItems.first.filterIsInstance<FeedItem.AdItem>().forEach { itemIn2 ->
                    item.advertisement.copyAdIfSame(itemIn2.advertisement)
                    itemIn2.advertisement.setAdsCollapsedEventListener(analyticsListener)
                }
            }
            // Game items hold their own advertisement and get the same treatment.
            articleAdapter.currentList.filterIsInstance<FeedItem.GameItem>().forEach { item ->
                articleAdapterItems.first.filterIsInstance<FeedItem.GameItem>().forEach { itemIn2 ->
                    item.advertisement.copyAdIfSame(itemIn2.advertisement)
                    itemIn2.advertisement.setAdsCollapsedEventListener(analyticsListener)
                }
            }

            articleAdapter.submitList(articleAdapterItems.first)
            if (requireContext().isTablet()) {
                articleAdapter2.submitList(articleAdapterItems.second)
            }

            setupShareButton(
                it.article.url, it.article.title,
                if (it.article.categories.isBlank()) {
                    it.article.category
                } else it.article.categories, it.article.authors.mapNotNull { item ->
                    item.name
                }
            )
            setDataLoaded(true)
            sendArticleReadEvent()
        }

        articleViewModel.microSite.observe(viewLifecycleOwner) {
            loadArticle(it.url)
        }

        articleViewModel.status.observe(viewLifecycleOwner) {
            // The refresh spinners follow the status only for reloads started by a pull. The first
            // load shows the skeleton instead.
            if (reloadRequested) {
                viewBinding?.swipeRefreshLayout?.isRefreshing = it == Status.LOADING
                viewBinding?.webSwipeRefreshLayout?.isRefreshing = it == Status.LOADING
            }
            if (it != Status.LOADING) {
                // Any final status, success or error, ends the reload and hides the skeleton.
                reloadRequested = false
                hideSkeletonLoading()
            }
            if (it == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).onBoardFragmentDataLoaded(
                    deepLinkType,
                    navArgs.id
                )
            }
            if (it == Status.SUCCESS) {
                contentViews.forEach { contentView ->
                    contentView?.visibility = View.VISIBLE
                }
            }
        }

        articleViewModel.error.observe(viewLifecycleOwner, EventObserver {
            if (!isMainActivityMenuOpen()) {
                showSnackBar(
                    it,
                    true,
                    BrandType.CNA_LIFESTYLE,
                    onRetry = {
                        articleViewModel.getArticle(navArgs.id, navArgs.contentOrigin)
                    }
                )
            }
            hideSkeletonLoading()
        })

        subscribeViewModel.subscribeResult.observe(viewLifecycleOwner, EventObserver {
            val newsletter: Newsletter? = it.first
            val message: String = it.second
            val position = it.third
            // A non-null newsletter with the "already subscribed" message counts as a duplicate.
            // Any other non-null result is added as a success, and null is an error.
            val messageRes = if (newsletter != null) {
                if (message.isNotEmpty() && message == getString(R.string.user_already_subscribed)) {
                    R.string.subscribe_newsletter_duplicate
                } else {
                    addNewsletter(newsletter)
                    R.string.subscribe_newsletter_success
                }
            } else {
                R.string.subscribe_newsletter_error
            }
            (viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(position) as? LifeStyleArticleDetailsVH)?.let { vh ->
                articleAdapter.updateNewsletterState(position, messageRes, vh)
            }
        })

        navigationViewModel.deepLink.observe(viewLifecycleOwner) {
            // Only article deep links are handled here.
            if (it?.type == deepLinkType) {
                loadArticle(it?.url)
            }
        }

        mainViewModel.configuration.observe(viewLifecycleOwner) { configuration ->
            if (configuration != null) {
                if (requireContext().isTablet()) {
                    updateFloatingWindowLayout()
                }
                // full_html paragraphs and the game card are rebound whenever a new configuration
                // arrives.
                articleAdapter.currentList.forEachIndexed { index, item ->
                    if (item is FeedItem.ParagraphItem && item.textFormat == "full_html") {
                        articleAdapter.notifyItemChanged(index)
                    }
                }
                findGameCardVH()?.rebind()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    fun findGameCardVH(): GameCardVH? {
        val gameIndex = articleAdapter.currentList.indexOfFirst { it is FeedItem.GameItem }
        if (gameIndex != -1) {
            val holder = viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(gameIndex)
            if (holder is GameCardVH) {
                return holder
            }
        }
        return null
    }


    override fun getArticleLayoutManager(): RecyclerView.LayoutManager? {
        return viewBinding?.rvStoryDetails?.layoutManager
    }

    override fun getScrollableViews(): List<RecyclerView>? {
        val binding = viewBinding ?: return null
        if (requireContext().isTablet()) {
            // The tablet layout is expected to have the side list.
            return listOf(binding.rvStoryDetails, binding.rvStoryDetailsSide!!)
        }
        return listOf(binding.rvStoryDetails)
    }

    override fun onRefreshArticle() {
        releaseAds()
        super.onRefreshArticle()
    }

    override fun createBinding(view: View): ArticleDetailsBinding {
        val binding = ArticleDetailsBinding.bind(view)
        return binding
    }

    override fun handleBackPress() {
        // Coming from short forms, the first back press switches the view mode to 1 instead of
        // leaving the page.
        if (navArgs.isFromPelvaTo && mainViewModel.getViewMode() != 1) {
            mainViewModel.setViewMode(1)
            return
        }
        super.handleBackPress()
    }

    fun updateFloatingWindowLayout() = viewBinding?.run {
        floatingWindow.updatePosition(
            rootCoordinatorLayout,
            bottomMargin = bottomInset,
            bottomBarHeight = bottomBarHeight
        )

        val utility = dockingUtility
        if (utility != null && !utility.isDocked()) {
            if (floatingWindow.isFloating()) {
                floatingWindow.resetPosition()
            } else {
                floatingWindow.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }

    fun hideFloatingWindow() = viewBinding?.run {
        floatingWindow.initPosition(
            rootCoordinatorLayout,
            bottomMargin = bottomInset,
            bottomBarHeight = bottomBarHeight
        )
        floatingWindow.bringToFront()
        floatingWindow.setFloatingWindowBeingTouched(floatingWindowTouchListener)
    }

    override fun getBookmarkBinding(): ArticleToolbarBinding? {
        return viewBinding?.toolbar
    }

    fun setFloatingWindowTouchListener(listener: ((Boolean) -> Unit)?) {
        floatingWindowTouchListener = listener
    }

    private fun createFloatingWindowState(
        view: View,
        container: FrameLayout,
        media: Article.HeroMedia,
    ): CnaFloatingWindowView.FloatingWindowState {
        // A utility that is already running is pointed at this item's views on every bind.
        dockingUtility?.let {
            it.setContainer(container)
            it.setThumbnailView(view)
        }
        val showFloating = isFloatingWindowAllowed(media)
        // onHide reads the adapter position from the container's tag, and uses Int.MIN_VALUE when
        // the tag is missing.
        return CnaFloatingWindowView.FloatingWindowState(isAvailable = showFloating,
            onHide = {
                val clickedPosition = container.tag as? Int
                onFloatingMediaClicked(media, clickedPosition ?: Int.MIN_VALUE, view, container)
            })
    }

    private fun onFloatingWindowClosed() {
        val savedPos = pendingPosition
        // The position is cleared before the rebind. Int.MIN_VALUE means no docked item, which
        // rebindDestroyedFrameAt ignores.
        pendingPosition = Int.MIN_VALUE
        rebindDestroyedFrameAt(savedPos)
        // Dropping the utility makes the next click build a fresh one in onFloatingMediaClicked.
        dockingUtility = null
    }

    fun rebindDestroyedFrameAt(position: Int) {
        // Negative positions, including the Int.MIN_VALUE sentinel, are ignored.
        if (position >= 0) {
            val holder = viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(position)
            if (holder is TopContentViewHolder) {
                holder.bindFloatingWindow(::createFloatingWindowState, position)
                return
            }
            // An off-screen item has no holder. notifyItemChanged makes the adapter rebind it when
            // it comes back into view.
            if (holder == null) {
                val adapter = viewBinding?.rvStoryDetails?.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(position)
                    return
                }
                articleAdapter.notifyItemChanged(position)
            }
        }
    }

    fun onFloatingMediaClicked(
        media: Article.HeroMedia,
        position: Int,
        view: View,
        container: FrameLayout,
    ) {
        val fullscreenMedia = toFullscreenMedia(createHeroMediaItem(media))
        var utility = dockingUtility
        // A utility from an earlier dock is reused; only the first request builds one.
        if (utility == null) {
            utility = DockingFeatureUtility(
                analyticsManager,
                fullscreenMedia,
                requireContext().isTablet(),
                mixPanelViewModel
            )
            utility.setContainer(container)
            utility.setThumbnailView(view)
        }
        dockingUtility = utility
        val component = media.toDockingFeatureVideoComponent(
            AdsModel(
                fullscreenMedia.shareUrl ?: "",
                correlator,
                AdsUnit2.YT_PFP.value,
                AdsUnit4.ARTICLE.value
            )
        )
        // Without a component the utility is released and pendingPosition stays unchanged.
        if (component != null) {
            pendingPosition = position
            onPlayVideoRequestReceived(component)
            return
        }
        dockingUtility?.release()
    }

    fun onPlayVideoRequestReceived(component: DockingFeatureUtility.VideoComponent) {
        // Requests that arrive while the fragment is not resumed are dropped.
        if (resumed) {
            val floatingWindow = viewBinding?.floatingWindow
            // If the window is not ready it is only made visible, and docking does not start.
            if (floatingWindow != null && floatingWindow.isReady()) {
                viewBinding?.let { binding ->
                    hideFloatingWindow()
                    dockingUtility?.startDocking(binding.floatingWindow, binding.root, component) {
                        // This scrolls back to the docked item: the nested scroll view goes to its
                        // top, the list goes to pendingPosition. The lambda's value, 2500L, is
                        // handed back to startDocking.
                        val position = pendingPosition
                        val nestedScrollView = binding.nestedScrollView
                        if (nestedScrollView != null) {
                            nestedScrollView.scrollTo(0, 0)
                        } else {
                            binding.rvStoryDetails.scrollToPosition(position)
                        }
                        2500L
                    }
                    dockingUtility?.setOnCloseListener { onFloatingWindowClosed() }
                }
                return
            }
            viewBinding?.floatingWindow?.visibility = View.VISIBLE
        }
    }

    fun buildArticleItems(a: GraphicalArticle): Pair<List<FeedItem>, List<FeedItem>> {
        val showAds = isAdsScheduled(a.article.scheduleDate, a.article.noad)
        val prgAds = a.article.prgads ?: false
        val newItems = mutableListOf<FeedItem>()
        val articleParagraphs = mutableListOf<FeedItem>()
        // This ad is added before TopContentItem, so it sits above the title.
        if (a.article.url != null && showAds) {
            val adv = newAdvertisement(
                a.article.categories,
                a.article.id,
                a.article.title,
                a.article.cmsKeyWord
            ).apply { correlator = this@LifeStyleArticleFragment.correlator }
            newItems.add(
                FeedItem.AdItem(
                    advertisement = adv,
                    label = getString(R.string.msg_advertisement),
                    isTabLandingPage = true,
                    isBrandedSectionLandingPage = false,
                    isHomePage = false,
                    isArticleScrolling = true
                )
            )
        }

        // Only the first ParagraphContent gets the drop cap.
        var isFirstParagraph = true
        val articleItems: List<FeedItem> = a.article.contents.map {
            when (it) {
                is ParagraphContent -> {
                    if (isFirstParagraph) {
                        isFirstParagraph = false
                        FeedItem.ParagraphItem(description = it.body,
                            textSize = a.textSize,
                            textFormat = it.textFormat,
                            isDropCapEnable = true)
                    } else {
                        FeedItem.ParagraphItem(
                            description = it.body,
                            textSize = a.textSize,
                            textFormat = it.textFormat
                        )
                    }
                }

                is ImageContent -> {
                    FeedItem.ImageNoCropItem(
                        image = it, has54Enabled = a.article.isImage54Enabled
                    )
                }

                is GalleryContent -> {
                    FeedItem.GalleryItem(
                        images = it.images, has54Enabled = a.article.isImage54Enabled
                    )
                }

                is RelatedStoryContent -> {
                    FeedItem.RelatedStoryListItem(
                        sectionName = it.sectionName,
                        entries = it.stories,
                        has54Enabled = a.article.isImage54Enabled
                    )
                }

                is QuoteContent -> {
                    FeedItem.QuoteItem(body = it.body)
                }

                is EmbedContent -> {
                    FeedItem.EmbedItem(
                        script = it.script, baseUrl = it.baseUrl
                    )
                }

                is InlineVideoContent -> {
                    it.video.adsUrl = buildVastUrl(
                        AdsModel(
                            a.article.url ?: "",
                            correlator,
                            AdsUnit2.YT_PFP.value,
                            AdsUnit4.ARTICLE.value
                        )
                    )
                    it.video.isNotFoldableDevice = mainViewModel.isNotFoldableDevice()
                    FeedItem.InlineVideoItem(
                        video = it.video, player = videoPlayerManager,
                        lifecycleOwner = viewLifecycleOwner
                    )
                }

                is ContextSnippetContent -> {
                    FeedItem.ContextSnippetItem(
                        textSize = a.textSize,
                        title = it.title,
                        fullText = it.fullText,
                    )
                }

                is AttachmentContent -> {
                    FeedItem.AttachmentItem(it)
                }

                is SpotlightContent -> {
                    FeedItem.SpotlightItem(it)
                }

                is PodCastContent -> FeedItem.PodCastItem(
                    name = it.name,
                    thumbnailUrl = it.thumbnailUrl,
                    player = articleViewModel.getPodcastSession(it.media),
                    content = it.title,
                    media = it.media
                )

                is VideoContent -> {
                    FeedItem.VideoItem(
                        description = it.description,
                        thumbnailUrl = it.thumbnailUrl,
                        duration = it.duration,
                        media = it.media,
                    )
                }

                is SelriTiaContent -> FeedItem.SelriTiaItem(
                    title = it.title,
                    lastUpdated = a.article.liveEventsWithKeyPoints.lastUpdated,
                    keyPoints = a.article.liveEventsWithKeyPoints.keyPoints,
                    liveEvents = a.article.liveEventsWithKeyPoints.liveEvents
                )
            }
        }

        newItems.add(
            FeedItem.TopContentItem(
                title = a.article.title,
                categories = a.article.categories,
                brief = a.article.brief,
                heroMedia = a.article.heroMedia,
                flag = a.article.flag,
                textSize = a.textSize,
                generateShortForm = a.article.generateImageForMobile,
                has54Enabled = a.article.isImage54Enabled
            )
        )
        if (PlaybackUtils.isEnabled() && ttsPlayerManager.isEnabled()) {
            val tts = a.article.textToSpeech
            // The TTS item needs both text-to-speech data and an audio ID.
            if (tts != null && tts.audioId != null) {
                setAudioId(tts.audioId)
                newItems.add(
                    FeedItem.TtsItem(
                        textToSpeech = tts,
                        player = ttsPlayerManager,
                        playbackState = ttsPlayerManager.getPlayerState(tts.audioId)
                    )
                )
            }
        }
        // The author and sponsor row is left out of articles that contain a live blog.
        if (a.article.contents.filterIsInstance<SelriTiaContent>().isEmpty()) {
            newItems.add(
                FeedItem.AuthorAndSponsorItem(
                    authors = a.article.authors,
                    publishedDateString = a.article.time,
                    campaignTitle = a.article.sponsorText,
                    sponsors = a.article.sponsors,
                    isTablet = articleViewModel.isTabletLayout()
                )
            )
        }
        // The fast button shows only when preferred source is off, the short form asks for it and
        // the feature is enabled.
        if (preferredSourceEnabled.not()) {
            val shortForm = a.article.shortForm
            if (shortForm != null && shortForm.shouldShowFastButton() && shortFormViewModel.isFeatureEnabled()) {
                newItems.add(
                    FeedItem.FastButtonItem(a.article.shortForm)
                )
            }
        }

        // Inline ads need a URL, a schedule that allows ads and prgads unset. Otherwise the
        // content goes in as built, with paragraph bodies unsplit.
        if (a.article.url != null && showAds && !prgAds) {
            newItems.addAll(insertInlineAds(articleItems, a.article, correlator))
        } else {
            newItems.addAll(articleItems)
        }

        // The game's position wins over the newsletter's. A non-numeric newsletter position
        // becomes null and falls back to the default in insertAtParagraph.
        val gamePosition = a.article.articleGame?.position ?: a.article.newsletter?.position?.toIntOrNull()
        // This runs after inline ads are placed, so the index points into the final list, and the
        // lambda adds to newItems directly.
        insertAtParagraph(newItems, gamePosition) {
            addGameOrNewsletter(a, newItems, it)
        }


        if (!a.article.source.isNullOrBlank()) {
            newItems.add(FeedItem.ArticleSourceItem(a.article.source))
        }
        if (a.article.topics.isNotEmpty()) {
            newItems.add(FeedItem.RelatedTopicItem(topics = a.article.topics))
            // hasAdUnit looks at the list currently submitted, not at newItems. On a reload, while
            // an ad with this unit is still shown, no second one is built. On the first load the
            // list is empty, so the ad is added.
            if (a.article.url != null &&
                showAds && !hasAdUnit(requireContext().deviceType())
            ) {
                val adv = newCnaLifAdvertisement(
                    "cnalif_android",
                    requireContext().deviceType(),
                    a.article.categories,
                    a.article.id,
                    a.article.title
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }

                newItems.add(
                    FeedItem.AdItem(
                        advertisement = adv,
                        label = getString(R.string.msg_advertisement),
                        isTabLandingPage = true,
                        isArticleScrolling = false,
                        isBannerAdsActive = isBannerAdsActive
                    )
                )
            }
        }
        a.article.ciaWidgets.forEach { ciaWidget ->
            newItems.add(
                FeedItem.CiaWidgetListItem(
                    title = ciaWidget.title,
                    stories = ciaWidget.relatedArticle,
                    has54Enabled = a.article.isImage54Enabled
                )
            )

        }
        if (a.article.melsadex.isNotEmpty()) {
            newItems.add(
                FeedItem.MelsadexListItem(
                    melsadex = a.article.melsadex,
                    has54Enabled = a.article.isImage54Enabled
                )
            )
            // This is the same check as above, keyed on the Melsadex device unit.
            if (a.article.url != null &&
                showAds && !hasAdUnit(requireContext().teadsDeviceType())
            ) {
                val adv = newCnaLifAdvertisement(
                    "cnalif_android",
                    requireContext().teadsDeviceType(),
                    a.article.categories,
                    a.article.id,
                    a.article.title
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }

                newItems.add(
                    FeedItem.AdItem(
                        advertisement = adv,
                        label = getString(R.string.msg_advertisement),
                        isTabLandingPage = true,
                        isArticleScrolling = false,
                        isBannerAdsActive = isBannerAdsActive
                    )
                )
            }
        }
        if (navArgs.isSingleArticle.not()) {
            // Placed before the related topics, otherwise right after the source
            var indexForSwipeForMoreArticles = newItems.indexOfLast { it is FeedItem.RelatedTopicItem }
            if (indexForSwipeForMoreArticles < 0) {
                // With neither a topic nor a source item, indexOfLast gives -1 and +1 makes 0, so
                // the item goes to the top.
                indexForSwipeForMoreArticles = newItems.indexOfLast { it is FeedItem.ArticleSourceItem } + 1
            }
            newItems.add(
                if (indexForSwipeForMoreArticles < 0) 0 else indexForSwipeForMoreArticles,
                FeedItem.SwipeForMoreArticleItem(
                    message = getString(R.string.swipe_for_more_article), textSize = a.textSize
                )
            )
        }
        // On tablets, the author row, topics, CIA widgets, Melsadex and the last ad move to the side
        // list in their original order. The main list keeps everything else.
        if (requireContext().isTablet()) {
            val locationArticleList: MutableList<FeedItem> = newItems.filter {
                it is FeedItem.AuthorAndSponsorItem ||
                        it is FeedItem.RelatedTopicItem ||
                        it is FeedItem.CiaWidgetListItem ||
                        it is FeedItem.MelsadexListItem
            }.toMutableList()
            val adItem = newItems.lastOrNull { it is FeedItem.AdItem }
            // With no topic item, indexOfFirst gives -1 and the increment below puts the ad at
            // index 0. Otherwise the ad lands right after the topics. Example: [author, topics,
            // cia] plus an ad gives [author, topics, ad, cia].
            var index = locationArticleList.indexOfFirst { it is FeedItem.RelatedTopicItem }
            if (adItem != null) {
                index++
                locationArticleList.add(index, adItem)
            }
            if (adItem != null) {
                // The filterNot below does not drop AdItems, so this removal is what keeps the
                // moved ad out of the main list.
                newItems.remove(adItem)
            }
            val newItemsWithoutAnyLocationArticles =
                newItems.filterNot { item ->
                    item is FeedItem.AuthorAndSponsorItem ||
                            item is FeedItem.RelatedTopicItem ||
                            item is FeedItem.CiaWidgetListItem ||
                            item is FeedItem.MelsadexListItem
                }
            return Pair(newItemsWithoutAnyLocationArticles, locationArticleList)
        } else {
            // On phones the second list is always empty. It is never submitted, because
            // articleAdapter2 exists only on tablets.
            return Pair(newItems, articleParagraphs)
        }
    }

    // Calls onInsert with the index after the wanted paragraph once the article has enough paragraphs
    fun insertAtParagraph(items: List<FeedItem>, position: Int?, onInsert: (Int) -> Unit) {
        val paragraphs = items.mapIndexedNotNull { index, item ->
            if (item is FeedItem.ParagraphItem && item.description.startsWith("<p")) {
                Pair(index, item)
            } else {
                null
            }
        }
        // Nothing is inserted unless there are at least eight paragraph items starting with "<p".
        // The 1-based position is clamped to the paragraphs present, and null means 4. Example:
        // position 4 with paragraphs at list indices 3, 4, 6, 9, … picks index 9 and inserts at
        // 10. Position 0 maps to the first paragraph, and position 30 in a ten-paragraph article
        // maps to the last.
        if (paragraphs.size >= 8) {
            val paragraphIndex = minOf(paragraphs.size - 1, maxOf(0, (position ?: 4) - 1))
            onInsert(paragraphs[paragraphIndex].first + 1)
        }
    }

    private fun addGameOrNewsletter(a: GraphicalArticle, items: MutableList<FeedItem>, index: Int) {
        val articleGame = a.article.articleGame
        if (articleGame != null) {
            val isAdFree = articleViewModel.isAdFree()
            // Game items carry their own ad, so they are added only when ads are enabled and the
            // user is not ad-free. When there is no game, a newsletter may take the slot instead.
            if (adsSettings.isAdsEnabled() && !isAdFree) {
                val adv = newGameAdvertisement(
                    a.article.categories,
                    a.article.id,
                    a.article.title,
                    a.article.cmsKeyWord
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }
                items.add(
                    index,
                    FeedItem.GameItem(
                        articleGame.games,
                        adv,
                        getString(R.string.msg_advertisement),
                        false,
                        false,
                        false,
                        true,
                        isBannerAdsActive,
                        isSponsor = articleGame.sponsor
                    )
                )
            }
        } else {
            val context = context
            if (context != null && context.isSdkConfigEnabled(SDKConfigType.NEWSLETTER_WIDGET)) {
                val newsletter = a.article.newsletter
                if (newsletter != null) {
                    items.add(index, FeedItem.NewsletterItem(newsletter))
                }
            }
        }
    }

    // Splits paragraph bodies into single paragraphs and places the inline ads between them
    fun insertInlineAds(items: List<FeedItem>, article: Article, correlator: String?): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        var paragraphCount = 0
        var isFirstParagraph = true
        for (item in items) {
            // full_html paragraphs pass through whole. They are neither split nor counted, so no
            // ad is ever placed inside them.
            if (item is FeedItem.ParagraphItem && item.textFormat != "full_html") {
                // Each "<p>" becomes "#<p>#<p>" and the body is then split on "#<p>#", so every
                // piece keeps its own opening tag. Example: "<p>a</p><p>b</p>" gives ["",
                // "<p>a</p>", "<p>b</p>"]. The first piece is whatever came before the first
                // "<p>", and is often empty.
                val parts = item.description.replace("<p>", "#<p>#<p>").split("#<p>#")
                for (part in parts) {
                    // Pieces with no text once tags are stripped are dropped, such as the leading
                    // empty piece.
                    if (!part.stripHtml().isBlank()) {
                        // Only the first non-blank piece of the drop-cap item keeps the drop cap.
                        // The pieces after it render as plain paragraphs.
                        if (item.isDropCapEnable && isFirstParagraph) {
                            result.add(FeedItem.ParagraphItem(part, item.textSize, item.textFormat, true))
                            isFirstParagraph = false
                        } else {
                            result.add(FeedItem.ParagraphItem(part, item.textSize, item.textFormat))
                        }
                    }
                    // Only pieces after the first are counted, and they are counted even when
                    // dropped as blank. The count runs across every paragraph item of the article,
                    // not per item. Ads go after the 2nd, 7th, 12th and 17th counted piece:
                    // outstream1, imu1, outstream2, then imu2.
                    if (parts.indexOf(part) != 0) {
                        paragraphCount++
                        if (paragraphCount == 2) {
                            val adv = newOutstreamAdvertisement(
                                "cnalif_android", "outstream1",
                                article.categories, 1, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                FeedItem.AdItem(
                                    advertisement = adv,
                                    label = getString(R.string.msg_advertisement),
                                    isTabLandingPage = true,
                                    isArticleScrolling = false,
                                    isBannerAdsActive = isBannerAdsActive
                                )
                            )
                        }
                        if (paragraphCount == 7) {
                            val adv = newCnaLifAdvertisement(
                                "cnalif_android", "imu1",
                                article.categories, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                FeedItem.AdItem(
                                    advertisement = adv,
                                    label = getString(R.string.msg_advertisement),
                                    isTabLandingPage = true,
                                    isArticleScrolling = false,
                                    isBannerAdsActive = isBannerAdsActive
                                )
                            )
                        }
                        if (paragraphCount == 12) {
                            val adv = newOutstreamAdvertisement(
                                "cnalif_android", "outstream2",
                                article.categories, 2, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                FeedItem.AdItem(
                                    advertisement = adv,
                                    label = getString(R.string.msg_advertisement),
                                    isTabLandingPage = true,
                                    isArticleScrolling = false,
                                    isBannerAdsActive = isBannerAdsActive
                                )
                            )
                        }
                        val adv = newCnaLifAdvertisement(
                            "cnalif_android", "imu2",
                            article.categories, article.id, article.title
                        ).apply { this.correlator = correlator }
                        if (paragraphCount == 17) {
                            result.add(
                                FeedItem.AdItem(
                                    advertisement = adv,
                                    label = getString(R.string.msg_advertisement),
                                    isTabLandingPage = true,
                                    isArticleScrolling = false,
                                    isBannerAdsActive = isBannerAdsActive
                                )
                            )
                        }
                    }
                }
                // The split pieces replace the original item, so it must not also be added below.
                continue
            }
            result.add(item)
        }
        return result
    }

    private fun openStory(story: LiteStory) {
        val id = story.id
        val direction: NavDirections? = when (story.type) {
            StoryType.ARTICLE -> StoryDirections.openArticle(id)
            StoryType.AUDIO -> StoryDirections.openAudio(id)
            StoryType.PROGRAM -> StoryDirections.openProgram(id)
            StoryType.VIDEO -> LifestyleDestinations.openWatchDetails(id)
            StoryType.WATCH_PROGRAM -> {
                val landingPage = story.landingPage
                if (!landingPage.isNullOrEmpty()) {
                    StoryDirections.openLandingPage(landingPage)
                } else {
                    StoryDirections.openEvneBex(id, true)
                }
            }

            StoryType.TOPIC_LANDING -> {
                StoryDirections.openEvneBex(id, false)
            }

            else -> null
        }

        direction?.let { findNavController().navigate(it) }
    }

    private fun openMediaFullscreen(media: Media) {
        playerViewModel.pauseAllPlayers()
        stopMediaPlayback()
        val tags = StringBuilder()
        getArticle()?.sponsors?.let { sponsors ->
            for (i in 0..sponsors.size.minus(1)) {
                tags.append(sponsors[i].name)
                if (i != sponsors.size.minus(1)) {
                    tags.append(",")
                }
            }
        }
        val m = toFullscreenMedia(media, tags = tags.toString())
        playerViewModel.pauseAllPlayers()
        startActivity(
            FullscreenVideoActivity.createIntent(
                requireContext(),
                m,
            )
        )
    }

    private fun openGalleryViewer(items: List<Article.HeroMedia.GalleryItem>, position: Int) {
        val tags = StringBuilder()
        getArticle()?.sponsors?.let { sponsors ->
            for (i in 0..sponsors.size.minus(1)) {
                tags.append(sponsors[i].name)
                if (i != sponsors.size.minus(1)) {
                    tags.append(",")
                }
            }
        }
        val media = Media(
            sectionId = getArticle()?.title,
            storyId = getArticle()?.id,
            uploadDate = getArticle()?.stringPublishDate,
            tags = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
            noAd = getArticle()?.noad,
            sponsors = tags.toString(),
            scheduleDate = getArticle()?.scheduleDate,
            correlator = correlator
        )
        setGalleryDialog(
            GalleryDialog(
                items,
                position,
                analyticsManager,
                media,
                getArticle()?.url,
                { sourceUrl, id -> onGalleryVideoClick(sourceUrl, id) },
                getArticle()?.isImage54Enabled ?: false
            )
        )
        showGalleryDialog()
    }

    private fun onGalleryVideoClick(sourceUrl: String?, id: String?) {
        playerViewModel.pauseAllPlayers()
        openMediaFullscreen(
            Media(
                sourceUrl = sourceUrl,
                sectionId = "Gallery",
                storyId = id,
                correlator = correlator
            )
        )
    }

    fun showPageNotFound() {
        hideSkeletonLoading()
        val binding = viewBinding
        // The flag keeps the not-found page from being set up twice in a row.
        if (binding != null && !pageNotFound) {
            binding.notFoundLayout.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.webSwipeRefreshLayout.visibility = View.GONE
            binding.rvStoryDetails.visibility = View.GONE
            binding.rvStoryDetailsSide?.visibility = View.GONE
            showNotFoundPage(R.id.page_not_found_container)
            pageNotFound = true
        }
    }

    private fun releaseAds() {
        // Ads marked retainOnRefresh survive the refresh.
        articleAdapter.currentList.filterIsInstance<FeedItem.AdItem>().forEach { item ->
            if (!item.retainOnRefresh) {
                releaseAd(item.advertisement)
            }
        }
    }

    /**
     * Microsites and deep links show the web view in place of the article list.
     */
    private fun loadArticle(url: String?) {
        hideSkeletonLoading()
        viewBinding?.swipeRefreshLayout?.visibility = View.GONE
        viewBinding?.toolbar?.toolbarContent?.visibility = View.GONE
        viewBinding?.webSwipeRefreshLayout?.visibility = View.VISIBLE
        // Whether the web view allows pull-to-refresh is decided per URL.
        viewBinding?.webSwipeRefreshLayout?.isEnabled = articleViewModel.isRefreshEnabled(url)
        setupShareButton(url)
        mainViewModel.fontScale.observe(viewLifecycleOwner) {
            applyFontScale(it)
        }
        customViewClient = FullscreenVideoClient(requireContext(), requireActivity())
        if (url != null) {
            viewBinding?.webView?.loadWebContent(
                buildWebUrl(requireContext(), url),
                customViewClient,
                { handler -> onHttpAuthRequest(handler) },
                onPageFinished = { hideSkeletonLoading() }
            )
            hideSkeletonLoading()
        }
    }

    private fun createAdapter(): AhCallbackAdapter {
        return AhCallbackAdapter(object : AhCallbackAdapter.ArticleDetailsListener {
            override fun onShareClick() {
                onEmailShare("cnalifestyle", getArticle()?.url)
            }

            override fun onGameClick(game: Game) {
                openGame(game)
            }

            override fun onSponsorClick(sponsor: Article.Sponsor) {
                sponsor.url?.let { openSponsor(it) }
            }

            override fun onRelatedArticleClick(relatedArticle: RelatedArticle) {
                // The trigger action is always set for native-screen articles, and for web ones
                // only when the URL is a CNA deep link.
                if (!relatedArticle.shouldOpenNativeScreen) {
                    if (requireContext().isCnaDeepLink(relatedArticle.url)) {
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                    }
                } else {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                }
                openRelatedArticle(relatedArticle)
            }

            override fun onAuthorClick(author: com.zennoren.content.model.Author) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                openAuthorLanding(author.id, "cnalifestyle")
            }

            override fun onTopicClick(topic: Topic) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_TOPICS)
                // A topic with a landing page opens that branded section; otherwise the topic
                // landing opens.
                if (!topic.landingPage.isNullOrEmpty()) {
                    findNavController().navigate(
                        LifestyleDestinations.openBrandedSectionLanding(
                            SectionMenu(topic.landingPage, "lifestyle-menu"),
                            "lifestyle-menu"
                        )
                    )
                    return
                }
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleEvneBex(topic.id, "lifestyle-menu")
                )
            }

            override fun onLinkClick(url: String?) {
                openSponsor(url)
            }

            override fun onInArticleLinkClick(url: String) {
                if (requireContext().isCnaDeepLink(url)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.INARTICLE_LINK)
                }
            }

            override fun onScrollToPosition(position: Int, offset: Int) {
                viewBinding?.rvStoryDetails?.smoothScrollToPositionWithOffset(position, offset)
            }

            override fun onShortFormClick(shortForm: ShortForm, ivWelcomeTransition: View) {
                openShortForm(shortForm, ivWelcomeTransition)
            }

            override fun onCtaClick(cta: Cta) {
                handleCtaClick(cta)
            }

            override fun onVideoClick(video: Media) {
                val media = video.copy(
                    sectionId = getArticle()?.title,
                    storyId = getArticle()?.id,
                    uploadDate = getArticle()?.stringPublishDate,
                    tags = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
                    mediaId = video.mediaId,
                    imageUrl = getArticle()?.heroMedia?.name,
                    partnerId = getArticle()?.heroMedia?.masRefKey,
                    videoUrl = getArticle()?.heroMedia?.videoUrl,
                    publishTime = getArticle()?.heroMedia?.durationAnalytics,
                    houseId = getArticle()?.heroMedia?.houseId,
                    mediaType = getArticle()?.category,
                )
                openMediaFullscreen(media)
            }

            override fun onMelsadexClick(url: String?, isTeadVideo: Boolean) {
                if (requireContext().isCnaDeepLink(url)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.MELSADEX)
                }
                // Melsadex videos open in the browser; other Melsadex links go through deep link
                // handling.
                if (isTeadVideo) {
                    requireContext().openInBrowser(url)
                    return
                }
                handleDeepLink(Intent().apply { data = Uri.parse(url) })
            }

            override fun onSubscribeNewsletter(newsletter: Newsletter) {
                subscribeViewModel.subscribe(newsletter)
            }

            override fun onStoryClick(story: LiteStory) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_INLINE)
                when (story.type) {
                    StoryType.ARTICLE -> {
                        openStoryByType(
                            "lifestyle-menu",
                            story.contentOrigin,
                            story.id,
                            story.contentOriginId
                        )
                    }

                    StoryType.TOPIC_LANDING -> {
                        findNavController().navigate(
                            LifestyleGraphDirections.openLifeStyleEvneBex(story.id, "lifestyle-menu")
                        )
                    }

                    else -> openStory(story)
                }
            }

            override fun onGalleryClick(galleryItems: List<Article.HeroMedia.GalleryItem>, position: Int) {
                openGalleryViewer(galleryItems, position)
            }

            override fun onUrlClick(url: String?) {
                openSponsor(url)
            }

            override fun onPodcastStateChanged(action: Int, podcastItem: FeedItem.PodCastItem?) {
                onPodcastEvent(action, podcastItem)
            }
        }, ::createFloatingWindowState)
    }

    fun handleCtaClick(cta: Cta) {
        // The empty overrides leave those CTA types without an action on this page.
        handleCta(cta, object : CtaListener {
            override fun openProgram(id: String) {
            }

            override fun openHome() {}

            override fun openSearch() {}

            override fun openSection(id: String) {
                findNavController().navigate(
                    LifestyleDestinations.openBrandedSectionLanding(
                        SectionMenu(id, "lifestyle-menu"),
                        "lifestyle-menu"
                    )
                )
            }

            override fun openSubscription() {
                handleCtaAction()
            }

            override fun openUrl(url: String?) {
                openSponsor(url)
            }

            override fun openAuthor(id: String) {
                openAuthorLanding(id, "cnalifestyle")
            }

            override fun openAudio(id: String) {
            }

            override fun openSettings() {}

            override fun openTopic(id: String) {
                findNavController().navigate(
                    LifestyleGraphDirections.openLifeStyleEvneBex(id, "lifestyle-menu")
                )
            }

            override fun openArticle(id: String) {
                findNavController().navigate(
                    LifestyleGraphDirections.openLifeStyleArticleFragment(id, null, navArgs.homePageType)
                )
            }

            override fun openVideo(id: String) {
                findNavController().navigate(LifestyleDestinations.openWatchDetails(id))
            }

            override fun openPelvaTo() {}

            override fun openNewsletter() {}
        })
    }

    fun openStoryByType(
        homePageType: String,
        contentOrigin: String?,
        storyId: String,
        originId: String?,
    ) {
        val contentOriginId = if (originId.isNullOrEmpty()) {
            storyId
        } else originId
        // A known content origin decides the destination before homePageType is looked at. Today
        // articles open by storyId; the others open by originId, or by storyId when originId is
        // empty.
        when (contentOrigin) {
            "cnalifestyle" -> {
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
                )
                return
            }

            "cnaluxury" -> {
                findNavController().navigate(
                    LifestyleDestinations.openLuxuryArticle(contentOriginId, contentOrigin, "luxury-menu")
                )
                return
            }

            "cnatoday" -> {
                findNavController().navigate(LifestyleDestinations.openTodayArticle(storyId))
                return
            }
        }
        val direction = when (homePageType) {
            "today-menu" -> LifestyleDestinations.openTodayArticle(storyId)
            "lifestyle-menu" -> LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
            "luxury-menu" -> LifestyleDestinations.openLuxuryArticle(contentOriginId, contentOrigin, "luxury-menu")
            else -> LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
        }
        findNavController().navigate(direction)
    }

    private fun openShortForm(shortForm: ShortForm, view: View) {
        val direction = LifestyleDestinations.openPelvaTo()
            .setIsShortFormTab(shortFormViewModel.isShortFormTabActive())
            .setShortFormIntent(ShortFormIntent(shortForm, null))
            .setIsFromBottomTabs(false)
        // The shared-element transition is used only on phones while the short form tab is not
        // active. The view is shown for the transition and hidden after the configured delay.
        if (!shortFormViewModel.isShortFormTabActive()) {
            if (!requireContext().isTablet()) {
                view.visibility = View.VISIBLE
                view.transitionName = "iv_welcome_transition"
                val extras = FragmentNavigatorExtras(view to "iv_welcome_transition")
                val delay = requireContext().resources
                    .getInteger(R.integer.sf_welcome_transition).toLong()
                view.postDelayed({ view.visibility = View.GONE }, delay)
                findNavController().navigate(direction, extras)
                return
            }
        }
        findNavController().navigate(direction)
    }

    fun sendArticleReadEvent() {
        // The event is sent once per resume. onResume and the article observer both call this, and
        // whichever runs with an article loaded sends it. A single article skips the current-page
        // and paused checks.
        if (!analyticsSent && (isCurrentPage() && !isPaused || navArgs.isSingleArticle)) {
            getArticle()?.let { a ->
                mixPanelViewModel.trackArticleRead(
                    ArticleReadEvent(
                        articleLink = a.url ?: "",
                        contentId = a.id,
                        category = a.categories,
                        author = a.authors.map { it.name }.joinToString(","),
                        articleLoadingTime = a.contents.countParagraphTags().toString(),
                        articleTopSource = navigationViewModel.getArticleTopSource(),
                        screenTopSource = navigationViewModel.getScreenTopSource(),
                        mode = navigationViewModel.getMode(),
                        isShortFormBtnClick = a.shortForm?.isFastButtonClicked()?.toString() ?: false.toString(),
                        isTTSTriggered = (a.textToSpeech?.audioId != null).toString(),
                        brandName = sourceId
                    )
                )
                navigationViewModel.setPageType(MixPanelKeys.PageType.ARTICLE_PAGE)
                analyticsSent = true
                articleViewModel.onArticleRead(a)
            }
        }
    }

    private fun onPodcastEvent(action: Int, podcastItem: FeedItem.PodCastItem?) {
        val sourceUrl = podcastItem?.media?.sourceUrl
        // Events are sent only for podcasts with a source URL.
        if (!sourceUrl.isNullOrEmpty()) {
            // Action 1001 maps to a session start, and 1002 and 1005 map to a session end. Other
            // actions send nothing.
            val event: MediaEvent? = when (action) {
                1001 -> SessionStartEvent(
                    category = "Podcast",
                    podcastURL = podcastItem.media.sourceUrl,
                    position = podcastItem.playbackSession?.player?.currentPosition?.toInt(),
                    isMute = true
                )

                1002, 1005 -> SessionEndEvent(
                    category = "Podcast",
                    podcastURL = podcastItem.media.sourceUrl,
                    position = podcastItem.playbackSession?.player?.currentPosition?.toInt(),
                    isMute = true
                )

                else -> null
            }
            if (event != null) {
                analyticsManager.trackMediaEvent(event)
            }
        }
    }

    fun toFullscreenMedia(
        media: Media,
        heroMedia: Article.HeroMedia? = getArticle()?.heroMedia,
        tags: String? = null,
    ): FullscreenMedia {
        // A missing duration is parsed as "0", and a mediaId that is not a number becomes null.
        return FullscreenMedia(
            media.sourceUrl,
            media.mediaId?.toIntOrNull(),
            media.accountId,
            media.brightcoveId,
            media.player,
            media.videoTitle,
            getArticle()?.stringPublishDate?.let { parsePublishDate(it) },
            parseDurationSeconds(media.duration ?: "0"),
            0,
            true,
            getArticle()?.url,
            isLiveMedia(heroMedia),
            getArticle()?.id,
            media.videoTitle,
            getArticle()?.categories,
            getArticle()?.noad,
            tags,
            getArticle()?.scheduleDate,
            true,
            getArticle()?.cmsKeyWord,
            uuid = getArticle()?.uuid,
            playerType = 1,
            correlator = correlator,
            pageType = "articlepage",
        )
    }

    fun isFloatingWindowAllowed(media: Article.HeroMedia): Boolean {
        return articleViewModel.isDockingEnabled() && DockingFeatureUtility.isDockingSupported(media, getArticle())
    }

    fun createHeroMediaItem(media: Article.HeroMedia): Media {
        return Media(
            sectionId = getArticle()?.title,
            storyId = getArticle()?.id,
            uploadDate = getArticle()?.stringPublishDate,
            tags = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
            mediaId = media.mediaid,
            imageUrl = getArticle()?.heroMedia?.name,
            partnerId = getArticle()?.heroMedia?.masRefKey,
            videoUrl = getArticle()?.heroMedia?.videoUrl,
            publishTime = getArticle()?.heroMedia?.durationAnalytics,
            houseId = getArticle()?.heroMedia?.houseId,
            brightcoveId = getArticle()?.heroMedia?.brightcoveId,
            mediaType = getArticle()?.category,
        )
    }

    fun hasAdUnit(adUnit: String?): Boolean {
        // On tablets the ad items end up in the side list, so that adapter is the one searched.
        val adapter = if (requireContext().isTablet()) articleAdapter2 else articleAdapter
        var found = false
        for (item in adapter.currentList.filterIsInstance<FeedItem.AdItem>()) {
            if (item.advertisement.adUnit2 == adUnit) {
                found = true
            }
        }
        return found
    }

    fun resumeAdsOnLayout() {
        // The flag is stored even when this is not the current page, so items built later pick it
        // up.
        isBannerAdsActive = true
        if (isCurrentPage()) {
            articleAdapter.setBannerAdsActive(isBannerAdsActive)
            if (viewBinding?.rvStoryDetails != null) {
                val childCount = viewBinding?.rvStoryDetails?.childCount!!
                for (index in 0..childCount) {
                    val child = viewBinding?.rvStoryDetails?.getChildAt(index)
                    if (child is CnaAdsView) {
                        child.resumeAd()
                    }
                }
            }
            val context = context
            if (context != null && context.isTablet()) {
                articleAdapter2.setBannerAdsActive(isBannerAdsActive)
                if (viewBinding?.rvStoryDetailsSide != null) {
                    val childCount = viewBinding?.rvStoryDetailsSide?.childCount!!
                    for (index in 0..childCount) {
                        val child = viewBinding?.rvStoryDetailsSide?.getChildAt(index)
                        if (child is CnaAdsView) {
                            child.resumeAd()
                        }
                    }
                }
            }
        }
    }

    override fun showMessage(
        message: String,
        colorResource: Int?,
        backgroundDrawableResource: Int?,
        drawable: Int?,
        showToast: Boolean,
    ) {
        val backgroundDrawable =
            if (message == getString(R.string.bookmark_added_message)) R.drawable.ic_option_bookmark_white else null
        val bgColorId =
            if (message == getString(R.string.bookmark_added_message)) R.color.black else R.color.brownish_grey
        super.showMessage(
            message,
            R.font.delegate_regular,
            backgroundDrawable,
            bgColorId,
            showToast
        )
    }

    companion object {
        fun newInstance(
            storyId: String,
            contentOrigin: String?,
            pageType: String,
            isSingleArticle: Boolean,
            isFromPelvaTo: Boolean,
        ): LifeStyleArticleFragment {
            val fragment = LifeStyleArticleFragment()
            // These keys must match the navigation argument names read through
            // LifeStyleArticleArgs.
            val bundle = bundleOf(
                "id" to storyId,
                "content_origin" to contentOrigin,
                "homePageType" to pageType,
                "isFromPelvaTo" to isFromPelvaTo
            )
            bundle.putBoolean("isSingleArticle", isSingleArticle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
