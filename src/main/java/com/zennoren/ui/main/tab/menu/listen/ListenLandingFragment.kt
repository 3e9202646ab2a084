/*
 * Shows the Listen landing page as a list of feed items built from content components, loaded
 * through ListenLandingViewModel and observed once the view exists. onCreate starts the first
 * fetch, and setupView wires the RecyclerView, swipe refresh and the observers for status,
 * components, load-more state, empty queries and navigation events. Each components emission is
 * turned into items, tags the ads, may send the page-load analytics, and after the list commits
 * may append a load-more footer plus a scroll listener that asks for more stories at the bottom.
 * The toolbar and the article, audio, video and settings taps route through ListenNavigation.
 */
package com.zennoren.ui.main.tab.menu.listen

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Component
import com.zennoren.content.model.Component.Companion.toListenItems
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.Story
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.model.EventObserver
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.tab.BaseLandingFragment
import listen.ListenArgs
import listen.ListenNavigation
import app.binding.ListenLandingBinding
import app.feed.items.AdItem
import app.feed.items.HeroRadioItem
import app.feed.items.ThumbnailStory
import app.story.list.LoadMoreFooterAdapter
import app.ui.DeepLinkInfo
import app.util.isTablet
import extensions.toAdUnit
import extensions.trackScreenView

class ListenLandingFragment : BaseLandingFragment<ListenLandingBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the story id; newInstance writes this key plus
         * showToolBar and showBackIcon, while the rest of the class reads its arguments through
         * navArgs.
         */
        var idArgumentKey = "id"

        fun newInstance(
            storyId: String?,
            showToolBar: Boolean = true,
            showBackIcon: Boolean = false
        ): ListenLandingFragment {
            return ListenLandingFragment().apply {
                val args = Bundle()
                args.putSerializable(idArgumentKey, storyId)
                args.putBoolean("showToolBar", showToolBar)
                args.putBoolean("showBackIcon", showBackIcon)
                arguments = args
            }
        }
    }

    private val viewModel by viewModels<ListenLandingViewModel> { viewModelFactory }

    val navArgs by navArgs<ListenArgs>()

    /**
     * Created with the fragment instance rather than the view, so its current list outlives view
     * re-creation and is reused by every ConcatAdapter that setupView builds.
     */
    val landingAdapter = createLandingAdapter()
    /**
     * Lets trackPageLoad send at most one page-load event per resume; onResume re-arms it and
     * trackPageLoad clears it once it sends.
     */
    private var isPageLoadPending = true
    private val deepLinkType: DeepLinkType = DeepLinkType.LANDING_PAGE
    /**
     * Stays blank until components arrive, which keeps trackPageLoad from sending;
     * handleComponents then sets it to the first UUIDComponent label, or "NA" when there is none.
     */
    private var trackingLabel: String = ""

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.rvListenLanding) }

    override fun getContentViews(): Array<View?> = arrayOf(viewBinding?.rvListenLanding)

    override fun createViewBinding(view: View) = ListenLandingBinding.bind(view)

    override fun getToolbarBinding() = viewBinding?.topBar

    override fun getListContainer() = viewBinding?.rvListenLanding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_listen_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the label is usually still blank, so nothing is sent here and the
        // call in handleComponents sends instead; on later resumes the label is already set and
        // the event fires at once.
        isPageLoadPending = true
        trackPageLoad()
    }

    fun setupView() {
        // A new ConcatAdapter is built for each view; the landing items come first and the
        // load-more footer is added later by attachInfinityAdapter, so landing positions line up
        // with concatenated positions.
        val adapter = ConcatAdapter()
        val loadMoreAdapter = LoadMoreFooterAdapter()

        adapter.addAdapter(landingAdapter)

        viewBinding?.apply {
            topBar.root.visibility = if (navArgs.showToolBar) View.VISIBLE else View.GONE
            topBar.ivBack.visibility = if (navArgs.showBackIcon) View.VISIBLE else View.GONE
            topBar.ivMenu.visibility = if (!navArgs.showBackIcon) View.VISIBLE else View.GONE

            swipeRefreshLayout.setOnRefreshListener { loadLanding() }

            val layoutManager = if (requireContext().isTablet()) {
                GridLayoutManager(requireContext(), 3).apply {
                    // Thumbnail stories take one of the three columns, everything else spans the full row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Positions past the landing list belong to the footer, so they take
                            // the full row; with 5 landing items, position 5 is the footer and
                            // gets span 3.
                            return if (position in 0 until landingAdapter.currentList.size) {
                                when (landingAdapter.currentList[position]) {
                                    is ThumbnailStory -> 1
                                    else -> 3
                                }
                            } else {
                                3
                            }
                        }
                    }
                }
            } else {
                LinearLayoutManager(requireContext())
            }

            rvListenLanding.layoutManager = layoutManager

            rvListenLanding.adapter = adapter

            // Drops the root padding when the page is shown without the banner.
            if (!navArgs.showBanner) {
                root.setPadding(0, 0, 0, 0)
            }
        }

        viewModel.status.observe(viewLifecycleOwner, EventObserver {
            handleResource(it)
        })
        viewModel.components.observe(viewLifecycleOwner) { components ->
            handleComponents(adapter, loadMoreAdapter, components)
        }
        viewModel.loadMoreStatus.observe(viewLifecycleOwner) { status ->
            bindStatus(loadMoreAdapter, status)
        }
        viewModel.emptyQueryEvent.observe(viewLifecycleOwner, EventObserver {
            onRetryRequested(it)
        })

        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { info ->
            handleNavigation(info)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every landing item so their layouts pick up the new configuration; the footer is
        // not included in this range.
        landingAdapter.notifyItemRangeChanged(0, landingAdapter.itemCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view, so coming back from the back stack keeps
        // the loaded list; swipe refresh and error retries call loadLanding again.
        lifecycleScope.launchWhenCreated { loadLanding() }
    }

    override fun onPause_ClearState() {
        // Navigates to the menu fragment rather than clearing any local state.
        findNavController().navigate(ListenNavigation.openMenuFragment())
    }

    private fun loadLanding() {
        // Passes true as the second argument, unlike retryViewModelLoad, which relies on the
        // default.
        viewModel.fetchData(navArgs.id, true)
    }

    private fun handleResource(resource: Resource<*>) {
        // Keeps the swipe indicator spinning only while the resource is loading, so it also stops
        // on error or success.
        viewBinding?.swipeRefreshLayout?.isRefreshing = resource.isLoading()
        if (resource.isError()) {
            resource.error?.printStackTrace()
            // Shows the error with a retry action that repeats the full landing load.
            onError(resource.error, true) { retryLoad() }
        }
        // Each successful load hands this page's id to the activity's deep-link handling when the
        // host is MainActivity.
        if (resource.isSuccess() && activity is MainActivity) {
            (activity as MainActivity).handleDeepLink(deepLinkType, navArgs.id)
        }
        if(resource.isSuccess()) getContentViews().forEach { it?.isVisible = true }
    }

    private fun retryLoad() {
        loadLanding()
    }

    private fun handleComponents(adapter: ConcatAdapter, loadMoreAdapter: LoadMoreFooterAdapter, components: List<Component>) {
        // Mutable so the ad items can have their ad units edited before the list is submitted.
        val landingItems = components.toListenItems().toMutableList()
        val categoryComponent = components.filterIsInstance<UrlComponent>().firstOrNull()

        // The first UrlComponent label becomes the page URL for analytics and the source of the ad
        // unit below; it is null when no such component exists.
        pageSource = categoryComponent?.label

        trackingLabel = components.filterIsInstance<UUIDComponent>().firstOrNull()?.label ?: "NA"

        if (landingItems.isNotEmpty()) {
            // The first hero radio item supplies the hero id; when the list has no hero item, null
            // is passed.
            val headerId = landingItems.filterIsInstance<HeroRadioItem>().firstOrNull()?.componentId
            landingController.setHeroComponentId(headerId)
        }

        if (landingItems.isNotEmpty() && categoryComponent != null) {
            // Each ad in each ad item gets its third unit from the category label and fixed values
            // for units four and five; ads stay untouched when there is no category component.
            landingItems.filterIsInstance<AdItem>().forEach { item ->
                item.ads!!.forEach { ad ->
                    ad.adUnit3 = toAdUnit(categoryComponent.label!!)
                    ad.adUnit4 = "landingpage"
                    ad.adUnit5 = "na"
                }
            }
            // Sends the pending page-load event now that trackingLabel has been set above.
            trackPageLoad()
        }

        landingAdapter.submitList(landingItems) {
            // Runs after the diff is committed, so the footer is appended only after the landing
            // items are in place.
            attachInfinityAdapter(components, adapter, loadMoreAdapter)
        }
    }

    private fun attachInfinityAdapter(
        components: List<Component>,
        adapter: ConcatAdapter,
        loadMoreAdapter: LoadMoreFooterAdapter
    ) {
        // Only the first infinity component counts; when there is none, no footer and no scroll
        // listener are added.
        val infinityComponent = components.filterIsInstance<InfinityComponent>().firstOrNull()
        if (infinityComponent != null) {
            // The contains check keeps repeated component emissions from adding the footer twice.
            if (!adapter.adapters.contains(loadMoreAdapter)) {
                adapter.addAdapter(loadMoreAdapter)
            }
            attachScrollLoadMore(infinityComponent)
        }
    }

    private fun attachScrollLoadMore(infinityComponent: InfinityComponent) {
        viewBinding?.rvListenLanding?.apply {
            // Removes earlier listeners, including any other listener on this list, so repeated
            // emissions do not stack load-more triggers.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val adapter = recyclerView.adapter ?: return
                        val lastVisibleItem = if(requireContext().isTablet()) {
                            (recyclerView.layoutManager as? GridLayoutManager)
                                ?.findLastVisibleItemPosition() ?: -1
                        } else {
                            (recyclerView.layoutManager as? LinearLayoutManager)
                                ?.findLastVisibleItemPosition() ?: -1
                        }
                        // Fires when the last visible position reaches the final item: with 10
                        // landing items plus the footer, itemCount is 11 and position 10 triggers
                        // a load.
                        if (lastVisibleItem >= adapter.itemCount - 1) {
                            viewModel.loadMoreStory(infinityComponent)
                        }
                    }
                }
            })
        }
    }

    private fun bindStatus(loadMoreAdapter: LoadMoreFooterAdapter, status: Status) {
        loadMoreAdapter.setStatus(status)
    }

    private fun onRetryRequested(it: Unit) {
        // An empty query shows the error state with no throwable, and its retry calls fetchData
        // with the default second argument.
        onError(null, true) { retryViewModelLoad() }
    }

    private fun retryViewModelLoad() {
        viewModel.fetchData(navArgs.id)
    }

    private fun handleNavigation(info: DeepLinkInfo?) {
        // Reacts only to landing-page links whose id matches this page, opening the link's
        // original URL in a web view.
        if (deepLinkType == info?.deepLinkType && navArgs.id == info.id) {
            openUrlInWebView(info.originalUrl)
        }
    }

    private fun trackPageLoad() {
        // A blank label means components have not arrived yet, so the flag stays set for the call
        // from handleComponents.
        if (isPageLoadPending && !trackingLabel.isBlank()) {
            isPageLoadPending = false
            // The event reads previousPageType before the next statement overwrites it with the
            // section page type, so the order of these calls matters.
            mixPanelViewModel.launchTrackMixPanelEvents(
                PageLoadsEvent(
                    pageUrl = pageSource,
                    pageType = MixPanelKeys.PageType.SECTION_PAGE.type,
                    pageName = MixPanelKeys.PageName.LISTEN.pageName,
                    navigationType = navigationViewModel.previousPageType
                )
            )
            navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.SECTION_PAGE)
            trackScreenView("/listen", "newsdesk", trackingLabel)
        }
    }

    override fun openArticle(storyId: String, heroImageCaption: String?, link: String?, isSelriTiaOpen: Boolean, story: Story?) {
        // Only the story id and the isSelriTiaOpen flag are used; the caption, link and story
        // arguments are ignored.
        findNavController().navigate(ListenNavigation.openArticleDetails(storyId).setScrollToSelriTia(isSelriTiaOpen))
    }

    override fun openAudio(storyId: String) {
        // Sets the shared companion property before navigating, so it stays set to the Listen page
        // name until something overwrites it.
        AudioDetailsFragment.pageName = MixPanelKeys.PageName.LISTEN.pageName
        findNavController().navigate(ListenNavigation.openAudioDetails(storyId))
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(ListenNavigation.openProgramDetails(storyId))
    }

    override fun openStoryLandingPage(story: Story) {
        // Nothing happens when the story has no landing page.
        story.landingPage?.let {
            findNavController().navigate(ListenNavigation.openWatchProgramLanding(it))
        }
    }

    override fun openEvneBex(id: String, isVideo: Boolean) {
        findNavController().navigate(ListenNavigation.openEvneBex(id, isVideo))
    }

    override fun openVideo(storyId: String) {
        findNavController().navigate(ListenNavigation.openVideoDetails(storyId))
    }

    override fun openComponent(componentId: String) {
        // Posts the component id together with the current tracking label, which may still be
        // blank before components arrive.
        navigationViewModel.postComponentEvent(componentId, trackingLabel)
    }

    override fun openSettings2() {
        // The settings route carries this page's id from navArgs.
        findNavController().navigate(ListenNavigation.openSettingsPage().setId(navArgs.id))
    }

    /** The radio hero's full-schedule and calendar taps (FeedAdapter's onDismiss) open the radio schedule. */
    override fun onDismissed() {
        findNavController().navigate(app.navigation4.NavActions.toCna938Schedule())
    }
}
