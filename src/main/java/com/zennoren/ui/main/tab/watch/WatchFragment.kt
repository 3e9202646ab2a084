/*
 * Builds and runs one watch landing page from the view model's components. Each emission of the
 * components LiveData is turned into feed rows: a hero live-video row with the now/next schedule
 * (picked by edition), program playlists with a season picker, ads tagged with the landing's ad
 * units, and generic rows. The rows go to a VideoFeedAdapter placed ahead of a load-more footer in
 * a ConcatAdapter. Status, load-more and edition LiveData drive the skeleton, swipe refresh,
 * footer and settings, while row taps come back through the ItemClickListener and the CTA listener
 * and mostly become navigation actions. Lifecycle callbacks release ads, flip a paused flag shared
 * by every instance, and re-arm a page-load event that fires once both the section title and the
 * landing label are known.
 */
package com.zennoren.ui.main.tab.watch

import app.story.list.FeedAdapter
import app.story.list.LoadMoreFooterAdapter
import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WatchListBinding
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.WatchLivestreamEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.db.entity.isUSEdition
import com.zennoren.content.model.AdsComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.EditionScheduleProgramComponent
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.HeroEditionVideoComponent
import com.zennoren.content.model.HeroVideoComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.Program
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.ScheduleProgramComponent
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.settings.SettingsEditionViewModel
import com.zennoren.ui.main.tab.BaseTabFragment
import app.navigation4.NavActions
import app.video.AnalyticsStateListener
import app.video.VideoPlayerPool
import com.zennoren.analytics.domain.SectionEvent
import cta.CtaActionListener
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import extensions.isAutoPlayEnabled as shouldAutoPlay
import app.util.createBroadcastShareIntent
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.util.isNowInWindow
import com.zennoren.util.launchWhenResumed
import com.zennoren.videoplayers.brightcove.VideoAnalyticsState
import app.dialogs.InteractiveWebDialog
import app.feed.VideoFeedAdapter
import app.feed.items.AdItem as AdsItem
import app.feed.items.FeedItem
import app.feed.items.HeroVideoItem
import app.feed.items.NormalStory as NormalStoryItem
import app.feed.items.WatchFeatureThumbnailStory as WatchFeatureThumbnailItem
import app.feed.items.WatchProgramPlaylistItem
import app.feed.items.WatchProgramPlaylistMoreButtonItem
import app.feed.items.WatchThumbnailStory as WatchThumbnailStoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.popup.PopUpInfo
import skeleton.SkeletonFactory
import skeleton.SkeletonOverlay
import app.util.attachScrollToTopObserver
import utils.createViewIntent
import app.util.getColorCompat
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.openInBrowser
import app.util.releaseAd
import app.util.showOptionsPopup
import app.util.showSeasonNamesDropdown
import extensions.toAdUnit
import app.util.transferMatchingAds
import app.video.toVideoItem
import app.watch.viewholder.CorrelatedViewHolder
import watchui.WatchFragmentArgs

/**
 * Tab fragment for the landing named by navArgs.landingId; that same id is refetched on errors, on
 * refresh events and on swipe refresh.
 */
class WatchFragment : BaseTabFragment<WatchListBinding>(false, false, true) {

    /**
     * Scoped to this fragment, so each landing gets its own feed state, while the settings and
     * playback view models below are shared across the activity.
     */
    val watchViewModel: WatchViewModel by viewModels { viewModelFactory }
    private val settingsEditionViewModel: SettingsEditionViewModel by activityViewModels { viewModelFactory }
    private val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels { viewModelFactory }
    val navArgs: WatchFragmentArgs by navArgs()

    /**
     * Used only for analytics calls from onPause and onResume; SupervisorJob keeps one failed
     * launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Set by showLoadingSkeleton; hideLoadingSkeleton acts only while this is non-null.
     */
    private var loadingSkeleton: SkeletonOverlay? = null
    /**
     * Label of the first UUIDComponent in the feed; trackPageLoad stays silent while it is null.
     */
    private var sectionTitle: String? = null
    /**
     * Label of the first UrlComponent; it feeds ad unit tagging, the share address and the
     * page-load path.
     */
    private var landingPageLabel: String? = null
    /**
     * Row index handed to openFullscreen, -1 until a fullscreen request arrives.
     */
    private var pendingFullscreenIndex: Int = -1
    private var isInitialLoad = true

    /**
     * Compared against navigation page events and passed to MainActivity.handleDeepLink, so both
     * match this landing type.
     */
    private val deepLinkType = DeepLinkType.LANDING_PAGE
    private val backgroundColor = R.color.component_black_background
    private val textColor = R.color.white
    /** The hero rows' inline players, one per stream type. */
    private val videoPlayerManager: VideoPlayerPool by lazy { VideoPlayerPool().also { it.analyticsManager = analyticsManager } }

    /**
     * The toolbar and the list come from the bound layout and are null once the view binding is
     * gone.
     */
    override fun getToolbarBinding() = viewBinding?.toolbar
    /**
     * The list is the only content view; a SUCCESS status makes it visible.
     */
    override fun getContentViews() = arrayOf<View?>(viewBinding?.watchList)

    override fun createViewBinding(view: View) = WatchListBinding.bind(view)

    /**
     * Returns an empty list while a binding exists and null once the view is destroyed.
     */
    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { emptyList() }

    /**
     * Drops the overlay reference without hiding it, so later hideLoadingSkeleton calls do nothing
     * until a new overlay is shown.
     */
    fun clearLoadingSkeleton() {
        loadingSkeleton = null
    }

    /**
     * Clearing state here means navigating back to the watch home destination.
     */
    override fun onPause_ClearState() {
        findNavController().navigate(WatchDirections.toWatchHome())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the selected edition before any fetch starts.
        watchViewModel.selectedEdition(null)

        // Starts the landing fetch, then suspends until fetchFlow emits once.
        launchWhenResumed {
            watchViewModel.fetchData(navArgs.landingId)
            watchViewModel.fetchFlow.first()
        }
        // Each error goes to onError with a retry lambda that refetches this same landing.
        launchWhenResumed {
            watchViewModel.errors.collect { e ->
                onError(e, true) { watchViewModel.fetchData(navArgs.landingId) }
            }
        }
        // Each (status, component) pair toggles the loading state of that playlist's more button.
        launchWhenResumed {
            watchViewModel.loadMoreProgramStatus.collect { (status, component) ->
                updateMoreButtonLoading(status, component)
            }
        }
        // A refresh event is routed through the error path with no error, so it gets the same
        // refetch action.
        launchWhenResumed {
            watchViewModel.refreshEvents.collect {
                onError(null, true) { watchViewModel.fetchData(navArgs.landingId) }
            }
        }
    }

    /**
     * Only inflates the layout; the binding is created later through createViewBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_watch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    /**
     * Builds the feed adapter and its click handling, picks a layout manager by device size, then
     * attaches the observers. All observers are bound to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    private fun setupUi() {
        // The adapter receives the fragment's player pool, so hero rows reuse the same inline
        // players.
        val adapter = VideoFeedAdapter(videoPlayerManager, object : VideoFeedAdapter.ItemClickListener {
            override fun onPlaylistViewClicked(view: View, component: ProgramPlaylistComponent) {
                showSeasonMenu(view, component)
            }

            override fun onToggleChanged(isWeatherLocation: Boolean) {
            }

            override fun onVideoPlayStateChanged(holder: CorrelatedViewHolder, isPlaying: Boolean) {
            }

            override fun onVideoPositionSaved(index: Int, position: Int?, isPlaying: Boolean) {
            }

            override fun onTextClicked(programFile: String) {
                // Opens the schedule for the fetched landing id together with the tapped program
                // file.
                openScheduleProgram2(watchViewModel.fetchedId, programFile)
            }

            override fun onStoryClicked(story: Story) {
                // Handle navigation based on story type and landing page
                val storyId = story.id
                val storyType = story.type

                if (storyType == StoryType.WATCH_PROGRAM) {
                    // Check if story has a landing page URL for direct navigation
                    if (story.landingPage?.isNotEmpty() == true) {
                        findNavController().navigate(
                            WatchDirections.toVideoCategory(story.landingPage)
                        )
                    } else {
                        // Fallback to topic landing if no landing page URL
                        findNavController().navigate(
                            WatchDirections.toLiveStream(
                                storyId, true
                            )
                        )
                    }
                } else {
                    // Types mapped to null fall through with no navigation, e.g. a SHORTS story
                    // tap does nothing here, while AUDIO opens a section.
                    val action = when (storyType) {
                        StoryType.ARTICLE, StoryType.GALLERY -> WatchDirections.toArticle(storyId)
                        StoryType.VIDEO -> WatchDirections.toVideoDetails(storyId)
                        StoryType.AUDIO -> WatchDirections.toSection(storyId)
                        StoryType.PROGRAM -> WatchDirections.toProgram(storyId)
                        StoryType.TOPIC_LANDING, StoryType.VISUAL_STORY, StoryType.SHORTS -> null
                        else -> null
                    }
                    action?.let { findNavController().navigate(it) }
                }
            }

            override fun onCtaClicked(cta: Cta) {
                handleCta(cta, ctaListener)
            }

            // Opens the options popup for stories, episodes and related articles; any other item
            // type is ignored. The bookmark state is read at tap time.
            override fun onItemMediaClicked(view: View, item: Any, isAdItem: Boolean, video: Video?) {
                when (item) {
                    is Story -> {
                        viewBinding?.watchList?.let {
                            it.showOptionsPopup(
                                view,
                                PopUpInfo(
                                    item.uuid, item.url, item.title, bookmarked = bookmarkViewModel.isBookmarked(item.uuid.orEmpty()), isAdItem,
                                    video, item.video?.accountId, item.video?.player, item.category
                                ), bookmarkPopup
                            )
                        }
                    }

                    is Season.EpisodeDetail -> {
                        viewBinding?.watchList?.let {
                            it.showOptionsPopup(
                                view,
                                PopUpInfo(item.uuid, item.url, item.title, bookmarked = bookmarkViewModel.isBookmarked(item.uuid.orEmpty()), isAdItem),
                                bookmarkPopup
                            )
                        }
                    }

                    is RelatedArticle -> {
                        // Related articles always pass false for the ad flag, whatever isAdItem
                        // says.
                        viewBinding?.watchList?.let {
                            it.showOptionsPopup(
                                view,
                                PopUpInfo(
                                    item.id, item.url, item.title, bookmarked = bookmarkViewModel.isBookmarked(item.id), false, category = item.category
                                ), bookmarkPopup
                            )
                        }
                    }
                }
            }

            override fun onRelatedArticleClicked(article: RelatedArticle) {
                openRelatedArticle(article)
            }

            override fun onHtmlContentClicked(content: String) {
                // Shows the raw HTML in an interactive dialog.
                InteractiveWebDialog(requireContext()).showHtml(content)
            }

            // Hides the shared player and clears its pending data before starting the fullscreen
            // activity.
            override fun onFullscreenRequested(fullscreenContent: FullscreenMedia, index: Int) {
                mediaPlaybackViewModel.hidePlayer()
                mediaPlaybackViewModel.resetPendingPlayingData()
                openFullscreen(fullscreenContent, index)
            }

            override fun onBackClicked() {
                mediaPlaybackViewModel.hidePlayer()
                mediaPlaybackViewModel.resetPendingPlayingData()
            }

            override fun onVideoClicked(video: Story.Video) {
                // Opens the URL with a view intent only when it is non-null and non-empty.
                video.absoluteUrl?.let { videoUrl ->
                    if (videoUrl.isNotEmpty()) {
                        requireContext().startActivity(requireContext().createViewIntent(videoUrl))
                    }
                }
            }

            // Unlike onStoryClicked, any type without a landing page goes to the live stream, with
            // the flag true only for WATCH_PROGRAM.
            override fun onStorySelected(story: Story) {
                if (story.landingPage.isNullOrEmpty()) {
                    findNavController().navigate(
                        WatchDirections.toLiveStream(story.id, story.type == StoryType.WATCH_PROGRAM)
                    )
                } else {
                    findNavController().navigate(
                        WatchDirections.toVideoCategory(story.landingPage)
                    )
                }
            }

            override fun onEpisodeSelected(episode: Season.EpisodeDetail) {
                // Episodes open by their URL instead of a navigation destination.
                openUrl(episode.url)
            }

            override fun onPlaylistSelected(component: ProgramPlaylistComponent, season: Season) {
                // Asks the view model for more items of the chosen season of this playlist.
                watchViewModel.loadMore(component, season)
            }

            override fun onLoadMore() {
            }

            override fun onRefresh() {
                // Shares the landing page: the path of landingPageLabel is appended to the fixed
                // host.
                openShareSheet("www.portal.example", landingPageLabel)
            }

            override fun onDiscoverWidgetClicked(widget: DiscoverWidget) {
                requireContext().openInBrowser(widget.linkUrl)
            }

            override fun onShareClicked(edition: String) {
                // Passes the tapped edition to selectedEdition, the same call onCreate makes with
                // null.
                watchViewModel.selectedEdition(edition)
            }

            override fun onShortsClicked(
                shortsCacheId: String,
                initialShortVideoId: String,
                allVideoMedia: List<VideoMedia.BrightCoveMedia>,
                currentSeasonId: String?
            ) {
                // The label's path becomes the shorts page title; a null path is passed as an
                // empty string.
                val pageTitle = extractPath(landingPageLabel)
                val intent = PlayShortsActivity.createIntent(
                    requireActivity(), shortsCacheId, initialShortVideoId, allVideoMedia,
                    false, currentSeasonId, 0, pageTitle ?: ""
                )
                // Scale the shorts player up from the centre of the screen
                val displayMetrics = resources.displayMetrics
                // On a 1080×2400 screen this gives (540, 1200), and the animation grows from a
                // zero-sized rectangle at that point.
                val centerX = displayMetrics.widthPixels / 2
                val centerY = displayMetrics.heightPixels / 2
                // Falls back to the window's decor view when the binding is already gone.
                val sourceView = viewBinding?.root ?: requireActivity().window.decorView
                val options = ActivityOptions.makeScaleUpAnimation(sourceView, centerX, centerY, 0, 0)
                startActivity(intent, options.toBundle())
            }
        }, viewLifecycleOwner).setCorrelator(correlator)

        viewBinding?.let {
            // Releases the ads of the current rows before refetching, so the old ad cards are
            // freed first.
            it.swipeRefresh.setOnRefreshListener {
                releaseAds()
                watchViewModel.fetchData(navArgs.landingId)
            }
            // The footer shows load-more progress and gets its status from loadMoreStatus.
            val footerAdapter = LoadMoreFooterAdapter(
                textColor = requireContext().getColorCompat(R.color.brownish_grey)
            )
            // Feed rows come first and the footer last, so any position past the feed list belongs
            // to the footer.
            val concatAdapter = ConcatAdapter(adapter, footerAdapter)

            // Predictive item animations are turned off for the phone layout.
            val linearLayoutManager = object : LinearLayoutManager(requireContext()) {
                override fun supportsPredictiveItemAnimations() = false
            }
            // Tablets use two columns; phones use the single-column manager.
            if (requireContext().isTablet()) {
                val layoutManager = GridLayoutManager(requireContext(), 2)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Thumbnail items share a row; everything else spans both columns
                        val isFullRow = position >= adapter.currentList.size || when (adapter.currentList[position]) {
                            is WatchFeatureThumbnailItem, is WatchThumbnailStoryItem, is NormalStoryItem -> false
                            else -> true
                        }
                        return if (isFullRow) 2 else 1
                    }
                }
                it.watchList.layoutManager = layoutManager

                // Attach scroll-to-top listener
                concatAdapter.attachScrollToTopObserver(layoutManager)
            } else {
                it.watchList.layoutManager = linearLayoutManager
                concatAdapter.attachScrollToTopObserver(linearLayoutManager)
            }

            // Installed after the layout manager so the span lookup is already in place when the
            // first layout runs.
            it.watchList.adapter = concatAdapter

            // Passed to every toWatchItems call as the unselected color.
            val unSelectedColor = requireContext().getColorCompat(R.color.white)
            // Each emission rebuilds the whole row list from scratch and submits it.
            watchViewModel.components.observe(viewLifecycleOwner) { section ->
                val (watchFeed, autoPlay, selectedSeason, edition, selectedWatchSwitcherEdition) = section

                // Only the first schedule component feeds the regular hero. Schedule components
                // add no rows of their own.
                val scheduledComponent = watchFeed.filterIsInstance<ScheduleProgramComponent>().firstOrNull()
                val topicComponent = watchFeed.filterIsInstance<UUIDComponent>().firstOrNull()
                sectionTitle = topicComponent?.label

                val items: MutableList<FeedItem> = mutableListOf()
                // Walks the components in feed order; each one adds zero or more rows to items.
                watchFeed.map { component ->
                    when (component) {
                        is ProgramPlaylistComponent -> {
                            val id = component.id
                            // The stored season id for this playlist, if any; buildSeasonItems
                            // falls back to the first season when no season matches it.
                            val seasonId = selectedSeason[id] ?: ""
                            items.addAll(buildSeasonItems(component, seasonId))
                        }

                        is HeroVideoComponent -> {
                            // HeroVideoComponent is for regular editions
                            if (!edition.isUSEdition()) {
                                items.addAll(
                                    buildHeroVideoItems(component, scheduledComponent, autoPlay)
                                )
                            }
                        }

                        is HeroEditionVideoComponent -> {
                            // HeroEditionVideoComponent is for US edition
                            if (edition.isUSEdition()) {
                                // Extract all EditionScheduleProgramComponent from the entire feed
                                val allEditionScheduleComponents = watchFeed
                                    .filterIsInstance<EditionScheduleProgramComponent>()

                                items.addAll(
                                    buildHeroEditionItems(component, allEditionScheduleComponents, autoPlay, selectedWatchSwitcherEdition)
                                )
                            }
                        }

                        is AdsComponent -> items.addAll(component.toWatchItems(R.color.component_ad_grey_background, unSelectedColor))
                        is ScheduleProgramComponent -> {}
                        is EditionScheduleProgramComponent -> {} // These are processed by buildHeroEditionItems
                        else -> items.addAll(component.toWatchItems(backgroundColor, unSelectedColor))
                    }
                }

                // Only the first UrlComponent counts, and its absence leaves landingPageLabel
                // null.
                val urlComponent = watchFeed.filterIsInstance<UrlComponent>().firstOrNull()
                landingPageLabel = urlComponent?.label
                // Ad tagging runs only when there are rows and a UrlComponent.
                if (items.isNotEmpty() && urlComponent != null) {
                    // Tag the ad slots with the landing page's ad units
                    items.filterIsInstance<AdsItem>().forEach { item ->
                        item.showBottomDivider = false
                        item.showTopDivider = false

                        // An AdsItem without an ads list is skipped. Without a UrlComponent label,
                        // the ads keep the adUnit3 they arrived with.
                        item.ads?.forEach { ad ->
                            urlComponent.label?.let { ad.adUnit3 = toAdUnit(it) }
                            // adUnit4 and adUnit5 are fixed, and every ad gets the fragment's
                            // correlator.
                            ad.adUnit4 = "landingpage"
                            ad.adUnit5 = "na"
                            ad.correlator = correlator
                        }

                        // Transfer existing ad cards from current adapter list
                        adapter.currentList.filterIsInstance<AdsItem>().forEach { existingItem ->
                            existingItem.ads.transferMatchingAds(item.ads)
                        }
                    }
                }

                // submitList diffs in the background; the commit callback then hides the skeleton
                // once the list is non-empty. Nothing is submitted if the adapter can't be found.
                adapterOrNull()?.submitList(items) {
                    launchHeroSection(items)
                }

                // Only the first InfinityComponent drives paging, and its scroll listener is
                // replaced on every emission.
                watchFeed.filterIsInstance<InfinityComponent>().firstOrNull()?.let {
                    addInfinityScrollListener(it)
                }

                // Called on every emission, but it emits only while needsPageLoadEvent is set and
                // both labels are known.
                trackPageLoad()
            }
            // With an empty list while LOADING, the loading container and skeleton show and swipe
            // refresh hides. With rows present while LOADING, the container hides and swipe
            // refresh stays visible with its spinner running.
            watchViewModel.status.observe(viewLifecycleOwner) { status ->
                val isListEmpty = adapterOrNull()?.itemCount == 0
                val isLoading = status == Status.LOADING
                it.watchLoadingContainer.isVisible = isListEmpty && isLoading
                it.swipeRefresh.isVisible = it.watchLoadingContainer.isGone
                it.swipeRefresh.isRefreshing = isLoading && it.swipeRefresh.isVisible
                if (isListEmpty && isLoading) {
                    showLoadingSkeleton()
                } else {
                    hideLoadingSkeleton()
                }
                // Deep links are resolved only after a successful load, and only inside
                // MainActivity.
                if (status == Status.SUCCESS && activity is MainActivity) {
                    (activity as MainActivity).handleDeepLink(deepLinkType, navArgs.landingId)
                }
                if (status == Status.SUCCESS) {
                    getContentViews().forEach { it?.isVisible = true }
                }
            }
            watchViewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
                footerAdapter.setStatus(status)
            }
            // Page events for this landing type and id open their original URL in a web view.
            navigationViewModel.pageEvents.observe(viewLifecycleOwner) { info ->
                if (deepLinkType == info?.deepLinkType && info.id == navArgs.landingId) {
                    openUrlInWebView(info.originalUrl)
                }
            }
            // A non-null edition from the view model is written to the activity-wide settings.
            watchViewModel.watchEdition.observe(viewLifecycleOwner) { newEdition ->
                newEdition?.let {
                    settingsEditionViewModel.setEdition(it)
                }
            }
        }
    }

    /**
     * Returns no rows when there are no seasons, otherwise a playlist row and its more button for
     * one season. With seasons [s1, s2], the id "s2" picks s2 and an unknown id picks s1.
     */
    fun buildSeasonItems(component: ProgramPlaylistComponent, selectedSeasonId: String): List<FeedItem> =
        with(component) {
            if (seasons.isEmpty()) return emptyList()

            val selectedSeason = seasons.find { it.seasonId == selectedSeasonId } ?: seasons.first()
            listOf(
                WatchProgramPlaylistItem(label, this, selectedSeason, backgroundColor),
                WatchProgramPlaylistMoreButtonItem(this, selectedSeason, backgroundColor = backgroundColor)
            )
        }

    /**
     * Wraps one hero story into a HeroVideoItem with the shared player pool.
     * landingScheduleFirstItem receives the program airing now and landingScheduleSecondItem the
     * next one, as the callers pass them.
     */
    fun buildWatchItem(
        videoAutoPlay: VideoAutoPlay,
        heroMedia: Story,
        previousProgram: Program?,
        currentProgram: Program?,
        programFile: String?,
        editions: List<String>? = null
    ): FeedItem {
        // Autoplay is forced off while the view model is loading; otherwise the user's
        // VideoAutoPlay setting decides.
        val shouldAutoPlayVideo = if (!watchViewModel.isLoading) shouldAutoPlay(videoAutoPlay) else false
        val videoItem = heroMedia.toVideoItem(requireContext(), correlator)
        return HeroVideoItem(
            story = heroMedia,
            landingScheduleFirstItem = previousProgram,
            landingScheduleSecondItem = currentProgram,
            programFile = programFile,
            backgroundColor = backgroundColor,
            isVideoAutoPlay = shouldAutoPlayVideo,
            videoPlayerManager = videoPlayerManager,
            videoModel = videoItem,
            viewLifecycleOwner = viewLifecycleOwner,
            editions = editions,
            analyticsEventListener = AnalyticsStateListener(::onVideoAnalyticsState)
        )
    }

    /**
     * Yields at most one row, built from the component's first story; an empty story list gives no
     * rows.
     */
    fun buildHeroVideoItems(
        component: HeroVideoComponent,
        scheduledComponent: ScheduleProgramComponent?,
        autoPlay: VideoAutoPlay
    ): List<FeedItem> = buildList {
        val programs = scheduledComponent?.programmes
        // Index of the first programme whose window contains now, or -1 when there is no schedule
        // or nothing is airing.
        val currentProgramIndex = programs?.indexOfFirst { isNowInWindow(it.startTime, it.duration) } ?: -1
        val (currentProgram, nextProgram, programFile) = if (currentProgramIndex > -1) {
            // The program airing now, and the following one together with the schedule file
            var current: Program? = null
            var next: Program? = null
            var file: String? = null
            // From the current index it takes at most two programmes. With [A, B, C] and B airing,
            // current is B, next is C, and the file is set. If C is airing, next and file both
            // stay null, so the file is only set when a next programme exists.
            programs!!
                .subList(currentProgramIndex, programs.size)
                .take(2)
                .forEachIndexed { index, program ->
                    if (index == 0) {
                        current = program
                    } else {
                        file = scheduledComponent?.programFile
                        next = program
                    }
                }
            Triple(current, next, file)
        } else {
            Triple(null, null, null)
        }

        // Build the video item from hero media
        component.stories.firstOrNull()?.let { story ->
            add(
                element = buildWatchItem(
                    videoAutoPlay = autoPlay,
                    heroMedia = story,
                    previousProgram = currentProgram,
                    currentProgram = nextProgram,
                    programFile = programFile
                )
            )
        }
    }

    /**
     * Picks one edition's story for the US hero, borrowing an image if needed and pairing it with
     * that edition's schedule. All editions are passed along for the switcher; no stories means no
     * rows.
     */
    fun buildHeroEditionItems(
        component: HeroEditionVideoComponent,
        allEditionComponents: List<EditionScheduleProgramComponent>,
        autoPlay: VideoAutoPlay,
        selectedEdition: String?
    ): List<FeedItem> = buildList {
        // Stories are ordered by edition, descending, and the edition list keeps that order but
        // drops null editions.
        val stories = component.stories.sortedByDescending { it.edition }
        val editions = stories.mapNotNull { it.edition }
        val story = if (selectedEdition != null) {
            // The selected edition matches case-insensitively; an unknown one falls back to the
            // first sorted story.
            stories.firstOrNull { it.edition.equals(selectedEdition, ignoreCase = true) } ?: stories.firstOrNull()
        } else {
            stories.firstOrNull()
        }
        // The first image found among all stories, used as a fallback below.
        val mediaImage = stories.firstOrNull { it.video?.mediaImage.isNotNullOrEmpty() }?.video?.mediaImage

        story?.let { selected ->
            // A story without its own image borrows the first available one
            val heroStory = if (selected.video?.mediaImage.isNullOrEmpty()) {
                // Data-class copy that swaps only the image; a story with no video stays without
                // one.
                selected.copy(
                    video = selected.video?.copy(
                        mediaImage = mediaImage
                    )
                )
            } else {
                selected
            }
            // The schedule lookup uses exact edition equality, unlike the case-insensitive story
            // match above.
            val editionComponent = allEditionComponents.find { it.edition == heroStory.edition }
            val programs = editionComponent?.programmes
            val currentProgramIndex = programs?.indexOfFirst {
                isNowInWindow(it.startTime, it.duration)
            } ?: -1
            // Same now/next selection as buildHeroVideoItems, using this edition's programmes and
            // file.
            val (currentProgram, nextProgram, programFile) = if (currentProgramIndex > -1) {
                var current: Program? = null
                var next: Program? = null
                var file: String? = null
                programs!!
                    .subList(currentProgramIndex, programs.size)
                    .take(2)
                    .forEachIndexed { index, program ->
                        if (index == 0) {
                            current = program
                        } else {
                            file = editionComponent?.programFile
                            next = program
                        }
                    }
                Triple(current, next, file)
            } else {
                Triple(null, null, null)
            }
            add(
                element = buildWatchItem(
                    videoAutoPlay = autoPlay,
                    heroMedia = heroStory,
                    previousProgram = currentProgram,
                    currentProgram = nextProgram,
                    programFile = programFile,
                    editions = editions
                )
            )
        }
    }

    private fun onVideoAnalyticsState(state: VideoAnalyticsState) {
        // Only a session start is reported, as a livestream watch event.
        if (state == VideoAnalyticsState.SESSION_START) {
            mixPanelViewModel.launchTrackMixPanelEvents(WatchLivestreamEvent())
        }
    }

    /**
     * Runs after each list commit; an empty list leaves the skeleton and refresh container as they
     * are.
     */
    private fun launchHeroSection(items: List<FeedItem>) {
        if (items.isNotEmpty()) {
            hideLoadingSkeleton()
            viewBinding?.let {
                it.swipeRefresh.isVisible = true
            }
        }
    }

    private fun addInfinityScrollListener(component: InfinityComponent) {
        // Removes every scroll listener on the list first, so re-registering never stacks
        // duplicates.
        viewBinding?.watchList?.clearOnScrollListeners()
        viewBinding?.watchList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.adapter?.let { adapter ->
                        // Load the next page once the last item is on screen
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // itemCount includes the footer. With 20 rows plus the footer, the next
                        // page loads once position 20 is visible and scrolling has stopped.
                        if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                            watchViewModel.loadMoreStory(component)
                        }
                    }
                }
            }
        })
    }

    /**
     * Finds the more button by component id in the displayed list. The item is changed in place,
     * so the change is announced by position instead of through submitList. Nothing happens if no
     * such button is displayed.
     */
    private fun updateMoreButtonLoading(status: Status, component: Component) {
        val adapter = adapterOrNull() ?: return
        val isLoading = status == Status.LOADING

        // Find the more button for this specific component using the current list
        val moreButton: WatchProgramPlaylistMoreButtonItem? = adapter.currentList
            .filterIsInstance<WatchProgramPlaylistMoreButtonItem>()
            .find { it.component.id == component.id }

        // Update the button item and notify change
        moreButton?.let { button ->
            button.isLoading = isLoading
            adapter.notifyItemChanged(adapter.currentList.indexOf(button))
        }
    }

    private fun showLoadingSkeleton() {
        // Builds a shimmering dark skeleton inside the loading container and keeps the reference
        // so it can be hidden later.
        loadingSkeleton = SkeletonFactory.bind(viewBinding?.watchLoadingContainer)
            .load(R.layout.loading_skeleton_default_view_dark).shimmer(true)
            .color(R.color.colorSkeletonShimmer).angle(900).show()
    }

    private fun hideLoadingSkeleton() {
        loadingSkeleton?.let {
            it.hide()
            // The container is hidden together with the overlay, so the list area is left
            // uncovered.
            viewBinding?.watchLoadingContainer?.visibility = View.GONE
        }
    }

    /**
     * Finds the feed adapter inside the ConcatAdapter; null before setupUi or after the view is
     * destroyed.
     */
    fun adapterOrNull(): VideoFeedAdapter? = (viewBinding?.watchList?.adapter as? ConcatAdapter)?.adapters
        ?.find { it is VideoFeedAdapter } as? VideoFeedAdapter


    /**
     * Returns the first child adapter that is a FeedAdapter; releaseAds relies on it.
     */
    private fun findVideoAdapter(): FeedAdapter? = (viewBinding?.watchList?.adapter as? ConcatAdapter)?.adapters
        ?.find { it is FeedAdapter } as? FeedAdapter

    /**
     * Releases every ad of every ad row in the current list; rows without ads are skipped.
     */
    private fun releaseAds() {
        findVideoAdapter()?.currentList?.filterIsInstance<AdsItem>()?.forEach { item ->
            item.ads?.forEach { ad -> ad.releaseAd() }
        }
    }

    override fun onDestroyView() {
        isPaused = true
        // Ads are released while the view binding can still reach the list.
        releaseAds()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The paused flag lives in the companion object, so this changes it for every instance.
        isPaused = true
        scope.launch { analyticsManager.userLeftView() }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // When another caller has set suppression, resuming skips interaction tracking and leaves
        // the page-load event unarmed.
        if (!isTrackingSuppressed) {
            scope.launch { analyticsManager.trackUserInteraction() }
            needsPageLoadEvent = true
            trackPageLoad()
        }
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    /**
     * Starts true so the first list with known labels emits a page load; trackPageLoad clears it
     * and onResume sets it again.
     */
    private var needsPageLoadEvent = true

    private fun trackPageLoad() {
        if (!needsPageLoadEvent) return
        val sectionPageId = extractPath(landingPageLabel)
        if (sectionTitle == null || sectionPageId == null) return
        val pageType = MixPanelKeys.PageType.SECTION_PAGE
        mixPanelViewModel.track(
            PageLoadsEvent(
                pageUrl = landingPageLabel,
                pageType = pageType.type,
                pageName = MixPanelKeys.PageName.WATCH.pageName,
                entrySource = navigationViewModel.triggerAction,
                navigationType = navigationViewModel.previousPageType,
            )
        )
        navigationViewModel.setPreviousPageType(pageType)
        needsPageLoadEvent = false
        // sectionTitle was checked non-null above on the same thread.
        analyticsManager.trackPage(SectionEvent(sectionPageId, sectionTitle!!, null, landingPageLabel, "portal"))
    }


    private fun showSeasonMenu(view: View, component: ProgramPlaylistComponent) {
        // Menu entries follow season order, and a missing name shows as an empty entry.
        val menuItems = component.seasons.map { it.seasonName.orEmpty() }
        requireContext().showSeasonNamesDropdown(view, menuItems) { index ->
            onSeasonSelected(component, index.toInt())
        }
    }

    private fun onSeasonSelected(component: ProgramPlaylistComponent, index: Int) {
        // The dropdown index maps straight into seasons, so it has to be within that list's
        // bounds.
        watchViewModel.setSelectedSeason(component, component.seasons[index])
    }

    private fun openScheduleProgram2(programId: String, url: String) {
        val toScheduledProgramFragment = WatchDirections.toScheduleProgram(
            programId,
            url
        ).apply {
            // Marks the navigation as not coming from the section menu.
            setFromSectionMenu(false)
        }
        findNavController().navigate(toScheduledProgramFragment)
    }

    private fun openFullscreen(fullscreenContent: FullscreenMedia, index: Int) {
        pendingFullscreenIndex = index
        // The fullscreen activity is started for a result with request code 1000.
        startActivityForResult(
            FullscreenVideoActivity.createIntent(
                requireContext(), fullscreenContent
            ), 1000
        )
    }

    /** Where a CTA of a watch row leads, through the same routes the rows' taps take. */
    private val ctaListener = object : CtaActionListener {
        override fun onProgram(id: String) = findNavController().navigate(WatchDirections.toProgram(id))
        override fun onVodListing() = findNavController().navigate(NavActions.toVodListing())
        // Opens the program listing filtered to Station.CNA938, while onAllPrograms below uses
        // Station.ALL.
        override fun onCna938Program() = findNavController().navigate(NavActions.toProgramListing(Station.CNA938))
        override fun onLandingPage(id: String) = findNavController().navigate(WatchDirections.toVideoCategory(id))
        override fun onDefault() = handleDefaultCta()
        override fun onUrl(url: String?) = openUrl(url)
        // Stories open by id on the same fixed host that the share sheet uses.
        override fun onStory(id: String) = openStoryUrl(id, "www.portal.example")
        override fun onAudio(id: String) = findNavController().navigate(WatchDirections.toSection(id))
        override fun onVodAllVideo() = findNavController().navigate(NavActions.toVodAllVideo())
        // Topics open the live stream with the flag false, where WATCH_PROGRAM stories pass true.
        override fun onTopic(id: String) = findNavController().navigate(WatchDirections.toLiveStream(id, false))
        override fun onArticle(id: String) = findNavController().navigate(WatchDirections.toArticle(id))
        override fun onVideo(id: String) = findNavController().navigate(WatchDirections.toVideoDetails(id))
        override fun onPodcastListing() = findNavController().navigate(NavActions.toPodCastListing())
        override fun onAllPrograms() = findNavController().navigate(NavActions.toProgramListing(Station.ALL))
    }

    /** The path of a landing's page address ("https://host/watch" gives "/watch"), or null. */
    private fun extractPath(url: String?): String? = url?.let { android.net.Uri.parse(it).path }

    /** Shares the landing's page on [host]. */
    private fun openShareSheet(host: String, path: String?) {
        startActivity(requireContext().createBroadcastShareIntent("https://$host${extractPath(path).orEmpty()}"))
    }

    /**
     * Companion properties are static, so these flags are shared by every WatchFragment instance.
     */
    companion object {

        private var isTrackingSuppressed = false
        private var isPaused = false

        /**
         * Set by callers that want the next resumes to skip interaction and page-load tracking.
         */
        fun setSuppressResumeTracking(value: Boolean) {
            isTrackingSuppressed = value
        }

        /**
         * Lets other code set the shared paused flag directly.
         */
        fun setPaused(value: Boolean) {
            isPaused = value
        }
    }
}
