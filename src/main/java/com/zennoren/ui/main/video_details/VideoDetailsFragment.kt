/*
 * Shows a video story's details screen as one RecyclerView list. The view model fetches the story,
 * and bindDetails turns each settings emission into title, player or embed, description, about and
 * component rows before submitting them to the adapter. The position of the inline player row is
 * recorded so lifecycle callbacks can find its view holder to start it, pause or resume its ads,
 * or release it. An open-fullscreen request hands the playback state to a separate activity and
 * reads it back in onActivityResult. Adapter callbacks route navigation, analytics on an IO
 * coroutine scope, option popups, season picks and follow changes, and microsite content swaps the
 * list for a web view.
 */
package com.zennoren.ui.main.video_details

import app.videolist.VideoDetailsAdapter
import binding.ToolbarBinding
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
import app.display.GraphicalArticle
import app.display.FullscreenVideoClient
import app.popup.PopUpInfo
import app.util.showOptionsPopup
import auth.LoggedInState
import auth.LoggedOutState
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
import databinding.FragmentVideoDetailsBinding
import databinding.PlayerContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import util.buildAdvertisement
import util.buildWebUrl
import util.createBrowserIntent
import util.formatDisplayDate
import util.hasCaptionLanguage
import util.loadWithAuth
import util.parseDateMillis
import util.parseDuration
import util.reformatDate
import util.selectCaptionLanguage
import util.showListPopup
import app.videodetails.items.EpisodeDetailsAboutItem
import app.videodetails.items.VideoAdItem
import app.videodetails.items.VideoDetailsDescriptionItem
import app.videodetails.items.Embed
import app.videodetails.items.EpisodeSeasonItem
import app.videodetails.items.VideoDetailsTitleItem
import videodetails.VideoDetailsFragmentArgs
import videodetails.VideoDetailsFragmentDirections
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoPlayerItem
import app.videodetails.items.EpisodeDetailsTitleItem
import app.view.story.SpringEdgeEffectFactory

/**
 * The type argument ties the base class's viewBinding to this screen's layout binding, which
 * createViewBinding produces from the view inflated in onCreateView.
 */
open class VideoDetailsFragment : BaseVideoFragment<FragmentVideoDetailsBinding>() {
    companion object {
        /**
         * Stores the id under "videoId", the argument that getNavArgs().videoId reads, so a
         * fragment built here fetches that story in onCreate just as one opened through navigation
         * does.
         */
        fun newInstance(storyId: String): VideoDetailsFragment {
            val fragment = VideoDetailsFragment()
            fragment.arguments = bundleOf("videoId" to storyId)
            return fragment
        }
    }

    /**
     * Read lazily from the fragment arguments, so it is only valid once arguments have been set,
     * as newInstance and navigation both do before the fragment is created.
     */
    private val args: VideoDetailsFragmentArgs by navArgs()
    private val viewModel: VideoDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Taken from the player holder in startMainPlayer. The player's event handlers read it to
     * release the ad player when the screen is paused or the player row is gone.
     */
    private var brightcoveImaPlugin: com.brightcove.ima.GoogleIMAComponent? = null
    private var fullscreenHelper: FullscreenVideoClient? = null

    // Last video handed to the offline download setup, reapplied in onResume
    private var accountId: String? = null
    private var policyKey: String? = null
    private var videoTitle: String? = null
    private var thumbnailUrl: String? = null

    /**
     * Mirrors the follow state last applied by updateFollowState. It decides whether
     * onPlaybackFinished removes or adds the follow, and it seeds EpisodeDetailsTitleItem and the
     * fullscreen followStatus.
     */
    private var isFollowed = false
    /**
     * True only when the most recent onScrolled call had a positive dy. onPlaybackPositionSaved
     * forwards a position only while this holds.
     */
    private var isScrolledDown = false
    private var isAdsEnabled = false
    private var isInlinePlayerReady = false
    /**
     * Once true, bindDetails shows the not-found page instead of binding, and showNotFound does
     * not repeat its view swap.
     */
    private var isNotFound: Boolean = false
    /**
     * Guards loadArticleOnce so trackArticle runs at most once between resumes. onResume clears
     * it, so each return to the screen tracks the article again.
     */
    private var isArticleLoaded = false
    private var isVideoEnded = false
    /**
     * True from onPause, onStop or onDestroyView until onResume. The ad and progress handlers in
     * startMainPlayer check it to stop playback that carries on while the screen is not in front.
     */
    private var isPaused = false
    /**
     * Keeps the full-screen button hidden in startMainPlayer until the first "play" event sets
     * this and shows the button.
     */
    private var hasStartedPlaying = false

    /**
     * The article from the last bindDetails. Sharing, the ad rows built in buildComponentItems,
     * loadArticleOnce and onResume all read it, so it must be set before the component rows are
     * built.
     */
    private var article: Article? = null
    private var currentArticleUrl: String? = null
    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failing tracking coroutine does not
     * cancel its siblings. onDestroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Set by onLoadVideo. onResume repeats the offline download setup only when this and all four
     * stored strings below it are non-null.
     */
    private var pendingVideo: Video? = null

    private val backgroundColorRes: Int = R.color.component_black_background
    private val deepLinkType: DeepLinkType = DeepLinkType.VIDEO

    // Adapter position of the inline video player.
    private var playerAdapterPosition = -1

    private var isFirstLoad = true

    // Read and set by the player's analytics (trackPlayVideo, trackReadyToPlayVideo).
    var isSessionStarted = false
    var isPreparePending = true
    var isVideoPrepared = false

    fun getNavArgs(): VideoDetailsFragmentArgs = args

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    override fun getRecyclerViews(): List<RecyclerView>? =
        viewBinding?.let { emptyList() }

    /**
     * Null once the view binding is gone, so callers must handle a missing container.
     */
    fun getPlayerContainer(): PlayerContainerBinding? = viewBinding?.playerContainer


    /**
     * Only binds a view that is already inflated; onCreateView supplies that view from
     * fragment_video_details.
     */
    override fun createViewBinding(view: View): FragmentVideoDetailsBinding = FragmentVideoDetailsBinding.bind(view)

    /** The details' toolbar views: the offline download view that configureOfflineDownload sets up. */
    override fun createBinding(): ToolbarBinding? = view?.let { ToolbarBinding.bind(it) }

    /**
     * A web-view custom view shown full screen by fullscreenHelper is closed first. Only when none
     * is showing does back leave the screen.
     */
    fun onBackNavigation() {
        if (fullscreenHelper?.isCustomViewVisible == true) {
            fullscreenHelper?.onHideCustomView()
        } else {
            navigateBack()
        }
    }

    fun handlesBackPressed() = true

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_details, container, false)
    }

    /**
     * The fetch starts here, before any view exists. The LiveData observers added later in setupUi
     * still receive the result, because LiveData hands its latest value to each new observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kick off the fetch
        lifecycleScope.launchWhenCreated {
            viewModel.fetchDetails(getNavArgs().videoId)
            viewModel.refreshFollowTopics()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUi builds the adapter and attaches every observer, so it must run after super has
        // set up the view binding.
        isFirstLoad = false
        setupUi()
    }

    /**
     * Stops the inline video player.
     */
    override fun releasePlayer() {
        // Reaches only the player in the row currently bound. If that row is off screen, no holder
        // is found and nothing is stopped.
        val holder = getPlayerViewHolder()
        holder?.itemView?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            ?.stopPlayback()
    }

    override fun pausePlayback() = Unit

    /**
     * Starts the inline video player.
     */
    override fun resumePlayback() {
        // Starts nothing when the player row is not bound. Otherwise startMainPlayer restores the
        // position and registers the player's event handlers.
        val h = getPlayerViewHolder()
        if(h != null) {
            startMainPlayer(h)
        }

    }

    /**
     * updateLoadingStatus makes these views visible on SUCCESS. Here that is only the list.
     */
    override fun getContentViews(): Array<View?> {
        val binding = viewBinding
        return arrayOf(
            binding?.recyclerView
        )
    }

    /**
     * Runs in the lifecycle scope once the fragment is created. It restores the stored playback
     * time on both the holder and the video view and sets paused unless autoplay is on. It then
     * decides whether to start now and registers handlers that stop video and ads whenever the
     * screen is paused or the player row has gone.
     */
    private fun startMainPlayer(holder: PlayerViewHolder) {
        lifecycleScope.launchWhenCreated {
            brightcoveImaPlugin = holder.getAdsManager()
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)!!
            // Sets up the seek-bar preview thumbnails for this video view.
            ThumbnailComponent(videoView).setupPreviewThumbnailController()
            brightcoveImaPlugin = holder.getAdsManager()
            val fullScreenButton: ImageView? = videoView.findViewById(R.id.iv_full_screen)
            if (!hasStartedPlaying && fullScreenButton != null) {
                fullScreenButton.visibility = View.INVISIBLE
            }
            // The same stored time goes to the holder and the view, so a return from fullscreen
            // continues from where the fullscreen player left off.
            holder.setPosition(preFullScreenCurrentTime)
            videoViewModel.setPaused(!isAutoPlay())
            videoView.seekTo(preFullScreenCurrentTime)
            val eventEmitter = videoView.eventEmitter
            // If the PiP flag is already set, playback may start at once. Otherwise the
            // "didSetVideo" event sets the flag and only then tries to start, so a later call to
            // this method starts immediately.
            if (getPipActive()) {
                startPlaybackIfAllowed(videoView)
            } else {
                eventEmitter?.on("didSetVideo") {
                    setPipActive(true)
                    startPlaybackIfAllowed(videoView)
                }
            }
            // On the first play this asks the shared media playback model to pause, then shows the
            // full-screen button that was hidden above.
            eventEmitter.on("play") {
                mediaPlaybackViewModel.pausePlayback()
                hasStartedPlaying = true
                fullScreenButton?.visibility = View.VISIBLE
            }
            // A progress event arriving while isPaused is set releases the ad player and stops the
            // video. This halts playback that keeps running after onPause.
            eventEmitter.on("progress") {
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && isPaused) {
                    imaPlugin.adDisplayContainer?.player?.release()
                    videoView.stopPlayback()
                }
            }
            // An ad starting after the row's holder has gone, or while the screen is paused,
            // releases the ad player. It also stops the video, but only if it is playing.
            eventEmitter.on("adStarted") {
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && (getPlayerViewHolder() == null || isPaused)) {
                    imaPlugin.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            // A failed ad is cleaned up only when the player row is no longer bound; a visible
            // player continues unchanged.
            eventEmitter.on("didFailToPlayAd") {
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && getPlayerViewHolder() == null) {
                    imaPlugin.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            // Ads loaded while the screen is paused are released before they can play.
            eventEmitter.on("adsManagerLoaded") {
                val imaPlugin = brightcoveImaPlugin
                if (imaPlugin != null && isPaused) {
                    imaPlugin.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            // When the stored caption language is among the video's languages, captions are
            // switched on and that track selected. Otherwise the captions are left as they are.
            eventEmitter.on("captionsLanguages") {
                if (hasCaptionLanguage(getSelectedCaptionLanguage())) {
                    videoView.setClosedCaptioningEnabled(true)
                    videoView.selectCaptionLanguage(videoView.currentVideo, getSelectedCaptionLanguage())
                }
            }
            // Stores the chosen track's language. openFullscreen later reads it from the view
            // model into FullscreenMedia, so fullscreen keeps the same captions.
            eventEmitter.on("selectClosedCaptionTrack") { event ->
                if (event.properties.containsKey("captionFormat")) {
                    val captionFormat = event.properties["captionFormat"] as BrightcoveCaptionFormat
                    videoViewModel.setCaptionLanguage(captionFormat.language())
                }
            }
            // Turning captions on stores the event's "languages" value as a string. Turning them
            // off stores null, which clears the saved language.
            eventEmitter.on("toggleClosedCaptions") { event ->
                videoViewModel.setCaptionLanguage(
                    if (event.properties["boolean"] == true) event.properties["languages"].toString() else null
                )
            }
        }
    }

    /**
     * Both the autoplay setting and a foreground app are required. Otherwise the video stays ready
     * but idle.
     */
    private fun startPlaybackIfAllowed(videoView: BrightcoveExoPlayerVideoView) {
        if (isAutoPlay() && !isInBackground()) {
            videoView.start()
        }
    }

    private fun setupUi() {
        // The listener routes each row action to navigation, tracking, the view models or a popup.
        // Nearly every handler needs this fragment's state, so it is an inner object.
        val adapter = VideoDetailsAdapter(
            object : VideoDetailsAdapter.VideoClickListener {
                override fun onEpisodeSelected(episodeDetail: Season.EpisodeDetail) {
                    // Only episodes typed "Video" with a non-null id navigate. Every other episode
                    // tap is ignored.
                    if (episodeDetail.type == "Video") {
                        episodeDetail.id?.let { id ->
                            findNavController().navigate(VideoDetailsFragmentDirections.openVideoDetails(id))
                        }
                    }
                }

                override fun onStorySelected(story: Story) {
                    // Maps each story type to a destination. A WATCH_PROGRAM story opens its
                    // landing page when it has one and otherwise openEvneBex with true;
                    // TOPIC_LANDING uses openEvneBex with false. Any other type yields null, and
                    // no navigation happens.
                    val deepLink = when (story.type) {
                        StoryType.ARTICLE -> VideoDetailsFragmentDirections.openArticleDetails(story.id)
                        StoryType.AUDIO -> VideoDetailsFragmentDirections.openAudioDetails(story.id)
                        StoryType.PROGRAM -> VideoDetailsFragmentDirections.openProgramDetails(story.id)
                        StoryType.VIDEO -> VideoDetailsFragmentDirections.openVideoDetails(story.id)
                        StoryType.WATCH_PROGRAM -> {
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

                fun onShareClick() {
                    shareArticle("www.news-portal.example", article?.url)
                }

                override fun onLoadVideo(
                    video: Video?,
                    accountID: String,
                    policyKey: String,
                    title: String,
                    thumbnailUrl: String
                ) {
                    // All five values are kept so onResume can repeat configureOfflineDownload
                    // with the same video after the screen comes back.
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

                override fun onComponentSelected(
                    component: EpisodeProgramPlaylistComponent,
                    season: Season
                ) {
                    // Loads the given season for that playlist component; seasonStatusLiveData
                    // then drives the row's loading state through updateSeasonLoading.
                    viewModel.loadMore(component, season)
                }

                override fun onComponentShared(view: View?, component: EpisodeProgramPlaylistComponent) {
                    // Without an anchor view no picker is shown.
                    showSeasonPicker(view ?: return, component)
                }

                // Clears the ended flag and tracks the article. Session complete and video end are
                // tracked in that order inside one coroutine, while article tracking runs in a
                // separate coroutine whose timing relative to them is not fixed.
                override fun onVideoPlayRequested(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    isFirstLoad = true
                    isVideoEnded = false
                    getCoroutineScope().launch {
                        viewModel.trackArticle(data)
                    }
                    getCoroutineScope().launch {
                        trackSessionComplete(data, videoView)
                        trackVideoEnd(data, videoView)
                    }
                }

                // Like a play request, but the second coroutine tracks a stop instead of session
                // completion.
                override fun onVideoStopped(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    isFirstLoad = true
                    isVideoEnded = false
                    getCoroutineScope().launch {
                        viewModel.trackArticle(data)
                    }
                    getCoroutineScope().launch {
                        trackStopVideo(data, videoView)
                    }
                }

                // Play tracking and article tracking run as two independent coroutines on the IO
                // scope.
                override fun onVideoSeeked(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    getCoroutineScope().launch {
                        trackPlayVideo(data, videoView)
                    }
                    getCoroutineScope().launch {
                        viewModel.trackArticle(data)
                    }
                }

                // A pause reports progress tracking only; no flags change.
                override fun onVideoPaused(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    getCoroutineScope().launch {
                        trackProgressVideo(data, videoView)
                    }
                }

                // Stores the about section's expanded state; buildDetailItems reads it back
                // through isAboutShowExpanded on the next bind.
                override fun onFullscreenChanged(expanded: Boolean) {
                    viewModel.setAboutShowExpanded(expanded)
                }

                override fun onVideoResumed(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    // The ready flag is set inside the IO coroutine, just before readiness is
                    // tracked.
                    getCoroutineScope().launch {
                        isInlinePlayerReady = true
                        trackReadyToPlayVideo(data, videoView)
                    }
                }

                override fun onRelatedArticleSelected(article: RelatedArticle) {
                    openRelatedArticle(article)
                }

                // The shared media playback is paused before fullscreen opens. The row position
                // travels along so openFullscreen can record where the inline player sits.
                override fun onProgressUpdated(
                    article: Article,
                    currentTime: Int,
                    isPlaying: Boolean,
                    position: Int
                ) {
                    mediaPlaybackViewModel.pausePlayback()
                    openFullscreen(article, currentTime, isPlaying, position)
                }

                fun onVideoStateReset(fullScreen: Boolean) {
                    videoViewModel.setViewState(PlayerEvent2.Empty)
                }

                // Opens the current article URL in a browser. Nothing happens while that URL is
                // null or empty.
                override fun onHeroMediaSelected(heroMedia: Article.HeroMedia) {
                    currentArticleUrl?.let { url ->
                        if (url.isNotEmpty()) {
                            requireContext().startActivity(createBrowserIntent(requireContext(), url))
                        }
                    }
                }

                // Forwards the saved position as PauseMainPlayer only while the last scroll was
                // downward. A null position is sent as 0.
                override fun onPlaybackPositionSaved(position: Int?, isPlaying: Boolean) {
                    if (isScrolledDown) {
                        videoViewModel.setViewState(
                            PlayerEvent2.PauseMainPlayer(
                                position ?: 0,
                                isPlaying
                            )
                        )
                    }
                }

                // A logged-out user gets a pending follow action (code 3), which the observers in
                // setupUi complete after login. A logged-in user toggles the follow according to
                // isFollowed.
                override fun onPlaybackFinished() {
                    if (!isLoggedIn) {
                        openLoginForFollow()
                        return
                    }

                    if (isFollowed) {
                        viewModel.removeFollowedTopic()
                    } else {
                        viewModel.addFollowedTopic()
                    }
                }

                // Marks the first load done and tracks a session pause. If the view is already
                // playing, the view model is also told the player is paused.
                override fun onArticleVideoPrepared(
                    data: Article,
                    video: Video,
                    videoView: BrightcoveExoPlayerVideoView
                ) {
                    isFirstLoad = false
                    getCoroutineScope().launch { trackSessionPause(data, videoView) }
                    if (videoView.isPlaying) {
                        getCoroutineScope().launch {
                            videoViewModel.setPaused(true)
                        }
                    }
                }

                // Builds an options popup from whatever the tapped row holds. A Story also passes
                // its video, account and player; an episode passes only identity and share data; a
                // related article uses its id as the uuid and never offers the bookmark option.
                // Any other type shows nothing.
                override fun onItemPlayStateChanged(view: View, story: Any?, isBookmarked: Boolean, video: Video?) {
                    if (story is Story) {
                        viewBinding?.recyclerView?.also { rv ->
                            rv.showOptionsPopup(
                                view,
                                PopUpInfo(
                                bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                                showBookmark = isBookmarked,
                                uuid = story.uuid,
                                name = story.title,
                                shareUrl = story.url,
                                video = video,
                                accountId = story.video?.accountId,
                                player = story.video?.player,
                                category = story.category
                            )
                            ,
                                bookmarkPopup
                                )
                        }
                    } else if (story is Season.EpisodeDetail) {
                        viewBinding?.recyclerView?.also { rv ->
                            rv.showOptionsPopup(
                                view,
                                PopUpInfo(
                                bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                                showBookmark = isBookmarked,
                                uuid = story.uuid,
                                name = story.title,
                                shareUrl = story.url
                            )
                            ,
                                bookmarkPopup
                            )
                        }
                    } else if (story is RelatedArticle) {
                        viewBinding?.recyclerView?.also { rv ->
                            rv.showOptionsPopup(
                                view,
                                PopUpInfo(
                                bookmarked = bookmarkViewModel.isBookmarked(story.id),
                                showBookmark = false,
                                uuid = story.id,
                                name = story.title,
                                shareUrl = story.url,
                                category = story.category
                            )
                            ,
                                bookmarkPopup
                            )
                        }
                    }
                }

                // Reaching the end of the list pauses the shared media playback.
                override fun onListEnd() {
                    mediaPlaybackViewModel.pausePlayback()
                }

                // The preferred-source row and the player's playing state ask nothing of this screen.
                override fun onRetryClicked() = Unit

                override fun onPlayingChanged(isPlaying: Boolean) = Unit

            }).withCorrelator(correlator)

        // A vertical LinearLayoutManager with spring edges. The scroll listener feeds
        // isScrolledDown.
        viewBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            recyclerView.edgeEffectFactory = SpringEdgeEffectFactory()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, dy 12 sets it true, while dy -5 or a purely horizontal scroll
                    // with dy 0 sets it false.
                    isScrolledDown = dy > 0
                }
            })

            // A pull to refresh refetches the story and snapshots the player state; see
            // refreshVideo.
            swipeRefreshLayout.setOnRefreshListener {
                refreshVideo()
            }

            // The skeleton stays until bindDetails, showError or the web view releases it. While
            // it shows, updateLoadingStatus suppresses the swipe spinner.
            skeletonLoading.visibility = View.VISIBLE
            showSkeletonLoadingView(
                skeletonLoading,
                R.layout.loading_skeleton_grid_view_dark
            )
        }

        // Every observer is bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again by the next setupUi.
        viewModel.apply {

            // A microsite result switches the screen from the list to the web view.
            microSiteLiveData.observe(viewLifecycleOwner) { webSite ->
                loadWebUrl(webSite.url)
            }

            settingsLiveData.observe(viewLifecycleOwner) { (h, play, map) ->
                bindDetails(adapter, Triple(h, play, map))
            }

            statusLiveData.observe(viewLifecycleOwner) { status ->
                updateLoadingStatus(status)
            }

            // EventObserver hands each error to showError only once, so it is not replayed after
            // the view is recreated.
            errorLiveData.observe(viewLifecycleOwner, EventObserver { error ->
                showError(error)
            })

            followButtonStateLiveData.observe(viewLifecycleOwner) { (loggedIn, followed) ->
                updateLoginState(loggedIn)
                updateFollowState(followed)
            }
            addFollowEvent.observe(viewLifecycleOwner, EventObserver { isSuccess ->
                onAddFollowResult(isSuccess)
            })
            removeFollowEvent.observe(viewLifecycleOwner, EventObserver { isSuccess ->
                onRemoveFollowResult(isSuccess)
            })
            seasonStatusLiveData.observe(viewLifecycleOwner) { status ->
                updateSeasonLoading(status)
            }
        }

        // peekContent checks the code without consuming the event, so other codes stay available
        // to other observers. For code 3, getContentIfNotHandled consumes it, and the follow is
        // added only the first time it is handled.
        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            // Action 3 follows the programme once the user has logged in
            if (event.peekContent().requestCode == 3 && event.getContentIfNotHandled() != null) {
                viewModel.addFollowedTopic()
            }
        }

        // On login, a stored pending action with code 3 adds the follow and is then cleared so it
        // cannot run twice. Logout only updates the login state.
        authViewModel.getUserState().observe(viewLifecycleOwner) { authState ->
            if (authState is LoggedInState) {
                updateLoginState(true)
                val pendingAction = pendingActionField
                if (pendingAction != null && pendingAction.requestCode == 3) {
                    viewModel.addFollowedTopic()
                    pendingActionField = null
                }
            } else if (authState == LoggedOutState) {
                updateLoginState(false)
            }
        }

        // Only page events for VIDEO deep links reach onDeepLink; any other link type is ignored
        // here.
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && event.deepLinkType == deepLinkType) {
                onDeepLink(event.id)
            }
        }

    }
    /** A video link opened while this screen shows: the screen loads that video. */
    private fun onDeepLink(id: String?) {
        // Loads another video into this same screen. A null id is ignored.
        id?.let { viewModel.fetchDetails(it) }
    }

    /**
     * Refetches the story from the navigation argument. It then snapshots the inline player: the
     * PiP flag is cleared so the next startMainPlayer waits for "didSetVideo", and playing becomes
     * not-paused with autoplay. For example, a playing view at position 42000 stores paused false,
     * autoplay true and position 42000.
     */
    private fun refreshVideo() {
        viewModel.fetchDetails(getNavArgs().videoId)
        viewModel.refreshFollowTopics()
        val h = getPlayerViewHolder()
        h?.itemView?.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            ?.let { v ->
                setPipActive(false)
                videoViewModel.setPaused(!v.isPlaying)
                videoViewModel.setAutoPlay(v.isPlaying)
                videoViewModel.setCurrentPosition(v.currentPosition)
            }
    }

    /**
     * Receives the triple from settingsLiveData. It configures the toolbar buttons, builds the
     * rows, points ad rows at the screen's correlator, submits the list and records the player
     * position, then drops the skeleton and tracks the article once.
     */
    private fun bindDetails(
        adapter: VideoDetailsAdapter,
        triple: Triple<GraphicalArticle, VideoAutoPlay, Map<String, String>>
    ) {
        val (h, autoPlay, seasonTitles) = triple

        // After a not-found state, every later emission shows the not-found page again and binds
        // nothing.
        if (isNotFound) {
            showNotFound()
            return
        }
        article = h.article

        // share button
        val ctaCategory = h.article.categories.ifBlank { h.article.category }
        val ctaAuthors = h.article.authors.mapNotNull { it.name }

        configBookmarkButton(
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

        // Each ad row gets the screen's correlator, the same value openFullscreen passes to the
        // fullscreen player.
        val items = buildDetailItems(h, autoPlay, seasonTitles)
        items.filterIsInstance<VideoAdItem>()
            .forEach { ad ->
                ad.ads.correlator = correlator
            }

        adapter.submitList(items)
        // The player position is taken from the same items list that was submitted, so indexes
        // match the adapter's rows.
        resetPlayerPosition(items)
        releaseSkeleton()
        viewBinding?.skeletonLoading?.visibility = View.GONE
        loadArticleOnce()
    }

    /**
     * The swipe spinner shows only while loading and the skeleton is hidden, so the first load
     * shows just the skeleton and a refresh shows just the spinner. SUCCESS also records this
     * video as MainActivity's current deep link and reveals the content views.
     */
    private fun updateLoadingStatus(status: Status) {
        val loading = status == Status.LOADING
        val isLoading = viewBinding?.skeletonLoading?.visibility == View.VISIBLE
        viewBinding?.swipeRefreshLayout?.isRefreshing = loading && !isLoading
        if (status == Status.SUCCESS && activity is MainActivity) {
            (activity as MainActivity).setCurrentDeepLink(deepLinkType, getNavArgs().videoId)
        }
        if (status == Status.SUCCESS) {
            getContentViews().forEach {
                it?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * No error prompt is shown while playing is true. The retry always refetches the navigation
     * argument's video, and the skeleton is released in both cases.
     */
    private fun showError(error: Throwable) {
        if (!playing){
            onError(
                error,
                false,
            ) {
                    viewModel.fetchDetails(getNavArgs().videoId)
            }
        }

        releaseSkeleton()
        viewBinding?.skeletonLoading?.visibility = View.GONE
    }

    /**
     * Unlike showError, this passes true to onError and takes its retry action from the caller.
     */
    private fun showErrorWithRetry(error: Throwable?, doOnRetry: () -> Unit) {
        // Closing the prompt without retrying leaves the screen.
        onError(
            error,
            true,
            doOnRetry
        )
    }

    /**
     * The skeleton is always released. The container swap and the not-found page run only the
     * first time, because takeIf skips them once isNotFound is set.
     */
    private fun showNotFound() {
        releaseSkeleton()
        viewBinding?.takeIf { !isNotFound }?.let { binding ->
            isNotFound = true
            binding.notFoundContainer.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

            showPageNotFound(R.id.page_not_found_container)
        }
    }

    /**
     * Switches to the web view only when the built URL differs from the one loaded. That hides the
     * list and player and shows a web container that cannot be pulled to refresh. With a null url
     * and a web view that has no URL, both values are null and nothing changes; a null url against
     * a loaded page still swaps the views but loads nothing.
     */
    private fun loadWebUrl(url: String?) {
        val next = url?.let {
            buildWebUrl(requireContext(), it)
        }

        if (viewBinding?.webView?.url != next) {
            viewBinding?.swipeRefreshLayout?.visibility = View.GONE
            viewBinding?.playerContainer?.playerLayout?.visibility = View.GONE
            viewBinding?.webRefreshLayout?.visibility = View.VISIBLE
            viewBinding?.webRefreshLayout?.isEnabled = false

            configShareButton(url)

            if (url != null) {
                // A new client is made per load and kept, so onBackNavigation can close any
                // full-screen custom view it shows.
                fullscreenHelper = FullscreenVideoClient(requireContext(), requireActivity())

                viewBinding?.webView?.let { webView ->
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
                // The skeleton is released right away as well as on load, so it does not wait for
                // the page to finish.
                releaseSkeleton()
            }
        }
    }

    /**
     * Only RESULT_OK (-1) for request 1000, the code openFullscreen uses, is handled. The returned
     * position, playing state and caption language reach the inline player as ExitFullscreen, and
     * a result without the extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 1000) {
            val media = data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")
            if (media != null) {
                videoViewModel.setViewState(
                    PlayerEvent2.ExitFullscreen(media.currentPosition, media.isPlaying, media.captionLanguage)
                )
            }
        }
    }

    /**
     * Clears isPaused and isArticleLoaded, tracks the screen view, resumes the bound player's ads
     * and tells the adapter the screen resumed. When an article is already bound it is tracked
     * again.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        isArticleLoaded = false

        //track screen view
        getCoroutineScope().launch {
            analyticsManager.trackUserInteraction()
        }

        // Resume ads SDK from LC event
        val holder = getPlayerViewHolder()
        // Reaches the ad player only when the player row is bound.
        holder?.getAdsManager()?.adDisplayContainer?.player?.playAd(AdMediaInfo(""))

        getAdapter()?.publishState(ViewState.ON_RESUME)
        if (article != null) loadArticleOnce()
        // The offline download setup is repeated only when onLoadVideo stored all five values; if
        // any one is null it is skipped.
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

    /**
     * isPaused is set first, so the player's event handlers already see it while the ad pause and
     * adapter notice follow.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true

        //track screen out
        getCoroutineScope().launch {
            analyticsManager.userLeftView()
        }

        // Pause Ads SDK
        val holder = getPlayerViewHolder()
        holder?.getAdsManager()?.adDisplayContainer?.player?.pauseAd(AdMediaInfo(""))

        getAdapter()?.publishState(ViewState.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    /**
     * Destroys the web view and releases the ad player of any bound player row.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isPaused = true
        viewBinding?.webView?.destroy()

        // Release the ad player
        val holder = getPlayerViewHolder()
        val imaPlugin = holder?.getAdsManager()
        imaPlugin?.adDisplayContainer?.player?.release()
    }

    /**
     * The scope is cancelled before super, so tracking coroutines still pending stop with the
     * fragment.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Computes autoplay, stores it in videoViewModel, and builds one of two row layouts depending
     * on whether the article has a programme. The component rows are appended after it.
     */
    private fun buildDetailItems(
        h: GraphicalArticle,
        autoPlay: VideoAutoPlay,
        seasonTitles: Map<String, String>
    ): List<VideoDetailsItem> {
        val items = mutableListOf<VideoDetailsItem>()

        // A null user-paused value counts as not paused, so autoplay then follows the setting.
        val enabled = if (videoViewModel.getUserPaused().value != true) {
            shouldAutoPlay(autoPlay)
        } else {
            false
        }
        videoViewModel.setAutoPlay(enabled)

        if (h.article.programme == null) {
            // Default video detail (no WatchProgram section)
            items += listOf(
                VideoDetailsTitleItem(
                    h.article.title,
                    backgroundColorRes
                ),
                run {
                    val videoData = h.article.heroMedia.heroEmbedVideo

                    if (videoData != null) {
                        val embedUrl = videoData.mediaVideoEmbedField
                            ?.replace("youtu.be/", "www.youtube.com/embed/")
                            ?.replace("watch?v=", "embed/")

                        // An embed row takes the player's place, so no VideoPlayerItem exists and
                        // resetPlayerPosition records -1.
                        Embed(
                            embedUrl,
                            videoData.baseUrl,
                            backgroundColorRes,
                            h.article.url ?: "",
                            correlator
                        )
                    } else {
                        buildVideoItem(h.article, enabled)
                    }
                },
                VideoDetailsDescriptionItem(
                    h.textSize,
                    h.article.programme?.episodeTitle,
                    h.article.programme?.name,
                    h.article.heroMedia,
                    formatPublishDate(h.article.stringPublishDate),
                    backgroundColorRes,
                    viewModel.isPreferredSourcesEnabled()
                ),
            )
        } else {
            // WatchProgram detail
            val programme = h.article.programme!!
            // A programme gets a title row showing the programme name or article title with the
            // follow state, the player, a description titled by the article, and an about row that
            // keeps its expanded state.
            items += listOf(
                EpisodeDetailsTitleItem(
                    programme.name?: h.article.title,
                    isFollowed,
                    backgroundColorRes
                ),
                buildVideoItem(h.article, enabled),
                VideoDetailsDescriptionItem(
                    h.textSize,
                    h.article.title,
                    programme.name
                        ?: h.article.category,
                    h.article.heroMedia,
                    formatPublishDate(h.article.stringPublishDate),
                    backgroundColorRes,
                    viewModel.isPreferredSourcesEnabled()
                ),
                EpisodeDetailsAboutItem(
                    h.textSize,
                    programme.aboutShow,
                    viewModel.isAboutShowExpanded(),
                    backgroundColorRes
                ),
            )
        }
        // Playlist, ad and other component rows always follow the fixed rows above.
        items += buildComponentItems(h.article.components, seasonTitles, h.article.season)

        return items
    }

    /**
     * With no adapter it returns before storing the flag. The title row is changed in place, so
     * the adapter is told explicitly; a row already in the new state is left untouched.
     */
    private fun updateFollowState(isFollowed: Boolean) {
        val adapter = getAdapter() ?: return
        this.isFollowed = isFollowed
        // find the EpisodeDetailsTitleItem in the list
        val list = adapter.currentList
        val index = list.indexOfFirst { it is EpisodeDetailsTitleItem }
        if (index == -1) return

        val watchItem = list[index] as EpisodeDetailsTitleItem
        // only update & notify if the state actually changed
        if (watchItem.isFollowing != isFollowed) {
            watchItem.isFollowing = isFollowed
            adapter.notifyItemChanged(adapter.currentList.indexOf(watchItem))
        }
    }

    /**
     * Only the first season row is updated, and nothing happens when the list has none.
     */
    private fun updateSeasonLoading(status: Status) {
        val adapter = getAdapter() ?: return
        val episodeItem = adapter.currentList.firstOrNull { it is EpisodeSeasonItem } ?: return
        (episodeItem as EpisodeSeasonItem).isLoading = status == Status.LOADING
        adapter.notifyItemChanged(adapter.currentList.indexOf(episodeItem))
    }

    /**
     * Turns each component into rows. A playlist gives one season row; an ad component with ads
     * gives one ad row built from the current article; an ad component without ads gives none.
     * Every other component builds its own rows.
     */
    private fun buildComponentItems(
        components: List<VideoComponent>,
        seasonTitles: Map<String, String>,
        fallbackSeason: Article.Season
    ): List<VideoDetailsItem> {
        return components.flatMap { component ->
            when (component) {
                is EpisodeProgramPlaylistComponent -> {
                    // The season id comes from the map keyed by component id, then from the
                    // article's season id, and otherwise is empty. buildSeasonItems then falls
                    // back to the first season.
                    val seasonId = seasonTitles[component.id] ?: fallbackSeason.id.orEmpty()
                    buildSeasonItems(component, seasonId)
                }
                is AdVideoComponent -> {
                    if (component.ads == null) emptyList()
                    else {
                        listOf(
                            VideoAdItem(
                                buildAdvertisement(
                                    articleId = article?.id,
                                    title = article?.title,
                                    cmsKeyWord = article?.cmsKeyWord,
                                    articleUuid = article?.uuid,
                                    data = component.ads!!
                                ),
                                component.label,
                                component.labelDisplay,
                                requireContext().getColor(R.color.component_ad_grey_background),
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

        // For example, with seasons s1 and s2, the id "s2" picks s2, while an unknown or empty id
        // picks s1.
        val season = seasons.firstOrNull { it.seasonId == seasonId } ?: seasons.first()

        return listOf(
            EpisodeSeasonItem(
                component.label,
                component,
                season,
                backgroundColor = backgroundColorRes
            ),
        )
    }

    /**
     * The flag is set only when an article exists, so a call made before any bind tracks nothing
     * and does not block the later call.
     */
    private fun loadArticleOnce() {
        if (isArticleLoaded) return
        article?.let {
            isArticleLoaded = true
            viewModel.trackArticle(it)
        }
    }

    /**
     * Reparses the date from a year-month-dayTtime pattern into day, short month, year and 12-hour
     * time with am/pm, then applies formatDisplayDate. It gives null whenever reformatDate does.
     */
    private fun formatPublishDate(stringDate: String?): String? {
        return reformatDate(
            stringDate,
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
            outputFormat = "dd MMM yyyy hh:mma",
        )?.let { formatDisplayDate(it) }
    }

    /**
     * The row starts from the stored pre-fullscreen time and is built with isAdsEnabled and the
     * screen's background color.
     */
    private fun buildVideoItem(article: Article, shouldAutoPlay: Boolean): VideoDetailsItem {
        return VideoPlayerItem(
            analyticsManager,
            article,
            preFullScreenCurrentTime,
            shouldAutoPlay,
            null,
            isAdsEnabled,
            backgroundColorRes,
            0
        )
    }

    /**
     * The titles are built in the same order as seasons, so the picked index maps straight back to
     * its season.
     */
    private fun showSeasonPicker(v: View, component: EpisodeProgramPlaylistComponent) {
        val titles = component.seasons.map { it.getSeasonFullName() }
        requireContext().showListPopup(v, titles) {
            viewModel.setSelectedSeason(component, component.seasons[it])
        }
    }

    /**
     * Null when the view is gone or the list holds another adapter type.
     */
    private fun getAdapter(): VideoDetailsAdapter? {
        return viewBinding?.recyclerView?.adapter as? VideoDetailsAdapter
    }

    private fun getPlayerViewHolder(): PlayerViewHolder? {
        return viewBinding?.recyclerView?.findViewHolderForAdapterPosition(playerAdapterPosition) as? PlayerViewHolder
    }

    /**
     * Records the row position, packs the article, playback time, caption language and follow
     * state into FullscreenMedia, and starts the fullscreen activity with request 1000 so
     * onActivityResult can match its result.
     */
    private fun openFullscreen(
        article: Article,
        currentTime: Int,
        isPlaying: Boolean,
        position: Int
    ) {
        playerAdapterPosition = position
        val date = article.stringPublishDate?.let { parseDateMillis(it) }
        article.id.toInt()

        val sponsors = StringBuilder()
        // Sponsor names are joined with commas. For example, names A, B and C give "A,B,C", and no
        // sponsors gives "".
        article.sponsors.forEachIndexed { index, sponsor ->
            sponsors.append(sponsor.name)
            if (index != article.sponsors.size - 1) {
                sponsors.append(",")
            }
        }

        val seasonNumber = article.programme?.seasonNumber
        val episodeNumber = article.programme?.episodeNumber
        // Both numbers must be non-blank. For example, season "2" and episode "5" give "S2E5"; if
        // either is missing, the value is null.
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
            id = article.id,
            mediaName = article.heroMedia.name,
            category = article.category,
            noAds = article.noad,
            sponsor = sponsors.toString(),
            scheduleAds = article.scheduleDate,
            cmsKeyword = article.cmsKeyWord,
            seriesId = article.programme?.id,
            seriesTitle = article.programme?.name ?: article.category,
            captionLanguage = videoViewModel.getCaptionLanguage().value,
            uuid = article.uuid,
            correlator = correlator,
            pageAdUnit = "content",
            followStatus = isFollowed,
            episodeNumber = seasonEpisode
        )

        startActivityForResult(
            FullscreenVideoActivity.createIntent(requireContext(), media),
            1000
        )
    }

    /**
     * Each newly bound list records the position of its inline player row, or -1 when it has none.
     */
    private fun resetPlayerPosition(items: List<VideoDetailsItem>) {
        // For example, the rows title, player, description give 1, while a list whose player is an
        // embed gives -1.
        playerAdapterPosition = items.indexOfFirst { it is VideoPlayerItem }
    }

    /**
     * On success it refreshes the followed topics, marks the title row as followed and confirms
     * with a toast. On failure the retry prompt adds the follow again.
     */
    private fun onAddFollowResult(isSuccess: Boolean) {
        if (isSuccess) {
            viewModel.refreshFollowTopics()
            updateFollowState(isFollowed = true)
            Toast.makeText(requireContext(), R.string.followed_video_added_message, Toast.LENGTH_SHORT).show()
        } else {
            showErrorWithRetry(null) {
                viewModel.addFollowedTopic()
            }
        }
    }

    /**
     * The same as onAddFollowResult but for removal; a failed removal offers to retry the removal.
     */
    private fun onRemoveFollowResult(isSuccess: Boolean) {
        if (isSuccess) {
            viewModel.refreshFollowTopics()
            updateFollowState(isFollowed = false)
            Toast.makeText(requireContext(), R.string.followed_video_removed_message, Toast.LENGTH_SHORT).show()
        } else {
            showErrorWithRetry(null) {
                viewModel.removeFollowedTopic()
            }
        }
    }

    /**
     * Posts pending action 3 carrying the video id. The actionEvents and auth-state observers in
     * setupUi add the follow once the user has logged in.
     */
    private fun openLoginForFollow() {
        // Store the article ID and target
        val bundle = Bundle().apply {
            putString("ARTICLE_ID", getNavArgs().videoId)
        }

        // Save pending action
        navigationViewModel.postPendingAction(
            PendingAction(
                3,
                data = bundle
            )
        )
    }

}
