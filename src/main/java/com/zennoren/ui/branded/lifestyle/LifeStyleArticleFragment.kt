/*
 * Shows one lifestyle article, either as a native list of rows or, when the view model emits a
 * microsite URL, as a web page in a WebView. Each article emission goes through buildArticleItems,
 * which orders ads, hero, text-to-speech, author, body paragraphs with inline ads, game or
 * newsletter, topics and widgets. The rows go to one adapter on phones, or are split between a
 * main and a side adapter on tablets, after ad state from the rows already shown is copied into
 * the rebuilt ones. A hero video can be docked into a floating window through
 * DockingFeatureUtility, with pendingPosition tracking the docked row until the window closes.
 * onResume and onPause switch back handling, ad loading and an article-read analytics event on and
 * off, so only the resumed page acts.
 */
package com.zennoren.ui.branded.lifestyle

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.ArticleReadEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.exception.PageNotFoundException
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
import com.zennoren.ui.main.details.BaseArticleFragment
import com.zennoren.ui.main.details.article.ArticleDetailItem
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter
import com.zennoren.ui.main.details.article.ArticleDetailsVH
import com.zennoren.ui.main.details.article.ArticleGameCardViewHolder
import com.zennoren.ui.main.details.article.ArticleTopContentViewHolder
import com.zennoren.ui.main.details.article.SelriTiaViewHolder
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.short_forms.ShortFormIntent
import com.zennoren.ui.main.subscribe.SubscribeViewModel
import com.zennoren.ui.main.webviews.WebViewModel
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.addDivider
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.smoothScrollToPositionWithOffset
import app.binding.ArticleDetailsBinding
import app.dialogs.GalleryDialogItem
import app.display.FullscreenVideoClient
import app.display.GraphicalArticle
import app.util.fromHtml
import app.util.isCnaDeepLink
import app.util.isTablet
import app.util.openInBrowser
import app.util.parseTimeToSeconds
import app.video.VideoPlayerPool
import binding.ToolbarBinding
import cta.CtaActionListener
import details.ArticleFragmentDirections
import ext.openDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.feed2.LifeStyleArticleArgs
import app.feed2.LifestyleArticleViewModel
import util.buildWebUrl
import util.loadWithAuth
import util.parseDateMillis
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
import utils.toAdTagParams

class LifeStyleArticleFragment : BaseArticleFragment<ArticleDetailsBinding>() {
    /**
     * True from onPause until the next onResume; sendArticleReadEvent reads it together with
     * isResumed to decide whether this page is the one being read.
     */
    private var isPaused: Boolean = false
    /**
     * Starts false, so ad rows built before the first onResume are created with showAds false;
     * resumeAdsOnLayout sets it to true, and no shown code sets it back.
     */
    private var isBannerAdsActive: Boolean = false
    /**
     * Created anew on each microsite load; the back callback first asks it to hide a visible
     * custom (fullscreen web video) view before any navigation happens.
     */
    private var customViewClient: FullscreenVideoClient? = null
    /**
     * Null until a hero video is docked, either pre-set when the top content row binds or built in
     * onFloatingMediaClicked; onFloatingWindowClosed drops it again, and onPause and onResume
     * forward to it.
     */
    private var dockingUtility: DockingFeatureUtility? = null
    /**
     * Mirrors onResume and onPause; onPlayVideoRequestReceived ignores dock requests while it is
     * false, so a page that is not in front never takes the floating window.
     */
    private var resumed: Boolean = false
    /**
     * Handed to the floating window each time hideFloatingWindow runs, so a listener set after a
     * video is docked only takes effect on the next dock.
     */
    private var floatingWindowTouchListener: ((Boolean) -> Unit)? = null
    /**
     * Built in onCreate rather than with the view, so its currentList outlives a view rebuild and
     * the article observer can copy ad state from it into freshly built rows.
     */
    private lateinit var articleAdapter: ArticleDetailsAdapter
    /**
     * Initialized only on tablets; every access in this class sits behind an isTablet check, since
     * reading an unset lateinit throws.
     */
    private lateinit var articleAdapter2: ArticleDetailsAdapter
    /**
     * Set by either swipe-to-refresh; while true the status observer drives both refresh spinners,
     * and it is cleared at the first status that is not LOADING. It is also passed into the
     * live-events row.
     */
    private var reloadRequested: Boolean = false
    /**
     * Set by showPageNotFound once the not-found page is up; it suppresses the generic error view
     * and makes later article emissions keep the not-found page.
     */
    private var pageNotFound: Boolean = false
    /**
     * Makes the article-read event fire at most once between an onResume and the following
     * onPause, which clears it.
     */
    private var analyticsSent: Boolean = false
    private val navArgs: LifeStyleArticleArgs by navArgs()
    /**
     * The article and subscribe view models are scoped to this fragment, while webViewModel is
     * shared at activity scope.
     */
    private val articleViewModel: LifestyleArticleViewModel by viewModels { viewModelFactory }
    private val subscribeViewModel: SubscribeViewModel by viewModels { viewModelFactory }
    private val webViewModel: WebViewModel by activityViewModels { viewModelFactory }
    /**
     * Created on first use and shared by the hero row and every inline video row built for this
     * article.
     */
    private val videoPlayerManager: VideoPlayerPool by lazy {
        VideoPlayerPool().also { it.analyticsManager = analyticsManager }
    }

    /** In a pager only the page shown is resumed. */
    private fun isCurrentPage() = isResumed

    /**
     * Called from many paths (data, status, error, microsite load), so it only turns off both
     * spinners and the loading indicator and does nothing else.
     */
    private fun hideSkeletonLoading() {
        viewBinding?.articleDetailsContainer?.isRefreshing = false
        viewBinding?.swipeRefreshLayoutMicroSite?.isRefreshing = false
        hideLoadingIndicator()
    }

    /**
     * Background scope with its own Job, used for analytics calls and for emitting scroll ticks so
     * neither runs on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private val deepLinkType: DeepLinkType = DeepLinkType.ARTICLE

    // Adapter position of the item whose video is currently docked
    private var pendingPosition: Int = Int.MIN_VALUE

    /**
     * Starts disabled; onResume enables it and onPause disables it, so in a pager only the page in
     * front handles back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (customViewClient?.isCustomViewVisible == true) {
                customViewClient?.onHideCustomView()
                return
            }
            this@LifeStyleArticleFragment.handleBackPress()
        }
    }

    /**
     * Work here runs once per fragment instance, not once per view, so the fetch and the adapters
     * survive view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer of the fragment itself, so it receives
        // the fragment's lifecycle events.
        lifecycle.addObserver(articleViewModel)
        setTrackingSource(navArgs.homePageType.orEmpty())
        // The fetch is started once from onCreate; the LiveData observers added later in
        // onViewCreated still receive its result because LiveData delivers the latest value to new
        // observers.
        lifecycleScope.launchWhenCreated {
            articleViewModel.fetchDetails(navArgs.id, navArgs.contentOrigin)
        }
        articleAdapter = createAdapter()
        if (isTablet(requireContext())) {
            articleAdapter2 = createAdapter()
        }
        // One-shot observer: it acts on the first batch of inserted rows only and then removes
        // itself, whether or not a live-events row was found.
        if (navArgs.isScrollToSelriTia) {
            articleAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val liveEventsIndex = articleAdapter.currentList
                        .indexOfFirst { it is ArticleDetailItem.SelriTiaItem }
                    // The scroll is posted so it runs after the RecyclerView has laid out the rows
                    // just inserted.
                    if (liveEventsIndex != -1) {
                        viewBinding?.rvStoryDetails?.let { recyclerView ->
                            recyclerView.post {
                                scrollToSelriTia(recyclerView, liveEventsIndex)
                            }
                        }
                    }
                    // Unregistering inside the callback keeps later refreshes, which submit new
                    // lists, from scrolling the page again.
                    articleAdapter.unregisterAdapterDataObserver(this)
                }

                // Two steps are needed because the live-events row's inner list position is only
                // known once that row is laid out after the first scroll.
                private fun scrollToSelriTia(recyclerView: RecyclerView, position: Int) {
                    recyclerView.smoothScrollToPositionWithOffset(position, 0)
                    // Align again once the live blog item has been laid out
                    recyclerView.postDelayed({ scrollToLiveEvents(recyclerView, position) }, 100L)
                }

                // Uses the top of the inner rv_live_event list as the offset, so the second scroll
                // lines up on the list of events rather than on the row's header; if the holder is
                // not yet a SelriTiaViewHolder nothing happens.
                private fun scrollToLiveEvents(recyclerView: RecyclerView, position: Int) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    if (holder is SelriTiaViewHolder) {
                        recyclerView.smoothScrollToPositionWithOffset(
                            position,
                            holder.itemView.findViewById<RecyclerView>(R.id.rv_live_event)?.top ?: 0
                        )
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_article_details, container, false)
    }


    /**
     * Order matters: the back callback and text-to-speech listener are detached before super, then
     * flags are cleared so a later onResume can act again.
     */
    override fun onPause() {
        backPressedCallback.isEnabled = false
        detachTtsListener(articleAdapter, viewBinding?.rvStoryDetails)
        super.onPause()

        // userLeftView is called on the background scope so onPause does not wait on analytics.
        scope.launch {
            analyticsManager.userLeftView()
        }
        // Clearing this lets the next onResume send a fresh article-read event for the same
        // article.
        analyticsSent = false
        isPaused = true
        dockingUtility?.pause()
        resumed = false
    }

    /**
     * Back handling, ads, text-to-speech, adapters and analytics are switched on here because in a
     * pager only the page in front is resumed.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Runs before the adapters are attached; on the first resume the list has no children yet,
        // so it only enables ads on the adapters for rows bound later.
        resumeAdsOnLayout()
        attachTtsListener(articleAdapter, viewBinding?.rvStoryDetails)
        // A ConcatAdapter is attached only while the list has no adapter yet.
        if (viewBinding?.rvStoryDetails?.adapter == null) {
            viewBinding?.rvStoryDetails?.adapter = ConcatAdapter(articleAdapter)
        }
        if (isTablet(requireContext()) && viewBinding?.rvStoryDetails2?.adapter == null) {
            viewBinding?.rvStoryDetails2?.adapter = ConcatAdapter(articleAdapter2)
        }

        scope.launch {
            analyticsManager.trackUserInteraction()
        }
        isPaused = false
        dockingUtility?.resume()
        resumed = true
        // Also called from the article observer; whichever of the two runs once the article is set
        // and the page is in front sends the event.
        sendArticleReadEvent()
        // Clears a refresh spinner that may have been set in onViewCreated, 400 ms after resuming,
        // in case no status arrives to clear it.
        viewBinding?.articleDetailsContainer?.postDelayed({ viewBinding?.articleDetailsContainer?.isRefreshing = false }, 400L)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the refresh spinner as a skeleton until the first status, data or error callback
        // hides it.
        viewBinding?.articleDetailsContainer?.isRefreshing = true

        viewBinding?.let { binding ->
            binding.rvStoryDetails.layoutManager = LinearLayoutManager(requireContext())
            // A transparent divider is added between rows on the main list, and on tablets the
            // same divider goes on the side list.
            addDivider(binding.rvStoryDetails, R.drawable.transparent_divider_vertical, 1)
            // Some layouts wrap the list in a NestedScrollView; then scrolling is watched on that
            // parent, otherwise on the RecyclerView itself.
            val nestedScrollView = binding.rvNestedScrollParent
            if (nestedScrollView != null) {
                // A SharedFlow with no replay or buffer makes emit suspend until the collector
                // takes the value, which is why emits are launched on the background scope rather
                // than inside the scroll listener.
                val nestedScrollFlow = MutableSharedFlow<Unit>()
                viewLifecycleOwner.lifecycleScope.launch {
                    nestedScrollFlow.collect {
                        // In the nested layout, a docked video is restored only when the parent
                        // has scrolled back to the very top, where the hero row sits.
                        if (binding.floatingWindow.isDocked() && binding.rvNestedScrollParent?.scrollY == 0) {
                            dockingUtility?.restoreIfScrolledAway()
                        }
                    }
                }
                nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    dockingUtility?.updateDockVisibility()
                    scope.launch { nestedScrollFlow.emit(Unit) }
                })
            } else {
                binding.rvStoryDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Restoring is checked only once scrolling stops, against the rows then
                        // visible; while nothing is docked pendingPosition is Int.MIN_VALUE, which
                        // can never fall in first..last.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && binding.floatingWindow.isDocked()) {
                            (binding.rvStoryDetails.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                                val first = layoutManager.findFirstVisibleItemPosition()
                                val last = layoutManager.findLastVisibleItemPosition()
                                if (pendingPosition in first..last) {
                                    dockingUtility?.restoreIfScrolledAway()
                                }
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Dock visibility is updated on every scroll step so the floating window
                        // reacts while the hero row moves out of view.
                        dockingUtility?.updateDockVisibility()
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }

            if (isTablet(requireContext())) {
                binding.rvStoryDetails2?.layoutManager = LinearLayoutManager(requireContext())
                binding.rvStoryDetails2?.let { addDivider(it, R.drawable.transparent_divider_vertical, 1) }
            }
            // Ads are destroyed before the refetch because the rebuilt list creates new ad
            // objects; the microsite refresh below has no native ads and skips this.
            binding.articleDetailsContainer.setOnRefreshListener {
                releaseAds()
                reloadRequested = true
                articleViewModel.fetchDetails(navArgs.id, navArgs.contentOrigin)
            }
            binding.swipeRefreshLayoutMicroSite.setOnRefreshListener {
                reloadRequested = true
                articleViewModel.fetchDetails(navArgs.id, navArgs.contentOrigin)
            }
        }

        // Runs for every article emission, including each refresh, and rebuilds every row from
        // scratch before submitting.
        articleViewModel.articleLiveData.observe(viewLifecycleOwner) {
            // Once the not-found page is up, each later emission keeps it up: the flag is cleared
            // here so showPageNotFound passes its guard and sets the flag again.
            if (pageNotFound) {
                pageNotFound = false
                showPageNotFound()
                return@observe
            }
            hideSkeletonLoading()
            viewBinding?.swipeRefreshLayoutMicroSite?.visibility = View.GONE
            viewBinding?.articleDetailsContainer?.visibility = View.VISIBLE
            setArticle(it.article)
            val articleAdapterItems = buildArticleItems(it)
            // The view cache is sized to the row count so rows scrolled off screen are kept rather
            // than rebound, e.g. 40 rows gives a cache of 40.
            viewBinding?.rvStoryDetails?.setItemViewCacheSize(articleAdapterItems.first.size)
            // Each new ad row is passed to copyAdState once for every ad row in the list now
            // shown, in list order; with current ads A and B, a new ad receives A then B. Each
            // also gets adsListener.
            articleAdapter.currentList.filterIsInstance<ArticleDetailItem.AdArticleItem>().forEach { item ->
                articleAdapterItems.first.filterIsInstance<ArticleDetailItem.AdArticleItem>().forEach { itemIn2 ->
                    copyAdState(item.ads, itemIn2.ads)
                    itemIn2.ads.adsCollapsedEventListener = adsListener
                }
            }
            // Game rows carry their own advertisement and get the same treatment as ad rows.
            articleAdapter.currentList.filterIsInstance<ArticleDetailItem.GameItem>().forEach { item ->
                articleAdapterItems.first.filterIsInstance<ArticleDetailItem.GameItem>().forEach { itemIn2 ->
                    copyAdState(item.advertisement, itemIn2.advertisement)
                    itemIn2.advertisement.adsCollapsedEventListener = adsListener
                }
            }

            // Only the main list's rows are submitted here; on a phone the second list of the pair
            // is always empty and no second adapter exists.
            articleAdapter.submitList(articleAdapterItems.first)
            if (isTablet(requireContext())) {
                articleAdapter2.submitList(articleAdapterItems.second)
            }

            // The share button uses the article's URL and title; sendArticleReadEvent then fires
            // if this page is in front and nothing was sent since the last onPause.
            configShareButton(it.article.url, it.article.title)
            sendArticleReadEvent()
        }

        articleViewModel.microSiteLiveData.observe(viewLifecycleOwner) {
            loadArticle(it.url)
        }

        // Refresh spinners follow LOADING only for a user-requested reload; the first load uses
        // the skeleton set in onViewCreated instead.
        articleViewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (reloadRequested) {
                viewBinding?.articleDetailsContainer?.isRefreshing = it == Status.LOADING
                viewBinding?.swipeRefreshLayoutMicroSite?.isRefreshing = it == Status.LOADING
            }
            // Any settled status, success or failure, ends the reload and hides loaders.
            if (it != Status.LOADING) {
                reloadRequested = false
                hideSkeletonLoading()
            }
            // On success the hosting MainActivity is told that an article deep link with this id
            // has been handled.
            if (it == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).handleDeepLink(
                    deepLinkType,
                    navArgs.id
                )
            }
            // Content views are hidden until a successful load; getContentViews comes from the
            // base class.
            if (it == Status.SUCCESS) {
                getContentViews().forEach { contentView ->
                    contentView?.visibility = View.VISIBLE
                }
            }
        }

        // A PageNotFoundException first sets the not-found page, which sets pageNotFound, so the
        // generic error view with retry below is skipped for it.
        articleViewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver<Throwable> {
            // A nid the lifestyle server does not have shows the not-found page.
            if (it is PageNotFoundException) showPageNotFound()
            if (!pageNotFound) {
                // Other errors show the base error view with a retry that refetches the same id
                // and origin.
                onError(it, true) {
                    articleViewModel.fetchDetails(navArgs.id, navArgs.contentOrigin)
                }
            }
            hideSkeletonLoading()
        })

        // The triple holds the newsletter (null on failure), the server message and the adapter
        // position of the newsletter row that was submitted.
        subscribeViewModel.subscribeResult.observe(viewLifecycleOwner, EventObserver<Triple<Newsletter?, String, Int>> {
            val newsletter: Newsletter? = it.first
            val message: String = it.second
            val position = it.third
            // A non-null newsletter whose message equals the already-subscribed string gives the
            // duplicate text and skips onNewsletterSubscribed; any other non-null result counts as
            // success; a null newsletter gives the error text.
            val messageRes = if (newsletter != null) {
                if (message.isNotEmpty() && message == getString(R.string.user_already_subscribed)) {
                    R.string.subscribe_newsletter_duplicate
                } else {
                    onNewsletterSubscribed(newsletter)
                    R.string.subscribe_newsletter_success
                }
            } else {
                R.string.subscribe_newsletter_error
            }
            (viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(position) as? ArticleDetailsVH)?.let { vh ->
                articleAdapter.updateNewsletterStatus(position, messageRes, vh)
            }
        })

        // On a configuration change the floating window is refit on tablets, and only full_html
        // paragraph rows are rebound; other rows keep their current binding.
        mainUiViewModel.onConfigChangeFlow.observe(viewLifecycleOwner) { configuration ->
            if (configuration != null) {
                if (isTablet(requireContext())) {
                    updateFloatingWindowLayout()
                }
                articleAdapter.currentList.forEachIndexed { index, item ->
                    if (item is ArticleDetailItem.ParagraphItem && item.textFormat == "full_html") {
                        articleAdapter.notifyItemChanged(index)
                    }
                }
                // The game card is refreshed only if its row is currently bound; findGameCardVH
                // returns null otherwise.
                findGameCardVH()?.refresh()
            }
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * Returns a holder only when the first game row is bound on screen as an
     * ArticleGameCardViewHolder; an off-screen or missing row gives null.
     */
    fun findGameCardVH(): ArticleGameCardViewHolder? {
        val gameIndex = articleAdapter.currentList.indexOfFirst { it is ArticleDetailItem.GameItem }
        if (gameIndex != -1) {
            val holder = viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(gameIndex)
            if (holder is ArticleGameCardViewHolder) {
                return holder
            }
        }
        return null
    }


    override val layoutManager: RecyclerView.LayoutManager?
        get() = viewBinding?.rvStoryDetails?.layoutManager

    /**
     * On tablets both lists are returned; the side list is asserted non-null because the tablet
     * layout is expected to include it.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        val binding = viewBinding ?: return null
        if (isTablet(requireContext())) {
            return listOf(binding.rvStoryDetails, binding.rvStoryDetails2!!)
        }
        return listOf(binding.rvStoryDetails)
    }

    /**
     * Ads and the WebView are released first, while viewBinding can still be read, and only then
     * is the base class's teardown run.
     */
    override fun onDestroyBinding() {
        releaseAds()
        viewBinding?.wvMicroSite?.destroy()
        super.onDestroyBinding()
    }

    override fun createViewBinding(view: View): ArticleDetailsBinding {
        return ArticleDetailsBinding.bind(view)
    }

    /**
     * When opened from the PelvaTo screen and tab 1 is not selected, back selects tab 1 instead of
     * leaving the article.
     */
    fun handleBackPress() {
        if (navArgs.isFromPelvaTo && mainUiViewModel.getSelectedTab() != 1) {
            mainUiViewModel.setSelectedTab(1)
            return
        }
        navigateBack()
    }

    /**
     * Refits the floating window inside the root layout above the bottom bar; unless the video is
     * fullscreen, a docked window snaps to an edge and an undocked one fills its parent.
     */
    fun updateFloatingWindowLayout() = viewBinding?.run {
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
                floatingWindow.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Sets the bounds, raises the window above siblings and hands it the touch listener; called
     * before each dock attach.
     */
    fun hideFloatingWindow() = viewBinding?.run {
        floatingWindow.initBounds(
            rootCoordinatorLayout,
            topOffset = 0,
            bottomOffset = bottomBarHeight
        )
        floatingWindow.bringToFront()
        floatingWindow.setFloatingWindowBeingTouched(floatingWindowTouchListener)
    }

    override fun createBinding(): ToolbarBinding? {
        return viewBinding?.toolbar?.root?.let { ToolbarBinding.bind(it) }
    }

    fun setFloatingWindowTouchListener(listener: ((Boolean) -> Unit)?) {
        floatingWindowTouchListener = listener
    }

    /**
     * Passed to the adapter as a function; the top content row calls it with its media view and
     * placeholder frame to get the docking state for the hero.
     */
    private fun createFloatingWindowState(
        view: View,
        container: FrameLayout,
        media: Article.HeroMedia,
    ): CnaFloatingWindowView.DockingState {
        // When a utility already exists, it is pointed at this newly bound view and frame so a
        // later restore returns the video to the right place.
        dockingUtility?.let {
            it.setPlaceholderContainer(container)
            it.setMediaView(view)
        }
        val showFloating = isFloatingWindowAllowed(media)
        // The click reads the row position from the container's tag; a missing tag gives
        // Int.MIN_VALUE, which the scroll listener and rebind treat as no position.
        return CnaFloatingWindowView.DockingState(showFloating,
            onClick = {
                val clickedPosition = container.tag as? Int
                onFloatingMediaClicked(media, clickedPosition ?: Int.MIN_VALUE, view, container)
            })
    }

    /**
     * Position is saved and reset before rebinding, so the rebind sees no pending dock and the
     * list listener stops restoring.
     */
    private fun onFloatingWindowClosed() {
        val savedPos = pendingPosition
        pendingPosition = Int.MIN_VALUE
        rebindDestroyedFrameAt(savedPos)
        dockingUtility = null
    }

    /**
     * A bound top content row gets its docking window shown again; an unbound row is marked
     * changed so it rebinds when it scrolls into view; a bound row of another type and a negative
     * position are left alone.
     */
    fun rebindDestroyedFrameAt(position: Int) {
        if (position >= 0) {
            val holder = viewBinding?.rvStoryDetails?.findViewHolderForAdapterPosition(position)
            if (holder is ArticleTopContentViewHolder) {
                holder.showDockingWindow(::createFloatingWindowState, position)
                return
            }
            if (holder == null) {
                // The RecyclerView's adapter is the ConcatAdapter wrapping articleAdapter alone,
                // so positions match; articleAdapter is the fallback when none is attached.
                val adapter = viewBinding?.rvStoryDetails?.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(position)
                    return
                }
                articleAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Builds or reuses a DockingFeatureUtility for the hero media, then either starts docked
     * playback or releases the player when no video component can be made.
     */
    fun onFloatingMediaClicked(
        media: Article.HeroMedia,
        position: Int,
        view: View,
        container: FrameLayout,
    ) {
        val fullscreenMedia = toFullscreenMedia(createHeroMediaItem(media))
        var utility = dockingUtility
        if (utility == null) {
            utility = DockingFeatureUtility(
                analyticsManager,
                fullscreenMedia
            )
            utility.setPlaceholderContainer(container)
            utility.setMediaView(view)
        }
        dockingUtility = utility
        // The ad model uses the share URL, empty when missing, with the shared correlator and the
        // article ad units.
        val component = media.toDockingFeatureVideoComponent(
            AdsModel(
                fullscreenMedia.shareUrl ?: "",
                correlator,
                AdsUnit2.YT_PFP.value,
                AdsUnit4.ARTICLE.value
            )
        )
        // pendingPosition is set only when playback will start, so the scroll listener restores to
        // this row.
        if (component != null) {
            pendingPosition = position
            onPlayVideoRequestReceived(component)
            return
        }
        dockingUtility?.releasePlayer()
    }

    /**
     * Requests are dropped while not resumed; if the floating window is not yet attached to the
     * window, it is only made visible and no playback is attached.
     */
    fun onPlayVideoRequestReceived(component: DockingFeatureUtility.DockingFeatureVideoComponent) {
        if (resumed) {
            val floatingWindow = viewBinding?.floatingWindow
            if (floatingWindow != null && floatingWindow.isAttachedToWindow) {
                viewBinding?.let { binding ->
                    hideFloatingWindow()
                    // The callback scrolls back to the docked row (the top, in the nested layout)
                    // and returns 2500L to attachFloatingWindow.
                    dockingUtility?.attachFloatingWindow(binding.floatingWindow, binding.root, component) {
                        val position = pendingPosition
                        val nestedScrollView = binding.rvNestedScrollParent
                        if (nestedScrollView != null) {
                            nestedScrollView.scrollTo(0, 0)
                        } else {
                            binding.rvStoryDetails.scrollToPosition(position)
                        }
                        2500L
                    }
                    // When the floating component is destroyed, onFloatingWindowClosed clears the
                    // position, rebinds the hero and drops the utility.
                    dockingUtility?.setComponentDestroyedCallback { onFloatingWindowClosed() }
                }
                return
            }
            viewBinding?.floatingWindow?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the main list and the side list; the side list has rows only on tablets, where the
     * split at the end moves rows out of the main list.
     */
    fun buildArticleItems(a: GraphicalArticle): Pair<List<ArticleDetailItem>, List<ArticleDetailItem>> {
        // Both the top ad and every later ad need a URL and showAds from shouldShowAds; prgads
        // further turns off only the inline body ads.
        val showAds = shouldShowAds(a.article.scheduleDate, a.article.noad)
        val prgAds = a.article.prgads ?: false
        val newItems = mutableListOf<ArticleDetailItem>()
        val articleParagraphs = mutableListOf<ArticleDetailItem>()
        if (a.article.url != null && showAds) {
            val adv = createTopAd(
                a.article.categories,
                a.article.id,
                a.article.title,
                a.article.cmsKeyWord
            ).apply { correlator = this@LifeStyleArticleFragment.correlator }
            newItems.add(
                ArticleDetailItem.AdArticleItem(
                    adv,
                    getString(R.string.msg_advertisement),
                    true,
                    false,
                    false,
                    true,
                    isBannerAdsActive
                )
            )
        }

        // Body content is mapped first but appended later, after the header rows, so the order is
        // top ad, hero, text-to-speech, author, fast button, body.
        val articleItems: List<ArticleDetailItem> = a.article.contents.map {
            // The when has no else branch; each content type in the list above maps to exactly one
            // row type.
            when (it) {
                is ParagraphContent -> {
                    // The built paragraph row has no drop cap, so the first paragraph shows as the others.
                    ArticleDetailItem.ParagraphItem(
                        body = it.body,
                        textSize = a.textSize,
                        textFormat = it.textFormat
                    )
                }

                is ImageContent -> {
                    ArticleDetailItem.ImageNoCropItem(it, a.article.isImage54Enabled)
                }

                is GalleryContent -> {
                    ArticleDetailItem.GalleryItem(it.images, a.article.isImage54Enabled)
                }

                is RelatedStoryContent -> {
                    ArticleDetailItem.RelatedStoryListItem(
                        it.sectionName,
                        it.stories,
                        a.article.isImage54Enabled
                    )
                }

                is QuoteContent -> {
                    ArticleDetailItem.QuoteItem(body = it.body)
                }

                is EmbedContent -> {
                    ArticleDetailItem.EmbedItem(it.script, it.baseUrl)
                }

                is InlineVideoContent -> {
                    // Each inline video gets its own copy with the ad tag built from the article
                    // URL, empty when null, and the shared correlator.
                    val video = it.video.copy(
                        adTagUrl = toAdTagParams(
                            AdsModel(
                                a.article.url ?: "",
                                correlator,
                                AdsUnit2.YT_PFP.value,
                                AdsUnit4.ARTICLE.value
                            )
                        )
                    )
                    ArticleDetailItem.InlineVideoItem(video, videoPlayerManager, viewLifecycleOwner)
                }

                is ContextSnippetContent -> {
                    // The snippet's expanded state comes from the view model, which
                    // onToggleExpanded updates, so it survives rebuilds of the list.
                    ArticleDetailItem.ContextSnippetItem(
                        it.id,
                        it.title,
                        it.fullText,
                        a.textSize,
                        articleViewModel.isFlagSet(it.id),
                        it.textFormat
                    )
                }

                is AttachmentContent -> {
                    ArticleDetailItem.AttachmentItem(it)
                }

                is SpotlightContent -> {
                    ArticleDetailItem.SpotlightItem(it)
                }

                is PodCastContent -> ArticleDetailItem.PodcastItem(
                    it.name,
                    it.thumbnailUrl,
                    articleViewModel.createMediaPlayer(it.media),
                    it.title,
                    it.media
                )

                is VideoContent -> {
                    ArticleDetailItem.VideoItem(
                        it.description,
                        it.thumbnailUrl,
                        it.duration,
                        it.media,
                        it.startTime,
                        it.endTime,
                        it.showCountdown
                    )
                }

                is SelriTiaContent -> ArticleDetailItem.SelriTiaItem(
                    it.title,
                    a.article.liveEventsWithKeyPoints.lastUpdated,
                    a.article.liveEventsWithKeyPoints.keyPoints,
                    a.article.liveEventsWithKeyPoints.liveEvents,
                    reloadRequested
                )
            }
        }

        // The hero row is added after the optional top ad, so with ads it is the second row and
        // without them the first.
        newItems.add(
            ArticleDetailItem.TopContentItem(
                a.article.title,
                a.article.categories,
                a.article.brief,
                a.article.heroMedia,
                a.article.generateImageForMobile,
                a.article.isImage54Enabled,
                videoPlayerManager,
                null,
                viewLifecycleOwner,
                a.article.flag
            )
        )
        // The text-to-speech row needs the SDK flag, a speech object and an audio id; its initial
        // state is read from the shared TTS player manager for that id.
        if (requireContext().isSdkEnabled(SDKConfigType.TTS)) {
            val tts = a.article.textToSpeech
            val audioId = tts?.audioId
            if (tts != null && audioId != null) {
                newItems.add(
                    ArticleDetailItem.TextToSpeechItem(
                        tts,
                        getTtsPlayerManager(),
                        getTtsPlayerManager().getPlayerState(audioId)
                    )
                )
            }
        }
        // Articles with a live-events block get no author and sponsor row.
        if (a.article.contents.filterIsInstance<SelriTiaContent>().isEmpty()) {
            newItems.add(
                ArticleDetailItem.AuthorSponsorItem(
                    a.article.authors,
                    a.article.time,
                    a.article.sponsorText,
                    a.article.sponsors,
                    articleViewModel.isPreferredSourcesGoogleEnabled()
                )
            )
        }
        // The fast button is skipped when the article was opened from PelvaTo itself, and needs
        // both a short form and the feature enabled.
        if (!navArgs.isFromPelvaTo) {
            val shortForm = a.article.shortForm
            if (shortForm != null && shortFormViewModel.isPelvaToEnabled()) {
                newItems.add(
                    ArticleDetailItem.FastButtonItem(shortForm)
                )
            }
        }

        // With inline ads, paragraph rows are split per paragraph and ads interleaved; otherwise
        // the mapped rows go in unchanged.
        if (a.article.url != null && showAds && !prgAds) {
            newItems.addAll(insertInlineAds(articleItems, a.article, correlator))
        } else {
            newItems.addAll(articleItems)
        }

        // A game position wins; otherwise the newsletter's position string is parsed, and a
        // non-number becomes null, which means the default paragraph.
        val gamePosition = a.article.articleGame?.position ?: a.article.newsletter?.position?.toIntOrNull()
        // Runs on newItems after the body is added, so the index points into the final main list.
        insertAtParagraph(newItems, gamePosition) {
            addGameOrNewsletter(a, newItems, it)
        }


        val source = a.article.source
        // A null or blank source adds no source row.
        if (!source.isNullOrBlank()) {
            newItems.add(ArticleDetailItem.SourceItem(source))
        }
        // The topics ad is added only together with the topics row, right after it.
        if (a.article.topics.isNotEmpty()) {
            newItems.add(ArticleDetailItem.RelatedTopicItem(a.article.topics))
            // The ad is built on every load. A loaded ad's state is carried over from the list
            // currently submitted before submitList.
            if (a.article.url != null &&
                showAds
            ) {
                val adv = createImuAd(
                    "cnalif_android",
                    getImuAdUnit(requireContext()),
                    a.article.categories,
                    a.article.id,
                    a.article.title
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }

                newItems.add(
                    ArticleDetailItem.AdArticleItem(
                        adv,
                        getString(R.string.msg_advertisement),
                        true,
                        isLb1Ad = false,
                        showAds = isBannerAdsActive
                    )
                )
            }
        }
        // One widget row per CIA widget, in the article's order.
        a.article.ciaWidgets.forEach { ciaWidget ->
            newItems.add(
                ArticleDetailItem.CiaWidgetItem(
                    ciaWidget.title,
                    ciaWidget.relatedArticle,
                    a.article.isImage54Enabled
                )
            )

        }
        val articleUrl = a.article.url
        // The Melsadex row needs a URL and at least one Melsadex entry; its ad follows it.
        if (articleUrl != null && a.article.melsadex.isNotEmpty()) {
            newItems.add(
                ArticleDetailItem.MelsadexItem(
                    articleUrl,
                    a.article.melsadex,
                    a.article.isImage54Enabled
                )
            )
            // Built on every load like the ad above, keyed on the Melsadex device unit.
            if (a.article.url != null &&
                showAds
            ) {
                val adv = createImuAd(
                    "cnalif_android",
                    getTeadsImuAdUnit(requireContext()),
                    a.article.categories,
                    a.article.id,
                    a.article.title
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }

                newItems.add(
                    ArticleDetailItem.AdArticleItem(
                        adv,
                        getString(R.string.msg_advertisement),
                        true,
                        isLb1Ad = false,
                        showAds = isBannerAdsActive
                    )
                )
            }
        }
        // The swipe-for-more row is omitted when the article is shown on its own.
        if (navArgs.isSingleArticle.not()) {
            // Placed before the related topics, otherwise right after the source
            var indexForSwipeForMoreArticles = newItems.indexOfLast { it is ArticleDetailItem.RelatedTopicItem }
            // With no topics row, it goes after the last source row, or at index 0 when there is
            // no source either (-1 + 1); with a topics row at index 15, it takes 15 and pushes the
            // topics row to 16.
            if (indexForSwipeForMoreArticles < 0) {
                indexForSwipeForMoreArticles = newItems.indexOfLast { it is ArticleDetailItem.SourceItem } + 1
            }
            newItems.add(
                if (indexForSwipeForMoreArticles < 0) 0 else indexForSwipeForMoreArticles,
                ArticleDetailItem.SwipeForMoreItem(getString(R.string.swipe_for_more_article), a.textSize)
            )
        }
        // On tablets, the author row, topics, CIA widgets, Melsadex and the last ad move to the side
        // list in their original order. The main list keeps everything else.
        if (isTablet(requireContext())) {
            // Collects the author, topics, CIA and Melsadex rows for the side list, keeping their
            // relative order.
            val locationArticleList: MutableList<ArticleDetailItem> = newItems.filter {
                it is ArticleDetailItem.AuthorSponsorItem ||
                        it is ArticleDetailItem.RelatedTopicItem ||
                        it is ArticleDetailItem.CiaWidgetItem ||
                        it is ArticleDetailItem.MelsadexItem
            }.toMutableList()
            // Whichever ad row comes last in the main list is the one moved, which may be a
            // Melsadex, topics or inline ad depending on what was built.
            val adItem = newItems.lastOrNull { it is ArticleDetailItem.AdArticleItem }
            // The ad goes right after the first topics row; with topics at side index 1 it lands
            // at 2, and with no topics the index is -1 and becomes 0, so the ad leads the side
            // list.
            var index = locationArticleList.indexOfFirst { it is ArticleDetailItem.RelatedTopicItem }
            if (adItem != null) {
                index++
                locationArticleList.add(index, adItem)
            }
            if (adItem != null) {
                newItems.remove(adItem)
            }
            val newItemsWithoutAnyLocationArticles =
                newItems.filterNot { item ->
                    item is ArticleDetailItem.AuthorSponsorItem ||
                            item is ArticleDetailItem.RelatedTopicItem ||
                            item is ArticleDetailItem.CiaWidgetItem ||
                            item is ArticleDetailItem.MelsadexItem
                }
            return Pair(newItemsWithoutAnyLocationArticles, locationArticleList)
        } else {
            // On phones everything stays in the main list and the second list is the empty
            // articleParagraphs.
            return Pair(newItems, articleParagraphs)
        }
    }

    // Calls onInsert with the index after the wanted paragraph once the article has enough paragraphs
    fun insertAtParagraph(items: List<ArticleDetailItem>, position: Int?, onInsert: (Int) -> Unit) {
        // Only paragraph rows whose body starts with "<p" count, which matches the rows split by
        // insertInlineAds; full_html rows with other openings are skipped.
        val paragraphs = items.mapIndexedNotNull { index, item ->
            if (item is ArticleDetailItem.ParagraphItem && item.body.startsWith("<p")) {
                Pair(index, item)
            } else {
                null
            }
        }
        // Fewer than 8 counted paragraphs means onInsert is never called, so no game or newsletter
        // row appears.
        if (paragraphs.size >= 8) {
            // The one-based position is clamped to the paragraphs found; null gives 4, so index 3;
            // position 1 gives index 0; position 20 with 10 paragraphs gives index 9. The insert
            // goes right after that paragraph.
            val paragraphIndex = minOf(paragraphs.size - 1, maxOf(0, (position ?: 4) - 1))
            onInsert(paragraphs[paragraphIndex].first + 1)
        }
    }

    /**
     * A game takes precedence: if the article has one, the newsletter is never shown, even when
     * the game itself is not added.
     */
    private fun addGameOrNewsletter(a: GraphicalArticle, items: MutableList<ArticleDetailItem>, index: Int) {
        val articleGame = a.article.articleGame
        if (articleGame != null) {
            // Unsafe keywords block the game, since the game row carries an ad.
            val isAdFree = articleViewModel.hasUnsafeKeywords()
            if (requireContext().isSdkEnabled(SDKConfigType.GAMES) && !isAdFree) {
                val adv = createGameAd(
                    a.article.categories,
                    a.article.id,
                    a.article.title,
                    a.article.cmsKeyWord
                ).apply { correlator = this@LifeStyleArticleFragment.correlator }
                items.add(
                    index,
                    ArticleDetailItem.GameItem(
                        articleGame.games,
                        adv,
                        getString(R.string.msg_advertisement),
                        false,
                        false,
                        false,
                        true,
                        isBannerAdsActive,
                        isSponsorshipEnabled = articleGame.sponsor
                    )
                )
            }
        } else {
            // The context may be gone when this runs, so it is checked before reading the SDK
            // flag.
            val context = context
            if (context != null && context.isSdkEnabled(SDKConfigType.NEWSLETTER_WIDGET)) {
                val newsletter = a.article.newsletter
                if (newsletter != null) {
                    items.add(index, ArticleDetailItem.NewsletterItem(newsletter))
                }
            }
        }
    }

    // Splits paragraph bodies into single paragraphs and places the inline ads between them
    fun insertInlineAds(items: List<ArticleDetailItem>, article: Article, correlator: String?): List<ArticleDetailItem> {
        // Paragraph rows other than full_html are split; all other rows, including full_html
        // paragraphs, are copied as they are and not counted.
        val result = mutableListOf<ArticleDetailItem>()
        var paragraphCount = 0
        for (item in items) {
            if (item is ArticleDetailItem.ParagraphItem && item.textFormat != "full_html") {
                // Each "<p>" gets a marker before it, then the body is split on the marker;
                // "<p>a</p><p>b</p>" becomes "", "<p>a</p>" and "<p>b</p>".
                val parts = item.body.replace("<p>", "#<p>#<p>").split("#<p>#")
                for (part in parts) {
                    // Parts with no visible text after HTML parsing, like the leading empty part,
                    // are dropped.
                    if (!part.fromHtml().isBlank()) {
                        result.add(ArticleDetailItem.ParagraphItem(part, item.textSize, item.textFormat))
                    }
                    // The count rises for each part after the first one as found by indexOf, and
                    // runs across all paragraph rows of the article.
                    if (parts.indexOf(part) != 0) {
                        paragraphCount++
                        if (paragraphCount == 2) {
                            // Ads follow the counted paragraph: outstream1 after the 2nd, imu1
                            // after the 7th, outstream2 after the 12th and imu2 after the 17th; an
                            // article with 5 paragraphs gets only outstream1.
                            val adv = createOutstreamAd(
                                "cnalif_android", "outstream1",
                                article.categories, 1, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    adv,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = isBannerAdsActive
                                )
                            )
                        }
                        // The 7th counted paragraph gets the first IMU ad.
                        if (paragraphCount == 7) {
                            val adv = createImuAd(
                                "cnalif_android", "imu1",
                                article.categories, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    adv,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = isBannerAdsActive
                                )
                            )
                        }
                        // The 12th counted paragraph gets the second outstream ad, with slot
                        // number 2.
                        if (paragraphCount == 12) {
                            val adv = createOutstreamAd(
                                "cnalif_android", "outstream2",
                                article.categories, 2, article.id, article.title
                            ).apply { this.correlator = correlator }
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    adv,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = isBannerAdsActive
                                )
                            )
                        }
                        val adv = createImuAd(
                            "cnalif_android", "imu2",
                            article.categories, article.id, article.title
                        ).apply { this.correlator = correlator }
                        // The 17th counted paragraph gets the second IMU ad; past 17 no further
                        // inline ads are added.
                        if (paragraphCount == 17) {
                            result.add(
                                ArticleDetailItem.AdArticleItem(
                                    adv,
                                    getString(R.string.msg_advertisement),
                                    true,
                                    isLb1Ad = false,
                                    showAds = isBannerAdsActive
                                )
                            )
                        }
                    }
                }
                // The original unsplit paragraph row is replaced by its parts, so it is not added
                // again below.
                continue
            }
            result.add(item)
        }
        return result
    }

    /**
     * Maps a story type to a route; types not listed give null and nothing happens.
     */
    private fun openStory(story: LiteStory) {
        val id = story.id
        val direction: NavDirections? = when (story.type) {
            StoryType.ARTICLE -> ArticleFragmentDirections.openArticleDetails(id)
            StoryType.AUDIO -> ArticleFragmentDirections.openAudioDetails(id)
            StoryType.PROGRAM -> ArticleFragmentDirections.openProgramDetails(id)
            StoryType.VIDEO -> LifestyleDestinations.openWatchDetails(id)
            // Watch programs with a landing page open that page; otherwise the id opens the same
            // destination as a topic landing, with true as the second argument.
            StoryType.WATCH_PROGRAM -> {
                val landingPage = story.landingPage
                if (!landingPage.isNullOrEmpty()) {
                    ArticleFragmentDirections.openLandingPage(landingPage)
                } else {
                    ArticleFragmentDirections.openEvneBex(id, true)
                }
            }

            StoryType.TOPIC_LANDING -> {
                ArticleFragmentDirections.openEvneBex(id, false)
            }

            else -> null
        }

        direction?.let { findNavController().navigate(it) }
    }

    /**
     * Playback elsewhere is paused before the fullscreen activity starts.
     */
    private fun openMediaFullscreen(media: Media) {
        mediaPlaybackViewModel.pausePlayback()
        val tags = StringBuilder()
        // Sponsor names are joined by commas, e.g. A and B give "A,B"; an empty list gives the
        // empty range 0..-1 and no tags.
        getArticle()?.sponsors?.let { sponsors ->
            for (i in 0..sponsors.size.minus(1)) {
                tags.append(sponsors[i].name)
                if (i != sponsors.size.minus(1)) {
                    tags.append(",")
                }
            }
        }
        val m = toFullscreenMedia(media, tags = tags.toString())
        startActivity(
            FullscreenVideoActivity.createIntent(
                requireContext(),
                m,
            )
        )
    }

    /**
     * Builds the same sponsor tags as openMediaFullscreen and wraps article metadata into a Media
     * for the gallery's analytics and ads.
     */
    private fun openGalleryViewer(items: List<Article.HeroMedia.GalleryItem>, position: Int) {
        val tags = StringBuilder()
        getArticle()?.sponsors?.let { sponsors ->
            for (i in 0..sponsors.size.minus(1)) {
                tags.append(sponsors[i].name)
                if (i != sponsors.size.minus(1)) {
                    tags.append(",")
                }
            }
        }
        val media = Media(
            videoTitle = getArticle()?.title,
            id = getArticle()?.id,
            publishDate = getArticle()?.stringPublishDate,
            ciaKeywords = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
            noads = getArticle()?.noad,
            sponsor = tags.toString(),
            scheduleAds = getArticle()?.scheduleDate,
            correlator = correlator
        )
        // The config must be set before showGalleryDialog, which reads it.
        galleryConfig = (
            GalleryDialogItem(
                items,
                position,
                analyticsManager,
                media,
                getArticle()?.url,
                { sourceUrl, id -> onGalleryVideoClick(sourceUrl, id) },
                getArticle()?.isImage54Enabled ?: false
            )
        )
        showGalleryDialog()
    }

    /**
     * Gallery videos play in the same fullscreen activity, titled "Gallery".
     */
    private fun onGalleryVideoClick(sourceUrl: String?, id: String?) {
        mediaPlaybackViewModel.pausePlayback()
        openMediaFullscreen(
            Media(
                sourceUrl = sourceUrl,
                videoTitle = "Gallery",
                id = id,
                correlator = correlator
            )
        )
    }

    /**
     * Runs once per not-found state: the pageNotFound guard makes repeated calls return after
     * hiding the loaders.
     */
    fun showPageNotFound() {
        hideSkeletonLoading()
        val binding = viewBinding
        if (binding != null && !pageNotFound) {
            binding.pageNotFoundContainer.visibility = View.VISIBLE
            binding.articleDetailsContainer.visibility = View.GONE
            binding.swipeRefreshLayoutMicroSite.visibility = View.GONE
            binding.rvStoryDetails.visibility = View.GONE
            binding.rvStoryDetails2?.visibility = View.GONE
            showPageNotFound(R.id.page_not_found_container)
            pageNotFound = true
        }
    }

    /**
     * Only ad rows in the main adapter are destroyed; game row ads and side list rows are not
     * touched here.
     */
    private fun releaseAds() {
        articleAdapter.currentList.filterIsInstance<ArticleDetailItem.AdArticleItem>().forEach { item ->
            destroyAd(item.ads)
        }
    }

    /**
     * Switches the screen to the microsite WebView, hiding the native list and toolbar.
     */
    private fun loadArticle(url: String?) {
        hideSkeletonLoading()
        viewBinding?.articleDetailsContainer?.visibility = View.GONE
        viewBinding?.toolbar?.root?.visibility = View.GONE
        viewBinding?.swipeRefreshLayoutMicroSite?.visibility = View.VISIBLE
        // Pull-to-refresh on the web page is allowed only when the view model allows it for the
        // article's categories and the URL is not an autoplay path.
        viewBinding?.swipeRefreshLayoutMicroSite?.isEnabled =
            articleViewModel.isSwipeRefreshEnabled(getArticle()?.categories) && !webViewModel.isAutoPlayPath(url)
        configShareButton(url)
        // A fresh fullscreen client per load replaces the one the back callback checks.
        customViewClient = FullscreenVideoClient(requireContext(), requireActivity())
        // A null URL leaves an empty WebView; loaders are hidden right after the load starts and
        // again through the load callback.
        if (url != null) {
            viewBinding?.wvMicroSite?.loadWithAuth(
                buildWebUrl(requireContext(), url),
                customViewClient,
                { handler -> showLoginDialogIfNeeded(handler) },
                { hideSkeletonLoading() }
            )
            hideSkeletonLoading()
        }
    }

    /**
     * Both adapters share the same listener behaviour and the same docking-state factory.
     */
    private fun createAdapter(): ArticleDetailsAdapter {
        return ArticleDetailsAdapter(object : ArticleDetailsAdapter.Listener {
            override fun onRetry() {
                articleViewModel.fetchDetails(navArgs.id, navArgs.contentOrigin)
            }

            override fun onGameClick(game: Game) {
                onGameClicked(game)
            }

            override fun onSponsorClick(sponsor: Article.Sponsor) {
                sponsor.url?.let { openUrl(it) }
            }

            // Native related articles always set the trigger action; web ones set it only when the
            // URL is an in-app deep link.
            override fun onRelatedArticleClick(article: RelatedArticle) {
                val relatedArticle = article
                if (!relatedArticle.shouldOpenNativeScreen) {
                    if (requireContext().isCnaDeepLink(relatedArticle.url)) {
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                    }
                } else {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.ALSO_WORT_READING)
                }
                openRelatedArticle(relatedArticle)
            }

            override fun onAuthorClick(author: Author) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                // Author links open as stories on the lifestyle web host, using the author id.
                openStoryUrl(author.id, LIFESTYLE_HOST)
            }

            override fun onTopicClick(topic: Topic) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_TOPICS)
                // A topic with a landing page opens the branded section landing; without one it
                // opens the topic listing by id.
                if (!topic.landingPage.isNullOrEmpty()) {
                    findNavController().navigate(
                        LifestyleDestinations.openBrandedSectionLanding(
                            SectionMenu(topic.landingPage.orEmpty(), "lifestyle-menu"),
                            "lifestyle-menu"
                        )
                    )
                    return
                }
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleEvneBex(topic.id, "lifestyle-menu")
                )
            }

            override fun onTagClick(tag: String) {
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleEvneBex(tag, "lifestyle-menu")
                )
            }

            override fun onLinkClick(link: String) {
                val url = link
                if (requireContext().isCnaDeepLink(url)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.INARTICLE_LINK)
                }
                viewLifecycleOwner.lifecycleScope.launch { requireActivity().openDeepLink(url) }
            }

            override fun onPageChanged(dividerIndex: Int, position: Int) {
                viewBinding?.rvStoryDetails?.smoothScrollToPositionWithOffset(dividerIndex, position)
            }

            override fun onShortFormClick(shortForm: ShortForm, view: View) {
                val ivWelcomeTransition = view
                openShortForm(shortForm, ivWelcomeTransition)
            }

            override fun onCtaClick(cta: Cta) {
                handleCtaClick(cta)
            }

            override fun onDismiss() {}

            override fun onTimerStarted(holder: ArticleTopContentViewHolder, timer: CountDownTimer) {}

            // The clicked media keeps its own media id, while titles, analytics keys and video URL
            // come from the current article and its hero media.
            override fun onMediaClick(media: Media) {
                val video = media
                val media = video.copy(
                    videoTitle = getArticle()?.title,
                    id = getArticle()?.id,
                    publishDate = getArticle()?.stringPublishDate,
                    ciaKeywords = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
                    mediaId = video.mediaId,
                    title = getArticle()?.heroMedia?.name,
                    masRefKey = getArticle()?.heroMedia?.masRefKey,
                    videoUrl = getArticle()?.heroMedia?.videoUrl,
                    duration = getArticle()?.heroMedia?.durationAnalytics,
                    houseId = getArticle()?.heroMedia?.houseId,
                    category = getArticle()?.category,
                )
                openMediaFullscreen(media)
            }

            // Non-internal links open in the browser; internal ones go through deep link handling.
            override fun onShareClick(url: String, isInternal: Boolean) {
                val isTeadVideo = !isInternal
                if (requireContext().isCnaDeepLink(url)) {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.MELSADEX)
                }
                // Melsadex videos open in the browser; other Melsadex links go through deep link
                // handling.
                if (isTeadVideo) {
                    requireContext().openInBrowser(url)
                    return
                }
                viewLifecycleOwner.lifecycleScope.launch { requireActivity().openDeepLink(url) }
            }

            override fun onNewsletterSubmit(newsletter: Newsletter, email: String) {
                subscribeViewModel.subscribe(newsletter.copy(email = email))
            }

            override fun onNewsletterClick(newsletter: Newsletter) {
                trackNewsletterAction(newsletter, "newsletter_explore other newsletter_click-")
            }

            // Stores the snippet's expanded state so the next rebuild shows it the same way.
            override fun onToggleExpanded(item: ArticleDetailItem.ContextSnippetItem, isExpanded: Boolean) {
                articleViewModel.setFlagState(item.id, isExpanded)
            }

            override fun onStoryClick(story: LiteStory) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.RELATED_INLINE)
                // Related articles open through openStoryByType with the lifestyle menu as page
                // type; topic landings open the lifestyle topic listing; other types use
                // openStory.
                when (story.type) {
                    StoryType.ARTICLE -> {
                        openStoryByType(
                            "lifestyle-menu",
                            story.contentOrigin,
                            story.id,
                            story.contentOriginId
                        )
                    }

                    StoryType.TOPIC_LANDING -> {
                        findNavController().navigate(
                            LifestyleDestinations.openLifeStyleEvneBex(story.id, "lifestyle-menu")
                        )
                    }

                    else -> openStory(story)
                }
            }

            override fun onGalleryClick(gallery: List<Article.HeroMedia.GalleryItem>, startIndex: Int) {
                openGalleryViewer(gallery, startIndex)
            }

            override fun onOptionSelected(dividerIndex: Int, item: ArticleDetailItem.PodcastItem) {
                onPodcastEvent(dividerIndex, item)
            }
        }, ::createFloatingWindowState)
    }

    /**
     * Only landing page, default, URL, story, topic, article and video actions do anything; the
     * other callbacks are empty.
     */
    fun handleCtaClick(cta: Cta) {
        handleCta(cta, object : CtaActionListener {
            override fun onProgram(id: String) {
            }

            override fun onVodListing() {}

            override fun onCna938Program() {}

            override fun onVodAllVideo() {}

            override fun onPodcastListing() {}

            override fun onAllPrograms() {}

            override fun onLandingPage(id: String) {
                findNavController().navigate(
                    LifestyleDestinations.openBrandedSectionLanding(
                        SectionMenu(id, "lifestyle-menu"),
                        "lifestyle-menu"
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
                openStoryUrl(id, LIFESTYLE_HOST)
            }

            override fun onAudio(id: String) {
            }

            override fun onTopic(id: String) {
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleEvneBex(id, "lifestyle-menu")
                )
            }

            // Article actions keep the current page type, falling back to the lifestyle menu.
            override fun onArticle(id: String) {
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleArticle(id, null, navArgs.homePageType ?: "lifestyle-menu")
                )
            }

            override fun onVideo(id: String) {
                findNavController().navigate(LifestyleDestinations.openWatchDetails(id))
            }
        })
    }

    /**
     * Content origin decides the route first; only an unknown or null origin falls through to the
     * page type.
     */
    fun openStoryByType(
        homePageType: String,
        contentOrigin: String?,
        storyId: String,
        originId: String?,
    ) {
        // A null or empty origin id falls back to the story id.
        val contentOriginId = if (originId.isNullOrEmpty()) {
            storyId
        } else originId
        // Lifestyle and luxury routes use the origin id, while the today route uses the story id.
        when (contentOrigin) {
            "cnalifestyle" -> {
                findNavController().navigate(
                    LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
                )
                return
            }

            "cnaluxury" -> {
                findNavController().navigate(
                    LifestyleDestinations.openLuxuryArticle(contentOriginId, contentOrigin, "luxury-menu")
                )
                return
            }

            "cnatoday" -> {
                findNavController().navigate(LifestyleDestinations.openTodayArticle(storyId))
                return
            }
        }
        // With origin null and page type "today-menu" this opens the today article by story id;
        // any unknown page type opens a lifestyle article.
        val direction = when (homePageType) {
            "today-menu" -> LifestyleDestinations.openTodayArticle(storyId)
            "lifestyle-menu" -> LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
            "luxury-menu" -> LifestyleDestinations.openLuxuryArticle(contentOriginId, contentOrigin, "luxury-menu")
            else -> LifestyleDestinations.openLifeStyleArticle(contentOriginId, contentOrigin, "lifestyle-menu")
        }
        findNavController().navigate(direction)
    }

    /**
     * Opens the PelvaTo screen with this short form; the welcome state depends on whether PelvaTo
     * content is cached.
     */
    private fun openShortForm(shortForm: ShortForm, view: View) {
        val direction = LifestyleDestinations.openPelvaTo()
            .setShownWelcome(shortFormViewModel.hasCachedPelvaTo())
            .setShortFormIntent(ShortFormIntent(shortForm, null))
            .setFromBottomTabs(false)
        // Only uncached phones use a shared-element transition: the view is shown, named, and
        // hidden again after the configured delay while navigation runs.
        if (!shortFormViewModel.hasCachedPelvaTo()) {
            if (!isTablet(requireContext())) {
                view.visibility = View.VISIBLE
                view.transitionName = "iv_welcome_transition"
                val extras = FragmentNavigatorExtras(view to "iv_welcome_transition")
                val delay = requireContext().resources
                    .getInteger(R.integer.sf_welcome_transition).toLong()
                view.postDelayed({ view.visibility = View.GONE }, delay)
                findNavController().navigate(direction, extras)
                return
            }
        }
        findNavController().navigate(direction)
    }

    /**
     * Sends one article-read event and records the page type; does nothing while no article is
     * set.
     */
    fun sendArticleReadEvent() {
        // Reads as not sent and either (in front and not paused) or single article, so a single
        // article sends even when paused.
        if (!analyticsSent && (isCurrentPage() && !isPaused || navArgs.isSingleArticle)) {
            // Author names are joined by commas, and the fast and tts fields are "true" or "false"
            // depending on whether a short form and an audio id exist.
            getArticle()?.let { a ->
                mixPanelViewModel.track(
                    ArticleReadEvent(
                        pageUrl = a.url ?: "",
                        articleId = a.id,
                        sectionTitle = a.categories,
                        authorName = a.authors.map { it.name }.joinToString(","),
                        paraCount = a.paraCount.toString(),
                        entrySource = articleViewModel.getAnalyticsSource().orEmpty(),
                        navigationType = "",
                        previousPageType = "",
                        fast = (a.shortForm != null).toString(),
                        tts = (a.textToSpeech?.audioId != null).toString(),
                        featurePromoWidget = getArticleWidgetType()
                    )
                )
                navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.ARTICLE_PAGE)
                // Set only after tracking, so a missing article leaves the event pending for the
                // next call.
                analyticsSent = true
                articleViewModel.trackArticle(a)
            }
        }
    }

    /**
     * Podcast rows report their action as the first argument; rows without a source URL send
     * nothing.
     */
    private fun onPodcastEvent(action: Int, podcastItem: ArticleDetailItem.PodcastItem?) {
        val sourceUrl = podcastItem?.media?.sourceUrl
        if (!sourceUrl.isNullOrEmpty()) {
            // Play starts a session and pause or completion ends it, both with the player's
            // current position; other actions send nothing.
            val event: MediaEvent? = when (action) {
                ExoPlayerState.STATE_PLAY -> SessionStartEvent(
                    null, null, null, null, null, null, null, null, null,
                    "Podcast", null, sourceUrl, podcastItem.playerDelegate?.player?.currentPosition?.toInt(), true,
                    mediaDuration = null, mediaCategory = null, typeOfContent = null, houseId = null
                )

                ExoPlayerState.STATE_PAUSE, ExoPlayerState.STATE_ON_COMPLETE -> SessionEndEvent(
                    null, null, null, null, null, null, null, null, null,
                    "Podcast", null, sourceUrl, podcastItem.playerDelegate?.player?.currentPosition?.toInt(), true,
                    mediaDuration = null, mediaCategory = null, typeOfContent = null, houseId = null
                )

                else -> null
            }
            if (event != null) {
                analyticsManager.trackMediaEvent(event, 0L)
            }
        }
    }

    /**
     * Most fields come from the current article; hero media defaults to the article's own and
     * decides the video flag.
     */
    fun toFullscreenMedia(
        media: Media,
        heroMedia: Article.HeroMedia? = getArticle()?.heroMedia,
        tags: String? = null,
    ): FullscreenMedia {
        // A missing duration becomes "0" before parsing, and a media id that is not a number
        // becomes null.
        return FullscreenMedia(
            media.sourceUrl,
            media.mediaId?.toIntOrNull(),
            media.accountId,
            media.brightcoveId,
            media.player,
            media.videoTitle,
            getArticle()?.stringPublishDate?.let { parseDateMillis(it) },
            parseTimeToSeconds(media.duration ?: "0"),
            0,
            true,
            getArticle()?.url,
            isVideo(heroMedia),
            getArticle()?.id,
            media.videoTitle,
            getArticle()?.categories,
            getArticle()?.noad,
            tags,
            getArticle()?.scheduleDate,
            true,
            getArticle()?.cmsKeyWord,
            uuid = getArticle()?.uuid,
            correlator = correlator,
            pageAdUnit = "articlepage",
        )
    }

    /**
     * Docking needs the live-event docking setting and a hero video that DockingFeatureUtility
     * judges playable for this article.
     */
    fun isFloatingWindowAllowed(media: Article.HeroMedia): Boolean {
        return articleViewModel.isLiveEventDockingEnabled() && DockingFeatureUtility.isHeroVideoPlayable(media, getArticle())
    }

    /**
     * Unlike toFullscreenMedia's input in onMediaClick, the media id comes from the given hero
     * media and a Brightcove id is included.
     */
    fun createHeroMediaItem(media: Article.HeroMedia): Media {
        return Media(
            videoTitle = getArticle()?.title,
            id = getArticle()?.id,
            publishDate = getArticle()?.stringPublishDate,
            ciaKeywords = getArticle()?.ciaWidgets?.map { it.id }?.joinToString(","),
            mediaId = media.mediaid,
            title = getArticle()?.heroMedia?.name,
            masRefKey = getArticle()?.heroMedia?.masRefKey,
            videoUrl = getArticle()?.heroMedia?.videoUrl,
            duration = getArticle()?.heroMedia?.durationAnalytics,
            houseId = getArticle()?.heroMedia?.houseId,
            brightcoveId = getArticle()?.heroMedia?.brightcoveId,
            category = getArticle()?.category,
        )
    }

    /**
     * On tablets only the side list is searched, on phones only the main list; the result is true
     * if any ad row has this adUnit2.
     */
    fun hasAdUnit(adUnit: String?): Boolean {
        val adapter = if (isTablet(requireContext())) articleAdapter2 else articleAdapter
        var found = false
        for (item in adapter.currentList.filterIsInstance<ArticleDetailItem.AdArticleItem>()) {
            if (item.ads.adUnit2 == adUnit) {
                found = true
            }
        }
        return found
    }

    /**
     * Ads are switched on for rows built from now on; existing adapters and rows change only when
     * this page is in front.
     */
    fun resumeAdsOnLayout() {
        isBannerAdsActive = true
        if (isCurrentPage()) {
            articleAdapter.adsEnabled = isBannerAdsActive
            if (viewBinding?.rvStoryDetails != null) {
                val childCount = viewBinding?.rvStoryDetails?.childCount!!
                // The loop runs up to childCount inclusive; getChildAt then returns null for the
                // last index, which the type check skips.
                for (index in 0..childCount) {
                    val child = viewBinding?.rvStoryDetails?.getChildAt(index)
                    if (child is CnaAdsView) {
                        // The row is bound again, which loads its ad.
                        articleAdapter.notifyItemChanged(viewBinding!!.rvStoryDetails.getChildAdapterPosition(child))
                    }
                }
            }
            val context = context
            if (context != null && isTablet(context)) {
                articleAdapter2.adsEnabled = isBannerAdsActive
                if (viewBinding?.rvStoryDetails2 != null) {
                    val childCount = viewBinding?.rvStoryDetails2?.childCount!!
                    // The side list's visible ad rows are rebound the same way, with ads enabled
                    // on the second adapter.
                    for (index in 0..childCount) {
                        val child = viewBinding?.rvStoryDetails2?.getChildAt(index)
                        if (child is CnaAdsView) {
                            articleAdapter2.notifyItemChanged(viewBinding!!.rvStoryDetails2!!.getChildAdapterPosition(child))
                        }
                    }
                }
            }
        }
    }

    /**
     * Factory for pager use, where the fragment is created without the navigation component
     * building its arguments.
     */
    companion object {
        /** The lifestyle edition's web host: author and story links open there. */
        private const val LIFESTYLE_HOST = "lifestyle.news-portal.example"

        /**
         * The bundle keys match the navigation arguments read through navArgs.
         */
        fun newInstance(
            storyId: String,
            contentOrigin: String?,
            pageType: String,
            isSingleArticle: Boolean,
            isFromPelvaTo: Boolean,
        ): LifeStyleArticleFragment {
            val fragment = LifeStyleArticleFragment()
            val bundle = bundleOf(
                "id" to storyId,
                "content_origin" to contentOrigin,
                "homePageType" to pageType,
                "isFromPelvaTo" to isFromPelvaTo
            )
            // isSingleArticle is put as a primitive boolean, separately from the other keys.
            bundle.putBoolean("isSingleArticle", isSingleArticle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
