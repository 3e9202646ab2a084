/*
 * Shows a paged, sortable and searchable list of all videos, with ad slots placed between groups
 * of videos. onCreate asks the view model for the first page, and onViewCreated builds the views,
 * the adapter, a skeleton placeholder and the observers. Each results emission goes through
 * buildListItems, which makes video chunks, ad items and an optional paging item. Ad items from
 * the old list are handed over or released before the new list is submitted. Pull-to-refresh,
 * error retry and the paging item all reload through viewModel.loadPage, and the status observer
 * drives the refresh spinner and the deep link hand-off.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarBinding
import app.binding.VideoListBinding
import app.vod.items.ConfigViewModel
import app.vod.items.VodAdsItem
import app.vod.items.VodAllVideoItem
import app.vod.items.VodItem
import app.vod.items.VodPagingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.popup.PopUpInfo
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.util.transferMatchingAds
import app.util.deviceType
import app.util.hideFragmentKeyboard
import app.util.isTablet
import app.util.createAdvertisement
import app.util.releaseAd
import app.util.setOnSearchAction
import app.util.showOptionsPopup
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.model.VodListing
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingFragment
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.SortPopup
import com.zennoren.ui.main.tab.watch.WatchDirections

open class VodAllVideoFragment : BaseListenListingFragment() {

    companion object {
        /**
         * Stores the flag in the arguments bundle under the key "showToolbar", for callers that
         * create the fragment directly instead of through navigation.
         */
        fun newInstance(showToolbar: Boolean): VodAllVideoFragment {
            return VodAllVideoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("showToolbar", showToolbar)
                }
            }
        }
    }

    /**
     * Parsed lazily from the fragment arguments by navArgs; setupViews reads isToolbarEnabled from
     * it to decide whether the toolbar layout stays visible.
     */
    val toolbarArgs: ConfigViewModel by navArgs()

    //region view model
    val viewModel by viewModels<VodAllVideoViewModel> { viewModelFactory }
    //endregion

    private val deepLinkType = DeepLinkType.ALL_VIDEO

    // region view binding
    override fun createViewBinding(view: View): VideoListBinding {
        return VideoListBinding.bind(view)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        // viewBinding is held by the base class, so it is cast here; the safe cast and run give
        // null whenever the binding is null.
        return (viewBinding as VideoListBinding?)?.run { listOf(rvAllVideo) }
    }

    override fun createBinding(): ToolbarBinding? {
        return (viewBinding as VideoListBinding?)?.run { toolbar }
    }
    //endregion

    private lateinit var adapter: VodListingAdapter
    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen
    /**
     * Runs the analytics calls on the main dispatcher; the SupervisorJob keeps one failed launch
     * from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate starts the request once per fragment instance rather than on every
        // view recreation; the results are observed later in setupViews.
        viewModel.loadPage()
    }

    /**
     * Lazy so that requireContext is only called once the popup is first used, and the same popup
     * is then reused.
     */
    private val sortPopup by lazy {
        SortPopup(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_vod_all_video, container, false
        )
    }

    override fun onPause() {
        super.onPause()
        scope.launch { analyticsManager.userLeftView() }
    }

    override fun onResume() {
        super.onResume()
        scope.launch { analyticsManager.trackUserInteraction() }
    }

    /**
     * Splits the page into chunks with an ad after each of the first two chunks. On a tablet, 20
     * videos give videos 0–5, ad, videos 6–14, ad, videos 15–19. On a phone, 7 videos give videos
     * 0–3, ad, videos 4–6, and 3 videos give one chunk with no ads. An empty video list adds no
     * video items at all.
     */
    fun buildListItems(data: Pair<PagingInfo, List<VodAllVideo>>): List<VodItem> {
        val items = mutableListOf<VodItem>()
        val (paging, videos) = data
        if (videos.isNotEmpty()) {
            if (requireContext().isTablet()) {
                if (videos.size >= 6) {
                    val ad1 = createAdvertisement(
                        "watch_listing",
                        "landingpage",
                        "na",
                        deviceType(requireContext())
                    )
                    // Each ad gets the base class's brand value as its correlator, and the same
                    // steps are repeated for every ad built below.
                    ad1.correlator = brand
                    items.add(VodAllVideoItem(videos.take(6)))
                    items.add(VodAdsItem(ad1, getString(R.string.msg_advertisement), true))
                    if(videos.size >= 15) {
                        items.add(VodAllVideoItem(videos.subList(6, 15)))
                        val ad2 = createAdvertisement(
                            "watch_listing",
                            "landingpage",
                            "na",
                            deviceType(requireContext())
                        )
                        ad2.correlator = brand
                        items.add(VodAdsItem(ad2, getString(R.string.msg_advertisement), true))
                        items.add(VodAllVideoItem(videos.subList(15, videos.size)))
                    }else {
                        items.add(VodAllVideoItem(videos.subList(6, videos.size)))
                    }
                } else {
                    items.add(VodAllVideoItem(videos))
                }
            } else {
                if (videos.size >= 4) {
                    items.add(VodAllVideoItem(videos.take(4)))
                    val ad1 = createAdvertisement(
                        "watch_listing",
                        "landingpage",
                        "na",
                        deviceType(requireContext())
                    )
                    ad1.correlator = brand
                    items.add(VodAdsItem(ad1, getString(R.string.msg_advertisement), true))
                    if (videos.size >= 10) {
                        items.add(VodAllVideoItem(videos.subList(4, 10)))
                        val ad2 = createAdvertisement(
                            "watch_listing",
                            "landingpage",
                            "na",
                            deviceType(requireContext())
                        )
                        ad2.correlator = brand
                        items.add(VodAdsItem(ad2, getString(R.string.msg_advertisement), true))
                        items.add(VodAllVideoItem(videos.subList(10, videos.size)))
                    } else {
                        items.add(VodAllVideoItem(videos.subList(4, videos.size)))
                    }
                } else {
                    items.add(VodAllVideoItem(videos))
                }
            }
        }
        // The paging control is added only when there is more than one page, even if this page has
        // no videos.
        if (paging.totalPage > 1) {
            items.add(VodPagingItem(paging))
        }
        return items
    }

    /**
     * Frees every ad currently held in the adapter's list. It needs adapter to be initialised,
     * which happens in setupViews.
     */
    private fun releaseVideoHolders() {
        adapter.currentList.filterIsInstance<VodAdsItem>().forEach {
            releaseAd(it.ads)
        }
    }

    /**
     * Set only by pull-to-refresh, so that loading states from paging, search or sort don't show
     * the swipe spinner.
     */
    private var refreshRequested = false

    private fun setupViews() {
        analyticsManager.trackPage(SectionEvent("", "", null, "/watch/all", "cna", LinkedHashMap()))
        // Leaves setupViews early if the binding is null, before any listener or observer is
        // attached.
        with(viewBinding as VideoListBinding? ?: return) {
            if (!toolbarArgs.isToolbarEnabled) {
                toolbar.toolbarLayout.visibility = View.GONE
            }
            val sortPopup = this@VodAllVideoFragment.sortPopup
            sortPopup.setOnSortSelectedListener {
                tvSortOption.text = requireContext().getString(it.labelRes)
                viewModel.sort(it)
            }
            // Restores the view model's current sort into the popup, so a recreated view shows the
            // sort that is already in effect.
            sortPopup.selectOption(viewModel.currentSort)
            sortPopup.setOnDismissListener {
                ivSort.isSelected = false
            }

            // ivSort's selected state follows the popup: it is set here when the popup opens and
            // cleared by the dismiss listener above.
            vSort.setOnClickListener {
                sortPopup.showAsDropDown(ivSort)
                ivSort.isSelected = true
            }

            // Clearing the field and resetting the view model go together, because search ignores
            // an empty keyword and so could not restore the full list.
            ivClear.setOnClickListener {
                etSearch.setText("")
                viewModel.reset()
            }

            ivSearchProgramme.setOnClickListener {
                search(etSearch.text?.toString().orEmpty())
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so
                    // the search row doesn't shift as text comes and goes.
                    val input = s?.toString().orEmpty()
                    (viewBinding as VideoListBinding?)?.ivClear?.visibility = if (input.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })

            etSearch.setOnSearchAction { search(it) }

            // Current ads are released before the reload, and the same page is requested again
            // rather than the first page.
            swipeRefreshLayout.setOnRefreshListener {
                releaseVideoHolders()
                refreshRequested = true
                viewModel.loadPage(viewModel.page)
            }

            adapter = VodListingAdapter(object : VodListingAdapter.Listener {
                override fun onPageRequested(page: Int) {
                    viewModel.loadPage(page)
                }

                override fun onListingClick(data: VodListing) {
                }

                override fun onAllVideoClick(data: VodAllVideo) {
                    openVideoDetails(data.nid)
                }

                // Only VodAllVideo rows get the options popup. The bookmarked flag is looked up
                // from bookmarkViewModel by the video's uuid when the popup opens.
                override fun onViewAction(view: View, data: Any) {
                    if (data is VodAllVideo) {
                        rvAllVideo.showOptionsPopup(
                            view,
                            PopUpInfo(
                                uuid = data.uuid,
                                shareUrl = data.url,
                                name = data.title,
                                bookmarked = bookmarkViewModel.isBookmarked(data.uuid.orEmpty()),
                                category = data.category,
                            ),
                            bookmarkPopup
                        )
                    }
                }
            })

            rvAllVideo.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Resolves to the RecyclerView's own adapter; the skeleton screen attaches the listing adapter
                adapter = adapter
            }
            // Shows placeholder rows from the loading layout in place of the real list until the
            // first results or an error hide it.
            recyclerViewSkeletonScreen = Skeleton.bind(rvAllVideo)
                .adapter(adapter)
                .color(
                    R.color.colorSkeletonShimmer
                )
                .load(R.layout.loading_skeleton_grid_item_dark)
                .show()
            // A fresh view starts without a pending refresh, so the spinner stays idle until the
            // user pulls.
            refreshRequested = false
            viewModel.results.observe(
                viewLifecycleOwner,
                Observer { (paging, videos) ->
                    tvNoResult.visibility = if (videos.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    tvPagingInfo.text = formatShowingCount(paging)
                    if (videos.isEmpty()) {
                        // The empty message includes whatever is in the search field, for example
                        // the keyword of a search that found nothing.
                        val searchText = etSearch.text.toString()
                        tvNoResult.text = formatNoResultsMessage(searchText)
                    }
                    val items = buildListItems(paging to videos)
                    val ads = items.filterIsInstance<VodAdsItem>()
                    // Pairs old and new ad items by position. Old ads beyond the count of new ones
                    // are released. This runs before submitList so the copy happens while the old
                    // items are still in the adapter.
                    adapter.currentList.filterIsInstance<VodAdsItem>().forEachIndexed { i, item ->
                        if(i < ads.size) {
                            listOf(item.ads).transferMatchingAds(listOf(ads[i].ads))
                        } else {
                            releaseAd(item.ads)
                        }
                    }
                    // The callback runs once the new list is committed, so the scroll to the top
                    // happens after the diff and not against the old items.
                    adapter.submitList(items) {
                        rvAllVideo.layoutManager?.scrollToPosition(0)
                    }
                    recyclerViewSkeletonScreen.hide()
                },
            )

            viewModel.status.observe(
                viewLifecycleOwner,
                Observer {
                    // While a pulled refresh is flagged, the spinner is on for LOADING and off for
                    // any other status.
                    if (refreshRequested) {
                        swipeRefreshLayout.isRefreshing = (it == Status.LOADING)
                    }
                    // After a successful load, the host activity is told to consume its deep link,
                    // but only when it is a MainActivity.
                    if (it == Status.SUCCESS && activity is MainActivity) {
                        (activity as MainActivity)
                            .consumeDeepLink()
                    }
                },
            )

            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The skeleton is hidden so the error view can be seen; retry reloads the view
                    // model's current page, not the first one.
                    recyclerViewSkeletonScreen.hide()
                    showErrorWithRetry(
                        throwable = it,
                        showWithNavigation = true,
                        retry = {
                            viewModel.loadPage(viewModel.page)
                        },
                    )
                },
            )
            // Only page events whose deep link type is ALL_VIDEO open the original URL in a web
            // view; null events and other types are ignored.
            navigationViewModel.pageEvents.observe(
                viewLifecycleOwner,
                Observer { deepLinkInfo ->
                    if (deepLinkInfo != null && deepLinkInfo.deepLinkType == deepLinkType) {
                        openWebViewFragment(deepLinkInfo.originalUrl)
                    }
                }
            )

        }
    }

    private fun search(keyword: String) {
        // The keyboard is hidden on every search action, but an empty keyword sends no query and
        // tracks no page.
        hideFragmentKeyboard()
        if (keyword.isNotEmpty()) {
            viewModel.search(keyword)
            analyticsManager.trackPage(SectionEvent("", "", null, "/watch/search", "cna", LinkedHashMap()))
        }
    }

    /**
     * Open so that subclasses can route a video tap somewhere else; the default navigates to video
     * details with the video's nid.
     */
    open fun openVideoDetails(id: String) {
        findNavController().navigate(
            WatchDirections.toVideoDetails(id)
        )
    }

    override fun releaseResources() {
        // Ads held by the adapter are freed before the base class releases its own resources.
        releaseVideoHolders()
        super.releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after the base class's onViewCreated, and it returns early if
        // viewBinding is still null at that point.
        setupViews()
    }
}
