package com.zennoren.ui.main.video_details

import app.videolist.VideoDetailsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthState
import bookmark.BookmarkMenuData
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.mediacontroller.ThumbnailComponent
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.AdVideoComponent
import com.zennoren.content.model.Article
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VideoComponent
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import common.ArticleData
import common.FullscreenChromeClient
import databinding.FragmentVideoDetailsBinding
import databinding.PlayerContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.buildAdvertisement
import util.buildWebUrl
import util.createBrowserIntent
import util.formatDisplayDate
import util.hasCaptionLanguage
import util.loadWithAuth
import util.parseDuration
import util.reformatDate
import util.selectCaptionLanguage
import util.showBookmarkMenu
import util.showListPopup
import videodetails.AboutShowItem
import videodetails.AdItem
import videodetails.DescriptionItem
import videodetails.EmbedVideoItem
import videodetails.EpisodeListItem
import videodetails.SeasonSelectorItem
import app.videodetails.items.TitleItem
import videodetails.VideoDetailsFragmentArgs
import videodetails.VideoDetailsFragmentDirections
import app.videodetails.items.VideoDetailsItem
import videodetails.VideoItem
import videodetails.WatchProgramItem
import widget.CustomEdgeEffectFactory

class VideoDetailsFragment : BaseVideoFragment() {
    companion object {
        fun newInstance(storyId: String): VideoDetailsFragment {
            val fragment = VideoDetailsFragment()
            // The key must be "videoId", because navArgs reads the same argument name from these
            // arguments.
            fragment.arguments = bundleOf("videoId" to storyId)
            return fragment
        }
    }

    private val args: VideoDetailsFragmentArgs by navArgs()
    private val viewModel: VideoDetailsViewModel by viewModels { getViewModelFactory() }
    private var brightcoveImaPlugin: com.brightcove.ima.a_2? = null
    private var fullscreenHelper: FullscreenChromeClient? = null

    // Last video handed to the offline download setup, reapplied in onResume
    private var accountId: String? = null
    private var policyKey: String? = null
    private var videoTitle: String? = null
    private var thumbnailUrl: String? = null

    private var isFollowed = false
    private var isScrolledDown = false
    private var isAdsEnabled = false
    private var isInlinePlayerReady = false
    private var isNotFound: Boolean = false
    private var isArticleLoaded = false
    private var isVideoEnded = false
    private var isPaused = false
    private var hasStartedPlaying = false

    private var article: Article? = null
    private var currentArticleUrl: String? = null
    /**
     * With SupervisorJob, one failed analytics launch does not cancel the others in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var pendingVideo: Video? = null

    private val backgroundColorRes: Int = R.color.component_black_background
    private val deepLinkType: DeepLinkType = DeepLinkType.VIDEO

    // Adapter position of the inline video player.
    private var playerAdapterPosition = -1

    private var isFirstLoad = true

    fun getNavArgs(): VideoDetailsFragmentArgs = args

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    /**
     * This is an empty list while a binding exists and null otherwise.
     */
    override fun getRecyclerViews(): List<RecyclerView>? =
        getViewBinding()?.let { emptyList() }

    override fun getPlayerContainer(): PlayerContainerBinding? = getViewBinding()?.playerContainer

    fun getViewModel(): VideoDetailsViewModel = viewModel

    override fun createViewBinding(view: View): FragmentVideoDetailsBinding = FragmentVideoDetailsBinding.bind(view)

    /**
     * A fullscreen web video is closed first. Only otherwise does back leave the screen.
     */
    override fun onBackNavigation() {
        if (fullscreenHelper?.isFullscreen() == true) {
            fullscreenHelper?.onHideCustomView()
        } else {
            navigateBack()
        }
    }

    override fun handlesBackPressed() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_details, container, false)
    }

    /**
     * Loading here runs once per fragment instance, not on every view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kick off the fetch
        lifecycleScope.launchWhenCreated {
            getViewModel().loadVideoDetails(getNavArgs().videoId)
            getViewModel().loadUserState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstLoad = false
        setupUi()
    }

    /**
     * Stops the inline video player.
     */
    override fun releasePlayer() {
        val holder = getVideoViewHolder()
        holder?.itemView?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            ?.stopPlayback()
    }

    override fun pausePlayback() = Unit

    /**
     * Starts the inline video player.
     */
    override fun resumePlayback() {
        val h = getVideoViewHolder()
        if(h != null) {
            startMainPlayer(h)
        }

    }

    override fun getContentViews(): Array<View?> {
        val binding = getViewBinding()
        return arrayOf(
            binding?.recyclerView
        )
    }

    private fun startMainPlayer(holder: VideoViewHolder) {
        // The work is deferred until the lifecycle is at least CREATED. Listeners are registered
        // on the view's emitter each time this runs.
        lifecycleScope.launchWhenCreated {
            brightcoveImaPlugin = holder.getImaComponent()
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            ThumbnailComponent(videoView).setupPreviewThumbnailController()
            brightcoveImaPlugin = holder.getImaComponent()
            val fullScreenButton: ImageView? = videoView.findViewById(R.id.iv_full_screen)
            // The fullscreen button stays hidden until the first "play" event of this fragment
            // makes it visible. After that, hasStartedPlaying keeps it visible on later setups.
            if (!hasStartedPlaying && fullScreenButton != null) {
                fullScreenButton.visibility = View.INVISIBLE
            }
            // Both the holder's start position and the view's seek use preFullScreenCurrentTime,
            // so playback continues from where the fullscreen player left off.
            holder.setStartPosition(preFullScreenCurrentTime)
            // The paused state is the inverse of the autoplay setting, so a non-autoplay video
            // starts out counted as paused.
            getVideoViewModel().setPaused(!isAutoPlay())
            videoView.seekTo(preFullScreenCurrentTime)
            val eventEmitter = videoView.eventEmitter
            // If PiP is already flagged active, playback may start at once. Otherwise the start
            // waits for "didSetVideo", which sets the flag first, so the flag is true whenever
            // startPlaybackIfAllowed runs from here.
            if (isPipActive()) {
                startPlaybackIfAllowed(videoView)
            } else {
                eventEmitter?.on("didSetVideo") {
                    setPipActive(true)
                    startPlaybackIfAllowed(videoView)
                }
            }
            eventEmitter.on("play") {
                getMediaPlaybackViewModel().stopAudio()
                hasStartedPlaying = true
                fullScreenButton?.visibility = View.VISIBLE
            }
            eventEmitter.on("progress") {
                // When a progress event arrives after onPause, onStop or onDestroyView has set
                // isPaused, the ad player is released and playback stopped, so the video does not
                // keep running while the screen is not resumed.
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && isPaused) {
                    imaPlugin.J()?.player?.release()
                    videoView.stopPlayback()
                }
            }
            eventEmitter.on("adStarted") {
                val imaPlugin = brightcoveImaPlugin
                // An ad that starts after the player row has gone (holder null) or while the
                // fragment is paused is torn down straight away. stopPlayback is only called if
                // the content is actually playing.
                if (imaPlugin != null && (getVideoViewHolder() == null || isPaused)) {
                    imaPlugin.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("didFailToPlayAd") {
                val imaPlugin = brightcoveImaPlugin
                // A failed ad only leads to teardown when the player row is no longer found. While
                // the row is present, the player is left to continue.
                if (imaPlugin != null && getVideoViewHolder() == null) {
                    imaPlugin.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("adsManagerLoaded") {
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && isPaused) {
                    imaPlugin.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("captionsLanguages") {
                // The saved caption language is applied only once the video reports its languages
                // and that language is among them.
                if (hasCaptionLanguage(getSelectedCaptionLanguage())) {
                    videoView.setClosedCaptioningEnabled(true)
                    videoView.selectCaptionLanguage(videoView.currentVideo, getSelectedCaptionLanguage())
                }
            }
            eventEmitter.on("selectClosedCaptionTrack") { event ->
                if (event.properties.containsKey("captionFormat")) {
                    // The "captionFormat" property must hold a BrightcoveCaptionFormat, or this
                    // cast throws.
                    val captionFormat = event.properties["captionFormat"] as BrightcoveCaptionFormat
                    getVideoViewModel().setCaptionLanguage(captionFormat.language())
                }
            }
            // Turning captions off stores null. Turning them on stores the "languages" property as
            // text.
            eventEmitter.on("toggleClosedCaptions") { event ->
                getVideoViewModel().setCaptionLanguage(
                    if (event.properties["boolean"] == true) event.properties["languages"].toString() else null
                )
            }
        }
    }

    private fun startPlaybackIfAllowed(videoView: BrightcoveExoPlayerVideoView) {
        // Playback starts only when autoplay is on and the app is in the foreground. Otherwise the
        // view stays loaded but idle.
        if (isAutoPlay() && !isInBackground()) {
            videoView.start()
        }
    }

    private fun setupUi() {
        val adapter = VideoDetailsAdapter(
            object : VideoDetailsAdapter.Listener {
                override fun onEpisodeClick(episodeDetail: Season.EpisodeDetail) {
                    // Only episodes of type "Video" open, and an episode with a null id is
                    // ignored.
                    if (episodeDetail.type == "Video") {
                        episodeDetail.id?.let { id ->
                            findNavController().navigate(VideoDetailsFragmentDirections.openVideoDetails(id))
                        }
                    }
                }

                override fun onStoryClick(story: Story) {
                    val deepLink = when (story.type) {
                        StoryType.ARTICLE -> VideoDetailsFragmentDirections.openArticleDetails(story.id)
                        StoryType.AUDIO -> VideoDetailsFragmentDirections.openAudioDetails(story.id)
                        StoryType.PROGRAM -> VideoDetailsFragmentDirections.openProgramDetails(story.id)
                        StoryType.VIDEO -> VideoDetailsFragmentDirections.openVideoDetails(story.id)
                        StoryType.WATCH_PROGRAM -> {
                            // A watch program without a landing page opens as a topic landing with
                            // the flag set to true.
                            if (story.landingPage.isNullOrEmpty()) {
                                VideoDetailsFragmentDirections.openEvneBex(story.id, true)
                            } else {
                                VideoDetailsFragmentDirections.openLandingPage(story.landingPage)
                            }
                        }
                        StoryType.TOPIC_LANDING -> VideoDetailsFragmentDirections.openEvneBex(
                            story.id,
                            false
                        )
                        else -> null
                    }
                    deepLink?.also { findNavController().navigate(it) }
                }

                override fun onShareClick() {
                    shareArticle("www.news-portal.example", article?.url)
                }

                override fun onVideoLoaded(
                    video: Video?,
                    accountID: String,
                    policyKey: String,
                    title: String,
                    thumbnailUrl: String
                ) {
                    pendingVideo = video


                    // Store for later, reapplied in onResume
                    accountId = accountID
                    this@VideoDetailsFragment.policyKey = policyKey
                    videoTitle = title
                    this@VideoDetailsFragment.thumbnailUrl = thumbnailUrl

                    configureOfflineDownload(
                        video,
                        accountID,
                        policyKey,
                        title,
                        thumbnailUrl
                    )
                }

                override fun onSeasonClick(
                    component: EpisodeProgramPlaylistComponent,
                    season: Season
                ) {
                    getViewModel().loadSeasonEpisodes(component, season)
                }

                override fun onSeasonPickerClick(view: View, component: EpisodeProgramPlaylistComponent) {
                    showSeasonPicker(view, component)
                }

                override fun onCompleteVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    // Completing or stopping sets isFirstLoad back to true. Pausing sets it to
                    // false.
                    isFirstLoad = true
                    isVideoEnded = false
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackArticleView(data)
                    }
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackNativeVideoEvent(videoView)
                    }
                }

                override fun onStopVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    isFirstLoad = true
                    isVideoEnded = false
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackArticleView(data)
                    }
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackNativeVideoEvent(videoView)
                    }
                }

                override fun onPlayVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackVideoResume(videoView)
                    }
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackArticleView(data)
                    }
                }

                override fun onProgressVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    getCoroutineScope().launch {
                        getAnalyticsManager().trackNativeVideoEvent(videoView)
                    }
                }

                override fun onAboutShowExpanded(expanded: Boolean) {
                    getViewModel().setAboutShowExpanded(expanded)
                }

                override fun onReadyToPlayVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    getCoroutineScope().launch {
                        isInlinePlayerReady = true
                        getAnalyticsManager().trackNativeVideoEvent(videoView)
                    }
                }

                override fun onRelatedArticleClick(article: RelatedArticle) {
                    openRelatedArticle(article)
                }

                override fun onFullscreenClick(
                    article: Article,
                    currentTime: Int,
                    isPlaying: Boolean,
                    position: Int
                ) {
                    getMediaPlaybackViewModel().stopAudio()
                    openFullscreen(article, currentTime, isPlaying, position)
                }

                override fun onVideoStateReset(fullScreen: Boolean) {
                    getVideoViewModel().setPlayerEvent(VideoPlayerEvent.Reset)
                }

                override fun onHeroMediaClick(heroMedia: Article.HeroMedia) {
                    // A missing or empty article URL does nothing.
                    currentArticleUrl?.let { url ->
                        if (url.isNotEmpty()) {
                            requireContext().startActivity(createBrowserIntent(requireContext(), url))
                        }
                    }
                }

                override fun onVideoPositionChanged(position: Int?, isPlaying: Boolean) {
                    // Progress is forwarded only while the last scroll was downward.
                    if (isScrolledDown) {
                        getVideoViewModel().setPlayerEvent(
                            VideoPlayerEvent.Progress(
                                position ?: 0,
                                isPlaying
                            )
                        )
                    }
                }

                override fun onFollowClick() {
                    // Logged-out users are sent to login, and the follow is completed later
                    // through the pending action.
                    if (!isLoggedIn()) {
                        openLoginForFollow()
                        return
                    }

                    if (isFollowed) {
                        getViewModel().unfollowProgram()
                    } else {
                        getViewModel().followProgram()
                    }
                }

                override fun onPauseVideo(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    isFirstLoad = false
                    getCoroutineScope().launch { getAnalyticsManager().trackNativeVideoEvent(videoView) }
                    // The paused flag is set only while the view still reports playing.
                    if (videoView.isPlaying) {
                        getCoroutineScope().launch {
                            getVideoViewModel().setPaused(true)
                        }
                    }
                }

                override fun onBookmarkClick(view: View, story: Any, isBookmarked: Boolean, video: Video?) {
                    // The three story shapes carry different bookmark data. A RelatedArticle uses
                    // its id as uuid and is never treated as positive.
                    if (story is Story) {
                        getViewBinding()?.recyclerView?.also { rv ->
                            rv.showBookmarkMenu(
                                anchorView = view,
                                bookmarkData = BookmarkMenuData(
                                isBookmarked = getBookmarkViewModel().isBookmarked(story.uuid),
                                positive = isBookmarked,
                                uuid = story.uuid,
                                title = story.title,
                                url = story.url,
                                mediaStream = video,
                                baseUrl = story.video?.accountId,
                                policyKey = story.video?.player,
                                category = story.category
                            )
                            ,
                                popup = getBookmarkPopup()
                                )
                        }
                    } else if (story is Season.EpisodeDetail) {
                        getViewBinding()?.recyclerView?.also { rv ->
                            rv.showBookmarkMenu(
                                anchorView = view,
                                bookmarkData = BookmarkMenuData(
                                isBookmarked = getBookmarkViewModel().isBookmarked(story.uuid),
                                positive = isBookmarked,
                                uuid = story.uuid,
                                title = story.title,
                                url = story.url
                            )
                            ,
                                popup = getBookmarkPopup()
                            )
                        }
                    } else if (story is RelatedArticle) {
                        getViewBinding()?.recyclerView?.also { rv ->
                            rv.showBookmarkMenu(
                                anchorView = view,
                                bookmarkData = BookmarkMenuData(
                                isBookmarked = getBookmarkViewModel().isBookmarked(story.id),
                                positive = false,
                                uuid = story.id,
                                title = story.title,
                                url = story.url,
                                category = story.category
                            )
                            ,
                                popup = getBookmarkPopup()
                            )
                        }
                    }
                }

                override fun onVideoClick() {
                    getMediaPlaybackViewModel().stopAudio()
                }

            }).setBrand(getBrand())

        getViewBinding()?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            recyclerView.edgeEffectFactory = CustomEdgeEffectFactory()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This reflects only the latest scroll delta. Scrolling up, or a purely
                    // horizontal scroll (dy = 0), sets it to false.
                    isScrolledDown = dy > 0
                }
            })

            swipeRefreshLayout.setOnRefreshListener {
                refreshVideo()
            }

            // The skeleton stays visible until the first bind, a not-found result or an error
            // removes it.
            skeletonLoading.visibility = View.VISIBLE
            showSkeletonLoadingView(
                skeletonLoading,
                R.layout.loading_skeleton_grid_view_dark
            )
        }

        viewModel.apply {

            getMicroSite().observe(viewLifecycleOwner) { webSite ->
                loadWebUrl(webSite.url)
            }

            getVideoDetails().observe(viewLifecycleOwner) { (h, play, map) ->
                bindDetails(adapter, Triple(h, play, map))
            }

            getStatus().observe(viewLifecycleOwner) { status ->
                updateLoadingStatus(status)
            }

            getError().observe(viewLifecycleOwner, EventObserver { error ->
                showError(error)
            })

            getUserState().observe(viewLifecycleOwner) { (loggedIn, followed) ->
                setLoggedIn(loggedIn)
                updateFollowState(followed)
            }
            getFollowAdded().observe(viewLifecycleOwner, EventObserver { isSuccess ->
                onAddFollowResult(isSuccess)
            })
            getFollowRemoved().observe(viewLifecycleOwner, EventObserver { isSuccess ->
                onRemoveFollowResult(isSuccess)
            })
            getSeasonStatus().observe(viewLifecycleOwner) { status ->
                updateSeasonLoading(status)
            }
        }

        getNavigationViewModel().getPendingAction().observe(viewLifecycleOwner) { event ->
            // Action 3 follows the programme once the user has logged in
            if (event.peekContent().type == 3 && event.getContentIfNotHandled() != null) {
                getViewModel().followProgram()
            }
        }

        getAuthViewModel().getAuthState().observe(viewLifecycleOwner) { authState ->
            if (authState is AuthState.Authenticated) {
                setLoggedIn(true)
                val pendingAction = getPendingLoginAction()
                // This is a second path to the same follow. The stored login action is cleared
                // right after following, so a later Authenticated state does not follow again.
                if (pendingAction != null && pendingAction.type == 3) {
                    getViewModel().followProgram()
                    setPendingLoginAction(null)
                }
            } else if (authState == AuthState.Unauthenticated) {
                setLoggedIn(false)
            }
        }

        getNavigationViewModel().getDeepLinkEvent().observe(viewLifecycleOwner) { event ->
            if (event != null && event.type == deepLinkType) {
                onDeepLink(event.payload)
            }
        }

    }
    private fun refreshVideo() {
        // The same loads as onCreate. The player state is captured below so the rebuilt list
        // resumes as it was.
        getViewModel().loadVideoDetails(getNavArgs().videoId)
        getViewModel().loadUserState()
        val h = getVideoViewHolder()
        h?.itemView?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            ?.let { v ->
                setPipActive(false)
                // If the player was playing, it is kept unpaused with autoplay on, at its current
                // position. Otherwise it is paused with autoplay off.
                getVideoViewModel().setPaused(!v.isPlaying)
                getVideoViewModel().setAutoPlay(v.isPlaying)
                getVideoViewModel().setCurrentPosition(v.currentPosition)
            }
    }

    private fun bindDetails(
        adapter: VideoDetailsAdapter,
        triple: Triple<ArticleData, VideoAutoPlay, Map<String, String>>
    ) {
        val (h, autoPlay, seasonTitles) = triple

        // Once not-found has been shown, every later bind shows it again and exits before any
        // article state is touched.
        if (isNotFound) {
            showNotFound()
            return
        }
        article = h.article
        lifecycleScope.launch {
            getAnalyticsManager().trackArticleView(h.article)
        }

        // share button
        val ctaCategory = h.article.categories.ifBlank { h.article.category }
        val ctaAuthors = h.article.authors.mapNotNull { it.name }

        setArticleInfo(
            h.article.uuid,
            h.article.title,
            ctaCategory,
            ctaAuthors
        )
        configShareButton(
            h.article.url,
            h.article.title,
            ctaCategory,
            ctaAuthors
        )

        currentArticleUrl = h.article.url

        val items = buildDetailItems(h, autoPlay, seasonTitles)
        // Every ad row gets the brand correlator before the list is submitted.
        items.filterIsInstance<AdItem>()
            .forEach { ad ->
                ad.advertisement.setCorrelator(getBrand())
            }

        // The order matters here. The list is submitted first, then the player position reset for
        // the new rows, then the skeleton removed. loadArticleOnce depends on article, which was
        // set above.
        adapter.submitList(items)
        resetPlayerPosition(items)
        releaseSkeleton()
        getViewBinding()?.skeletonLoading?.visibility = View.GONE
        loadArticleOnce()
    }

    private fun updateLoadingStatus(status: Status) {
        val loading = status == Status.LOADING
        val isLoading = getViewBinding()?.skeletonLoading?.visibility == View.VISIBLE
        // The pull-to-refresh spinner shows only while loading and only when the skeleton is not
        // visible, so one loading indicator is on screen at a time.
        getViewBinding()?.swipeRefreshLayout?.isRefreshing = loading && !isLoading
        if (status == Status.SUCCESS && activity is MainActivity) {
            (activity as MainActivity).setCurrentDeepLink(deepLinkType, getNavArgs().videoId)
        }
        if (status == Status.SUCCESS) {
            // Content views are shown only after a successful load.
            getContentViews().forEach {
                it?.visibility = View.VISIBLE
            }
        }
    }

    private fun showError(error: Throwable) {
        // No error dialog appears while a video is playing. The skeleton is still removed either
        // way.
        if (!isPlayingOrNot()){
            showErrorDialog(
                error = error,
                isError = true,
                doOnRetry = {
                    viewModel.loadVideoDetails(getNavArgs().videoId)
                }
            )
        }

        releaseSkeleton()
        getViewBinding()?.skeletonLoading?.visibility = View.GONE
    }

    private fun showErrorWithRetry(error: Throwable?, doOnRetry: () -> Unit) {
        showErrorDialog(
            error,
            true,
            onDismiss = {
                findNavController().navigateUp()
            },
            doOnRetry = doOnRetry
        )
    }

    private fun showNotFound() {
        releaseSkeleton()
        // takeIf lets the containers switch and the not-found page load only on the first call.
        // Later calls just release the skeleton.
        getViewBinding()?.takeIf { !isNotFound }?.let { binding ->
            isNotFound = true
            binding.notFoundContainer.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

            showPageNotFound(R.id.page_not_found_container)
        }
    }

    private fun loadWebUrl(url: String?) {
        val next = url?.let {
            buildWebUrl(requireContext(), it)
        }

        // The web view is reconfigured only when the built URL differs from the one loaded. When
        // url is null, the list is hidden and the share URL updated, but nothing is loaded.
        if (getViewBinding()?.webView?.url != next) {
            getViewBinding()?.swipeRefreshLayout?.visibility = View.GONE
            getViewBinding()?.playerContainer?.playerLayout?.visibility = View.GONE
            getViewBinding()?.webRefreshLayout?.visibility = View.VISIBLE
            getViewBinding()?.webRefreshLayout?.isEnabled = false

            updateShareUrl(url)

            if (url != null) {
                fullscreenHelper = FullscreenChromeClient(requireContext(), requireActivity())

                getViewBinding()?.webView?.let { webView ->
                    webView.loadWithAuth(
                        url = next,
                        fullscreenHelper = fullscreenHelper,
                        onAuthHandler = { handler ->
                            showLoginDialogIfNeeded(handler)
                        },
                        onLoaded = {
                            releaseSkeleton()
                        }
                    )
                }
                releaseSkeleton()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and 1000 is the request code used in openFullscreen. Only a
        // successful return carrying media updates the inline player.
        if (resultCode == -1 && requestCode == 1000) {
            val media = data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")
            if (media != null) {
                getVideoViewModel().setPlayerEvent(
                    VideoPlayerEvent.FullscreenResult(media.currentPosition, media.isPlaying, media.captionLanguage)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        isArticleLoaded = false

        //track screen view
        getCoroutineScope().launch {
            getAnalyticsManager().trackUserInteraction()
        }

        // Resume ads SDK from LC event
        val holder = getVideoViewHolder()
        // Resumes the ad through the IMA player when the player row is present. onPause pauses it
        // the same way.
        holder?.getImaComponent()?.J()?.player?.playAd(AdMediaInfo(""))

        getAdapter()?.onViewStateChanged(ViewState.ON_RESUME)
        // isArticleLoaded was reset above, so each resume reports the article view once. On the
        // first resume, article is still null and nothing is reported.
        if (article != null) loadArticleOnce()
        // Offline download is reapplied only when the video and all four stored values are
        // non-null. A null video from onVideoLoaded skips this.
        pendingVideo?.also { brightcove ->
            accountId?.also { account ->
                policyKey?.also { policy ->
                    videoTitle?.also { titile ->
                        thumbnailUrl?.also { image ->
                            configureOfflineDownload(
                                brightcove,
                                account,
                                policy,
                                titile,
                                image
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // isPaused is read by the player event handlers, so it must be set here before any later
        // events arrive.
        isPaused = true

        //track screen out
        getCoroutineScope().launch {
            getAnalyticsManager().userLeftView()
        }

        // Pause Ads SDK
        val holder = getVideoViewHolder()
        holder?.getImaComponent()?.J()?.player?.pauseAd(AdMediaInfo(""))

        getAdapter()?.onViewStateChanged(ViewState.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isPaused = true
        getViewBinding()?.webView?.destroy()

        // Release the ad player
        val holder = getVideoViewHolder()
        val imaPlugin = holder?.getImaComponent()
        // The ad player is released with the view, as long as the player row can still be found.
        imaPlugin?.J()?.player?.release()
    }

    private fun buildDetailItems(
        h: ArticleData,
        autoPlay: VideoAutoPlay,
        seasonTitles: Map<String, String>
    ): List<VideoDetailsItem> {
        val items = mutableListOf<VideoDetailsItem>()

        // A pause made by the user overrides the autoplay setting. Whatever the result, it is
        // pushed to the shared video view model before items are built.
        val enabled = if (getVideoViewModel().getUserPaused().value != true) {
            shouldAutoPlay(autoPlay)
        } else {
            false
        }
        getVideoViewModel().setAutoPlay(enabled)

        if (h.article.programme == null) {
            // Default video detail (no WatchProgram section)
            items += listOf(
                TitleItem(
                    h.article.title,
                    backgroundColorRes
                ),
                run {
                    val videoData = h.article.heroMedia.heroEmbedVideo

                    if (videoData != null) {
                        val embedUrl = videoData.mediaVideoEmbedField
                            ?.replace("youtu.be/", "www.youtube.com/embed/")
                            ?.replace("watch?v=", "embed/")

                        EmbedVideoItem(
                            embedUrl,
                            videoData.baseUrl,
                            backgroundColorRes,
                            h.article.url ?: "",
                            getBrand()
                        )
                    } else {
                        buildVideoItem(h.article, enabled)
                    }
                },
                DescriptionItem(
                    h.textSize,
                    h.article.programme?.episodeTitle,
                    h.article.programme?.name,
                    h.article.heroMedia,
                    formatPublishDate(h.article.stringPublishDate),
                    backgroundColorRes,
                    getViewModel().isDescriptionExpanded()
                ),
            )
        } else {
            // WatchProgram detail
            val programme = h.article.programme!!
            items += listOf(
                WatchProgramItem(
                    programme.name?: h.article.title,
                    isFollowed,
                    backgroundColorRes
                ),
                buildVideoItem(h.article, enabled),
                DescriptionItem(
                    h.textSize,
                    h.article.title,
                    programme.name
                        ?: h.article.category,
                    h.article.heroMedia,
                    formatPublishDate(h.article.stringPublishDate),
                    backgroundColorRes,
                    getViewModel().isDescriptionExpanded()
                ),
                AboutShowItem(
                    h.textSize,
                    programme.aboutShow,
                    getViewModel().isAboutShowExpanded(),
                    backgroundColorRes
                ),
            )
        }
        items += buildComponentItems(h.article.components, seasonTitles, h.article.season)

        return items
    }

    private fun updateFollowState(isFollowed: Boolean) {
        // When there is no adapter yet, the new follow state is not stored. isFollowed changes
        // only after an adapter exists.
        val adapter = getAdapter() ?: return
        this.isFollowed = isFollowed
        // find the WatchProgramItem in the list
        val list = adapter.currentList
        val index = list.indexOfFirst { it is WatchProgramItem }
        if (index == -1) return

        val watchItem = list[index] as WatchProgramItem
        // only update & notify if the state actually changed
        if (watchItem.isFollowed != isFollowed) {
            watchItem.isFollowed = isFollowed
            adapter.notifyItemChanged(adapter.currentList.indexOf(watchItem))
        }
    }

    private fun updateSeasonLoading(status: Status) {
        val adapter = getAdapter() ?: return
        val episodeItem = adapter.currentList.firstOrNull { it is EpisodeListItem } ?: return
        (episodeItem as EpisodeListItem).setLoading(status == Status.LOADING)
        adapter.notifyItemChanged(adapter.currentList.indexOf(episodeItem))
    }

    private fun buildComponentItems(
        components: List<VideoComponent>,
        seasonTitles: Map<String, String>,
        fallbackSeason: Article.Season
    ): List<VideoDetailsItem> {
        return components.flatMap { component ->
            when (component) {
                is EpisodeProgramPlaylistComponent -> {
                    // The season id is looked up by component id. When there is no entry, it falls
                    // back to the article's season, or "" when that id is null.
                    val seasonId = seasonTitles[component.id] ?: fallbackSeason.id.orEmpty()
                    buildSeasonItems(component, seasonId)
                }
                is AdVideoComponent -> {
                    // An ad component without ad data contributes no rows at all.
                    if (component.ads == null) emptyList()
                    else {
                        listOf(
                            AdItem(
                                buildAdvertisement(
                                    articleId = article?.id,
                                    title = article?.title,
                                    cmsKeyWord = article?.cmsKeyWord,
                                    articleUuid = article?.uuid,
                                    data = component.ads!!
                                ),
                                component.label,
                                component.labelDisplay,
                                R.color.component_ad_grey_background,
                                false,
                                false
                            )
                        )
                    }
                }
                else -> component.toVideoDetailsItems(backgroundColorRes)
            }
        }
    }

    private fun buildSeasonItems(
        component: EpisodeProgramPlaylistComponent,
        seasonId: String
    ): List<VideoDetailsItem> {
        val seasons = component.seasons
        if (seasons.isEmpty()) return emptyList()

        // An id that matches no season, including "", selects the first season. The empty list was
        // already handled above, so first() cannot throw.
        val season = seasons.firstOrNull { it.seasonId == seasonId } ?: seasons.first()

        return listOf(
            SeasonSelectorItem(
                component.label,
                component,
                season,
                bgColor = backgroundColorRes
            ),
            EpisodeListItem(
                component,
                season,
                false,
                backgroundColorRes
            ),
        )
    }

    private fun loadArticleOnce() {
        if (isArticleLoaded) return
        article?.let {
            isArticleLoaded = true
            viewModel.onArticleViewed(it)
        }
    }

    /**
     * The input must match yyyy-MM-dd'T'HH:mm:ss exactly. The output uses a 12-hour clock with
     * AM/PM, so hour 14 becomes "02PM". A parse failure yields null and skips formatDisplayDate.
     */
    private fun formatPublishDate(stringDate: String?): String? {
        return reformatDate(
            stringDate,
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
            outputFormat = "dd MMM yyyy hh:mma",
        )?.let { formatDisplayDate(it) }
    }

    private fun buildVideoItem(article: Article, shouldAutoPlay: Boolean): VideoDetailsItem {
        return VideoItem(
            getAnalyticsManager(),
            article,
            preFullScreenCurrentTime,
            shouldAutoPlay,
            null,
            isAdsEnabled,
            backgroundColorRes,
            0
        )
    }

    private fun showSeasonPicker(v: View, component: EpisodeProgramPlaylistComponent) {
        val titles = component.seasons.map { it.seasonFullName }
        requireContext().showListPopup(v, titles) {
            // The popup index maps back to seasons because titles keep the same order.
            viewModel.selectSeason(component, component.seasons[it])
        }
    }

    private fun getAdapter(): VideoDetailsAdapter? {
        return getViewBinding()?.recyclerView?.adapter as? VideoDetailsAdapter
    }

    private fun getVideoViewHolder(): VideoViewHolder? {
        // Returns null whenever playerAdapterPosition is -1, since no holder sits at that
        // position, and also while the player row is off screen. Every caller treats null as "no
        // inline player".
        return getViewBinding()?.recyclerView?.findViewHolderForAdapterPosition(playerAdapterPosition) as? VideoViewHolder
    }

    private fun openFullscreen(
        article: Article,
        currentTime: Int,
        isPlaying: Boolean,
        position: Int
    ) {
        // This records the player's adapter position so later holder lookups can find the inline
        // player. It stays valid until the next list is bound.
        playerAdapterPosition = position
        val date = article.stringPublishDate?.let { parseDateMillis(it) }
        article.id.toInt()

        val sponsors = StringBuilder()
        // The names are joined with commas and no trailing comma, e.g. ["A","B","C"] → "A,B,C". An
        // empty list gives "".
        article.sponsors.forEachIndexed { index, sponsor ->
            sponsors.append(sponsor.name)
            if (index != article.sponsors.size - 1) {
                sponsors.append(",")
            }
        }

        val seasonNumber = article.programme?.seasonNumber
        val episodeNumber = article.programme?.episodeNumber
        // Both numbers must be non-blank, e.g. "2" and "5" → "S2E5". Otherwise seasonEpisode is
        // null.
        val seasonEpisode = if (!seasonNumber.isNullOrBlank() && !episodeNumber.isNullOrBlank()) {
            "S" + article.programme?.seasonNumber + "E" + article.programme?.episodeNumber
        } else {
            null
        }

        val media = FullscreenMedia(
            article.url,
            article.heroMedia.mediaid?.toIntOrNull(),
            article.heroMedia.brightcoveAccount,
            article.heroMedia.brightcoveId,
            article.heroMedia.player,
            article.title,
            date,
            parseDuration(article.heroMedia.videoDuration ?: "0"),
            currentTime,
            isPlaying,
            currentArticleUrl,
            articleId = article.id,
            mediaName = article.heroMedia.name,
            category = article.category,
            noad = article.noad,
            sponsors = sponsors.toString(),
            scheduleDate = article.scheduleDate,
            cmsKeyWord = article.cmsKeyWord,
            watchId = article.programme?.id,
            watchName = article.programme?.name ?: article.category,
            captionLanguage = getVideoViewModel().getCaptionLanguage().value,
            uuid = article.uuid,
            brand = getBrand(),
            mediaType = "content",
            isFollowed = isFollowed,
            seasonEpisode = seasonEpisode
        )

        // Request code 1000 must match the check in onActivityResult, or the fullscreen position
        // is never brought back.
        startActivityForResult(
            FullscreenVideoActivity.createIntent(requireContext(), media),
            1000
        )
    }

    /**
     * Each newly bound list drops the recorded player position. Until openFullscreen records a new
     * one, getVideoViewHolder returns null. The items argument is not read.
     */
    private fun resetPlayerPosition(items: List<VideoDetailsItem>) {
        playerAdapterPosition = -1
    }

    private fun onAddFollowResult(isSuccess: Boolean) {
        if (isSuccess) {
            getFollowViewModel().refresh()
            updateFollowState(isFollowed = true)
            Toast.makeText(requireContext(), R.string.followed_video_added_message, Toast.LENGTH_SHORT).show()
        } else {
            // Retrying repeats the same follow call. Dismissing the dialog navigates up instead.
            showErrorWithRetry(null) {
                getViewModel().followProgram()
            }
        }
    }

    private fun onRemoveFollowResult(isSuccess: Boolean) {
        if (isSuccess) {
            getFollowViewModel().refresh()
            updateFollowState(isFollowed = false)
            Toast.makeText(requireContext(), R.string.followed_video_removed_message, Toast.LENGTH_SHORT).show()
        } else {
            showErrorWithRetry(null) {
                getViewModel().unfollowProgram()
            }
        }
    }

    private fun openLoginForFollow() {
        // Store the article ID and target
        val bundle = Bundle().apply {
            // Type 3 with this id is the pending action that the observer in setupUi turns into a
            // follow after login.
            putString("ARTICLE_ID", getNavArgs().videoId)
        }

        // Save pending action
        getNavigationViewModel().setPendingAction(
            PendingAction(
                3,
                extras = bundle
            )
        )
    }

}
