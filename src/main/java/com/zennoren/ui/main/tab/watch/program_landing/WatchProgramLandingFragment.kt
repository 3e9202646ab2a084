/*
 * Shows a programme's landing page as one scrolling feed. The view model's components become feed
 * rows (title, main video player, about, playlist, ads and generic rows), which go to a
 * VideoFeedAdapter joined with a load-more footer in a ConcatAdapter. The main player's view
 * holder is found by searching the current list for the player row, and startMainPlayer wires
 * Brightcove events that auto-start it and release the IMA ad player while the screen is in the
 * background. Follow and unfollow go through the view model; a signed-out user's follow is queued
 * as pending action 3 and replayed on return or login. Fields such as inBackground, followed and
 * playingPosition are shared between lifecycle callbacks, LiveData observers and player event
 * handlers, all on the main thread.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.LoggedInState
import auth.LoggedOutState
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.mediacontroller.ThumbnailComponent
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.content.model.BriefComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.LatestEpisodeComponent
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.TitleComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.watch.WatchDirections
import com.zennoren.ui.main.video_details.BaseVideoFragment
import com.zennoren.ui.main.video_details.PlayerEvent2
import com.zennoren.ui.shorts.PlayShortsActivity
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.viewbinding.ViewBinding
import app.video.VideoPlayerPool
import app.binding.WatchProgramBinding
import app.dialogs.InteractiveWebDialog
import app.view.story.SpringEdgeEffectFactory
import app.feed.VideoFeedAdapter
import app.feed.items.AdItem
import app.feed.items.ProgramLandingVideoPlayerItem
import app.feed.items.FeedItem
import app.feed.items.ProgramLandingAboutItem
import app.feed.items.ProgramLandingTitleItem
import app.feed.items.WatchProgramPlaylistItem
import app.feed.items.WatchProgramPlaylistMoreButtonItem
import app.story.list.LoadMoreFooterAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.popup.PopUpInfo
import navigation.WatchProgramLandingArgs
import navigation.WatchProgramLandingDirections
import app.util.attachScrollToTopObserver
import app.util.getColorCompat
import app.util.openInBrowser
import app.util.releaseAd
import app.util.showOptionsPopup
import utils.createViewIntent
import util.showListPopup
import com.zennoren.ui.main.video_details.PlayerViewHolder as VideoDetailViewHolder
import com.zennoren.analytics.domain.SectionEvent
import app.watch.viewholder.CorrelatedViewHolder
import cta.CtaActionListener
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import app.navigation4.NavActions
import java.net.URI

/**
 * The first fetch is started in onCreate, before any view exists, so the first result may already
 * be waiting when setupUi attaches its observers to viewLifecycleOwner.
 */
@Instrumented
open class WatchProgramLandingFragment : BaseVideoFragment<WatchProgramBinding>() {


    /**
     * Mirrors the last follow state. It is copied into new title rows, passed to fullscreen as
     * followStatus, and decides whether the follow button removes or adds the topic.
     */
    private var followed = false


    /**
     * Background of the player, playlist and generic rows built by this fragment.
     */
    private val backgroundColorRes: Int = R.color.component_black_background


    /**
     * True from onPause, onStop or onDestroyView until the next onResume; the player's ad event
     * handlers read it to release ads and stop playback.
     */
    private var inBackground = false

    /**
     * landingId is used for fetching, deep-link handling, schedule navigation and the pending
     * follow bundle.
     */
    private val args by navArgs<WatchProgramLandingArgs>()

    /**
     * Scoped to this fragment through the viewModels delegate and built by viewModelFactory.
     */
    private val viewModel by viewModels<WatchProgramLandingViewModel> {
        viewModelFactory
    }


    /**
     * Stays true until the first components list is submitted; it chooses the skeleton over the
     * swipe-refresh spinner for the first load.
     */
    private var firstLoad = true


    /**
     * Set from the sign of dy on every scroll; only while it is true does a saved inline position
     * pause the main player.
     */
    private var isScrollingDown = false


    private var isMuted = false


    /**
     * Makes autoStartPlayer start the video at most once per fragment instance, since this class
     * never sets it back to false.
     */
    private var autoStarted = false


    private var playbackPosition: Int = RecyclerView.NO_POSITION


    /**
     * Adapter position of the row that opened fullscreen; releasePlayer and pausePlayback look the
     * holder up here, and every submitted list resets it to NO_POSITION.
     */
    private var playingPosition: Int = RecyclerView.NO_POSITION


    /**
     * Becomes true on the first "play" event; until then a newly started player keeps its
     * fullscreen button invisible.
     */
    private var mainPlayerReady = false


    /**
     * Taken from the player row's holder in startMainPlayer, so it is null until the main player
     * has been started once; lifecycle callbacks resume, pause and release its ad player.
     */
    private var imaManager: GoogleIMAComponent? = null

    /**
     * Main-thread scope for analytics calls; SupervisorJob keeps one failed launch from cancelling
     * the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * Guards trackPageViewIfNeeded; onStop clears it so each return to the screen sends a new page
     * view.
     */
    private var pageViewTracked = false

    /** The latest episode whose page view has been sent, or null. */
    private var trackedEpisodeId: String? = null

    /** The listener that loads the next page, or null before the first infinity component. */
    private var infiniteScrollListener: RecyclerView.OnScrollListener? = null

    private var isFirstVisit = true

    /**
     * Label of the first UUIDComponent, or "NA" when the landing has none; sent as the uuid of the
     * page view.
     */
    private var programUuid: String = ""

    /**
     * Label of the page's UrlComponent, null until one arrives. It feeds the page view path, the
     * share call and the page id given to shorts.
     */
    var landingUrl: String? = null
        private set

    /**
     * Fixed type compared against incoming page events and passed to MainActivity's deep-link
     * handling.
     */
    private val deepLinkType: DeepLinkType = DeepLinkType.AUTHOR

    /**
     * Season id of the latest-episode component, used by playlists without their own selection.
     * Components are mapped in order, so a playlist placed before that component sees the value
     * from the previous delivery.
     */
    private var currentSeasonId: String = ""

    private var currentNid: String = ""

    /**
     * Whether the skeleton is on screen, so it is shown once and released once per load.
     */
    private var loadingShown = false

    /** The feed's inline players. */
    private val adapterConfig: VideoPlayerPool by lazy { VideoPlayerPool().also { it.analyticsManager = analyticsManager } }

    /** Whether the main player has had its video set ("didSetVideo"). */
    private var videoLoaded = false

    private fun isVideoLoaded() = videoLoaded

    private fun setVideoLoaded(loaded: Boolean) {
        videoLoaded = loaded
    }

    /** The path of a page address ("https://host/watch/show" gives "/watch/show"), or null. */
    private fun extractPath(url: String?): String? = url?.let { android.net.Uri.parse(it).path }

    /** The page view of the programme's latest episode. */
    private fun trackContent(story: Story) =
        analyticsManager.trackPage(SectionEvent(story.id, story.title.orEmpty(), story.uuid, story.url, "cna", LinkedHashMap()))

    /** Where a CTA row of the programme's page leads. */
    private val videoAdsHelper = object : CtaActionListener {
        // Each callback maps one CTA target to a navigation action; the id arrives from the CTA
        // unchanged.
        override fun onProgram(id: String) = findNavController().navigate(WatchDirections.toProgram(id))
        override fun onVodListing() = findNavController().navigate(NavActions.toVodListing())
        override fun onCna938Program() = findNavController().navigate(NavActions.toProgramListing(Station.CNA938))
        override fun onLandingPage(id: String) = findNavController().navigate(WatchDirections.toVideoCategory(id))
        override fun onDefault() = handleDefaultCta()
        override fun onUrl(url: String?) = openUrl(url)
        override fun onStory(id: String) = openStoryUrl(id, "www.newsportal.example")
        override fun onAudio(id: String) = findNavController().navigate(WatchDirections.toSection(id))
        override fun onVodAllVideo() = findNavController().navigate(NavActions.toVodAllVideo())
        override fun onTopic(id: String) = findNavController().navigate(WatchDirections.toLiveStream(id, false))
        override fun onArticle(id: String) = findNavController().navigate(WatchDirections.toArticle(id))
        override fun onVideo(id: String) = findNavController().navigate(WatchDirections.toVideoDetails(id))
        override fun onPodcastListing() = findNavController().navigate(NavActions.toPodCastListing())
        override fun onAllPrograms() = findNavController().navigate(NavActions.toProgramListing(Station.ALL))
    }

    /**
     * Wraps the view inflated from fragment_watch_program_landing in onCreateView.
     */
    override fun createViewBinding(view: View) = WatchProgramBinding.bind(view)

    /**
     * Stops the Brightcove view of the holder at playingPosition. After a list submission that
     * position is NO_POSITION, the lookup returns null and nothing is stopped.
     */
    override fun releasePlayer() {
        val h = viewBinding?.rvWatch?.findViewHolderForAdapterPosition(playingPosition)
        if (h is VideoDetailViewHolder) {
            val video = h.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            video?.stopPlayback()
        }
    }

    /**
     * Prefers the holder at playingPosition and falls back to the player row, so with NO_POSITION
     * (the usual case after a submit) the main player is the one paused. Its position is saved to
     * videoViewModel before the pause, with the player disabled and shown as not auto-playing.
     */
    override fun pausePlayback() {
        val holder = viewBinding?.rvWatch?.findViewHolderForAdapterPosition(playingPosition) ?: findVideoHolder()
        if (holder is VideoDetailViewHolder) {
            val video = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)!!
            videoViewModel.setProgress(video.currentPosition)
            videoViewModel.setEnabled(false)
            videoViewModel.setVisible(true)
            video.pause()
        }
    }

    /**
     * Does nothing unless the player row currently has a bound holder, i.e. is laid out in the
     * list.
     */
    override fun resumePlayback() {
        findVideoHolder()?.let { holder ->
            startMainPlayer(holder)
        }
    }

    override fun getToolbarBinding(): ViewBinding? = viewBinding?.toolbar

    /**
     * Public entry to destroyAds for callers outside the fragment.
     */
    fun clearAds() {
        destroyAds()
    }

    /**
     * Releases every ad held by the ad rows of the current list; the swipe-refresh path calls it
     * before refetching so the old ads are let go before a new list replaces them.
     */
    private fun destroyAds() {
        getVideoAdapter()?.currentList?.filterIsInstance<AdItem>()?.forEach { adItem ->
            adItem.ads?.forEach {
                releaseAd(it)
            }
        }

    }

    /**
     * The listener loads the next page when scrolling stops with the last row visible. The count
     * comes from the ConcatAdapter, so footer rows are included: with 12 rows in all, reaching
     * position 11 triggers a load. Every stop at the bottom triggers another call to
     * loadMoreStory.
     */
    private fun setupInfiniteScroll(component: InfinityComponent) {
        // Removing the previous load listener first keeps a single load trigger when pageData is
        // delivered again, instead of adding one listener per delivery.
        infiniteScrollListener?.let { viewBinding?.rvWatch?.removeOnScrollListener(it) }
        viewBinding?.rvWatch?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = recyclerView.adapter ?: return
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Load the next page once the last item has been reached
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                        viewModel.loadMoreStory(component)
                    }
                }
            }
        }.also { infiniteScrollListener = it })
    }

    /**
     * Fetching here, not in onViewCreated, means a view recreated from the back stack reuses the
     * view model's data instead of loading again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetch(args.landingId)
        viewModel.refreshFollowTopics()
    }

    /**
     * Null while there is no binding, otherwise an empty list; the feed RecyclerView is not
     * returned here.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        if (viewBinding == null) return null
        return emptyList<RecyclerView>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_watch_program_landing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    /**
     * Builds the feed adapter and list, then binds every view-model and navigation observer to the
     * view lifecycle; it needs the binding, which is why it runs from onViewCreated.
     */
    private fun setupUi() {
        // The pool and correlator are shared with the adapter's rows, so ads built from them carry
        // the same correlator as the ad units set below.
        val videoAdapter = VideoFeedAdapter(adapterConfig, object : VideoFeedAdapter.ItemClickListener {
            override fun onShareClicked(edition: String) {
            }

            // A non-empty landingPage URL takes precedence over the id; the flag is true only for
            // WATCH_PROGRAM stories.
            override fun onStorySelected(story: Story) {
                if (!story.landingPage.isNullOrEmpty()) {
                    findNavController().navigate(WatchProgramLandingDirections.openLandingPageUrl(story.landingPage))
                    return
                }
                findNavController().navigate(WatchProgramLandingDirections.openLandingPage(story.id, story.type == StoryType.WATCH_PROGRAM))
            }

            // Only episodes typed exactly "Video" with a non-null id navigate; any other episode
            // tap is ignored.
            override fun onEpisodeSelected(episodeDetail: Season.EpisodeDetail) {
                if (episodeDetail.type == "Video") {
                    val id = episodeDetail.id
                    if (id != null) {
                        val directions = WatchProgramLandingDirections.openVideoDetails(id)
                        findNavController().navigate(directions)
                    }
                }
            }

            // Picking a season asks the view model to load that season's episodes for this
            // playlist.
            override fun onPlaylistSelected(component: ProgramPlaylistComponent, season: Season) {
                viewModel.loadMore(component, season)
            }

            override fun onPlaylistViewClicked(view: View, component: ProgramPlaylistComponent) {
                onSeasonPickerRequested(view, component)
            }

            override fun onVideoPlayStateChanged(holder: CorrelatedViewHolder, isVisible: Boolean) {
                videoViewModel.setVisible(isVisible)
            }

            // A null position becomes 0; while scrolling up or standing still the saved position
            // is dropped.
            override fun onVideoPositionSaved(index: Int, position: Int?, isPlaying: Boolean) {
                if (isScrollingDown) {
                    videoViewModel.setViewState(PlayerEvent2.PauseMainPlayer(position ?: 0, isPlaying))
                }
            }

            override fun onTextClicked(programFile: String) {
                openScheduleProgram3(args.landingId, programFile)
            }

            // Types outside the listed ones map to null and the tap does nothing.
            override fun onStoryClicked(story: Story) {
                val id = story.id
                val directions: NavDirections? = when (story.type) {
                    StoryType.ARTICLE -> WatchProgramLandingDirections.openArticleDetails(id)
                    StoryType.AUDIO -> WatchProgramLandingDirections.openAudioDetails(id)
                    StoryType.PROGRAM -> WatchProgramLandingDirections.openProgramDetails(id)
                    StoryType.VIDEO -> WatchProgramLandingDirections.openVideoDetails(id)
                    StoryType.WATCH_PROGRAM -> {
                        if (!story.landingPage.isNullOrEmpty()) {
                            WatchProgramLandingDirections.openLandingPageUrl(story.landingPage)
                        } else {
                            WatchProgramLandingDirections.openLandingPage(id, true)
                        }
                    }
                    StoryType.TOPIC_LANDING -> WatchProgramLandingDirections.openLandingPage(id, false)
                    else -> null
                }
                if (directions != null) {
                    findNavController().navigate(directions)
                }
            }

            // Calls shareArticle with landingUrl, which is still null if no UrlComponent has
            // arrived.
            override fun onRefresh() {
                shareArticle("www.newsportal.example", landingUrl)
            }

            // Path of landingUrl, or an empty string when there is none; given to the shorts
            // player as the page id.
            fun currentPageId(): String {
                return extractPath(landingUrl) ?: ""
            }

            // Toggles following: signed-out users get a queued follow instead (request code 3), a
            // followed page is unfollowed, otherwise it is followed.
            override fun onLoadMore() {
                if (!isLoggedIn) {
                    queueFollowAction()
                    return
                }
                if (followed) {
                    viewModel.removeFollowedTopic()
                    return
                }
                viewModel.addFollowedTopic()
            }

            override fun onDiscoverWidgetClicked(widget: DiscoverWidget) {
                requireContext().openInBrowser(widget.linkUrl)
            }

            override fun onToggleChanged(expanded: Boolean) {
                viewModel.setDescriptionExpanded(expanded)
            }

            override fun onShortsClicked(
                shortsCacheId: String,
                initialShortVideoId: String,
                filteredList: List<VideoMedia.BrightCoveMedia>,
                title: String?
            ) {
                val intent = PlayShortsActivity.createIntent(
                    requireActivity(), shortsCacheId, initialShortVideoId, filteredList,
                    false, title, 0, currentPageId()
                )
                // The shorts screen scales up from a zero-sized rectangle at the screen centre; on
                // a 1080 by 2340 screen that is (540, 1170).
                val displayMetrics = resources.displayMetrics
                val centerX = displayMetrics.widthPixels / 2
                val centerY = displayMetrics.heightPixels / 2
                val root = viewBinding?.root ?: requireActivity().window.decorView
                val options = ActivityOptions.makeScaleUpAnimation(root, centerX, centerY, 0, 0)
                startActivity(intent, options.toBundle())
            }

            override fun onRelatedArticleClicked(article: RelatedArticle) {
                openRelatedArticle(article)
            }

            override fun onHtmlContentClicked(html: String) {
                InteractiveWebDialog(requireContext()).showHtml(html)
            }

            // The shared playback is paused and its pending data cleared before fullscreen takes
            // over the video.
            override fun onFullscreenRequested(fullscreenMedia: FullscreenMedia, position: Int) {
                mediaPlaybackViewModel.pausePlayback()
                mediaPlaybackViewModel.resetPendingPlayingData()
                openFullscreen(fullscreenMedia, position)
            }

            override fun onCtaClicked(cta: Cta) {
                handleCta(cta, videoAdsHelper)
            }

            // Builds the options popup from whichever of the three item types was tapped; related
            // articles use their id as uuid and are never marked as video, and other item types
            // show no popup.
            override fun onItemMediaClicked(view: View, item: Any, isVideo: Boolean, video: Video?) {
                when (item) {
                    is Story -> viewBinding?.rvWatch?.let { recyclerView ->
                        recyclerView.showOptionsPopup(
                            view,
                            PopUpInfo(
                                item.uuid, item.url, item.title,
                                bookmarkViewModel.isBookmarked(item.uuid.orEmpty()),
                                isVideo, video, item.video?.accountId, item.video?.player,
                                item.category
                            ),
                            bookmarkPopup
                        )
                    }

                    is Season.EpisodeDetail -> viewBinding?.rvWatch?.let { recyclerView ->
                        recyclerView.showOptionsPopup(
                            view,
                            PopUpInfo(
                                item.uuid, item.url, item.title,
                                bookmarkViewModel.isBookmarked(item.uuid.orEmpty()),
                                isVideo
                            ),
                            bookmarkPopup
                        )
                    }

                    is RelatedArticle -> viewBinding?.rvWatch?.let { recyclerView ->
                        recyclerView.showOptionsPopup(
                            view,
                            PopUpInfo(
                                item.id, item.url, item.title,
                                bookmarkViewModel.isBookmarked(item.id),
                                false, category = item.category
                            ),
                            bookmarkPopup
                        )
                    }
                }
            }

            override fun onBackClicked() {
                mediaPlaybackViewModel.pausePlayback()
                mediaPlaybackViewModel.resetPendingPlayingData()
            }

            // A null or empty absolute URL is ignored.
            override fun onVideoClicked(heroMedia: Story.Video) {
                val absoluteUrl = heroMedia.absoluteUrl
                if (absoluteUrl != null && absoluteUrl.isNotEmpty()) {
                    requireContext().startActivity(requireContext().createViewIntent(absoluteUrl))
                }
            }
        }, viewLifecycleOwner).setCorrelator(correlator)
        val concatAdapter = ConcatAdapter()
        viewBinding?.let { binding ->
            binding.swipeRefresh.setOnRefreshListener {
                destroyAds()
                viewModel.fetch(args.landingId)
                viewModel.refreshFollowTopics()
                val holder = findVideoHolder()
                if (holder != null) {
                    val video = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(
                        R.id.brightcove_video_view
                    )
                    if (video != null) {
                        setVideoLoaded(false)
                        videoViewModel.setVisible(!video.isPlaying)
                        videoViewModel.setEnabled(video.isPlaying)
                        videoViewModel.setProgress(video.currentPosition)
                    }
                }
            }
            val footerAdapter = LoadMoreFooterAdapter(
                textColor = requireContext().getColorCompat(R.color.brownish_grey)
            )
            // The feed adapter is added first, so its list indexes equal the combined adapter
            // positions, which findVideoHolder relies on.
            concatAdapter.addAdapter(videoAdapter)
            concatAdapter.addAdapter(footerAdapter)
            // Predictive animations are turned off for the combined list
            val layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            concatAdapter.attachScrollToTopObserver(layoutManager)
            binding.rvWatch.layoutManager = layoutManager
            binding.rvWatch.adapter = concatAdapter
            binding.rvWatch.edgeEffectFactory = SpringEdgeEffectFactory()
            // Tracks only the last scroll direction for the position-saved callback.
            binding.rvWatch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    isScrollingDown = dy > 0
                }
            })
            // The footer shows the view model's load-more status for the infinity component.
            viewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
                footerAdapter.setStatus(status)
            }
        }
        // LOADING shows the skeleton only on the first load; later loads show the swipe spinner
        // instead. For example, the first LOADING shows the skeleton with isRefreshing false, and
        // after the first list has been submitted a pull sets isRefreshing true. Any other status
        // removes a skeleton that is showing.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                Status.LOADING -> {
                    if (firstLoad && !loadingShown) {
                        // Show skeleton loading for initial load
                        viewBinding?.watchProgramLoadingContainer?.visibility = View.VISIBLE
                        showSkeletonLoadingView(viewBinding?.watchProgramLoadingContainer as? ViewGroup, R.layout.loading_skeleton_grid_view_dark)
                        loadingShown = true
                    }
                }

                else -> {
                    if (loadingShown) {
                        releaseSkeleton()
                        viewBinding?.watchProgramLoadingContainer?.visibility = View.GONE
                        loadingShown = false
                    }
                }
            }
            val isLoading = status == Status.LOADING
            viewBinding?.swipeRefresh?.isRefreshing = isLoading && !firstLoad
            // Runs on every SUCCESS, refreshes included, and only when hosted by MainActivity.
            if (status == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(deepLinkType, args.landingId)
            }
            if (status == Status.SUCCESS) {
                for (view in getContentViews()) {
                    view?.visibility = View.VISIBLE
                }
            }
        }
        // Each error is shown once with a retry that refetches the same landing, and the skeleton
        // is taken down.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver<Throwable> { throwable ->
            onError(throwable, false) {
                viewModel.fetch(args.landingId)
            }
            releaseSkeleton()
            viewBinding?.watchProgramLoadingContainer?.visibility = View.GONE
        })
        val textColor = requireContext().getColorCompat(R.color.white)
        // Each delivery rebuilds the whole list: title and brief components are dropped, every
        // other component maps to zero or more rows, and the rows are flattened in component
        // order.
        viewModel.components.observe(viewLifecycleOwner) { (landing, autoPlay, seasonSelections) ->
            val components = landing.components
            val textSize = landing.textSize
            val items = components.filter { it !is TitleComponent && it !is BriefComponent }.map { component ->
                when (component) {
                    is LatestEpisodeComponent -> {
                        // A component without a programme leaves the view model's programme info
                        // unchanged.
                        val programme = component.programme
                        if (programme != null) {
                            viewModel.setProgrammeInfo(programme)
                        }
                        val story = component.stories.firstOrNull()
                        // Sends the episode page view once per episode id, so a redelivery or
                        // refresh with the same latest episode is not tracked twice.
                        if (story != null && story.id != trackedEpisodeId) {
                            trackedEpisodeId = story.id
                            trackContent(story)
                        }
                        buildLatestEpisodeItems(component, textSize, autoPlay)
                    }

                    is ProgramPlaylistComponent -> {
                        // A season chosen for this playlist id wins; otherwise the latest
                        // episode's season is used.
                        buildPlaylistItems(component, seasonSelections[component.id] ?: currentSeasonId)
                    }

                    else -> {
                        if (component is UrlComponent) {
                            landingUrl = component.label
                        }
                        // Generic components build their own rows with the page's colours and text
                        // size.
                        component.toWatchItems(backgroundColorRes, textColor, textSize)
                    }
                }
            }.flatten().toMutableList()
            // With several UrlComponents, landingUrl ends as the first one's label because it is
            // set again here after the loop.
            val urlComponent = components.filterIsInstance<UrlComponent>().firstOrNull()
            val uuidComponent = components.filterIsInstance<UUIDComponent>().firstOrNull()
            programUuid = uuidComponent?.label ?: "NA"
            if (urlComponent != null) {
                landingUrl = urlComponent.label
                trackPageViewIfNeeded()
                // Ad rows are styled and their ad units filled only when the page has a
                // UrlComponent. URI throws URISyntaxException for a label that is not a valid URI.
                items.filterIsInstance<AdItem>().forEach { adItem ->
                    adItem.backgroundColor = R.color.component_ad_grey_background
                    adItem.showTopDivider = false
                    adItem.showBottomDivider = false

                    // Splitting "/watch/show" on "/" gives ["", "watch", "show"], three parts, so
                    // adUnit3 is "watch"; "/show" gives two parts and falls back to "watch" as
                    // well, while "/news/x" gives "news".
                    val urlSegments = URI(urlComponent.label).path.split("/")
                    for (ad in adItem.ads!!) {
                        if (urlSegments.size > 2) {
                            ad.adUnit3 = urlSegments[1]
                            ad.adUnit4 = "landingpage"
                        } else {
                            ad.adUnit3 = "watch"
                            ad.adUnit4 = "landingpage"
                        }
                        ad.adUnit5 = "na"
                        ad.correlator = correlator
                    }
                }
            }
            // Submitting the list then resetting playingPosition and clearing firstLoad must
            // happen in this order so the status observer sees the first load finished.
            videoAdapter.submitList(items)
            onItemsSubmitted(items)
            firstLoad = false
            val infinityComponent = components.filterIsInstance<InfinityComponent>().firstOrNull()
            // Without an infinity component the listener from an earlier delivery stays attached.
            if (infinityComponent != null) {
                setupInfiniteScroll(infinityComponent)
            }
        }
        // Turns the matching playlist's more button into a loading state while its season loads.
        viewModel.selectedSeason.observe(viewLifecycleOwner) { (status, component) ->
            updatePlaylistLoading(status, component)
        }
        viewModel.followStatusLive.observe(viewLifecycleOwner) { (loggedIn, isFollowing) ->
            updateLoginState(loggedIn)
            updateFollowState(isFollowing)
        }
        // Success marks the title row followed and shows a toast; failure shows an error whose
        // retry repeats the follow.
        viewModel.addFollowEvents.observe(viewLifecycleOwner, EventObserver<Boolean> { success ->
            if (success) {
                updateFollowState(true)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_added_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showFollowError(null) {
                    viewModel.addFollowedTopic()
                }
            }
        })
        viewModel.removeFollowEvents.observe(viewLifecycleOwner, EventObserver<Boolean> { success ->
            if (success) {
                updateFollowState(false)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_removed_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showFollowError(null) {
                    viewModel.removeFollowedTopic()
                }
            }
        })
        // Request code 3 is the follow posted by queueFollowAction. Peeking first leaves events
        // with other codes unhandled for their own observers, and getContentIfNotHandled makes the
        // follow run once per event.
        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            // Follow once the user returns from signing in
            if (event.peekContent().requestCode == 3 && event.getContentIfNotHandled() != null) {
                viewModel.addFollowedTopic()
            }
        }
        // On login a pending follow with request code 3 is replayed and cleared; other pending
        // actions are left in place.
        authViewModel.getUserState().observe(viewLifecycleOwner) { state ->
            if (state is LoggedInState) {
                updateLoginState(true)
                if (pendingAction != null) {
                    val action = pendingAction!!
                    if (action.requestCode == 3) {
                        viewModel.addFollowedTopic()
                        pendingAction = null
                    }
                }
            } else if (state == LoggedOutState) {
                updateLoginState(false)
            }
        }
        // A page event for this fragment's deep-link type refetches with the event's id, when it
        // has one.
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { info ->
            if (info != null && info.deepLinkType == deepLinkType) {
                info.id?.let { viewModel.fetch(it) }
            }
        }
    }

    override fun getContentViews(): Array<View?> = arrayOf(viewBinding?.rvWatch)

    /**
     * The popup lists season names in the order of component.seasons, so the chosen index selects
     * the same season.
     */
    private fun onSeasonPickerRequested(view: View, component: ProgramPlaylistComponent) {
        val seasonNames = component.seasons.map { it.seasonName }
        requireContext().showListPopup(view, seasonNames) { index ->
            viewModel.setSelectedSeason(component, component.seasons[index])
        }
    }

    /**
     * Starts only when auto-play is on, the user has not paused, and this fragment has not
     * auto-started before.
     */
    private fun autoStartPlayer(video: BrightcoveExoPlayerVideoView) {
        if (isAutoPlay() && videoViewModel.getUserPaused().value != true && !autoStarted) {
            video.start()
            autoStarted = true
        }
    }

    private fun trackPageViewIfNeeded() {
        if (!pageViewTracked || programUuid.isBlank()) {
            val url = landingUrl
            if (url != null) {
                val screenName = extractPath(url)
                if (screenName != null) {
                    analyticsManager.trackPage(SectionEvent("", "", programUuid, screenName, "cna", LinkedHashMap()))
                }
                pageViewTracked = true
            }
        }
    }

    /**
     * playingPosition is recorded so release and pause find this row later; the result returns to
     * onActivityResult under request code 1000.
     */
    private fun openFullscreen(fullScreenVideo: FullscreenMedia, position: Int) {
        playingPosition = position
        playbackPosition = fullScreenVideo.currentPosition
        startActivityForResult(
            FullscreenVideoActivity.createIntent(
                requireContext(),
                fullScreenVideo.copy(followStatus = followed)
            ),
            1000
        )
    }

    /**
     * The landing id rides in the bundle under "ARTICLE_ID", and code 3 is what the navigation and
     * user-state observers match to replay the follow.
     */
    private fun queueFollowAction() {
        val bundle = Bundle()
        bundle.putString("ARTICLE_ID", args.landingId)
        navigationViewModel.postPendingAction(PendingAction(3, data = bundle))
    }

    /**
     * Null before setupUi has set the adapter or once the binding is gone.
     */
    fun getVideoAdapter(): VideoFeedAdapter? {
        val concatAdapter = viewBinding?.rvWatch?.adapter as? ConcatAdapter
        return concatAdapter?.adapters?.find { it is VideoFeedAdapter } as? VideoFeedAdapter
    }

    /**
     * Returns the holder of the first player row, using the list index as adapter position since
     * the feed adapter comes first; null when there is no such row or it is not laid out.
     */
    fun findVideoHolder(): VideoDetailViewHolder? {
        val items = getVideoAdapter()?.currentList
        if (items != null) {
            for ((index, item) in items.withIndex()) {
                if (item is ProgramLandingVideoPlayerItem) {
                    return viewBinding?.rvWatch?.findViewHolderForAdapterPosition(index) as? VideoDetailViewHolder
                }
            }
        }
        return null
    }

    fun openScheduleProgram3(landingId: String, programFile: String) {
        val directions = WatchDirections.toScheduleProgram(landingId, programFile)
        findNavController().navigate(directions)
    }

    /**
     * Clears the background flag before resuming the IMA ad, so ad events fired after resuming are
     * not stopped by the handlers in startMainPlayer.
     */
    override fun onResume() {
        super.onResume()
        inBackground = false
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }
        imaManager?.videoAdPlayer?.playAd(AdMediaInfo(""))
    }

    /**
     * Marks the screen as backgrounded and pauses any IMA ad; player events that follow then
     * release ads.
     */
    override fun onPause() {
        super.onPause()
        inBackground = true
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }
        imaManager?.videoAdPlayer?.pauseAd(
            AdMediaInfo("")
        )
    }

    override fun onStop() {
        super.onStop()
        inBackground = true
        // Reset so the page view is tracked again when the screen is shown next
        pageViewTracked = false
    }

    /**
     * The ad player is released but imaManager itself is kept, so later lifecycle calls still
     * reach it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        inBackground = true
        imaManager?.videoAdPlayer?.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the fullscreen request (1000) with RESULT_OK is handled; its position, play state
        // and caption language go back to the inline player through an ExitFullscreen event.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            val dataFromFullScreen =
                data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")
            dataFromFullScreen?.let { fullScreenVideo ->
                videoViewModel.setViewState(
                    PlayerEvent2.ExitFullscreen(
                        fullScreenVideo.currentPosition,
                        fullScreenVideo.isPlaying,
                        fullScreenVideo.captionLanguage
                    )
                )
            }
        }
    }

    /**
     * Returns title, player and about rows when the component has a programme and a first story,
     * the title row alone with a programme but no story, and nothing without a programme. It also
     * updates currentSeasonId, currentNid and the player's enabled state.
     */
    fun buildLatestEpisodeItems(
        component: LatestEpisodeComponent,
        textSize: TextSize,
        autoPlay: VideoAutoPlay
    ): List<FeedItem> {
        val programme = component.programme
        val story = component.stories.firstOrNull()
        // Both a programme and a first story are required for the episode rows; a programme without
        // episodes (no seasons) gets its title row alone. currentSeasonId and currentNid keep their
        // previous values then.
        if (programme != null && story == null) {
            return listOf(ProgramLandingTitleItem(component.label, programme, null, followed, R.color.component_black_background))
        }
        if (programme != null && story != null) {
            currentSeasonId = component.seasonId ?: ""
            currentNid = story.nid ?: story.id
            // A user pause overrides the auto-play setting, so a refresh does not restart a video
            // the user stopped.
            val isAutoPlay = if (videoViewModel.getUserPaused().value != true) {
                shouldAutoPlay(autoPlay)
            } else {
                false
            }
            videoViewModel.setEnabled(isAutoPlay)
            val titleItem = ProgramLandingTitleItem(
                component.label, programme, story, followed,
                R.color.component_black_background
            )
            val videoItem = buildVideoItem(story, isAutoPlay)
            val descriptionExpanded = viewModel.isDescriptionExpanded()
            val hasSchedule = viewModel.preferredSourcesGoogleEnabled()
            return listOf(
                titleItem,
                videoItem,
                ProgramLandingAboutItem(
                    programme, story, descriptionExpanded, textSize,
                    R.color.component_black_background, hasSchedule
                )
            )
        }
        return emptyList()
    }

    /**
     * The player starts from preFullScreenCurrentTime; defaultStopAutoPlay is always the opposite
     * of autoPlay.
     */
    fun buildVideoItem(story: Story, autoPlay: Boolean): FeedItem {
        return ProgramLandingVideoPlayerItem(
            story, preFullScreenCurrentTime, autoPlay,
            defaultStopAutoPlay = !autoPlay, backgroundColor = backgroundColorRes
        )
    }

    /**
     * Returns a playlist row and a more button for one season, or no rows when the playlist has no
     * seasons. With seasons s1, s2, s3 and a requested id s9, s3 is shown.
     */
    fun buildPlaylistItems(component: ProgramPlaylistComponent, seasonId: String): List<FeedItem> {
        if (component.seasons.isEmpty()) {
            return emptyList()
        }
        val updatedSeasons = mutableListOf<Season>()
        for (season in component.seasons) {
            updatedSeasons.add(
                season
            )
        }
        val seasons = updatedSeasons.toList()
        // Fall back to the last season when the selected one is not found
        val selectedSeason = seasons.firstOrNull { it.seasonId == seasonId } ?: seasons.last()
        val items = mutableListOf<FeedItem>()
        items.add(WatchProgramPlaylistItem(component.label, component, selectedSeason, backgroundColorRes))
        items.add(
            WatchProgramPlaylistMoreButtonItem(
                component, selectedSeason,
                backgroundColor = backgroundColorRes
            )
        )
        return items
    }

    fun onItemsSubmitted(items: List<FeedItem>) {
        for (item in items) {
        }

        // Every new list invalidates the old adapter position, so release finds no holder until a
        // position is recorded again, and pause falls back to the player row.
        playingPosition = RecyclerView.NO_POSITION
    }

    /**
     * The more button is found by component id and updated in place, then only its row is redrawn.
     */
    fun updatePlaylistLoading(status: Status, component: Component) {
        val adapter = getVideoAdapter() ?: return
        val isLoading = status == Status.LOADING
        val item = adapter.currentList
            .firstOrNull { it is WatchProgramPlaylistMoreButtonItem && it.component.id == component.id }
        if (item != null) {
            (item as WatchProgramPlaylistMoreButtonItem).isLoading = isLoading
            adapter.notifyItemChanged(adapter.currentList.indexOf(item))
        }
    }

    /**
     * With no adapter it returns before updating followed. Otherwise followed is always stored,
     * and the title row is redrawn only when its value actually changes.
     */
    fun updateFollowState(isFollowing: Boolean) {
        val adapter = getVideoAdapter() ?: return
        followed = isFollowing
        val titleItem = adapter.currentList.firstOrNull { it is ProgramLandingTitleItem }
        if (titleItem != null && titleItem is ProgramLandingTitleItem) {
            if (titleItem.isFollowing != isFollowing) {
                titleItem.isFollowing = isFollowing
                adapter.notifyItemChanged(adapter.currentList.indexOf(titleItem))
            }
        }
    }

    /**
     * Passes true to onError, unlike the load-error path, which passes false.
     */
    fun showFollowError(throwable: Throwable?, onRetry: () -> Unit) {
        onError(throwable, true, onRetry)
    }

    /**
     * Runs inside lifecycleScope. The player seeks to the saved start time, then either
     * auto-starts now, if "didSetVideo" was already seen, or waits for that event. The ad handlers
     * release the IMA ad player when the screen is in the background, or when the player row can
     * no longer be found.
     */
    fun startMainPlayer(holder: VideoDetailViewHolder) {
        lifecycleScope.launch {
            imaManager = holder.getAdsManager()
            val video = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(
                R.id.brightcove_video_view
            )!!
            ThumbnailComponent(video).setupPreviewThumbnailController()
            val fullscreenBtn = video.findViewById<ImageView>(R.id.iv_full_screen)
            // Before the first "play" the fullscreen button is hidden, so fullscreen cannot be
            // opened from a player that has not played yet.
            if (!mainPlayerReady && fullscreenBtn != null) {
                fullscreenBtn.visibility = View.INVISIBLE
            }
            // The play overlay is visible only when auto-play is off.
            videoViewModel.setVisible(!isAutoPlay())
            // The start position goes to the player, for this start.
            video.seekTo(preFullScreenCurrentTime)
            val eventEmitter = video.eventEmitter
            if (isVideoLoaded()) {
                autoStartPlayer(video)
            } else if (eventEmitter != null) {
                eventEmitter.on("didSetVideo") {
                    setVideoLoaded(true)
                    autoStartPlayer(video)
                }
            }
            // The first play makes the player ready, shows the fullscreen button and clears
            // pending playback data.
            eventEmitter.on("play") {
                mediaPlaybackViewModel.resetPendingPlayingData()
                mainPlayerReady = true
                fullscreenBtn?.visibility = View.VISIBLE
            }

            // Ads are stopped while the screen is in the background
            eventEmitter.on("progress") {
                val ima = imaManager
                if (ima != null && inBackground) {
                    ima.videoAdPlayer?.release()
                    video.stopPlayback()
                }
            }

            // An ad that starts after the player row has scrolled out of layout, or while
            // backgrounded, is released and a playing video is stopped.
            eventEmitter.on("adStarted") {
                val ima = imaManager
                if (ima != null && (findVideoHolder() == null || inBackground)) {
                    ima.videoAdPlayer?.release()
                    if (video.isPlaying) {
                        video.stopPlayback()
                    }
                }
            }
            // The ad player is always released on failure; the video is stopped only if the player
            // row is gone and it is still playing.
            eventEmitter.on("didFailToPlayAd") {
                imaManager?.videoAdPlayer?.release()
                if (imaManager != null && findVideoHolder() == null && video.isPlaying) {
                    video.stopPlayback()
                }
            }
            // An ads manager that finishes loading while the screen is in the background is
            // released at once.
            eventEmitter.on("adsManagerLoaded") {
                val ima = imaManager
                if (ima != null && inBackground) {
                    ima.videoAdPlayer?.release()
                    if (video.isPlaying) {
                        video.stopPlayback()
                    }
                }
            }
        }
    }

}
