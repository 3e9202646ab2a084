/*
 * Shows a video detail screen as a RecyclerView list built from view-model state, or as an
 * embedded web page when the view model emits a microsite. Details are fetched once the fragment
 * starts. Each settings emission rebuilds the list in a fixed order: a title item, a player item,
 * a description item, an optional programme "about" item, then items for each video component.
 * Player and ad lifecycle is coordinated through the shared `isPaused` flag and `playingPosition`:
 * lifecycle callbacks set them, and Brightcove event handlers read them to release the ad player
 * or stop playback. Following a programme needs login; a logged-out request is parked as a pending
 * action with code 3 and replayed when login or an action event arrives.
 */
package com.zennoren.ui.main.video_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.LoggedInState
import auth.LoggedOutState
import app.popup.PopUpInfo
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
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
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.PendingAction
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import app.util.showOptionsPopup
import util.buildAdvertisement
import util.buildWebUrl
import util.createBrowserIntent
import util.formatDisplayDate
import util.loadWithAuth
import util.parseDateMillis
import util.parseDuration
import util.reformatDate
import util.showListPopup
import app.binding.VideoDetailsBinding
import binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.videodetails.items.EpisodeDetailsAboutItem
import app.videodetails.items.EpisodeSeasonItem
import app.videodetails.items.EpisodeSeasonMoreButtonItem
import app.videodetails.items.EpisodeDetailsTitleItem
import lifestylevideo.VideoDetailsArgs
import videodetails.VideoDetailsFragmentDirections
import app.videodetails.items.VideoDetailsTitleItem
import app.videodetails.items.VideoAdItem
import app.videodetails.items.VideoDetailsDescriptionItem
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoPlayerItem
import app.videolist.VideoDetailsAdapter
import app.view.story.SpringEdgeEffectFactory

/**
 * Open so it can be subclassed. The binding type ties `viewBinding` to the video details layout
 * inflated in onCreateView.
 */
open class LuxuryVideoDetailsFragment : BaseVideoFragment<VideoDetailsBinding>() {

    /**
     * Supplies `videoId` and `contentOrigin` for every fetch, refresh and retry, and the article
     * id stored in the pending follow action.
     */
    val args by navArgs<VideoDetailsArgs>()

    /**
     * Scoped to this fragment and built through `viewModelFactory`, so it survives view recreation
     * while the fragment lives.
     */
    val viewModel by viewModels<LuxuryVideoDetailsViewModel> { viewModelFactory }

    /**
     * Mirrors the current follow state. Its value is read when the episode title item is built and
     * when choosing between adding and removing a followed topic.
     */
    private var isFollowed = false
    /**
     * Reflects only the most recent scroll event: a downward scroll sets it true, and any event
     * with dy of zero or less sets it false.
     */
    private var isScrollingDown = false
    /**
     * Stays false in this class and is passed to each player item built here.
     */
    private var isInlinePlayer = false
    /**
     * Refreshed from every settings emission. It feeds the fullscreen media payload and the
     * browser intent opened from the hero media.
     */
    private var articleUrl: String? = null
    var isVideoCompleted = false
    /**
     * IMA component taken from the player holder in startMainPlayer; the ad event handlers read
     * it, and do nothing while it is null.
     */
    private var adsManager: com.brightcove.ima.GoogleIMAComponent? = null
    /**
     * True from onPause, onStop and onDestroyView, and false again only in onResume. Player event
     * handlers check it to release the ad player and stop playback once the screen is no longer
     * active.
     */
    private var isPaused = false
    /**
     * Starts false so the fullscreen button stays hidden until the first "play" event. After that
     * it stays true, and later starts of the player leave the button visible.
     */
    private var isFullscreenEnabled = false
    /**
     * Guards showNotFound so the view swap happens once. The settings observer clears it on
     * purpose to force the swap again.
     */
    private var isPageNotFound = false
    var isLoadingMore = false
    private var article: Article? = null
    /**
     * Limits article tracking to once per resume cycle. It is set in loadArticleIfNeeded and
     * cleared in onPause.
     */
    private var isDataLoaded = false
    private var isContentLoaded = false
    /**
     * Created only when web content is shown. The back handler uses it to close a full-screen web
     * video before leaving the screen.
     */
    private var webChromeClient: FullscreenVideoClient? = null

    /**
     * Adapter position of the player row. It is set when fullscreen is launched and reset after
     * every list submission; releasePlayer, pausePlayback and the holder lookup all target this
     * position.
     */
    private var playingPosition = RecyclerView.NO_POSITION

    private val backgroundColorRes = R.color.component_black_background

    /**
     * IO dispatcher for analytics calls. SupervisorJob keeps one failed tracking launch from
     * cancelling its siblings, and the scope is cancelled in onDestroy.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Created disabled and toggled by onResume and onPause, so it only intercepts back presses
     * while this screen is in the foreground.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val client = webChromeClient
            // A visible custom view means the web page is playing video full screen. Back closes
            // that view first, and only a second press leaves the screen.
            if (client != null && client.isCustomViewVisible) {
                webChromeClient?.onHideCustomView()
                return
            }
            navigateBack()
        }
    }

    /**
     * Thin wrapper so follow failures offer a retry lambda through the inherited onError.
     */
    private fun showError(throwable: Throwable?, onRetry: () -> Unit) {
        onError(throwable, true, onRetry)
    }

    /**
     * Removes the skeleton, then hides the pull-to-refresh container and the list behind the
     * not-found container. Without a binding nothing happens and the flag is not set.
     */
    private fun showNotFound() {
        releaseSkeleton()
        viewBinding?.let { binding ->
            if (!isPageNotFound) {
                binding.pageNotFoundContainer.visibility = View.VISIBLE
                binding.videoDetailsContainer.visibility = View.GONE
                binding.rvVideoDetails.visibility = View.GONE
                showPageNotFound(R.id.page_not_found_container)
                isPageNotFound = true
            }
        }
    }

    /**
     * Returns null when no binding exists, when no row is bound at `playingPosition`, or when the
     * row there is not a PlayerViewHolder. Callers treat null as "player no longer on screen".
     */
    private fun getVideoDetailsHolder(): PlayerViewHolder? {
        val recycleView = viewBinding?.rvVideoDetails
        return recycleView?.findViewHolderForAdapterPosition(playingPosition) as? PlayerViewHolder
    }

    /**
     * The popup list keeps the order of `component.seasons`, so the selected index maps straight
     * back to the matching Season object.
     */
    private fun showSeasonPickerFor(anchor: View, component: EpisodeProgramPlaylistComponent) {
        val seasonNames = component.seasons.map { it.getSeasonFullName() }
        requireContext().showListPopup(anchor, seasonNames) { index ->
            viewModel.setSelectedSeason(component, component.seasons[index])
        }
    }

    /**
     * Starts playback only if the inherited state says it was playing and not muted; otherwise the
     * view stays paused at the seeked position.
     */
    private fun resumePlayer(view: BrightcoveExoPlayerVideoView) {
        if (playing && !muted) {
            view.start()
        }
    }

    /**
     * Deferred with launchWhenStarted so the player is not touched before the fragment is started.
     * The handler restores the saved position and paused flag before registering listeners. When
     * picture-in-picture is already active, playback resumes at once; otherwise it waits for
     * "didSetVideo", which also marks it active.
     */
    private fun startMainPlayer(holder: PlayerViewHolder) {
        lifecycleScope.launchWhenStarted {
            adsManager = holder.getAdsManager()
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)!!

            adsManager = holder.getAdsManager()
            val fullScreenButton = videoView.findViewById<ImageView>(R.id.iv_full_screen)
            if (!isFullscreenEnabled) {
                fullScreenButton?.visibility = View.INVISIBLE
            }
            // The holder gets the saved position before the seek, so both the view model and the
            // video view agree on where playback resumes.
            holder.setPosition(position)
            videoViewModel.setPaused(!playing)
            videoView.seekTo(position)

            val eventEmitter = videoView.eventEmitter
            if (getPipActive()) {
                resumePlayer(videoView)
            } else {
                eventEmitter?.on("didSetVideo") {
                    setPipActive(true)
                    resumePlayer(videoView)
                }
            }

            // Pauses any other media playback so two players never sound together, and reveals the
            // fullscreen button hidden above.
            eventEmitter.on("play") {
                mediaPlaybackViewModel.pausePlayback()
                isFullscreenEnabled = true
                fullScreenButton?.visibility = View.VISIBLE
            }
            // Drop the ad player and stop the video when the screen is no longer active
            eventEmitter.on("progress") {
                val ima = adsManager
                // Progress events keep firing while playback continues, so this catches a video
                // that is still running after the screen was paused.
                if (ima != null && isPaused) {
                    ima.adDisplayContainer?.player?.release()
                    videoView.stopPlayback()
                }
            }
            eventEmitter.on("adStarted") {
                val ima = adsManager
                // An ad that starts after the player row scrolled away or after the screen paused
                // is released immediately. The video is stopped only if it is still playing.
                if (ima != null && (getVideoDetailsHolder() == null || isPaused)) {
                    ima.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("didFailToPlayAd") {
                val ima = adsManager
                // Unlike the other handlers, this one ignores `isPaused` and reacts only when the
                // player row is gone.
                if (ima != null && getVideoDetailsHolder() == null) {
                    ima.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            // Covers ads that finish loading after the screen has paused, before any ad has
            // started.
            eventEmitter.on("adsManagerLoaded") {
                val ima = adsManager
                if (ima != null && isPaused) {
                    ima.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
        }
    }

    /**
     * Ads and autoplay are allowed only when the user has not paused manually and shouldAutoPlay
     * accepts the setting. The result is stored in videoViewModel so the player reads the same
     * decision. A plain article yields three header items, and a programme episode yields four,
     * followed by the component items in their original order.
     */
    private fun buildItems(state: GraphicalArticle, autoPlay: VideoAutoPlay, videoMap: Map<String, String>): List<VideoDetailsItem> {
        return buildList {
            val canShowAd = if (videoViewModel.getUserPaused().value != true) {
                shouldAutoPlay(autoPlay)
            } else {
                false
            }
            videoViewModel.setAutoPlay(canShowAd)

            val programme = state.article.programme
            if (programme == null) {
                addAll(
                    listOf(
                        VideoDetailsTitleItem(state.article.title, backgroundColorRes),
                        state.article.createPlayerItem(canShowAd),
                        VideoDetailsDescriptionItem(
                            state.textSize,
                            state.article.title,
                            state.article.category,
                            state.article.heroMedia,
                            formatPublishDate(state.article.stringPublishDate),
                            backgroundColorRes,
                            viewModel.isPreferredSourcesEnabled()
                        ),
                    )
                )
            } else {
                // If the programme has no name, the title row falls back to the article title.
                val programName = programme.name ?: state.article.title
                // Under the same condition, the description's category text falls back to the
                // article category.
                val categoryName = programme.name ?: state.article.category
                addAll(
                    listOf(
                        EpisodeDetailsTitleItem(
                            programName, isFollowed, backgroundColorRes
                        ),
                        state.article.createPlayerItem(canShowAd),

                        VideoDetailsDescriptionItem(
                            state.textSize,
                            state.article.title,
                            categoryName,
                            state.article.heroMedia,
                            formatPublishDate(state.article.stringPublishDate),
                            backgroundColorRes,
                            viewModel.isPreferredSourcesEnabled()
                        ),
                        EpisodeDetailsAboutItem(
                            state.textSize,
                            programme.aboutShow,
                            viewModel.isAboutShowExpanded(),
                            backgroundColorRes
                        )
                    )
                )
            }

            // Append video content items
            addAll(buildVideoComponentItems(state.article.components, videoMap, state.article.season))
        }
    }

    /**
     * Parses the publish timestamp with pattern `yyyy-MM-dd'T'HH:mm:ss` and rewrites it as `dd MMM
     * yyyy hh:mma` before display formatting. A null or unparsable input gives null, provided
     * reformatDate returns null in that case.
     */
    private fun formatPublishDate(date: String?): String? {
        val formatted = reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy hh:mma")
        return formatted?.let { formatDisplayDate(it) }
    }

    /**
     * Uses the inherited current `position`, so a rebuilt list restarts the player where the
     * previous one stopped.
     */
    private fun Article.createPlayerItem(canShowAd: Boolean): VideoDetailsItem = VideoPlayerItem(
        analyticsManager,
        this,
        position,
        canShowAd,
        null,
        isInlinePlayer,
        backgroundColorRes,
        0
    )

    private fun getVideoDetailsAdapter(): VideoDetailsAdapter? {
        val recycleView = viewBinding?.rvVideoDetails
        return (recycleView?.adapter as? VideoDetailsAdapter)
    }

    /**
     * Switches the screen to web mode: the native list container and toolbar are hidden, and the
     * web container is shown with pull-to-refresh disabled. With a null url nothing is loaded and
     * the skeleton stays.
     */
    private fun showWebContent(url: String?) {
        viewBinding?.videoDetailsContainer?.visibility = View.GONE
        viewBinding?.toolbarBinding?.root?.visibility = View.GONE
        viewBinding?.swipeRefreshMicroSite?.visibility = View.VISIBLE
        viewBinding?.swipeRefreshMicroSite?.isEnabled = false
        if (url != null) {
            val client = FullscreenVideoClient(requireContext(), requireActivity())
            webChromeClient = client
            viewBinding?.wvMicroSite?.let { webView ->
                webView.loadWithAuth(
                    buildWebUrl(requireContext(), url),
                    client,
                    onAuthHandler = { handler -> showLoginDialogIfNeeded(handler) },
                    onLoaded = { releaseSkeleton() }
                )
            }
            // The skeleton is removed right away as well as in the load callback, so it never
            // waits on page load to finish.
            releaseSkeleton()
        }
    }

    /**
     * Records the row position first, so onActivityResult, releasePlayer and pausePlayback can
     * find this player again. The media payload carries the playback time and state, and request
     * code 1000 is matched in onActivityResult.
     */
    private fun launchFullscreen(article: Article, currentTime: Int, isPlaying: Boolean, adapterPosition: Int) {
        playingPosition = adapterPosition
        val publishDate = article.stringPublishDate?.let { parseDateMillis(it) }
        article.id.toInt()
        val sponsorNames = StringBuilder()
        val sponsors = article.sponsors
        // Joins sponsor names with commas and no trailing separator; for example, sponsors A, B
        // and C produce "A,B,C", and no sponsors produce an empty string.
        for (i in sponsors.indices) {
            sponsorNames.append(sponsors[i].name)
            if (i != sponsors.size - 1) {
                sponsorNames.append(",")
            }
        }
        val heroMedia = article.heroMedia
        val media = FullscreenMedia(
            article.url,
            heroMedia.mediaid?.toIntOrNull(),
            heroMedia.brightcoveAccount,
            heroMedia.brightcoveId,
            heroMedia.player,
            article.title,
            publishDate,
            parseDuration(heroMedia.videoDuration ?: "0"),
            currentTime,
            isPlaying,
            articleUrl,
            id = article.id,
            mediaName = heroMedia.name,
            category = article.category,
            noAds = article.noad,
            sponsor = sponsorNames.toString(),
            scheduleAds = article.scheduleDate,
            cmsKeyword = article.cmsKeyWord,
            uuid = article.uuid,
            brandType = 2,
            correlator = correlator,
            pageAdUnit = "content"
        )
        startActivityForResult(FullscreenVideoActivity.createIntent(requireContext(), media), 1000)
    }

    // Remembers the follow request so it can be completed after login
    private fun requestLoginToFollow() {
        val bundle = Bundle()
        bundle.putString("ARTICLE_ID", args.videoId)
        // Request code 3 is the value matched by both the action-event and user-state observers,
        // which then retry the follow.
        navigationViewModel.postPendingAction(PendingAction(3, data = bundle))
    }

    private fun updatePlayingPosition(items: List<VideoDetailsItem>) {
        for (item in items) {
        }
        // Any newly submitted list invalidates the earlier player position.
        playingPosition = RecyclerView.NO_POSITION
    }

    /**
     * Receives the adapter's callbacks. Navigation, popups and follow toggling run on the main
     * thread, while analytics calls are launched on the IO scope.
     */
    private val videoClickListener = object : VideoDetailsAdapter.VideoClickListener {
        override fun onEpisodeSelected(episodeDetail: Season.EpisodeDetail) {
            // Only episodes of type "Video" with a non-null id navigate; all other episodes are
            // ignored.
            if (episodeDetail.type == "Video") {
                val videoId = episodeDetail.id
                if (videoId != null) {
                    findNavController().navigate(VideoDetailsFragmentDirections.openVideoDetails(videoId))
                }
            }
        }

        override fun onStorySelected(story: Story) {
            val id = story.id
            // Each story type maps to its own destination. A watch program with a non-empty
            // landing page opens that page; otherwise it opens the same destination as a topic
            // landing, but with the flag set true. Unlisted types yield null and no navigation.
            val directions: NavDirections? = when (story.type) {
                StoryType.ARTICLE -> VideoDetailsFragmentDirections.openArticleDetails(id)
                StoryType.AUDIO -> VideoDetailsFragmentDirections.openAudioDetails(id)
                StoryType.PROGRAM -> VideoDetailsFragmentDirections.openProgramDetails(id)
                StoryType.VIDEO -> VideoDetailsFragmentDirections.openVideoDetails(id)
                StoryType.WATCH_PROGRAM -> {
                    val landingPage = story.landingPage
                    if (!landingPage.isNullOrEmpty()) {
                        VideoDetailsFragmentDirections.openLandingPage(landingPage)
                    } else {
                        VideoDetailsFragmentDirections.openEvneBex(id, true)
                    }
                }
                StoryType.TOPIC_LANDING -> VideoDetailsFragmentDirections.openEvneBex(id, false)
                else -> null
            }
            if (directions != null) {
                findNavController().navigate(directions)
            }
        }

        // Shares the last article delivered by the settings observer, so before the first load the
        // url is null.
        fun onShareClick() = shareArticle("cnaluxury", article?.url)

        override fun onArticleVideoPrepared(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            // The session call and the progress call are separate launches, so they run
            // concurrently and neither waits for the other.
            coroutineScope.launch {
                trackSessionPause(this@LuxuryVideoDetailsFragment, data, videoView)
            }
            if (videoView.isPlaying) {
                coroutineScope.launch {
                    trackProgressVideo(data, videoView)
                }
            }
        }

        override fun onLoadVideo(
            video: Video?,
            accountID: String,
            policyKey: String,
            title: String,
            thumbnailUrl: String
        ) {
            configureOfflineDownload(video, accountID, policyKey, title, thumbnailUrl)
        }

        override fun onVideoPlayRequested(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            // A new play request clears the completion flag before the session is closed out and
            // progress is recorded.
            isVideoCompleted = false
            coroutineScope.launch {
                trackSessionComplete(this@LuxuryVideoDetailsFragment, data, videoView)
            }
            coroutineScope.launch {
                trackProgressVideo(data, videoView)
            }
        }

        override fun onPlaybackFinished() {
            // A logged-out user gets a pending follow action instead; it completes later through
            // the observers in setupUi.
            if (!isLoggedIn) {
                requestLoginToFollow()
                return
            }
            // Toggles the follow based on the last known state; the result arrives through
            // addFollowEvent or removeFollowEvent.
            if (isFollowed) {
                viewModel.removeFollowedTopic()
            } else {
                viewModel.addFollowedTopic()
            }
        }

        override fun onVideoPaused(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                trackProgressVideo(data, videoView)
            }
        }

        override fun onFullscreenChanged(isExpanded: Boolean) {
            // The view model keeps this flag, and buildItems reads it back through
            // isAboutShowExpanded, so the about section keeps its state across list rebuilds.
            viewModel.setAboutShowExpanded(isExpanded)
        }

        override fun onVideoResumed(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
            coroutineScope.launch {
                trackReadyToPlayVideo(data, videoView)
            }
        }

        override fun onVideoStopped(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                trackStopVideo(data, videoView)
            }
        }

        override fun onVideoSeeked(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            // A seek records both a play event and a progress event.
            coroutineScope.launch {
                trackPlayVideo(data, videoView)
            }
            coroutineScope.launch {
                trackProgressVideo(data, videoView)
            }
        }

        override fun onRelatedArticleSelected(article: RelatedArticle) = openRelatedArticle(article)

        override fun onProgressUpdated(article: Article, currentTime: Int, isPlaying: Boolean, adapterPosition: Int) {
            // Other media playback is paused before the fullscreen activity takes over.
            mediaPlaybackViewModel.pausePlayback()
            launchFullscreen(article, currentTime, isPlaying, adapterPosition)
        }

        fun onPlaybackReset(isFavorite: Boolean) {
            videoViewModel.setViewState(PlayerEvent2.Empty)
        }

        override fun onComponentShared(anchor: View?, program: EpisodeProgramPlaylistComponent) {
            // A null anchor returns before any popup is shown.
            showSeasonPickerFor(anchor ?: return, program)
        }

        override fun onHeroMediaSelected(heroMedia: Article.HeroMedia) {
            // Opens the article page in a browser only when a url has been loaded.
            if (!articleUrl.isNullOrEmpty())
                requireContext().startActivity(
                    createBrowserIntent(
                        requireContext(), articleUrl!!
                    )
                )
        }

        override fun onPlaybackPositionSaved(position: Int?, isPlaying: Boolean) {
            // Position is saved only while scrolling down, so the main player pauses as it leaves
            // the top of the list. A null position is stored as 0.
            if (isScrollingDown) {
                videoViewModel.setViewState(
                    PlayerEvent2.PauseMainPlayer(
                        position ?: 0,
                        isPlaying
                    )
                )
            }
        }

        override fun onComponentSelected(component: EpisodeProgramPlaylistComponent, season: Season) {
            // Loading status for this request comes back through seasonStatusLiveData, which
            // toggles the spinner on the more button.
            viewModel.loadMore(component, season)
        }

        override fun onListEnd() {
            mediaPlaybackViewModel.pausePlayback()
        }

        override fun onRetryClicked() = Unit

        override fun onPlayingChanged(isPlaying: Boolean) = Unit

        override fun onItemPlayStateChanged(view: View, story: Any?, isAuth: Boolean, video: Video?) {
            // Builds an options popup matched to the item type. Stories carry their video details;
            // episode details carry none. Related articles use their id as the uuid and never
            // offer a bookmark.
            if (story is Story) {
                val recyclerView = viewBinding?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showOptionsPopup(
                        view,
                        PopUpInfo(
                            uuid = story.uuid,
                            shareUrl = story.url,
                            name = story.title,
                            bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                            showBookmark = isAuth,
                            video = video,
                            accountId = story.video?.accountId,
                            player = story.video?.player,
                            category = story.category
                        ),
                        bookmarkPopup
                    )
                }
            } else if (story is Season.EpisodeDetail) {
                val recyclerView = viewBinding?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showOptionsPopup(
                        view,
                        PopUpInfo(
                            uuid = story.uuid,
                            shareUrl = story.url,
                            name = story.title,
                            bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                            showBookmark = isAuth
                        ),
                        bookmarkPopup
                    )
                }
            } else if (story is RelatedArticle) {
                val recyclerView = viewBinding?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showOptionsPopup(
                        view,
                        PopUpInfo(
                            uuid = story.id,
                            shareUrl = story.url,
                            name = story.title,
                            bookmarked = bookmarkViewModel.isBookmarked(story.id),
                            showBookmark = false,
                            category = story.category
                        ),
                        bookmarkPopup
                    )
                }
            }
        }
    }

    private fun setupUi() {
        // A single adapter instance is captured by the settings observer below, so each emission
        // replaces the list in place.
        val adapter = VideoDetailsAdapter(videoClickListener).withCorrelator(correlator)
        viewBinding?.apply {
            rvVideoDetails.layoutManager = LinearLayoutManager(requireContext())
            rvVideoDetails.adapter = adapter
            // Apply spring edge effect
            rvVideoDetails.edgeEffectFactory = SpringEdgeEffectFactory()
            // Handle RV scroll
            rvVideoDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    isScrollingDown = dy > 0
                }
            })
            // Besides refetching, the handler captures the live player state so the rebuilt list
            // restores it. Clearing picture-in-picture makes startMainPlayer wait for the next
            // "didSetVideo" before resuming.
            videoDetailsContainer.setOnRefreshListener {
                viewModel.fetchDetails(args.videoId, args.contentOrigin)
                viewModel.refreshFollowTopics()
                getVideoDetailsHolder()?.let { holder ->
                    val player = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
                    if (player != null) {
                        setPipActive(false)
                        videoViewModel.setPaused(!player.isPlaying)
                        videoViewModel.setAutoPlay(player.isPlaying)
                        videoViewModel.setCurrentPosition(player.currentPosition)
                    }
                }
            }

            // The skeleton stays until the first settings emission, an error, or web content
            // arrives.
            videoDetailsLoadingContainer.visibility = View.VISIBLE
            showSkeletonLoadingView(videoDetailsLoadingContainer as? ViewGroup, R.layout.loading_skeleton_grid_view_dark)
        }

        viewModel.microSiteLiveData.observe(viewLifecycleOwner) {
            showWebContent(it.url)
        }
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again with a new view.
        viewModel.settingsLiveData.observe(viewLifecycleOwner) { (state, autoPlay, videoListMap) ->
            if (isPageNotFound) {
                // The guard is cleared so showNotFound performs its view swap again; returning
                // skips building the list.
                isPageNotFound = false
                showNotFound()
                return@observe
            }

            // The field is set before buildItems runs, because ad items built inside it read the
            // article's id, title, keyword and uuid.
            article = state.article
            isContentLoaded = true
            configBookmarkButton(
                state.article.uuid,
                state.article.title,
                if (state.article.categories.isBlank()) {
                    state.article.category
                } else
                    state.article.categories,
                state.article.authors
                    .mapNotNull { it.name }
            )
            configShareButton(
                state.article.url,
                state.article.title,
                if (state.article.categories.isBlank()) {
                    state.article.category
                } else
                    state.article.categories,
                state.article.authors
                    .mapNotNull { it.name }
            )
            articleUrl = state.article.url
            val items = buildItems(state, autoPlay, videoListMap)
            // Every ad item gets the fragment's correlator, the same value sent to the fullscreen
            // player.
            items.filterIsInstance<VideoAdItem>().forEach { it.ads.correlator = correlator }
            adapter.submitList(items)
            updatePlayingPosition(items)
            releaseSkeleton()
            viewBinding?.videoDetailsLoadingContainer?.visibility = View.GONE
            loadArticleIfNeeded()
        }
        // Observe loading
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            // The pull-to-refresh spinner shows only while loading and only when the skeleton is
            // hidden, so the first load shows the skeleton rather than the spinner.
            val isRefreshing = it == Status.LOADING
            val isLoadingContainerVisible =
                viewBinding?.videoDetailsLoadingContainer?.visibility == View.VISIBLE
            viewBinding?.videoDetailsContainer?.isRefreshing =
                isRefreshing && !isLoadingContainerVisible

            if (it == Status.SUCCESS) {
                getContentViews().forEach { view -> view?.visibility = View.VISIBLE }
            }
        }

        // Errors arrive once through EventObserver; retry repeats the same fetch, and the skeleton
        // is hidden so the error view is visible.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { error ->
            onError(error, true) { viewModel.fetchDetails(args.videoId, args.contentOrigin) }
            releaseSkeleton()
            viewBinding?.videoDetailsLoadingContainer?.visibility = View.GONE
        })

        viewModel.followButtonStateLiveData.observe(viewLifecycleOwner) { (isLoggedIn, isFollowed) ->
            updateLoginState(isLoggedIn)
            updateFollowState(isFollowed)
        }

        viewModel.addFollowEvent.observe(viewLifecycleOwner, EventObserver {
            // On success the topic list is refreshed and the title row is updated at once. On
            // failure an error is shown whose retry calls add again.
            if (it) {
                viewModel.refreshFollowTopics()
                updateFollowState(true)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_added_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showError(null) {
                    viewModel.addFollowedTopic()
                }
            }
        })

        viewModel.removeFollowEvent.observe(viewLifecycleOwner, EventObserver {
            // Mirrors the add handler, with a retry that calls remove.
            if (it) {
                viewModel.refreshFollowTopics()
                updateFollowState(false)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_removed_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showError(null) {
                    viewModel.removeFollowedTopic()
                }
            }
        })

        viewModel.seasonStatusLiveData.observe(viewLifecycleOwner) { status ->
            updateSeasonLoading(status)
        }

        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().requestCode == 3 && event.getContentIfNotHandled() != null) {
                viewModel.addFollowedTopic()
            }
        }

        authViewModel.getUserState().observe(viewLifecycleOwner) { state ->
            if (state is LoggedInState) {
                updateLoginState(true)
                // A pending follow with code 3 runs after login and is then cleared so it does not
                // repeat on the next emission.
                pendingActionField?.let { action ->
                    if (action.requestCode == 3) {
                        viewModel.addFollowedTopic()
                        pendingActionField = null
                    }
                }
            } else if (state == LoggedOutState) {
                updateLoginState(false)
            }
        }
    }

    private fun updateFollowState(followed: Boolean) {
        // Without an adapter it returns before storing the flag, so `isFollowed` keeps its old
        // value.
        val adapter = getVideoDetailsAdapter() ?: return
        isFollowed = followed
        val item = adapter.currentList.firstOrNull { it is EpisodeDetailsTitleItem }
        // The item is changed in place, so the adapter is notified by index; the list itself is
        // not resubmitted.
        if (item != null && item is EpisodeDetailsTitleItem && item.isFollowing != followed) {
            item.isFollowing = followed
            adapter.notifyItemChanged(adapter.currentList.indexOf(item))
        }
    }

    /**
     * Tracks the current article once until onPause resets the flag. Without an article it leaves
     * the flag false so a later call can try again.
     */
    private fun loadArticleIfNeeded() {
        if (!isDataLoaded) {
            val current = article
            if (current != null) {
                isDataLoaded = true
                viewModel.trackArticle(current)
            }
        }
    }

    fun updateSeasonLoading(status: Status) {
        val adapter = getVideoDetailsAdapter() ?: return
        // Only the first more button in the list is updated; without one, nothing happens.
        val button = adapter.currentList
            .find { it is EpisodeSeasonMoreButtonItem } ?: return
        (button as EpisodeSeasonMoreButtonItem).isLoading = status == Status.LOADING
        val index = adapter.currentList.indexOf(button)
        adapter.notifyItemChanged(index)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Returns null when there is no binding, and an empty list otherwise.
        return viewBinding?.let {
            emptyList()
        }
    }

    override fun createBinding(): ToolbarBinding? = view?.let { ToolbarBinding.bind(it) }

    override fun createViewBinding(view: View): VideoDetailsBinding {
        return VideoDetailsBinding.bind(view)
    }

    /**
     * Stops the player bound at `playingPosition`; no change if that row is not a player.
     */
    override fun releasePlayer() {
        val holder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(playingPosition)
        if (holder is PlayerViewHolder) {
            val player =
                holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            player?.stopPlayback()
        }
    }

    /**
     * Saves the position and turns off autoplay and the paused flag before pausing, so a list
     * rebuilt afterwards does not restart playback on its own.
     */
    override fun pausePlayback() {
        val holder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(playingPosition)
        if (holder is PlayerViewHolder) {
            val player =
                holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view) ?: return
            videoViewModel.setCurrentPosition(player.currentPosition)
            videoViewModel.setAutoPlay(false)
            videoViewModel.setPaused(true)
            player.pause()
        }
    }

    override fun resumePlayback() {
        getVideoDetailsHolder()?.let {
            startMainPlayer(it)
        }
    }

    /**
     * No seasons produces no items. An id that matches no season falls back to the first season;
     * for example, seasons s1 and s2 with an unmatched id select s1. The more button always starts
     * without a spinner.
     */
    private fun buildEpisodeItems(
        component: EpisodeProgramPlaylistComponent,
        seasonId: String
    ): List<VideoDetailsItem> {
        val seasons = component.seasons
        if (seasons.isEmpty()) {
            return emptyList()
        }
        val selectedSeason = seasons.find { it.seasonId == seasonId } ?: seasons.first()
        return listOf(
            EpisodeSeasonItem(component.label, component, selectedSeason, backgroundColor = backgroundColorRes),
            EpisodeSeasonMoreButtonItem(component, selectedSeason, false, backgroundColorRes)
        )
    }

    fun buildVideoComponentItems(
        components: List<VideoComponent>,
        videoMap: Map<String, String>,
        season: Article.Season
    ): List<VideoDetailsItem> {
        return components.map { component ->
            when (component) {
                is EpisodeProgramPlaylistComponent -> {
                    // The season choice comes first from the map entry for this component, then
                    // from the article's season, then from an empty id.
                    val seasonId = videoMap[component.id] ?: season.id ?: ""
                    buildEpisodeItems(component, seasonId)
                }

                is AdVideoComponent -> {
                    // An ad component without ad data adds no rows.
                    if (component.ads == null) {
                        emptyList()
                    } else {
                        val advertisement = buildAdvertisement(
                            article?.id,
                            article?.title,
                            article?.cmsKeyWord,
                            article?.uuid,
                            component.ads!!
                        )
                        listOf(
                            VideoAdItem(
                                advertisement,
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
        }.flatten()
    }

    /**
     * Resumes the player with the position returned from the fullscreen player
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the launch made in launchFullscreen with code 1000 is
        // handled; a cancelled return leaves the player state untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")?.let { media ->
                videoViewModel.setViewState(
                    PlayerEvent2.ExitFullscreen(
                        media.currentPosition,
                        media.isPlaying,
                        media.captionLanguage
                    )
                )
            }
        }
    }

    /**
     * Fetching is tied to fragment creation rather than view creation, and launchWhenStarted holds
     * it until the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenStarted {
            viewModel.fetchDetails(args.videoId, args.contentOrigin)
            viewModel.refreshFollowTopics()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_details, container, false)
    }

    override fun onDestroy() {
        // Pending analytics launches are cancelled along with the fragment.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Marking the screen paused here makes any ad or progress event arriving after the view is
     * gone release the ad player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.let { binding ->
            binding.wvMicroSite.destroy()
        }
        isPaused = true
        getVideoDetailsHolder()?.let {
            it.getAdsManager()?.adDisplayContainer?.player?.release()
        }
    }

    /**
     * The back callback is disabled so other handlers receive back presses. The ad is paused, and
     * clearing `isDataLoaded` makes the next resume track the article again.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        isPaused = true
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }

        getVideoDetailsHolder()?.let {
            it.getAdsManager()?.adDisplayContainer?.player?.pauseAd(AdMediaInfo(""))
        }
        isDataLoaded = false
    }

    /**
     * Re-enables back handling, clears the paused flag, resumes the ad and tracks the article if
     * one is already loaded.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        isPaused = false
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }

        getVideoDetailsHolder()?.let {
            it.getAdsManager()?.adDisplayContainer?.player?.playAd(AdMediaInfo(""))
        }
        article?.let {
            loadArticleIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        // Kept so events arriving after stop are still treated as inactive, even without a pause
        // first.
        isPaused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun getContentViews(): Array<View?> {
        val binding = viewBinding
        // The SUCCESS status makes this single view visible.
        return arrayOf(binding?.rvVideoDetails)
    }

    companion object {
        /**
         * Builds the argument bundle directly; `contentOrigin` may be null.
         */
        fun newInstance(
            storyId: String,
            contentOrigin: String?,
        ): LuxuryVideoDetailsFragment {
            val fragment = LuxuryVideoDetailsFragment()
            fragment.arguments = bundleOf(
                "videoId" to storyId,
                "content_origin" to contentOrigin
            )
            return fragment
        }
    }
}
