/*
 * Base screen for the app's landing tabs. It receives the feed's click and playback callbacks and
 * turns them into navigation, analytics events, popups and playback commands. createLandingAdapter
 * wires this fragment in as the FeedAdapter's listener. Each story, CTA or link then ends in one
 * of the open* methods, and subclasses supply the abstract ones. The isMicroSiteLoaded flag is
 * shared between onResume and loadMicroSite: a resume clears it, so the next loadMicroSite call
 * loads the page again.
 */
package com.zennoren.ui.main.tab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import app.display.FullscreenVideoClient
import app.navigation4.NavActions
import app.popup.PopUpInfo
import app.util.configureBasicSettings
import app.util.decorateUrl
import app.util.isCnaDeepLink
import app.util.isFragmentActive
import app.util.isKnownAppUrl
import app.util.isNotNullOrEmpty
import app.util.isWebLinkAllowed
import app.util.isWhatsAppLink
import app.util.openInBrowser

import analytics2.FeatureDrivenActionEvent
import com.brightcove.player.model.Video
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.DiscoverMoreWidgetCtaClicked
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.newsletter.NewsletterViewModel
import com.zennoren.ui.main.tab.games.GameEntryAnalytics
import com.zennoren.ui.main.tab.menu.listen.listing.program.Station
import com.zennoren.util.AdsUnit4
import cta.CtaActionListener
import app.dialogs.InteractiveWebDialog
import app.story.list.FeedAdapter
import app.newsletter.NewsletterWidget
import com.zennoren.ui.main.details.model.SwipeStoryCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Constructor flags are kept privately and exposed through the isBackButtonShown, isLogoShown and
 * isMenuButtonShown overrides. menuButtonShown is not passed to BaseTabFragment.
 */
abstract class BaseLandingFragment<T : ViewBinding>(
    private val backButtonShown: Boolean = false,
    private val logoShown: Boolean = true,
    private val menuButtonShown: Boolean = true,
) : BaseTabFragment<T>(backButtonShown,logoShown),
    FeedAdapter.FeedListener{

    /**
     * Container whose coordinates isBelowFold measures against. Returning null makes every
     * below-fold check false.
     */
    abstract fun getListContainer(): ViewGroup?
    var pageSource: String? = null

    /**
     * Stops loadMicroSite from reloading the web view. It is set when a load starts and when a
     * page finishes, and cleared in onResume.
     */
    private var isMicroSiteLoaded = false

    val newsletterViewModel by viewModels<NewsletterViewModel> { viewModelFactory }
    val mediaPlaybackViewModel by activityViewModels<MediaPlaybackViewModel> { viewModelFactory }

    /** The stories this page offers for swiping between its articles. */
    val swipeStoryCache = SwipeStoryCache()

    /** The landing's hero radio component, set as its rows arrive. */
    val landingController = LandingController()

    /**
     * Reads the app info inside the view lifecycle's coroutine scope, so the lookup stops with the
     * view. An id equal to one of the four configured landing ids switches tabs through
     * mainUiViewModel; any other id opens a section landing. If two configured ids were equal, the
     * first matching branch would win.
     */
    private fun openLandingPage(id: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val info = mainUiViewModel.getAppInfo()

            when (id) {
                info.discoverLandingId -> mainUiViewModel.navigate(Page.DISCOVER)
                info.listenLandingId -> mainUiViewModel.navigate(Page.LISTEN)
                info.watchLandingId -> mainUiViewModel.navigate(Page.WATCH)
                info.homeLandingId -> mainUiViewModel.navigate(Page.HOME)
                else -> openSectionLanding(id)
            }
        }
    }

    override fun onSectionClick(componentId: String) {
        openComponent(componentId)
    }

    /**
     * The CTA text is not used; the click only puts media playback into its idle state.
     */
    override fun onTextClick(eventCta: String?) {
        mediaPlaybackViewModel.emitIdle()
    }

    override fun onStoryMoreClick(story: Story) {
        // This is the only caller shown that passes true for fromStoryMore.
        openArticle(story.id, story.contentOrigin, story.contentOriginId, true, story)
    }

    override fun onDismiss() {
        onDismissed()
    }

    override fun onHtmlClick(html: String) {
        InteractiveWebDialog(requireContext()).showHtml(html)
    }

    /**
     * Logs the widget title (empty if null) and hands the link to gameViewModel, then opens the
     * same link in the browser. Both steps prefer sponsorLinkUrl and fall back to linkUrl.
     */
    override fun onDiscoverWidgetClick(widget: DiscoverWidget) {
        mixPanelViewModel.launchTrackMixPanelEvents(
            DiscoverMoreWidgetCtaClicked(
                cardTitle = widget.title.orEmpty()
            )
        )
        gameViewModel.setGameDeeplinkWithAnalytics(
            widget.sponsorLinkUrl ?: widget.linkUrl,
            GameEntryAnalytics.HOME_PAGE_WIDGET,
            MixPanelKeys.GameEntryMixPanel.DISCOVER_WIDGET
        )
        requireContext().openInBrowser(widget.sponsorLinkUrl ?: widget.linkUrl)
    }

    override fun onComponentPositionChanged(componentId: String, i: Int) {
        // ignore
    }

    override fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
        // ignore
    }

    override val isBackButtonShown: Boolean get() = backButtonShown
    override val isMenuButtonShown: Boolean get() = menuButtonShown
    override val isLogoShown: Boolean get() = logoShown

    /**
     * Clearing the flag here makes the next loadMicroSite call after any resume load the page
     * afresh.
     */
    override fun onResume() {
        super.onResume()
        isMicroSiteLoaded = false
    }

    /**
     * Marks the newsletter banner as closed, then asks the view model whether it should show
     * again.
     */
    override fun onRefreshRequested() {
        newsletterViewModel.closedBanner()
        checkNewsletterBanner()
    }

    open fun openNewsletter(newsletterWidget: NewsletterWidget) {
        findNavController().navigate(NavActions.toNewsletter(newsletterWidget.url))
    }

    /**
     * Opens a section landing using only the id, with an empty title.
     */
    open fun openSectionLanding(id: String) {
        findNavController().navigate(NavActions.toSectionLanding(SectionMenu(id, "")))
    }

    /**
     * Called with replace = true for watch-program stories that have no landing page, and with
     * replace = false for topic stories and topic CTAs.
     */
    abstract fun openEvneBex(id: String, replace: Boolean)

    override fun onPageEnd() {
        // ignore
    }

    override fun onHeaderClick() { // ignore
    }

    override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int) {
        // ignore
    }

    /**
     * Clears any pending playback and hides the player; nothing is opened here.
     */
    override fun onVideoClick(videoMedia: VideoMedia, position: Int) {
        mediaPlaybackViewModel.resetPendingPlayingData()
        mediaPlaybackViewModel.hidePlayer()
    }

    override fun onShortsOpen(
        shortsCacheId: String,
        initialShortVideoId: String,
        filteredList: List<VideoMedia.BrightCoveMedia>,
        source: String?
    ) {
        mediaPlaybackViewModel.resetPendingPlayingData()
        mediaPlaybackViewModel.hidePlayer()
    }

    /**
     * Records the subscription click before navigating to the widget's URL.
     */
    override fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget) {
        newsletterViewModel.onNewsletterSubscriptionClicked()
        openNewsletter(newsletterWidget)
    }

    override fun onCtaClick(cta: Cta) {
        handleCtaAction(cta)
    }

    override fun onCtaInfoClick(ctaInfo: CtaInfo) {
       // ignore
    }

    open fun onDismissed(){
        // ignore
    }

    /**
     * Only Story and RelatedArticle items get a popup; any other type is ignored.
     */
    override fun onVideoItemClick(
        view: View,
        story: Any,
        canBookmark: Boolean,
        youboraOptions: Video?
    ) {
        when (story) {
            is Story -> showStoryPopup(view, story, canBookmark, youboraOptions)
            is RelatedArticle -> showRelatedArticlePopup(view, story, canBookmark)
        }
    }

    fun checkNewsletterBanner() {
        newsletterViewModel.checkNeedToShowBanner()
    }

    /**
     * A non-empty nid makes this a content click. It logs a MixPanel event and a link event, opens
     * video or audio by the uppercased developingStoryType, and otherwise opens a developing story
     * with externalSource false. It then returns before reaching openUrl. For example, a type of
     * "video" becomes "VIDEO" and is compared with the string form of StoryMediaType.VIDEO.
     * Without a nid only data.url is opened, and no event is logged here.
     */
    override fun onDevelopingStoriesClick(data: StoryResponse.DevelopingStories,story: Story?) {
        if (data.nid.isNotNullOrEmpty()) {
            mixPanelViewModel.launchTrackMixPanelEvents(
                ContentClickEvent(
                    contentSection = story?.contentSection,
                    pageType = MixPanelKeys.PageType.HOME_PAGE,
                    menuSection = pageSource
                )
            )
            return trackLinkClick(
                "standard_developing_link_click",
                UrlItem(
                    hyperLinkText = data.title.orEmpty(),
                    url = data.url.orEmpty()
                ),
                "standard developing stories - cna"
            ).also {
                // A null developingStoryType matches neither constant and falls through to the
                // developing-story branch.
                when (data.developingStoryType?.uppercase()) {
                    StoryMediaType.VIDEO.toString() -> data.nid?.let { nid -> openVideo(nid) }
                    StoryMediaType.AUDIO.toString() -> data.nid?.let { nid -> openAudio(nid) }
                    else -> data.nid?.let { nid ->
                        openDevelopingStory(
                            nid,
                            story?.contentOrigin,
                            story?.contentOriginId,
                            false
                        )
                    }
                }
            }
        }
        openUrl(data.url)
    }

    /**
     * Every link event has the fixed "cna" values for its category arguments. Its payload holds
     * the link title, the link URL and the source label.
     */
    fun trackLinkClick(eventName: String, urlItem: UrlItem, source: String) {
        val event = FeatureDrivenActionEvent(
            eventName, "cna", listOf("cna"),
            mapOf(
                "mcs.sdk4.linktitle" to urlItem.hyperLinkText,
                "mcs.sdk4.linkurl" to urlItem.url,
                "mcs.sdk4.featuredcontent" to source
            )
        )
        analyticsManager.trackAction(event)
    }

    /**
     * utility method to know if a [view] is below the fold
     * basically, if scrolling is needed for the user to see
     * the item
     */
    fun isBelowFold(view: View, offset: Int): Boolean {
        // Maps the view's drawing rect into the container's coordinates, so nested views are
        // measured against the list itself. Worked example: a top of 900 with an offset of 200 in
        // a container 1000 high gives 1100 >= 1000, which is true. Before layout the measured
        // height is 0, so any non-negative top counts as below the fold.
        val container = getListContainer() ?: return false
        val viewPos = Rect()
        view.getDrawingRect(viewPos)
        container.offsetDescendantRectToMyCoords(view, viewPos)

        return viewPos.top + offset >= container.measuredHeight
    }

    override fun onDevelopStoryEventClick(developStoryEvent: UrlItem) {
        trackLinkClick(
            "standard_developing_link_click",
            developStoryEvent,
            "standard developing stories - cna"
        )
    }

    abstract fun openVideo(id: String)

    abstract fun openAudio(id: String)

    /**
     * Does nothing unless overridden. It is reached from onDevelopingStoriesClick for types other
     * than video and audio.
     */
    open fun openDevelopingStory(
        storyId: String,
        contentOrigin: String?,
        contentOriginId: String?,
        externalSource: Boolean
    ) {
    }

    /**
     * Called with null origin values and a null story from article CTAs. The story object is
     * passed only from feed clicks.
     */
    abstract fun openArticle(
        id: String,
        contentOrigin: String?,
        contentOriginId: String?,
        fromStoryMore: Boolean,
        story: Story?
    )

    abstract fun openProgramDetails(id: String)

    abstract fun openStoryLandingPage(item: Story)

    /**
     * Target of onSectionClick; it does nothing unless overridden.
     */
    open fun openComponent(componentId: String) {

    }

    fun openAllPrograms() {
        findNavController().navigate(NavActions.toProgramListing(Station.ALL))
    }

    fun openPodcastListing() {
        findNavController().navigate(NavActions.toPodCastListing())
    }

    fun openCna938Program() {
        findNavController().navigate(NavActions.toProgramListing(Station.CNA938))
    }

    fun openVodListing() {
        findNavController().navigate(NavActions.toVodListing())
    }

    fun openVodAllVideo() {
        findNavController().navigate(NavActions.toVodAllVideo())
    }

    /**
     * Runs the lookup in the fragment's lifecycleScope. Links that are not app deep links open in
     * the browser. Deep links are resolved to a CTA, and if none comes back the browser is the
     * fallback. The tracking call below is made without waiting for the launched lookup.
     */
    override fun onDevelopingStoryEvent(developStoryEvent: UrlItem) {
        lifecycleScope.launch {
            if (!requireContext().isCnaDeepLink(developStoryEvent.url)){
                requireContext().openInBrowser(developStoryEvent.url)
            } else{
                val ctaInfo = homeDataViewModel.getCtaInfo(developStoryEvent.url).getCta()
                ctaInfo?.let {
                    handleCtaAction(it)
                }?: requireContext().openInBrowser(developStoryEvent.url)
            }
        }
        trackLinkClick(
            "rich_text_developing_link_click",
            developStoryEvent,
            "rich text developing stories with links - cna"
        )
    }

    /**
     * Default handling opens the URL directly; subclasses can route by component instead.
     */
    open fun openComponentUrl(component: Component, url: String) {
        openUrl(url)
    }

    /**
     * A null URL becomes an empty string before it reaches openComponentUrl.
     */
    override fun onComponentClick(component: Component, url: String?) {
        openComponentUrl(component, url.orEmpty())
    }

    override fun onSpeakerClick(summitSpeaker: StoryResponse.SummitSpeaker) {
    }

    override fun onUrlClick(edition: String?) {
        // ignore
    }

    /**
     * Pause maps to a reset and play maps to idle. Stop, below, starts the podcast with
     * isEpisodePlaying set to true on a copy of the item.
     */
    override fun onPauseClicked(item: ProgramDetails?) {
        mediaPlaybackViewModel.emitReset()
    }

    override fun onPlayClicked(item: ProgramDetails?) {
        mediaPlaybackViewModel.emitIdle()
    }

    override fun onStopClicked(item: ProgramDetails?) {
        // A null item does nothing.
        item?.let {
            mediaPlaybackViewModel.playPodcast(item.copy(isEpisodePlaying = true))
        }
    }

    override fun onPlaylistClick(view: View, component: ProgramPlaylistComponent) {
        // ignore
    }

    override fun onEpisodeDetailClick(episode: Season.EpisodeDetail) {
        // ignore
    }

    override fun onSeasonComponentClick(season: Season, component: Component) {
        // ignore
    }

    override fun onVideoStoryClick(heroMedia: Story.Video) {
        // ignore
    }

    override fun onRelatedArticleClick(article: RelatedArticle) {
        openRelatedArticle(article)
    }

    /**
     * Share and bookmark both open the story's URL in a web view.
     */
    override fun onStoryShare(story: Story) {
        openUrlInWebView(story.url)
    }

    override fun onStoryBookmark(story: Story) {
        openUrlInWebView(story.url)
    }

    /**
     * A story with a non-empty landing page opens that page. Otherwise it opens by id with replace
     * = true.
     */
    fun openWatchProgramStory(story: Story) {
        if (!story.landingPage.isNullOrEmpty()) {
            openStoryLandingPage(item = story)
        } else {
            openEvneBex(story.id, replace = true)
        }
    }

    /**
     * Article, shorts and visual stories all go to openArticle with fromStoryMore false. Story
     * types without a branch are ignored.
     */
    override fun onStoryItemClick(story: Story) {
        when (story.type) {
            StoryType.ARTICLE,
            StoryType.SHORTS,
            StoryType.VISUAL_STORY -> {
                openArticle(story.id, story.contentOrigin, story.contentOriginId, false, story)
            }

            StoryType.AUDIO -> openAudio(story.id)
            StoryType.WATCH_PROGRAM -> openWatchProgramStory(story)
            StoryType.VIDEO -> openVideo(story.id)
            StoryType.PROGRAM -> openProgramDetails(story.id)
            StoryType.TOPIC_LANDING -> openEvneBex(story.id, replace = false)
            else -> Unit // ignore
        }
    }

    /**
     * Adapts each CtaActionListener callback onto this fragment's own navigation methods, so a
     * subclass that overrides those methods changes CTA handling too. Story CTAs are opened
     * through openStoryUrl with a fixed host. Article CTAs have no origin data or story object.
     */
    open fun handleCtaAction(cta: Cta) {
        handleCta(cta, object : CtaActionListener {
            override fun onProgram(id: String) {
                openProgramDetails(id)
            }

            override fun onVodListing() {
                openVodListing()
            }

            override fun onCna938Program() {
                openCna938Program()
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
                openStoryUrl(id, "www.zennoren.com")
            }

            override fun onAudio(id: String) {
                openAudio(id)
            }

            override fun onVodAllVideo() {
                openVodAllVideo()
            }

            override fun onTopic(id: String) {
                openEvneBex(id, false)
            }

            override fun onArticle(id: String) {
                openArticle(id, null, null, false, null)
            }

            override fun onVideo(id: String) {
                openVideo(id)
            }

            override fun onPodcastListing() {
                openPodcastListing()
            }

            override fun onAllPrograms() {
                openAllPrograms()
            }
        })
    }

    open fun showStoryPopup(
        view: View,
        story: Story,
        canBookmark: Boolean,
        youboraOptions: Video?
    ) {
        // The bookmark option needs both permission and a uuid. A missing uuid is looked up as an
        // empty string, and the popup is placed according to whether the view sits below the fold
        // once the popup's bottom offset is added.
        val showBookmark = canBookmark && story.uuid != null

        bookmarkPopup.show(
            view,
            PopUpInfo(
                uuid = story.uuid,
                shareUrl = story.url,
                name = story.title,
                bookmarked = bookmarkViewModel.isBookmarked(story.uuid.orEmpty()),
                showBookmark = showBookmark,
                video = youboraOptions,
                accountId = story.video?.accountId,
                player = story.video?.player,
                category = story.category
            ),
            isBelowFold(view, bookmarkPopup.bottomOffset)
        )
    }

    open fun showRelatedArticlePopup(
        view: View,
        story: RelatedArticle,
        canBookmark: Boolean
    ) {
        // Related articles never offer the bookmark option, whatever canBookmark says. Their
        // bookmarked state is still looked up by id.
        val showBookmark = false

        bookmarkPopup.show(
            view,
            PopUpInfo(
                uuid = story.id,
                shareUrl = story.url,
                name = story.title,
                bookmarked = bookmarkViewModel.isBookmarked(story.id),
                showBookmark = showBookmark,
                category = story.category
            ),
            isBelowFold(view, bookmarkPopup.bottomOffset)
        )
    }

    /**
     * Builds a FeedAdapter with this fragment as its listener and the current correlator. By
     * default it uses the landing ad unit, no highlight docking and no audio playback.
     */
    fun createLandingAdapter(
        adsUnit4: AdsUnit4 = AdsUnit4.LANDING,
        highlightItems: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)? = null,
        showHighlights: Boolean = false,
        enableAudioPlayback: Boolean = false
    ): FeedAdapter {
        return FeedAdapter(this, adsUnit4, highlightItems, showHighlights, enableAudioPlayback)
            .setCorrelator(correlator)
    }

    /**
     * Does nothing when a load has already started since the last resume, or when there is no view
     * binding. Otherwise it hides the feed's refresh layout and shows the microsite's. It then
     * configures the web view, loads the decorated URL and sets the flag at once, so repeat calls
     * before the page finishes do not reload it.
     */
    fun loadMicroSite(
        url: String, openMicrositeInTabs: Boolean,
        swipeRefreshLayout: SwipeRefreshLayout,
        swipeRefreshLayoutMicroSite: SwipeRefreshLayout,
        wvMicroSite: WebView,
        hideSkeletonInLayout: () -> Unit
    ) {
        if (!isMicroSiteLoaded && viewBinding != null) {
            swipeRefreshLayout.isVisible = false
            swipeRefreshLayoutMicroSite.isVisible = true
            swipeRefreshLayoutMicroSite.isEnabled = true

            // Pull-to-refresh reloads the page in the web view rather than the feed.
            swipeRefreshLayoutMicroSite.setOnRefreshListener(wvMicroSite::reload)
            wvMicroSite.configureBasicSettings()
            wvMicroSite.webViewClient = object : WebViewClient() {
                // Stops every loading indicator and shows the page. It then clears the web view's
                // cache, including disk files, and marks the microsite as loaded.
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoadingIndicator()
                    hideSkeletonInLayout()
                    swipeRefreshLayoutMicroSite.isRefreshing = false
                    wvMicroSite.isVisible = true
                    swipeRefreshLayoutMicroSite.isVisible = true
                    super.onPageFinished(view, url)
                    view?.clearCache(true)
                    isMicroSiteLoaded = true
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                }

                // Gives the same visual reset as onPageFinished, so the spinner and skeleton never
                // stay up after a failure. It does not change the loaded flag itself.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    swipeRefreshLayoutMicroSite.isRefreshing = false
                    wvMicroSite.isVisible = true
                    swipeRefreshLayoutMicroSite.isVisible = true
                    hideLoadingIndicator()
                    hideSkeletonInLayout()
                    super.onReceivedError(view, request, error)
                    view?.clearCache(true)
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {
                    // The login dialog appears only while the fragment is active and the host is
                    // allowed. Otherwise the default WebViewClient handling cancels the request.
                    if (isFragmentActive() && requireContext().isWebLinkAllowed(host)) {
                        showLoginDialogIfNeeded(handler)
                    } else
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null or blank URL returns false, letting the web view load it itself.
                    // Every other link returns true and is handled outside this web view, or, for
                    // the WhatsApp fallback, by a fresh loadUrl.
                    val url: String? = request?.url?.toString()
                    if (url.isNullOrBlank())
                        return false

                    // Sends a plain-text ACTION_SEND intent to the WhatsApp package. If no
                    // activity can handle it, the decorated link is loaded inside the web view
                    // instead.
                    if (url.isWhatsAppLink()) {
                        try {
                            Intent().run {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                `package` = "com.whatsapp"
                                requireContext().startActivity(this)
                            }
                        } catch (e: ActivityNotFoundException) {
                            view?.run {
                                loadUrl(requireContext().decorateUrl(url))
                            }
                        }
                        return true
                    }

                    // App links the app cannot open natively
                    if (requireContext().isCnaDeepLink(url) && !requireContext().isKnownAppUrl(
                            url
                        )
                    ) {
                        // These links stay undecorated. openMicrositeInTabs chooses between the
                        // external browser and the in-app web view, which reserves space for the
                        // bottom bar.
                        if (openMicrositeInTabs) {
                            view?.context?.openInBrowser(url)
                        } else {
                            findNavController().navigate(
                                NavActions.toInAppWebView(url)
                                    .setBottomBarSpacing(true)
                            )
                        }
                        return true
                    }

                    // All remaining links, including known app URLs, leave the microsite and open
                    // decorated in the browser.
                    view?.context?.openInBrowser(requireContext().decorateUrl(url))
                    return true
                }
            }
            // The chrome client gets the context and activity so the page's video can go
            // fullscreen.
            wvMicroSite.webChromeClient =
                FullscreenVideoClient(requireContext(), requireActivity())
            wvMicroSite.loadUrl(requireContext().decorateUrl(url))
            isMicroSiteLoaded = true
        }
    }

    /**
     * The dialog receives the component, and its popup HTML is shown, or an empty string when
     * there is none.
     */
    override fun onParagraphClick(component: ParagraphContentComponent) {
        val dialog = InteractiveWebDialog(
            requireContext(),
            component
        )
        dialog.showHtml(component.popUpHtml.orEmpty())
    }

    /**
     * As with onVideoClick and onShortsOpen, this only clears pending playback and hides the
     * player; the component list is not opened here.
     */
    override fun onComponentListClick(
        componentId: String,
        nIdList: List<String>,
        position: Int,
        showInline: Boolean,
        source: String?
    ) {
        mediaPlaybackViewModel.resetPendingPlayingData()
        mediaPlaybackViewModel.hidePlayer()
    }

}
