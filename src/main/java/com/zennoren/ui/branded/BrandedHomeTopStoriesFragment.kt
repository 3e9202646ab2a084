/*
 * Shows one of three brand landing feeds (lifestyle, luxury or today), chosen by the pageType
 * navigation argument, in a single RecyclerView. onCreate starts the fetch on the matching view
 * model, and onViewCreated builds the adapter and observes that model's components, status and
 * error events. Each load callback turns components into rows, puts an ad row first, submits the
 * list and refills the swipe story cache under trackingPrefix. A page view is tracked once per
 * resume, only when resumed, the brand label and landingUrl are all set, so either onResume or a
 * later load can send it. Click and open callbacks route by pageType and brand, and ads are
 * released on pause, refresh and binding teardown.
 */
package com.zennoren.ui.branded

import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.analytics.ContentClickEvent
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.LifeStyleFeaturedListComponent
import com.zennoren.content.model.LifeStyleSectionComponent
import com.zennoren.content.model.LuxuryHeroBannerComponent
import com.zennoren.content.model.LuxuryTitleHeaderNormalStoryComponent
import com.zennoren.content.model.LuxuryTitleThumbnailStoryComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Story
import com.zennoren.content.model.TitleComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoMedia
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PlayVideoActivity
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.tab.BaseLandingFragment
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.ui.visual_stories.VisualStoriesActivity
import com.zennoren.util.AdsUnit4
import com.zennoren.util.BrandType
import app.binding.HomeBinding2 as HomeBinding
import app.binding.ToolbarBinding3 as ToolbarBinding
import app.home.ui.BrandedHomeTopStoriesFragmentArgs
import app.navigation4.NavActions
import app.story.list.FeedAdapter
import app.feed.items.AdItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.topics.toSwipeStories
import app.topics.toSwipeStory
import utils.adSizeFor
import utils.createLifestyleAd
import utils.createLuxuryAd
import utils.createTodayAd
import app.util.isInternalLink
import app.util.releaseAd
import app.util.transferMatchingAds
import app.landing.LifeStyleLandingViewModel
import app.landing.LuxuryLandingViewModel
import app.view.story.SpringEdgeEffectFactory

class BrandedHomeTopStoriesFragment : BaseLandingFragment<HomeBinding>() {

    companion object {
        /**
         * The bundle keys match the pageType and landingId properties that pageModel reads, so a
         * fragment built here behaves like one reached through navigation.
         */
        fun newInstance(pageType: String, landingId: String): BrandedHomeTopStoriesFragment {
            val fragment = BrandedHomeTopStoriesFragment()
            val bundle = Bundle()
            bundle.putString("pageType", pageType)
            bundle.putString("landingId", landingId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved lazily from the arguments on first use, which is onCreate, so the arguments must be
     * in place before the fragment is created.
     */
    val pageModel: BrandedHomeTopStoriesFragmentArgs by navArgs()

    /**
     * viewModels is lazy, so only the model for the current pageType is ever created; the other
     * two are never touched on that page.
     */
    val lifestyleViewModel: LifeStyleLandingViewModel by viewModels { viewModelFactory }
    val luxuryViewModel: LuxuryLandingViewModel by viewModels { viewModelFactory }

    val todayViewModel: SectionLandingViewModel by viewModels { viewModelFactory }

    /**
     * Used as the swipe story cache key. A prepare method appends to it once, e.g. lifestyle with
     * title "Style" gives "BrandedHomeFragment_lifestyle-menu_Style", and the contains check keeps
     * later reloads from appending again.
     */
    private var trackingPrefix = "BrandedHomeFragment_"

    /**
     * Each label stays empty until its feed loads, and trackScreen will not track its page while
     * it is blank; a load with no UUIDComponent stores "NA", which still lets tracking run.
     */
    private var lifestyleLabel: String = ""
    private var luxuryLabel: String = ""
    private var todayLabel: String = ""

    /**
     * Tracking runs on the IO dispatcher, and the SupervisorJob keeps a failure in one launched
     * block from cancelling the others.
     */
    private val trackingScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Together these decide who tracks the page view: onResume tracks if data is already there,
     * otherwise the first load that arrives while resumed does.
     */
    private var screenTracked = false
    private var resumed = false

    private var lifestyleLandingId: String? = null
    private var luxuryLandingId: String? = null
    private var todayLandingId: String? = null

    /**
     * Both accessors give null while no view binding exists.
     */
    override fun getListContainer(): ViewGroup? {
        return viewBinding?.recyclerView
    }

    override fun getToolbarBinding(): ToolbarBinding? {
        return viewBinding?.toolbar
    }

    /**
     * Loading starts here, once per fragment instance and before any view exists; the observers
     * added in onViewCreated deliver the results, so a view rebuilt from the back stack does not
     * refetch. Any other pageType loads nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (pageModel.pageType == "lifestyle-menu") {
            this@BrandedHomeTopStoriesFragment.loadLifestyleLanding()
        } else if (pageModel.pageType == "luxury-menu") {
            this@BrandedHomeTopStoriesFragment.loadLuxuryLanding()
        } else if (pageModel.pageType == "today-menu") {
            this@BrandedHomeTopStoriesFragment.loadTodayLanding()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_branded_home_top_stories, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The leave notice is sent on the IO scope, so it does not hold up the pause.
        trackingScope.launch {
            analyticsManager.userLeftView()
        }
        // Cleared first so that a load arriving while the page is hidden cannot track a page view.
        resumed = false
        findAdapter()?.handleViewState(ViewState.ON_PAUSE)
        // Ads in the current list are released on every pause.
        releaseAds()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Cleared on every resume, so each return to the screen can count as a new page view. Only
        // the brand's page that is shown resumes (its pager resumes the current page alone), so the
        // three known page types track here. A later load while resumed can still track.
        screenTracked = false

        // trackScreen can still return without tracking when the label or landingUrl is not loaded
        // yet; because resumed is now true, the load callback then tracks instead.
        val shouldTrack = when (pageModel.pageType) {
            "lifestyle-menu", "luxury-menu", "today-menu" -> true
            else -> false
        }

        if (shouldTrack) {
            trackScreen()
        }

        // The adapter is null for an unknown pageType, so nothing is notified there.
        findAdapter()?.handleViewState(ViewState.ON_RESUME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each branch builds the list adapter, wires the matching view model and sets the brand
        // logo; an unknown pageType gets none of these and shows an empty list.
        if (pageModel.pageType == "lifestyle-menu") {
            val adapter = createFeedAdapter()
            setupLifestyleFeed(adapter)
            viewBinding?.toolbar?.ivLogo?.setImageResource(R.drawable.cna_lifestyle_logo)
        } else if (pageModel.pageType == "luxury-menu") {
            val adapter = createFeedAdapter()
            setupLuxuryFeed(adapter)
            viewBinding?.toolbar?.ivLogo?.setImageResource(R.drawable.cna_luxury_logo)
        } else if (pageModel.pageType == "today-menu") {
            val adapter = createFeedAdapter()
            setupTodayFeed(adapter)
            viewBinding?.toolbar?.ivLogo?.setImageResource(R.drawable.cna_today_logo)
        }

        // Runs for every pageType, including unknown ones.
        setupListeners()
    }

    override fun getContentViews(): Array<View?> {
        return arrayOf(viewBinding?.recyclerView)
    }

    override fun createViewBinding(view: View): HomeBinding {
        return HomeBinding.bind(view)
    }

    override fun onCtaClick(cta: Cta) {
        // Set before super.onCtaClick, so anything that call reads from navigationViewModel
        // already sees EMPTY.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        super.onCtaClick(cta)

        // landingUrl is null until the first load, so a click before that reports no page URL.
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = cta.contentSection,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                pageUrl = landingUrl
            )
        )
    }

    override fun onComponentListClick(
        componentId: String,
        nIdList: List<String>,
        currentNId: Int,
        showThumbnailImages: Boolean,
        uuId: String?
    ) {
        super.onComponentListClick(componentId, nIdList, currentNId, showThumbnailImages, uuId)
        // The false argument is fixed for this page; the other values come straight from the
        // clicked component.
        val args = VisualStoriesActivity.newIntent(
            requireActivity(),
            componentId,
            nIdList,
            currentNId,
            false,
            showThumbnailImages,
            uuId
        )
        // The activity scales up from a zero-size point at the centre of the view; on a 1080 x
        // 2400 screen that point is (540, 1200).
        val centralPointX = resources.displayMetrics.widthPixels / 2
        val centralPointY = resources.displayMetrics.heightPixels / 2
        val view = viewBinding?.root ?: requireActivity().window.decorView
        val options = ActivityOptions.makeScaleUpAnimation(view, centralPointX, centralPointY, 0, 0).toBundle()
        startActivity(args, options)
    }

    override fun onShortsOpen(
        shortsCacheId: String,
        initialShortVideoId: String,
        filteredList: List<VideoMedia.BrightCoveMedia>,
        analyticsInfo: String?
    ) {
        // super runs first, then the shorts player starts with the same centred scale-up animation
        // as visual stories.
        super.onShortsOpen(shortsCacheId, initialShortVideoId, filteredList, analyticsInfo)
        // Shorts get the page path, which is "" when extractPath gives null.
        val intent = PlayShortsActivity.newIntent(
            requireActivity(),
            shortsCacheId,
            initialShortVideoId,
            filteredList,
            brand = analyticsInfo,
            sdkConfig = mainUiViewModel.getShortsSdkConfig(),
            pageSource = currentPath()
        )
        val centralPointX = resources.displayMetrics.widthPixels / 2
        val centralPointY = resources.displayMetrics.heightPixels / 2
        val view = viewBinding?.root ?: requireActivity().window.decorView
        val options = ActivityOptions.makeScaleUpAnimation(view, centralPointX, centralPointY, 0, 0).toBundle()
        startActivity(intent, options)
    }

    override fun onVideoClick(videoMedia: VideoMedia, position: Int) {
        // Page name is resolved before super runs; any pageType outside the three falls back to
        // the lifestyle name.
        val pageName = when (pageModel.pageType) {
            "lifestyle-menu" -> MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
            "luxury-menu" -> MixPanelKeys.PageName.LUXURY_HOME_PAGE.pageName
            "today-menu" -> MixPanelKeys.PageName.TODAY_HOME_PAGE.pageName
            else -> MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
        }

        super.onVideoClick(videoMedia, position)

        // The player gets the page name from the when above, not from the video, so the same video
        // reports differently on each brand page.
        val args = PlayVideoActivity.createIntent(requireContext(), videoMedia, pageName)
        val centralPointX = resources.displayMetrics.widthPixels / 2
        val centralPointY = resources.displayMetrics.heightPixels / 2
        val view = viewBinding?.root ?: requireActivity().window.decorView
        val options = ActivityOptions.makeScaleUpAnimation(view, centralPointX, centralPointY, 0, 0).toBundle()
        startActivity(args, options)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // Null rather than an empty list while there is no binding.
        return viewBinding?.let {
            listOf(it.recyclerView)
        }
    }

    override fun onDestroyBinding() {
        // Ads are released first, since findAdapter reaches the adapter only through viewBinding.
        releaseAds()
        super.onDestroyBinding()
    }

    override fun onRelatedArticleClick(relatedArticle: RelatedArticle) {
        // Only internal links set HOME_PAGE as the trigger action; external links leave the
        // previous trigger action as it was.
        if (requireContext().isInternalLink(relatedArticle.url)) {
            navigationViewModel.setTriggerAction(
                MixPanelKeys.TriggerAction.HOME_PAGE,
                relatedArticle.contentSection.orEmpty()
            )
        }
        super.onRelatedArticleClick(relatedArticle)
        // The click event is sent for internal and external links alike, with an empty section
        // when the article has none.
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = relatedArticle.contentSection.orEmpty(),
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                pageUrl = landingUrl
            )
        )
    }

    override fun onStoryItemClick(story: Story) {
        // Navigation is left to super; this override only adds the click event.
        super.onStoryItemClick(story)
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = story.contentSection,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                pageUrl = landingUrl
            )
        )
    }

    override fun openComponentUrl(component: Component, url: String) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.EMPTY)
        // Only these two component types navigate, and only when viewMoreUrlFieldId is non-null;
        // both open the branded section landing carrying the current pageType.
        when (component) {
            is LuxuryTitleHeaderNormalStoryComponent -> component.viewMoreUrlFieldId?.let {
                val action = NavActions.toBrandedSectionLanding(
                    SectionMenu(it, pageModel.pageType),
                    pageModel.pageType
                )
                findNavController().navigate(action)
            }

            is LifeStyleSectionComponent -> component.viewMoreUrlFieldId?.let {
                val action = NavActions.toBrandedSectionLanding(
                    SectionMenu(it, pageModel.pageType),
                    pageModel.pageType
                )
                findNavController().navigate(action)
            }
        }

        // The click event is sent even when no navigation happened, e.g. for another component
        // type or a null id.
        mixPanelViewModel.launchTrackMixPanelEvents(
            ContentClickEvent(
                contentSection = component.label,
                pageType = MixPanelKeys.PageType.HOME_PAGE,
                pageUrl = landingUrl
            )
        )
    }

    override fun openSectionLanding(id: String) {
        // Unlike openComponentUrl, the SectionMenu gets an empty second value here, while the page
        // type is still passed as its own argument.
        val args = NavActions.toBrandedSectionLanding(
            SectionMenu(id, ""),
            pageModel.pageType
        )
        findNavController().navigate(args)
    }

    override fun openStoryLandingPage(story: Story) {
        // Does nothing when the story has no landing page.
        story.landingPage?.also { landingPage ->
            val deepLink: NavDirections =
                NavActions.toWatchProgramLanding(landingPage)
            findNavController().navigate(deepLink)
        }
    }

    override fun openProgramDetails(storyId: String) {
        // Program details open through navigation with only the story id.
        val direction = NavActions.toProgramDetails(storyId)
        findNavController().navigate(direction)
    }

    private fun setupListeners() {
        // Error view and back arrow both start hidden; checkEmptyScreen later shows the error view
        // for an empty list.
        viewBinding?.errorLayout?.root?.visibility = View.GONE
        viewBinding?.toolbar?.ivBack?.visibility = View.GONE
        // The back listener is set even though the arrow is hidden, so it works if another part
        // makes the arrow visible.
        viewBinding?.toolbar?.ivBack?.setOnClickListener {
            handleBack()
        }
        // The spinner is stopped by handleStatus once the view model reports a status other than
        // LOADING.
        viewBinding?.swipeRefreshLayout?.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        // Ads of the list on screen are released before the reload replaces them; checkAgeSignal
        // runs for every page type, including unknown ones.
        releaseAds()
        when (pageModel.pageType) {
            "lifestyle-menu" -> loadLifestyleLanding()
            "luxury-menu" -> loadLuxuryLanding()
            "today-menu" -> loadTodayLanding()
        }
        checkAgeSignal()
    }

    private fun handleBack() {
        findNavController().popBackStack()
    }

    fun createFeedAdapter(): FeedAdapter {
        // The FeedAdapter is wrapped in a ConcatAdapter; findAdapter and getConcatAdapter rely on
        // that wrapping to find it again.
        val concatAdapter = ConcatAdapter()
        val adapter = createLandingAdapter(AdsUnit4.HOME)
        concatAdapter.addAdapter(adapter)
        val layoutManager = LinearLayoutManager(requireContext())
        viewBinding?.let {
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = concatAdapter
            it.recyclerView.edgeEffectFactory = SpringEdgeEffectFactory()
        }
        // The inner adapter is returned so the load callbacks submit lists to it directly, not to
        // the wrapper.
        return adapter
    }

    fun setupTodayFeed(adapter: FeedAdapter) {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // when the view is rebuilt.
        todayViewModel.getComponents()
            .observe(viewLifecycleOwner
            ) {
                this@BrandedHomeTopStoriesFragment.onTodayLoaded(adapter, it)
            }

        todayViewModel.getStatus()
            .observe(viewLifecycleOwner) {
                this@BrandedHomeTopStoriesFragment.handleStatus(it)
            }

        // Errors arrive wrapped in EventObserver and go to onTodayError, which offers a retry that
        // reloads the same landing.
        todayViewModel.getErrorEvent()
            .observe(viewLifecycleOwner,
                EventObserver {
                    this@BrandedHomeTopStoriesFragment.onTodayError(it)
                })
    }

    fun setupLifestyleFeed(adapter: FeedAdapter) {
        // Same wiring as setupTodayFeed, but against the lifestyle view model and its callbacks.
        lifestyleViewModel.getComponents()
            .observe(viewLifecycleOwner
            ) {
                this@BrandedHomeTopStoriesFragment.onLifestyleLoaded(adapter, it)
            }

        lifestyleViewModel.getStatus()
            .observe(viewLifecycleOwner) {
                this@BrandedHomeTopStoriesFragment.handleStatus(it)
            }

        lifestyleViewModel.getErrorEvent()
            .observe(viewLifecycleOwner,
                EventObserver {
                    this@BrandedHomeTopStoriesFragment.onLifestyleError(it)
                })
    }

    /**
     * Same wiring as setupTodayFeed, but against the luxury view model and its callbacks.
     */
    fun setupLuxuryFeed(adapter: FeedAdapter) {
        luxuryViewModel.getComponents()
            .observe(viewLifecycleOwner
            ) {
                this@BrandedHomeTopStoriesFragment.onLuxuryLoaded(adapter, it)
            }

        luxuryViewModel.getStatus().observe(viewLifecycleOwner) {
            this@BrandedHomeTopStoriesFragment.handleStatus(it)
        }

        luxuryViewModel.getErrorEvent().observe(
            viewLifecycleOwner,
            EventObserver {
                this@BrandedHomeTopStoriesFragment.onLuxuryError(it)
            })
    }

    fun loadLifestyleLanding() {
        // The landing id always comes from the navigation arguments, so a refresh or retry fetches
        // the same landing again.
        lifestyleLandingId = pageModel.landingId
        lifestyleViewModel.fetchData(pageModel.landingId)
    }

    fun loadLuxuryLanding() {
        luxuryLandingId = pageModel.landingId
        luxuryViewModel.fetchData(pageModel.landingId)
    }

    fun loadTodayLanding() {
        todayLandingId = pageModel.landingId

        todayViewModel.fetchData(pageModel.landingId)
    }

    private fun onTodayError(throwable: Throwable?) {
        // A null throwable is ignored; otherwise the retry passed on reloads the today landing.
        if (throwable != null) {
            onLoadError(throwable, BrandType.CNA_TODAY) {
                loadTodayLanding()
            }
        }
    }

    /**
     * The Triple's first value is the component list and its third the text size; the second value
     * is not used here.
     */
    private fun onTodayLoaded(
        adapter: FeedAdapter,
        triple: Triple<List<Component>, *, TextSize>
    ) {
        val components = triple.first
        adapter.setTextSize(triple.third)
        // Label and URL are stored before tracking so that trackScreen can see them; a landing
        // with no UrlComponent sets landingUrl to null and tracking waits.
        todayLabel = components.filterIsInstance<UUIDComponent>().firstOrNull()?.label ?: "NA"
        setLandingUrl(components.filterIsInstance<UrlComponent>().firstOrNull()?.label)
        if (!screenTracked && resumed) {
            trackScreen()
        }
        // Every component expands to zero or more rows; five rows, for example, become six once
        // the ad row is put at index 0.
        val items = components.map { it.toLandingItems(it.backgroundColor, 0) }.flatten().toMutableList()
        // An empty landing gets no ad row, so the empty list reaches checkEmptyScreen and the
        // error view is shown.
        if (items.isNotEmpty()) {
            val advertisement = createTodayAd(adSizeFor(requireContext()))
            advertisement.correlator = correlator
            items.add(
                0,
                AdItem(getString(R.string.msg_advertisement), listOf(advertisement), true, R.color.transparent)
            )
            // Every AdItem, the new top one and any that components produced, gets the today ad
            // units and the shared correlator.
            for (adItem in items.filterIsInstance<AdItem>()) {
                for (ad in adItem.ads!!) {
                    ad.adUnit3 = "today"
                    ad.adUnit4 = "landingpage"
                    ad.adUnit5 = "na"
                    ad.correlator = correlator
                }
                // Each AdItem already shown is passed to transferMatchingAds together with the new
                // item's ads, before the old list is replaced.
                for (currentItem in adapter.currentList.filterIsInstance<AdItem>()) {
                    currentItem.ads.transferMatchingAds(adItem.ads)
                }
            }
        }
        // The list is checked once it is committed: a list that replaces another is diffed first.
        adapter.submitList(items) { checkEmptyScreen() }
        // The swipe cache is refilled after each load, including a refresh.
        prepareTodaySwipeStories(components)
    }

    private fun onLifestyleError(throwable: Throwable?) {
        if (throwable != null) {
            onLoadError(throwable, BrandType.CNA_LIFESTYLE) {
                loadLifestyleLanding()
            }
        }
    }

    /**
     * Same flow as onTodayLoaded, with the lifestyle label, lifestyle ad and "homepage" as the
     * third ad unit.
     */
    private fun onLifestyleLoaded(
        adapter: FeedAdapter,
        triple: Triple<List<Component>, *, TextSize>
    ) {
        val components = triple.first
        adapter.setTextSize(triple.third)
        lifestyleLabel = components.filterIsInstance<UUIDComponent>().firstOrNull()?.label ?: "NA"
        setLandingUrl(components.filterIsInstance<UrlComponent>().firstOrNull()?.label)
        if (!screenTracked && resumed) {
            trackScreen()
        }
        val items = components.map { it.toLandingItems(it.backgroundColor, 0) }.flatten().toMutableList()
        if (items.isNotEmpty()) {
            val advertisement = createLifestyleAd(adSizeFor(requireContext()))
            advertisement.correlator = correlator
            items.add(
                0,
                AdItem(getString(R.string.msg_advertisement), listOf(advertisement), true, R.color.transparent)
            )
            // Lifestyle ads use "homepage" where today ads use "today"; the other units and the
            // correlator match.
            for (adItem in items.filterIsInstance<AdItem>()) {
                for (ad in adItem.ads!!) {
                    ad.adUnit3 = "homepage"
                    ad.adUnit4 = "landingpage"
                    ad.adUnit5 = "na"
                    ad.correlator = correlator
                }
                for (currentItem in adapter.currentList.filterIsInstance<AdItem>()) {
                    currentItem.ads.transferMatchingAds(adItem.ads)
                }
            }
        }
        // The list is checked once it is committed: a list that replaces another is diffed first.
        adapter.submitList(items) { checkEmptyScreen() }
        prepareLifestyleSwipeStories(components)
    }

    private fun onLuxuryError(throwable: Throwable?) {
        if (throwable != null) {
            onLoadError(throwable, BrandType.CNA_LUXURY) {
                loadLuxuryLanding()
            }
        }
    }

    /**
     * Same flow as onLifestyleLoaded, but it builds the luxury ad and stores the luxury label.
     */
    private fun onLuxuryLoaded(
        adapter: FeedAdapter,
        triple: Triple<List<Component>, *, TextSize>
    ) {
        val components = triple.first
        adapter.setTextSize(triple.third)
        luxuryLabel = components.filterIsInstance<UUIDComponent>().firstOrNull()?.label ?: "NA"
        setLandingUrl(components.filterIsInstance<UrlComponent>().firstOrNull()?.label)
        if (!screenTracked && resumed) {
            trackScreen()
        }
        val items = components.map { it.toLandingItems(it.backgroundColor, 0) }.flatten().toMutableList()
        if (items.isNotEmpty()) {
            val advertisement = createLuxuryAd(adSizeFor(requireContext()))
            advertisement.correlator = correlator
            items.add(
                0,
                AdItem(getString(R.string.msg_advertisement), listOf(advertisement), true, R.color.transparent)
            )
            for (adItem in items.filterIsInstance<AdItem>()) {
                for (ad in adItem.ads!!) {
                    ad.adUnit3 = "homepage"
                    ad.adUnit4 = "landingpage"
                    ad.adUnit5 = "na"
                    ad.correlator = correlator
                }
                for (currentItem in adapter.currentList.filterIsInstance<AdItem>()) {
                    currentItem.ads.transferMatchingAds(adItem.ads)
                }
            }
        }
        // The list is checked once it is committed: a list that replaces another is diffed first.
        adapter.submitList(items) { checkEmptyScreen() }
        prepareLuxurySwipeStories(components)
    }

    /**
     * The cache entry under trackingPrefix is cleared, then refilled with the stories of the first
     * featured list component, or with none when there is no such component.
     */
    fun prepareLifestyleSwipeStories(components: List<Component>) {
        val title = components.filterIsInstance<TitleComponent>().firstOrNull()
        if (title != null && !trackingPrefix.contains(title.label.toString())) {
            trackingPrefix = trackingPrefix + pageModel.pageType + "_" + title.label
        }
        swipeStoryCache.clear(trackingPrefix)
        val stories = ArrayList<Story>()
        val featuredList = components.filterIsInstance<LifeStyleFeaturedListComponent>().firstOrNull()
        stories.addAll(featuredList?.stories ?: emptyList())
        swipeStoryCache.saveStories(trackingPrefix, stories.toSwipeStories())
        swipeStoryCache.saveComponents(components, trackingPrefix)
    }

    /**
     * Unlike the other brands the prefix gets only the title label, with no page type, e.g.
     * "BrandedHomeFragment_Style" for title "Style".
     */
    fun prepareLuxurySwipeStories(components: List<Component>) {
        val title = components.filterIsInstance<TitleComponent>().firstOrNull()
        if (title != null && !trackingPrefix.contains(title.label.toString())) {
            trackingPrefix = trackingPrefix + title.label
        }
        swipeStoryCache.clear(trackingPrefix)
        val heroStories = components.filterIsInstance<LuxuryHeroBannerComponent>().firstOrNull()?.stories
        val thumbnailStories =
            components.filterIsInstance<LuxuryTitleThumbnailStoryComponent>().firstOrNull()?.stories
        // Hero banner stories come first, then thumbnail stories, which sets the swipe order; a
        // missing component adds nothing.
        val allStories = (heroStories?.toMutableList() ?: emptyList()) +
            (thumbnailStories?.toMutableList() ?: emptyList())
        swipeStoryCache.saveStories(trackingPrefix, allStories.toSwipeStories())
        swipeStoryCache.saveComponents(components, trackingPrefix)
    }

    /**
     * The today page reads the same featured list component type as lifestyle and builds its
     * prefix the same way.
     */
    fun prepareTodaySwipeStories(components: List<Component>) {
        val title = components.filterIsInstance<TitleComponent>().firstOrNull()
        if (title != null && !trackingPrefix.contains(title.label.toString())) {
            trackingPrefix = trackingPrefix + pageModel.pageType + "_" + title.label
        }
        swipeStoryCache.clear(trackingPrefix)
        val stories = ArrayList<Story>()
        val featuredList = components.filterIsInstance<LifeStyleFeaturedListComponent>().firstOrNull()
        stories.addAll(featuredList?.stories ?: emptyList())
        swipeStoryCache.saveStories(trackingPrefix, stories.toSwipeStories())
        swipeStoryCache.saveComponents(components, trackingPrefix)
    }

    fun onLoadError(throwable: Throwable, brandType: BrandType, retry: () -> Unit) {
        // The empty check runs first, so an error with no rows loaded also shows the error view
        // before onError gets the retry.
        checkEmptyScreen()
        onError(throwable, false, retry)
    }

    fun trackScreen() {
        // A blank label for the current page type blocks tracking; labels of the other types do
        // not matter. For an unknown pageType only the screenTracked check applies.
        if (!screenTracked &&
            (pageModel.pageType != "luxury-menu" || luxuryLabel.isNotBlank()) &&
            (pageModel.pageType != "lifestyle-menu" || lifestyleLabel.isNotBlank()) &&
            (pageModel.pageType != "today-menu" || todayLabel.isNotBlank())
        ) {
            // With no URL or path, screenTracked stays false, so a later load or resume can try
            // again.
            val path = extractPath(landingUrl) ?: return
            screenTracked = true

            trackingScope.launch {
                // The lifestyle name is the default; the today and luxury branches overwrite it
                // after their trackPage call.
                var pageName = MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
                if (pageModel.pageType == "lifestyle-menu") {
                    pageName = MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
                    analyticsManager.trackPage(
                        SectionEvent("", "", lifestyleLabel, path, "cnalifestyle", mutableMapOf())
                    )
                } else if (pageModel.pageType == "luxury-menu") {
                    analyticsManager.trackPage(
                        SectionEvent("", "", luxuryLabel, path, "cnaluxury", mutableMapOf())
                    )
                    pageName = MixPanelKeys.PageName.LUXURY_HOME_PAGE.pageName
                } else if (pageModel.pageType == "today-menu") {
                    analyticsManager.trackPage(
                        SectionEvent("", "", todayLabel, path, "cna", mutableMapOf())
                    )
                    pageName = MixPanelKeys.PageName.TODAY_HOME_PAGE.pageName
                }
                val pageType = MixPanelKeys.PageType.HOME_PAGE
                // triggerAction and previousPageType are read into the event before
                // setPreviousPageType stores HOME_PAGE, so the event carries the page the user
                // came from.
                mixPanelViewModel.launchTrackMixPanelEvents(
                    PageLoadsEvent(
                        pageUrl = landingUrl,
                        pageType = pageType.type,
                        pageName = pageName,
                        entrySource = navigationViewModel.triggerAction,
                        navigationType = navigationViewModel.previousPageType
                    )
                )
                navigationViewModel.setPreviousPageType(pageType)
                analyticsManager.trackUserInteraction()
            }
        }
    }

    fun handleStatus(status: Status) {
        // The spinner shows only while LOADING; SUCCESS also makes the list visible, and any other
        // status leaves visibility as it was.
        setRefreshing(status == Status.LOADING)
        if (status == Status.SUCCESS) {
            getContentViews().forEach {
                it?.visibility = View.VISIBLE
            }
        }
    }

    /** The landing's own URL (its UrlComponent), which the page views and clicks report. */
    private var landingUrl: String? = null

    private fun setLandingUrl(url: String?) {
        landingUrl = url
    }

    /**
     * Null URL gives null; otherwise this is the path part of the parsed URI, which may also be
     * null.
     */
    private fun extractPath(url: String?): String? = url?.let { android.net.Uri.parse(it).path }

    /** A landing that gave no rows shows the error view in place of the list. */
    private fun checkEmptyScreen() {
        // With no adapter at all the list counts as empty, so the error view is shown.
        val empty = findAdapter()?.currentList.isNullOrEmpty()
        viewBinding?.errorLayout?.root?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    fun getConcatAdapter(): ConcatAdapter? {
        // Null when there is no binding or no adapter has been set yet, as for an unknown
        // pageType.
        return viewBinding?.recyclerView?.adapter as ConcatAdapter?
    }

    private fun findAdapter(): FeedAdapter? {
        val concatAdapter = getConcatAdapter()
        // Returns the first FeedAdapter inside the ConcatAdapter, which createFeedAdapter adds as
        // the only child.
        return concatAdapter?.adapters?.firstOrNull {
            it is FeedAdapter
        } as? FeedAdapter
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // Does nothing once the binding is gone.
        viewBinding?.swipeRefreshLayout?.isRefreshing = isRefreshing
    }

    private fun currentPath(): String {
        // An empty string stands in when no path can be extracted from the landing URL.
        return extractPath(landingUrl) ?: ""
    }

    override fun openDevelopingStory(storyId: String, brand: String?, redirectId: String?, isSwipe: Boolean) {
        // The trigger action is set before navigating; today and unknown page types open the
        // generic article details, and redirectId and isSwipe play no part in the choice.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE)

        val action: NavDirections = when (pageModel.pageType) {
            "lifestyle-menu" -> {
                NavActions.toLifeStyleArticle(storyId, brand, pageModel.pageType)
            }

            "luxury-menu" -> {
                NavActions.toLuxuryArticle(storyId, brand, pageModel.pageType)
            }

            else -> NavActions.toArticleDetails(storyId)
        }
        findNavController().navigate(action)
    }

    override fun openVideo(storyId: String) {
        // Lifestyle opens watch details and luxury its own video details; every other page type
        // uses the generic video details.
        if (pageModel.pageType == "lifestyle-menu") {
            val action = NavActions.toWatchDetails(storyId)
            findNavController().navigate(action)

        } else if (pageModel.pageType == "luxury-menu") {
            val action =
                NavActions.toLuxuryVideoDetails(
                    storyId
                )
            findNavController().navigate(action)

        } else {
            val action = NavActions.toVideoDetails(storyId)
            findNavController().navigate(action)
        }
    }

    override fun openAudio(storyId: String) {
        // The page name goes into a static field on AudioDetailsFragment just before navigating,
        // so the opened screen can read the page it was opened from.
        val page = when (pageModel.pageType) {
            "lifestyle-menu" -> MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
            "luxury-menu" -> MixPanelKeys.PageName.LUXURY_HOME_PAGE.pageName
            "today-menu" -> MixPanelKeys.PageName.TODAY_HOME_PAGE.pageName
            else -> MixPanelKeys.PageName.LIFESTYLE_HOME_PAGE.pageName
        }
        AudioDetailsFragment.pageName = page
        val action = NavActions.toAudioDetails(storyId)
        findNavController().navigate(action)
    }

    private fun releaseAds() {
        // Releases every ad of every AdItem in the current list; an empty list or missing adapter
        // releases nothing.
        findAdapter()?.currentList?.filterIsInstance<AdItem>()?.forEach { adItem ->
            adItem.ads?.forEach { ad ->
                releaseAd(ad)
            }
        }
    }

    private fun openArticleSwipe(pageType: String, isSwipe: Boolean, story: Story) {
        // Read with the same trackingPrefix that the prepare methods saved under, so the swipe
        // list is the one from the latest load of this page.
        val (storiesKey, stories) = swipeStoryCache.getSwipeStories(story.toSwipeStory(), trackingPrefix)
        findNavController().navigate(
            NavActions.toArticleSwipe(
                SwipeArticleStory(
                    story.toSwipeStory(),
                    storiesKey,
                    stories,
                    isSwipe,
                    pageType
                )
            )
        )
    }

    override fun openArticle(
        storyId: String,
        brand: String?,
        sectionId: String?,
        isSwipe: Boolean,
        story: Story?
    ) {
        // The trigger action is set before either path, with an empty section when there is no
        // story.
        navigationViewModel.setTriggerAction(
            MixPanelKeys.TriggerAction.HOME_PAGE,
            story?.contentSection.orEmpty()
        )

        // With a Story object the article opens in the swipe view; with only ids it goes through
        // navigateToMenu.
        if (story != null) {
            val pageType = pageModel.pageType
            openArticleSwipe(pageType, isSwipe, story)
            return
        }

        val pageType = pageModel.pageType
        navigateToMenu(pageType, brand, storyId, sectionId)
    }

    /** A topic opens the brand's own topic landing; the Today page's opens the main one. */
    override fun openEvneBex(id: String, replace: Boolean) {
        // Brand pages go through navigateToMenu with no brand and no section, so the topic id
        // becomes the landing uuid and pageType picks the destination.
        when (pageModel.pageType) {
            "lifestyle-menu", "luxury-menu" -> navigateToMenu(pageModel.pageType, null, id, null)
            else -> findNavController().navigate(NavActions.toEvneBex(id, false))
        }
    }

    private fun navigateToMenu(pageType: String, brand: String?, storyId: String, sectionId: String?) {
        // Without a section id the story id is used for the brand landing
        val landingUuid: String = if (sectionId.isNullOrEmpty()) storyId else sectionId
        // The brand wins over the page type. For example brand "cnaluxury" with story "s1" and no
        // section opens the luxury landing for "s1", even from the lifestyle page.
        when (brand) {
            "cnalifestyle" -> {
                val action = NavActions.toLifeStyleEvneBex(
                    landingUuid, "lifestyle-menu"
                )
                findNavController().navigate(action)
                return
            }

            "cnaluxury" -> {
                val action = NavActions.toLuxuryEvneBex(
                    landingUuid, "luxury-menu"
                )
                findNavController().navigate(action)
                return
            }

            "cnatoday" -> {
                // The today article uses storyId even when a section id was given, unlike the two
                // brand landings.
                val action =
                    NavActions.toTodayArticle(
                        storyId
                    )
                findNavController().navigate(action)
                return
            }
        }

        // With no known brand the page type decides; today and unknown page types open the today
        // article.
        val direction: NavDirections = when (pageType) {
            "luxury-menu" -> {
                NavActions.toLuxuryEvneBex(
                    landingUuid, "luxury-menu"
                )
            }

            "lifestyle-menu" -> {
                NavActions.toLifeStyleEvneBex(
                    landingUuid, "lifestyle-menu"
                )
            }

            else -> {
                NavActions.toTodayArticle(
                    storyId
                )
            }
        }
        findNavController().navigate(direction)
    }

}
