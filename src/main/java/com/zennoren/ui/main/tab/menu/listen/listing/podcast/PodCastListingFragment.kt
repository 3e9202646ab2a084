/*
 * Shows a searchable, sortable, paged list of podcasts with an ad slot inside the list. The view
 * model is asked for a page in onCreate. onViewCreated wires the search box, the sort popup, swipe
 * refresh and four adapters chained in one ConcatAdapter, then observes results, status and
 * errors. bindList splits each result into the first two items, an ad header and the remaining
 * items, and adds a paging footer only when there is more than one page. A skeleton placeholder
 * covers the list until results or an error arrive.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.podcast

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.popup.PopUpInfo
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.ListenPodCast
import com.zennoren.content.model.PagingInfo
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingFragment
import app.util.createAdvertisement
import app.util.deviceType
import app.util.hideFragmentKeyboard
import app.util.releaseAd
import app.util.setOnSearchAction
import app.util.showOptionsPopup
import app.util.transferMatchingAds
import app.ui.DeepLinkInfo
import app.vod.items.ConfigViewModel
import app.binding.ProgrammeSearchBinding
import app.binding.ToolbarBinding
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.story.list.AdsListAdapter
import app.paging.PagingAdapter
import listen.ListenNavigation

open class PodCastListingFragment : BaseListenListingFragment() {
    /**
     * Only isToolbarEnabled is read from it, in onViewCreated; when that is false the toolbar
     * layout is hidden.
     */
    private val argsLazy by navArgs<ConfigViewModel>()

    private val viewModel by viewModels<PodCastListingViewModel> { viewModelFactory }

    /**
     * Created on first use, so one popup lives as long as the fragment, while its listeners are
     * set again on every view creation.
     */
    private val sortPopupLazy by lazy {
        SortPopup(requireContext())
    }

    /**
     * Assigned in onViewCreated; onError and bindList call hide on it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var  recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen
    /**
     * Set true only by onRefresh and reset to false on each view creation; while true,
     * onStatusChanged mirrors LOADING onto the swipe spinner.
     */
    private var refreshing = false
    /** The page's binding, once its view is made. */
    private val binding: ProgrammeSearchBinding?
        get() = viewBinding as ProgrammeSearchBinding?

    override fun getRecyclerViews(): List<RecyclerView>? = binding?.run {
            listOf(
                rvPodCast
            )
        }

    override fun createBinding(): ToolbarBinding? = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so a new view for the same fragment does not request a
        // page by itself.
        viewModel.requestPage()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_podcast_listing, container, false)

    override fun createViewBinding(view: View): ProgrammeSearchBinding =
        ProgrammeSearchBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page view for the listing path every time the view is created.
        analyticsManager.trackPage(SectionEvent("", "", null, "/podcasts", "cna", LinkedHashMap()))

        binding?.also { view ->
            if (!argsLazy.isToolbarEnabled) {
                view.toolbar.toolbarLayout.visibility = View.GONE
            }

            // selectOption restores the view model's current sort so the popup matches the list
            // after the view is recreated.
            sortPopupLazy.apply {
                setOnSortSelectedListener { onSortOptionSelected(view, it) }
                selectOption(viewModel.sortOption)
                // Clears the selected state that onSortClicked put on ivSort.
                setOnDismissListener { onSortPopupDismissed(view) }
            }

            view.vSort.setOnClickListener {
                onSortClicked(view, it)
            }

            view.ivClear.setOnClickListener {
                onClearSearch(view, it)
            }

            view.ivSearchProgramme.setOnClickListener {
                onSearchClicked(view, it)
            }

            val textChangeListener = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                    // NoOp
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // NoOp
                }

                // Shows the clear icon only while the box holds text; INVISIBLE rather than GONE
                // keeps its space in the layout.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    binding?.ivClear?.visibility = if (text.isEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }
            }

            view.etSearch.addTextChangedListener(textChangeListener)
            // The keyboard search action and the search icon both go through search, which ignores
            // an empty keyword.
            view.etSearch.setOnSearchAction {
                onKeywordSubmitted(it)
            }

            // Holds the first two items of each result; the options button builds a popup whose
            // bookmark state is looked up by uuid, or by an empty string when uuid is null.
            val listAdapter = PodcastListAdapter(object :
                PodcastListAdapter.PodcastClickListener {
                override fun onButtonClick(
                    vOption: View,
                    podCast: ListenPodCast
                ) {
                    view.rvPodCast.showOptionsPopup(
                        vOption,
                        PopUpInfo(
                            podCast.uuid,
                            podCast.url,
                            podCast.title,
                            bookmarkViewModel.isBookmarked(podCast.uuid.orEmpty()),
                            category = podCast.category
                        ),
                        bookmarkPopup
                    )
                }

                override fun onItemClick(podCast: ListenPodCast) {
                    this@PodCastListingFragment.navigateToDetails(podCast.id)
                }
            })

            // Converts the requested goTo value to Int and asks the view model for that page.
            val pagingAdapter = PagingAdapter { goTo -> loadPage(goTo.toInt()) }
            // Same click handling as listAdapter, for the items placed after the ad header.
            val pinnedAdapter = PodcastListAdapter(object :
                PodcastListAdapter.PodcastClickListener {
                override fun onButtonClick(vOption: View, podCast: ListenPodCast) {
                    view.rvPodCast.showOptionsPopup(
                        vOption,
                        PopUpInfo(
                            podCast.uuid,
                            podCast.url,
                            podCast.title,
                            bookmarkViewModel.isBookmarked(podCast.uuid.orEmpty()),
                            category = podCast.category
                        ),
                        bookmarkPopup
                    )
                }

                override fun onItemClick(podCast: ListenPodCast) {
                    this@PodCastListingFragment.navigateToDetails(podCast.id)
                }
            })
            adsHeaderAdapter = AdsListAdapter()
            // Adapter order is the on-screen order: featured items, ad header, remaining items,
            // paging footer.
            val concatAdapter = ConcatAdapter(listAdapter, adsHeaderAdapter, pinnedAdapter, pagingAdapter)

            view.rvPodCast.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = concatAdapter
            }
            view.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            // Placeholder rows stand in for the real adapter until bindList or onError calls hide.
            recyclerViewSkeletonScreen = Skeleton.bind(view.rvPodCast)
                .adapter(concatAdapter)
                .color( R.color.colorSkeletonShimmer)
                .load(R.layout.loading_skeleton_item)
                .show()
            // A new view starts with an idle spinner, so any earlier refresh state is dropped.
            refreshing = false

            viewModel.results.observe(viewLifecycleOwner) {
                bindList(view, pagingAdapter, pinnedAdapter, listAdapter, it)
            }
            viewModel.status.observe(viewLifecycleOwner) {
                onStatusChanged(view, it)
            }

            viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
                onError(it)
            })

            // Only deep links matching this fragment's deepLinkType open a web view.
            navigationViewModel.pageEvents.observe(viewLifecycleOwner) {
                onBookmarkChanged(it)
            }
        }
    }

    /**
     * Emptying the text also hides the clear icon through the text watcher, and the view model is
     * reset.
     */
    private fun onClearSearch(view: ProgrammeSearchBinding, v: View) {
        view.etSearch.setText("")
        viewModel.reset()
    }

    private fun onSearchClicked(view: ProgrammeSearchBinding, v: View) {
        search(view.etSearch.text?.toString().orEmpty())
    }

    /**
     * A null status matches neither LOADING nor SUCCESS, so during a refresh it stops the spinner
     * and consumes no deep link.
     */
    private fun onStatusChanged(view: ProgrammeSearchBinding, it: Status?) {
        if (refreshing) {
            view.swipeRefreshLayout.isRefreshing = it == Status.LOADING
        }
        // The deep link is consumed on every SUCCESS, but only when the host activity is
        // MainActivity.
        if (it == Status.SUCCESS && activity is MainActivity) {
            (activity as MainActivity).consumeDeepLink()
        }
    }

    private fun onError(it: Throwable) {
        // The skeleton is hidden first so the error view is not covered by placeholder rows.
        recyclerViewSkeletonScreen.hide()
        showErrorWithRetry(it, true) {
            retry()
        }
    }

    private fun retry() {
        // Re-requests viewModel.page, the same call onRefresh makes.
        viewModel.requestPage(viewModel.page)
    }

    private fun onSortPopupDismissed(view: ProgrammeSearchBinding) {
        view.ivSort.isSelected = false
    }

    private fun onSortClicked(view: ProgrammeSearchBinding, v: View) {
        sortPopupLazy.showAsDropDown(view.ivSort)
        view.ivSort.isSelected = true
    }

    private fun onBookmarkChanged(it: DeepLinkInfo?) {
        if (it != null && it.deepLinkType == deepLinkType) {
            openWebViewFragment(it.originalUrl)
        }
    }

    private fun onSortOptionSelected(
        view: ProgrammeSearchBinding,
        it: SortPopup.SortOption
    ) {
        // The label is updated before the view model re-sorts.
        view.tvSortOption.text = requireContext().getString(it.labelRes)
        viewModel.sort(it)
    }

    private fun loadPage(pageIndex: Int) {
        viewModel.requestPage(pageIndex)
    }

    private fun onRefresh() {
        // Releases the current header ads before the same page index is requested again.
        clearAds()
        refreshing = true
        viewModel.requestPage(viewModel.page)
    }

    override fun releaseResources() {
        // Ads are released before the base class releases its own resources.
        clearAds()
        super.releaseResources()
    }

    private fun bindList(
        view: ProgrammeSearchBinding,
        pagingAdapter: PagingAdapter,
        pinnedAdapter: PodcastListAdapter,
        listAdapter: PodcastListAdapter,
        it: Pair<PagingInfo, List<ListenPodCast>>
    ) {
        val (pagingInfo, list) = it

        // An empty list shows the no-result text and otherwise hides it entirely.
        view.tvNoResult.visibility = if (list.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (list.isEmpty()) {
            // Built from the search box text, which may be empty when no search is active.
            view.tvNoResult.text = formatNoResultsMessage(view.etSearch.text.toString())
        }

        view.tvPagingInfo.text = formatShowingCount(pagingInfo)
        // Example: totalPage 3 gives a one-item footer list; totalPage 1 or 0 gives an empty list
        // and no footer.
        pagingAdapter.submitList(
            if (pagingInfo.totalPage > 1) {
                listOf(pagingInfo)
            } else {
                emptyList()
            }
        )

        // The first two items go above the ad header, the rest below it
        val featured = mutableListOf<ListenPodCast>()
        val rest = mutableListOf<ListenPodCast>()
        // Example: 5 items give featured items 0 and 1, one ad, and rest items 2 to 4; exactly 2
        // give both as featured, one ad and an empty rest; 1 or 0 items give no ad.
        if (list.size >= 2) {
            featured.addAll(list.take(2))
            val sectionAds = listOf(
                createAdvertisement(
                    "listen_listing",
                    "landingpage",
                    "na",
                    deviceType(requireContext())
                ).apply {
                    correlator = brand
                }
            )

            // The header's current ads are handed to transferMatchingAds with the new list before
            // submitList replaces them.
            adsHeaderAdapter.currentList.transferMatchingAds(sectionAds)
            adsHeaderAdapter.submitList(sectionAds)
            rest.addAll(list.subList(2, list.size))
        } else {
            featured.addAll(list)
            adsHeaderAdapter.submitList(emptyList())
        }
        pinnedAdapter.submitList(rest)
        // The scroll runs in the commit callback, after the featured list is applied, so each new
        // result starts at the top.
        listAdapter.submitList(featured) {
            scrollToTop(view)
        }
        // Runs for every result, empty ones included.
        recyclerViewSkeletonScreen.hide()
    }

    private fun scrollToTop(view: ProgrammeSearchBinding) {
        view.rvPodCast.scrollToPosition(0)
    }

    private fun search(keyword: String) {
        hideFragmentKeyboard()
        // The keyboard is hidden even for an empty keyword, which otherwise does nothing and logs
        // no event.
        if (keyword.isNotEmpty()) {
            viewModel.search(keyword)
            analyticsManager.trackPage(SectionEvent("", "", null, "/podcasts/search-result", "cna", LinkedHashMap()))
        }
    }

    private lateinit var adsHeaderAdapter: AdsListAdapter
    /**
     * Requires adsHeaderAdapter to be assigned by onViewCreated, because reading a lateinit
     * property before that throws; onRefresh and releaseResources call this.
     */
    private fun clearAds() {
        val list = adsHeaderAdapter.currentList
        list.forEach {
            releaseAd(it)
        }
    }

    private fun onKeywordSubmitted(keyword: String) {
        search(keyword)
    }

    /**
     * Open so subclasses can route item clicks elsewhere; both item adapters call it with the
     * podcast id.
     */
    open fun navigateToDetails(id: String) {
        val directions = ListenNavigation.openAudioDetails(id)
        findNavController().navigate(directions)
    }

    /**
     * Compared against DeepLinkInfo.deepLinkType in onBookmarkChanged.
     */
    private val deepLinkType = DeepLinkType.ALL_PODCAST

    companion object {
        /**
         * Creates the fragment directly rather than through navigation, carrying only the toolbar
         * flag in its arguments.
         */
        fun newInstance(showToolbar: Boolean): PodCastListingFragment {
            val fragment = PodCastListingFragment()
            fragment.arguments = Bundle().apply {
                // This key must match the navArgs argument name read as argsLazy.isToolbarEnabled.
                putBoolean("showToolbar", showToolbar)
            }
            return fragment
        }
    }
}
