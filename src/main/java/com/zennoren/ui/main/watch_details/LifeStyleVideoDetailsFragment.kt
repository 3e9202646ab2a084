/*
 * Shows one lifestyle video page in a RecyclerView. A ConcatAdapter joins a detail adapter (title,
 * Brightcove player, description, episode and ad rows) with a feed adapter of related components,
 * and a load-more footer is added once an infinite-scroll component arrives. onCreate asks the
 * view model for details, and the LiveData observers set up in setupUi turn each result into rows,
 * bookmark and share buttons, loading, error and page-not-found states, or replace the list with a
 * microsite web view. Player callbacks update flags, send analytics and open a fullscreen activity
 * whose result returns through onActivityResult. Lifecycle callbacks pause, resume and release the
 * ad player of the row at currentVideoPosition and switch the back-press callback on and off.
 */
package com.zennoren.ui.main.watch_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.AdVideoComponent
import com.zennoren.content.model.Article
import com.zennoren.content.model.BrandedSectionInfiniteComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.LifeStyleVideoInfinityComponent
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VideoComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.video_details.BaseVideoFragment
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.ui.main.video_details.PlayerEvent2
import com.zennoren.ui.main.video_details.PlayerViewHolder
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.util.AdsUnit4
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import binding.ToolbarBinding
import app.navigation4.NavActions
import app.util.createBroadcastShareIntent
import app.util.isTablet
import app.util.openInBrowser
import app.util.parseTimeToSeconds
import app.util.showOptionsPopup
import util.buildAdvertisement
import util.formatDisplayDate
import util.loadWithAuth
import util.buildWebUrl
import util.reformatDate
import util.showListPopup
import androidx.lifecycle.Observer
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionAdapter
import app.binding.VideoDetailsBinding
import app.dialogs.InteractiveWebDialog
import app.story.list.FeedAdapter
import app.feed.items.FeedItem
import app.feed.items.LifestyleVideoThumbnailStory
import lifestylevideo.LifeStyleVideoDetailsViewModel
import lifestylevideo.VideoDetailsArgs
import app.story.list.LoadMoreFooterAdapter
import app.newsletter.NewsletterWidget
import app.popup.PopUpInfo
import utils.shouldShowAds
import app.videodetails.items.EpisodeDetailsAboutItem
import app.videodetails.items.EpisodeSeasonItem
import app.videodetails.items.EpisodeSeasonMoreButtonItem
import app.videodetails.items.EpisodeDetailsTitleItem
import app.videodetails.items.VideoDetailsTitleItem
import app.videodetails.items.VideoAdItem
import app.videodetails.items.VideoDetailsDescriptionItem
import videodetails.VideoDetailsFragmentDirections
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoPlayerItem
import app.videolist.VideoDetailsAdapter
import app.view.story.SpringEdgeEffectFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as the FeedAdapter listener for the feed half of the list, and many of those callbacks
 * are left empty. The inherited player logic is driven through the VideoClickListener built in
 * setupUi.
 */
class LifeStyleVideoDetailsFragment : BaseVideoFragment<VideoDetailsBinding>(), FeedAdapter.FeedListener {

    companion object {
        /**
         * Builds the fragment with an arguments bundle under the keys videoId, content_origin and
         * isSingleArticle. contentOrigin may be null, and isSingleArticle defaults to false.
         */
        fun newInstance(storyId: String, contentOrigin: String?, isSingleArticle: Boolean = false): LifeStyleVideoDetailsFragment {
            return LifeStyleVideoDetailsFragment().apply {
                arguments = bundleOf(
                    "videoId" to storyId,
                    "content_origin" to contentOrigin
                ).apply {
                    putBoolean("isSingleArticle", isSingleArticle)
                }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Back-press: let the webview chrome client handle fullscreen first
    // ---------------------------------------------------------------------------

    private var webChromeClient: FullscreenVideoClient? = null

    /**
     * Starts disabled and is switched by the resume and pause callbacks. While the microsite
     * client shows its fullscreen custom view, back only hides that view; otherwise it navigates
     * back. webChromeClient stays null unless loadWebContent received a non-null URL, so normal
     * video pages always navigate back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val client = webChromeClient
            if (client != null && client.isCustomViewVisible) {
                webChromeClient?.onHideCustomView()
            } else {
                navigateBack()
            }
        }
    }

    /**
     * Read from the navigation arguments. videoId and contentOrigin feed every fetchDetails call,
     * and isSingleArticle lets loadArticleIfReady track the article even when the fragment is not
     * visible.
     */
    val videoArgs by navArgs<VideoDetailsArgs>()

    /**
     * Built by the inherited viewModelFactory. It holds paging state such as pageIndex, which both
     * refresh and error retry reset to 1 before they refetch.
     */
    val videoDetailsViewModel by viewModels<LifeStyleVideoDetailsViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Ad component of the player row, stored by startMainPlayer. The event handlers there read it
     * to release the ad player when the page is paused or no player row is found.
     */
    private var adManager: com.brightcove.ima.GoogleIMAComponent? = null
    private var isFullscreenPlaying = false
    /**
     * True from onPause until the next onResume, and onStop and onDestroy set it as well. The
     * player event handlers check it to stop ads and playback that start while the page is not in
     * front.
     */
    private var isPaused = false
    /**
     * Acts as a one-shot gate for the prepare analytics event. onVideoResumed sends the event and
     * clears the flag, and a play request or a stop sets it again, so the next resume reports
     * again.
     */
    private var isAutoPlayEnabled = true
    private var isVideoPlaying = false
    /**
     * Set on every scroll from the sign of dy. A positive dy means the list moved toward later
     * rows, and zero or a negative value makes it false. onPlaybackPositionSaved pauses the main
     * player only while this is true.
     */
    private var isScrollingDown = false
    /**
     * Decides in onPlaybackFinished whether a logged-in user's followed topic is removed or added.
     */
    private var isAdsLoaded = false
    private var isMuted = false

    /**
     * Main-thread scope for the analytics step coroutines and userLeftView. The SupervisorJob
     * keeps one failing child from cancelling the others. The scope is cancelled in onDestroy, and
     * launches on it after that do not run.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Background colour resource passed to every detail row built here.
     */
    private val colorRes = R.color.component_black_background

    private var isContentLoaded = false
    /**
     * First article received from settingsLiveData; later emissions keep this one. It supplies ad
     * targeting, the share fallback, the hero media fallback and the shorts page source.
     */
    private var article: Article? = null
    /**
     * Guards trackArticle so that it runs at most once per resume. onPause clears it.
     */
    private var isBookmarkRequested = false
    /**
     * URL of the latest article. It is used for the share intent and passed on to the fullscreen
     * activity.
     */
    private var articleUrl: String? = null

    /**
     * True between onPause and onResume. While it is set, loadArticleIfReady tracks nothing unless
     * the page is a single article.
     */
    private var isInBackground  = false

    /**
     * Set after the first prepare analytics event. Until then onVideoSeeked skips its first play
     * step.
     */
    private var isPlayerReady = false

    /**
     * -1 until openFullscreen records a position. It is reset to -1 each time detail items
     * are submitted. Lifecycle ad pause, resume and release look the holder up here.
     */
    private var currentVideoPosition = -1

    /**
     * Set by showPageNotFound once the not-found view is shown. It also stops a second call from
     * repeating the layout change.
     */
    private var isPageNotFound = false

    fun onFooterClick() { }

    // ---------------------------------------------------------------------------
    // UI Setup
    // ---------------------------------------------------------------------------

    private fun setupUi() {
        // Callbacks from the detail rows: navigation for episodes, stories and related articles,
        // analytics and step coroutines for player events, bookmark popups and season selection.
        // withCorrelator hands the shared ad correlator to the adapter.
        val videoAdapter = VideoDetailsAdapter(
            object : VideoDetailsAdapter.VideoClickListener {
                override fun onHeroMediaSelected(heroMedia: Article.HeroMedia) {
                    // Shares the last loaded article URL through a broadcast share intent, and
                    // does nothing while that URL is null or empty. The hero media argument is not
                    // used.
                    if (!articleUrl.isNullOrEmpty()) {
                        requireContext().startActivity(
                            requireContext().createBroadcastShareIntent(articleUrl!!)
                        )
                    }
                }

                override fun onRetryClicked() {
                    // Shares the kept article's URL with a fixed content origin. The article is
                    // null until settings arrive, so an early tap passes a null URL.
                    val contentOrigin = "cnalifestyle"
                    shareArticle(contentOrigin, article?.url)
                }

                override fun onComponentSelected(component: EpisodeProgramPlaylistComponent, season: Season) {
                    // Asks the view model for more episodes of the given season of this playlist
                    // component.
                    videoDetailsViewModel.loadMore(component, season)
                }

                override fun onEpisodeSelected(episodeDetail: Season.EpisodeDetail) {
                    // Opens another video page only for episodes whose type is exactly Video and
                    // that have an id. Other episodes are ignored.
                    if (episodeDetail.type == "Video") {
                        episodeDetail.id?.let { id ->
                            val directions = VideoDetailsFragmentDirections.openVideoDetails(id)
                            findNavController().navigate(directions)
                        }
                    }
                }

                override fun onStorySelected(story: Story) {
                    val id = story.id
                    // Maps the story type to a destination. Unmapped types give null, and then
                    // nothing is navigated. A watch programme opens its landing page when one is
                    // set; otherwise it uses the same destination as topic landings, but with true
                    // as the second argument.
                    val directions: NavDirections? = when (story.type) {
                        StoryType.ARTICLE, StoryType.SHORTS, StoryType.VISUAL_STORY -> VideoDetailsFragmentDirections.openArticleDetails(id)
                        StoryType.AUDIO -> VideoDetailsFragmentDirections.openAudioDetails(id)
                        StoryType.PROGRAM -> VideoDetailsFragmentDirections.openProgramDetails(id)
                        StoryType.VIDEO -> VideoDetailsFragmentDirections.openVideoDetails(id)
                        StoryType.WATCH_PROGRAM -> {
                            if (!story.landingPage.isNullOrEmpty()) {
                                VideoDetailsFragmentDirections.openLandingPage(story.landingPage)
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

                override fun onProgressUpdated(article: Article, currentTime: Int, isPlaying: Boolean, position: Int) {
                    // Clears any pending playback request, then hands the time, play state and row
                    // position to openFullscreen.
                    mediaPlaybackViewModel.clearPendingPlayback()
                    openFullscreen(article, currentTime, isPlaying, position)
                }

                override fun onArticleVideoPrepared(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    // The second step is launched only if the view is already playing when this
                    // callback fires.
                    coroutineScope.launch { onPauseVideoStep1(data, videoView) }

                    if (videoView.isPlaying) {
                        coroutineScope.launch { onPauseVideoStep2(data, videoView) }
                    }
                }

                override fun onVideoResumed(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    // Reports the prepare event once per play cycle: the flag is cleared here and
                    // set again by onVideoPlayRequested or onVideoStopped. A missing or
                    // non-numeric media id becomes 0, and the duration goes through parseDuration.
                    // The position uses integer division by 1000, so 61999 gives 61.
                    if (isAutoPlayEnabled) {
                        isAutoPlayEnabled = false
                        analyticsManager.trackVideoEvent(
                            VideoPrepareEvent(
                                data.heroMedia.mediaid?.toIntOrNull() ?: 0,
                                data.title ?: "",
                                data.heroMedia.videoUrl ?: "",
                                data.stringPublishDate,
                                parseDuration(data.heroMedia.durationAnalytics),
                                VideoType.EMBEDDED_VIDEO,
                                data.heroMedia.brightcoveId,
                                data.heroMedia.masRefKey,
                                videoView.currentPosition / 1000
                            )
                        )

                        // Marks the player ready so that later seeks also run the first play step.
                        isPlayerReady = true
                    }
                }

                override fun onVideoSeeked(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    // The first play step runs only after a prepare event has been sent, while the
                    // second step runs on every seek.
                    if (isPlayerReady) {
                        coroutineScope.launch { onPlayVideoStep1(data, videoView) }
                    }
                    coroutineScope.launch { onPlayVideoStep2(data, videoView) }
                }

                override fun onVideoPaused(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    coroutineScope.launch { onProgressVideoStep(data, videoView) }
                }

                override fun onVideoPlayRequested(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    // A play request re-arms the prepare event and marks the video as not playing
                    // before the completion steps are launched.
                    isAutoPlayEnabled = true
                    isVideoPlaying = false
                    coroutineScope.launch { onCompleteVideoStep1(data, videoView) }
                    coroutineScope.launch { onCompleteVideoStep2(data, videoView) }
                }

                override fun onPlaybackFinished() {
                    // For guests, this posts a pending action for the article and nothing else.
                    // For logged-in users, the followed topic is removed when isAdsLoaded is set
                    // and added otherwise.
                    if (!isLoggedIn) {
                        showSeasonNames()
                        return
                    } else {
                        if (isAdsLoaded) {
                            videoDetailsViewModel.removeFollowedTopic()
                        } else {
                            videoDetailsViewModel.addFollowedTopic()
                        }
                    }
                }

                override fun onLoadVideo(video: Video?, accountID: String, policyKey: String, title: String, thumbnailUrl: String) {
                    // Passes the loaded video and its account details on to
                    // configureOfflineDownload.
                    configureOfflineDownload(video, accountID, policyKey, title, thumbnailUrl)
                }

                override fun onVideoStopped(data: Article, video: Video, videoView: BrightcoveExoPlayerVideoView) {
                    // A stop re-arms the prepare event in the same way as a play request.
                    isAutoPlayEnabled = true
                    isVideoPlaying = false
                    coroutineScope.launch { onStopVideoStep1(data, videoView) }
                    coroutineScope.launch { onStopVideoStep2(data, videoView) }
                }

                override fun onRelatedArticleSelected(article: RelatedArticle) {
                    openRelatedArticle(article)
                }

                override fun onComponentShared(view: View?, component: EpisodeProgramPlaylistComponent) {
                    // Opens the season list popup anchored on the given view; a null view does
                    // nothing.
                    showSeasonNames(view ?: return, component)
                }

                override fun onFullscreenChanged(isExpanded: Boolean) {
                    // Stores the expanded state of the about section, which buildDetailItems reads
                    // when it rebuilds the rows.
                    videoDetailsViewModel.setAboutShowExpanded(isExpanded)
                }

                override fun onPlaybackPositionSaved(currentPosition: Int?, isPlaying: Boolean) {
                    // Tells the main player to pause only while the user scrolls down. It passes
                    // the saved position, or 0 when that position is unknown, together with the
                    // playing flag.
                    if (isScrollingDown) {
                        val position = currentPosition ?: 0
                        videoViewModel.setViewState(PlayerEvent2.PauseMainPlayer(position, isPlaying))
                    }
                }

                override fun onItemPlayStateChanged(view: View, story: Any?, showBookmark: Boolean, video: Video?) {
                    // Each branch anchors the options popup on the list and returns if the binding
                    // is gone. Stories pass video, account, player and category. Episodes pass
                    // only the base fields. Related articles use their id as the key and never
                    // offer a bookmark option.
                    if (story is Story) {
                        val popupView = viewBinding?.rvVideoDetails ?: return
                        popupView.showOptionsPopup(
                            view, PopUpInfo(
                                story.uuid, story.url, story.title,
                                bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                                showBookmark, video, story.video?.accountId, story.video?.player,
                                story.category
                            ), bookmarkPopup
                        )
                    } else if (story is Season.EpisodeDetail) {
                        val popupView = viewBinding?.rvVideoDetails ?: return
                        popupView.showOptionsPopup(
                            view, PopUpInfo(
                                story.uuid, story.url, story.title,
                                bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                                showBookmark
                            ), bookmarkPopup
                        )
                    } else if (story is RelatedArticle) {
                        val popupView = viewBinding?.rvVideoDetails ?: return
                        popupView.showOptionsPopup(
                            view, PopUpInfo(
                                story.id, story.url, story.title,
                                bookmarkViewModel.isBookmarked(story.id),
                                false, null, null, null, story.category
                            ), bookmarkPopup
                        )
                    }
                }

                override fun onPlayingChanged(isPlaying: Boolean) {
                    // Any change of play state clears the player view state by posting Empty.
                    videoViewModel.setViewState(PlayerEvent2.Empty)
                }

                override fun onListEnd() {
                    // Reaching the end of the detail rows drops any pending playback request.
                    mediaPlaybackViewModel.clearPendingPlayback()
                }
            }).withCorrelator(correlator)

        // The feed adapter serves the video-page ad unit and shares the same correlator.
        // ConcatAdapter puts the detail rows first and the feed rows after them; the footer is
        // appended later.
        val feedAdapter = FeedAdapter(this@LifeStyleVideoDetailsFragment, AdsUnit4.VIDEO).setCorrelator(correlator)
        val concatAdapter = ConcatAdapter(videoAdapter, feedAdapter)
        val loadMoreAdapter = LoadMoreFooterAdapter("watch_detail")

        viewBinding?.apply {
            // Tablets get a two-column grid in which GridSpanSizeLookup lets feed thumbnails share
            // a row. Phones get a single-column list.
            if (requireContext().isTablet) {

                rvVideoDetails.layoutManager = GridLayoutManager(
                    requireContext(), 2
                ).also { layoutManager ->
                    layoutManager.spanSizeLookup = GridSpanSizeLookup(
                        videoAdapter,
                        feedAdapter
                    )
                }
            } else {
                rvVideoDetails.layoutManager = LinearLayoutManager(requireContext())
            }
            rvVideoDetails.adapter = concatAdapter
            rvVideoDetails.edgeEffectFactory = SpringEdgeEffectFactory()

            // Only tracks scroll direction. addInfiniteScroll later removes this listener and
            // installs one that does the same and also pages.
            rvVideoDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    isScrollingDown = dy > 0
                }
            })
            // Pull to refresh refetches from page 1 and syncs the player overlay.
            videoDetailsContainer.setOnRefreshListener { refreshVideoDetails() }

            // The skeleton placeholder stays until settings arrive, an error is reported or web
            // content loads.
            videoDetailsLoadingContainer.visibility = View.VISIBLE
            showSkeletonLoadingView(videoDetailsLoadingContainer as? ViewGroup, R.layout.loading_skeleton_grid_view_dark)
        }

        // Observe: microsite web content
        videoDetailsViewModel.microSiteLiveData.observe(viewLifecycleOwner) { microSite ->
            loadWebContent(microSite.url)
        }

        // Main build step. Each settings emission rebuilds the detail rows, configures the
        // bookmark and share buttons and may trigger article tracking.
        videoDetailsViewModel.settingsLiveData.observe(viewLifecycleOwner) { (grArticle, videoConfig, videoPositions) ->

            if (isPageNotFound){
                // showPageNotFound does nothing while the flag is set, so the flag is cleared
                // first. showPageNotFound sets it again once the not-found view is shown.
                isPageNotFound = false
                showPageNotFound()
                return@observe
            }
            // Keeps the first article across refreshes; only the rows built below use each new
            // emission.
            article = article ?: grArticle.article

            isContentLoaded = true

            // A blank categories value falls back to the single category, and only authors with a
            // name are passed on.
            val categories = grArticle.article.categories
            configBookmarkButton(
                grArticle.article.uuid,
                grArticle.article.title,
                if (categories.isNullOrBlank()) grArticle.article.category else categories,
                grArticle.article.authors.mapNotNull { it.name }
            )

            var shareCategories: String? = grArticle.article.categories
            if (shareCategories.isNullOrBlank()) {
                shareCategories = grArticle.article.category
            }
            configShareButton(
                grArticle.article.url,
                grArticle.article.title,
                shareCategories,
                grArticle.article.authors.mapNotNull { it.name }
            )

            articleUrl = grArticle.article.url
            val items = buildDetailItems(grArticle, videoConfig, videoPositions)
            // Ad rows get the page correlator before the adapter binds them.
            items.filterIsInstance<VideoAdItem>().forEach {
                it.ads.correlator = correlator
            }

            videoAdapter.submitList(items)
            analyticsManager.trackUserInteraction()

            resetPlayerPosition(items)
            releaseSkeleton()

            // Scrolls to the top only on the first emission in this fragment instance. The flag is
            // a fragment field, so it survives refreshes and view recreation.
            if (!hasScrolledToTop) {
                viewBinding?.rvVideoDetails?.scrollToPosition(0)

                hasScrolledToTop = true
            }

            viewBinding?.videoDetailsLoadingContainer?.visibility = View.GONE

            // Tracks the article now if the page is visible or is a single article; otherwise
            // onResume tries again.
            loadArticleIfReady()
        }

        videoDetailsViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            viewBinding?.videoDetailsContainer?.isRefreshing = (status == Status.LOADING)
            if (status == Status.SUCCESS) {
                getContentViews().forEach { it?.visibility = View.VISIBLE }
            }
        }

        // Errors arrive as one-shot events. The retry action resets paging to 1 and refetches. The
        // loading state is cleared in either case.
        videoDetailsViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            onError(it, true) { videoDetailsViewModel.pageIndex = 1; videoDetailsViewModel.fetchDetails(videoArgs.videoId, videoArgs.contentOrigin) }
            releaseSkeleton()
            viewBinding?.videoDetailsLoadingContainer?.visibility = View.GONE
        })

        videoDetailsViewModel.componentsLiveData.observe(viewLifecycleOwner) { components ->
            val feedItems = buildFeedItems(components)
            // The infinite component check runs in the commit callback, after the new feed list is
            // in place. The footer is added only once, but a fresh scroll listener with the
            // current component count is installed on every such emission.
            feedAdapter.submitList(feedItems) {
                val infiniteComponent = components.filterIsInstance<LifeStyleVideoInfinityComponent>().firstOrNull()
                if (infiniteComponent != null) {
                    if (!concatAdapter.adapters.contains(loadMoreAdapter)) {
                        concatAdapter.addAdapter(loadMoreAdapter)
                    }
                    addInfiniteScroll(infiniteComponent, components.size)
                }
            }
        }

        // Forwards the paging status to the footer. This has a visible effect only after the
        // footer has been added.
        videoDetailsViewModel.infiniteStatusLiveData.observe(viewLifecycleOwner) { status ->
            loadMoreAdapter.setStatus(status)
        }
    }

    // ---------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------

    private fun refreshVideoDetails() {
        // Paging restarts from page 1 before the refetch.
        videoDetailsViewModel.pageIndex = 1
        videoDetailsViewModel.fetchDetails(videoArgs.videoId, videoArgs.contentOrigin)
        // When a player row is found, picture-in-picture is switched off and the view model gets
        // the view's state. The overlay is visible and the controls are disabled when the video is
        // not playing, and the current position is copied.
        val viewHolder = findVideoViewHolder()
        if (viewHolder != null) {
            val view = viewHolder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            if (view != null) {
                setPipActive(false)
                videoViewModel.setVisible(!view.isPlaying)
                videoViewModel.setEnabled(view.isPlaying)
                videoViewModel.setProgress(view.currentPosition)
            }
        }
    }

    private fun showPageNotFound() {
        // Releases the skeleton even on repeated calls. The swap to the not-found container runs
        // only once, and only while the binding exists.
        releaseSkeleton()
        val binding = viewBinding
        if (binding != null && !isPageNotFound) {
            binding.pageNotFoundContainer.visibility = View.VISIBLE
            binding.videoDetailsContainer.visibility = View.GONE
            binding.rvVideoDetails.visibility = View.GONE
            showPageNotFound(R.id.page_not_found_container)
            isPageNotFound = true
        }
    }

    private fun loadArticleIfReady() {
        // In Kotlin, && binds tighter than ||, so tracking needs either a visible page in the
        // foreground or a single-article page. It must also not have been requested since the last
        // pause. A null article leaves the flag unset, so a later call can retry.
        if (!isBookmarkRequested && (isVisible && !isInBackground || videoArgs.isSingleArticle)) {
            article?.let { grArticle ->
                isBookmarkRequested = true
                videoDetailsViewModel.trackArticle(grArticle)
            }
        }
    }

    /**
     * Stays true for the rest of the fragment's lifetime after the first scroll to the top.
     */
    private var hasScrolledToTop = false

    // ---------------------------------------------------------------------------
    // FeedAdapter.FeedListener
    // ---------------------------------------------------------------------------

    override fun onPlaylistClick(view: View, component: ProgramPlaylistComponent) { }
    override fun onHeaderClick() { }
    override fun onRefreshRequested() { }
    override fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) { }
    override fun onUrlClick(edition: String?) { }
    override fun onStoryBookmark(story: Story) { }
    override fun onStoryMoreClick(story: Story) { }
    override fun onDevelopingStoriesClick(data: StoryResponse.DevelopingStories, story: Story?) { }
    override fun onSpeakerClick(summitSpeaker: StoryResponse.SummitSpeaker) { }
    override fun onVideoStoryClick(heroMedia: Story.Video) { }
    override fun onStoryShare(story: Story) { }
    override fun onTextClick(text: String?) { }
    override fun onVideoClick(videoMedia: VideoMedia, position: Int) { }
    override fun onDismiss() { }
    override fun onRelatedArticleClick(article: RelatedArticle) { }

    override fun onComponentListClick(componentId: String, nIdList: List<String>, position: Int, isFromThumbnail: Boolean, topicId: String?) { }

    override fun onSectionClick(nid: String) { }

    override fun onPageEnd() { }

    /**
     * Only Story items open the options popup, and they do so without video details. Other item
     * types are ignored.
     */
    override fun onVideoItemClick(view: View, story: Any, showBookmark: Boolean, video: Video?) {
        if (story is Story) {
            val popupView = viewBinding?.rvVideoDetails ?: return
            popupView.showOptionsPopup(
                view, PopUpInfo(
                    story.uuid, story.url, story.title,
                    bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                    showBookmark, null, null, null, story.category
                ), bookmarkPopup
            )
        }
    }

    override fun onEpisodeDetailClick(episode: Season.EpisodeDetail) { }


    override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int) { }

    override fun onHtmlClick(html: String) {
        // Shows the raw HTML in an interactive dialog.
        InteractiveWebDialog(requireContext()).showHtml(html)
    }

    override fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget) { }

    fun onComponentStateChanged(componentId: String) { }

    override fun onComponentPositionChanged(componentId: String, position: Int) { }

    override fun onCtaInfoClick(ctaInfo: CtaInfo) { }

    override fun onParagraphClick(component: ParagraphContentComponent) { }

    override fun onDiscoverWidgetClick(widget: DiscoverWidget) {
        // The sponsor link wins over the plain link when both are set.
        requireContext().openInBrowser(widget.sponsorLinkUrl ?: widget.linkUrl)
    }

    override fun onCtaClick(cta: Cta) { }

    /**
     * Returns an empty list while the view binding exists and null after it is gone.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        if (viewBinding != null) {
            return emptyList()
        }
        return null
    }

    /**
     * Stops the player of the row recorded by openFullscreen. It does nothing when that position
     * holds no PlayerViewHolder.
     */
    override fun releasePlayer() {
        val viewHolder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(currentVideoPosition)
        if (viewHolder is PlayerViewHolder) {
            val view = viewHolder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            if (view != null) {
                view.stopPlayback()
            }
        }
    }

    override fun pausePlayback() {
        val viewHolder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(currentVideoPosition)
        if (viewHolder is PlayerViewHolder) {
            val view = viewHolder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view) ?: return
            // Saves the position into the view model, disables playback and shows the overlay
            // before pausing. It returns early when the row has no video view.
            videoViewModel.setProgress(view.currentPosition)
            videoViewModel.setEnabled(false)
            videoViewModel.setVisible(true)
            view.pause()
        }
    }

    override fun resumePlayback() {
        val viewHolder = findVideoViewHolder()
        if (viewHolder != null) {
            startMainPlayer(viewHolder)
        }
    }

    override fun onComponentClick(component: Component, url: String?) { }

    override fun onStoryItemClick(story: Story) {
        // Videos open watch details, and articles, shorts and visual stories open the lifestyle
        // article page with a fixed source label. Other types are ignored.
        if (story.type == StoryType.VIDEO) {
            val directions = NavActions.toWatchDetails(story.id)
            findNavController().navigate(directions)
        } else if (story.type == StoryType.ARTICLE || story.type == StoryType.SHORTS || story.type == StoryType.VISUAL_STORY) {
            val directions = NavActions.toLifeStyleArticle(
                story.id, null, "lifestyle-menu")
            findNavController().navigate(directions)
        }
    }

    // ---------------------------------------------------------------------------
    // Component Builders
    // ---------------------------------------------------------------------------

    fun buildDetailItems(
        grArticle: GraphicalArticle,
        videoConfig: VideoAutoPlay,
        videoPositions: Map<String, String>
    ): List<VideoDetailsItem> {
        // Ads are decided from the article's schedule date and its no-ad flag.
        val showAds = shouldShowAds(grArticle.article.scheduleDate, grArticle.article.noad)
        val result = mutableListOf<VideoDetailsItem>()
        // Auto play is off once the user has paused, and a null paused value counts as not paused.
        // The result also sets the view model's enabled state.
        val autoPlay = if (videoViewModel.getUserPaused().value != true) {
            shouldAutoPlay(videoConfig)
        } else {
            false
        }
        videoViewModel.setEnabled(autoPlay)
        val programme = grArticle.article.programme
        // Without a programme the page shows a title, the player and a description. With a
        // programme it uses the programme name as the title, a built episode title in the
        // description, and an about section. In both cases the player row comes second.
        val items = if (programme == null) {
            // Uses the new hero media when its description is non-empty. Otherwise it uses the
            // kept article's hero media, so a refresh that lacks a description keeps the earlier
            // one.
            val heroMedia = if (!grArticle.article.heroMedia.description.isNullOrEmpty()) {
                grArticle.article.heroMedia
            } else {
                article?.heroMedia ?: grArticle.article.heroMedia
            }
            listOf(
                VideoDetailsTitleItem(grArticle.article.title, colorRes),
                createPlayerItem(grArticle.article, autoPlay),
                VideoDetailsDescriptionItem(
                    grArticle.textSize,
                    grArticle.article.title,
                    grArticle.article.category,
                    heroMedia,
                    formatPublishDate(grArticle.article.stringPublishDate),
                    colorRes,
                    videoDetailsViewModel.isPreferredSourcesEnabled()
                )
            )
        } else {
            val programmeTitle = formatProgrammeTitle(programme)
            listOf(
                EpisodeDetailsTitleItem(programme.name ?: grArticle.article.title, backgroundColor = colorRes),
                createPlayerItem(grArticle.article, autoPlay),
                VideoDetailsDescriptionItem(
                    grArticle.textSize,
                    programmeTitle,
                    programme.name ?: grArticle.article.category,
                    grArticle.article.heroMedia,
                    formatPublishDate(grArticle.article.stringPublishDate),
                    colorRes,
                    videoDetailsViewModel.isPreferredSourcesEnabled()
                ),
                EpisodeDetailsAboutItem(
                    grArticle.textSize,
                    programme.aboutShow,
                    videoDetailsViewModel.isAboutShowExpanded(),
                    colorRes
                )
            )
        }
        result.addAll(items)
        // Component rows follow the header rows.
        result.addAll(buildVideoItems(grArticle.article.components, videoPositions, grArticle.article.season, showAds))
        return result
    }

    fun buildVideoItems(
        components: List<VideoComponent>,
        videoPositions: Map<String, String>,
        season: Article.Season,
        showAds: Boolean
    ): List<VideoDetailsItem> {
        // Each component can expand to zero or more rows, and flatMap keeps them in component
        // order.
        return components.flatMap { component ->
            when {

                component is EpisodeProgramPlaylistComponent -> {
                    // Map component.id → starting season ID
                    val seasonId = videoPositions[component.id] ?: (season.id ?: "")
                    // The id taken from the saved positions or the article's season is only a
                    // preference. buildEpisodeItems uses the last season when no season matches
                    // it.
                    buildEpisodeItems(component, seasonId)
                }

                // Ad components become ad rows only when showAds is true and ads are present. When
                // showAds is false, they fall through to the else branch like any other component.
                component is AdVideoComponent && showAds -> {
                    val ads = component.ads
                    if (ads == null) {
                        emptyList()
                    } else {
                        // Targeting fields come from the kept article, not from the component.
                        val advertisement = buildAdvertisement(
                            article?.id, article?.title, article?.cmsKeyWord, article?.uuid, ads
                        )
                        listOf(
                            VideoAdItem(
                                advertisement,
                                component.label, component.labelDisplay,
                                requireContext().getColor(R.color.component_ad_grey_background), false, false
                            )
                        )
                    }
                }

                else -> component.toVideoDetailsItems(colorRes)
            }
        }
    }

    fun buildEpisodeItems(component: EpisodeProgramPlaylistComponent, seasonId: String): List<VideoDetailsItem> {
        val seasons = component.seasons
        // A playlist with no seasons produces no rows.
        if (seasons.isEmpty()) return emptyList()

        val result = mutableListOf<VideoDetailsItem>()

        // Falls back to the last season when no id matches. For example, seasons a, b and c with
        // the id x select c.
        val defaultSeason = seasons.find { it.seasonId == seasonId } ?: seasons.last()

        result += EpisodeSeasonItem(
            title = component.label,
            component = component,
            season = defaultSeason,
            backgroundColor = colorRes
        )

        // The more button is built for the same season, with false as its third flag.
        result += EpisodeSeasonMoreButtonItem(
            component,
            defaultSeason,
            false,
            colorRes
        )

        return result
    }

    fun createPlayerItem(article: Article, autoPlay: Boolean): VideoDetailsItem {
        return VideoPlayerItem(analyticsManager, article, position, autoPlay, null, isMuted, colorRes, 0)
    }

    /**
     * Turns each feed component into landing rows. It then drops the thumbnail of the video
     * already on this page, matched by story id against videoArgs.videoId.
     */
    private fun buildFeedItems(components: List<Component>): List<FeedItem> {
        return components.flatMap { component ->
            component.toLandingItems(component.backgroundColor, 0)
        }.filterNot { feedItem ->
            feedItem is LifestyleVideoThumbnailStory && feedItem.story.id == videoArgs.videoId
        }
    }

    fun showSeasonNames(view: View, component: EpisodeProgramPlaylistComponent) {
        // Popup indexes follow the order of the seasons, so the chosen index maps straight back to
        // its season.
        val seasonNames = component.seasons.map { season ->
            season.getSeasonFullName()
        }

        requireContext().showListPopup(view, seasonNames) { index ->
            videoDetailsViewModel.setSelectedSeason(component, component.seasons[index])
        }
    }

    // ---------------------------------------------------------------------------
    // Utility
    // ---------------------------------------------------------------------------

    fun formatPublishDate(dateString: String?): String? {
        val raw = "yyyy-MM-dd'T'HH:mm:ss"
        val target = "dd MMM yyyy hh:mma"
        // Converts from the raw timestamp pattern to the display pattern, then applies
        // formatDisplayDate. A null from reformatDate makes the result null.
        val date = reformatDate(dateString, raw, target) ?: return null
        return formatDisplayDate(date)
    }

    fun formatProgrammeTitle(programme: Article.Programme): String {
        // Without a programme name, the episode title alone is used, or an empty string when there
        // is none.
        if (programme.name.isNullOrEmpty()) {
            return programme.episodeTitle ?: ""
        }
        val builder = StringBuilder(programme.name)
        // The SxEy part is added when either number is present, and a missing number is left
        // blank. Name Show, season 2, episode 5 and title Pilot give "Show - S2E5: Pilot"; a null
        // season with episode 5 gives "Show - SE5".
        if (!programme.seasonNumber.isNullOrEmpty() || !programme.episodeNumber.isNullOrEmpty()) {
            val season = programme.seasonNumber ?: ""
            val episode = programme.episodeNumber ?: ""
            builder.append(" - S${season}E${episode}")
        }
        if (!programme.episodeTitle.isNullOrEmpty()) {
            builder.append(": ${programme.episodeTitle}")
        }
        return builder.toString()
    }

    // Converts "h:mm:ss", "m:ss" or plain seconds into seconds
    fun parseDuration(duration: String?): Int {
        // Null gives 0. Three or more parts are read as hours, minutes and seconds, so 1:02:03
        // gives 3723. Two parts are minutes and seconds, so 4:05 gives 245. A plain 90 gives 90.
        // Any part that is not an integer throws NumberFormatException.
        if (duration == null) return 0
        return if (duration.contains(":")) {
            val parts = duration.split(":")
            if (parts.size > 2) {
                (parts.first().toInt() * 3600) + (parts[1].toInt() * 60) + parts[2].toInt()
            } else {
                (parts.first().toInt() * 60) + parts[1].toInt()
            }
        } else {
            duration.toInt()
        }
    }

    override fun onShortsOpen(
        shortsCacheId: String,
        initialShortVideoId: String,
        filteredList: List<VideoMedia.BrightCoveMedia>,
        source: String?
    ) {
        // The shorts activity gets the current tab index and, as page source, the path of the
        // article URL, or an empty string when there is no article URL.
        val tabIndex = mainUiViewModel.getSelectedTab()
        val activity = requireActivity()
        val sourcePath = article?.url?.let { android.net.Uri.parse(it).path }
        val intent = PlayShortsActivity.createIntent(
            activity, shortsCacheId, initialShortVideoId,
            filteredList, source = source, tabIndex = tabIndex, pageSource = sourcePath ?: "")
        startActivity(intent)
    }

    override fun onSeasonComponentClick(season: Season, component: Component) { }

    private fun resetPlayerPosition(items: List<VideoDetailsItem>) {
        for (item in items) { }
        currentVideoPosition = -1
    }

    fun addInfiniteScroll(component: LifeStyleVideoInfinityComponent, count: Int) {
        // Clears every scroll listener on the list, including the direction tracker from setupUi,
        // and re-adds direction tracking below. Because of this, repeated calls do not stack
        // listeners.
        viewBinding?.rvVideoDetails?.clearOnScrollListeners()
        viewBinding?.rvVideoDetails?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = recyclerView.adapter ?: return
                    // The cast also covers the tablet grid, since GridLayoutManager extends
                    // LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Requests the next page only when scrolling settles with the last adapter
                    // item visible. For example, with 20 items the last visible position must be
                    // 19.
                    if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                        // The request wraps the component with a listing label and count - 1,
                        // which is one less than the number of components in the emission.
                        videoDetailsViewModel.loadInfiniteStory(
                            BrandedSectionInfiniteComponent(
                                component,
                                "infinite_scroll_listing", count - 1
                            )
                        )
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollingDown = dy > 0
            }
        })
    }

    // ---------------------------------------------------------------------------
    // Player / ExoPlayer
    // ---------------------------------------------------------------------------

    fun startMainPlayer(viewHolder: PlayerViewHolder) {

        // Runs once the lifecycle is at least created. The ad manager is stored first so that the
        // handlers below can release its player. The video view lookup uses !! and throws if the
        // row has no video view.
        lifecycleScope.launchWhenCreated {
            adManager = viewHolder.getAdsManager()

            val videoView = viewHolder.itemView.findViewById<BrightcoveExoPlayerVideoView>(
                R.id.brightcove_video_view
            )!!
            val ivFullscreen = videoView.findViewById<ImageView>(R.id.iv_full_screen)

            // The fullscreen icon stays hidden until the first play event, unless fullscreen
            // playback has already started.
            if (!isFullscreenPlaying) {
                ivFullscreen?.visibility = View.INVISIBLE
            }

            // Seeks to the inherited position and shows the overlay when not playing, before any
            // event handlers are attached.
            viewHolder.setPosition(position)
            videoViewModel.setVisible(!playing)
            videoView.seekTo(position)

            val eventEmitter = videoView.eventEmitter

            // If picture-in-picture is already active, the video starts straight away. Otherwise
            // it waits for didSetVideo, then marks picture-in-picture active and starts.
            if (getPipActive()) {
                onVideoStartedAttach(videoView)
            } else if (eventEmitter != null) {
                eventEmitter.on("didSetVideo") {
                    setPipActive(true)
                    onVideoStartedAttach(videoView)
                }
            }

            // A play event clears pending playback, marks fullscreen playback as started and shows
            // the fullscreen icon.
            eventEmitter.on("play") {

                mediaPlaybackViewModel.clearPendingPlayback()
                isFullscreenPlaying = true
                ivFullscreen?.visibility = View.VISIBLE
            }

            // While the page is paused, progress events release the ad player and stop the video.
            eventEmitter.on("progress") {
                val manager = adManager
                if (manager != null && isPaused) {
                    manager.adDisplayContainer?.player?.release()
                    videoView.stopPlayback()
                }
            }

            // An ad that starts while the page is paused, or when no player row is found, is
            // stopped by releasing the ad player.
            eventEmitter.on("adStarted") {
                val manager = adManager
                if (manager != null && (findVideoViewHolder() == null || isPaused)) {
                    manager.adDisplayContainer?.player?.release()

                    // just in case ads playing
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }

            // A failed ad releases the ad player only when no player row is found.
            eventEmitter.on("didFailToPlayAd") {
                val manager = adManager
                if (manager != null && findVideoViewHolder() == null) {
                    manager.adDisplayContainer?.player?.release()

                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }

            // Ads that finish loading while the page is paused are discarded in the same way.
            eventEmitter.on("adsManagerLoaded") {
                val manager = adManager
                if (manager != null && isPaused) {
                    manager.adDisplayContainer?.player?.release()
                    if (videoView.isPlaying) {
                        videoView.stopPlayback()
                    }
                }
            }

        }
    }

    fun onVideoStartedAttach(videoView: BrightcoveExoPlayerVideoView) {
        // Starts only when the inherited playing flag is set and the sound is not muted.
        if (playing && !muted) videoView.start()
    }

    // ---------------------------------------------------------------------------
    // Web Content
    // ---------------------------------------------------------------------------

    private fun loadWebContent(url: String?) {
        // Swaps the page for the microsite. The details and toolbar are hidden, and the web
        // container is shown with pull to refresh disabled. The share button gets the microsite
        // URL even when it is null.
        viewBinding?.apply {
            videoDetailsContainer.visibility = View.GONE
            toolbarBinding.root.visibility = View.GONE
            swipeRefreshMicroSite.visibility = View.VISIBLE
            swipeRefreshMicroSite.isEnabled = false
        }
        configShareButton(url)

        if (url != null) {
            // A new fullscreen-capable client is kept so that the back callback can close its
            // custom view.
            webChromeClient = FullscreenVideoClient(requireContext(), requireActivity())

            // Loads the built web URL with auth handling, and login prompts go through
            // showLoginDialogIfNeeded. The skeleton is released when loading finishes and also
            // right after the call.
            viewBinding?.wvMicroSite?.loadWithAuth(
                buildWebUrl(requireContext(), url),
                webChromeClient,
                { authHandler -> showLoginDialogIfNeeded(authHandler) },
                onLoaded = { releaseSkeleton() },
            )
            releaseSkeleton()
        }
    }

    override fun createViewBinding(view: View): VideoDetailsBinding = VideoDetailsBinding.bind(view)

    // ---------------------------------------------------------------------------
    // Fragment Lifecycle
    // ---------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching starts before the view exists. The observers set up in setupUi pick up the
        // results once the view is created.
        videoDetailsViewModel.fetchDetails(videoArgs.videoId, videoArgs.contentOrigin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers and the back callback are both tied to viewLifecycleOwner, so they go away
        // with the view.
        setupUi()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()

        // Re-enable the callback when the fragment is visible
        backPressedCallback.isEnabled = true
        isPaused = false

        isInBackground = false

        // Resume ad playback
        val viewHolder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(currentVideoPosition)
        // Acts only when the recorded row holds a PlayerViewHolder.
        if (viewHolder is PlayerViewHolder) {
            viewHolder.getAdsManager()?.adDisplayContainer?.player?.playAd(AdMediaInfo(""))
        }

        // Retries article tracking that was skipped while the page was in the background.
        if (article != null) {
            loadArticleIfReady()
        }
    }

    override fun onPause() {
        super.onPause()

        // Disable while paused so Activity handles the back press normally
        backPressedCallback.isEnabled = false
        isPaused = true

        // Reports that the user left the view, launched on the fragment's own scope.
        coroutineScope.launch { analyticsManager.userLeftView() }

        // Pause ad playback
        val viewHolder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(currentVideoPosition)
        if (viewHolder is PlayerViewHolder) {
            viewHolder.getAdsManager()?.adDisplayContainer?.player?.pauseAd(AdMediaInfo(""))
        }

        // Clearing the flag lets the next resume track the article again. The inherited isExpanded
        // flag is reset too.
        isBookmarkRequested = false
        isExpanded = false

        isInBackground = true
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Destroys the microsite web view, releases the ad player of the recorded row, and finally
        // cancels the step scope.
        viewBinding?.wvMicroSite?.destroy()
        isPaused = true

        val holder = viewBinding?.rvVideoDetails?.findViewHolderForAdapterPosition(currentVideoPosition)
        (holder as? PlayerViewHolder)?.getAdsManager()?.adDisplayContainer?.player?.release()
        coroutineScope.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for request 1000, the code used in openFullscreen,
        // updates the player. It restores the position, playing state and caption language.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")?.let {
                videoViewModel.setViewState(PlayerEvent2.ExitFullscreen(it.currentPosition, it.isPlaying, it.captionLanguage))
            }
        }
    }

    /**
     * Only the list counts as content; the status observer makes it visible on success.
     */
    override fun getContentViews(): Array<View?> = arrayOf(viewBinding?.rvVideoDetails)

    override fun createBinding(): ToolbarBinding? = view?.let { ToolbarBinding.bind(it) }

    fun findVideoViewHolder(): PlayerViewHolder? = findTrackerAdapter()?.currentList?.firstNotNullOfOrNull {
        null
    }

    /**
     * Finds the detail adapter inside the ConcatAdapter. It returns null when the binding is gone
     * or the list adapter is not a ConcatAdapter.
     */
    fun findTrackerAdapter(): VideoDetailsAdapter? =
        (viewBinding?.rvVideoDetails?.adapter as? ConcatAdapter)
            ?.adapters?.firstOrNull { it is VideoDetailsAdapter } as? VideoDetailsAdapter

    // ---------------------------------------------------------------------------
    // Fullscreen playback
    // ---------------------------------------------------------------------------

    fun openFullscreen(article: Article, currentTime: Int, isPlaying: Boolean, position: Int) {
        // Stores the row position so that lifecycle callbacks and releasePlayer can find this
        // player later.
        currentVideoPosition = position
        val publishTime = article.stringPublishDate?.let { parseDate(it) }
        article.id.toInt()

        // Joins sponsor names with commas and no trailing comma. Sponsors A and B give A,B, and no
        // sponsors give an empty string.
        val taboolaTags = buildString {
            article.sponsors.forEachIndexed { idx, sponsor ->
                append(sponsor.name)
                if (idx != article.sponsors.size - 1) append(",")
            }
        }

        // A non-numeric media id becomes null here.
        val brightcoveMediaId = article.heroMedia.mediaid?.toIntOrNull()

        // Carries what the fullscreen activity needs to restart playback at currentTime. A missing
        // video duration counts as 0 before parseTimeToSeconds.
        val media = FullscreenMedia(
            article.url,
            brightcoveMediaId,
            article.heroMedia.brightcoveAccount,
            article.heroMedia.brightcoveId,
            article.heroMedia.player,
            article.title,
            publishTime,
            (article.heroMedia.videoDuration ?: "0").parseTimeToSeconds(),
            currentTime,
            isPlaying,
            articleUrl,
            id = article.id,
            mediaName = article.heroMedia.name,
            category = article.category,
            noAds = article.noad,
            sponsor = taboolaTags,
            scheduleAds = article.scheduleDate,
            cmsKeyword = article.cmsKeyWord,
            uuid = article.uuid,
            brandType = 1,
            correlator = correlator,
            pageAdUnit = "content"
        )
        val intent = FullscreenVideoActivity.createIntent(requireContext(), media)
        // Request code 1000 is the code onActivityResult checks for.
        startActivityForResult(intent, 1000)
    }

    fun showSeasonNames() {
        // Posts pending action 1 with the article id under ARTICLE_ID. onPlaybackFinished calls
        // this for guests.
        val bundle = Bundle()
        bundle.putString("ARTICLE_ID", videoArgs.videoId)
        navigationViewModel.postPendingAction(PendingAction(1, data = bundle))
    }

    private suspend fun onPauseVideoStep1(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onPauseVideoStep2(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onProgressVideoStep(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onStopVideoStep1(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onStopVideoStep2(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onPlayVideoStep1(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onPlayVideoStep2(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onCompleteVideoStep1(data: Article, videoView: BrightcoveExoPlayerVideoView) {}
    private suspend fun onCompleteVideoStep2(data: Article, videoView: BrightcoveExoPlayerVideoView) {}

    // Helper types: an argument supplier, a lambda-backed observer and the grid span rule.

    internal class ArgumentsProvider(private val fragment: Fragment) : () ->
    Bundle {
        /**
         * Returns the fragment's arguments, or throws IllegalStateException naming the fragment
         * when they are null.
         */
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment " +
                "$fragment has null arguments")
        }
    }

    /**
     * Wraps a lambda as an Observer. Equality and hash code come from the wrapped function, so two
     * wrappers of the same lambda compare equal.
     */
    internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Only another Observer that is also a FunctionAdapter can be equal.
            return if (other is Observer<*> && other is FunctionAdapter)
                getFunctionDelegate() == other.getFunctionDelegate()
            else
                false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
        override fun getFunctionDelegate(): Function<*> = function
    }

    internal class GridSpanSizeLookup(
        private val videoDetailsAdapter: VideoDetailsAdapter,
        private val feedAdapter: FeedAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        // Thumbnail stories of the feed part take one of the two columns; all other rows span both.
        override fun getSpanSize(position: Int): Int {
            // Positions inside the feed range are mapped to feed indexes by subtracting the number
            // of detail rows. With 5 detail rows and 10 feed rows, positions 0 to 4 span 2.
            // Position 5 is feed index 0 and spans 1 if it is a thumbnail story. Position 15, the
            // footer, spans 2.
            return if (position > videoDetailsAdapter.currentList.size -
                    1 && position < videoDetailsAdapter.currentList.size + feedAdapter.currentList.size
            ) {
                if (feedAdapter.currentList[position - videoDetailsAdapter.currentList.size]
                        is LifestyleVideoThumbnailStory
                )
                    1 else 2
            } else {
                2
            }
        }
    }
}
