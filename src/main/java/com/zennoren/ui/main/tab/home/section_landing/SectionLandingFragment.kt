/*
 * Shows one section's landing page. The section view model's components become landing items in a
 * RecyclerView. When the components include a web view component, a micro-site is loaded into a
 * WebView instead. setupUi registers the observers that drive the page: status updates switch the
 * loading and refresh indicators, and each component list is rebuilt into items, gets its ads
 * inserted and tagged, and is submitted, after which the load-more footer and scroll listeners are
 * attached. Inline videos can be docked into a floating window, and playingItemIndex,
 * dockingFeatureUtility and the binding's floatingWindow stay in step through the scroll
 * listeners, the docking callbacks and the lifecycle methods. Back presses are tried in order
 * against the speaker panel, the home tab, the micro-site history and finally navigateUp.
 */
package com.zennoren.ui.main.tab.home.section_landing

import app.story.list.LoadMoreFooterAdapter as InfinityLoadingAdapter
import app.story.list.LandingAdapterType as LandingAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.WatchLivestreamEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.HeroEditionVideoComponent
import com.zennoren.content.model.HeroVideoComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.PrimaryTopStoriesSection
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SecondaryTopStories
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.TitleComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.WebViewComponent
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.FullscreenVideoActivity
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PlayVideoActivity
import com.zennoren.ui.custom_view.NestedWebView
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.feature_docking.DockingFeatureUtility
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.tab.BaseVideoStoryViewHolder as CarouselVideoViewHolder
import com.zennoren.ui.main.tab.FeaturedStoryViewHolder4 as FeaturedVideoViewHolder
import com.zennoren.ui.main.tab.PrimarySectionViewHolder as LandingVideoViewHolder
import com.zennoren.ui.main.webviews.WebViewModel
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.util.SnappingGridLayoutManager
import com.zennoren.util.SnappingLinearLayoutManager
import com.zennoren.util.findFirstCompletelyVisiblePosition as firstVisiblePosition
import com.zennoren.util.scrollToPositionTop as restoreScrollPosition
import com.zennoren.videoplayers.brightcove.VideoAnalyticsState
import databinding.FragmentSectionLandingBinding
import app.binding.ToolbarBinding3
import app.util.decorateUrl as appendAppParams
import app.util.decorateUrl as buildMicroSiteUrl
import app.util.isCnaDeepLink as isLocalUrl
import app.util.isFragmentActive as isFragmentAlive
import app.util.isKnownAppUrl as isExternalSection
import app.util.isNightMode as isDarkTheme
import app.util.isTablet as isTabletSize
import app.util.isWebLinkAllowed as isHttpAuthHost
import app.util.isWhatsAppLink
import app.util.openInBrowser as openWebsite
import app.util.reportException
import app.util.runDelayed as postDelayed
import app.util.configureBasicSettings
import app.util.releaseAd as destroyAd
import app.util.transferMatchingAds
import extensions.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.feed.items.AdItem
import app.feed.items.ComponentDivider as DividerItem
import app.feed.items.Embed as EmbeddedHeroVideoItem
import app.feed.items.Embed as EmbedItem
import app.feed.items.EditorsPickItem as EditorsPicksItem
import app.feed.items.NewsletterBannerItem as NewsletterItem
import app.feed.items.FiniteViewMoreState
import app.feed.items.HeaderSectionItem as SectionHeaderItem
import app.feed.items.HeroVideoItem
import app.feed.items.LandingItem
import app.feed.items.LandingPageTitle as PageTitleItem
import app.feed.items.LoadingItem
import app.feed.items.SimpleDockingSupportVideoItem as DockableHeroVideoItem
import app.feed.items.TopStoriesItem
import app.feed.items.TrendingTopicsItem
import landingitems.*
import app.feed.items.FeaturedStory as FeaturedStoryItem
import app.feed.items.ComponentCta as CtaItem
import app.feed.items.ComponentLineWidthDivider as DividerLineItem
import app.feed.items.LandingSummitSpeakersListingItem as SummitSpeakerItem
import app.feed.items.LandingSummitPartnerListingItem as PartnerItem
import app.topics.StoryMappers.toSwipeStories
import app.topics.StoryMappers.toSwipeStory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.video.AnalyticsStateListener as VideoAnalyticsListener
import app.video.toVideoItem
import app.video.VideoPlayerPool
import sectionlanding.SectionItemDecoration
import sectionlanding.SectionLandingFragmentArgs
import app.navigation4.NavActions
import app.drawable.dpToPx
import app.watch.viewholder.SupportVideoViewHolder as DockableVideoViewHolder
import app.watch.viewholder.HeroVideoViewHolder
import app.view.story.SpringEdgeEffectFactory as BounceEdgeEffectFactory
import app.view.story.SummitSpeakerView as SummitSpeakerProfileView
import app.display.FullscreenVideoClient as CnaWebChromeClient

/**
 * Section landing page fragment.
 */
open class SectionLandingFragment :
    BaseLandingFragment<FragmentSectionLandingBinding>() {
    /**
     * Set by the swipe-refresh listener. While it is true, the status observer releases the
     * current ads and mirrors LOADING on the spinner. The first SUCCESS clears it, so the spinner
     * follows only refreshes the user started.
     */
    private var isPullToRefreshing: Boolean = false
    /**
     * Lives on the fragment, not the view. Only the first setupUi shows the progress view; a view
     * created again later skips it.
     */
    private var isLandingLoaded = false
    /**
     * Guards logPageLoad against logging twice. onCreate and pull-to-refresh reset it so that a
     * refreshed page is logged again.
     */
    private var isPageLogged = false
    private var isMicroSiteSwipeEnabled = false
    private var isReturningFromBackground = false
    /**
     * Set at the first onResume and never cleared. The components observer logs a page load only
     * after this point, and only if none was logged yet.
     */
    private var isResumed = false
    /**
     * True once loadUrl has been issued and again when a page finishes. While true, loadMicroSite
     * only shows the views again and does not reload, and back presses go to the micro-site
     * history first. onResume and clearLandingState reset it, so the next web view component
     * configures and loads the page again.
     */
    private var isMicroSiteLoaded: Boolean = false
    /**
     * Cached by getMicroSiteWebView. clearLandingState destroys it and sets it back to null when
     * the binding is torn down.
     */
    private var microSiteWebView: NestedWebView? = null
    /**
     * Created by addSummitSpeakerView when the submitted list holds a speaker item, and removed
     * when a later list has none. handleBackPressed checks it first.
     */
    private var summitSpeakerView: SummitSpeakerProfileView? = null
    /**
     * One instance per docked video. It is replaced when another video docks, and dropped when the
     * floating window closes or the view is created again.
     */
    private var dockingFeatureUtility: DockingFeatureUtility? = null
    /**
     * Handed to the floating window as its touch listener. Whether it is set also decides the
     * values of the two lazy offsets below, but only at the time they are first read.
     */
    private var floatingWindowTouchedListener: ((Boolean) -> Unit)? = null

    /**
     * URL of the current micro-site. The micro-site handler reads it through a lambda, so it
     * always sees the latest value.
     */
    private var landingUrl: String? = null

    /**
     * Scoped to this fragment and open so that subclasses can supply their own view model.
     */
    protected open val sectionViewModel: SectionLandingViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so every fragment of the same activity shares it. Only its
     * autoplay-path check is used here.
     */
    private val webViewModel: WebViewModel by activityViewModels { viewModelFactory }

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob(null))
    /**
     * The section argument supplies the id that is fetched, plus the toolbar, home and bottom-bar
     * flags read throughout setup.
     */
    val sectionNavArgs: SectionLandingFragmentArgs by navArgs()

    /** The landing's inline players, one per video (the hero row's). */
    private val playerManager: VideoPlayerPool by lazy {
        // The pool is created on first use, when the first HeroVideoItem is built, and every hero
        // item built afterwards shares it.
        VideoPlayerPool().also { it.analyticsManager = analyticsManager }
    }

    /**
     * Adapter position of the hero video whose playing state is restored after returning from
     * fullscreen. It stays -1 until a hero is resumed or opened fullscreen.
     */
    private var heroPlayerPosition = -1
    private var pageStarted: Boolean = true

    /**
     * Matched against incoming page events and handed to MainActivity's deep-link handling once
     * loading succeeds.
     */
    private val deepLinkType = DeepLinkType.LANDING_PAGE

    /**
     * Key for the swipe story cache. updateTopStoriesCache appends the title label once, because
     * it checks with contains. For example, the label "World" gives
     * "SectionLandingFragment_World", and a second update with the same label leaves the key
     * unchanged.
     */
    private var sectionPrefix = "SectionLandingFragment_"
    /**
     * Label of the first UUIDComponent, or "NA" when there is none. It is sent with the screen
     * view, and when it is blank logPageLoad does not stop repeat logging.
     */
    private var contentLabel: String = ""

    /**
     * Holds the landing adapter first and, only on pages with an infinity component, the load-more
     * footer after it. Because the landing adapter comes first, its positions equal absolute
     * positions.
     */
    private val sectionAdapter = ConcatAdapter()

    /**
     * Lazy, so one adapter serves the fragment instance and keeps its list when the view is
     * created again.
     */
    val sectionLandingAdapter: LandingAdapter by lazy {
        createSectionAdapter()
    }

    /**
     * Computed once, on first read. It is minus the dp_35 dimension when a touch listener is
     * already set, otherwise 0, and it is used as the floating window's top offset.
     */
    private val floatingWindowOffsetAdapter: Int by lazy {
        getBottomBarOffset()
    }

    /**
     * Computed once. With a touch listener set, it is twice top_bar_height, plus 16dp on tablets;
     * without one, it is bottom_bar_size. It is used as the floating window's bottom offset. For
     * example, a 100px top bar height on a phone gives 200.
     */
    @get:JvmName("bottomBarSpacingValue") // its getter would clash with getBottomBarSpacing() below
    private val bottomBarSpacing: Int by lazy {
        getTopBarOffset()
    }

    /**
     * Absolute concat-adapter position of the docked video. Int.MIN_VALUE means nothing is docked:
     * that value never falls in a visible range and fails the position >= 0 check in
     * rebindDestroyedFrameAt.
     */
    private var playingItemIndex: Int = Int.MIN_VALUE

    /**
     * Enabled in onResume and disabled in onPause, so only the resumed fragment consumes back
     * presses.
     */
    val backPressedCallback by lazy {
        SectionBackPressedCallback()
    }

    /**
     * Lazy, so it is built on first use. It gets the current landing URL and the URL decorator as
     * lambdas.
     */
    val microSiteBackHandler by lazy {
        createMicroSiteHandler()
    }

    /**
     * Set by buildLandingItems from a displayed title label. It is used as the page name in load
     * events, as the video activity title and as the audio page name.
     */
    private var pageTitle = ""

    /**
     * Runs on every scroll delta. It updates the dock's visibility and collapses an open section
     * menu unless the user has just picked a section from it.
     */
    private fun onRecyclerScrolled() {
        dockingFeatureUtility?.updateDockVisibility()
        viewBinding?.sectionNavigation?.apply {
            if (isMenuVisible() && !hasUserSelectedSectionInMenu) {
                collapse()
            }
        }
    }

    /**
     * Runs when scrolling settles. It first drops the menu's user selection. Then, if the floating
     * window is docked and the playing item has scrolled back into view, the video is restored
     * from picture-in-picture. For example, with playingItemIndex 7 and items 5..9 visible, it
     * restores.
     */
    private fun updateDockingOnScroll() {
        viewBinding?.sectionNavigation?.apply {
            if (this.hasUserSelectedSectionInMenu) {
                clearUserSelection()
            }
        }

        viewBinding?.floatingWindow?.let { window ->
            if (window.isDocked()) {
                // GridLayoutManager extends LinearLayoutManager, so both layouts pass this cast.
                // Any other manager returns without restoring.
                val layoutManager = viewBinding?.rvComponent?.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (playingItemIndex in firstVisible..lastVisible) {
                    dockingFeatureUtility?.restoreFromPip()
                }
            }
        }
    }

    /**
     * The label picks the destination. "cnatoday", "cnaluxury" and "cnalifestyle" go to their own
     * article screens, while "all" and every other label, including null, go to the generic
     * article details. isNewSection is passed to each as the scroll flag.
     */
    private fun openSectionLink(
        url: String,
        label: String?,
        name: String?,
        isNewSection: Boolean,
    ) {
        when (label) {
            "cnatoday" -> {
                val directions = NavActions.toTodayArticle(url).setScrollToSelriTia(isNewSection)
                findNavController().navigate(directions)
            }
            "cnaluxury" -> {
                val directions = NavActions.toLuxuryArticle(url, label, "luxury-menu").setScrollToSelriTia(isNewSection)
                findNavController().navigate(directions)
            }
            "all" -> {
                val directions = NavActions.toArticleDetails(url).setScrollToSelriTia(isNewSection)
                findNavController().navigate(directions)
            }
            "cnalifestyle" -> {
                val directions = NavActions.toLifeStyleArticle(url, label, "lifestyle-menu").setScrollToSelriTia(isNewSection)
                findNavController().navigate(directions)
            }
            else -> {
                val directions = NavActions.toArticleDetails(url).setScrollToSelriTia(isNewSection)
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Reassigns the same concat adapter, which makes the RecyclerView drop and rebind every
     * holder. It then scrolls back to the first fully visible position captured beforehand and
     * tells the landing adapter it is resumed. When no adapter is attached yet, as before the
     * first onResume, it does nothing.
     */
    private fun refreshAdapter() {
        viewBinding?.rvComponent?.let { recyclerView ->
            val scrollPosition = recyclerView.firstVisiblePosition()
            if (recyclerView.adapter != null) {
                recyclerView.adapter = sectionAdapter

                recyclerView.restoreScrollPosition(scrollPosition)
                getSectionAdapterOrNull()?.handleViewState(ViewState.ON_RESUME)
            }
        }
    }

    // Releases the advertisements currently shown in the landing list
    private fun collectAdvertisements() {
        // Reads the adapter attached to the RecyclerView, so with no binding or no attached
        // adapter nothing is released. It is called before a pull-to-refresh, on status updates
        // during one, and when the binding is destroyed.
        getSectionAdapterOrNull()?.currentList
            ?.filterIsInstance<AdItem>()
            ?.forEach { adItem ->
                adItem.ads?.forEach { ad ->
                    ad.destroyAd()
                }
            }
    }

    /**
     * Called from onDestroyBinding. It detaches the refresh listeners so the refresh layout no
     * longer calls into the web view, then shuts the web view down in a fixed order: stop, drop
     * the clients, load a blank page, clear history, detach from the parent and destroy. Clearing
     * the field and the loaded flag makes the next micro-site look up or inflate a fresh web view.
     */
    private fun clearLandingState() {
        microSiteBackHandler.clear()

        viewBinding?.swipeRefreshLayoutMicroSite?.setOnRefreshListener(null)
        viewBinding?.swipeRefreshLayoutMicroSite?.setOnChildScrollUpCallback(null)
        viewBinding?.swipeRefreshLayoutMicroSite?.isRefreshing = false

        microSiteWebView?.apply {
            stopLoading()
            webChromeClient = null
            // A plain client replaces the custom one, so the blank-page load no longer reaches the
            // fragment's callbacks.
            webViewClient = WebViewClient()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        microSiteWebView = null

        isMicroSiteLoaded = false
    }

    /**
     * Returns null without a binding, and Unit otherwise. It recomputes the window's bounds with
     * the lazy offsets. A docked window then snaps to an edge and an undocked one is stretched to
     * fill its parent, but only while a docking utility exists and is not fullscreen. It runs
     * 200ms after configuration or layout changes.
     */
    private fun relayoutFloatingWindow(): Unit? {
        val window = viewBinding?.floatingWindow ?: return null
        val rootLayout = viewBinding?.root ?: return null
        window.updateBounds(rootLayout, topOffset = getTopBarHeight(), bottomOffset = getBottomBarSpacing())
        val utility = dockingFeatureUtility
        if (utility != null && !utility.isFullScreen) {
            if (window.isDocked()) {
                window.snapToEdge()
            } else {
                window.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            }
        }
        return Unit
    }

    /**
     * Built with the landing ad unit, buildFloatingWindowState as the callback that video holders
     * use to get their docking state, and the true flag.
     */
    private fun createSectionAdapter(): LandingAdapter = createLandingAdapter(
        AdsUnit4.LANDING,
        ::buildFloatingWindowState,
        true,
    )

    /**
     * Called from every onViewCreated. The observers are bound to viewLifecycleOwner, so a
     * recreated view registers fresh ones while the old ones are dropped with the old view.
     */
    private fun setupUi() {
        if (!isLandingLoaded) {
            viewBinding?.loadingView?.isVisible = true
            showProgress(viewBinding?.loadingView)
            isLandingLoaded = true
        }

        // A view created again keeps the footer already in the list, so the list holds one.
        val infinityAdapter = sectionAdapter.adapters.filterIsInstance<InfinityLoadingAdapter>().firstOrNull()
            ?: InfinityLoadingAdapter()

        // Any earlier speaker view belonged to the previous binding. Clearing the reference lets
        // addSummitSpeakerView create one inside the new container.
        summitSpeakerView = null

        // Add initial state
        if (!sectionAdapter.adapters.contains(sectionLandingAdapter)) {
            // The contains check keeps the landing adapter from being added a second time when the
            // view is recreated.
            sectionAdapter.addAdapter(sectionLandingAdapter)
        }

        viewBinding?.let { b ->
            b.toolbarLayout.ivBack.apply {
                setOnClickListener { handleBackPressed() }
                isVisible = true
            }

            // The toolbar and its divider both follow the section's showToolBar flag.
            b.toolbarLayout.root.isVisible = sectionNavArgs.section.showToolBar

            val navView = b.vDivider
            navView.apply {
                this.isVisible = sectionNavArgs.section.showToolBar
            }

            b.swipeRefreshLayout
                .apply {
                    // Order matters: the shown ads are released and the refresh flags set before
                    // the view model is reset and refetched. The ad correlator is also reset, so
                    // the rebuilt ads get new values.
                    setOnRefreshListener {
                        collectAdvertisements()
                        isPullToRefreshing = true
                        isPageLogged = false
                        resetAdCorrelator()
                        sectionViewModel.reset()
                        sectionViewModel.fetchData(sectionNavArgs.section.id)
                    }
                }

            // Tablets use a 12-column grid whose item widths come from getSpanSize, plus the
            // section item decoration. Phones use a single-column list.
            if (requireContext().isTabletSize()) {
                b.rvComponent.apply {
                    layoutManager = SnappingGridLayoutManager(requireContext(), 12).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int =
                                this@SectionLandingFragment.getSpanSize(position)
                        }
                    }
                    addItemDecoration(SectionItemDecoration(requireContext()))
                }
            } else {
                b.rvComponent.apply {
                    layoutManager = SnappingLinearLayoutManager(requireContext())
                }
            }
            b.rvComponent
                .apply {
                    edgeEffectFactory = BounceEdgeEffectFactory()
                }
        }

        // During a pull-to-refresh, LOADING shows the spinner and SUCCESS hides it and ends the
        // refresh mode.
        sectionViewModel.getStatus().observe(viewLifecycleOwner) { status ->
            if (isPullToRefreshing) {
                collectAdvertisements()
                viewBinding?.swipeRefreshLayout?.isRefreshing = status == Status.LOADING
                if (status == Status.SUCCESS) {
                    isPullToRefreshing = false
                }
            }

            if (status == Status.SUCCESS) {
                // Shows the list and, when present, the micro-site web view, hides progress, and
                // passes this section's id to MainActivity's deep-link handling.
                getContentViews().forEach {
                    it?.isVisible = true
                }

                // Hide progress
                hideLoadingIndicator()
                viewBinding?.loadingView?.isVisible = false

                if (activity is MainActivity) {
                    (activity as MainActivity).handleDeepLink(
                        deepLinkType,
                        sectionNavArgs.section.id,
                    )
                }
            }

            // Unlike the list spinner, the micro-site spinner follows LOADING on every status
            // update.
            viewBinding?.swipeRefreshLayoutMicroSite?.isRefreshing = status == Status.LOADING
        }

        sectionViewModel.getErrorEvent().observe(viewLifecycleOwner, EventObserver { e ->
            onError(e, true) {
                sectionViewModel.fetchData(sectionNavArgs.section.id)
            }
            // Hide progress
            hideLoadingIndicator()
            viewBinding?.loadingView?.isVisible = false
        })

        // Each emission carries the components, the autoplay setting and the text size, and
        // rebuilds the whole page.
        sectionViewModel.getComponents().observe(viewLifecycleOwner) { (components, autoPlay, textSize) ->
            components.firstOrNull { it is TitleComponent || it is UUIDComponent }?.let { component ->
                val isSummit = when (component) {
                    is TitleComponent -> component.templateType.isSummitTemplate
                    is UUIDComponent -> component.templateType.isSummitTemplate
                    else -> false
                }

                // Only the first title or UUID component decides whether this is a summit page.
                // The theme colour comes from the first component that has one, and a fixed
                // fallback colour is used when it is missing or fails to parse.
                if (isSummit) {
                    viewBinding?.let { binding ->
                        val themeColor: String? = components.firstOrNull { it.themeColor != null }?.themeColor
                        val parsedColor = parseColorOrNull(themeColor)
                            ?: Color.parseColor("#B50000")

                        binding.sectionNavigation.initialize(binding.rvComponent, parsedColor)
                    }
                }
            }

            viewBinding?.let { b ->
                val titleComponent = components
                    .firstOrNull { it is TitleComponent } as? TitleComponent

                // The title's background colour is compared with the shorts background resource
                // id. On a match, the adapter and containers take that background and all list
                // paddings are removed.
                if (titleComponent?.backgroundColor == R.color.shorts_component_background_color) {
                    sectionLandingAdapter.setShortsBackground(true)
                    b.mainContainer.setBackgroundResource(R.color.shorts_component_background_color)
                    b.contentContainer.setBackgroundResource(R.color.shorts_component_background_color)
                    b.speakerContainer.setPadding(0, 0, 0, 0)
                    b.swipeRefreshLayout.setPadding(0, 0, 0, 0)
                    b.rvComponent.setPadding(0, 0, 0, 0)
                }
            }

            val webView: WebViewComponent? =
                components
                    .filterIsInstance<WebViewComponent>()
                    .firstOrNull()

            val ttObject: UUIDComponent? =
                components
                    .filterIsInstance<UUIDComponent>()
                    .firstOrNull()

            // Read later by logPageLoad and the screen view.
            contentLabel = ttObject?.label ?: "NA"

            // A web view component switches the page to micro-site mode, with its label used as
            // the URL, and the whole list path below is skipped.
            if (webView != null) {
                webView.label?.let { url ->
                    lifecycleScope.launch {
                        loadMicroSite(url)
                    }
                }
            } else {
                sectionLandingAdapter.setTextSize(textSize)
                viewBinding?.swipeRefreshLayout?.isVisible = true

                // The cast lets an ad item be inserted. It relies on buildLandingItems returning a
                // list that is mutable at runtime.
                val landingItems = buildLandingItems(components, autoPlay) as MutableList<LandingItem>
                val urlComponent =
                    components
                        .filterIsInstance<UrlComponent>()
                        .firstOrNull()

                // Becomes the pageSource used by the load and click events and by shorts.
                urlComponent?.label?.let { label ->
                    pageSource = label
                }

                // Logs only after a resume; logPageLoad itself stops a second log.
                if (isResumed && !isPageLogged) {
                    logPageLoad()
                }

                // Ads are set up only when the URL component has a label, which also names the ad
                // units.
                if (urlComponent?.label != null) {
                    if (hasPrimaryTopStories(components)) {
                        // Do not add ad if top stories has 2 or less items
                        val firstTopStoriesItem =
                            landingItems.firstOrNull { it is TopStoriesItem || it is TopStoriesSectionItem }

                        // The ad goes right after the first top-stories item. For example, with
                        // top stories at index 1, the ad lands at index 2 and later items shift
                        // down by one.
                        firstTopStoriesItem?.let { landingItem ->
                            val index = landingItems.indexOf(landingItem) + 1

                            // The ad item holds one advertisement built for this page's label with
                            // the device's ad sizes, on a transparent background.
                            val adItem = AdItem(
                                getString(R.string.msg_advertisement),
                                listOf(
                                    createAdvertisement(urlComponent.label, getAdSizes(requireContext()))
                                ),
                                true,
                                R.color.transparent,
                                true,
                                false,
                            )

                            landingItems.add(index, adItem)
                        }
                    }

                    // Every ad item, whether inserted above or built from components, gets the
                    // page's unit values and the current correlator. Each currently shown ad item
                    // is then passed with the new ads to transferMatchingAds.
                    val adItems = landingItems.filterIsInstance<AdItem>()
                    adItems.forEach { adTemplate ->
                        // Add ads for this landing page url/asset name
                        adTemplate.ads!!.forEach { ad ->
                            ad.adUnit3 = toAdUnit(urlComponent.label)
                            ad.adUnit4 = "landingpage"
                            ad.adUnit5 = "na"
                            ad.correlator = correlator
                        }

                        val currentAdItems = sectionLandingAdapter.currentList.filterIsInstance<AdItem>()
                        currentAdItems.forEach { currentAdTemplate ->
                            currentAdTemplate.ads.transferMatchingAds(adTemplate.ads)
                        }
                    }
                }

                // The callback runs once the diff is applied. It adds or removes the speaker
                // panel, rebinds through the concat adapter, records hero autoplay states by
                // index, attaches the footer and scroll listener, and hides loading when the list
                // is not empty.
                sectionLandingAdapter.submitList(landingItems) {
                    val fl = landingItems.firstOrNull { it is SummitSpeakerItem }
                    if (fl != null) {
                        addSummitSpeakerView()
                    } else {
                        summitSpeakerView?.let { view ->
                            viewBinding?.speakerContainer?.removeView(view)
                            summitSpeakerView = null
                        }
                    }

                    // Launches refreshAdapter on the main thread after the list is in place.
                    updateSectionNavigationListItems(sectionAdapter)
                    registerHeroVideos(landingItems)

                    val infinityComponent =
                        components
                            .filterIsInstance<InfinityComponent>()
                            .firstOrNull()

                    // The infinity adapter is made on the first setupUi and kept after, and it is
                    // added only when the page has an infinity component.
                    if (infinityComponent != null) {
                        // If there is infinity component in the list, then set infinity adapter
                        if (!sectionAdapter.adapters.contains(infinityAdapter)) {
                            // The contains check adds the footer only once, however many updates
                            // arrive.
                            sectionAdapter.addAdapter(infinityAdapter)
                        }

                        // This listener clears any earlier ones before adding itself, so repeated
                        // updates leave one infinity listener.
                        addInfinityScrollListener(infinityComponent)
                    } else {
                        addDefaultScrollListener()
                    }

                    if (sectionLandingAdapter.itemCount > 0) {
                        hideLoadingIndicator()
                        viewBinding?.loadingView?.isVisible = false
                    }
                }

                // Refreshes the swipe story cache, so articles opened from this page swipe through
                // its top stories.
                updateTopStoriesCache(components)

                // Pages not opened from home log right away; logPageLoad stops repeats.
                if (!sectionNavArgs.section.isFromHome) {
                    logPageLoad()
                }
                // Hides the loading view once the list path has run.
                handleLoadingStatus(true)
            }
        }

        // The footer shows whatever state load-more reports.
        sectionViewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
            infinityAdapter.setStatus(status)
        }

        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && deepLinkType == event.deepLinkType && event.id == sectionNavArgs.section.id) {
                openUrlInWebView(event.originalUrl)
            }
        }

        // Without a bottom bar, the content container loses its padding.
        if (!sectionNavArgs.section.isBottomBarShown) {
            viewBinding?.contentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Gives each position a width out of 12 grid columns. Positions outside the landing list, such
     * as the load-more footer, get 12. Both header checks and every listed item type also give 12.
     * Unlisted types give 6 unless they are LanvoBexItem, CompactStoryItem or CompactVideoItem, or
     * directly follow an EditorialHeaderItem without being an EditorialStoryItem, in which case
     * they give 3. For example, an unlisted item right after an editorial header is 3 columns
     * wide.
     */
    fun getSpanSize(position: Int): Int {
        if (position >= 0 && position < sectionLandingAdapter.currentList.size) {
            val item = sectionLandingAdapter.currentList[position]
            return when (item) {
                is SectionHeaderItem ->
                    if (item.name.equals("more stories", ignoreCase = true) ||
                        item.name.equals("Everything else", ignoreCase = true)
                    ) 12 else 12
                is SectionTitleItem ->
                    if (item.label.equals("more stories", ignoreCase = true) ||
                        item.label.equals("Everything else", ignoreCase = true)
                    ) 12 else 12
                is FeaturedStoryItem, is TopicListItem, is EditorsPicksItem, is TrendingTopicsItem,
                is DividerItem, is DockableHeroVideoItem, is EmbeddedHeroVideoItem, is HeroVideoItem,
                is HeroCarouselItem, is PageTitleItem, is AdItem, is StoryCarouselItem,
                is TopicHeaderItem, is StoryGridItem, is TagListItem, is ProgramListItem,
                is HeroStoryItem, is EpisodeListItem, is PrimaryStoryItem, is TopStoriesItem,
                is FeatureSectionItem, is EmbedItem, is InfographicItem, is AudioListItem,
                is AuthorListItem, is PodcastItem, is HeroImageItem, is AnnouncementItem,
                is AudioPlayerItem, is SelriTiaItem, is LiveStreamItem, is LiveVideoItem,
                is VideoPlaylistItem, is ArticleListItem, is BannerItem, is BrandedContentItem,
                is CtaItem, is WatchProgramItem, is VideoCarouselItem, is VideoGridItem,
                is EditionItem, is FeaturedVideoItem, is TitleStripItem, is WeatherItem,
                is VideoDetailsItem, is WebEmbedItem, is QuoteItem, is QuizItem,
                is AuthorItem, is AuthorProfileItem, is ShortsItem, is ShortsCarouselItem,
                is SponsoredItem, is DisclaimerItem, is DiscoverItem, is SearchItem,
                is LoadingItem, is AudioItem, is AudioCarouselItem, is ImmersiveStoryItem,
                is ImmersiveVideoItem, is ContentListItem, is ContinueReadingItem, is EditorialHeaderItem,
                is MostPopularItem, is NewsletterItem, is PhotoGalleryItem, is RelatedStoriesItem,
                is PollItem, is QuickLinksItem, is PartnerItem, is DividerLineItem -> 12
                else ->
                    if (item !is LanvoBexItem && item !is CompactStoryItem && item !is CompactVideoItem &&
                        (item is EditorialStoryItem ||
                            sectionLandingAdapter.currentList.getOrNull(position - 1) !is EditorialHeaderItem)
                    ) {
                        6
                    } else {
                        3
                    }
            }
        }
        return 12
    }

    /** The landing's content has been applied: the loading view gives way to the list. */
    private fun handleLoadingStatus(isLoaded: Boolean) {
        viewBinding?.loadingView?.isVisible = !isLoaded
    }

    private fun getTopBarHeight(): Int {
        // Returns the first lazy offset: minus dp_35, or 0.
        return floatingWindowOffsetAdapter
    }

    private fun getBottomBarSpacing(): Int {
        return bottomBarSpacing
    }

    private fun getBottomBarOffset(): Int {
        // The result is negative when a listener is set and 0 otherwise. Because only the lazy
        // value reads it, it is evaluated once.
        return if (floatingWindowTouchedListener != null) {
            -requireContext().resources.getDimension(R.dimen.dp_35).toInt()
        } else {
            0
        }
    }

    private fun getTopBarOffset(): Int {
        if (floatingWindowTouchedListener != null) {
            val context = requireContext()
            // For example, with a 100px top bar on a tablet where 16dp is 32px, the result is 232.
            val topBarPx = context.resources.getDimension(R.dimen.top_bar_height) * 2
            val tabletPx = if (requireContext().isTabletSize()) dpToPx(context, 16f) else 0f
            return (topBarPx + tabletPx).toInt()
        }
        return requireContext().resources.getDimension(R.dimen.bottom_bar_size).toInt()
    }

    /**
     * Adds the item counts of the adapters before the target. With the landing adapter first, the
     * position is returned unchanged. An adapter that is not in the concat adapter gets the
     * position plus every count.
     */
    private fun getAbsolutePosition(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int): Int {
        var absolutePosition = position
        for (sectionsAdapter in sectionAdapter.adapters) {
            if (sectionsAdapter == adapter) {
                return absolutePosition
            }
            absolutePosition += sectionsAdapter.itemCount
        }
        return absolutePosition
    }

    private fun getSectionAdapterOrNull(): LandingAdapter? {
        // Returns null until a concat adapter is attached to the RecyclerView.
        val adapters = getConcatAdapterOrNull()?.adapters ?: return null
        return adapters.firstOrNull { it is LandingAdapter } as? LandingAdapter
    }

    private fun getConcatAdapterOrNull(): ConcatAdapter? {
        return viewBinding?.rvComponent?.adapter as ConcatAdapter?
    }

    /**
     * The early return needs both a logged page and a non-blank content label. Nothing is sent
     * when pageSource or the screen name is null. Otherwise it sends the page load event, records
     * the section page as the previous page type and reports the screen view before marking the
     * page logged.
     */
    private fun logPageLoad() {
        if (isPageLogged && contentLabel.isNotBlank()) return

        val pageUrl = pageSource ?: return

        val baseUrl = buildScreenName(pageUrl, "cna") ?: return

        val pageType = MixPanelKeys.PageType.SECTION_PAGE

        val pageLoadsEvent = PageLoadsEvent(
            pageUrl = pageSource,
            pageType = pageType.type,
            pageName = pageTitle,
            navigationType = navigationViewModel.previousPageType,
        )
        mixPanelViewModel.launchTrackMixPanelEvents(pageLoadsEvent)
        navigationViewModel.setPreviousPageType(pageType)
        buildScreenName(baseUrl, "cna")?.let {
            trackScreenView(it, "cna", contentLabel)
        }

        isPageLogged = true
    }

    /**
     * Does nothing when this video is already docked. A video that cannot be converted reports
     * unavailability to the current utility. Otherwise the old player is released and a new
     * utility is bound to the holder's views. The absolute index is recorded before the play
     * request because the attach callback scrolls to that index.
     */
    private fun startDockingFromVideo(
        isAlreadyDocked: Boolean,
        video: Story.Video,
        story: Story,
        fragment: SectionLandingFragment,
        currentPosition: Int,
        parent: View,
        targetContainer: FrameLayout
    ) {
        if (isAlreadyDocked) return
        val adsModel = AdsModel(
            story.url ?: "",
            fragment.correlator,
            AdsUnit2.YT_PFP.value,
            AdsUnit4.LANDING.value,
        )
        val videoComponent = video.toDockingFeatureVideoComponent(adsModel)
        if (videoComponent != null) {
            fragment.dockingFeatureUtility?.releasePlayer()
            val docking = DockingFeatureUtility(
                fragment.analyticsManager,
                story.toFullscreenMedia(fragment.correlator),
            )
            docking.setMediaView(parent)
            docking.setPlaceholderContainer(targetContainer)
            fragment.dockingFeatureUtility = docking
            fragment.playingItemIndex = fragment.getAbsolutePosition(fragment.sectionLandingAdapter, currentPosition)
            fragment.onPlayVideoRequestReceived(parent, targetContainer, videoComponent)
        } else {
            fragment.dockingFeatureUtility?.onVideoUnavailable()
        }
    }

    /**
     * On tablets, layout changes retry the window layout. The attach callback scrolls the list to
     * the docked item and returns the time the manager reports, or -1 for other layout managers.
     * When the docked component is destroyed, the holder is restored.
     */
    private fun onPlayVideoRequestReceived(
        parent: View,
        targetContainer: FrameLayout,
        videoComponent: DockingFeatureUtility.DockingFeatureVideoComponent
    ) {
        dockingFeatureUtility?.setMediaView(parent)
        dockingFeatureUtility?.setPlaceholderContainer(targetContainer)
        if (requireContext().isTabletSize()) {
            dockingFeatureUtility?.setOnLayoutChangeCallback { retryDocking() }
        }
        val b = viewBinding
        if (b != null) {
            positionFloatingWindow(b)
            dockingFeatureUtility?.attachFloatingWindow(b.floatingWindow, b.root, videoComponent) {
                // Scroll the list to the docked item and report how long it took
                val position = playingItemIndex
                when (val layoutManager = b.rvComponent.layoutManager) {
                    is SnappingLinearLayoutManager -> layoutManager.scrollToPositionAwait(position)
                    is SnappingGridLayoutManager -> layoutManager.scrollToPositionAwait(position)
                    else -> -1L
                }
            }
            dockingFeatureUtility?.setComponentDestroyedCallback { restoreAfterFloatingClose() }
        }
        viewBinding?.floatingWindow?.isVisible = true
    }

    private fun retryDocking() {
        // The 200ms delay lets layout settle first. requireContext throws once the fragment is
        // detached, and any exception is reported rather than thrown.
        try {
            requireContext().postDelayed(200L) {
                relayoutFloatingWindow()
            }
        } catch (e: Exception) {
            e.reportException()
        }
    }

    /**
     * The index is cleared before rebinding, so buildFloatingWindowState sees the holder as not
     * playing while it binds again.
     */
    private fun restoreAfterFloatingClose() {
        val positionToReset = playingItemIndex
        playingItemIndex = Int.MIN_VALUE
        rebindDestroyedFrameAt(positionToReset)
        dockingFeatureUtility = null
    }

    /**
     * A visible video holder of one of the four types is rebound with the docking callback. A
     * position with no holder gets notifyItemChanged so it binds when it appears. Negative
     * positions, including the cleared value, are ignored.
     */
    private fun rebindDestroyedFrameAt(position: Int) {
        if (position >= 0) {
            val holder = viewBinding?.rvComponent?.findViewHolderForAdapterPosition(position)
            when (holder) {
                is LandingVideoViewHolder -> holder.bindVideoWithFloatingWindow(::buildFloatingWindowState, position)
                is FeaturedVideoViewHolder -> holder.attachVideoPlayer(::buildFloatingWindowState, position)
                is DockableVideoViewHolder -> holder.bindVideo(::buildFloatingWindowState, position)
                is CarouselVideoViewHolder -> holder.bindVideo(::buildFloatingWindowState, position)
                null -> sectionAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Called by video holders while binding. Stories without video get no close button and a no-op
     * action. The container's tag holds the holder's position, and a missing tag counts as
     * Int.MIN_VALUE. For example, a tag of 3 with playingItemIndex 3 marks the story as docked,
     * and its action then returns early.
     */
    private fun buildFloatingWindowState(
        parent: View,
        targetContainer: FrameLayout,
        story: Story
    ): CnaFloatingWindowView.DockingState {
        val video = story.video
        if (video == null) {
            return CnaFloatingWindowView.DockingState(showCloseButton = false) { }
        }
        val isDockable = isDockableStory(story)
        val currentPosition = targetContainer.tag as? Int ?: Int.MIN_VALUE
        val isPlaying = getAbsolutePosition(sectionLandingAdapter, currentPosition) == playingItemIndex

        if (isPlaying) {
            // While this holder owns the docked video, the utility is pointed at the freshly bound
            // views so the video returns to the right place.
            dockingFeatureUtility?.let { utility ->
                utility.setMediaView(parent)
                utility.setPlaceholderContainer(targetContainer)
            }
        }
        return CnaFloatingWindowView.DockingState(
            showCloseButton = isDockable,
            isCurrentlyDocked = isPlaying
        ) {
            startDockingFromVideo(
                isAlreadyDocked = isPlaying,
                video = video,
                story = story,
                fragment = this,
                currentPosition = currentPosition,
                parent = parent,
                targetContainer = targetContainer
            )
        }
    }

    private fun isDockableStory(story: Story): Boolean {
        // Docking needs both the view model's live-event switch and a playable story video.
        return sectionViewModel.isLiveEventDockingEnabled() && DockingFeatureUtility.isStoryVideoPlayable(story)
    }

    /**
     * Clears every scroll listener first. When scrolling stops with the last item visible, the
     * next page is requested. For example, with 21 items and the last visible position at 20,
     * loadMoreStory runs. The docking check runs on every stop.
     */
    private fun addInfinityScrollListener(infinityComponent: InfinityComponent) {
        viewBinding?.rvComponent?.clearOnScrollListeners()
        viewBinding?.rvComponent?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val adapter = recyclerView.adapter ?: return
                        // Grid managers also pass this cast because they extend
                        // LinearLayoutManager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        val itemCount = adapter.itemCount

                        if (lastVisibleItemPosition >= (itemCount - 1)) {
                            sectionViewModel.loadMoreStory(infinityComponent)
                        }

                        updateDockingOnScroll()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    onRecyclerScrolled()
                }
            },
        )
    }

    /**
     * Adds a listener without removing existing ones. It only handles docking on stop and the menu
     * and dock on scroll, with no load-more.
     */
    private fun addDefaultScrollListener() {
        viewBinding?.rvComponent?.apply {
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            updateDockingOnScroll()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        onRecyclerScrolled()
                    }
                },
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadMicroSite(resolvedUrl: String) {
        viewBinding?.toolbarLayout?.ivLogo?.isVisible = false

        viewBinding?.apply {
            swipeRefreshLayout.isVisible = false
            swipeRefreshLayoutMicroSite.isVisible = true
            swipeRefreshLayoutMicroSite.isEnabled = true

            getMicroSiteWebView()?.apply {
                isVisible = true
            } ?: return
        }

        if (!isMicroSiteLoaded) {
            landingUrl = resolvedUrl
            viewBinding?.let { b ->
                val microSiteWebView = getMicroSiteWebView() ?: return

                val isVip = sectionViewModel.isVip()

                microSiteWebView.apply {
                    isVisible = true
                    disallowedParentInterceptTouchEvent = true

                    // Setup WebView settings
                    configureBasicSettings()

                    // Sets gesture-free media playback and disables pull-to-refresh on autoplay
                    // paths.
                    configureWebViewMediaPlayback(resolvedUrl, this)

                    b.swipeRefreshLayoutMicroSite.setOnRefreshListener {
                        reload()
                    }

                    // The refresh gesture triggers only when the web view cannot scroll further
                    // up.
                    b.swipeRefreshLayoutMicroSite.setOnChildScrollUpCallback { _, _ ->
                        canScrollVertically(-1)
                    }

                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // Stops indicators, clears the cache, marks the site loaded and
                            // forwards the event to the back handler, which works out back
                            // navigation from finished pages.
                            hideLoadingIndicator()
                            b.swipeRefreshLayoutMicroSite.isRefreshing = false
                            super.onPageFinished(view, url)
                            view?.clearCache(true)

                            // Mark micro-site as loaded after page finished
                            isMicroSiteLoaded = true

                            microSiteBackHandler.onPageFinished(view, url)
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?,
                        ) {
                            super.onPageStarted(view, url, favicon)
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?,
                        ) {
                            // Errors stop the spinner and loading indicator and clear the cache,
                            // leaving the WebView's default error handling in place.
                            b.swipeRefreshLayoutMicroSite.isRefreshing = false
                            hideLoadingIndicator()
                            super.onReceivedError(view, request, error)
                            view?.clearCache(true)
                        }

                        override fun onReceivedHttpAuthRequest(
                            view: WebView?,
                            handler: HttpAuthHandler?,
                            host: String?,
                            realm: String?,
                        ) {
                            // Shows the login dialog only while the fragment is active and the
                            // host passes the app's check. Otherwise the WebView's default
                            // handling, which cancels the request, applies.
                            if (this@SectionLandingFragment.isFragmentAlive() &&
                                requireContext().isHttpAuthHost(host)
                            ) {
                                showLoginDialogIfNeeded(handler)
                                return
                            }

                            super.onReceivedHttpAuthRequest(view, handler, host, realm)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            // Only null or blank URLs are left to the WebView; every other link is
                            // handled here and returns true. The checks run in order: mail links,
                            // messaging links, handler-flagged external requests, app-local links,
                            // and then the browser.
                            val url: String = request?.url?.toString() ?: return false

                            if (url.isBlank()) {
                                return false
                            }

                            if (isMailToUrl(url)) {
                                openMailClient(requireContext(), url)
                                return true
                            }

                            // Handle WhatsApp links
                            if (url.isWhatsAppLink()) {
                                try {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_SEND
                                    intent.type = "text/plain"
                                    intent.setPackage("com.whatsapp")
                                    requireContext().startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    if (view != null) {
                                        view
                                            .loadUrl(
                                                requireContext().appendAppParams(url),
                                            )
                                    }
                                }
                                return true
                            }

                            // Handle external buttons in micro site
                            if (microSiteBackHandler.isExternalRequest(view, request)) {
                                if (view != null) {
                                    microSiteBackHandler.openExternal(view)
                                }
                                return true
                            }

                            // A link counts as local when the deep-link check passes and the
                            // known-app-URL check fails. VIP users get local links in the browser,
                            // and others get the in-app web view with bottom-bar spacing.
                            val isLocal = requireContext().isLocalUrl(url) && !requireContext().isExternalSection(url)

                            if (isLocal) {
                                if (isVip) {
                                    view?.context?.openWebsite(url)
                                } else {
                                    val navToSection =
                                        NavActions
                                            .toInAppWebView(url)
                                            .setBottomBarSpacing(true)
                                    findNavController().navigate(navToSection)
                                }
                                return true
                            }

                            // Anything else opens in the browser with the app's parameters
                            // appended.
                            view?.context?.openWebsite(
                                requireContext().appendAppParams(url),
                            )
                            return true
                        }
                    }

                    webChromeClient = CnaWebChromeClient(requireContext(), requireActivity())

                    // Loads the decorated form of the URL. The flag is set right away, so a second
                    // components emission does not reconfigure and reload the page before it
                    // finishes.
                    loadUrl(requireContext().buildMicroSiteUrl(resolvedUrl))

                    // Mark as loaded
                    isMicroSiteLoaded = true
                }
            }
        }
    }

    /**
     * Gives the handler lazy access to the current landing URL and to the same URL decoration used
     * when loading.
     */
    private fun createMicroSiteHandler(): MicroSiteHelper = MicroSiteHelper(
        { landingUrl },
        { url -> requireContext().buildMicroSiteUrl(url) },
    )

    /**
     * The order decides what back does. An expanded speaker panel slides out first. The home tab
     * returns to page 0 when another page is shown. A loaded micro-site may consume the press for
     * its own history. Otherwise the back-arrow trigger is recorded and navigation goes up.
     */
    fun handleBackPressed() {
        val speakerView = summitSpeakerView
        if (speakerView != null && speakerView.expanded) {
            summitSpeakerView?.slideOut()
            return
        }
        if (sectionNavArgs.isHomeTab && mainUiViewModel.getCurrentPageIndex() != 0) {
            mainUiViewModel.gotoHomeTab()
            return
        }
        val webView = microSiteWebView
        if (isMicroSiteLoaded && webView != null && microSiteBackHandler.handleBackPress(webView)) {
            return
        }
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        findNavController().navigateUp()
    }

    /**
     * Sets the window's bounds from the lazy offsets, resets its state and passes it the touch
     * listener before any video is attached.
     */
    private fun positionFloatingWindow(b: FragmentSectionLandingBinding) {
        b.floatingWindow.initBounds(b.root, topOffset = getTopBarHeight(), bottomOffset = getBottomBarSpacing())
        b.floatingWindow.resetState()
        b.floatingWindow.setFloatingWindowBeingTouched(floatingWindowTouchedListener)
    }

    private fun onVideoAnalyticsState(videoAnalyticsState: VideoAnalyticsState) {
        // Only session starts are reported, each as a watch-livestream event.
        if (videoAnalyticsState == VideoAnalyticsState.SESSION_START) {
            mixPanelViewModel.launchTrackMixPanelEvents(WatchLivestreamEvent())
        }
    }

    /**
     * Sets the cache key and stores swipe stories built from the first PrimaryTopStoriesSection
     * followed by the first SecondaryTopStories, plus all components, under the section prefix.
     * Missing sections add nothing, so a page with neither stores an empty story list.
     */
    private fun updateTopStoriesCache(components: List<Component>) {
        // Landing Id
        val titleComponent = components.filterIsInstance<TitleComponent>().firstOrNull()

        if (titleComponent != null && !sectionPrefix.contains(titleComponent.label.toString())) {
            sectionPrefix += titleComponent.label
        }

        swipeStoryCache.setCurrentKey(sectionPrefix)

        // Top Stories List
        val primaryTopStories =
            components
                .filterIsInstance<PrimaryTopStoriesSection>()
                .firstOrNull()

        val topStories =
            primaryTopStories?.stories?.let {
                toSwipeStories(it)
            }

        val secondaryTopStories =
            components
                .filterIsInstance<SecondaryTopStories>()
                .firstOrNull()

        val secondaryTopStoriesList =
            secondaryTopStories?.stories?.let {
                toSwipeStories(it)
            }

        val storiesCacheList =
            (topStories?.toMutableList() ?: emptyList()) + (secondaryTopStoriesList?.toMutableList() ?: emptyList())

        // Caching
        swipeStoryCache.saveStories(sectionPrefix, storiesCacheList)

        swipeStoryCache.saveComponents(components, sectionPrefix)
    }

    /**
     * Only the first component of either top-stories type decides. For example, 3 stories gives
     * true and 2 gives false.
     */
    fun hasPrimaryTopStories(components: List<Component>): Boolean {
        val primaryTopStories = components.firstOrNull { it is PrimaryTopStories || it is PrimaryTopStoriesSection }
        if (primaryTopStories != null) {
            when (primaryTopStories) {
                is PrimaryTopStories -> {
                    return primaryTopStories.stories.size > 2
                }
                is PrimaryTopStoriesSection -> {
                    if (primaryTopStories.stories.size > 2) return true
                }
            }
        }

        return false
    }

    /**
     * Created only once per view. Tablets get the fixed profile container width and phones full
     * width, aligned to the parent's end.
     */
    fun addSummitSpeakerView() {
        if (summitSpeakerView == null) {
            val width =
                if (requireContext().isTabletSize()) {
                    requireContext().resources.getDimension(R.dimen.summit_speaker_profile_container_width).toInt()
                } else {
                    RelativeLayout.LayoutParams.MATCH_PARENT
                }
            val layoutParams =
                RelativeLayout.LayoutParams(
                    width,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            summitSpeakerView = SummitSpeakerProfileView(requireContext())
            viewBinding?.speakerContainer?.addView(
                summitSpeakerView,
                layoutParams,
            )
        }
    }

    /**
     * Runs refreshAdapter on a new main-thread scope and returns its Job.
     */
    fun updateSectionNavigationListItems(adapter: ConcatAdapter): Job =
        CoroutineScope(Dispatchers.Main).launch {
            refreshAdapter()
        }

    /**
     * The two lazy offsets read this listener, so it needs to be set before the floating window is
     * first positioned for the offsets to see it.
     */
    fun setOnFloatingWindowTouchedListener(listener: ((Boolean) -> Unit)?) {
        floatingWindowTouchedListener = listener
    }

    /**
     * Autoplay paths let media start without a user gesture and turn off the micro-site's
     * pull-to-refresh.
     */
    fun configureWebViewMediaPlayback(url: String, view: WebView) {
        val autoPlay = webViewModel.isAutoPlayPath(url)
        view.settings.mediaPlaybackRequiresUserGesture = !autoPlay
        viewBinding?.swipeRefreshLayoutMicroSite?.isEnabled = !autoPlay
    }

    override fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {
        // Keeping expand states in the view model lets them survive rebinding.
        sectionViewModel.setComponentState(componentId, state)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the one openFullscreenVideo uses; only successful results are
        // handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            handleFullscreenResult(data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = requireContext()
        // Only on tablets, and only while a docked video is not fullscreen, the window is laid out
        // again 200ms later.
        if (context.isTabletSize()) {
            val utility = dockingFeatureUtility
            if (utility != null && !utility.isFullScreen) {
                context.postDelayed(200L) {
                    relayoutFloatingWindow()
                }
            }
        }
    }

    /**
     * Fetching here rather than in onViewCreated makes the data load once per fragment instance,
     * not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPageLogged = false

        // Init
        sectionViewModel.fetchData(sectionNavArgs.section.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_section_landing, container, false)

    override fun onPause() {
        // Pauses the visible hero player and records the pause both as user-paused and as not
        // playing, so resume does not restart it unasked. It also disables the back callback and
        // pauses docking and the adapter.
        super.onPause()
        val currentHolder = findVisibleHeroHolder()
        if (currentHolder != null) {
            val brightcoveView = currentHolder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            val position = currentHolder.absoluteAdapterPosition

            // Set the userPaused flag to true
            sectionViewModel.setUserPaused(true)
            sectionViewModel.setHeroPlaying(position, false)

            brightcoveView?.pause()
        }

        backPressedCallback.isEnabled = false
        dockingFeatureUtility?.pause()
        getSectionAdapterOrNull()?.handleViewState(ViewState.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag makes the next web view component configure and reload the micro-site.
        isMicroSiteLoaded = false
        backPressedCallback.isEnabled = true
        isResumed = true

        // The first resume attaches the concat adapter; before this, refreshAdapter does nothing.
        if (viewBinding?.rvComponent?.adapter == null) viewBinding?.rvComponent?.adapter = sectionAdapter

        // The flag is consumed once: while it is set, the hero is not restarted on this resume.
        if (!isReturningFromBackground) {
            // Find and trigger play on the last visible hero video holder
            findVisibleHeroHolder()?.let { holder ->
                heroPlayerPosition = holder.absoluteAdapterPosition
                startHeroPlayer(holder)
            }
        } else {
            isReturningFromBackground = false
        }
        // Logs only if this page has not been logged yet and pageSource is known.
        logPageLoad()
        viewBinding?.offlineLayout?.banner?.isVisible = false

        // Notify adapter on resume
        getSectionAdapterOrNull()?.handleViewState(ViewState.ON_RESUME)
        dockingFeatureUtility?.resume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Docking state from an earlier view is reset before setup, since its holders and window
        // are gone.
        playingItemIndex = Int.MIN_VALUE
        dockingFeatureUtility?.releasePlayer()
        dockingFeatureUtility = null
        setupUi()
        // Tied to the view's lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback,
            )

        // Collected in the view's lifecycle scope; each event scrolls the list to the top.
        viewLifecycleOwner.lifecycleScope.launch {
            mainUiViewModel.scrollToTopEvents.collect {
                viewBinding?.rvComponent?.scrollToPosition(0)
            }
        }
    }

    override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int) {
        // Playback is paused before the fullscreen activity starts.
        mediaPlaybackViewModel.pausePlayback()
        openFullscreenVideo(fullscreenMedia, position)
    }

    override fun getContentViews(): Array<View?> {
        // The views that a successful load makes visible. The web view entry may be null.
        return arrayOf(
            viewBinding?.rvComponent,
            microSiteWebView,
        )
    }

    override fun onComponentListClick(componentId: String, nIdList: List<String>, position: Int, isFromThumbnail: Boolean, topicId: String?) {
        super.onComponentListClick(componentId, nIdList, position, isFromThumbnail, topicId)
        val activity = requireActivity()

        val intent =
            VisualStoriesActivity.newIntent(
                activity,
                componentId,
                nIdList,
                position,
                false,
                isFromThumbnail,
                topicId,
            )

        // The scale-up starts from a zero-size rect at the screen centre. For example, 1080×1920
        // pixels gives the point 540, 960.
        val screenWidth = resources.displayMetrics.widthPixels / 2
        val screenHeight = resources.displayMetrics.heightPixels / 2

        val binding = viewBinding
        val rootView = viewBinding?.root ?: activity.window.decorView

        val options =
            ActivityOptions.makeScaleUpAnimation(
                rootView,
                screenWidth,
                screenHeight,
                0,
                0,
            )

        val bundle = options.toBundle()
        startActivity(intent, bundle)
    }

    override fun getComponentState(componentId: String): FiniteViewMoreState? {
        // Read by holders from the view model.
        return sectionViewModel.getComponentState(componentId)
    }

    override fun onCtaClick(cta: Cta) {
        // The trigger is set to EMPTY before the base handling runs. The click event is then
        // logged with the CTA's section.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        super.onCtaClick(cta)
        val contentClickEvent = ContentClickEvent(
            contentSection = cta.contentSection,
            pageType = MixPanelKeys.PageType.SECTION_PAGE,
            pageUrl = pageSource
        )
        mixPanelViewModel.launchTrackMixPanelEvents(contentClickEvent)
    }

    override fun onVideoStoryClick(heroMedia: Story.Video) {
        // Opens the video's absolute URL in a browser intent; null or empty URLs are ignored.
        heroMedia.absoluteUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { videoUrl ->
                requireContext().startActivity(
                    requireContext().createBrowserIntent(videoUrl),
                )
            }
    }

    override fun onPositionChanged(position: Int) {
        // Scrolls the list to the given position.
        val binding = viewBinding
        val horizontalLinearLayoutManager =
            viewBinding?.rvComponent?.layoutManager as LinearLayoutManager
        horizontalLinearLayoutManager.scrollToPosition(position)
    }

    /**
     * Always jumps to the live edge, but starts playback only when the view model allows this
     * position.
     */
    fun playHeroVideo(brightcoveView: BrightcoveExoPlayerVideoView, absoluteAdapterPosition: Int) {
        brightcoveView.seekToLive()
        if (sectionViewModel.shouldPlayHero(absoluteAdapterPosition)) {
            brightcoveView.start()
        }
    }

    fun startHeroPlayer(holder: HeroVideoViewHolder) {
        // The block waits until the fragment is at least started. It returns when the holder has
        // no player view.
        lifecycleScope.launchWhenStarted {
            val brightcoveView = holder.itemView
                .findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
                ?: return@launchWhenStarted
            playHeroVideo(brightcoveView, holder.absoluteAdapterPosition)
        }
    }

    override fun onStoryItemClick(story: Story) {
        // After the base handling, the click is logged with the story's section and this page's
        // source.
        super.onStoryItemClick(story)
        val contentClickEvent = ContentClickEvent(
            contentSection = story.contentSection,
            pageType = MixPanelKeys.PageType.SECTION_PAGE,
            pageUrl = pageSource,
        )
        mixPanelViewModel.launchTrackMixPanelEvents(contentClickEvent)
    }

    /**
     * An empty string is used when the page source cannot be formatted.
     */
    private fun getShortsPageSource(): String = formatPageSource(pageSource) ?: ""

    override fun onVideoClick(videoMedia: VideoMedia, position: Int) {
        // After the base handling, the player activity opens with this page's title and a scale-up
        // from the screen centre.
        super.onVideoClick(videoMedia, position)

        val intent =
            PlayVideoActivity.createIntent(
                requireContext(),
                videoMedia,
                pageTitle,
            )

        // Calculate animation properties
        val screenWidth = resources.displayMetrics.widthPixels / 2
        val screenHeight = resources.displayMetrics.heightPixels / 2

        val binding = viewBinding
        val rootView = viewBinding?.root ?: requireActivity().window.decorView

        val options =
            ActivityOptions.makeScaleUpAnimation(
                rootView,
                screenWidth,
                screenHeight,
                0,
                0,
            )

        // Start activity with animation
        startActivity(intent, options.toBundle())
    }

    override fun onShortsOpen(
        shortsCacheId: String,
        initialShortVideoId: String,
        filteredList: List<VideoMedia.BrightCoveMedia>,
        s: String?,
    ) {
        // The shorts player gets the selected tab and this page's formatted source.
        super.onShortsOpen(shortsCacheId, initialShortVideoId, filteredList, s)
        val tabIndex = mainUiViewModel.getSelectedTab()
        val intent =
            PlayShortsActivity.createIntent(
                requireActivity(),
                shortsCacheId,
                initialShortVideoId,
                filteredList,
                source = s,
                tabIndex = tabIndex,
                pageSource = getShortsPageSource(),
            )

        val screenWidth = resources.displayMetrics.widthPixels / 2
        val screenHeight = resources.displayMetrics.heightPixels / 2

        val rootView = viewBinding?.root ?: requireActivity().window.decorView

        val options =
            ActivityOptions.makeScaleUpAnimation(
                rootView,
                screenWidth,
                screenHeight,
                0,
                0,
            )

        startActivity(intent, options.toBundle())
    }

    override fun onRelatedArticleClick(article: RelatedArticle) {
        // Only app-local articles record the section-page trigger, before the base handling
        // navigates.
        if (requireContext().isLocalUrl(article.url)) {
            navigationViewModel.setTriggerAction(
                MixPanelKeys.TriggerAction.SECTION_PAGE,
                article.contentSection ?: "",
            )
        }
        super.onRelatedArticleClick(article)
        val contentClickEvent = ContentClickEvent(
            contentSection = article.contentSection,
            pageType = MixPanelKeys.PageType.SECTION_PAGE,
            pageUrl = pageSource,
        )
        mixPanelViewModel.launchTrackMixPanelEvents(contentClickEvent)
    }

    override fun getListContainer(): ViewGroup? = viewBinding?.rvComponent

    override fun getToolbarBinding(): ToolbarBinding3? = viewBinding?.toolbarLayout

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.rvComponent) }

    /**
     * The web view and ads are cleaned up before the base class tears the binding down.
     */
    override fun onDestroyBinding() {
        clearLandingState()
        collectAdvertisements()
        super.onDestroyBinding()
    }

    /**
     * With a story, the article opens in the swipe view; without one, the id is treated as the
     * link.
     */
    override fun openArticle(
        id: String,
        label: String?,
        name: String?,
        isUrl: Boolean,
        story: Story?,
    ) {
        // Mixpanel Logging
        navigationViewModel.setTriggerAction(
            MixPanelKeys.TriggerAction.SECTION_PAGE,
            story?.contentSection ?: "",
        )
        if (story != null) {
            openSwipeArticle(id, label, name, isUrl, story)
        } else {
            openSectionLink(id, label, name, isUrl)
        }
    }

    fun openSwipeArticle(
        id: String,
        label: String?,
        name: String?,
        isUrl: Boolean,
        story: Story?,
    ) {
        // Looks up the story in the swipe cache under this page's key, so swiping follows the
        // stories saved by updateTopStoriesCache.
        if (story != null) {
            val swipeArticleNavModel =
                swipeStoryCache.getSwipeStories(
                    toSwipeStory(story),
                    sectionPrefix,
                )
            val currentStoryKey = swipeArticleNavModel.first
            val storiesList = swipeArticleNavModel.second

            val swipeArticleStory =
                SwipeArticleStory(
                    toSwipeStory(story),
                    currentStoryKey,
                    storiesList,
                    isUrl,
                    pageType = arguments?.getString("pageType"),
                )

            val directions = NavActions.toArticleSwipe(swipeArticleStory)
            findNavController().navigate(directions)
        }
    }

    override fun openAudio(conId: String) {
        // The page name is set on the audio screen before navigating.
        AudioDetailsFragment.pageName = pageTitle
        val directions = NavActions.toAudioDetails(conId)
        findNavController().navigate(directions)
    }

    fun openFullscreenVideo(media: FullscreenMedia, position: Int) {
        // Records the position whose state handleFullscreenResult restores, then starts the
        // fullscreen activity with request code 1000.
        heroPlayerPosition = position
        startActivityForResult(FullscreenVideoActivity.createIntent(requireContext(), media), 1000)
    }

    override fun openDevelopingStory(
        id: String,
        label: String?,
        name: String?,
        isUrl: Boolean,
    ) {
        // Uses the same label-based routing as section links.
        openSectionLink(id, label, name, isUrl)
    }

    override fun openProgramDetails(url: String) {
        val directions = NavActions.toProgramDetails(url)
        findNavController().navigate(directions)
    }

    override fun openStoryLandingPage(story: Story) {
        // Stories without a landing page are ignored.
        val url = story.landingPage ?: return
        val directions = NavActions.toWatchProgramLanding(url)
        findNavController().navigate(directions)
    }

    override fun createViewBinding(view: View): FragmentSectionLandingBinding = FragmentSectionLandingBinding.bind(view)

    override fun fetchPage(originalId: String, position: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
        // Load-more for finite lists goes to the view model, which calls onSuccess or onError.
        sectionViewModel.loadMoreFiniteViewMore(originalId, position, onSuccess, onError)
    }

    override fun openEvneBex(url: String, isUrl: Boolean) {
        // Records the section-page trigger, then navigates.
        val directions = NavActions.toEvneBex(url, isUrl)
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.SECTION_PAGE)
        findNavController().navigate(directions)
    }

    override fun openVideo(url: String) {
        val directions = NavActions.toVideoDetails(url)
        findNavController().navigate(directions)
    }

    /**
     * Restores the hero's playing state from the returned media, then starts the visible hero,
     * which plays only if the view model allows it.
     */
    fun handleFullscreenResult(data: Intent?) {
        val item = data?.getParcelableExtra<FullscreenMedia>("DATA_FROM_FULL_SCREEN")
        if (item != null) {
            sectionViewModel.setHeroPlaying(heroPlayerPosition, item.isPlaying)
            findVisibleHeroHolder()?.let { holder ->
                startHeroPlayer(holder)
            }
        }
    }

    override fun onSpeakerClick(summitSpeaker: StoryResponse.SummitSpeaker) {
        // Does nothing when no speaker panel exists.
        summitSpeakerView?.apply {
            bindSpeaker(summitSpeaker)
            slideIn()
        }
    }

    /**
     * Scans the visible range, and the last hero holder found wins. With an empty list the range
     * is -1..-1, no holder matches and the result is null.
     */
    fun findVisibleHeroHolder(): HeroVideoViewHolder? {
        val layoutManager = viewBinding?.rvComponent?.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        var heroHolder: HeroVideoViewHolder? = null

        for (i in firstVisibleItem..lastVisibleItem) {
            val holder = viewBinding?.rvComponent?.findViewHolderForAdapterPosition(i) ?: continue
            if (holder is HeroVideoViewHolder) {
                heroHolder = holder
            }
        }

        return heroHolder
    }

    /**
     * Indices are positions in the landing list, which match adapter positions because the landing
     * adapter comes first.
     */
    fun registerHeroVideos(components: List<LandingItem>) {
        components.forEachIndexed { index, item ->
            if (item is HeroVideoItem) {
                sectionViewModel.setHeroPlaying(index, item.isVideoAutoPlay)
            }
        }
    }

    /**
     * Title components are not turned into items. Hero components are expanded here, and every
     * other component expands itself with the title's background colour. A leading divider is
     * dropped. A displayed, non-empty title label becomes a page title item at the top and also
     * sets pageTitle.
     */
    fun buildLandingItems(components: List<Component>, autoPlay: VideoAutoPlay): List<LandingItem> {
        val titleTheme =
            components
                .firstOrNull { it is TitleComponent }
                ?.backgroundColor ?: R.color.transparent

        var items =
            components
                .filter { it !is TitleComponent }
                .map { component ->
                    when (component) {
                        is HeroVideoComponent -> buildHeroVideoItems(component, autoPlay, titleTheme)
                        is HeroEditionVideoComponent -> buildHeroEditionItems(component, autoPlay, titleTheme)
                        else -> component.toLandingItems(titleTheme, 0)
                    }
                }.flatten()

        if (items.firstOrNull() is DividerItem) {
            items = items.drop(1)
        }

        // Tells the title item whether an immersive item follows it directly.
        val hasImmersiveTop = items.firstOrNull() is ImmersiveStoryItem || items.firstOrNull() is ImmersiveVideoItem

        var immersiveHeader: PageTitleItem? = null
        val titleComponent = components.firstOrNull { it is TitleComponent }
        if (titleComponent != null && titleComponent.labelDisplay) {
            val label: CharSequence? = titleComponent.label
            if (!label.isNullOrEmpty()) {
                pageTitle = titleComponent.label ?: ""
                val title = titleComponent as TitleComponent
                immersiveHeader = PageTitleItem(title.label, title.backgroundColor, hasImmersiveTop)
            }
        }

        // The null header drops out when no title is shown.
        return (listOf<LandingItem?>(immersiveHeader) + items).filterNotNull()
    }

    fun buildHeroEditionItems(component: HeroEditionVideoComponent, autoPlay: VideoAutoPlay, themeColor: Int): List<LandingItem> {
        // Editions and hero videos share buildHeroItems, which uses only their first story.
        return buildHeroItems(component.label, component.labelDisplay, component.backgroundColor, component.stories, component.isNavigable, autoPlay, themeColor)
    }

    fun buildHeroVideoItems(component: HeroVideoComponent, autoPlay: VideoAutoPlay, themeColor: Int): List<LandingItem> {
        return buildHeroItems(component.label, component.labelDisplay, component.backgroundColor, component.stories, component.isNavigable, autoPlay, themeColor)
    }

    /**
     * Returns nothing without stories. Only the first story is used, with an optional header. A
     * playable story becomes a dockable item. An embedded video gets its URL rewritten and becomes
     * an embed item. Any other story becomes an inline hero player sharing the player pool.
     */
    fun buildHeroItems(
        label: String?,
        labelDisplay: Boolean,
        backgroundColor: Int,
        stories: List<Story>,
        isNavigable: Boolean,
        autoPlay: VideoAutoPlay,
        themeColor: Int,
    ): List<LandingItem> {
        val result = ArrayList<LandingItem>()
        stories.firstOrNull()?.let { hero ->
            if (label != null && labelDisplay) {
                result += SectionHeaderItem(
                    name = label,
                    backgroundColor = backgroundColor,
                    isNavigable = isNavigable,
                )
            }
            if (DockingFeatureUtility.isStoryVideoPlayable(hero)) {
                result += DockableHeroVideoItem(hero, backgroundColor, label ?: "", isNavigable)
                return result
            }
            // When the view model restricts autoplay, the user setting is ignored and playback
            // does not start automatically.
            val play = if (!sectionViewModel.isAutoPlayRestricted()) isAutoPlayEnabled(autoPlay) else false
            val video = hero.video
            if (video?.embededVideoStatus == true) {
                val heroEmbedData =
                    video.embedData
                        ?.replace(
                            "youtu.be/",
                            "www.youtube.com/embed/",
                        )?.replace(
                            "watch?v=",
                            "embed/",
                        )
                result +=
                    EmbeddedHeroVideoItem(
                        heroEmbedData,
                        null,
                        backgroundColor,
                        hero.title,
                        video.caption,
                        if (requireContext().isDarkTheme()) R.color.white else R.color.colorBlack5,
                        hero,
                        label ?: "",
                        isNavigable,
                    )
                return result
            }
            // Builds the player's ad and video configuration with the current correlator.
            val adsConfig = hero.toVideoItem(requireContext(), correlator)
            result +=
                HeroVideoItem(
                    story = hero,
                    backgroundColor = backgroundColor,
                    isVideoAutoPlay = play,
                    internalLabel = label ?: "",
                    isNavigable = isNavigable,
                    videoPlayerManager = playerManager,
                    videoModel = adsConfig,
                    viewLifecycleOwner = viewLifecycleOwner,
                    analyticsEventListener = VideoAnalyticsListener { state ->
                        onVideoAnalyticsState(state)
                    },
                )
        }

        return result
    }

    inner class SectionBackPressedCallback : OnBackPressedCallback(true) {
        /**
         * Routes system back to the same logic as the toolbar arrow.
         */
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    /**
     * Returns the cached view. Otherwise it uses a web view already in the layout, or inflates the
     * stub while it still has a parent, meaning it has not been inflated yet. It returns null when
     * there is no binding or no web view can be found.
     */
    private fun getMicroSiteWebView(): NestedWebView? {
        if (microSiteWebView != null) return microSiteWebView

        val bind = viewBinding ?: return null

        // Web view already in the layout
        var view = bind.swipeRefreshLayoutMicroSite.findViewById<NestedWebView>(R.id.wv_micro_site)
        if (view != null) {
            microSiteWebView = view
            return microSiteWebView
        }

        // Else inflate here
        if (bind.vsMicroSite.parent != null) view = bind.vsMicroSite.inflate() as? NestedWebView
        microSiteWebView = view

        return microSiteWebView
    }

    companion object {
        /**
         * Puts the section and the home-tab flag into the arguments bundle for a new instance.
         */
        fun newInstance(section: SectionMenu, isHomeTab: Boolean): SectionLandingFragment {
            val args =
                Bundle().apply {
                    putParcelable("section", section)
                    putBoolean("is_home_tab", isHomeTab)
                }

            return SectionLandingFragment().apply {
                arguments = args
            }
        }
    }
}
