/*
 * Shows one article on the details screen. onCreate asks ArticleViewModel for the article by
 * navArgs.id, and the LiveData observers set up in onViewCreated either load a microsite url into
 * the web view or turn the GraphicalArticle into ArticleDetailItem rows through
 * toArticleDetailItems. Those rows, with top, in-article, IMU and game ads woven in, go to
 * articleAdapter; on tablets part of them goes to secondaryAdapter for the side column. A hero
 * video can dock into a floating window through DockingFeatureUtility, and dockedVideoPosition
 * remembers which row it came from so that row is rebound when the docked player is destroyed.
 * onResume and onPause switch the back handler, ad loading, the header video, docking and the
 * once-per-visit read event on and off, with canLoadAds, isPaused and isReadEventSent carrying
 * that state between calls.
 */
package com.zennoren.ui.main.details.article

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleDetailsBinding
import app.dialogs.GalleryDialogItem
import app.display.GraphicalArticle
import app.navigation4.NavActions
import app.util.extractYoutubeId
import app.util.isCnaDeepLink
import app.util.isTablet
import app.util.parseTimeToSeconds
import binding.ToolbarBinding
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.R
import com.zennoren.analytics.ArticleReadEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Article
import com.zennoren.content.model.AttachmentContent
import com.zennoren.content.model.Author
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
import com.zennoren.model.ExoPlayerState
import com.zennoren.model.Status
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.custom_view.CnaAdsView
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.details.BaseArticleFragment
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.ui.main.webviews.WebViewModel
import app.display.FullscreenVideoClient
import util.loadWithAuth
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.addDivider
import util.parseDateMillis
import app.video.Video2
import app.video.VideoPlayerPool
import cta.CtaActionListener
import details.ArticleFragmentArgs
import details.ArticleFragmentDirections
import ext.openDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import util.buildWebUrl
import utils.copyAdState
import utils.createGameAd
import utils.createImuAd
import utils.createOutstreamAd
import utils.createTopAd
import utils.destroyAd
import utils.getImuAdUnit
import utils.getTeadsImuAdUnit
import utils.isVideo
import utils.shouldShowAds
import utils.toAdCategory
import utils.toAdTagParams
import kotlin.math.max
import kotlin.math.min

/**
 * Rows call back through ArticleDetailsAdapter listeners into the open navigation methods below,
 * each of which navigates with findNavController to a NavActions destination. A subclass can
 * override those methods to route elsewhere while row building, ads and docking stay here.
 */
open class ArticleFragment : BaseArticleFragment<ArticleDetailsBinding>() {

    /**
     * Reads the base class's viewBinding under its own JVM name. It is null whenever no view
     * exists, which is why nearly every use below goes through ?.
     */
    private val binding: ArticleDetailsBinding?
        @JvmName("articleBinding") get() = viewBinding

    /**
     * Backed by the base class's getArticle and setArticle, so this fragment and the base share
     * one current article. It is null until articleLiveData first delivers, and the media builders
     * below fall back to null fields in that case.
     */
    private var article: Article?
        @JvmName("currentArticle") get() = getArticle()
        @JvmName("assignArticle") set(value) = setArticle(value)

    /** The floating window keeps clear of the bottom bar. */
    private val youtubePlayerManager: VideoPlayerPool by lazy {
        // One pool serves both the hero video of the TopContentItem and every InlineVideoItem row.
        // It is built on first use and gets analyticsManager before any row can reach it.
        VideoPlayerPool().also { it.analyticsManager = analyticsManager }
    }

    /**
     * Together with the bottom offset, this bounds where the floating window may sit inside
     * rootCoordinatorLayout.
     */
    private val dockingTopOffset = 0
    /**
     * This is a getter rather than a stored value, so each setupFloatingWindow or
     * updateFloatingWindowLayout call reads the current bottomBarHeight.
     */
    private val dockingBottomOffset: Int get() = bottomBarHeight

    /** In a pager only the page shown is resumed. */
    private fun isCurrentPage() = isResumed

    /**
     * Stops the spinners of both the native and the microsite refresh layouts, since either may be
     * showing, and then the base class indicator.
     */
    private fun hideLoading() {
        binding?.articleDetailsContainer?.isRefreshing = false
        binding?.swipeRefreshLayoutMicroSite?.isRefreshing = false
        hideLoadingIndicator()
    }

    /** The author's page; the main graph's screen opens it. */
    open fun openAuthorPage(authorId: String, brand: String) {
        openStoryUrl(authorId, brand)
    }

    /**
     * Countdown timers started by header rows, keyed by the holder that started each one. The map
     * is lateinit and created in onViewCreated, so calling cancelCountDownTimers before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var countDownTimerMap: HashMap<ArticleTopContentViewHolder, CountDownTimer>

    /**
     * Stays false until the first resumeAds. Every ad row built afterwards copies this value into
     * showAds, so rows built before the page is resumed start with ads held back.
     */
    private var canLoadAds = false

    /**
     * Only loadUrl sets this, so the back handler can close a fullscreen web video only on
     * microsite pages.
     */
    private var webChromeClient: FullscreenVideoClient? = null

    /**
     * Created by playHeroVideo when needed and dropped again in the component-destroyed callback,
     * so null means no docked player exists.
     */
    private var dockingFeatureUtility: DockingFeatureUtility? = null

    /**
     * Tracks whether this fragment is resumed. onPlayVideoRequestReceived ignores play requests
     * while it is false.
     */
    private var isViewResumed = false

    private var onFloatingWindowTouched: ((Boolean) -> Unit)? = null

    private var isRefreshing = false

    /**
     * Guards trackArticleRead so the read event goes out once per visit. onPause clears it, so
     * each return to the page counts as a new read.
     */
    private var isReadEventSent: Boolean = false

    private var isPaused = false

    /**
     * Set the first time the not-found page is shown. Because of it, showPageNotFound does its
     * view changes only once, and the error observer skips its retry dialog.
     */
    private var isPageNotFoundShown = false

    /**
     * True from a pull-to-refresh until the next article delivery. While it is set, the loading
     * status drives both refresh spinners, and SelriTiaItem rows are built with this value.
     */
    private var isManualRefresh = false

    /**
     * Kept so that the refresh observer can unregister the previous one before registering a new
     * one, which leaves at most one on articleAdapter.
     */
    private var refreshDataObserver: RecyclerView.AdapterDataObserver? = null

    private val navArgs by navArgs<ArticleFragmentArgs>()

    private val articleViewModel: ArticleViewModel by viewModels { viewModelFactory }
    private val subscribeViewModel: SubscribeViewModel by viewModels { viewModelFactory }
    val webViewModel: WebViewModel by activityViewModels { viewModelFactory }

    /**
     * IO scope used for analytics calls. The SupervisorJob keeps one failed launch from cancelling
     * the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Both adapters come from the same factory. articleAdapter feeds rvStoryDetails, and
     * secondaryAdapter feeds the tablet side column rvStoryDetails2. They are created during field
     * initialization, so their listeners touch fragment state only when a row calls back.
     */
    private val articleAdapter = createArticleAdapter()
    private val secondaryAdapter = createArticleAdapter()

    /**
     * Adapter index of the TopContentItem in the last submitted main list, or -1 when there is
     * none. updateHeaderPosition refreshes it after each submit.
     */
    private var headerPosition = -1

    private val deepLinkType = DeepLinkType.ARTICLE

    /**
     * Adapter position of the row whose hero video is docked. Int.MIN_VALUE means nothing is
     * docked, and rebindDestroyedFrameAt ignores any negative value.
     */
    private var dockedVideoPosition = Int.MIN_VALUE

    /**
     * Created disabled. onResume enables it and onPause disables it, so only the visible page in a
     * pager claims back presses.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // A web video shown as a fullscreen custom view is closed first and the press ends
            // there. A second press then leaves the page.
            if (webChromeClient?.isCustomViewVisible == true) {
                webChromeClient?.onHideCustomView()
                return
            }
            this@ArticleFragment.onBackPressed()
        }
    }

    /**
     * Builds analytics media for the hero. mediaId comes from the argument, while every other hero
     * field is read from the current article's heroMedia, so the two match only when media is that
     * hero.
     */
    private fun toMedia(media: Article.HeroMedia): Media {
        val article = article
        return Media(
            videoTitle = article?.title,
            id = article?.id,
            publishDate = article?.stringPublishDate,
            ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
            mediaId = media.mediaid,
            title = article?.heroMedia?.name,
            masRefKey = article?.heroMedia?.masRefKey,
            videoUrl = article?.heroMedia?.videoUrl,
            duration = article?.heroMedia?.durationAnalytics,
            houseId = article?.heroMedia?.houseId,
            brightcoveId = article?.heroMedia?.brightcoveId,
            category = article?.category
        )
    }

    /**
     * This media carries the article context and correlator for analytics, but no mediaId or video
     * fields. The dialog receives the items and the start position separately.
     */
    private fun openGallery(items: List<Article.HeroMedia.GalleryItem>, position: Int) {
        val media = Media(
            videoTitle = article?.title,
            id = article?.id,
            publishDate = article?.stringPublishDate,
            ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
            correlator = correlator
        )
        // The config is stored on the base class first. showGalleryDialog takes no arguments, so
        // it has no other way to receive these items.
        galleryConfig = (
            GalleryDialogItem(
                items,
                position,
                analyticsManager,
                media,
                article?.url,
                { sourceUrl, id ->
                    mediaPlaybackViewModel.pausePlayback()
                    // A video inside the gallery pauses any audio playback and opens fullscreen,
                    // titled with the gallery string and carrying its own source url and id
                    // together with the page correlator.
                    openFullscreenVideo(
                        Media(
                            sourceUrl = sourceUrl,
                            videoTitle = getString(R.string.gallery),
                            id = id,
                            correlator = correlator
                        )
                    )
                },
                article?.isImage54Enabled ?: false
            )
        )
        showGalleryDialog()
    }

    /**
     * Finds the header by searching the live adapter list on every call, unlike
     * headerViewHolderAtPosition, which relies on headerPosition. Either one returns null when the
     * row has no bound holder.
     */
    private fun findStoryHeaderViewHolder(): ArticleTopContentViewHolder? {
        val index = findArticleAdapter()?.currentList?.indexOfFirst { it is ArticleDetailItem.TopContentItem } ?: -1
        if (index != -1) {
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(index)
            if (holder is ArticleTopContentViewHolder) {
                return holder
            }
        }
        return null
    }

    /**
     * Returns null while headerPosition is -1, because no holder exists at that position.
     */
    private fun headerViewHolderAtPosition(): ArticleTopContentViewHolder? {
        val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(headerPosition)
        return holder as? ArticleTopContentViewHolder
    }

    /**
     * Hides every content container and passes the not-found container id to the base overload of
     * showPageNotFound. Because of the flag, repeat calls only stop the spinners.
     */
    private fun showPageNotFound() {
        hideLoading()
        val viewBinding = binding
        if (viewBinding != null && !isPageNotFoundShown) {
            isPageNotFoundShown = true
            viewBinding.pageNotFoundContainer.visibility = View.VISIBLE
            viewBinding.articleDetailsContainer.visibility = View.GONE
            viewBinding.swipeRefreshLayoutMicroSite.visibility = View.GONE
            viewBinding.rvStoryDetails.visibility = View.GONE
            viewBinding.rvStoryDetails2?.visibility = View.GONE
            showPageNotFound(R.id.page_not_found_container)
        }
    }

    // Splits paragraphs at each <p> tag and inserts ads after fixed paragraph counts.
    private fun insertInArticleAds(
        items: List<ArticleDetailItem>,
        article: Article,
        correlator: String?
    ): List<ArticleDetailItem> {
        // Only ParagraphItem rows whose textFormat is not full_html are split and counted. All
        // other rows, full_html paragraphs included, are copied through unchanged and in order.
        val result = ArrayList<ArticleDetailItem>()
        // The count runs across all paragraph rows of the article, not per row. Ad slots therefore
        // fall after the 2nd, 7th, 12th and 17th split paragraph overall, and an article with
        // fewer than two gets no in-article ad.
        var paragraphCount = 0
        for (item in items) {
            if (item is ArticleDetailItem.ParagraphItem && item.textFormat != "full_html") {
                // Each <p> becomes a separator followed by the tag again, so the split keeps the
                // tag on each piece. For "<p>a</p><p>b</p>" the string becomes
                // "#<p>#<p>a</p>#<p>#<p>b</p>", which splits into "", "<p>a</p>" and "<p>b</p>".
                val parts = item.body.replace("<p>", "#<p>#<p>").split("#<p>#")
                for (part in parts) {
                    result.add(ArticleDetailItem.ParagraphItem(part, item.textSize, item.textFormat))
                    // Piece 0 is whatever came before the first <p>, often an empty string. It is
                    // still added as a row but is not counted. indexOf returns the first equal
                    // piece, so any later piece equal to piece 0 is not counted either.
                    if (parts.indexOf(part) != 0) {
                        paragraphCount++
                        if (paragraphCount == 2) {
                            // Outstream ads take an extra index argument, 1 here and 2 for the
                            // third slot, alongside the unit name.
                            val advertisement = createOutstreamAd(
                                "cna_android", "outstream1", article.categories, 1, article.id, article.title
                            )
                            advertisement.correlator = correlator
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = canLoadAds
                                )
                            )
                        }
                        if (paragraphCount == 7) {
                            val advertisement = createImuAd(
                                "cna_android", "imu1", article.categories, article.id, article.title
                            )
                            advertisement.correlator = correlator
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = canLoadAds
                                )
                            )
                        }
                        if (paragraphCount == 12) {
                            val advertisement = createOutstreamAd(
                                "cna_android", "outstream2", article.categories, 2, article.id, article.title
                            )
                            advertisement.correlator = correlator
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = canLoadAds
                                )
                            )
                        }
                        if (paragraphCount == 17) {
                            val advertisement = createImuAd(
                                "cna_android", "imu2", article.categories, article.id, article.title
                            )
                            advertisement.correlator = correlator
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = canLoadAds
                                )
                            )
                        }
                    }
                }
                // Skips the add below, which would otherwise append the unsplit paragraph after
                // its pieces.
                continue
            }
            result.add(item)
        }
        return result
    }

    /**
     * setShownWelcome receives the result of hasCachedPelvaTo, and the short form travels as a
     * ShortFormIntent with no second value.
     */
    private fun openShortForm(form: ShortForm, view: View) {
        val directions = ArticleFragmentDirections.openPelvaTo()
            .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
            .setShortFormIntent(ShortFormIntent(form, null))
            .setFromBottomTabs(false)
        // Only an uncached first visit on a phone animates. The passed view is shown, given the
        // shared transition name and hidden again after sf_welcome_transition milliseconds.
        if (!shortFormViewModel.hasCachedPelvaTo() && !isTablet(requireContext())) {
            view.visibility = View.VISIBLE
            view.transitionName = "iv_welcome_transition"
            val extras = FragmentNavigatorExtras(view to "iv_welcome_transition")
            val delay = requireContext().resources
                .getInteger(R.integer.sf_welcome_transition).toLong()
            view.postDelayed({ view.visibility = View.GONE }, delay)
            findNavController().navigate(directions, extras)
            return
        }
        findNavController().navigate(directions)
    }

    /**
     * Returns the main rows and, on tablets, the side-column rows; on phones the second list is
     * empty. Row order is: top ad, header, text-to-speech player, author info, short-form widget,
     * content with in-article ads, game or newsletter, source, topics and IMU ad, related
     * articles, then melsadex and its ad.
     */
    private fun toArticleDetailItems(data: GraphicalArticle): Pair<List<ArticleDetailItem>, List<ArticleDetailItem>> {
        // The articleLiveData observer sets article to data.article just before this call, so both
        // reads see the same hero media.
        val isHeroVideo = isVideo(article?.heroMedia)
        val isDockable = DockingFeatureUtility.isHeroVideoPlayable(data.article.heroMedia, data.article)
        // A hero video that cannot be played in the docking window is reported as a live landing
        // instead. The last argument formats 0 as the string "0".
        if (isHeroVideo && !isDockable) {
            val mediaId = data.article.heroMedia.mediaid
            val liveId = mediaId?.toIntOrNull()
            if (liveId != null) {
                // Only a numeric mediaId is tracked.
                coroutineScope.launch {
                    analyticsManager.trackLiveLanding(
                        "/livestreams",
                        liveId,
                        "cna",
                        data.article.uuid,
                        "%d".format(0)
                    )
                }
            }
        }
        // showAds gates the top ad, the topics IMU ad and the melsadex ad. prgads additionally
        // turns off only the in-article ads, and a missing prgads counts as false.
        val showAds = shouldShowAds(data.article.scheduleDate, data.article.noad)
        val isProgrammaticAdsDisabled = data.article.prgads ?: false
        val items = ArrayList<ArticleDetailItem>()
        val secondaryItems = ArrayList<ArticleDetailItem>()
        // When the article has a url and ads are allowed, the top ad is the very first row, placed
        // before the header.
        if (data.article.url != null && showAds) {
            val topicNames = data.article.topics.mapNotNull { it.name }
            val keywords = if (topicNames.joinToString(",").isEmpty()) {
                val categories = data.article.categoryString
                    .mapNotNull { item -> item.name?.let { toAdCategory(it) } }
                    .joinToString(",cat:")
                "cat:$categories"
            } else {
                val categories = data.article.categoryString
                    .mapNotNull { item -> item.name?.let { toAdCategory(it) } }
                    .joinToString(",cat:")
                ",cat:$categories"
            }
            val advertisement = createTopAd(
                data.article.categories,
                data.article.id,
                data.article.title,
                data.article.cmsKeyWord
            )
            advertisement.correlator = correlator
            items.add(
                ArticleDetailItem.AdArticleItem(
                    advertisement,
                    getString(R.string.msg_advertisement),
                    true,
                    false,
                    false,
                    true,
                    canLoadAds
                )
            )
        }
        // Content blocks map one to one onto rows, in article order. Ads are woven in later by
        // insertInArticleAds, not here.
        val contentItems = data.article.contents.map { content ->
            when (content) {
                is ParagraphContent -> ArticleDetailItem.ParagraphItem(content.body, data.textSize, content.textFormat)
                is ImageContent -> ArticleDetailItem.ImageNoCropItem(content, data.article.isImage54Enabled)
                is GalleryContent -> ArticleDetailItem.GalleryItem(content.images, data.article.isImage54Enabled)
                is RelatedStoryContent -> ArticleDetailItem.RelatedStoryListItem(
                    content.sectionName,
                    content.stories,
                    data.article.isImage54Enabled
                )
                is QuoteContent -> ArticleDetailItem.QuoteItem(content.body)
                is EmbedContent -> ArticleDetailItem.EmbedItem(content.script, content.baseUrl)
                is InlineVideoContent -> {
                    // Each inline video gets a copy whose ad tag is built from the article url
                    // (empty when missing), the page correlator and the YT_PFP and ARTICLE units.
                    // The content model itself is left unchanged.
                    val video = content.video.copy(
                        adTagUrl = toAdTagParams(
                            AdsModel(
                                data.article.url ?: "",
                                correlator,
                                AdsUnit2.YT_PFP.value,
                                AdsUnit4.ARTICLE.value
                            )
                        )
                    )
                    ArticleDetailItem.InlineVideoItem(video, youtubePlayerManager, viewLifecycleOwner)
                }
                is ContextSnippetContent -> ArticleDetailItem.ContextSnippetItem(
                    content.id,
                    content.title,
                    content.fullText,
                    data.textSize,
                    articleViewModel.isFlagSet(content.id),
                    content.textFormat
                )
                is AttachmentContent -> ArticleDetailItem.AttachmentItem(content)
                is SpotlightContent -> ArticleDetailItem.SpotlightItem(content)
                is PodCastContent -> ArticleDetailItem.PodcastItem(
                    content.name,
                    content.thumbnailUrl,
                    articleViewModel.createMediaPlayer(content.media),
                    content.title,
                    content.media
                )
                is VideoContent -> ArticleDetailItem.VideoItem(
                    content.description,
                    content.thumbnailUrl,
                    content.duration,
                    content.media,
                    content.startTime,
                    content.endTime,
                    content.showCountdown
                )
                is SelriTiaContent -> ArticleDetailItem.SelriTiaItem(
                    content.title,
                    data.article.liveEventsWithKeyPoints.lastUpdated,
                    data.article.liveEventsWithKeyPoints.keyPoints,
                    data.article.liveEventsWithKeyPoints.liveEvents,
                    isManualRefresh
                )
            }
        }
        // The hero YouTube id is taken from the embed field, and when none can be extracted the
        // header gets a null Video2. The id prefix plus the article id keeps hero videos distinct
        // per article.
        val videoId = data.article.heroMedia.heroEmbedVideo?.mediaVideoEmbedField.extractYoutubeId()
        val heroVideo = if (videoId != null) {
            Video2(
                id = "hero_video_" + data.article.id,
                videoId = videoId,
                adTagUrl = toAdTagParams(
                    AdsModel(
                        data.article.url ?: "",
                        correlator,
                        AdsUnit2.YT_PFP.value,
                        AdsUnit4.ARTICLE.value
                    )
                )
            )
        } else {
            null
        }
        // Only the optional top ad comes before this row, so the header sits at index 0 or 1 in
        // the main list.
        items.add(
            ArticleDetailItem.TopContentItem(
                data.article.title,
                data.article.categories,
                data.article.brief,
                data.article.heroMedia,
                data.article.generateImageForMobile,
                data.article.isImage54Enabled,
                youtubePlayerManager,
                heroVideo,
                viewLifecycleOwner,
                data.article.flag
            )
        )
        // The TTS row needs both the SDK switch and an audio id. Its initial state is the shared
        // TTS player's current state for that id, so a rebuilt row starts from whatever state the
        // player already has.
        if (requireContext().isSdkEnabled(SDKConfigType.TTS)) {
            data.article.textToSpeech?.let { textToSpeech ->
                val audioId = textToSpeech.audioId
                if (audioId != null) {
                    items.add(
                        ArticleDetailItem.TextToSpeechItem(
                            textToSpeech,
                            getTtsPlayerManager(),
                            getTtsPlayerManager().getPlayerState(audioId)
                        )
                    )
                }
            }
        }
        // Articles that contain a SelriTiaContent block get no author and sponsor row.
        if (data.article.contents.filterIsInstance<SelriTiaContent>().isEmpty()) {
            items.add(
                ArticleDetailItem.AuthorSponsorItem(
                    data.article.authors,
                    data.article.time,
                    data.article.sponsorText,
                    data.article.sponsors,
                    articleViewModel.isPreferredSourcesGoogleEnabled()
                )
            )
        }
        // No short-form button is added when this screen was itself opened with isFromPelvaTo.
        // Otherwise the button appears only when the article has a short form and the feature is
        // enabled.
        if (!navArgs.isFromPelvaTo) {
            val shortForm = data.article.shortForm
            if (shortForm != null && shortFormViewModel.isPelvaToEnabled()) {
                items.add(ArticleDetailItem.FastButtonItem(shortForm))
            }
        }
        // The in-article ads need the same url and showAds conditions as the top ad, and prgads
        // must also not be true.
        if (data.article.url != null && showAds && !isProgrammaticAdsDisabled) {
            items.addAll(insertInArticleAds(contentItems, data.article, correlator))
        } else {
            items.addAll(contentItems)
        }
        // The game position wins over the newsletter position. A newsletter position that is not
        // numeric becomes null, which insertAfterParagraph treats as the 4th paragraph.
        val position = data.article.articleGame?.position
            ?: data.article.newsletter?.position?.toIntOrNull()
        // insertAfterParagraph reads indexes from items, and the callback inserts into that same
        // list. At most one row is inserted, so no stale index is used afterwards.
        insertAfterParagraph(items, position) { index ->
            val articleGame = data.article.articleGame
            // When a game is present, the newsletter is never considered. This holds even when the
            // game row itself is skipped because the GAMES switch is off or unsafe keywords are
            // flagged.
            if (articleGame != null) {
                val hasNoAds = articleViewModel.hasUnsafeKeywords()
                if (requireContext().isSdkEnabled(SDKConfigType.GAMES) && !hasNoAds) {
                    val advertisement = createGameAd(
                        data.article.categories,
                        data.article.id,
                        data.article.title,
                        data.article.cmsKeyWord
                    )
                    advertisement.correlator = correlator
                    items.add(
                        index,
                        ArticleDetailItem.GameItem(
                            articleGame.games,
                            advertisement,
                            getString(R.string.msg_advertisement),
                            false,
                            false,
                            false,
                            true,
                            canLoadAds,
                            isSponsorshipEnabled = articleGame.sponsor
                        )
                    )
                }
            } else {
                // Uses context rather than requireContext, so a detached fragment simply skips the
                // newsletter instead of throwing.
                val context = context
                if (context != null && context.isSdkEnabled(SDKConfigType.NEWSLETTER_WIDGET)) {
                    val newsletter = data.article.newsletter
                    if (newsletter != null) {
                        items.add(index, ArticleDetailItem.NewsletterItem(newsletter))
                    }
                }
            }
        }
        // Blank sources, such as strings of only spaces, add no row.
        val source = data.article.source
        if (source != null && !source.isBlank()) {
            items.add(ArticleDetailItem.SourceItem(source))
        }
        // Topics, and the IMU ad after them, need a url and at least one topic.
        if (data.article.url != null && data.article.topics.isNotEmpty()) {
            items.add(ArticleDetailItem.RelatedTopicItem(data.article.topics))
            // Only the rows built here are checked, so an IMU ad for the same unit is not added
            // twice to this list.
            if (showAds && items.none { it is ArticleDetailItem.AdArticleItem && it.ads.adUnit2 == getImuAdUnit(requireContext()) }) {
                val advertisement = createImuAd(
                    "cna_android",
                    getImuAdUnit(requireContext()),
                    data.article.categories,
                    data.article.id,
                    data.article.title
                )
                advertisement.correlator = correlator
                items.add(
                    ArticleDetailItem.AdArticleItem(
                        advertisement,
                        getString(R.string.msg_advertisement),
                        true,
                        isLb1Ad = false,
                        showAds = canLoadAds
                    )
                )
            }
        }
        // Adds one row per CIA widget, in the order the article lists them, after the topics
        // block.
        for (widget in data.article.ciaWidgets) {
            items.add(
                ArticleDetailItem.CiaWidgetItem(
                    widget.title,
                    widget.relatedArticle,
                    data.article.isImage54Enabled
                )
            )
        }
        // The melsadex row needs a url and a non-empty melsadex list.
        if (data.article.url != null && data.article.melsadex.isNotEmpty()) {
            items.add(
                ArticleDetailItem.MelsadexItem(
                    data.article.url,
                    data.article.melsadex,
                    data.article.isImage54Enabled
                )
            )
            // hasAdUnit inspects the list the adapter already shows, meaning the rows of the
            // previous delivery (the side list on tablets), not items. On the first delivery that
            // list is empty, so this ad is added.
            if (showAds && !hasAdUnit(getTeadsImuAdUnit(requireContext()))) {
                val advertisement = createImuAd(
                    "cna_android",
                    getTeadsImuAdUnit(requireContext()),
                    data.article.categories,
                    data.article.id,
                    data.article.title
                )
                advertisement.correlator = correlator
                items.add(
                    ArticleDetailItem.AdArticleItem(
                        advertisement,
                        getString(R.string.msg_advertisement),
                        true,
                        isLb1Ad = false,
                        showAds = canLoadAds
                    )
                )
            }
        }
        if (!navArgs.isSingleArticle) {
            // Placed after the topics, else after the source, else at the top.
            var index = items.indexOfLast { it is ArticleDetailItem.RelatedTopicItem } + 1
            if (index <= 0) {
                index = items.indexOfLast { it is ArticleDetailItem.SourceItem } + 1
            }
            // Inserting after the Topics index places this row just after the last topics row. With
            // no topics it goes after the last source row; with neither, indexOfLast gives -1 + 1
            // = 0, so it goes to the top.
            items.add(
                if (index < 0) 0 else index,
                ArticleDetailItem.SwipeForMoreItem(getString(R.string.swipe_for_more_article), data.textSize)
            )
        }
        if (isTablet(requireContext())) {
            // On tablets the side column gets the author, topics, related articles, melsadex and the last ad.
            val sideItems = items.filter {
                it is ArticleDetailItem.AuthorSponsorItem || it is ArticleDetailItem.RelatedTopicItem ||
                    it is ArticleDetailItem.CiaWidgetItem || it is ArticleDetailItem.MelsadexItem
            }.toMutableList()
            // lastAd is whichever ad row ends up last in items. For example, that is the melsadex
            // IMU when present, otherwise the topics IMU or the last in-article ad, and it can
            // even be the top ad.
            val lastAd = items.lastOrNull { it is ArticleDetailItem.AdArticleItem }
            // If the side list has no topics row, indexOfFirst gives -1 and the ad lands at index
            // 0, the top of the side column.
            val topicsIndex = sideItems.indexOfFirst { it is ArticleDetailItem.RelatedTopicItem }
            if (lastAd != null) {
                sideItems.add(topicsIndex + 1, lastAd)
            }
            // Removing lastAd from items keeps it out of mainItems, so that ad appears only in the
            // side column.
            lastAd?.let { items.remove(it) }
            val mainItems = items.filter {
                !(it is ArticleDetailItem.AuthorSponsorItem || it is ArticleDetailItem.RelatedTopicItem ||
                    it is ArticleDetailItem.CiaWidgetItem || it is ArticleDetailItem.MelsadexItem)
            }
            return mainItems to sideItems
        }
        // On phones secondaryItems stays empty, and every row, side types included, stays in the
        // main list.
        return items to secondaryItems
    }

    /**
     * Bounds the floating window to rootCoordinatorLayout with the docking offsets, clears its
     * earlier state and attaches the listener stored by setOnFloatingWindowTouchedListener.
     * Returns null when there is no view.
     */
    private fun setupFloatingWindow(): Unit? {
        return binding?.let { viewBinding ->
            viewBinding.floatingWindow.initBounds(
                viewBinding.rootCoordinatorLayout,
                topOffset = dockingTopOffset,
                bottomOffset = dockingBottomOffset
            )
            viewBinding.floatingWindow.resetState()
            viewBinding.floatingWindow.setFloatingWindowBeingTouched(onFloatingWindowTouched)
        }
    }

    /**
     * On tablets the side adapter is checked, and on phones the main adapter. Returns true if any
     * ad row there carries adUnit.
     */
    private fun hasAdUnit(adUnit: String?): Boolean {
        val list = (if (isTablet(requireContext())) secondaryAdapter else articleAdapter).currentList!!
        var found = false
        for (item in list.filterIsInstance<ArticleDetailItem.AdArticleItem>()) {
            if (item.ads.adUnit2 == adUnit) {
                found = true
            }
        }
        return found
    }

    private fun trackArticleRead() {
        // Sends only once until onPause clears the flag, and only while this page is resumed and
        // not paused; a single-article screen skips that page check. onResume and each article
        // delivery both call this, and a call made before any article exists sends nothing.
        if (!isReadEventSent && (isCurrentPage() && !isPaused || navArgs.isSingleArticle)) {
            val article = article
            if (article != null) {
                // fast and tts are sent as the strings "true" or "false".
                val shortFormFlag = (article.shortForm != null).toString()
                mixPanelViewModel.track(
                    ArticleReadEvent(
                        pageUrl = article.url ?: "",
                        articleId = article.id,
                        sectionTitle = article.categories,
                        authorName = article.authors.joinToString(",") { it.name.toString() },
                        paraCount = article.paraCount.toString(),
                        entrySource = articleViewModel.getAnalyticsSource().orEmpty(),
                        navigationType = "",
                        previousPageType = "",
                        fast = shortFormFlag,
                        tts = (article.textToSpeech?.audioId != null).toString(),
                        featurePromoWidget = getArticleWidgetType()
                    )
                )
                // The previous page type is set after the event is built, so this event keeps its
                // empty previousPageType while later screens see ARTICLE_PAGE.
                navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.ARTICLE_PAGE)
                isReadEventSent = true
                articleViewModel.trackArticle(article)
            }
        }
    }

    /**
     * canLoadAds is set even when this is not the current page, so rows built later start with ads
     * allowed. The adapters and visible ad views are touched only for the current page.
     */
    private fun resumeAds() {
        canLoadAds = true
        if (isCurrentPage()) {
            articleAdapter.adsEnabled = canLoadAds
            if (binding?.rvStoryDetails != null) {
                val count = binding?.rvStoryDetails?.childCount
                (0..count!!).forEach { index ->
                    val child = binding?.rvStoryDetails?.getChildAt(index)
                    // Only ad views currently attached to the recycler are rebound here.
                    if (child is CnaAdsView) {
                        // The row is bound again, which loads its ad.
                        articleAdapter.notifyItemChanged(binding!!.rvStoryDetails.getChildAdapterPosition(child))
                    }
                }
            }
            val context = context
            // The side column gets the same treatment on tablets. context may be null once the
            // fragment is detached, and then this part is skipped.
            if (context != null && isTablet(context)) {
                secondaryAdapter.adsEnabled = canLoadAds
                if (binding?.rvStoryDetails2 != null) {
                    val count = binding?.rvStoryDetails2?.childCount
                    (0..count!!).forEach { index ->
                        val child = binding?.rvStoryDetails2?.getChildAt(index)
                        if (child is CnaAdsView) {
                            secondaryAdapter.notifyItemChanged(binding!!.rvStoryDetails2!!.getChildAdapterPosition(child))
                        }
                    }
                }
            }
            // Restarts the header video through headerPosition. Nothing happens when the header
            // has no bound holder.
            headerViewHolderAtPosition()?.playVideo()
        }
    }

    /**
     * Switches the screen into microsite mode: the native list and the toolbar are hidden and the
     * web layout is shown before anything loads.
     */
    private fun loadUrl(url: String?) {
        binding?.articleDetailsContainer?.visibility = View.GONE
        binding?.toolbar?.root?.visibility = View.GONE
        binding?.swipeRefreshLayoutMicroSite?.visibility = View.VISIBLE
        updateWebViewSettings(url)
        configShareButton(url)
        // With a null url the web layout stays empty, and the spinners are not stopped here.
        if (url != null) {
            // A fresh FullscreenVideoClient replaces any earlier one, so backPressedCallback
            // checks the client of the current page load.
            webChromeClient = FullscreenVideoClient(requireContext(), requireActivity())
            binding?.wvMicroSite?.loadWithAuth(
                buildWebUrl(requireContext(), url),
                webChromeClient,
                { handler -> showLoginDialogIfNeeded(handler) },
                { hideLoading() }
            )
            // Spinners stop right after loading starts as well as in the finished callback, so
            // hiding them does not wait for the web load.
            hideLoading()
        }
    }

    /**
     * Docking needs both the remote live-event switch and a hero video that the docking window can
     * play.
     */
    private fun isDockingEnabled(media: Article.HeroMedia): Boolean {
        return articleViewModel.isLiveEventDockingEnabled() && DockingFeatureUtility.isHeroVideoPlayable(media, article)
    }

    // Calls insert with the index after the chosen <p> paragraph, once there are at least 8 of them.
    private fun insertAfterParagraph(items: List<ArticleDetailItem>, position: Int?, insert: (Int) -> Unit) {
        // Only rows whose body starts with <p are counted, so the empty leading piece from
        // insertInArticleAds and all non-paragraph rows are skipped.
        val paragraphs = items.mapIndexedNotNull { index, item ->
            if (item is ArticleDetailItem.ParagraphItem && item.body.startsWith("<p")) Pair(index, item) else null
        }
        // With fewer than 8 counted paragraphs, insert is never called and no game or newsletter
        // row is added.
        if (paragraphs.size >= 8) {
            val last = paragraphs.size - 1
            // position is 1-based, with null meaning 4, and is clamped to the paragraphs present.
            // With 10 paragraphs, null gives the 4th, 0 or less gives the 1st and 25 gives the
            // 10th; the row goes right after that paragraph's index in items.
            val target = (position ?: 4) - 1
            insert(paragraphs[min(last, max(0, target))].first + 1)
        }
    }

    /**
     * Passed to the adapter as the docking factory for header rows and reused by
     * rebindDestroyedFrameAt. Each call points any existing docking utility at the new placeholder
     * and view, so a later docking uses the frame now on screen.
     */
    private fun createFloatingWindowConfig(
        view: View,
        layout: FrameLayout,
        media: Article.HeroMedia
    ): CnaFloatingWindowView.DockingState {
        dockingFeatureUtility?.let {
            it.setPlaceholderContainer(layout)
            it.setMediaView(view)
        }
        val enabled = isDockingEnabled(media)
        // The click reads the row position from layout.tag. A tag that is not an Int becomes
        // Int.MIN_VALUE, which leaves nothing to rebind when the docked player is destroyed.
        return CnaFloatingWindowView.DockingState(enabled, onClick = {
            val position = layout.tag as? Int
            playHeroVideo(media, position ?: Int.MIN_VALUE, view, layout)
        })
    }

    /**
     * Reuses the current docking utility or builds one for this hero. The assignment after the if
     * stores either one, so later calls see the same instance until its component is destroyed.
     */
    private fun playHeroVideo(media: Article.HeroMedia, position: Int, view: View, layout: FrameLayout) {
        val fullscreenMedia = getFullscreenMedia(toMedia(media))
        var utility = dockingFeatureUtility
        if (utility == null) {
            utility = DockingFeatureUtility(
                analyticsManager,
                fullscreenMedia
            )
            utility.setPlaceholderContainer(layout)
            utility.setMediaView(view)
        }
        dockingFeatureUtility = utility
        // The ad tag uses the fullscreen share url (empty when missing) together with the page
        // correlator.
        val shareUrl = fullscreenMedia.shareUrl
        val component = media.toDockingFeatureVideoComponent(
            AdsModel(shareUrl ?: "", correlator, AdsUnit2.YT_PFP.value, AdsUnit4.ARTICLE.value)
        )
        // A hero that yields no docking component releases any player the utility holds instead of
        // docking, and dockedVideoPosition is left as it was.
        if (component != null) {
            dockedVideoPosition = position
            onPlayVideoRequestReceived(component)
            return
        }
        dockingFeatureUtility?.releasePlayer()
    }

    /**
     * Acts only while the view is resumed. Requests that arrive while paused are dropped, not
     * queued.
     */
    private fun onPlayVideoRequestReceived(component: DockingFeatureUtility.DockingFeatureVideoComponent) {
        if (isViewResumed) {
            // When the floating window is attached, it is re-bounded and reset before the
            // component is attached, and then the destroyed callback is installed. Both return
            // paths skip the visibility change below.
            if (binding?.floatingWindow?.isAttachedToWindow == true) {
                val viewBinding = binding
                if (viewBinding != null) {
                    setupFloatingWindow()
                    // The lambda scrolls back to the row the video came from, or to the top when
                    // the layout wraps the list in a nested scroll view, and returns 2500L to
                    // attachFloatingWindow.
                    dockingFeatureUtility?.attachFloatingWindow(viewBinding.floatingWindow, viewBinding.root, component) {
                        val position = dockedVideoPosition
                        val scrollView = viewBinding.rvNestedScrollParent
                        if (scrollView != null) {
                            scrollView.scrollTo(0, 0)
                        } else {
                            viewBinding.rvStoryDetails.scrollToPosition(position)
                        }
                        2500L
                    }
                    val utility = dockingFeatureUtility
                    if (utility != null) {
                        // When the docked component is destroyed, the saved position is reset to
                        // Int.MIN_VALUE and that row is rebound so it can offer docking again. The
                        // utility is then dropped, so the next play builds a new one.
                        utility.setComponentDestroyedCallback {
                            val position = dockedVideoPosition
                            dockedVideoPosition = Int.MIN_VALUE
                            rebindDestroyedFrameAt(position)
                            dockingFeatureUtility = null
                        }
                        return
                    }
                }
                return
            }
            // Without an attached floating window, the request only makes the window visible.
            binding?.floatingWindow?.visibility = View.VISIBLE
        }
    }

    /**
     * Maps a related story to a destination by its type. Unknown types do nothing.
     */
    private fun openStory(story: LiteStory) {
        val id = story.id
        val directions: NavDirections? = when (story.type) {
            StoryType.ARTICLE -> ArticleFragmentDirections.openArticleDetails(id)
            StoryType.AUDIO -> ArticleFragmentDirections.openAudioDetails(id)
            StoryType.PROGRAM -> ArticleFragmentDirections.openProgramDetails(id)
            StoryType.VIDEO -> ArticleFragmentDirections.openVideoDetails(id)
            // A watch program with a landing page opens that page. Without one it opens EvneBex
            // with isProgram true, while TOPIC_LANDING uses false.
            StoryType.WATCH_PROGRAM -> {
                val landingPage = story.landingPage
                if (!landingPage.isNullOrEmpty()) {
                    ArticleFragmentDirections.openLandingPage(landingPage)
                } else {
                    ArticleFragmentDirections.openEvneBex(id, true)
                }
            }
            StoryType.TOPIC_LANDING -> ArticleFragmentDirections.openEvneBex(id, false)
            else -> null
        }
        if (directions != null) {
            findNavController().navigate(directions)
        }
    }

    /**
     * getAppInfo runs inside the view lifecycle scope, so the lookup is cancelled if the view is
     * destroyed first.
     */
    private fun openLandingPage(landingId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val info = mainUiViewModel.getAppInfo()
            // An id equal to one of the four main landing ids switches the main tab, and any other
            // id opens a section landing. The when branches are checked in order, so discover wins
            // if two ids coincide.
            when (landingId) {
                info.discoverLandingId -> mainUiViewModel.navigate(Page.DISCOVER)
                info.listenLandingId -> mainUiViewModel.navigate(Page.LISTEN)
                info.watchLandingId -> mainUiViewModel.navigate(Page.WATCH)
                info.homeLandingId -> mainUiViewModel.navigate(Page.HOME)
                else -> openSectionLanding(landingId)
            }
        }
    }

    /**
     * Once onViewCreated has run, rvStoryDetails holds a ConcatAdapter wrapping articleAdapter.
     * Before that, or without a view, this returns null.
     */
    private fun findArticleAdapter(): ArticleDetailsAdapter? {
        val concatAdapter = binding?.rvStoryDetails?.adapter as? ConcatAdapter
        val adapter = concatAdapter?.adapters?.firstOrNull { it is ArticleDetailsAdapter }
        return adapter as? ArticleDetailsAdapter
    }

    /**
     * Sponsor names are joined with commas and passed on as sponsors. With no sponsors, an empty
     * string is passed.
     */
    private fun openFullscreenVideo(media: Media) {
        val builder = StringBuilder()
        val sponsors = article?.sponsors
        if (sponsors != null) {
            for (index in sponsors.indices) {
                builder.append(sponsors[index].name)
                if (index != sponsors.size - 1) {
                    builder.append(",")
                }
            }
        }
        val fullscreenMedia = getFullscreenMedia(media, sponsors = builder.toString())
        // Audio and the header video are paused before the fullscreen activity starts, so neither
        // keeps playing behind it.
        mediaPlaybackViewModel.pausePlayback()
        headerViewHolderAtPosition()?.pauseVideo()
        startActivity(FullscreenVideoActivity.createIntent(requireContext(), fullscreenMedia))
    }

    /**
     * heroMedia defaults to the current article's hero and only decides the video flag. Every
     * article field comes from article, whichever media is passed.
     */
    private fun getFullscreenMedia(
        media: Media,
        heroMedia: Article.HeroMedia? = article?.heroMedia,
        sponsors: String? = null
    ): FullscreenMedia {
        val mediaId = media.mediaId
        val duration = media.duration
        // A non-numeric mediaId becomes null, and a missing duration is parsed as "0".
        return FullscreenMedia(
            media.sourceUrl,
            mediaId?.toIntOrNull(),
            media.accountId,
            media.brightcoveId,
            media.player,
            media.videoTitle,
            article?.stringPublishDate?.let { parseDateMillis(it) },
            parseTimeToSeconds(duration ?: "0"),
            0,
            true,
            article?.url,
            isVideo(heroMedia),
            article?.id,
            media.videoTitle,
            article?.categories,
            article?.noad,
            sponsors,
            article?.scheduleDate,
            true,
            article?.cmsKeyWord,
            uuid = article?.uuid,
            correlator = correlator,
            pageAdUnit = "articlepage"
        )
    }

    /**
     * Negative positions, including the Int.MIN_VALUE sentinel, are ignored.
     */
    private fun rebindDestroyedFrameAt(position: Int) {
        if (position >= 0) {
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(position)
            // A bound header holder gets its docking window back directly, through the same
            // factory the adapter uses.
            if (holder is ArticleTopContentViewHolder) {
                holder.showDockingWindow({ view, layout, media ->
                    createFloatingWindowConfig(view, layout, media)
                }, position)
                return
            }
            // With no bound holder, the row is marked changed so that it is rebound when next laid
            // out. A holder of another type is left alone.
            if (holder == null) {
                val adapter = binding?.rvStoryDetails?.adapter
                if (adapter != null) {
                    // The recycler's adapter is the ConcatAdapter. It wraps only articleAdapter,
                    // so its positions match articleAdapter's.
                    adapter.notifyItemChanged(position)
                    return
                }
                articleAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Destroys the ad objects of the main list (found through the ConcatAdapter), of the side list
     * and of the game rows. It runs before a pull-to-refresh rebuilds the rows and when the
     * binding is destroyed.
     */
    private fun releaseAds() {
        findArticleAdapter()?.currentList?.filterIsInstance<ArticleDetailItem.AdArticleItem>()?.forEach { item ->
            destroyAd(item.ads)
        }
        secondaryAdapter.currentList.filterIsInstance<ArticleDetailItem.AdArticleItem>().forEach { item ->
            destroyAd(item.ads)
        }
        articleAdapter.currentList.filterIsInstance<ArticleDetailItem.GameItem>().forEach { item ->
            destroyAd(item.advertisement)
        }
    }

    /**
     * Re-bounds the floating window after a configuration change. If a docking utility exists and
     * is not fullscreen, a docked window snaps to an edge and an undocked one fills its parent.
     */
    private fun updateFloatingWindowLayout(): Unit? {
        return binding?.let { viewBinding ->
            val floatingWindow = viewBinding.floatingWindow
            floatingWindow.updateBounds(
                viewBinding.rootCoordinatorLayout,
                topOffset = dockingTopOffset,
                bottomOffset = dockingBottomOffset
            )
            val utility = dockingFeatureUtility
            if (utility != null && !utility.isFullScreen) {
                if (floatingWindow.isDocked()) {
                    floatingWindow.snapToEdge()
                } else {
                    floatingWindow.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    /**
     * Set to -1 when the list has no header row.
     */
    private fun updateHeaderPosition(items: List<ArticleDetailItem>) {
        headerPosition = items.indexOfFirst { it is ArticleDetailItem.TopContentItem }
    }

    /**
     * The listener is stored and applied on the next setupFloatingWindow call, not immediately.
     */
    fun setOnFloatingWindowTouchedListener(listener: ((Boolean) -> Unit)?) {
        onFloatingWindowTouched = listener
    }

    /**
     * The action is the option index coming from the adapter. Only play, pause and complete map to
     * events, and items without a source url send nothing.
     */
    fun trackPodcastEvent(action: Int, item: ArticleDetailItem.PodcastItem?) {
        val sourceUrl = item?.media?.sourceUrl
        if (!sourceUrl.isNullOrEmpty()) {
            val event: MediaEvent? = when (action) {
                ExoPlayerState.STATE_PLAY -> {
                    // currentPosition is narrowed to Int, and it is null when the item has no
                    // player.
                    val position = item.playerDelegate?.player?.currentPosition?.toInt()
                    SessionStartEvent(
                        null, null, null, null, null, null, null, null, null,
                        "Podcast", null, sourceUrl, position, true,
                        mediaDuration = null, mediaCategory = null, typeOfContent = null, houseId = null
                    )
                }
                ExoPlayerState.STATE_PAUSE, ExoPlayerState.STATE_ON_COMPLETE -> {
                    val position = item.playerDelegate?.player?.currentPosition?.toInt()
                    SessionEndEvent(
                        null, null, null, null, null, null, null, null, null,
                        "Podcast", null, sourceUrl, position, true,
                        mediaDuration = null, mediaCategory = null, typeOfContent = null, houseId = null
                    )
                }
                else -> null
            }
            if (event != null) {
                analyticsManager.trackMediaEvent(event, 0L)
            }
        }
    }

    /**
     * On tablets both recyclers are returned, and rvStoryDetails2 must exist in the tablet layout.
     * Returns null when there is no view.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        val viewBinding = binding ?: return null
        if (isTablet(requireContext())) {
            return listOf(viewBinding.rvStoryDetails, viewBinding.rvStoryDetails2!!)
        }
        return listOf(viewBinding.rvStoryDetails)
    }

    /**
     * Each CTA kind maps to one of the open navigation methods, so a subclass that overrides those
     * also changes where CTAs lead.
     */
    open fun handleCtaClick(cta: Cta) {
        handleCta(cta, object : CtaActionListener {
            override fun onProgram(id: String) {
                openProgramDetails(id)
            }

            override fun onVodListing() {
                openVodListing()
            }

            override fun onCna938Program() {
                openCna938ProgramListing()
            }

            override fun onLandingPage(id: String) {
                openLandingPage(id)
            }

            override fun onDefault() {
                handleDefaultCta()
            }

            override fun onUrl(url: String?) {
                openUrl(url)
            }

            override fun onStory(id: String) {
                // Story CTAs open the author page with the same fixed brand that author clicks in
                // the adapter listener use.
                openAuthorPage(id, "www.news-site.example")
            }

            override fun onAudio(id: String) {
                openAudioDetails(id)
            }

            override fun onVodAllVideo() {
                openVodAllVideo()
            }

            override fun onTopic(id: String) {
                openEvneBex(id, false)
            }

            override fun onArticle(id: String) {
                openArticleDetails(id)
            }

            override fun onVideo(id: String) {
                openVideoDetails(id)
            }

            override fun onPodcastListing() {
                openPodcastListing()
            }

            override fun onAllPrograms() {
                openProgramListing()
            }
        })
    }

    /**
     * Ads, the web view and the header video are all reached through binding, so they are released
     * before the base class runs.
     */
    override fun onDestroyBinding() {
        releaseAds()
        binding?.wvMicroSite?.destroy()
        findStoryHeaderViewHolder()?.pauseVideo()
        super.onDestroyBinding()
    }

    /**
     * Binds the included toolbar for the base class. Returns null when there is no view.
     */
    override fun createBinding(): ToolbarBinding? {
        return binding?.toolbar?.root?.let { ToolbarBinding.bind(it) }
    }

    /**
     * When the screen was opened from PelvaTo and another tab is selected, back returns to tab 0
     * instead of leaving the screen.
     */
    fun onBackPressed() {
        if (navArgs.isFromPelvaTo && mainUiViewModel.getSelectedTab() != 0) {
            mainUiViewModel.setSelectedTab(0)
            return
        }
        navigateBack()
    }

    open fun openProgramListing() {
        findNavController().navigate(NavActions.toProgramListing(Station.ALL))
    }

    open fun openPodcastListing() {
        findNavController().navigate(NavActions.toPodCastListing())
    }

    open fun openCna938ProgramListing() {
        findNavController().navigate(NavActions.toProgramListing(Station.CNA938))
    }

    open fun openVodAllVideo() {
        findNavController().navigate(NavActions.toVodAllVideo())
    }

    open fun openVodListing() {
        findNavController().navigate(NavActions.toVodListing())
    }

    open fun openArticleDetails(id: String) {
        findNavController().navigate(NavActions.toArticleDetails(id))
    }

    open fun openAudioDetails(id: String) {
        findNavController().navigate(NavActions.toAudioDetails(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(articleViewModel)
        // The fetch runs once per fragment instance, because onCreate is not repeated when only
        // the view is recreated.
        lifecycleScope.launchWhenCreated {
            articleViewModel.fetchDetails(navArgs.id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_article_details, container, false)
    }

    override fun onPause() {
        // Disabling the back callback first hands back presses to other handlers as soon as this
        // page stops being resumed.
        backPressedCallback.isEnabled = false
        super.onPause()
        findStoryHeaderViewHolder()?.let {
            it.pauseVideo()
            it.cancelCountdown()
        }
        coroutineScope.launch {
            analyticsManager.userLeftView()
        }
        // Clearing the read flag lets the next onResume send a new read event.
        isReadEventSent = false
        isPaused = true
        dockingFeatureUtility?.pause()
        isViewResumed = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Ads resume before the read event is tracked. trackArticleRead needs isPaused to be
        // false, so that assignment must stay above the call.
        resumeAds()
        findStoryHeaderViewHolder()?.startTimer()
        coroutineScope.launch {
            analyticsManager.trackUserInteraction()
        }
        isPaused = false
        dockingFeatureUtility?.resume()
        isViewResumed = true
        trackArticleRead()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Everything that needs viewBinding is set up only when a binding exists. The LiveData
        // observers below are registered either way.
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding
        if (viewBinding != null) {
            // A fresh map is created for each view, so timers from an earlier view are not carried
            // over.
            countDownTimerMap = HashMap()
            // findArticleAdapter and rebindDestroyedFrameAt both rely on this ConcatAdapter
            // wrapper.
            viewBinding.rvStoryDetails.adapter = ConcatAdapter(articleAdapter)
            viewBinding.rvStoryDetails.layoutManager = LinearLayoutManager(requireContext())
            addDivider(viewBinding.rvStoryDetails, R.drawable.transparent_divider_vertical, 1)

            val nestedScrollView = viewBinding.rvNestedScrollParent
            if (nestedScrollView != null) {
                // Scroll callbacks are not coroutines, so each scroll emits from the IO scope. The
                // collector, bound to the view lifecycle, restores a docked video.
                val scrollFlow = MutableSharedFlow<Unit>()
                viewLifecycleOwner.lifecycleScope.launch {
                    scrollFlow.collect {
                        if (viewBinding.floatingWindow.isDocked()) {
                            dockingFeatureUtility?.restoreIfScrolledAway()
                        }
                    }
                }
                nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    if (binding?.articleDetailsContainer?.hasFocus() == true) {
                        binding?.articleDetailsContainer?.clearFocus()
                    }
                    dockingFeatureUtility?.updateDockVisibility()
                    coroutineScope.launch {
                        scrollFlow.emit(Unit)
                    }
                })
            } else {
                // Without the nested scroll parent, docking reacts to the list itself. Dock
                // visibility updates on every scroll, and a restore is checked only when scrolling
                // stops.
                viewBinding.rvStoryDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && viewBinding.floatingWindow.isDocked()) {
                            val manager = viewBinding.rvStoryDetails.layoutManager as? LinearLayoutManager
                            if (manager != null) {
                                val first = manager.findFirstVisibleItemPosition()
                                val last = manager.findLastVisibleItemPosition()
                                val position = dockedVideoPosition
                                // Restores only when the docked row's position lies within the
                                // visible range. The Int.MIN_VALUE sentinel never does.
                                if (first <= position && position <= last) {
                                    dockingFeatureUtility?.restoreIfScrolledAway()
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        dockingFeatureUtility?.updateDockVisibility()
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }

            // The side column is wired only on tablets, matching the secondary list that
            // toArticleDetailItems fills only there.
            if (isTablet(requireContext())) {
                viewBinding.rvStoryDetails2?.adapter = ConcatAdapter(secondaryAdapter)
                viewBinding.rvStoryDetails2?.layoutManager = LinearLayoutManager(requireContext())
                viewBinding.rvStoryDetails2?.let {
                    addDivider(it, R.drawable.transparent_divider_vertical, 1)
                }
            }

            viewBinding.articleDetailsContainer.setOnRefreshListener {
                // Current ads are destroyed before the fetch because the new delivery builds new
                // ad rows. copyAdState in the article observer then carries state over by ad unit.
                releaseAds()
                isManualRefresh = true
                isRefreshing = true
                articleViewModel.fetchDetails(navArgs.id, null)
            }

            // The microsite refresh starts disabled, and updateWebViewSettings enables it when the
            // category allows and the url is not an autoplay path. Unlike the native refresh, it
            // releases no ads.
            viewBinding.swipeRefreshLayoutMicroSite.isEnabled = false
            viewBinding.swipeRefreshLayoutMicroSite.setOnRefreshListener {
                isManualRefresh = true
                articleViewModel.fetchDetails(navArgs.id, null)
            }

            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }

        articleViewModel.refreshEventLiveData.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Only one observer stays registered, because the previous one is removed before the
            // new one is added.
            refreshDataObserver?.let { articleAdapter.unregisterAdapterDataObserver(it) }
            refreshDataObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // After a refresh event, an insertion at position 0 scrolls the list back to
                    // the top.
                    if (positionStart == 0) {
                        binding?.rvStoryDetails?.scrollToPosition(0)
                    }
                }
            }.also { articleAdapter.registerAdapterDataObserver(it) }
        })

        articleViewModel.articleLiveData.observe(viewLifecycleOwner) { data ->
            if (isPageNotFoundShown) {
                // The flag is cleared first because showPageNotFound only acts when it is false.
                // The call then hides the content again and sets the flag again, so this delivery
                // is not displayed.
                isPageNotFoundShown = false
                showPageNotFound()
                return@observe
            }
            // Storing the article before trackArticleRead lets a read event that was held back
            // since onResume go out now.
            article = data.article
            trackArticleRead()
            lifecycleScope.launch {
                analyticsManager.trackUserInteraction()
            }
            binding?.swipeRefreshLayoutMicroSite?.visibility = View.GONE
            binding?.articleDetailsContainer?.visibility = View.VISIBLE
            val items = toArticleDetailItems(data)
            // The view cache is sized to the full main list, so rows that leave the screen are
            // cached instead of rebound.
            binding?.rvStoryDetails?.setItemViewCacheSize(items.first.size)
            // New ad items keep the state of the ads already shown.
            for (oldAd in articleAdapter.currentList.filterIsInstance<ArticleDetailItem.AdArticleItem>()) {
                // Old and new ads are matched by adUnit2. The collapse listener is set inside the
                // old-ad loop, so it is assigned only when the adapter already showed ad rows.
                for (newAd in items.first.filterIsInstance<ArticleDetailItem.AdArticleItem>()) {
                    if (oldAd.ads.adUnit2 == newAd.ads.adUnit2) {
                        copyAdState(oldAd.ads, newAd.ads)
                    }
                    newAd.ads.adsCollapsedEventListener = adsListener
                }
            }
            // Game ads are copied without matching units: every old game row's state goes into
            // every new one, and the last old row wins.
            for (oldGames in articleAdapter.currentList.filterIsInstance<ArticleDetailItem.GameItem>()) {
                for (newGames in items.first.filterIsInstance<ArticleDetailItem.GameItem>()) {
                    copyAdState(oldGames.advertisement, newGames.advertisement)
                    newGames.advertisement.adsCollapsedEventListener = adsListener
                }
            }
            // Main rows go to articleAdapter. Side rows are submitted only on tablets, where
            // rvStoryDetails2 exists.
            articleAdapter.submitList(items.first)
            if (isTablet(requireContext())) {
                secondaryAdapter.submitList(items.second)
            }
            configShareButton(data.article.url, data.article.title)
            updateHeaderPosition(items.first)
            // The manual refresh ends with this delivery, so later status changes no longer drive
            // both spinners through the first check of the status observer.
            isManualRefresh = false
            hideLoading()
        }

        // A microsite delivery switches the screen into web mode through loadUrl.
        articleViewModel.microSiteLiveData.observe(viewLifecycleOwner) { site ->
            loadUrl(site.url)
        }

        articleViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            if (isManualRefresh) {
                // During a manual refresh both spinners follow the status. Otherwise only the
                // LOADING check below sets a spinner.
                binding?.articleDetailsContainer?.isRefreshing = status == Status.LOADING
                binding?.swipeRefreshLayoutMicroSite?.isRefreshing = status == Status.LOADING
            }
            // On success, the activity's pending deep link to this article is done.
            if (status == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(deepLinkType, navArgs.id)
            }
            if (status == Status.LOADING) {
                binding?.articleDetailsContainer?.isRefreshing = true
            } else {
                hideLoading()
            }
            // Content views are made visible only on SUCCESS. Other statuses leave them as they
            // are.
            if (status == Status.SUCCESS) {
                for (shownView in getContentViews()) {
                    shownView?.visibility = View.VISIBLE
                }
            }
        }

        articleViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver<Throwable> { error ->
            // A nid the server does not have shows the not-found page in place of the retry dialog.
            if (error is PageNotFoundException) showPageNotFound()
            // The retry dialog fetches the same id again. It is skipped once the not-found page is
            // up, whatever the error type.
            if (!isPageNotFoundShown) {
                onError(error, true) {
                    articleViewModel.fetchDetails(navArgs.id, null)
                }
            }
            hideLoading()
        })

        subscribeViewModel.subscribeResult.observe(viewLifecycleOwner, EventObserver<Triple<Newsletter?, String, Int>> { result ->
            val newsletter = result.first
            // result.first is null on failure. A non-null newsletter counts as a duplicate only
            // when the message equals the user_already_subscribed string; otherwise it is a new
            // subscription, and onNewsletterSubscribed is told about it.
            val messageRes = if (newsletter != null) {
                if (result.second.isNotEmpty() && result.second == getString(R.string.user_already_subscribed)) {
                    R.string.subscribe_newsletter_duplicate
                } else {
                    onNewsletterSubscribed(newsletter)
                    R.string.subscribe_newsletter_success
                }
            } else {
                R.string.subscribe_newsletter_error
            }
            // result.third is the adapter position of the newsletter row. The status is shown only
            // if that row currently has a bound ArticleDetailsVH.
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(result.third)
            val detailsHolder = holder as? ArticleDetailsVH
            if (detailsHolder != null) {
                articleAdapter.updateNewsletterStatus(result.third, messageRes, detailsHolder)
            }
        })

        mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner) { configuration ->
            if (configuration != null) {
                // Only tablets re-bound the floating window on a configuration change.
                if (isTablet(requireContext())) {
                    updateFloatingWindowLayout()
                }
                articleAdapter.currentList.forEachIndexed { index, item ->
                    if (item is ArticleDetailItem.ParagraphItem && item.textFormat == "full_html") {
                        // Every full_html paragraph row is rebound so that it is laid out again
                        // for the new configuration.
                        articleAdapter.notifyItemChanged(index)
                    }
                }
                // The game card, if bound, refreshes after the paragraph rows are marked changed.
                findArticleGameViewHolder()?.refresh()
            }
        }

        // Shows the main navigation each time this view is created.
        mainUiViewModel.setNavigationVisible(true)
    }

    override val layoutManager: RecyclerView.LayoutManager?
        get() = binding?.rvStoryDetails?.layoutManager

    fun updateWebViewSettings(url: String?) {
        val autoPlay = webViewModel.isAutoPlayPath(url)
        // An autoplay path lets web media start without a user gesture, and it also turns off the
        // microsite pull-to-refresh; otherwise the category decides.
        binding?.wvMicroSite?.settings?.mediaPlaybackRequiresUserGesture = !autoPlay
        binding?.swipeRefreshLayoutMicroSite?.isEnabled = articleViewModel.isSwipeRefreshEnabled(article?.categories) && !autoPlay
    }

    /**
     * Cancels every stored timer but keeps the entries in the map. onTimerStarted replaces the
     * entry per holder.
     */
    fun cancelCountDownTimers() {
        for (entry in countDownTimerMap.entries) {
            entry.value.cancel()
        }
    }

    open fun openProgramDetails(id: String) {
        findNavController().navigate(NavActions.toProgramDetails(id))
    }

    /**
     * Called during field initialization for both adapters. The listener methods read fragment
     * state only when a row calls them, and ::createFloatingWindowConfig is passed in as the
     * header docking factory.
     */
    fun createArticleAdapter(): ArticleDetailsAdapter {
        return ArticleDetailsAdapter(object : ArticleDetailsAdapter.Listener {
            override fun onRetry() {
                // Retry fetches again with the two-argument fetchDetails, like pull-to-refresh.
                articleViewModel.fetchDetails(navArgs.id, null)
            }

            override fun onGameClick(game: Game) {
                onGameClicked(game)
            }

            override fun onSponsorClick(sponsor: Article.Sponsor) {
                if (sponsor.url != null) {
                    openUrl(sponsor.url)
                }
            }

            override fun onRelatedArticleClick(article: RelatedArticle) {
                // The also-worth-reading trigger is always set for native-screen articles, and for
                // other articles only when the url is an in-app deep link. The article opens
                // either way.
                if (!article.shouldOpenNativeScreen) {
                    if (requireContext().isCnaDeepLink(article.url)) {
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                    }
                } else {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                }
                openRelatedArticle(article)
            }

            override fun onAuthorClick(author: Author) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                openAuthorPage(author.id, "www.news-site.example")
            }

            override fun onTopicClick(topic: Topic) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_TOPICS)
                // A topic with a landing page opens that section landing. Otherwise EvneBex opens
                // with isProgram false.
                val landingPage = topic.landingPage
                if (!landingPage.isNullOrEmpty()) {
                    openSectionLanding(landingPage)
                    return
                }
                openEvneBex(topic.id, false)
            }

            override fun onTagClick(tag: String) {
                openEvneBex(tag, false)
            }

            override fun onLinkClick(link: String) {
                if (requireContext().isCnaDeepLink(link)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.INARTICLE_LINK)
                }
                viewLifecycleOwner.lifecycleScope.launch { requireActivity().openDeepLink(link) }
            }

            override fun onPageChanged(dividerIndex: Int, position: Int) {
                // dividerIndex is the row to scroll to, and position is passed as its offset from
                // the top.
                binding?.rvStoryDetails?.let {
                    (it.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(dividerIndex, position)
                }
            }

            override fun onShortFormClick(shortForm: ShortForm, view: View) {
                openShortForm(shortForm, view)
            }

            override fun onCtaClick(cta: Cta) {
                handleCtaClick(cta)
            }

            override fun onDismiss() {
                // Dismissing cancels every header countdown, not only the one of the dismissed
                // row.
                cancelCountDownTimers()
            }

            override fun onMediaClick(media: Media) {
                val article = article
                // Uses the same article fields as toMedia, but mediaId comes from the clicked
                // media and brightcoveId is left as the clicked media had it.
                val video = media.copy(
                    videoTitle = article?.title,
                    id = article?.id,
                    publishDate = article?.stringPublishDate,
                    ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
                    mediaId = media.mediaId,
                    title = article?.heroMedia?.name,
                    masRefKey = article?.heroMedia?.masRefKey,
                    videoUrl = article?.heroMedia?.videoUrl,
                    duration = article?.heroMedia?.durationAnalytics,
                    houseId = article?.heroMedia?.houseId,
                    category = article?.category
                )
                mediaPlaybackViewModel.pausePlayback()
                openFullscreenVideo(video)
            }

            override fun onShareClick(url: String, isInternal: Boolean) {
                if (requireContext().isCnaDeepLink(url)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.MELSADEX)
                }
                // In-app links go through openDeepLink; others are opened by the system.
                if (isInternal) {
                    viewLifecycleOwner.lifecycleScope.launch { requireActivity().openDeepLink(url) }
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

            override fun onNewsletterSubmit(newsletter: Newsletter, email: String) {
                // The typed email goes into a copy of the newsletter. The result comes back
                // through subscribeResult.
                subscribeViewModel.subscribe(newsletter.copy(email = email))
            }

            override fun onStoryClick(story: LiteStory) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_INLINE)
                openStory(story)
            }

            override fun onGalleryClick(gallery: List<Article.HeroMedia.GalleryItem>, startIndex: Int) {
                openGallery(gallery, startIndex)
            }

            override fun onNewsletterClick(newsletter: Newsletter) {
                trackNewsletterAction(newsletter, "newsletter_explore other newsletter_click-")
            }

            override fun onOptionSelected(dividerIndex: Int, item: ArticleDetailItem.PodcastItem) {
                // dividerIndex carries the player action here and is passed to trackPodcastEvent
                // as its action.
                trackPodcastEvent(dividerIndex, item)
            }

            override fun onToggleExpanded(item: ArticleDetailItem.ContextSnippetItem, isExpanded: Boolean) {
                articleViewModel.setFlagState(item.id, isExpanded)
            }

            override fun onTimerStarted(holder: ArticleTopContentViewHolder, timer: CountDownTimer) {
                // Starting a timer cancels every running one first, so at most one header
                // countdown runs at a time.
                cancelCountDownTimers()
                countDownTimerMap[holder] = timer
            }
        }, ::createFloatingWindowConfig)
    }

    open fun openSectionLanding(id: String) {
        // Section landings open with the id and an empty title.
        findNavController().navigate(NavActions.toSectionLanding(SectionMenu(id, "")))
    }

    override fun createViewBinding(view: View): ArticleDetailsBinding {
        return ArticleDetailsBinding.bind(view)
    }

    open fun openEvneBex(id: String, isProgram: Boolean) {
        findNavController().navigate(NavActions.toEvneBex(id, isProgram))
    }

    open fun openVideoDetails(id: String) {
        findNavController().navigate(NavActions.toVideoDetails(id))
    }

    fun findArticleGameViewHolder(): ArticleGameCardViewHolder? {
        // Returns null when there is no game row or when its holder is not bound.
        val index = findArticleAdapter()?.currentList?.indexOfFirst { it is ArticleDetailItem.GameItem } ?: -1
        if (index != -1) {
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(index)
            if (holder is ArticleGameCardViewHolder) {
                return holder
            }
        }
        return null
    }

    companion object {
        fun newInstance(storyId: String, isSingleArticle: Boolean, isFromPelvaTo: Boolean): ArticleFragment {
            val fragment = ArticleFragment()
            // The bundle keys id, isSingleArticle and isFromPelvaTo are the names navArgs reads
            // from arguments, so a fragment made here gets the same arguments as one reached
            // through navigation.
            val bundle = bundleOf("id" to storyId)
            bundle.putBoolean("isSingleArticle", isSingleArticle)
            bundle.putBoolean("isFromPelvaTo", isFromPelvaTo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
