/*
 * Shows a searchable, paged list of video listings, with ad rows placed between groups of listings
 * and a paging row at the end. onCreate asks the view model for the first page, and setupViews
 * wires up the search box, the adapter callbacks and the observers. Each results emission is
 * rebuilt into adapter rows by buildListItems. Ads that already loaded are carried over into the
 * new rows, and the rest are released. Status emissions end the skeleton and pull-to-refresh
 * states, and errors offer a retry of the current page. Ads are also released on refresh and when
 * resources are released.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.PopUpInfo
import app.ui.DeepLinkInfo
import app.util.transferMatchingAds
import app.util.deviceType
import app.util.hideFragmentKeyboard
import app.util.isTablet
import app.util.createAdvertisement
import app.util.releaseAd
import app.util.reportException
import app.util.setOnSearchAction
import app.util.showOptionsPopup
import app.binding.SearchBinding
import app.binding.ToolbarBinding
import app.vod.items.ConfigViewModel
import app.vod.items.ListingDirections
import app.vod.items.VodAdsItem
import app.vod.items.VodItem
import app.vod.items.VodListingItem
import app.vod.items.VodPagingItem
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.model.VodListing
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingFragment
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Open so subclasses can override openListing while keeping the listing, search and ad handling.
 */
open class VodListingFragment : BaseListenListingFragment() {
    /**
     * Assigned only inside setupViews when the view binding exists, so removeAdItems, onRefresh
     * and onListingsChanged depend on setupViews having run first.
     */
    private lateinit var adapter: VodListingAdapter
    /**
     * Shown over the list during setup and hidden on the first non-loading status or on an error.
     */
    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen

    /**
     * Supplies isToolbarEnabled, which decides whether the toolbar is hidden in setupViews.
     */
    val configViewModel by navArgs<ConfigViewModel>()
    val vodViewModel by viewModels<VodListingViewModel> { viewModelFactory }
    
    /**
     * Matched against incoming page events in onUiEvent, so only deep links of this type open a
     * web view here.
     */
    private val deepLinkType = DeepLinkType.ALL_VOD
    /**
     * Runs the analytics calls from onPause and onResume on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * True only from a swipe refresh until the next non-loading status, so the refresh spinner
     * follows loading status only for refreshes the user started.
     */
    private var isPullRefresh = false

    companion object {
        /**
         * Puts the flag into the argument bundle under the key "showToolbar" and returns a
         * fragment with no other state.
         */
        fun newInstance(showToolbar: Boolean): VodListingFragment {
            val fragment = VodListingFragment()
            val args = Bundle()
            args.putBoolean("showToolbar", showToolbar)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns null while there is no view binding.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        return (viewBinding as SearchBinding?)?.let { listOf(it.rvVodListing) }
    }

    override fun createBinding(): ToolbarBinding? {
        return (viewBinding as SearchBinding?)?.toolbar
    }

    /**
     * Frees the ad rows' ads before the base cleanup runs, while the adapter still holds the rows
     * that reference them.
     */
    override fun releaseResources() {
        removeAdItems()
        super.releaseResources()
    }

    override fun createViewBinding(view: View): SearchBinding {
        return SearchBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than in onViewCreated means that recreating only the view
        // does not request the page again. The observers added in setupViews pick up whatever the
        // view model already holds.
        vodViewModel.loadPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vod_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        scope.launch {
            analyticsManager.userLeftView()
        }
    }

    override fun onResume() {
        super.onResume()
        scope.launch {
            analyticsManager.trackUserInteraction()
        }
    }

    private fun setupViews() {
        // track page entry view
        try {
            // Analytics failures are reported and swallowed so that the rest of the view setup
            // still runs.
            analyticsManager.trackPage(
                    SectionEvent(
                            id = "",
                            title = "",
                            uuid = null,
                            url = "/watch/programmes",
                            site = "cna",
                            LinkedHashMap()
                    )
            )
        } catch (exception: Exception) {
            exception.reportException()
        }
        (viewBinding as SearchBinding?)?.let { binding ->
            if (!configViewModel.isToolbarEnabled) {
                // The toolbar is only hidden here, never shown again, so the layout's default
                // visibility applies when the flag is on.
                binding.toolbar.toolbarLayout.visibility = View.GONE
            }
            binding.tvTitle.text = getString(R.string.vod_listing_title)
            
            binding.ivClear.setOnClickListener { clearSearch(binding) }
            binding.ivSearchProgramme.setOnClickListener { onSearchClick(binding) }
            // Only afterTextChanged does work. INVISIBLE keeps the clear icon's space reserved, so
            // the search row does not shift as text appears or disappears.
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString().orEmpty()
                    (viewBinding as SearchBinding?)?.ivClear?.visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })
            // The keyboard search action and the search icon both end in search, so both paths
            // share the empty-keyword check.
            binding.etSearch.setOnSearchAction { onKeywordSubmit(it) }
            adapter = VodListingAdapter(object : VodListingAdapter.Listener {
                // Only forwards the page number. The rows come back through the results observer,
                // not through this call.
                override fun onPageRequested(page: Int) {
                    vodViewModel.loadPage(page)
                }

                override fun onListingClick(data: VodListing) {
                    openListing(data)
                }

                override fun onAllVideoClick(data: VodAllVideo) {
                }

                override fun onViewAction(view: View, data: Any) {
                    if (data is VodListing) {
                        // The bookmark state is read when the user taps, so the popup reflects
                        // bookmarks changed after the row was drawn.
                        binding.rvVodListing.showOptionsPopup(
                                view,
                                PopUpInfo(
                                    data.uuid,
                                    data.url,
                                    data.name,
                                    bookmarkViewModel.isBookmarked(data.uuid.orEmpty()),
                                    false),
                                itemActionListener
                        )
                    }
                }
            })
            binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            binding.rvVodListing.apply {
                layoutManager = LinearLayoutManager(this@VodListingFragment.requireContext())
                adapter = this@VodListingFragment.adapter
                // The skeleton is bound with the real adapter and shows placeholder rows until
                // hide swaps that adapter back in.
                recyclerViewSkeletonScreen = Skeleton.bind(binding.rvVodListing)
                    .adapter(this@VodListingFragment.adapter)
                    .color(R.color.colorSkeletonShimmer)
                    .load(R.layout.loading_skeleton_grid_item_dark)
                    .show()
            }
            // Cleared because a recreated view must not treat a status update as the end of a
            // refresh that this view never started.
            isPullRefresh = false
            // The observers are tied to the view lifecycle, so they detach when the view is
            // destroyed and are added again on the next setupViews.
            vodViewModel.results.observe(viewLifecycleOwner) { onListingsChanged(binding, it) }
            vodViewModel.status.observe(viewLifecycleOwner) { onStatusChanged(binding, it) }
            vodViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(::onError))
            navigationViewModel.pageEvents.observe(viewLifecycleOwner, ::onUiEvent)
        }
    }

    private fun clearSearch(binding: SearchBinding) {
        // Clearing the text also fires the watcher, which hides the clear icon, and the view model
        // is then reset.
        binding.etSearch.setText("")
        vodViewModel.reset()
    }

    private fun onSearchClick(binding: SearchBinding) {
        search(binding.etSearch.text?.toString().orEmpty())
    }

    private fun onKeywordSubmit(keyword: String) {
        search(keyword)
    }

    /**
     * The keyboard is hidden even for an empty keyword. An empty keyword is neither tracked nor
     * searched.
     */
    private fun search(keyword: String) {
        hideFragmentKeyboard()
        if (keyword.isNotEmpty() == true) {
            // track search event click
            try {
                analyticsManager.trackPage(
                        SectionEvent(
                                id = "",
                                title = "",
                                uuid = null,
                                url = "/watch/search",
                                site = "cna",
                                LinkedHashMap()
                        )
                )
            } catch (exception: Exception) {
                exception.reportException()
            }
            vodViewModel.search(keyword)
        }
    }

    /**
     * Ads are released before reloading, and the reload uses the view model's current page rather
     * than the first page.
     */
    private fun onRefresh() {
        removeAdItems()
        isPullRefresh = true
        vodViewModel.loadPage(vodViewModel.page)
    }

    /**
     * The no-result message is built from the current search text, so an empty result after a
     * search names the keyword that was typed.
     */
    private fun onListingsChanged(binding: SearchBinding, data: Pair<PagingInfo, List<VodListing>>) {
        val pagingInfo = data.first
        val listingItems = data.second
        binding.tvNoResult.visibility = if (listingItems.isEmpty()) View.VISIBLE else View.GONE
        binding.tvPagingInfo.text = formatShowingCount(pagingInfo)
        if (listingItems.isEmpty()) {
            binding.tvNoResult.text = formatNoResultsMessage(binding.etSearch.text.toString())
        }
        // The rows are built before the adapter list is replaced, so the old ad rows can still be
        // read from adapter.currentList below.
        val items = buildListItems(pagingInfo to listingItems)
        val newAds = items.filterIsInstance<VodAdsItem>()
        val oldAds = adapter.currentList.filterIsInstance<VodAdsItem>()
        // Old and new ads are paired by position, so an ad that already loaded can be carried into
        // the rebuilt list instead of loading again. Old ads beyond the new count are released.
        oldAds.forEachIndexed { index, oldAd ->
            if (index < newAds.size) {
                // copy loaded ads into new listings
                listOf(oldAd.ads).transferMatchingAds(listOf(newAds[index].ads))
            } else {
                oldAd.ads.releaseAd()
            }
        }
        // The callback runs after the adapter commits the new list, so the scroll applies to the
        // rebuilt rows and not to the old ones.
        adapter.submitList(items) { scrollToTop(binding) }
    }

    /**
     * Groups listings into rows with ads between them. On a tablet, 20 listings become [0,6), an
     * ad, [6,15), an ad and [15,20). On a phone, 7 listings become [0,4), an ad and [4,7). Below 6
     * on a tablet or 4 on a phone there is one group and no ad. Exactly 6 or 4 listings add an
     * empty group after the ad.
     */
    private fun buildListItems(data: Pair<PagingInfo, List<VodListing>>): List<VodItem> {
        val items = mutableListOf<VodItem>()
        val (pagingInfo, listingItems) = data
        if (listingItems.isNotEmpty()) {
            val context = requireContext()
            if (context.isTablet()) {
                if (listingItems.size >= 6) {
                    val firstItems = listingItems.take(6)
                    items.add(VodListingItem(firstItems))
                    val newAd = createAdvertisement(
                            adType = "watch_listing",
                            layout = "landingpage",
                            category = "na",
                            device = context.deviceType
                    ).also {
                        // Each created ad gets the base fragment's brand as its correlator before
                        // it is wrapped in a row.
                        it.correlator = brand
                    }
                    items.add(VodAdsItem(newAd, getString(R.string.msg_advertisement), true))
                    if (listingItems.size >= 15) {
                        val secondItems = listingItems.subList(6, 15)
                        items.add(VodListingItem(secondItems))
                        val newAd = createAdvertisement(
                                adType = "watch_listing",
                                layout = "landingpage",
                                category = "na",
                                device = context.deviceType
                        ).also {
                            it.correlator = brand
                        }
                        items.add(VodAdsItem(newAd, getString(R.string.msg_advertisement), true))
                        val otherItems = listingItems.subList(15, listingItems.size)
                        items.add(VodListingItem(otherItems))
                    } else {
                        val otherItems = listingItems.subList(6, listingItems.size)
                        items.add(VodListingItem(otherItems))
                    }
                } else {
                    items.add(VodListingItem(listingItems))
                }
            } else {
                if (listingItems.size >= 4) {
                    val newAd = createAdvertisement(
                            adType = "watch_listing",
                            layout = "landingpage",
                            category = "na",
                            device = context.deviceType
                    ).also {
                        it.correlator = brand
                    }
                    // The ad is created before the first group, but it is still added after that
                    // group, so the row order matches the tablet branch.
                    val firstItems = listingItems.take(4)
                    items.add(VodListingItem(firstItems))
                    items.add(VodAdsItem(newAd, getString(R.string.msg_advertisement), true))
                    if (listingItems.size >= 10) {
                        val secondItems = listingItems.subList(4, 10)
                        items.add(VodListingItem(secondItems))
                        val newAd = createAdvertisement(
                                adType = "watch_listing",
                                layout = "landingpage",
                                category = "na",
                                device = context.deviceType
                        ).also {
                            it.correlator = brand
                        }
                        items.add(VodAdsItem(newAd, getString(R.string.msg_advertisement), true))
                        val otherItems = listingItems.subList(10, listingItems.size)
                        items.add(VodListingItem(otherItems))
                    } else {
                        val otherItems = listingItems.subList(4, listingItems.size)
                        items.add(VodListingItem(otherItems))
                    }
                } else {
                    items.add(VodListingItem(listingItems))
                }
            }
        }
        // The paging row depends only on the total page count, so a multi-page result still gets
        // one even when this page has no listings.
        if (pagingInfo.totalPage > 1) {
            items.add(VodPagingItem(pagingInfo))
        }
        return items
    }

    /**
     * Releases the ad held by each ad row in the adapter. The rows themselves stay in the list
     * until the next submitList replaces them.
     */
    private fun removeAdItems() {
        adapter.currentList.filterIsInstance<VodAdsItem>().forEach {
            it.ads.releaseAd()
        }
    }

    private fun scrollToTop(binding: SearchBinding) {
        binding.rvVodListing.scrollToPosition(0)
    }

    private fun onStatusChanged(binding: SearchBinding, status: Status) {
        // The spinner is only driven for a user refresh. Otherwise the status changes here would
        // show the refresh spinner on plain page loads.
        if (isPullRefresh) {
            // status of SwipeRefreshLayout should remain true until loading is complete
            binding.swipeRefreshLayout.isRefreshing = status == Status.LOADING
        }
        // Any status other than loading ends both the skeleton and the pull-refresh flag, so hide
        // may be called again on later updates.
        if (status != Status.LOADING) {
            recyclerViewSkeletonScreen.hide()
            isPullRefresh = false
        }
        activity?.let { activity ->
            if (status == Status.SUCCESS && activity is MainActivity) {
                // The pending deep link is consumed only after a successful load and only when the
                // host is MainActivity.
                activity.consumeDeepLink()
            }
        }
    }

    /**
     * The skeleton is hidden here too, because an error may come without a non-loading status to
     * hide it.
     */
    private fun onError(throwable: Throwable) {
        recyclerViewSkeletonScreen.hide()
        showErrorWithRetry(
                throwable = throwable,
                showWithNavigation = true,
                retry = ::retry
        )
    }

    private fun retry() {
        // Retries the view model's current page, the same page that onRefresh reloads.
        vodViewModel.loadPage(vodViewModel.page)
    }

    private fun onUiEvent(deepLinkInfo: DeepLinkInfo?) {
        // A null deep link or one of another type is ignored. After the type check, deepLinkInfo
        // is known to be non-null.
        if (deepLinkInfo?.deepLinkType == deepLinkType) {
            openWebViewFragment(deepLinkInfo.originalUrl)
        }
    }

    /**
     * Navigates by listing type using tid, not uuid. A WATCH_PROGRAM with a non-empty landing page
     * goes to its landing page, and otherwise it goes to evneBex like TOPIC_LANDING. Any other
     * type maps to null, so tapping it does nothing.
     */
    open fun openListing(
            data: VodListing
    ) {
        val uuid = data.tid
        val direction = when (data.type) {
            StoryType.ARTICLE -> ListingDirections.article(uuid)
            StoryType.AUDIO -> ListingDirections.audio(uuid)
            StoryType.VIDEO -> ListingDirections.video(uuid)
            StoryType.PROGRAM -> ListingDirections.program(uuid)
            StoryType.WATCH_PROGRAM -> {
                if (!data.landingPage.isNullOrEmpty()){
                    ListingDirections.watchProgramLanding(
                            landingPage = data.landingPage!!
                    )
                }
                else {
                    ListingDirections.evneBex(
                            uuid = uuid,
                            showToolbar = true
                    )
                }
            }
            StoryType.TOPIC_LANDING -> {
                ListingDirections.evneBex(
                        uuid = uuid,
                        showToolbar = true
                )
            }
            else -> null
        }
        direction?.let {
            findNavController().navigate(it)
        }
    }
}
