/*
 * Runs a search screen that swaps one frame between a popular/recent list and a results fragment,
 * depending on whether the search text is empty. Words from the keyboard view flow through
 * setQueryData. That method writes the text, shows the loader and starts suggestion, news and
 * program requests on the activity-scoped view model. The view model's availability flags then
 * decide whether the empty view shows and where focus goes. Each page view is requested by first
 * storing a path and UUID on the view model; the response comes back through a LiveData observed
 * here and fires a beacon. Network status from the same view model shows or hides a warning
 * dialog, and the dialog's buttons call back through CommonDialogClickInterface.
 */
package com.zennoren.cna.screen.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils.Companion.commonDialogIsVisible
import com.app.cna.common.utils.Utils.Companion.createCommonWarningDialog
import com.app.cna.common.utils.Utils.Companion.exitApp
import com.app.cna.common.utils.Utils.Companion.isNetworkAvailable
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSearchBinding
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.OnRightEventListener
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener
import com.zennoren.cna.screen.search.interfaces.SelectedQueryListener
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.app.cna.common.utils.CommonConstants.CommonWarning

/**
 * Acts as the callback target for the loader, right-dpad, query-suggestion, selected-query and
 * dialog events; each override routes its event into the view model, the keyboard view or the
 * dialog helpers below.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), ILoaderActionListener, OnRightEventListener, QuerySuggestionListener,
    SelectedQueryListener, CommonDialogClickInterface {

    /**
     * Created once per view in onViewCreated and reused for every query, so swapping it back in
     * shows the same instance.
     */
    private lateinit var searchNewsRowFragment: SearchResultFragment
    /**
     * Scoped to the activity, so any other fragment of that activity asking for it gets this same
     * instance and sees the same flags and path/UUID values.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    private lateinit var searchPopularRecentFragment: SearchPopularRecentFragment
    /**
     * False while the popular/recent list fills the frame, true once setQueryData has swapped in
     * the results fragment; reset when the text is emptied.
     */
    private var isSearchNewsFragmentVisible = false

    /**
     * Kept so a new dialog can hide the earlier one first and so reTryApi and hideCommonDialog can
     * dismiss it; stays null until the first network loss.
     */
    private var commonWarningDialog: CommonWarningDialog? = null

    private lateinit var loader: ProgressBar
    lateinit var binding: FragmentSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Check Network
        searchViewModel.networkStatus

        // The page view is requested as soon as the view is inflated; the beacon itself fires
        // later in adobeObserver.
        callPVBeaconForSearchPage()
        return binding.root
    }

    /**
     * The path and UUID are stored on the view model before the request because the call reads
     * them back from there; later code overwrites both for other pages.
     */
    private fun callPVBeaconForSearchPage() {
        searchViewModel.adobePathStr = "/search/news-and-programms"
        searchViewModel.adobeUUIDStr = "cnatv_news-and-programmes-search_uuid"
        searchViewModel.adobeAnalyticsForNewsAndProgramSearch(searchViewModel.adobePathStr,
            searchViewModel.adobeUUIDStr)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchViewModel.observeRecentSearch()

        // The flag lives on CommonAnalyticUtils, so it stays false after this screen until other
        // code sets it.
        CommonAnalyticUtils.fireBeaconInHomeScreen = false

        searchPopularRecentFragment =
            SearchPopularRecentFragment.newInstance()

        searchNewsRowFragment = SearchResultFragment.newInstance()

        // Must be assigned before any keyboard word arrives, since setQueryData calls showLoader,
        // which uses it.
        loader = binding.commonLoader.progressBarView

        // The popular/recent list is the first child; the replace is launched on lifecycleScope
        // rather than committed inline.
        replaceFragment(binding.dataFrameLayout.id,
            searchPopularRecentFragment, childFragmentManager)
        setKeyboardObserver()
        setFocusListener()
        // The emitted value is ignored; each change re-checks the news and program flags.
        searchViewModel.isNoResultShow().observe(viewLifecycleOwner) {
            isEmptyViewNeedToShow()
        }
        setSearchTextChangeListener()
        adobeObserver()
    }

    private fun adobeObserver() {
        searchViewModel.adobeAnalyticDataFlowForNewsAndProgramSearch.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("SearchPopularRecentFragment", "Error : " + it.message)
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("SearchPopularRecentFragment", "Loading : " + it.string)
                }
                is ApiResponseStatus.Success -> {
                    // The cast targets a nullable type, so a Success(null) payload yields null
                    // instead of throwing.
                    val adobeResult = (it.responseValue as AnalyticsPageViewResponse?)
                    val omnitureData = adobeResult?.omniture?.mcsAepPagename
                    // A beacon fires only for a non-null response whose page name differs from
                    // CommonAnalyticUtils.previousPage; the Success(null) posted in onDestroyView
                    // therefore fires nothing.
                    if (omnitureData.toString() != CommonAnalyticUtils.previousPage && adobeResult != null) {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(adobeResult,
                            "/search/news-and-programms",
                            adobeAnalytics,
                            "page_analytics",
                            "cnatv_news-and-programmes-search_uuid")
                    }
                }
            }
        }
    }

    private fun setSearchTextChangeListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an emptied field is handled here; non-empty text is driven by setQueryData
                // from the keyboard flow.
                if (s.isNullOrEmpty()) {
                    isSearchNewsFragmentVisible = false
                    binding.searchEmptyView.emptySearchView.gone()
                    replaceFragment(binding.dataFrameLayout.id,
                        searchPopularRecentFragment,
                        childFragmentManager)

                    //fire beacon and set adobe to default  for search result screen
                    callPVBeaconForSearchPage()
                    // These lines run after the search-page request, so the stored values now
                    // point at the result page for the next request that reads them.
                    searchViewModel.adobePathStr = "/search/result-page"
                    searchViewModel.adobeUUIDStr = "cnatv_search-result_uuid"
                    // Clears the term stored by adobeAnalyticsInternalSearch.
                    CommonAnalyticUtils.keyWordFromSearchScreen = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Suggestion availability is not considered here, unlike in notFocused.
     */
    private fun isEmptyViewNeedToShow() {
        // if search result is empty from both api
        if (!searchViewModel.isNewsDataAvailable && !searchViewModel.isProgramDataAvailable) {
            binding.searchEmptyView.emptySearchView.visible()
            showEmptyView(binding.etSearch.text.toString())
        } else {
            binding.searchEmptyView.emptySearchView.gone()
        }
    }

    private fun showEmptyView(keyword : String) {
        binding.searchEmptyView.emptySearchView.visible()
        val title = getString(R.string.empty_result_line)
        // Example: for the keyword abc, the text is the title, a space, then 'abc' and a period.
        // The span runs from title.length to the end, so only the part after the title gets
        // Color.WHITE.
        val combineString = "$title '$keyword'."
        val titleSpannable: SpannableString = Utils.getSpannableStringWithColor(combineString,
            Color.WHITE,title.length,combineString.length,18)
        binding.searchEmptyView.tvKeywordLine.text = titleSpannable
        // With nothing found, the keyboard is shown and focused so the query can be edited.
        if (binding.keyboard.visibility != View.VISIBLE) {
            showKeyboard()
            requestKeyboardFocus()
        }
    }

    private fun setKeyboardObserver() {
        // Non-empty words go through setQueryData. Null or empty text is written straight into the
        // field, which fires onTextChanged and resets to the popular/recent list.
        binding.keyboard.searchWordDataFlow.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                setQueryData(it)
            } else {
                binding.etSearch.setText(it)
            }
        }
        // Available hides the dialog, Unavailable shows it and Checking asks the view model to
        // check again; any other value is ignored.
        searchViewModel.networkStatus.observe(viewLifecycleOwner) { networkStatus ->
            if (networkStatus == NetworkStatus.Available) {
                hideCommonDialog()
            } else if (networkStatus == NetworkStatus.Unavailable) {
                showNetworkLossDialog()
            } else if (networkStatus == NetworkStatus.Checking) {
                searchViewModel.checkNetwork()
            }
        }
    }

    private fun setQueryData(item: String) {
        // launchWhenCreated suspends until the lifecycle is at least CREATED, so a word arriving
        // earlier waits before touching the binding.
        lifecycleScope.launchWhenCreated {
            binding.etSearch.setText(item)
            binding.etSearch.setPadding(0, 0, 0, 10)
            if (item.isNotEmpty()) {
                showLoader()
                searchViewModel.isQuerySuggestionVisible = true
                // Three view-model requests start for the same text: suggestions, news and
                // programs.
                searchViewModel.querySuggestionIndex(item)
                searchViewModel.getNewsIndex(item)
                searchViewModel.getProgramSuggestionIndex(item)
                // show the result fragment only once per search session
                if (!isSearchNewsFragmentVisible) {
                    replaceFragment(binding.dataFrameLayout.id,
                        searchNewsRowFragment,
                        childFragmentManager)
                }
                // Set after the check, so later words keep the existing results fragment instead
                // of replacing it again.
                isSearchNewsFragmentVisible = true
            }
        }
    }

    private fun setFocusListener() {
        // Focus landing on the frame is forwarded to the popular/recent list's root view while
        // that list shows, and to notFocused otherwise; requireView throws if that child has no
        // view yet.
        binding.dataFrameLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!isSearchNewsFragmentVisible) {
                    searchPopularRecentFragment.requireView().requestFocus()
                } else {
                    notFocused()
                }
            }
        }
    }

    private fun notFocused() {
        // With no news, program or suggestion data, focus returns to the keyboard. Otherwise the
        // news rail is asked to take focus, and the keyboard hides only when news or program data
        // exists, so suggestion-only results keep it on screen.
        if (!searchViewModel.isNewsDataAvailable && !searchViewModel.isProgramDataAvailable && !searchViewModel.isSuggestionDataAvailable) {
            onRightItemFocus()
        } else {
            searchViewModel.requestNewsRailFocus(true)
            if (searchViewModel.isNewsDataAvailable || searchViewModel.isProgramDataAvailable) {
                hideKeyboard()
            }
        }
    }

    private fun hideKeyboard() {
        binding.keyboard.gone()
    }

    private fun showKeyboard() {
        binding.keyboard.visible()
    }

    /**
     * Every child swap goes through this wrapper, which runs the no-back-stack replace helper
     * inside this fragment's lifecycleScope.
     */
    private fun replaceFragment(
        id: Int,
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
    ) {
        lifecycleScope.launch {
            Utils.replaceFragmentWithoutBackstack(id,
                fragment,
                supportFragmentManager)
        }
    }

    private fun requestKeyboardFocus() {
        binding.keyboard.requestKeyboardFocus()
    }

    /**
     * Shows the keyboard if hidden, focuses it and sets isComingFromKeyboardFocus on the view
     * model; onRightDpadClicked repeats the same steps.
     */
    private fun onRightItemFocus() {
        if (binding.keyboard.visibility != View.VISIBLE) {
            showKeyboard()
        }
        requestKeyboardFocus()
        searchViewModel.isComingFromKeyboardFocus = true
    }

    /**
     * Override method to Hide loader view
     */
    override fun hideLoader() {
        com.app.cna.common.utils.Utils.hideLoader(loader)
    }

    /**
     * Override method to Show loader view
     */
    override fun showLoader() {
        com.app.cna.common.utils.Utils.showLoader(loader)
    }

    override fun onRightDpadClicked() {
        if (binding.keyboard.visibility != View.VISIBLE) {
            showKeyboard()
        }
        requestKeyboardFocus()
        searchViewModel.isComingFromKeyboardFocus = true
    }

    /**
     * The query must be non-null, since each !! throws otherwise. Keyboard content and field text
     * both take the query before the news and program requests start.
     */
    override fun querySuggestionClick(item: QuerySuggestionAlgoliaEntity) {
        binding.keyboard.content = item.query!!
        binding.etSearch.setText(item.query)
        searchViewModel.setSearchInput(item.query!!)
        // The suggestion request is sent an empty string rather than the picked query.
        searchViewModel.querySuggestionIndex("")
        searchViewModel.getNewsIndex(item.query!!)
        searchViewModel.getProgramSuggestionIndex(item.query)
        searchViewModel.isQuerySuggestionVisible = false

        // track internal search term when user select from search suggestion
        adobeAnalyticsInternalSearch(item.query!!)
    }

    /**
     * Stores the term on CommonAnalyticUtils, marks the suggestion flow on the view model and
     * requests the result-page view with the stored path and UUID.
     */
    private fun adobeAnalyticsInternalSearch(searchKey: String) {
        CommonAnalyticUtils.keyWordFromSearchScreen = searchKey
        searchViewModel.isSearchSuggestionFlow = true

        //Setting Page name and page uuid
        searchViewModel.adobePathStr = "/search/result-page"
        searchViewModel.adobeUUIDStr = "cnatv_search-result_uuid"

        //getting analytics data
        searchViewModel.adobeAnalytics(searchViewModel.adobePathStr,
            searchViewModel.adobeUUIDStr)
    }

    /**
     * The item is cast to PopularSearchResponseItem, and a null name skips everything.
     */
    override fun onSelectedQueryItem(item: Any) {
        (item as PopularSearchResponseItem).name?.let {
            binding.keyboard.content = it
            searchViewModel.setSearchInput(it)
            // Takes the same path as keyboard input, so a picked popular term loads results and
            // swaps in the results fragment.
            setQueryData(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // The analytics client is paused and resumed together with this fragment.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    override fun onAccepted(dialogCode: Int?) {
        // Accepting only dismisses the dialog, and only when the network is available and the
        // dialog is showing.
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        // Rejecting exits the app only for the network-loss code; any other code does nothing.
        if (dialogCode == CommonWarning.NETWORK_LOSS) exitApp(requireActivity())
    }

    /**
     *  Hides the warning dialog once the network is back
     */
    private fun reTryApi() {
        if (isNetworkAvailable(context) && commonDialogIsVisible(commonWarningDialog)) {
            hideCommonDialog()
        }
    }

    /**
     * To Show Common Warning Dialog
     */
    private fun showNetworkLossDialog() {

        // Any dialog already visible is hidden first, so one warning shows at a time.
        if (commonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }

        commonWarningDialog = createCommonWarningDialog(this,
            CommonWarning.NETWORK_LOSS,
            requireContext())
        showCommonDialog(commonWarningDialog!!)

        //fire technical issue screen
        searchViewModel.adobePathStr = "/technical-issue"
        searchViewModel.adobeUUIDStr = "cnatv_technical-issue_uuid"
        // These values stay on the view model until another page overwrites them.
        searchViewModel.adobeAnalytics(searchViewModel.adobePathStr, searchViewModel.adobeUUIDStr)
    }

    /**
     * To Show Common Warning Dialog
     */
    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // Shown only while the fragment is added, since the child fragment manager needs an
        // attached host.
        if (isVisible || isAdded) {
            com.app.cna.common.utils.Utils.showCommonDialog(childFragmentManager, commonWarningDialog);
        }
    }

    /**
     * To Hide Common Warning Dialog
     */
    private fun hideCommonDialog() {
        com.app.cna.common.utils.Utils.hideCommonDialog(commonWarningDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its latest value to new observers, so posting Success(null) to both
        // streams keeps a later view from replaying the last page view as a new beacon.
        searchViewModel.adobeAnalyticDataFlow.postValue(ApiResponseStatus.Success(null))
        searchViewModel.adobeAnalyticDataFlowForNewsAndProgramSearch.postValue(ApiResponseStatus.Success(null))
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment SearchFragment.
         */
        @JvmStatic
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            // The bundle is empty; it only makes arguments non-null.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
