/*
 * Shows a luxury-brand article. The screen asks LuxuryArticleViewModel for the article by the
 * navigation id and content origin. It turns the returned GraphicalArticle into LuxuryItem rows:
 * ads, game or newsletter widgets and related content. These rows go to one RecyclerView adapter,
 * or are split across two columns on tablets. When the view model emits a micro site instead, the
 * article list is hidden and the URL is loaded in a WebView, and the back-press handler also
 * checks that WebView's fullscreen video client. The hero video can dock into a floating window;
 * DockingFeatureUtility, pendingScrollPosition and the scroll listeners together decide when that
 * window goes back to its inline frame. Lifecycle callbacks switch the back handler, TTS listener,
 * ad visibility and docking playback, and each resume can send one article_read analytics event.
 */
package com.zennoren.ui.branded.luxury

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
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
import com.zennoren.content.model.MicroSite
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
import com.zennoren.ui.main.details.BaseArticleFragment
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import util.parseDateMillis
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.BrandType
import com.zennoren.util.addDividerDrawable
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.scrollToPositionTop
import cta.CtaActionListener
import app.binding.ArticleDetailsBinding
import binding.ToolbarBinding
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import app.navigation4.NavActions
import app.util.buildVastUrl
import util.buildWebUrl
import app.util.isCnaDeepLink
import utils.isVideo
import utils.shouldShowAds
import app.util.isTablet
import util.loadWithAuth
import utils.createGameAd
import utils.createImuAd
import utils.createOutstreamAd
import utils.createTopAd
import app.util.openInBrowser
import utils.getImuAdUnit
import app.util.releaseAd
import utils.getTeadsImuAdUnit
import app.util.fromHtml
import app.util.parseTimeToSeconds
import utils.copyAdState
import app.dialogs.GalleryDialogItem
import app.video.VideoPlayerPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import luxury.LuxuryArticleFragmentArgs
import app.luxury.LuxuryArticleViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Luxury article detail screen backed by [LuxuryArticleViewModel].
 */
class LuxuryArticleFragment : BaseArticleFragment<ArticleDetailsBinding>() {

    /**
     * Nullable view binding from the base class. It is null outside the view lifecycle, so every
     * access below goes through ?. or a local null check.
     */
    private val binding: ArticleDetailsBinding?
        @JvmName("luxuryBinding") get() = viewBinding

    /**
     * Article last passed to setArticle by the article observer. It is null until the first
     * article arrives, which is why the analytics and media builders read each field with ?..
     */
    private val article: Article?
        @JvmName("currentArticle") get() = getArticle()

    /**
     * Scoped to this fragment and registered as a lifecycle observer in onCreate. It supplies the
     * article, micro site, status and error LiveData that drive everything the screen shows.
     */
    val articleViewModel: LuxuryArticleViewModel by viewModels { viewModelFactory }

    /**
     * Handles newsletter sign-ups started from newsletter rows. Its subscribeResult carries the
     * adapter position that the outcome is written back to.
     */
    private val subscribeViewModel: SubscribeViewModel by viewModels { viewModelFactory }

    /**
     * Navigation arguments. id and contentOrigin drive every fetch, isSingleArticle changes
     * analytics and the swipe-for-more row, isFromPelvaTo changes back navigation, and
     * homePageType is passed on to article CTAs.
     */
    val detailsArgs: LuxuryArticleFragmentArgs by navArgs()

    /**
     * Background scope for analytics calls and for emitting scroll events. SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Deep link kind. It is compared against navigation page events and reported to MainActivity
     * after each successful load.
     */
    private val deepLinkType = DeepLinkType.ARTICLE

    // Telemetry state for article reads.
    private var hasSentReadEvent = false

    // Chrome client for fullscreen video in the micro site WebView.
    private var customViewHelper: FullscreenVideoClient? = null

    // Additional state.
    private var isPaused = false
    /**
     * Starts false, so items built before the first onResume carry hidden ads. refreshAds sets it
     * to true and pushes it to the adapters, and each later rebuild passes the current value into
     * every new ad item.
     */
    private var adsVisible = false

    /** Adapter position of the currently docked video, or Int.MIN_VALUE if no video is docking. */
    private var pendingScrollPosition: Int = Int.MIN_VALUE

    /**
     * True between onResume and onPause. While it is false, showFloatingVideo refuses to attach
     * the docking window.
     */
    private var isScreenResumed = false

    /** Utility used for the docking video PIP effect while scrolling through the article. */
    private var dockingUtility: DockingFeatureUtility? = null

    /** Listener that is notified when the user touches the floating window. */
    private var floatingWindowTouchCallback: ((Boolean) -> Unit)? = null

    /** Players of the article's inline videos. */
    private val videoPlayerManager: VideoPlayerPool by lazy {
        // Created on first use while inline video rows are built. The pool gets the fragment's
        // analytics manager, so inline playback goes through the same tracker.
        VideoPlayerPool().also { it.analyticsManager = analyticsManager }
    }

    /** Adapter that renders the article content inside the reused article layout. */
    private lateinit var articleAdapter: ArticleDetailsAdapter

    /** Additional adapter for the tablet column layout. */
    private lateinit var articleAdapter2: ArticleDetailsAdapter

    // Handles back presses to close the fullscreen video before leaving the screen.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Enabled only between onResume and onPause. A visible WebView fullscreen video is closed
        // first, so that back press leaves fullscreen rather than the screen; otherwise
        // onBackNavigation decides.
        override fun handleOnBackPressed() {
            when {
                customViewHelper?.isCustomViewVisible == true ->
                    customViewHelper?.onHideCustomView()

                else -> onBackNavigation()
            }
        }
    }

    // Set while a user-triggered refresh is running.
    private var isLoadingArticle = false

    /**
     * Set once the page-not-found view has been shown. The article observer checks it and keeps
     * showing that view instead of rendering content.
     */
    private var isErrorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        lifecycle.addObserver(articleViewModel)

        // The first fetch is tied to the fragment, not its view, so it runs once per fragment
        // instance and not again when the view is recreated. Later fetches come from
        // swipe-to-refresh, adapter retry and the error callback.
        lifecycleScope.launchWhenCreated { articleViewModel.fetchDetails(detailsArgs.id, detailsArgs.contentOrigin) }

        // Adapters are created here rather than in onViewCreated, so their current lists and ad
        // state outlive view recreation. articleAdapter2 exists only on tablets, and every use of
        // it below sits behind an isTablet check, because reading an uninitialized lateinit
        // throws.
        articleAdapter = createAdapter()
        if (requireContext().isTablet()) {
            articleAdapter2 = createAdapter()
        }
    }

    /**
     * Inflates the shared article details layout; createViewBinding later binds this same view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_article_details, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Set up shared article recycler view.
            rvStoryDetails.adapter = ConcatAdapter(articleAdapter)
            rvStoryDetails.layoutManager = LinearLayoutManager(requireContext())
            // Rows are separated by a transparent vertical divider drawable.
            rvStoryDetails.addDividerDrawable(R.drawable.transparent_divider_vertical, 1)
            val viewBinding = this
            // Layouts that wrap the list in a NestedScrollView get scroll events from that view;
            // layouts without one fall back to a RecyclerView scroll listener. Both paths update
            // docked video visibility on every scroll, and both try to put a docked video back
            // into its frame once scrolling settles where that frame is.
            rvNestedScrollParent?.let { scrollView ->
                val scrollFlow = MutableSharedFlow<Unit>()
                viewLifecycleOwner.lifecycleScope.launch {
                    // collectLatest cancels the pending delay whenever a new scroll event arrives.
                    // The check below therefore runs only after 300 ms without scrolling, for
                    // example once at the end of a fling rather than on every frame.
                    scrollFlow.collectLatest {
                        delay(300L)
                        // In the nested-scroll layout the hero frame sits at the top, so a docked
                        // video is restored only when the scroll offset is back at 0.
                        if (viewBinding.floatingWindow.isDocked() && scrollView.scrollY == 0) {
                            dockingUtility?.restoreIfScrolledAway()
                        }
                    }
                }
                scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        dockingUtility?.updateDockVisibility()
                        // The listener is not a coroutine, so the event is emitted from the
                        // background scope; emit suspends until the collector takes it.
                        scope.launch {
                            scrollFlow.emit(Unit)
                        }
                    }
                )
            } ?: rvStoryDetails.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        dockingUtility?.updateDockVisibility()
                        super.onScrolled(recyclerView, dx, dy)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                        super.onScrollStateChanged(recyclerView, scrollState)
                        // Only an idle list with a docked video is checked. The docked video's
                        // adapter position is compared with the visible range. Int.MIN_VALUE never
                        // falls inside that range, so nothing is restored when no position has
                        // been recorded.
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && viewBinding.floatingWindow.isDocked()) {
                            val layoutManager = rvStoryDetails.layoutManager as? LinearLayoutManager
                            if (layoutManager != null) {
                                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                                val lastVisible = layoutManager.findLastVisibleItemPosition()
                                if (pendingScrollPosition in firstVisible..lastVisible) {
                                    dockingUtility?.restoreIfScrolledAway()
                                }
                            }
                        }
                    }
                }
            )
            // The tablet side column gets its own adapter, layout manager and divider.
            // rvStoryDetails2 is nullable because the binding allows layouts without it.
            if (requireContext().isTablet()) {
                rvStoryDetails2?.adapter = ConcatAdapter(articleAdapter2)
                rvStoryDetails2?.layoutManager = LinearLayoutManager(requireContext())
                rvStoryDetails2?.addDividerDrawable(R.drawable.transparent_divider_vertical, 1)
            }
            // Pull-to-refresh on the article list first releases ads that never loaded, then
            // refetches. isLoadingArticle makes the status observer drive the spinner for this
            // fetch.
            articleDetailsContainer.setOnRefreshListener {
                releaseUnseenAds()
                isLoadingArticle = true
                articleViewModel.fetchDetails(detailsArgs.id, detailsArgs.contentOrigin)
            }
            // Refresh for the micro site WebView refetches the same article but leaves ads
            // untouched.
            swipeRefreshLayoutMicroSite.setOnRefreshListener {
                isLoadingArticle = true
                articleViewModel.fetchDetails(detailsArgs.id, detailsArgs.contentOrigin)
            }
        }

        // Runs for each article emission, refreshes included. It rebuilds both item lists, carries
        // state from the ads already shown into the new ad rows, submits the lists, then tries to
        // send the read event.
        articleViewModel.articleLiveData.observe(viewLifecycleOwner) { article: GraphicalArticle ->
            if (isErrorShown) {
                // Once the not-found view has been shown, the flag is cleared so showNotFound
                // passes its guard and sets it again. The new article is dropped and the not-found
                // view stays.
                isErrorShown = false
                showNotFound()
                return@observe
            }
            // Switches from the micro site view back to the native article list.
            binding?.swipeRefreshLayoutMicroSite?.visibility = View.GONE
            binding?.articleDetailsContainer?.visibility = View.VISIBLE
            // setArticle must come before buildArticleContent and the analytics below, which read
            // the current article through the article property.
            setArticle(article.article)
            // On phones, tabletList is always empty.
            val (mobileList, tabletList) = buildArticleContent(article)
            // The item view cache is sized to the whole mobile list, so rows scrolled off screen
            // keep their views instead of being rebound.
            binding?.rvStoryDetails?.setItemViewCacheSize(mobileList.size)

            // Preserve existing ad state before updating the adapter.
            val oldAds = articleAdapter.currentList.filterIsInstance<LuxuryItem.AdItem>()
            // Each new ad row receives state copied from the ad rows currently in the adapter and
            // gets the shared collapse listener, so a refresh does not reset ads that were already
            // on screen.
            for (oldAd in oldAds) {
                val ads = mobileList.filterIsInstance<LuxuryItem.AdItem>()
                for (newAd in ads) {
                    copyAdState(oldAd.ads, newAd.ads)
                    newAd.ads.adsCollapsedEventListener = adsListener
                }
            }

            // Preserve existing game ad state before updating the adapter.
            val oldGames = articleAdapter.currentList.filterIsInstance<LuxuryItem.GameItem>()
            // Game rows carry their own advertisement, which is handled the same way as plain ad
            // rows.
            for (oldGame in oldGames) {
                val games = mobileList.filterIsInstance<LuxuryItem.GameItem>()
                for (newGame in games) {
                    copyAdState(oldGame.advertisement, newGame.advertisement)
                    newGame.advertisement.adsCollapsedEventListener = adsListener
                }
            }

            // Submit updated mobile content.
            articleAdapter.submitList(mobileList)
            // Submit updated tablet content.
            if (requireContext().isTablet()) {
                // The side column list exists only on tablets and goes to the second adapter.
                articleAdapter2.submitList(tabletList)
            }

            // The share action uses the article's URL and title.
            configShareButton(article.article.url, article.article.title)
            // Clearing isLoadingArticle stops the status observer from toggling the refresh
            // spinners until the next user refresh.
            isLoadingArticle = false
            hideLoadingIndicator()

            // Send article_read analytics event.
            trackArticleRead()
        }
        // A micro site response replaces the native list with the WebView; see loadArticle.
        articleViewModel.microSiteLiveData.observe(viewLifecycleOwner) { microsite: MicroSite ->
            loadArticle(microsite.url)
        }
        // Spinners follow the LOADING status only during user-started refreshes, so the first load
        // does not show a pull-to-refresh spinner. Each SUCCESS reports the article deep link to
        // MainActivity and makes the base class's content views visible.
        articleViewModel.statusLiveData.observe(viewLifecycleOwner) { status ->
            if (isLoadingArticle) {
                binding?.articleDetailsContainer?.isRefreshing = status == Status.LOADING
                binding?.swipeRefreshLayoutMicroSite?.isRefreshing = status == Status.LOADING
            }
            if (status == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(deepLinkType, detailsArgs.id)
            }
            if (status == Status.SUCCESS) {
                getContentViews().forEach { it?.visibility = View.VISIBLE }
            }
        }
        // Errors arrive as one-shot events. onError gets a retry action that refetches the same id
        // and origin, and the loading state is cleared in either case.
        articleViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            onError(it, true) {
                articleViewModel.fetchDetails(detailsArgs.id, detailsArgs.contentOrigin)
            }
            isLoadingArticle = false
            hideLoadingIndicator()
        })
        // Maps the result to a message. A newsletter together with the already-subscribed error
        // gives the duplicate message. Any other result with a newsletter counts as success and is
        // recorded through onNewsletterSubscribed. A null newsletter gives the error message.
        subscribeViewModel
            .subscribeResult
            .observe(
                viewLifecycleOwner,
                EventObserver { (newsletter, errorMessage, position) ->
                    val message = when {
                        newsletter != null -> {
                            // The duplicate message is chosen only when errorMessage equals the
                            // localized already-subscribed string exactly.
                            if (errorMessage.isNotEmpty() &&
                                errorMessage == getString(R.string.user_already_subscribed)
                            ) {
                                R.string.subscribe_newsletter_duplicate
                            } else {
                                onNewsletterSubscribed(newsletter)
                                R.string.subscribe_newsletter_success
                            }
                        }

                        else -> R.string.subscribe_newsletter_error
                    }

                    // The message is written only into a row that is currently bound in the main
                    // list at the reported position. If that row is off screen or not a
                    // LuxuryArticleDetailsVH, no status is shown.
                    val viewHolder = binding
                        ?.rvStoryDetails
                        ?.findViewHolderForAdapterPosition(position) as? LuxuryArticleDetailsVH

                    viewHolder?.let { holder ->
                        articleAdapter.updateNewsletterStatus(position, message, holder)
                    }
                }
            )

        // Page events of the article deep link type load their original URL in the micro site
        // WebView.
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { info ->
            if (info != null && info.deepLinkType == deepLinkType) loadArticle(info.originalUrl)
        }

        // Null values are ignored. On tablets the floating window bounds are recomputed, full_html
        // paragraphs are rebound so their HTML is laid out again, and a bound game card is
        // refreshed.
        mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (requireContext().isTablet()) {
                updateFloatingWindowLayout()
            }
            articleAdapter.currentList
                .forEachIndexed { i, item ->
                    if (item is LuxuryItem.ParagraphItem && item.textFormat == "full_html") {
                        articleAdapter.notifyItemChanged(i)
                    }
                }

            // Acts only when the game row is currently bound in the main list.
            findLuxuryDetailsVH()?.refreshGame()
        }

        // Handle back navigation while fullscreen video is visible.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * Lets the base class reach rows of the main list.
     */
    override val layoutManager: RecyclerView.LayoutManager?
        get() = binding?.rvStoryDetails?.layoutManager

    override fun createViewBinding(view: View): ArticleDetailsBinding = ArticleDetailsBinding.bind(view)

    /**
     * Tablets return both columns, phones return only the main list, and null means the view is
     * gone.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        val binding = binding
        if (binding != null) {
            if (requireContext().isTablet()) {
                // Tablet layouts must provide rvStoryDetails2, or the !! throws.
                return listOf(binding.rvStoryDetails, binding.rvStoryDetails2!!)
            }
            return listOf(binding.rvStoryDetails)
        }
        return null
    }

    /**
     * Ads that never loaded are released before the base class tears down the binding.
     */
    override fun onDestroyBinding() {
        releaseUnseenAds()
        super.onDestroyBinding()
    }

    fun onBackNavigation() {
        // When the screen was opened from the short-form flow, a back press first switches the
        // main UI to tab 2 and stays here. Only a later back press, with that tab already
        // selected, navigates back.
        if (detailsArgs.isFromPelvaTo && mainUiViewModel.getSelectedTab() != 2) {
            mainUiViewModel.setSelectedTab(2)
            return
        }
        navigateBack()
    }

    /** Replaces the current floating window touch listener. */
    fun setFloatingWindowTouchCallback(callback: ((Boolean) -> Unit)?) {
        floatingWindowTouchCallback = callback
    }

    /**
     * Builds the toolbar binding from the included toolbar root; it is null when the view is gone.
     */
    override fun createBinding(): ToolbarBinding? = binding?.toolbar?.root?.let { ToolbarBinding.bind(it) }

    /**
     * Splits paragraphs and inserts ads into [contentList].
     *
     * - Outstream ad after the 2nd paragraph
     * - IMU ad after the 7th paragraph
     * - Outstream ad after the 12th paragraph
     * - IMU ad after the 17th paragraph
     */
    fun insertAds(
        contentList: List<LuxuryItem>,
        article: Article,
        brand: String?
    ): List<LuxuryItem> {
        // Each paragraph item that is not full_html is cut into one item per <p> block. The
        // replace puts a #<p># marker before each <p> and keeps the tag, so "<p>A</p><p>B</p>"
        // splits into "", "<p>A</p>" and "<p>B</p>". full_html paragraphs and all other items are
        // copied through unchanged and are not counted.
        val result = ArrayList<LuxuryItem>()
        // Counts split pieces across the whole article, not per paragraph item. Ads are keyed to
        // the counts 2, 7, 12 and 17, so an article with 8 counted pieces gets only the first
        // outstream and the first IMU unit.
        var richTextDescriptionCount = 0
        // Lets only the first kept piece of the lead paragraph carry the lead flag; later pieces
        // become plain paragraphs.
        var oneTimeFlag = true
        for (itemContent in contentList) {
            if (itemContent is LuxuryItem.ParagraphItem && itemContent.textFormat != "full_html") {
                val descList = itemContent.body.replace("<p>", "#<p>#<p>").split("#<p>#")
                for (it in descList) {
                    // Skip blank paragraphs so they are not added to the list.
                    if (!it.fromHtml().isBlank()) {
                        if (itemContent.isFirstParagraph && oneTimeFlag) {
                            result.add(
                                LuxuryItem.ParagraphItem(it, itemContent.textSize, itemContent.textFormat, true)
                            )
                            oneTimeFlag = false
                        } else {
                            result.add(
                                LuxuryItem.ParagraphItem(it, itemContent.textSize, itemContent.textFormat)
                            )
                        }
                    }

                    // A piece counts when indexOf finds it at a position other than 0, so the text
                    // before the first <p> is not counted. A blank piece after it is still counted
                    // even though no row is added for it.
                    if (descList.indexOf(it) != 0) {
                        richTextDescriptionCount++
                        if (richTextDescriptionCount == 2) {
                            // Each ad unit is built from the article's categories, id and title,
                            // and the brand passed in becomes the ad's correlator. Every inserted
                            // ad row uses the current adsVisible value.
                            val advertisement = createOutstreamAd(
                                "cnalux_android", "outstream1", article.categories, 1, article.id, article.title
                            )
                            advertisement.correlator = brand
                            result.add(
                                LuxuryItem.AdItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isFirstAd = false,
                                    adsVisible = adsVisible
                                )
                            )
                        }
                        // Counts 7 and 17 add IMU units; counts 2 and 12 add outstream units.
                        if (richTextDescriptionCount == 7) {
                            val advertisement = createImuAd(
                                "cnalux_android", "imu1", article.categories, article.id, article.title
                            )
                            advertisement.correlator = brand
                            result.add(
                                LuxuryItem.AdItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isFirstAd = false,
                                    adsVisible = adsVisible
                                )
                            )
                        }
                        if (richTextDescriptionCount == 12) {
                            // Second outstream slot, after the 12th counted piece.
                            val advertisement = createOutstreamAd(
                                "cnalux_android", "outstream2", article.categories, 2, article.id, article.title
                            )
                            advertisement.correlator = brand
                            result.add(
                                LuxuryItem.AdItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isFirstAd = false,
                                    adsVisible = adsVisible
                                )
                            )
                        }
                        if (richTextDescriptionCount == 17) {
                            val advertisement = createImuAd(
                                "cnalux_android", "imu2", article.categories, article.id, article.title
                            )
                            advertisement.correlator = brand
                            result.add(
                                LuxuryItem.AdItem(
                                    advertisement,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isFirstAd = false,
                                    adsVisible = adsVisible
                                )
                            )
                        }
                    }
                }
                // The split pieces have already been added, so the original item is not added as
                // well.
                continue
            }
            result.add(itemContent)
        }
        return result
    }

    fun onCtaClick(cta: Cta) {
        // Routes a CTA through the base class handleCta. Only landing page, default, URL, story,
        // topic and article actions do something here; the video, audio, program and listing
        // callbacks are empty.
        handleCta(cta, object : CtaActionListener {
            override fun onVideo(id: String) {
            }

            override fun onVodListing() {
            }

            override fun onCna938Program() {
            }

            override fun onLandingPage(id: String) {
                // Landing pages open as a branded section landing under the luxury menu.
                findNavController().navigate(
                    LuxuryDestinations.openBrandedSectionLanding(
                        SectionMenu(id, "luxury-menu"),
                        "luxury-menu"
                    )
                )
            }

            override fun onDefault() {
                handleDefaultCta()
            }

            override fun onUrl(url: String?) {
                openUrl(url)
            }

            override fun onStory(id: String) {
                // Story ids are passed to openStoryUrl together with the luxury portal host
                // string.
                openStoryUrl(id, "luxury.news-portal.example")
            }

            override fun onAudio(id: String) {
            }

            override fun onVodAllVideo() {
            }

            override fun onTopic(id: String) {
                findNavController().navigate(
                    LuxuryDestinations.openLuxuryEvneBex(id, "luxury-menu")
                )
            }

            override fun onArticle(id: String) {
                // Article CTAs open another luxury article with this screen's homePageType and no
                // content origin.
                findNavController().navigate(
                    NavActions.toLuxuryArticle(id, null, detailsArgs.homePageType)
                )
            }

            override fun onProgram(id: String) {
            }

            override fun onPodcastListing() {
            }

            override fun onAllPrograms() {
            }
        })
    }

    override fun onPause() {
        // Back handling is switched off first, so a back press while paused does not reach this
        // screen, and the TTS listener is detached from the main list.
        backPressedCallback.isEnabled = false
        detachTtsListener(articleAdapter, binding?.rvStoryDetails)
        super.onPause()
        // Leaving the view is reported on the background scope. hasSentReadEvent is reset so the
        // next resume can send a new article_read event.
        scope.launch { analyticsManager.userLeftView() }
        hasSentReadEvent = false
        isPaused = true
        // Docked playback is paused, and isScreenResumed blocks showFloatingVideo until the next
        // resume.
        dockingUtility?.pause()
        isScreenResumed = false
    }

    override fun onResume() {
        // Mirrors onPause: the TTS listener and back handling come back, ads become visible,
        // interaction is reported, docking resumes, and a read event is tried now that the screen
        // is resumed.
        super.onResume()
        attachTtsListener(articleAdapter, binding?.rvStoryDetails)
        backPressedCallback.isEnabled = true
        refreshAds()
        scope.launch { analyticsManager.trackUserInteraction() }
        isPaused = false
        dockingUtility?.resume()
        isScreenResumed = true
        trackArticleRead()
    }

    private fun refreshAds() {
        // The flag is stored even when the fragment is not resumed, but the adapters and bound ad
        // views are updated only while it is resumed. applyNoAds is called on each CnaAdsView
        // child of the list.
        adsVisible = true
        if (isResumed) {
            articleAdapter.adsVisible = adsVisible
            if (binding?.rvStoryDetails != null) {
                (0..binding?.rvStoryDetails?.childCount!!).forEach { index ->
                    val child = binding?.rvStoryDetails?.getChildAt(index)
                    if (child is CnaAdsView) {
                        child.applyNoAds()
                    }
                }
            }
            // Mirror the same visibility state on tablet layouts.
            val context = context
            // Tablets repeat the same update on the side column adapter and its bound children.
            if (context != null && context.isTablet()) {
                articleAdapter2.adsVisible = adsVisible
                if (binding?.rvStoryDetails2 != null) {
                    (0..binding?.rvStoryDetails2?.childCount!!).forEach { index ->
                        val child = binding?.rvStoryDetails2?.getChildAt(index)
                        if (child is CnaAdsView) {
                            child.applyNoAds()
                        }
                    }
                }
            }
        }
    }

    /** Creates the adapter used by the luxury article details screen. */
    fun createAdapter(): ArticleDetailsAdapter {
        // Builds an adapter whose listener routes row events back to this fragment, with
        // createFloatingWindowState for hero docking. On tablets both columns get separate
        // adapters with the same listener, so an event from either column acts the same way.
        return ArticleDetailsAdapter(
            object : ArticleDetailsAdapter.ArticleDetailsListener {
                override fun onRetry() {
                    // Retry refetches the same id and content origin.
                    articleViewModel.fetchDetails(detailsArgs.id, detailsArgs.contentOrigin)
                }

                override fun onItemAction(action: Int, item: LuxuryItem.PodcastItem) {
                    trackMediaEvent(action, item)
                }

                override fun onGameClick(game: Game) {
                    onGameClicked(game)
                }

                override fun onSponsorClick(sponsor: Article.Sponsor) {
                    // Sponsor rows without a URL do nothing.
                    sponsor.url?.let { openUrl(it) }
                }

                override fun onRelatedArticleClick(article: RelatedArticle) {
                    // The ALSO_WORT_READING trigger is always set for articles that open a native
                    // screen. For other articles it is set only when the URL is an in-app deep
                    // link. openRelatedArticle runs in every case.
                    if (article.shouldOpenNativeScreen.not()) {
                        if (requireContext().isCnaDeepLink(article.url)) {
                            navigationViewModel.setTriggerAction(
                                MixPanelKeys.TriggerAction.ALSO_WORT_READING
                            )
                        }
                    } else {
                        navigationViewModel.setTriggerAction(
                            MixPanelKeys.TriggerAction.ALSO_WORT_READING
                        )
                    }
                    openRelatedArticle(article)
                }

                override fun onAuthorClick(author: Author) {
                    // Author taps record BACK_ARROW as the trigger action and open the author id
                    // through openStoryUrl.
                    navigationViewModel.setTriggerAction(
                        MixPanelKeys.TriggerAction.BACK_ARROW
                    )
                    openStoryUrl(author.id, "luxury.news-portal.example")
                }

                override fun onTopicClick(topic: Topic) {
                    navigationViewModel.setTriggerAction(
                        MixPanelKeys.TriggerAction.RELATED_TOPICS
                    )
                    // A topic with a non-empty landing page opens that branded section landing;
                    // otherwise the topic id opens the topic screen.
                    val landingPage = topic.landingPage
                    if (!landingPage.isNullOrEmpty()) {
                        findNavController().navigate(
                            LuxuryDestinations.openBrandedSectionLanding(
                                SectionMenu(landingPage, "luxury-menu"),
                                "luxury-menu"
                            )
                        )
                        return
                    }
                    findNavController().navigate(
                        LuxuryDestinations.openLuxuryEvneBex(topic.id, "luxury-menu")
                    )
                }

                override fun onAttachmentClick(url: String) {
                    openUrl(url)
                }

                override fun onUrlClick(url: String) {
                    // Only records the trigger action for in-app deep links; opening the link is
                    // not done here.
                    if (requireContext().isCnaDeepLink(url)) {
                        navigationViewModel.setTriggerAction(
                            MixPanelKeys.TriggerAction.INARTICLE_LINK
                        )
                    }
                }

                override fun onPositionChanged(position: Int, totalSize: Int) {
                    // Scrolls the main list so the row at position sits at the top; totalSize is
                    // not used.
                    binding?.rvStoryDetails?.scrollToPositionTop(position)
                }

                override fun onShortFormClick(
                    shortForm: ShortForm,
                    ivWelcomeTransition: View
                ) {
                    openShortForm(shortForm, ivWelcomeTransition)
                }

                override fun onCtaClick(cta: Cta) {
                    this@LuxuryArticleFragment.onCtaClick(cta)
                }

                override fun onMediaClick(video: Media) {
                    // The copy keeps the tapped video's mediaId but takes the title, ids, publish
                    // date, keywords and hero media fields from the current article. The
                    // fullscreen player and its analytics therefore describe the article's hero
                    // video.
                    val media = video.copy(
                        videoTitle = article?.title,
                        id = article?.id,
                        publishDate = article?.stringPublishDate,
                        ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
                        mediaId = video.mediaId,
                        title = article?.heroMedia?.name,
                        masRefKey = article?.heroMedia?.masRefKey,
                        videoUrl = article?.heroMedia?.videoUrl,
                        duration = article?.heroMedia?.durationAnalytics,
                        houseId = article?.heroMedia?.houseId,
                        category = article?.category
                    )
                    openFullscreenVideo(media)
                }

                override fun onToggle(url: String, isOn: Boolean) {
                    if (requireContext().isCnaDeepLink(url)) {
                        navigationViewModel.setTriggerAction(
                            MixPanelKeys.TriggerAction.MELSADEX
                        )
                    }
                    // isOn chooses openInBrowser; otherwise an ACTION_VIEW intent lets the system
                    // pick the handler.
                    if (isOn) {
                        requireContext().openInBrowser(url)
                        return
                    }
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                override fun onNewsletterSubscribe(newsletter: Newsletter) {
                    subscribeViewModel.subscribe(newsletter)
                }

                override fun onLiteStoryClick(story: LiteStory) {
                    navigationViewModel.setTriggerAction(
                        MixPanelKeys.TriggerAction.RELATED_INLINE
                    )
                    // Articles open through openStoryByPageType and topic landings through the
                    // topic screen. Every other type goes to navigateToStory, which does not
                    // navigate for types it does not map.
                    when (story.type) {
                        StoryType.ARTICLE -> {
                            openStoryByPageType(
                                "luxury-menu",
                                story.contentOrigin,
                                story.id,
                                story.contentOriginId
                            )
                        }

                        StoryType.TOPIC_LANDING -> {
                            findNavController().navigate(
                                LuxuryDestinations.openLuxuryEvneBex(story.id, "luxury-menu")
                            )
                        }

                        else -> navigateToStory(story)
                    }
                }

                override fun onGalleryClick(images: List<Article.HeroMedia.GalleryItem>, index: Int) {
                    openGallery(images, index)
                }

                override fun onErrorMessage(message: String?) {
                    // The message string is treated as a URL and opened.
                    openUrl(message)
                }
            },
            ::createFloatingWindowState
        )
    }

    override fun showSnackBar(
        message: String,
        fontRes: Int?,
        iconRes: Int?,
        textColorRes: Int?,
        isLong: Boolean
    ) {
        // The caller's font, icon and colour are ignored. Every snackbar uses the delegate font;
        // only the bookmark-added message gets the white bookmark icon and black text, and all
        // others get brownish grey text and no icon.
        val icon = if (message == getString(R.string.bookmark_added_message)) R.drawable.ic_option_bookmark_white else null
        val textColor = if (message == getString(R.string.bookmark_added_message)) {
            R.color.black
        } else {
            R.color.brownish_grey
        }
        super.showSnackBar(message, R.font.delegate_regular, icon, textColor, isLong)
    }

    fun trackMediaEvent(action: Int, item: LuxuryItem.PodcastItem?) {
        // Podcast events need a source URL; a null item or one without a URL is not tracked.
        if (item?.media?.sourceUrl.isNullOrEmpty()) return
        // PLAY maps to a session start, and PAUSE and ON_COMPLETE map to a session end. Each
        // carries the player's current position as an Int and the Podcast label; any other state
        // sends nothing.
        val event: MediaEvent? = when (action) {
            ExoPlayerState.STATE_PLAY -> {
                SessionStartEvent(
                    null, null, null, null, null, null, null, null, null,
                    "Podcast",
                    null,
                    item?.media?.sourceUrl,
                    item?.playerDelegate?.player?.currentPosition?.toInt(),
                    true,
                    null, null, null, null, null, null, null
                )
            }

            ExoPlayerState.STATE_PAUSE, ExoPlayerState.STATE_ON_COMPLETE -> {
                SessionEndEvent(
                    null, null, null, null, null, null, null, null, null,
                    "Podcast",
                    null,
                    item?.media?.sourceUrl,
                    item?.playerDelegate?.player?.currentPosition?.toInt(),
                    true,
                    null, null, null, null, null
                )
            }

            else -> null
        }

        event?.let {
            analyticsManager.trackMediaEvent(it, 0L)
        }
    }

    private fun navigateToStory(story: LiteStory) {
        val id = story.id
        // Maps a lite story type to a navigation action. ARTICLE prefers a non-empty
        // contentOriginId over the story id, and WATCH_PROGRAM prefers its landing page over the
        // details screen. Unmapped types give null, so nothing happens.
        val navigation: NavDirections? = when (story.type) {
            StoryType.VIDEO -> NavActions.toVideoDetails(id)

            StoryType.AUDIO -> NavActions.toAudioDetails(id)

            StoryType.ARTICLE -> {
                NavActions.toLuxuryArticle(
                    story.contentOriginId?.takeIf { it.isNotEmpty() } ?: id,
                    detailsArgs.contentOrigin,
                    "luxury-menu"
                )
            }

            StoryType.TOPIC_LANDING -> NavActions.toLuxuryEvneBex(id, "luxury-menu")

            StoryType.WATCH_PROGRAM -> {
                if (!story.landingPage.isNullOrEmpty()) {
                    NavActions.toWatchProgramLanding(story.landingPage!!)
                } else {
                    NavActions.toWatchDetails(id)
                }
            }

            StoryType.PROGRAM -> NavActions.toProgramDetails(id)

            else -> null
        }
        navigation?.let {
            findNavController().navigate(it)
        }
    }

    /**
     * Builds the UI models needed to render the article content in the luxury screen.
     *
     * Returns the main column items and, on tablets, the side column items.
     */
    fun buildArticleContent(
        article: GraphicalArticle,
    ): Pair<List<LuxuryItem>, List<LuxuryItem>> {
        // visibility is derived from the article's schedule date and no-ad flag. Together with a
        // non-null URL it gates every ad below. prgads marks sponsored articles, which lose only
        // the body ads.
        val visibility = shouldShowAds(article.article.scheduleDate, article.article.noad)
        val isSponsored = article.article.prgads ?: false
        val itemList = ArrayList<LuxuryItem>()
        val itemList2 = ArrayList<LuxuryItem>()
        // When ads are allowed, the top ad becomes the first row.
        if (article.article.url != null && visibility) {
            val advertisement = createTopAd(
                article.article.categories,
                article.article.id,
                article.article.title,
                article.article.cmsKeyWord
            )
            advertisement.correlator = correlator
            itemList.add(
                LuxuryItem.AdItem(
                    advertisement,
                    getString(R.string.msg_advertisement),
                    true,
                    false,
                    false,
                    true,
                    adsVisible
                )
            )
        }
        // Only the first paragraph of the article is flagged as the lead.
        var isFirstParagraph = true
        // Maps each content node to its row type. This list is added to itemList after the header
        // rows below, with ads inserted or not.
        val items = article.article.contents.map { node ->
            when (node) {
                is ParagraphContent -> {
                    // Only the first ParagraphContent is marked as the lead; the flag is cleared
                    // as soon as it is used.
                    if (isFirstParagraph) {
                        isFirstParagraph = false
                        LuxuryItem.ParagraphItem(node.body, article.textSize, node.textFormat, true)
                    } else {
                        LuxuryItem.ParagraphItem(node.body, article.textSize, node.textFormat)
                    }
                }

                is ImageContent -> LuxuryItem.ImageNoCropItem(node, article.article.isImage54Enabled)

                is GalleryContent -> LuxuryItem.GalleryItem(node.images, article.article.isImage54Enabled)

                is RelatedStoryContent -> LuxuryItem.RelatedStoryListItem(
                    node.sectionName,
                    node.stories,
                    article.article.isImage54Enabled
                )

                is QuoteContent -> LuxuryItem.QuoteItem(node.body)

                is EmbedContent -> LuxuryItem.EmbedItem(node.script, node.baseUrl)

                is InlineVideoContent -> {
                    // Inline videos get a VAST ad tag built from the article URL, or an empty
                    // string when it is null, plus the page correlator.
                    val video = node.video.copy(
                        adTagUrl = buildVastUrl(
                            AdsModel(
                                article.article.url ?: "",
                                correlator,
                                AdsUnit2.YT_PFP.value,
                                AdsUnit4.ARTICLE.value
                            )
                        )
                    )
                    // Each inline video row receives the shared player pool and the view's
                    // lifecycle owner.
                    LuxuryItem.InlineVideoItem(video, videoPlayerManager, viewLifecycleOwner)
                }

                is ContextSnippetContent -> LuxuryItem.ContextSnippetItem(article.textSize, node.title, node.fullText)

                is AttachmentContent -> LuxuryItem.AttachmentItem(node)

                is SpotlightContent -> LuxuryItem.SpotlightItem(node)

                is PodCastContent -> LuxuryItem.PodcastItem(
                    node.name,
                    node.thumbnailUrl,
                    articleViewModel.createMediaPlayer(node.media),
                    node.title,
                    node.media
                )

                is VideoContent -> LuxuryItem.VideoItem(node.description, node.thumbnailUrl, node.duration, node.media)

                is SelriTiaContent -> LuxuryItem.SelriTiaItem(
                    node.title,
                    article.article.liveEventsWithKeyPoints.lastUpdated,
                    article.article.liveEventsWithKeyPoints.keyPoints,
                    article.article.liveEventsWithKeyPoints.liveEvents
                )
            }
        }
        // Row order after the optional top ad: header content, then optional TTS, author and
        // sponsor, the fast button, and the body.
        itemList.add(
            LuxuryItem.TopContentItem(
                article.article.title,
                article.article.categories,
                article.article.brief,
                article.article.heroMedia,
                article.article.flag,
                article.textSize,
                article.article.generateImageForMobile,
                article.article.isImage54Enabled
            )
        )

        // The TTS row needs the TTS SDK flag and an audio id. setTrackingSource is called with
        // that id before the row is created, and the row starts from the player's current state
        // for the id.
        if (requireContext().isSdkEnabled(SDKConfigType.TTS)) {
            val textToSpeech = article.article.textToSpeech
            val audioId = textToSpeech?.audioId
            if (textToSpeech != null && audioId != null) {
                setTrackingSource(audioId)
                itemList.add(
                    LuxuryItem.TextToSpeechItem(
                        textToSpeech,
                        getTtsPlayerManager(),
                        getTtsPlayerManager().getPlayerState(audioId)
                    )
                )
            }
        }

        // Only show author info when no live blogs exist.
        val selriTiaContent = article.article.contents.filterIsInstance<SelriTiaContent>()
        // Live content replaces the author and sponsor row, so it is added only when the article
        // has no live content node.
        if (selriTiaContent.isEmpty()) {
            itemList.add(
                LuxuryItem.AuthorAndSponsorItem(
                    article.article.authors,
                    article.article.time,
                    article.article.sponsorText,
                    article.article.sponsors,
                    articleViewModel.isPreferredSourcesGoogleEnabled()
                )
            )
        }
        // Show the short-form call-to-action when available.
        if (!articleViewModel.isLiveEventDockingEnabled()) {
            // The short-form button needs live event docking to be off, a short form on the
            // article and the feature to be enabled.
            val shortForm = article.article.shortForm
            if (shortForm != null && shortFormViewModel.isPelvaToEnabled()) {
                itemList.add(LuxuryItem.FastButtonItem(article.article.shortForm))
            }
        }
        // Sponsored articles lose only the in-body ads. The header ad and the ads after topics and
        // Melsadex depend on URL and visibility alone.
        if (article.article.url != null && visibility && !isSponsored) {
            // Body ads need a URL, allowed ads and a non-sponsored article; otherwise the body
            // rows are added unchanged.
            itemList.addAll(insertAds(items, article.article, correlator))
        } else {
            itemList.addAll(items)
        }

        // The game, or else the newsletter widget, goes at the configured paragraph position.
        val position = article.article.articleGame?.position
            ?: article.article.newsletter?.position?.toIntOrNull()
        // The game position wins over the newsletter's, and a newsletter position that is not an
        // integer counts as missing. Example: with 10 paragraph rows and no position, the target
        // is 3, so the widget goes right after the fourth paragraph row. With fewer than 8
        // paragraphs nothing is inserted.
        findInsertPosition(itemList, position) { index ->
            val articleGame = article.article.articleGame
            if (articleGame != null) {
                // Articles flagged by hasUnsafeKeywords get no game. Whenever an articleGame
                // exists, the newsletter is not shown, even if the game is skipped.
                val isRedirect = articleViewModel.hasUnsafeKeywords()
                if (requireContext().isSdkEnabled(SDKConfigType.GAMES) && !isRedirect) {
                    val advertisement = createGameAd(
                        article.article.categories,
                        article.article.id,
                        article.article.title,
                        article.article.cmsKeyWord
                    )
                    advertisement.correlator = correlator
                    itemList.add(
                        index,
                        LuxuryItem.GameItem(
                            articleGame.games,
                            advertisement,
                            getString(R.string.msg_advertisement),
                            false,
                            false,
                            false,
                            true,
                            adsVisible,
                            isSponsorshipEnabled = articleGame.sponsor
                        )
                    )
                }
            } else {
                val context = context
                if (context != null && context.isSdkEnabled(SDKConfigType.NEWSLETTER_WIDGET)) {
                    article.article.newsletter?.let { newsletter ->
                        itemList.add(index, LuxuryItem.NewsletterItem(newsletter))
                    }
                }
            }
        }

        val source = article.article.source
        // A blank source adds no source row.
        if (source != null && !source.isBlank()) {
            itemList.add(LuxuryItem.ArticleSourceItem(article.article.source))
        }
        // When ads are allowed, an IMU ad follows related topics unless the list currently shown
        // already holds an ad with the same unit. On the first build the adapter list is empty, so
        // the check passes; on later rebuilds an ad already shown with that unit blocks a second
        // one.
        if (article.article.topics.isNotEmpty()) {
            itemList.add(LuxuryItem.RelatedTopicItem(article.article.topics))
            if (article.article.url != null && visibility) {
                if (!hasAdUnit(getImuAdUnit(requireContext()))) {
                    val advertisement = createImuAd(
                        "cnalux_android",
                        getImuAdUnit(requireContext()),
                        article.article.categories,
                        article.article.id,
                        article.article.title
                    )
                    advertisement.correlator = correlator
                    itemList.add(
                        LuxuryItem.AdItem(
                            advertisement,
                            getString(R.string.msg_advertisement),
                            true,
                            isFirstAd = false,
                            adsVisible = adsVisible
                        )
                    )
                }
            }
        }
        // Each CIA widget becomes its own row, in the order given.
        for (ciaWidget in article.article.ciaWidgets) {
            itemList.add(
                LuxuryItem.CiaWidgetListItem(
                    ciaWidget.title,
                    ciaWidget.relatedArticle,
                    article.article.isImage54Enabled
                )
            )
        }
        // Melsadex rows are followed by a Teads IMU ad under the same rules as the related topics
        // ad.
        if (article.article.melsadex.isNotEmpty()) {
            itemList.add(LuxuryItem.MelsadexListItem(article.article.melsadex, article.article.isImage54Enabled))
            if (article.article.url != null && visibility) {
                if (!hasAdUnit(getTeadsImuAdUnit(requireContext()))) {
                    val advertisement = createImuAd(
                        "cnalux_android",
                        getTeadsImuAdUnit(requireContext()),
                        article.article.categories,
                        article.article.id,
                        article.article.title
                    )
                    advertisement.correlator = correlator
                    itemList.add(
                        LuxuryItem.AdItem(
                            advertisement,
                            getString(R.string.msg_advertisement),
                            true,
                            isFirstAd = false,
                            adsVisible = adsVisible
                        )
                    )
                }
            }
        }

        // Outside single-article views, a swipe-for-more row is inserted before the last related
        // topics row, or else right after the last source row. When neither exists, indexOfLast
        // returns -1, so the row goes to index 0.
        if (!detailsArgs.isSingleArticle) {
            val relatedTopicIndex =
                itemList.indexOfLast { it is LuxuryItem.RelatedTopicItem }.takeIf { it >= 0 }
                    ?: itemList.indexOfLast { it is LuxuryItem.ArticleSourceItem }.plus(1)
            itemList.add(
                relatedTopicIndex.coerceAtLeast(0),
                LuxuryItem.SwipeForMoreArticleItem(
                    getString(R.string.swipe_for_more_article),
                    article.textSize
                )
            )
        }

        // Tablet split: author, topics, CIA widget and Melsadex items move to the side column. The
        // last ad item follows the related topics there, or goes first if there are none. The main
        // column keeps everything else minus that ad. On phones the second list is always empty.
        if (requireContext().isTablet()) {
            // Example: with topics and a Melsadex ad, the side column becomes author, related
            // topics, that last ad, CIA widgets, then Melsadex. The filters keep their order from
            // itemList.
            val desktopItemList = itemList.filter { item ->
                item is LuxuryItem.AuthorAndSponsorItem ||
                    item is LuxuryItem.RelatedTopicItem ||
                    item is LuxuryItem.CiaWidgetListItem ||
                    item is LuxuryItem.MelsadexListItem
            }.toMutableList()
            val adItem = itemList.lastOrNull { it is LuxuryItem.AdItem }
            val relatedIndex = desktopItemList.indexOfFirst { it is LuxuryItem.RelatedTopicItem }
            if (adItem != null) {
                desktopItemList.add(relatedIndex + 1, adItem)
            }

            // The moved ad is removed from the main list so it is not shown in both columns.
            itemList.remove(adItem)

            val mobileItemList = itemList.filter { item ->
                !(item is LuxuryItem.AuthorAndSponsorItem ||
                    item is LuxuryItem.RelatedTopicItem ||
                    item is LuxuryItem.CiaWidgetListItem ||
                    item is LuxuryItem.MelsadexListItem)
            }
            return mobileItemList to desktopItemList
        }
        return itemList to itemList2
    }

    /** Calls [onFound] with the index after the chosen `<p` paragraph when the article has at least 8 of them. */
    private fun findInsertPosition(items: List<LuxuryItem>, position: Int?, onFound: (Int) -> Unit) {
        // Only paragraph rows whose body starts with "<p" count, each paired with its index in
        // items. position is 1-based: 0 or a negative value clamps to the first paragraph, and
        // values past the end clamp to the last. Example: 12 paragraphs and position 20 give
        // target 19, clamped to 11, so onFound gets the index just after the 12th paragraph.
        val paragraphs = items.mapIndexedNotNull { index, item ->
            if (item is LuxuryItem.ParagraphItem && item.body.startsWith("<p")) index to item else null
        }
        if (paragraphs.size >= 8) {
            val target = (position ?: 4) - 1
            onFound(paragraphs[min(paragraphs.size - 1, max(0, target))].first + 1)
        }
    }

    private fun hasAdUnit(adUnit: String): Boolean {
        // Reads the list currently shown, not the one being built. On tablets it checks the side
        // column adapter, where the tablet split moves the last ad; on phones it checks the main
        // adapter.
        val adapter = if (requireContext().isTablet()) articleAdapter2 else articleAdapter
        var found = false
        adapter.currentList.filterIsInstance<LuxuryItem.AdItem>().forEach {
            if (it.ads.adUnit2 == adUnit) {
                found = true
            }
        }
        return found
    }

    private fun releaseUnseenAds() {
        // Only main-list ads whose state is not loaded are released. Loaded ads keep their state
        // so the next submit can copy it into the new rows.
        articleAdapter.currentList.filterIsInstance<LuxuryItem.AdItem>().forEach {
            if (!it.ads.adsState.isLoaded()) {
                releaseAd(it.ads)
            }
        }
    }

    private fun trackArticleRead() {
        // && binds tighter than ||. The event goes out when none has been sent since the last
        // pause and either the screen is resumed and not paused or this is a single-article view;
        // an article must also be set. It is called from onResume and after each article emission,
        // so whichever comes last sends it.
        if (!hasSentReadEvent && (isResumed && !isPaused || detailsArgs.isSingleArticle)) {
            val article = article
            if (article != null) {
                // Author names are joined with commas; fast and tts are sent as the strings "true"
                // or "false".
                mixPanelViewModel.track(
                    ArticleReadEvent(
                        pageUrl = article.url ?: "",
                        articleId = article.id,
                        sectionTitle = article.categories,
                        authorName = article.authors.map { it.name }.joinToString(","),
                        paraCount = article.paraCount.toString(),
                        entrySource = articleViewModel.getAnalyticsSource().orEmpty(),
                        navigationType = navigationViewModel.triggerAction,
                        previousPageType = navigationViewModel.previousPageType,
                        fast = (article.shortForm != null).toString(),
                        tts = (article.textToSpeech?.audioId != null).toString(),
                        featurePromoWidget = getArticleWidgetType()
                    )
                )
                // After sending, the previous page type becomes the article page for the next
                // screen's event, and the view model records the article.
                navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.ARTICLE_PAGE)
                hasSentReadEvent = true
                articleViewModel.trackArticle(article)
            }
        }
    }

    fun openStoryByPageType(
        homePageType: String,
        brand: String?,
        storyId: String,
        contentId: String?
    ) {
        // A non-empty contentId replaces storyId for section destinations, but the today
        // destination always uses storyId. The brand is checked first; a null or unknown brand
        // falls back to homePageType, and any page type other than today or lifestyle opens the
        // luxury section. Example: brand null with "lifestyle-menu" opens the lifestyle section
        // with the content id.
        val id = contentId.takeIf { !it.isNullOrEmpty() } ?: storyId
        val navigation: NavDirections = when {
            brand?.equals("cnalifestyle") == true -> LuxuryDestinations.openLifestyleSection(
                id,
                brand,
                "lifestyle-menu"
            )

            brand?.equals("cnaluxury") == true -> LuxuryDestinations.openLuxurySection(
                id,
                brand,
                "luxury-menu"
            )

            brand?.equals("cnatoday") == true -> {
                LuxuryDestinations.openToday(storyId)
            }

            else -> null
        } ?: when (homePageType) {
            "today-menu" -> {
                LuxuryDestinations.openToday(storyId)
            }

            "lifestyle-menu" -> {
                LuxuryDestinations.openLifestyleSection(
                    id,
                    brand,
                    "lifestyle-menu"
                )
            }

            else -> {
                LuxuryDestinations.openLuxurySection(
                    id,
                    brand,
                    "luxury-menu"
                )
            }
        }
        findNavController().navigate(navigation)
    }

    private fun updateFloatingWindowLayout(): Unit? = binding?.run {
        // Recomputes the window bounds from the root layout, with no top offset and the bottom bar
        // height at the bottom. If a docking utility exists outside fullscreen, a docked window
        // snaps back to an edge and an undocked one fills its parent.
        floatingWindow.updateBounds(
            rootCoordinatorLayout,
            topOffset = 0,
            bottomOffset = bottomBarHeight
        )
        val utility = dockingUtility
        if (utility != null && !utility.isFullScreen) {
            if (floatingWindow.isDocked()) {
                floatingWindow.snapToEdge()
            } else {
                floatingWindow.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    private fun openFullscreenVideo(video: Media) {
        // Sponsor names are joined with commas and no trailing separator; sponsors A and B give
        // "A,B".
        val sponsors = StringBuilder()
        val sponsorList = article?.sponsors
        if (sponsorList != null) {
            for (k in sponsorList.indices) {
                sponsors.append(sponsorList[k].name)
                if (k != sponsorList.size - 1) {
                    sponsors.append(",")
                }
            }
        }

        val media = buildFullscreenMedia(video, sponsors = sponsors.toString())

        // Background media playback and TTS are both stopped before the fullscreen activity
        // starts.
        mediaPlaybackViewModel.pausePlayback()
        stopTts()
        startActivity(FullscreenVideoActivity.createIntent(requireContext(), media))
    }

    private fun buildFullscreenMedia(
        media: Media,
        heroMedia: Article.HeroMedia? = article?.heroMedia,
        sponsors: String? = null
    ): FullscreenMedia {
        // Most fields come from the current article; the media supplies ids, player and title. A
        // missing duration is parsed as "0", a mediaId that is not numeric becomes null, and the
        // publish date goes through parseDateMillis only when present.
        val duration = media.duration
        return FullscreenMedia(
            media.sourceUrl,
            media.mediaId?.toIntOrNull(),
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

    private fun buildMedia(hero: Article.HeroMedia): Media {
        // mediaId comes from the hero passed in, while the title, keys, URL, duration and ids come
        // from the current article and its hero media.
        return Media(
            videoTitle = article?.title,
            id = article?.id,
            publishDate = article?.stringPublishDate,
            ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
            mediaId = hero.mediaid,
            title = article?.heroMedia?.name,
            masRefKey = article?.heroMedia?.masRefKey,
            videoUrl = article?.heroMedia?.videoUrl,
            duration = article?.heroMedia?.durationAnalytics,
            houseId = article?.heroMedia?.houseId,
            brightcoveId = article?.heroMedia?.brightcoveId,
            category = article?.category
        )
    }

    private fun showHeroVideo(
        hero: Article.HeroMedia,
        position: Int,
        videoLayout: View,
        docking: FrameLayout
    ) {
        val video = buildFullscreenMedia(buildMedia(hero))
        // An existing docking utility is reused as it is. Only a new one is given the placeholder
        // container and media view here, because createFloatingWindowState updates an existing one
        // on each bind.
        val utility = dockingUtility ?: DockingFeatureUtility(
            analyticsManager,
            video
        ).also {
            it.setPlaceholderContainer(docking)
            it.setMediaView(videoLayout)
        }
        dockingUtility = utility
        val payload = hero.toDockingFeatureVideoComponent(
            AdsModel(
                video.shareUrl ?: "",
                correlator,
                AdsUnit2.YT_PFP.value,
                AdsUnit4.ARTICLE.value
            )
        )
        // When the hero yields a docking component, its adapter position is kept for scroll
        // restore and the window is shown; otherwise the utility's player is released.
        if (payload != null) {
            pendingScrollPosition = position
            showFloatingVideo(payload)
            return
        }
        dockingUtility?.releasePlayer()
    }

    private fun showFloatingVideo(component: DockingFeatureUtility.DockingFeatureVideoComponent) {
        // Nothing is attached while the screen is paused.
        if (!isScreenResumed) return
        if (binding?.floatingWindow?.isAttachedToWindow == true) {
            binding?.let { binding ->
                hideFloatingWindow()
                // The restore callback scrolls back to the hero, to the top in nested-scroll
                // layouts or to the kept adapter position in the plain list, and returns 2500L to
                // the utility.
                dockingUtility?.attachFloatingWindow(binding.floatingWindow, binding.root, component) {
                    val position = pendingScrollPosition
                    val scrollView = binding.rvNestedScrollParent
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0)
                    } else {
                        binding.rvStoryDetails.scrollToPosition(position)
                    }
                    2500L
                }
                // When the docked component is destroyed, the kept position is cleared before the
                // frame is rebound and the utility is dropped. The next tap on the hero therefore
                // builds a fresh utility in showHeroVideo.
                dockingUtility?.setComponentDestroyedCallback {
                    val position = pendingScrollPosition
                    pendingScrollPosition = Int.MIN_VALUE
                    rebindDestroyedFrameAt(position)
                    dockingUtility = null
                }
            }
            return
        }
        // When the window is not attached to a window yet, it is only made visible.
        binding?.floatingWindow?.visibility = View.VISIBLE
    }

    private fun rebindDestroyedFrameAt(position: Int) {
        // Negative positions, including Int.MIN_VALUE for none, are ignored. A bound hero holder
        // is rebound directly. An unbound position is refreshed through the list's adapter, or
        // articleAdapter when none is set. Holders of other types are left as they are.
        if (position >= 0) {
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(position)
            if (holder is TopContentViewHolder) {
                holder.bindHeroPlayer(::createFloatingWindowState, position)
                return
            }
            if (holder == null) {
                val adapter = binding?.rvStoryDetails?.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(position)
                    return
                }
                articleAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun createFloatingWindowState(
        coverView: View,
        videoLayout: FrameLayout,
        hero: Article.HeroMedia
    ): CnaFloatingWindowView.DockingState {
        // Called by the adapter on each hero bind, so an existing utility always points at the
        // most recently bound views.
        dockingUtility?.let {
            it.setPlaceholderContainer(videoLayout)
            it.setMediaView(coverView)
        }
        val canDock = canDock(hero)
        // The returned state says whether docking is allowed and holds the action that starts the
        // docked video. The adapter position is read from the layout's tag at tap time; a missing
        // or non-Int tag gives Int.MIN_VALUE, which scroll restore and rebind treat as no
        // position.
        return CnaFloatingWindowView.DockingState(canDock) {
            val position = videoLayout.tag as? Int ?: Int.MIN_VALUE
            showHeroVideo(hero, position, coverView, videoLayout)
        }
    }

    private fun canDock(hero: Article.HeroMedia): Boolean =
        articleViewModel.isLiveEventDockingEnabled() && DockingFeatureUtility.isHeroVideoPlayable(hero, article)

    private fun hideFloatingWindow(): Unit? = binding?.run {
        // Resets the window before a new attach: bounds from the root layout and bottom bar,
        // docking state cleared, and the current touch callback installed.
        floatingWindow.initBounds(
            rootCoordinatorLayout,
            topOffset = 0,
            bottomOffset = bottomBarHeight
        )
        floatingWindow.resetState()
        floatingWindow.setFloatingWindowBeingTouched(floatingWindowTouchCallback)
    }

    private fun openShortForm(
        shortForm: ShortForm,
        ivWelcomeTransition: View
    ) {
        val directions = LuxuryDestinations.openPelvaTo()
            .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
            .setShortFormIntent(ShortFormIntent(shortForm, null))
            .setFromBottomTabs(false)
        // The welcome transition runs only when nothing is cached and only on phones. The
        // transition view is shown for the shared element and hidden again after the
        // sf_welcome_transition delay.
        if (!shortFormViewModel.hasCachedPelvaTo() && !requireContext().isTablet()) {
            ivWelcomeTransition.visibility = View.VISIBLE
            ivWelcomeTransition.transitionName = "iv_welcome_transition"
            val extras = FragmentNavigatorExtras(ivWelcomeTransition to "iv_welcome_transition")
            val delay: Long =
                requireContext().resources.getInteger(R.integer.sf_welcome_transition).toLong()
            ivWelcomeTransition.postDelayed(
                { ivWelcomeTransition.visibility = View.GONE },
                delay
            )
            findNavController().navigate(directions, extras)
            return
        }
        findNavController().navigate(directions)
    }

    private fun openGallery(galleryItems: List<Article.HeroMedia.GalleryItem>, fullScreenIndex: Int) {
        val sponsors = StringBuilder()
        val sponsorList = article?.sponsors
        if (sponsorList != null) {
            for (k in sponsorList.indices) {
                sponsors.append(sponsorList[k].name)
                if (k != sponsorList.size - 1) {
                    sponsors.append(",")
                }
            }
        }

        // The gallery media carries the article's ad settings, sponsors and correlator, so gallery
        // ads and analytics match the article.
        val media = Media(
            videoTitle = article?.title,
            id = article?.id,
            publishDate = article?.stringPublishDate,
            ciaKeywords = article?.ciaWidgets?.map { it.id }?.joinToString(","),
            noads = article?.noad,
            sponsor = sponsors.toString(),
            scheduleAds = article?.scheduleDate,
            correlator = correlator
        )

        galleryConfig = (
            GalleryDialogItem(
                galleryItems,
                fullScreenIndex,
                analyticsManager,
                media,
                article?.url,
                { sourceUrl, videoId ->
                    mediaPlaybackViewModel.pausePlayback()
                    // Gallery videos pause background playback and open the fullscreen player
                    // titled Gallery, with the page correlator.
                    openFullscreenVideo(
                        Media(sourceUrl = sourceUrl, videoTitle = "Gallery", id = videoId, correlator = correlator)
                    )
                },
                article?.isImage54Enabled ?: false
            )
        )

        showGalleryDialog()
    }

    fun findLuxuryDetailsVH(): GameCardViewHolder? {
        // Finds the first game row in the main adapter and returns its holder only while it is
        // bound as a GameCardViewHolder.
        val index = articleAdapter.currentList.indexOfFirst { it is LuxuryItem.GameItem }
        if (index != -1) {
            val holder = binding?.rvStoryDetails?.findViewHolderForAdapterPosition(index)
            if (holder is GameCardViewHolder) {
                return holder
            }
        }
        return null
    }

    private fun showNotFound() {
        hideLoadingIndicator()
        val binding = binding
        // Hides every content container, the tablet column included, and shows the page-not-found
        // view once; while isErrorShown is true, later calls only hide the loading indicator.
        if (binding != null && !isErrorShown) {
            binding.pageNotFoundContainer.visibility = View.VISIBLE
            binding.articleDetailsContainer.visibility = View.GONE
            binding.swipeRefreshLayoutMicroSite.visibility = View.GONE
            binding.rvStoryDetails.visibility = View.GONE
            binding.rvStoryDetails2?.visibility = View.GONE
            showPageNotFound(R.id.page_not_found_container)
            isErrorShown = true
        }
    }

    /** Shows the micro site page for [url] in the WebView. */
    private fun loadArticle(url: String?) {
        // Switches to micro site mode: the article list and toolbar are hidden and the WebView
        // refresh layout is shown. Pull-to-refresh is allowed according to the article's
        // categories.
        binding?.articleDetailsContainer?.visibility = View.GONE
        binding?.toolbar?.root?.visibility = View.GONE
        binding?.swipeRefreshLayoutMicroSite?.visibility = View.VISIBLE
        binding?.swipeRefreshLayoutMicroSite?.isEnabled = articleViewModel.isSwipeRefreshEnabled(article?.categories)
        configShareButton(url)
        // A new fullscreen video client is created on every call and stored, so the back handler
        // can close its fullscreen view.
        customViewHelper = FullscreenVideoClient(requireContext(), requireActivity())
        // With a null URL nothing is loaded, but the loading state is still cleared.
        if (url != null) {
            binding?.wvMicroSite?.let { webView ->
                webView.loadWithAuth(
                    buildWebUrl(requireContext(), url),
                    customViewHelper,
                    { handler -> showLoginDialogIfNeeded(handler) },
                    { hideLoadingIndicator() }
                )
            }
        }
        isLoadingArticle = false
        hideLoadingIndicator()
    }

    companion object {
        fun newInstance(
            storyId: String,
            contentOrigin: String?,
            pageType: String?,
            isSingleArticle: Boolean,
            isFromPelvaTo: Boolean
        ): LuxuryArticleFragment = LuxuryArticleFragment().apply {
            // navArgs builds detailsArgs from these arguments, so the keys have to match the names
            // it reads.
            arguments = Bundle().apply {
                putString("id", storyId)
                putString("content_origin", contentOrigin)
                putString("homePageType", pageType)
                putBoolean("isFromPelvaTo", isFromPelvaTo)
                putBoolean("isSingleArticle", isSingleArticle)
            }
        }
    }
}
