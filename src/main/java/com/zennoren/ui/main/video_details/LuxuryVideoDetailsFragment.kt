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
import cg.LoggedInState
import cg.LoggedOutState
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
import com.zennoren.util.BrandType
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import app.util.appendAppParams
import app.util.articleDirections
import app.util.buildBrowserIntent
import app.util.createAdvertisement
import app.util.durationToSeconds
import app.util.formatDate
import app.util.formatMeridiem
import app.util.loadWebPage
import app.util.showArticleOptionsPopup
import app.util.showListPopup
import app.util.videoDirections
import app.binding.FragmentVideoDetailsBinding
import app.binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.videodetails.items.EpisodeAboutItem
import app.videodetails.items.EpisodeSeasonItem
import app.videodetails.items.EpisodeSeasonMoreButtonItem
import app.videodetails.items.EpisodeTitleItem
import app.videodetails.items.LuxuryVideoDetailsFragmentArgs
import app.videodetails.items.LuxuryVideoDetailsFragmentDirections
import app.videodetails.items.TitleItem
import app.videodetails.items.VideoAdItem
import app.videodetails.items.VideoDetailsDescriptionItem
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoPlayerItem
import app.videolist.VideoDetailsAdapter
import app.view.story.SpringEdgeEffectFactory

@Instrumented
open class LuxuryVideoDetailsFragment : BaseVideoFragment<FragmentVideoDetailsBinding>() {

    val args by navArgs<LuxuryVideoDetailsFragmentArgs>()

    val viewModel by viewModels<LuxuryVideoDetailsViewModel> { viewModelFactory }

    private var isFollowed = false
    private var isScrollingDown = false
    private var isInlinePlayer = false
    private var articleUrl: String? = null
    private var isVideoCompleted = false
    private var adsManager: com.brightcove.ima.a_2? = null
    private var isPaused = false
    private var isFullscreenEnabled = false
    private var isPageNotFound = false
    private var isLoadingMore = false
    private var article: Article? = null
    private var isDataLoaded = false
    private var isContentLoaded = false
    private var webChromeClient: FullscreenVideoClient? = null

    /**
     * NO_POSITION means no player row is known, and holder lookups then return null.
     */
    private var playingPosition = RecyclerView.NO_POSITION

    private val backgroundColorRes = R.color.component_black_background

    /**
     * Runs analytics calls off the main thread. SupervisorJob keeps one failed call from
     * cancelling the others. This scope is not tied to the fragment lifecycle.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The callback starts disabled. It is enabled only between onResume and onPause.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val client = webChromeClient
            // While the web page shows a custom (fullscreen) view, back only hides that view and
            // does not leave the screen.
            if (client != null && client.isCustomViewVisible) {
                webChromeClient?.onHideCustomView()
                return
            }
            navigateBack()
        }
    }

    private fun showError(throwable: Throwable?, onRetry: () -> Unit) {
        showErrorDialog(
            throwable,
            true,
            onBackClick = { findNavController().navigateUp() },
            onRetryClick = onRetry
        )
    }

    /**
     * The guard shows the not-found layout only once until the flag is cleared.
     */
    private fun showNotFound() {
        hideLoading()
        getViewBinding()?.let { binding ->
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
     * Returns null when playingPosition is NO_POSITION, when the row is not laid out, or when the
     * row is not a PlayerViewHolder. Callers treat null as "no active player".
     */
    private fun getVideoDetailsHolder(): PlayerViewHolder? {
        val recycleView = getViewBinding()?.rvVideoDetails
        return recycleView?.findViewHolderForAdapterPosition(playingPosition) as? PlayerViewHolder
    }

    private fun showSeasonPickerFor(anchor: View, component: EpisodeProgramPlaylistComponent) {
        val seasonNames = component.seasons.map { it.seasonFullName }
        // The popup index maps straight into component.seasons, because the names were built in
        // the same order.
        requireContext().showListPopup(anchor, seasonNames) { index ->
            viewModel.selectSeason(component, component.seasons[index])
        }
    }

    private fun resumePlayer(view: BrightcoveExoPlayerVideoView) {
        // Playback resumes only when it should be playing and is not muted.
        if (isPlaying && !isMuted) {
            view.start()
        }
    }

    private fun startMainPlayer(holder: PlayerViewHolder) {
        // The block waits until the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            adsManager = holder.adsManager
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)

            adsManager = holder.adsManager
            val fullScreenButton = videoView.findViewById<ImageView>(R.id.iv_full_screen)
            // The full-screen button stays hidden until the first "play" event. After that
            // isFullscreenEnabled stays true, so later starts keep the button visible.
            if (!isFullscreenEnabled) {
                fullScreenButton.visibility = View.INVISIBLE
            }
            // The holder gets the same position that the view seeks to, so the two agree.
            holder.playbackPosition = position
            mediaPlaybackViewModel.setPaused(!isPlaying)
            videoView.seekTo(position)

            val eventEmitter = videoView.eventEmitter
            // When isPipActive is already set, playback resumes at once. Otherwise resuming waits
            // for "didSetVideo", and the flag is set there so later starts resume directly.
            if (isPipActive) {
                resumePlayer(videoView)
            } else {
                eventEmitter?.on("didSetVideo") {
                    isPipActive = true
                    resumePlayer(videoView)
                }
            }

            eventEmitter.on("play") {
                mediaSessionViewModel.stopOtherMedia()
                isFullscreenEnabled = true
                fullScreenButton.visibility = View.VISIBLE
            }
            // Drop the ad player and stop the video when the screen is no longer active
            eventEmitter.on("progress") {
                val ima = adsManager
                // The stop happens only after onPause, onStop or onDestroyView has set isPaused.
                if (ima != null && isPaused) {
                    ima.J()?.player?.release()
                    videoView.stopPlayback()
                }
            }
            eventEmitter.on("adStarted") {
                val ima = adsManager
                // Unlike the progress handler, an ad start also stops playback when the player row
                // has scrolled out, which shows up as no holder at playingPosition.
                if (ima != null && (getVideoDetailsHolder() == null || isPaused)) {
                    ima.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("didFailToPlayAd") {
                val ima = adsManager
                // A failed ad stops playback only when the player row is gone, whether or not the
                // fragment is paused.
                if (ima != null && getVideoDetailsHolder() == null) {
                    ima.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
            eventEmitter.on("adsManagerLoaded") {
                val ima = adsManager
                if (ima != null && isPaused) {
                    ima.J()?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }
        }
    }

    private fun buildItems(state: GraphicalArticle, autoPlay: VideoAutoPlay, videoMap: Map<String, String>): List<VideoDetailsItem> {
        return buildList {
            // A null paused value counts as not paused. Ads and autoplay are allowed only when not
            // paused and shouldAutoPlay agrees, and setPlaying records the same value so the
            // player item and the playback state match.
            val canShowAd = if (mediaPlaybackViewModel.paused.value != true) {
                shouldAutoPlay(autoPlay)
            } else {
                false
            }
            mediaPlaybackViewModel.setPlaying(canShowAd)

            val programme = state.article.programme
            if (programme == null) {
                addAll(
                    listOf(
                        TitleItem(state.article.title, backgroundColorRes),
                        state.article.createPlayerItem(canShowAd),
                        VideoDetailsDescriptionItem(
                            state.uiModel,
                            state.article.title,
                            state.article.category,
                            state.article.heroMedia,
                            formatPublishDate(state.article.stringPublishDate),
                            backgroundColorRes,
                            viewModel.isDescriptionExpanded
                        ),
                    )
                )
            } else {
                // When a programme is present, its name replaces both the title and the category.
                // Each falls back separately to the article value when the name is null.
                val programName = programme.name ?: state.article.title
                val categoryName = programme.name ?: state.article.category
                addAll(
                    listOf(
                        EpisodeTitleItem(
                            programName, isFollowed, backgroundColorRes
                        ),
                        state.article.createPlayerItem(canShowAd),

                        VideoDetailsDescriptionItem(
                            state.uiModel,
                            state.article.title,
                            categoryName,
                            state.article.heroMedia,
                            formatPublishDate(state.article.stringPublishDate),
                            backgroundColorRes,
                            viewModel.isDescriptionExpanded
                        ),
                        EpisodeAboutItem(
                            state.uiModel,
                            programme.aboutShow,
                            viewModel.isAboutExpanded,
                            backgroundColorRes
                        )
                    )
                )
            }

            // Append video content items
            addAll(buildVideoComponentItems(state.article.components, videoMap, state.article.season))
        }
    }

    private fun formatPublishDate(date: String?): String? {
        // Converts an ISO-style timestamp (year-month-day 'T' time) into day, short month, year
        // and a 12-hour time with AM/PM, then passes it to formatMeridiem. A null result stays
        // null.
        val formatted = formatDate(date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy hh:mma")
        return formatted?.let { formatMeridiem(it) }
    }

    /**
     * The player item starts from the fragment's current position value.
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
        val recycleView = getViewBinding()?.rvVideoDetails
        return (recycleView?.adapter as? VideoDetailsAdapter)
    }

    /**
     * Web content replaces the native page: the list container and toolbar are hidden, and swipe
     * refresh is disabled.
     */
    private fun showWebContent(url: String?) {
        getViewBinding()?.videoDetailsContainer?.visibility = View.GONE
        getViewBinding()?.toolbarBinding?.toolbar?.visibility = View.GONE
        getViewBinding()?.swipeRefreshWeb?.visibility = View.VISIBLE
        getViewBinding()?.swipeRefreshWeb?.isEnabled = false
        trackMicroSitePage(url)
        if (url != null) {
            // The client is kept so a back press can close its custom view.
            val client = FullscreenVideoClient(requireContext(), requireActivity())
            webChromeClient = client
            getViewBinding()?.webMicroSite?.let { webView ->
                webView.loadWebPage(
                    appendAppParams(requireContext(), url),
                    client,
                    onHttpAuthRequest = { handler -> handleHttpAuthRequest(handler) },
                    onPageFinished = { hideLoading() }
                )
            }
            // Loading is hidden right away as well as on onPageFinished. With a null url nothing
            // loads and the loading view is left as it is.
            hideLoading()
        }
    }

    private fun launchFullscreen(article: Article, itemType: Int, story: Boolean, adapterPosition: Int) {
        // The adapter position is stored so the player row can be found again when the fullscreen
        // player returns.
        playingPosition = adapterPosition
        val publishDate = article.stringPublishDate?.let { publishDateToMillis(it) }
        article.id.toInt()
        // Sponsor names are joined with commas and no trailing comma. For sponsors A, B and C the
        // result is "A,B,C", and an empty list gives "".
        val sponsorNames = StringBuilder()
        val sponsors = article.sponsors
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
            durationToSeconds(heroMedia.videoDuration ?: "0"),
            itemType,
            story,
            articleUrl,
            id = article.id,
            name = heroMedia.name,
            category = article.category,
            noad = article.noad,
            sponsors = sponsorNames.toString(),
            scheduleDate = article.scheduleDate,
            cmsKeyWord = article.cmsKeyWord,
            uuid = article.uuid,
            type = 2,
            correlator = adCorrelator,
            contentType = "content"
        )
        // Request code 1000 must match the check in onActivityResult.
        startActivityForResult(FullscreenVideoActivity.createIntent(requireContext(), media), 1000)
    }

    // Remembers the follow request so it can be completed after login
    private fun requestLoginToFollow() {
        val bundle = Bundle()
        // Pending action type 3 is consumed by the pendingActionEvent and authState observers,
        // which call follow().
        bundle.putString("ARTICLE_ID", args.videoId)
        activityViewModel.setPendingAction(PendingAction(3, bundle = bundle))
    }

    private fun updatePlayingPosition(items: List<VideoDetailsItem>) {
        for (item in items) {
        }
        playingPosition = RecyclerView.NO_POSITION
    }

    private val videoClickListener = object : VideoDetailsAdapter.VideoClickListener {
        override fun onEpisodeClick(episodeDetail: Season.EpisodeDetail) {
            // Only episodes of type "Video" with a non-null id navigate. Others are ignored.
            if (episodeDetail.type == "Video") {
                val videoId = episodeDetail.id
                if (videoId != null) {
                    findNavController().navigate(LuxuryVideoDetailsFragmentDirections.openVideoDetails(videoId))
                }
            }
        }

        override fun onStoryClick(story: Story) {
            val id = story.id
            val directions: NavDirections? = when (story.type) {
                StoryType.ARTICLE -> articleDirections(story)
                StoryType.AUDIO -> LuxuryVideoDetailsFragmentDirections.openAudioDetails(id)
                StoryType.PROGRAM -> LuxuryVideoDetailsFragmentDirections.openProgramDetails(id)
                StoryType.VIDEO -> videoDirections(story)
                // Watch programmes open their landing page when it is non-empty and the topic
                // landing with true otherwise. Topic landings pass false, and unlisted types do
                // not navigate.
                StoryType.WATCH_PROGRAM -> {
                    val landingPage = story.landingPage
                    if (!landingPage.isNullOrEmpty()) {
                        LuxuryVideoDetailsFragmentDirections.openLandingPage(landingPage)
                    } else {
                        LuxuryVideoDetailsFragmentDirections.openEvneBex(id, true)
                    }
                }
                StoryType.TOPIC_LANDING -> LuxuryVideoDetailsFragmentDirections.openEvneBex(id, false)
                else -> null
            }
            if (directions != null) {
                findNavController().navigate(directions)
            }
        }

        override fun onShareClick() = shareArticle("cnaluxury", article?.url)

        override fun onPauseVideo(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                analyticsManager.trackVideoPause(data, videoView)
            }
            // Play time is tracked only if the video is still playing when the pause callback
            // fires.
            if (videoView.isPlaying) {
                coroutineScope.launch {
                    analyticsManager.trackVideoPlayTime(data, videoView)
                }
            }
        }

        override fun onOpenVideo(
            video: Video?,
            accountID: String,
            policyKey: String,
            title: String,
            thumbnailUrl: String
        ) {
            openVideo(video, accountID, policyKey, title, thumbnailUrl)
        }

        override fun onCompleteVideo(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            isVideoCompleted = false
            coroutineScope.launch {
                analyticsManager.trackVideoComplete(data, videoView)
            }
            coroutineScope.launch {
                analyticsManager.trackVideoPlayTime(data, videoView)
            }
        }

        override fun onFollowClick() {
            // Logged-out users get a pending follow recorded instead of a toggle.
            if (!isUserLoggedIn) {
                requestLoginToFollow()
                return
            }
            if (isFollowed) {
                viewModel.unfollow()
            } else {
                viewModel.follow()
            }
        }

        override fun onProgressVideo(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                analyticsManager.trackVideoProgress(data, videoView)
            }
        }

        override fun onDescriptionExpanded(isExpanded: Boolean) {
            viewModel.setDescriptionExpanded(isExpanded)
        }

        override fun onReadyToPlayVideo(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
            coroutineScope.launch {
                analyticsManager.trackVideoReady(data, videoView)
            }
        }

        override fun onStopVideo(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                analyticsManager.trackVideoStop(data, videoView)
            }
        }

        override fun onPlayVideo(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            coroutineScope.launch {
                analyticsManager.trackVideoPlay(data, videoView)
            }
            coroutineScope.launch {
                analyticsManager.trackVideoPlayTime(data, videoView)
            }
        }

        override fun onRelatedArticleClick(article: RelatedArticle) = openRelatedArticle(article)

        override fun onFullscreenClick(article: Article, itemType: Int, story: Boolean, adapterPosition: Int) {
            mediaSessionViewModel.stopOtherMedia()
            launchFullscreen(article, itemType, story, adapterPosition)
        }

        override fun onPlaybackReset(isFavorite: Boolean) {
            mediaPlaybackViewModel.sendEvent(PlayerEvent.Reset)
        }

        override fun onSeasonSelectorClick(anchor: View, program: EpisodeProgramPlaylistComponent) =
            showSeasonPickerFor(anchor, program)

        override fun onHeroMediaClick(heroMedia: Article.HeroMedia) {
            // A null or empty articleUrl opens nothing.
            if (!articleUrl.isNullOrEmpty())
                requireContext().startActivity(
                    requireContext().buildBrowserIntent(
                        articleUrl!!
                    )
                )
        }

        override fun onPlaybackProgress(integer: Int?, isFavorite: Boolean) {
            // Seek events are sent only while the last scroll moved downward. A null progress
            // value is sent as 0.
            if (isScrollingDown) {
                mediaPlaybackViewModel.sendEvent(
                    PlayerEvent.Seek(
                        integer ?: 0,
                        isFavorite
                    )
                )
            }
        }

        override fun onLoadMoreEpisodes(component: EpisodeProgramPlaylistComponent, season: Season) {
            viewModel.loadMoreEpisodes(component, season)
        }

        override fun onVideoInteraction() {
            mediaSessionViewModel.stopOtherMedia()
        }

        override fun onMoreOptionsClick(view: View, story: Any, isAuth: Boolean, video: Video?) {
            if (story is Story) {
                val recyclerView = getViewBinding()?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showArticleOptionsPopup(
                        view,
                        PopUpInfo(
                            id = story.uuid,
                            url = story.url,
                            title = story.title,
                            isBookmarked = bookmarkViewModel.isBookmarked(story.uuid),
                            isAuth = isAuth,
                            video = video,
                            accountId = story.video?.accountId,
                            policyId = story.video?.player,
                            category = story.category
                        ),
                        bookmarkPopup
                    )
                }
            } else if (story is Season.EpisodeDetail) {
                val recyclerView = getViewBinding()?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showArticleOptionsPopup(
                        view,
                        PopUpInfo(
                            id = story.uuid,
                            url = story.url,
                            title = story.title,
                            isBookmarked = bookmarkViewModel.isBookmarked(story.uuid),
                            isAuth = isAuth
                        ),
                        bookmarkPopup
                    )
                }
            } else if (story is RelatedArticle) {
                val recyclerView = getViewBinding()?.rvVideoDetails
                if (recyclerView != null) {
                    recyclerView.showArticleOptionsPopup(
                        view,
                        PopUpInfo(
                            id = story.id,
                            url = story.url,
                            title = story.title,
                            isBookmarked = bookmarkViewModel.isBookmarked(story.id),
                            isAuth = false,
                            category = story.category
                        ),
                        bookmarkPopup
                    )
                }
            }
        }
    }

    private fun setupUi() {
        // The adapter, the ad items and FullscreenMedia all use the same adCorrelator.
        val adapter = VideoDetailsAdapter(videoClickListener).withCorrelator(adCorrelator)
        getViewBinding()?.apply {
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
            // A refresh reloads the data and copies the live player state into
            // mediaPlaybackViewModel, so the rebuilt player item resumes from the same position
            // and play state. Clearing isPipActive makes startMainPlayer wait for "didSetVideo"
            // again.
            videoDetailsContainer.setOnRefreshListener {
                viewModel.loadVideoDetails(args.videoId, args.contentOrigin)
                viewModel.loadFollowStatus()
                getVideoDetailsHolder()?.let { holder ->
                    val player = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
                    if (player != null) {
                        isPipActive = false
                        mediaPlaybackViewModel.setPaused(!player.isPlaying)
                        mediaPlaybackViewModel.setPlaying(player.isPlaying)
                        mediaPlaybackViewModel.setPosition(player.currentPosition)
                    }
                }
            }

            // The skeleton stays visible until content arrives or an error hides it.
            videoDetailsLoadingContainer.visibility = View.VISIBLE
            showSkeletonLoadingView(videoDetailsLoadingContainer, R.layout.loading_skeleton_grid_view_dark)
        }

        viewModel.microSite.observe(viewLifecycleOwner) {
            showWebContent(it.url)
        }
        viewModel.content.observe(viewLifecycleOwner) { (state, autoPlay, videoListMap) ->
            if (isPageNotFound) {
                isPageNotFound = false
                showNotFound()
                return@observe
            }

            article = state.article
            isContentLoaded = true
            // A blank categories string falls back to category. Authors without a name are
            // dropped.
            setAnalyticsPage(
                state.article.uuid,
                state.article.title,
                if (state.article.categories.isBlank()) {
                    state.article.category
                } else
                    state.article.categories,
                state.article.authors
                    .mapNotNull { it.name }
            )
            setPageAnalytics(
                state.article.url,
                state.article.title,
                if (state.article.categories.isBlank()) {
                    state.article.category
                } else
                    state.article.categories,
                state.article.authors
                    .mapNotNull { it.name }
            )
            // articleUrl is set before the items are built. launchFullscreen and onHeroMediaClick
            // read it later.
            articleUrl = state.article.url
            val items = buildItems(state, autoPlay, videoListMap)
            // The correlator is set on the ad items before submitList, so bound ads already share
            // the adapter's correlator.
            items.filterIsInstance<VideoAdItem>().forEach { it.advertisement.correlator = adCorrelator }
            adapter.submitList(items)
            updatePlayingPosition(items)
            hideLoading()
            getViewBinding()?.videoDetailsLoadingContainer?.visibility = View.GONE
            // This runs last so the page view is tracked only after the content is shown.
            loadArticleIfNeeded()
        }
        // Observe loading
        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            val isRefreshing = it == Status.LOADING
            val isLoadingContainerVisible =
                getViewBinding()?.videoDetailsLoadingContainer?.visibility == View.VISIBLE
            // The swipe spinner shows only while loading and while the skeleton is hidden, so the
            // two indicators never appear together.
            getViewBinding()?.videoDetailsContainer?.isRefreshing =
                isRefreshing && !isLoadingContainerVisible

            if (it == Status.SUCCESS) {
                contentViews().forEach { view -> view?.visibility = View.VISIBLE }
            }
        }

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            showErrorDialog(
                error,
                true,
                BrandType.CNA_LUXURY,
                onRetryClick = { viewModel.loadVideoDetails(args.videoId) }
            )
            hideLoading()
            getViewBinding()?.videoDetailsLoadingContainer?.visibility = View.GONE
        })

        viewModel.loginAndFollowState.observe(viewLifecycleOwner) { (isLoggedIn, isFollowed) ->
            isUserLoggedIn = isLoggedIn
            updateFollowState(isFollowed)
        }

        viewModel.isAddFollowSuccess.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                followingViewModel.refreshFollowing()
                updateFollowState(true)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_added_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // On failure the retry repeats the same request.
                showError(null) {
                    viewModel.follow()
                }
            }
        })

        viewModel.isRemoveFollowSuccess.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                followingViewModel.refreshFollowing()
                updateFollowState(false)
                Toast.makeText(
                    requireContext(),
                    R.string.followed_video_removed_message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showError(null) {
                    viewModel.unfollow()
                }
            }
        })

        viewModel.loadingMoreStatus.observe(viewLifecycleOwner) { status ->
            updateSeasonLoading(status)
        }

        activityViewModel.pendingActionEvent.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().type == 3 && event.getContentIfNotHandled() != null) {
                viewModel.follow()
            }
        }

        authViewModel.authState.observe(viewLifecycleOwner) { state ->
            if (state is LoggedInState) {
                isUserLoggedIn = true
                // After login the pending follow runs and pendingAction is cleared so it runs only
                // once.
                pendingAction?.let { action ->
                    if (action.type == 3) {
                        viewModel.follow()
                        pendingAction = null
                    }
                }
            } else if (state == LoggedOutState) {
                isUserLoggedIn = false
            }
        }
    }

    private fun updateFollowState(followed: Boolean) {
        // With no adapter yet, isFollowed is left unchanged. buildItems reads it for the next
        // EpisodeTitleItem.
        val adapter = getVideoDetailsAdapter() ?: return
        isFollowed = followed
        val item = adapter.currentList.firstOrNull { it is EpisodeTitleItem }
        // The item is changed in place and only its index is notified. The list instance passed to
        // the adapter does not change, so a resubmit would not reveal the change. Nothing happens
        // when the value already matches.
        if (item != null && item is EpisodeTitleItem && item.isFollowed != followed) {
            item.isFollowed = followed
            adapter.notifyItemChanged(adapter.currentList.indexOf(item))
        }
    }

    private fun loadArticleIfNeeded() {
        // A page view is tracked at most once per resume. onPause resets isDataLoaded, so each
        // return to this screen counts again once an article is present.
        if (!isDataLoaded) {
            val current = article
            if (current != null) {
                isDataLoaded = true
                viewModel.trackPageView(current)
            }
        }
    }

    fun updateSeasonLoading(status: Status) {
        val adapter = getVideoDetailsAdapter() ?: return
        // Without a more button row nothing changes. isLoading is true only while the status is
        // LOADING.
        val button = adapter.currentList
            .find { it is EpisodeSeasonMoreButtonItem } ?: return
        (button as EpisodeSeasonMoreButtonItem).isLoading = status == Status.LOADING
        val index = adapter.currentList.indexOf(button)
        adapter.notifyItemChanged(index)
    }

    /**
     * Returns an empty list while a binding exists and null otherwise.
     */
    override fun recyclerViews(): List<RecyclerView>? {
        return getViewBinding()?.let {
            emptyList()
        }
    }

    override fun toolbar(): ToolbarBinding? = getViewBinding()?.toolbarBinding

    override fun createBinding(view: View): FragmentVideoDetailsBinding {
        return FragmentVideoDetailsBinding.bind(view)
    }

    override fun stopPlayer() {
        val holder = getViewBinding()?.rvVideoDetails?.findViewHolderForAdapterPosition(playingPosition)
        if (holder is PlayerViewHolder) {
            val player =
                holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            player?.stopPlayback()
        }
    }

    override fun pause() {
        val holder = getViewBinding()?.rvVideoDetails?.findViewHolderForAdapterPosition(playingPosition)
        if (holder is PlayerViewHolder) {
            val player =
                holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            // The position and play state are saved before the player pauses, so a later start can
            // restore them.
            mediaPlaybackViewModel.setPosition(player.currentPosition)
            mediaPlaybackViewModel.setPlaying(false)
            mediaPlaybackViewModel.setPaused(true)
            player.pause()
        }
    }

    override fun startPlayer() {
        getVideoDetailsHolder()?.let {
            startMainPlayer(it)
        }
    }

    private fun buildEpisodeItems(
        component: EpisodeProgramPlaylistComponent,
        seasonId: String
    ): List<VideoDetailsItem> {
        val seasons = component.seasons
        // A playlist with no seasons adds no rows, not even the more button.
        if (seasons.isEmpty()) {
            return emptyList()
        }
        // Season ids that do not match, including "", select the first season.
        val selectedSeason = seasons.find { it.seasonId == seasonId } ?: seasons.first()
        return listOf(
            EpisodeSeasonItem(component.label, component, selectedSeason, backgroundRes = backgroundColorRes),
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
                    // The season chosen in videoMap for this component wins, then the article's
                    // season, then "". An unmatched id falls back to the first season in
                    // buildEpisodeItems.
                    val seasonId = videoMap[component.id] ?: season.id ?: ""
                    buildEpisodeItems(component, seasonId)
                }

                is AdVideoComponent -> {
                    // An ad component without ads adds no row.
                    if (component.ads == null) {
                        emptyList()
                    } else {
                        val advertisement = createAdvertisement(
                            2,
                            article?.id,
                            article?.title,
                            article?.cmsKeyWord,
                            article?.uuid,
                            component.ads
                        )
                        listOf(
                            VideoAdItem(
                                advertisement,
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
        }.flatten()
    }

    /**
     * Resumes the player with the position returned from the fullscreen player
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK reply to request 1000 is handled. The returned position, play state and
        // caption language go to the inline player as a FullscreenClosed event.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")?.let { media ->
                mediaPlaybackViewModel.sendEvent(
                    PlayerEvent.FullscreenClosed(
                        media.currentPosition,
                        media.isPlaying,
                        media.captionLanguage
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs in onCreate, so it happens once per fragment instance and not on each view
        // recreation. It still waits until STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.loadVideoDetails(args.videoId, args.contentOrigin)
            viewModel.loadFollowStatus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewBinding()?.let { binding ->
            binding.webMicroSite?.destroy()
        }
        // Marking the screen paused makes the player event handlers stop playback and release the
        // ad player if they fire after the view is gone.
        isPaused = true
        getVideoDetailsHolder()?.let {
            it.adsManager?.J()?.player?.release()
        }
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
        isPaused = true
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }

        getVideoDetailsHolder()?.let {
            // The ad tied to the visible player row is paused with the screen. onResume resumes
            // it.
            it.adsManager?.J()?.player?.pauseAd(AdMediaInfo(""))
        }
        isDataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        isPaused = false
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }

        getVideoDetailsHolder()?.let {
            it.adsManager?.J()?.player?.playAd(AdMediaInfo(""))
        }
        article?.let {
            loadArticleIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        // Registering with viewLifecycleOwner removes the callback together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun contentViews(): Array<View?> {
        val binding = getViewBinding()
        return arrayOf(binding?.rvVideoDetails)
    }

    companion object {
        fun newInstance(
            storyId: String,
            contentOrigin: String?,
        ): LuxuryVideoDetailsFragment {
            val fragment = LuxuryVideoDetailsFragment()
            // These keys must match the argument names read through
            // LuxuryVideoDetailsFragmentArgs.
            fragment.arguments = bundleOf(
                "videoId" to storyId,
                "content_origin" to contentOrigin
            )
            return fragment
        }
    }
}
