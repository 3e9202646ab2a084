/*
 * Shows search results as three horizontal rails for query suggestions, news and programmes, all
 * fed by LiveData from a SearchViewModel shared with the activity. Each list observer hides the
 * parent's loader and stores in the view model whether its list has entries. It then shows or
 * hides its rail, fills the rail's adapter and, 200 ms later, scrolls every visible rail back to
 * its first item. Key listeners on the selected child of each rail send back presses, and left
 * presses on the first item, to the parent fragment. The parent must implement
 * QuerySuggestionListener; it is expected to implement ILoaderActionListener and
 * OnRightEventListener, and without them those calls do nothing. Clicking a result saves the
 * current search input as a recent search, then opens the player or the details screen.
 */
package com.zennoren.cna.screen.search

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.gotToActivity
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.databinding.FragmentSearchResultBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.OnRightEventListener
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener
import com.zennoren.cna.screen.search.interfaces.SearchProgramItemListener
import com.zennoren.cna.screen.search.presenter.adapter.SearchNewsAdapter
import com.zennoren.cna.screen.search.presenter.adapter.SearchProgramAdapter
import com.zennoren.cna.screen.search.presenter.adapter.SearchQueryAdapter
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(), SearchNewsItemClickListener,
    SearchProgramItemListener {

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    private val searchViewModel by activityViewModels<SearchViewModel>()
    var binding: FragmentSearchResultBinding? = null
    private lateinit var searchQueryAdapter: SearchQueryAdapter
    private lateinit var searchNewsAdapter: SearchNewsAdapter
    private lateinit var searchProgramAdapter: SearchProgramAdapter
    /**
     * Set from the binding by the init methods, so it must not be read before onViewCreated has
     * run them.
     */
    private lateinit var mProgramHorizontalGridView: HorizontalGridView
    private lateinit var mNewsHorizontalGridView: HorizontalGridView
    private lateinit var mQueryHorizontalGridView: HorizontalGridView

    /**
     * The last news or programme item reported as selected; onResume gives it focus again.
     */
    private var selectedView: View? = null
    private var iLoaderActionListener: ILoaderActionListener? = null
    private var onRightEventListener: OnRightEventListener? = null
    /**
     * Set by a programme click and read by the programme rail's back-key handling, so that the
     * first back press after opening a programme is not consumed.
     */
    private var isProgrammeClicked: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance() = SearchResultFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grids and adapters are built before any observer is registered, because the
        // observers call the lateinit adapters at once when LiveData already holds a value.
        initQueryKeywordGrid()
        initNewsKeywordGrid()
        initProgramKeywordGrid()
        observeData()
    }

    private fun observeDetailsData() {
        lifecycleScope.launch {
            // The beacon fires only for a non-null response, and only if the page name differs
            // from CommonAnalyticUtils.previousPage while a search keyword is stored, or if the
            // suggestion flow flag is set. Example: the page name equals previousPage but
            // isSearchSuggestionFlow is true, so the beacon fires and the flag is cleared. A null
            // page name is compared as the text "null".
            searchViewModel.adobeAnalyticDataFlow.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResponseStatus.Error -> {
                        Logger.d(
                            "SearchPopularRecentFragment",
                            "Error : ${it.message}"
                        )
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d(
                            "SearchPopularRecentFragment",
                            "Loading : ${it.string}"
                        )
                    }
                    is ApiResponseStatus.Success -> {
                        val responseValue =
                            it.responseValue as AnalyticsPageViewResponse?
                        val pageName = responseValue?.omniture?.mcsAepPagename
                        if (((pageName.toString() != CommonAnalyticUtils.previousPage
                                    && CommonAnalyticUtils.keyWordFromSearchScreen.isNotEmpty())
                                    || searchViewModel.isSearchSuggestionFlow)
                            && responseValue != null
                        ) {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                data = responseValue,
                                path = searchViewModel.adobePathStr,
                                adobeAnalytics = adobeAnalytics,
                                beaconType = "page_analytics",
                                uuid = searchViewModel.adobeUUIDStr
                            )
                            // Clearing the flag means a later response with an unchanged page name
                            // fires only if the first condition holds.
                            searchViewModel.isSearchSuggestionFlow = false
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeData() {
        observeQuerySuggestionData()
        observeListNewsData()
        observeListProgramData()
        observeNewsRailsFocus()
        observeDetailsData()
    }

    private fun observeQuerySuggestionData() {
        lifecycleScope.launch {
            searchViewModel.querySuggestionDataFlow.observe(
                viewLifecycleOwner
            ) {
                iLoaderActionListener?.hideLoader()
                // The flag is written before the empty check, so the view model always holds the
                // state of the latest list.
                setSuggestionDataFlag(it)
                if (it.isEmpty()) {
                    binding?.hgQuery?.gone()
                } else {
                    binding?.hgQuery?.visible()
                    searchQueryAdapter.setQueryData(it)
                    // Marks the current search input in the suggestion list when there is an
                    // input.
                    observeSearchData()?.let { searchKeyword ->
                        searchQueryAdapter.searchItem(searchKeyword)
                    }
                    // Runs in its own coroutine, so the observer returns at once and the scroll
                    // follows 200 ms later.
                    lifecycleScope.launch {
                        delay(200)
                        scrollToFirstItem()
                    }
                }
            }
        }
    }

    private fun observeListNewsData() {
        lifecycleScope.launch {
            searchViewModel.listNewsIndexDataFlow.observe(
                viewLifecycleOwner
            ) {
                iLoaderActionListener?.hideLoader()
                setNewsDataFlag(it)
                if (it.isEmpty()) {
                    binding?.tvNewsTitles?.gone()
                    binding?.hgNewsList?.gone()
                    // The query rail is hidden only when both result lists are empty. For example,
                    // with no news but two programmes, the suggestions stay visible.
                    if (!searchViewModel.isProgramDataAvailable) {
                        binding?.hgQuery?.gone()
                    }
                } else {
                    binding?.tvNewsTitles?.visible()
                    binding?.hgNewsList?.visible()
                    searchNewsAdapter.setNewsData(it)
                    lifecycleScope.launch {
                        delay(200)
                        scrollToFirstItem()
                    }
                }
            }
        }
    }

    /**
     * Hidden rails are skipped, so only rails that are on screen are reset to position 0.
     */
    internal fun scrollToFirstItem() {
        if (binding?.hgQuery?.visibility == View.VISIBLE)
            mQueryHorizontalGridView.scrollToPosition(0)
        if (binding?.hgNewsList?.visibility == View.VISIBLE)
            mNewsHorizontalGridView.scrollToPosition(0)
        if (binding?.hgProgramList?.visibility == View.VISIBLE) {
            mProgramHorizontalGridView.scrollToPosition(0)
        }
    }

    private fun observeListProgramData() {
        lifecycleScope.launch {
            searchViewModel.listProgramDataFlow.observe(
                viewLifecycleOwner
            ) {
                iLoaderActionListener?.hideLoader()
                setProgramDataFlow(it)
                if (it.isEmpty()) {
                    binding?.tvPopularTitles?.gone()
                    binding?.hgProgramList?.gone()
                    // Mirrors the news observer: suggestions are hidden only if the news list is
                    // empty as well.
                    if (!searchViewModel.isNewsDataAvailable) {
                        binding?.hgQuery?.gone()
                    }
                } else {
                    binding?.tvPopularTitles?.visible()
                    binding?.hgProgramList?.visible()
                    searchProgramAdapter.setProgramData(it)
                    lifecycleScope.launch {
                        delay(200)
                        scrollToFirstItem()
                    }
                }
            }
        }
    }

    private fun observeNewsRailsFocus() {
        lifecycleScope.launch {
            searchViewModel.requestNewsRailsFocus.observe(
                viewLifecycleOwner
            ) {
                lifecycleScope.launch {
                    if (it) {
                        if (searchViewModel.isNewsDataAvailable) {
                            binding?.hgNewsList?.requestFocus()
                        } else if (searchViewModel.isSuggestionDataAvailable) {
                            binding?.hgQuery?.requestFocus()
                        } else if (searchViewModel.isProgramDataAvailable) {
                            binding?.hgProgramList?.requestFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores in the view model whether the programme list has any entries; the focus and
     * visibility logic reads this flag.
     */
    private fun setProgramDataFlow(data: List<ProgramAlgoliaEntity>) {
        if (data.isEmpty()) {
            searchViewModel.setProgramDataFlag(false)
        } else {
            searchViewModel.setProgramDataFlag(true)
        }
    }

    private fun setSuggestionDataFlag(data: List<QuerySuggestionAlgoliaEntity>) {
        if (data.isEmpty()) {
            searchViewModel.setSuggestionDataFlag(false)
        } else {
            searchViewModel.setSuggestionDataFlag(true)
        }
    }

    private fun setNewsDataFlag(data: List<NewsAlgoliaEntity>) {
        if (data.isEmpty()) {
            searchViewModel.setNewsDataFlag(false)
        } else {
            searchViewModel.setNewsDataFlag(true)
        }
    }

    private fun initProgramKeywordGrid() {
        // Uses !! on the binding, so this method may only run between onCreateView and the
        // clearing of the view.
        mProgramHorizontalGridView = binding?.hgProgramList!!
        mProgramHorizontalGridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        // Item spacing comes from the second value of the Utils.getScreenWidthHeight pair,
        // together with 28f; the news and query rails use the same spacing.
        mProgramHorizontalGridView.horizontalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(), 28f
        )
        searchProgramAdapter = SearchProgramAdapter(this)
        mProgramHorizontalGridView.adapter = searchProgramAdapter
        // The key listener is attached to a child each time it is selected, which replaces any
        // listener that view had. Returning true consumes the key; returning false leaves it to
        // the grid's default focus and click handling.
        mProgramHorizontalGridView.setOnChildSelectedListener { _, child, position, _ ->
            child?.setOnKeyListener { view, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        dpadLeftClick(event, position)
                    }
                    // When isProgrammeClicked is set, one back key is left unconsumed and the flag
                    // is reset; after that, back keys go to the parent again.
                    KeyEvent.KEYCODE_BACK -> {
                        if (!isProgrammeClicked) {
                            onRightEventListener?.onRightDpadClicked()
                            true
                        } else {
                            isProgrammeClicked = false
                            false
                        }
                    }
                    // DPAD_DOWN is not listed here, so on this rail it falls into the else branch
                    // and is consumed.
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    /**
     * Consumes the key only on ACTION_DOWN at position 0 and hands control to the parent. At
     * position 3 it returns false, and the grid moves focus to item 2; key-up events are never
     * consumed.
     */
    fun dpadLeftClick(
        keyEvent: KeyEvent,
        position: Int
    ): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            if (position == 0) {
                onRightEventListener?.onRightDpadClicked()
                return true
            }
        }
        return false
    }

    private fun initNewsKeywordGrid() {
        mNewsHorizontalGridView = binding?.hgNewsList!!
        mNewsHorizontalGridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        mNewsHorizontalGridView.horizontalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(), 28f
        )
        searchNewsAdapter = SearchNewsAdapter(this)
        mNewsHorizontalGridView.adapter = searchNewsAdapter
        mNewsHorizontalGridView.setOnChildSelectedListener { _, child, position, _ ->
            child?.setOnKeyListener { view, keyCode, event ->
                when (keyCode) {

                    // Same rule as dpadLeftClick, written out inline.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            if (position == 0) {
                                onRightEventListener?.onRightDpadClicked()
                                true
                            } else false
                        } else false
                    }
                    // On this rail, back always goes to the parent and is consumed, with no check
                    // of isProgrammeClicked.
                    KeyEvent.KEYCODE_BACK -> {
                        onRightEventListener?.onRightDpadClicked()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    private fun initQueryKeywordGrid() {
        mQueryHorizontalGridView = binding?.hgQuery!!
        mQueryHorizontalGridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        // Aligns the focused suggestion at 10 percent of the rail's width.
        mQueryHorizontalGridView.windowAlignmentOffsetPercent = 10f
        mQueryHorizontalGridView.horizontalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(), 28f
        )
        // This cast has no catch, so a parent that does not implement QuerySuggestionListener
        // makes onViewCreated throw. Suggestion clicks go straight to the parent.
        val searchResultListener = this.parentFragment as QuerySuggestionListener
        searchQueryAdapter = SearchQueryAdapter(
            searchResultListener
        )
        mQueryHorizontalGridView.adapter = searchQueryAdapter

        mQueryHorizontalGridView.setOnChildSelectedListener { _, child, position, _ ->
            child?.setOnKeyListener { view, keyCode, event ->
                when (keyCode) {

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            if (position == 0) {
                                onRightEventListener?.onRightDpadClicked()
                                true
                            } else false
                        } else false
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        onRightEventListener?.onRightDpadClicked()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_UP,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the first cast fails, the second is not attempted, and both listeners stay null.
        // Every use goes through ?., so the loader and back-key forwarding then do nothing.
        try {
            iLoaderActionListener = this.parentFragment as ILoaderActionListener
            onRightEventListener = this.parentFragment as OnRightEventListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the references means no callback reaches the parent after detach.
        iLoaderActionListener = null
        onRightEventListener = null
    }

    override fun searchNewsItemClicked(data: NewsAlgoliaEntity) {
        // Only a non-null, non-empty input is saved as a recent search, before leaving the screen.
        searchViewModel.getSearchInput()?.let {
            if (it.isNotEmpty()) {
                searchViewModel.saveRecentSearches(it)
            }
        }
        // Carries only the id, duration and uuid from the search hit, and marks the player as
        // opened from the search page.
        val videoData = Data(
            nid = data.nid,
            duration = data.videoDuration, openFrom = "searchpage",
            uuid = data.uuid
        )
        appRouter.moveToPlayer(videoData, requireContext(), "com.zennoren")
    }

    override fun searchProgramItemClicked(item: ProgramAlgoliaEntity) {
        searchViewModel.getSearchInput()?.let {
            if (it.isNotEmpty()) {
                searchViewModel.saveRecentSearches(it)
            }
        }
        // Read by the programme rail's back-key handling after the details screen is closed.
        isProgrammeClicked = true
        // termTid is passed as a string under the "tid" extra.
        openDetailsActivity(item.termTid.toString())
    }

    override fun programmeSelectedView(view: View) {
        selectedView = view
    }

    /**
     * While a programme has focus, the query rail is hidden. When focus leaves, the rail is shown
     * again only if the view model says suggestions should be visible.
     */
    override fun searchProgramItemFocused(isFocused: Boolean) {
        if (isFocused) {
            binding?.hgQuery?.gone()
        } else {
            if (!searchViewModel.isQuerySuggestionVisible) {
                binding?.hgQuery?.gone()
            } else {
                binding?.hgQuery?.visible()
            }
        }
    }

    override fun newsSelectedView(view: View) {
        selectedView = view
    }

    private fun openDetailsActivity(tid: String) {
        this.requireContext().gotToActivity(
            DetailsActivity::class.java,
            "tid",
            tid
        )
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
        // Gives focus back to the last selected news or programme item when the screen returns.
        selectedView?.requestFocus()
    }

    /**
     * Only reads the current search input; it observes nothing.
     */
    private fun observeSearchData(): String? = searchViewModel.getSearchInput()

    override fun onStart() {
        super.onStart()
        // Runs on every start with the stored path and UUID, the same two values
        // observeDetailsData passes when it fires the beacon.
        searchViewModel.adobeAnalytics(searchViewModel.adobePathStr, searchViewModel.adobeUUIDStr)
    }
}
