/*
 * Shows a searchable, paged list of listen programmes for the station passed in the navigation
 * arguments. onCreate hands the station to the view model and requests the first page.
 * onViewCreated wires the search box, pull-to-refresh and a ConcatAdapter whose four adapters show
 * the leading programmes, one ad, the remaining programmes and a paging control. Each result pair
 * from the view model is split around the ad by renderPrograms, which also hides the loading
 * skeleton. Status updates drive the refresh spinner and deep-link consumption, error events offer
 * a retry, and ads held by the header adapter are released in releaseResources.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.program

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
import app.story.list.AdsListAdapter
import app.navigation4.NavActions
import app.popup.PopUpInfo
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.ListenProgram
import com.zennoren.content.model.PagingInfo
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingFragment
import databinding.FragmentProgramListingBinding
import app.binding.ToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.args.ProgramListingFragmentArgs
import app.paging.PagingAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.util.createAdvertisement
import app.util.releaseAd
import app.util.deviceType
import app.util.hideFragmentKeyboard
import app.util.transferMatchingAds
import app.util.setOnSearchAction
import app.util.showOptionsPopup

open class ProgramListingFragment : BaseListenListingFragment() {

    private val viewModel: ProgramListingViewModel by viewModels { viewModelFactory }
    /**
     * The SupervisorJob keeps the scope usable for later analytics launches even if one of them
     * fails.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var recyclerViewSkeletonScreen: RecyclerViewSkeletonScreen
    /**
     * True only from a pull-to-refresh until the next non-LOADING status, so the spinner ignores
     * the initial load and paging loads.
     */
    private var isUserRefreshing = false
    private lateinit var adsHeaderAdapter: AdsListAdapter
    private val args: ProgramListingFragmentArgs by navArgs()

    // Podcasts for the "all" station, radio programmes otherwise
    private val deepLinkType by lazy {
        if (args.station == Station.ALL) {
            DeepLinkType.ALL_PODCAST_PROGRAM
        } else {
            DeepLinkType.ALL_RADIO_PROGRAM
        }
    }

    /**
     * Binds the already-inflated layout from onCreateView; getRecyclerViews and createBinding cast
     * the stored binding and return null when there is none.
     */
    override fun createViewBinding(view: View): FragmentProgramListingBinding = FragmentProgramListingBinding.bind(view)

    override fun getRecyclerViews(): List<RecyclerView>? = (viewBinding as FragmentProgramListingBinding?)?.rvPrograms?.let { listOf(it) }
    override fun createBinding(): ToolbarBinding? = (viewBinding as FragmentProgramListingBinding?)?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The station is set before loadPage so the first request targets it; running in onCreate
        // avoids a reload when only the view is recreated from the back stack.
        viewModel.setStation(args.station)
        viewModel.loadPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_program_listing, container, false)

    override fun onResume() {
        super.onResume()
        // Analytics calls go to the IO scope so they do not block the main thread.
        coroutineScope.launch { analyticsManager.trackUserInteraction() }
    }

    override fun onPause() {
        super.onPause()
        coroutineScope.launch { analyticsManager.userLeftView() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A station with a tag is tracked under the cna938 path, any other under the programmes
        // path.
        if (args.station.tag != null) {
            analyticsManager.trackPage(SectionEvent("", "", null, "/listen/cna938", "cna", LinkedHashMap()))
        } else {
            analyticsManager.trackPage(
                SectionEvent("", "", null, "/listen/programmes", "cna", LinkedHashMap())
            )
        }

        // With no binding, none of the listeners or observers below are registered.
        val b = (viewBinding as FragmentProgramListingBinding?) ?: return

        b.toolbar.toolbarLayout.visibility = if (args.showToolBar) View.VISIBLE else View.GONE
        b.titleText.text = requireContext().getString(args.station.labelRes)

        b.clearIcon.setOnClickListener {
            // Emptying the text also fires afterTextChanged, which hides the clear icon.
            b.etSearch.setText("")
            viewModel.reset()
        }

        b.searchIcon.setOnClickListener {
            // A null text becomes an empty string, which performSearch ignores apart from hiding
            // the keyboard.
            val query = b.etSearch.text?.toString().orEmpty()
            performSearch(query)
        }

        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                (viewBinding as FragmentProgramListingBinding?)?.clearIcon?.visibility =
                    if (s?.toString().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })

        b.etSearch.setOnSearchAction { keyword ->
            performSearch(keyword)
        }

        // Two adapters with identical listeners are needed because each one holds its own slice of
        // the programme list.
        val contentAdapter = ProgramListAdapter(object : ProgramListAdapter.ProgramClickListener {
            override fun onButtonClick(vOption: View, program: ListenProgram) {
                b.rvPrograms.showOptionsPopup(
                    vOption,
                    PopUpInfo(
                        program.uuid.orEmpty(),
                        program.url,
                        program.title,
                        bookmarkViewModel.isBookmarked(program.uuid.orEmpty())
                    ),
                    itemActionListener
                )
            }

            override fun onItemClick(program: ListenProgram) = openProgramDetails(program.id)
        })

        val lastItemsAdapter =
            ProgramListAdapter(object : ProgramListAdapter.ProgramClickListener {
                override fun onButtonClick(vOption: View, program: ListenProgram) {
                    b.rvPrograms.showOptionsPopup(vOption, PopUpInfo(program.uuid.orEmpty(), program.url, program.title, bookmarkViewModel.isBookmarked(program.uuid.orEmpty())), itemActionListener)
                }

                override fun onItemClick(program: ListenProgram) = openProgramDetails(program.id)
            })

        // The paging control reports the page the user picked, and that page is loaded.
        val pagingAdapter = PagingAdapter { viewModel.loadPage(it) }
        adsHeaderAdapter = AdsListAdapter()

        // Adapter order is display order: first programmes, ad slot, remaining programmes, then
        // the paging control.
        val adapterConcat = ConcatAdapter(
            contentAdapter, adsHeaderAdapter, lastItemsAdapter, pagingAdapter
        )

        b.rvPrograms.layoutManager = LinearLayoutManager(requireContext())
        b.rvPrograms.adapter = adapterConcat

        b.refreshLayout.setOnRefreshListener {
            // Reloads the current page rather than the first one.
            isUserRefreshing = true
            viewModel.loadPage(viewModel.page)
        }

        // The skeleton covers the list until renderPrograms or an error event hides it.
        recyclerViewSkeletonScreen = Skeleton
            .bind(b.rvPrograms)
            .adapter(adapterConcat)
            .color(R.color.colorSkeletonShimmer)
            .load(R.layout.loading_skeleton_item)
            .show()

        // The fragment can outlive its view, so a flag left true by a previous view is cleared
        // here.
        isUserRefreshing = false

        viewModel.results.observe(viewLifecycleOwner) {
            renderPrograms(b, pagingAdapter, lastItemsAdapter, contentAdapter, it)
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (isUserRefreshing) {
                // Example: LOADING keeps the spinner and flag on; SUCCESS or ERROR turns both off,
                // so later statuses no longer touch the spinner.
                b.refreshLayout.isRefreshing = (status == Status.LOADING)
                isUserRefreshing = (status == Status.LOADING)
            }
            // Once a load succeeds, any pending deep link in MainActivity is consumed.
            if (status == Status.SUCCESS && activity is MainActivity) {
                (activity as MainActivity).consumeDeepLink()
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { e ->
            recyclerViewSkeletonScreen.hide()
            // Retry reloads the same page that failed.
            showErrorWithRetry(e, true) { viewModel.loadPage(viewModel.page) }
        })

        navigationViewModel.pageEvents.observe(viewLifecycleOwner) {
            // Only page events whose deep-link type matches this station's type open a web view.
            if (it?.deepLinkType == deepLinkType) {
                openWebViewFragment(it.originalUrl)
            }
        }
    }

    private fun renderPrograms(
        b: FragmentProgramListingBinding,
        pagingAdapter: PagingAdapter,
        lastItemsAdapter: ProgramListAdapter,
        contentAdapter: ProgramListAdapter,
        pair: Pair<PagingInfo, List<ListenProgram>>
    ) {
        val (paging, programs) = pair
        b.tvNoResult.visibility = if (programs.isEmpty()) View.VISIBLE else View.GONE
        if (programs.isEmpty()) {
            // The no-results message is built from the current search text.
            b.tvNoResult.text = formatNoResultsMessage(b.etSearch.text.toString())
        }

        b.pagingText.text = formatShowingCount(paging)
        // The paging control appears only with more than one page; with totalPage 1 an empty list
        // removes it.
        pagingAdapter.submitList(if (paging.totalPage > 1) listOf(paging) else emptyList())

        // The first two programmes go above the ad, the rest below it
        val firstChunk = mutableListOf<ListenProgram>()
        val secondChunk = mutableListOf<ListenProgram>()

        // Example: five programmes give two above the ad and three below; exactly two give an ad
        // with nothing below; one gives that programme and no ad.
        if (programs.size >= 2) {
            firstChunk.addAll(programs.take(2))

            // A tagged station uses the "938" ad unit, any other station uses "listen_listing".
            val hasStationId = !args.station.tag.isNullOrEmpty()
            if (hasStationId) {
                val ad = createAdvertisement(
                    "938",
                    "landingpage",
                    "na",
                    deviceType(requireContext())
                ).apply { correlator = brand }
                val ads = listOf(ad)
                // The currently shown ads are passed with the new list to transferMatchingAds
                // before the new list replaces them.
                adsHeaderAdapter.currentList.transferMatchingAds(ads)
                adsHeaderAdapter.submitList(ads)
            } else {
                val ad = createAdvertisement(
                    "listen_listing",
                    "landingpage",
                    "na",
                    deviceType(requireContext())
                ).apply { correlator = brand }
                val ads = listOf(ad)
                adsHeaderAdapter.currentList.transferMatchingAds(ads)
                adsHeaderAdapter.submitList(ads)
            }
            secondChunk.addAll(programs.subList(2, programs.size))
        } else {
            firstChunk.addAll(programs)
            // With fewer than two programmes the ad slot is emptied.
            adsHeaderAdapter.submitList(emptyList())
        }

        // The bottom slice is submitted first; the scroll waits for the top slice's commit
        // callback, so position 0 refers to the new content.
        lastItemsAdapter.submitList(secondChunk)
        contentAdapter.submitList(firstChunk) {
            scrollToTop(b)
        }
        // Runs for every result, including an empty one.
        recyclerViewSkeletonScreen.hide()
    }

    /**
     * The keyboard is hidden even for an empty query, but only a non-empty query starts a search
     * and is tracked.
     */
    private fun performSearch(query: String) {
        hideFragmentKeyboard()
        if (query.isNotEmpty()) {
            viewModel.search(query)
            if (args.station.tag != null) {
                analyticsManager.trackPage(
                    SectionEvent("", "", null, "/listen/cna938/search-result", "cna", LinkedHashMap())
                )
            } else {
                analyticsManager.trackPage(
                    SectionEvent("", "", null, "/listen/programmes/search-result", "cna", LinkedHashMap())
                )
            }
        }
    }

    private fun scrollToTop(b: FragmentProgramListingBinding) = b.rvPrograms.scrollToPosition(0)

    companion object {
        private var stationKey = "station"
        // Builds the fragment outside navigation; the bundle keys must match the argument names
        // that args reads from the arguments.
        fun newInstance(
            station: Station,
            showToolBar: Boolean
        ): ProgramListingFragment {
            return ProgramListingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(stationKey, station)
                    putBoolean("showToolBar", showToolBar)
                }
            }
        }
    }

    /**
     * Open so subclasses can send program clicks somewhere other than the details screen.
     */
    open fun openProgramDetails(id: String) =
        findNavController().navigate(NavActions.toProgramDetails(id))

    override fun releaseResources() {
        // Every ad still held by the header adapter is released before the base class cleans up.
        adsHeaderAdapter.currentList.forEach {
            releaseAd(it)
        }
        super.releaseResources()
    }
}
