/*
 * Runs a TV news search screen that swaps one child container between an all-news grid and a
 * search-result list, driven by words typed on an on-screen keyboard. A typed word goes through
 * callSearchQuery, which picks the child fragment and asks the activity-scoped view model for
 * query suggestions and news results. Focus changes on the container are forwarded to whichever
 * child is showing, or back to the keyboard when there is nothing to focus. Network state from the
 * view model shows or hides a warning dialog. Page-view analytics are requested on start and on
 * network loss, and the beacon fires when the view model's flow emits a success.
 */
package com.zennoren.cna.screen.episodes.uichanges

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.databinding.FragmentNewsEpisodeBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.episodes.FragmentEventKeyListener
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel
import com.zennoren.cna.screen.search.entities.NewsAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener
import com.zennoren.cna.screen.showsearch.interfaces.ISetItemFocusListener
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import com.zennoren.cna.widgets.keyboard.KeyEventInterceptRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class NewsEpisodeFragment :
    Hilt_NewsEpisodeFragment(),
    SearchNewsItemClickListener,
    QuerySuggestionListener,
    ISetItemFocusListener,
    KeyEventInterceptRecyclerView.OnBackPressedKeyboardListener,
    CommonDialogClickInterface,
    FragmentEventKeyListener {
    companion object {
        @JvmStatic
        fun newInstance(): NewsEpisodeFragment {
            return NewsEpisodeFragment()
        }
    }

    private lateinit var binding: FragmentNewsEpisodeBinding
    /**
     * Kept so the dialog can be hidden later; a new one replaces it on each network loss.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null

    /**
     * Both children are created once and reused, so switching back and forth re-commits the same
     * instances.
     */
    private var allNewsVerticalGridFragment: AllNewsVerticalGridFragment? = null
    private var newsSearchResultFragment: NewsSearchResultFragment? = null
    /**
     * Must be built by observeFocusListener before onViewCreated assigns it to the container,
     * otherwise null would be assigned.
     */
    var listener: View.OnFocusChangeListener? = null

    /**
     * Scoped to the activity, so paging and flag state outlive this fragment's view.
     */
    private val newsEpisodeViewModel: NewsEpisodesViewModel by activityViewModels()

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Set just before each analytics request and read when the response arrives, so the beacon
     * uses whatever pair was set last.
     */
    private var adobeAnalyticPath: String = ""
    private var adobeAnalyticUUID: String = ""

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsEpisodeBinding.inflate(inflater)
        // Tied to the view lifecycle, so the observer is removed with the view; null words are
        // ignored.
        binding.keyboard.searchWordDataFlow.observe(viewLifecycleOwner) {
            if (it != null) {
                callSearchQuery(it, false)
                newsEpisodeViewModel.isResultPagination = false
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFocusListener()
        // Runs after observeFocusListener so a non-null listener is attached.
        binding.showsListContainer.onFocusChangeListener = listener
        enableAllShowsList()
        networkObserver()
        observeDetailsData()
        // Back presses on the keyboard's list are routed to onBackPressed below.
        binding.keyboard.binding.keyboardRV.initOnBackPressListener(this)
    }

    private fun observeFocusListener() {
        // Ignores which view changed and whether focus was gained or lost. A visible grid gets
        // focus first; otherwise the keyboard is focused only when neither result nor suggestion
        // data exists. A null season-episode flag counts as "no data" because it is compared with
        // != true.
        listener =
            View.OnFocusChangeListener { _, _ ->
                if (allNewsVerticalGridFragment?.isVisible == true) {
                    allNewsVerticalGridFragment?.requireView()?.requestFocus()
                } else {
                    if (newsEpisodeViewModel.isSeasonEpisodeDataAvailable != true &&
                        !newsEpisodeViewModel.isQuerySuggestionDataAvailable
                    ) {
                        onMoveKeyboardFocus()
                    } else {
                        newsSearchResultFragment?.setPrimaryFocus()
                    }
                }
            }
    }

    private fun observeDetailsData() {
        // Collected in the fragment's lifecycleScope; only a non-null Success fires a beacon,
        // while Error and Loading are just logged.
        newsEpisodeViewModel.adobeAnalyticDataFlow
            .onEach { apiStatus ->
                when (apiStatus) {
                    is ApiResponseStatus.Success<*> -> {
                        // Cast to a nullable type so a null response value is skipped.
                        val data = apiStatus.responseValue as AnalyticsPageViewResponse?
                        if (data != null) {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                data,
                                adobeAnalyticPath,
                                adobeAnalytics,
                                "page_analytics",
                                adobeAnalyticUUID
                            )
                        }
                    }
                    is ApiResponseStatus.Error -> {
                        Logger.d(
                            "NewsEpisodeFragment",
                            "Error : " + apiStatus.message
                        )
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d(
                            "NewsEpisodeFragment",
                            "Loading : " + apiStatus.string
                        )
                    }
                }
            }.launchIn(lifecycleScope)
    }

    private fun callSearchQuery(
        query: String,
        isQuerySuggestionClicked: Boolean
    ) {
        // The text field shows the query even when it is blank.
        binding.etShowsSearch.text = query
        // Empty or whitespace-only input returns to the all-news grid without any request.
        if (!query.isBlank()) {
            enableShowsResultList()
            // A typed word such as "rain" requests suggestions for "rain", while a clicked
            // suggestion requests them for an empty string.
            if (!isQuerySuggestionClicked) newsEpisodeViewModel.getQuerySuggestion(query) else newsEpisodeViewModel.getQuerySuggestion(
                ""
            )
            newsEpisodeViewModel.getNewsList(query, null, false)
            // Page is reset after the first page request has already been made.
            newsEpisodeViewModel.page = 0
        } else {
            enableAllShowsList()
        }
    }

    private fun enableShowsResultList() {
        binding.tvAllProgram.gone()
        // The container is replaced under the tag "seasonEpisodeSearchResult" on every call.
        if (newsSearchResultFragment == null) newsSearchResultFragment =
            NewsSearchResultFragment.newInstance()
        newsSearchResultFragment?.let {
            Utils.replaceFragmentWithOnlyCommit(
                binding.showsListContainer.id,
                it,
                "seasonEpisodeSearchResult",
                childFragmentManager
            )
        }
    }

    private fun enableAllShowsList() {
        // Waits until the fragment is resumed, so the call from onViewCreated commits only after
        // resume.
        lifecycleScope.launchWhenResumed {
            if (allNewsVerticalGridFragment == null) allNewsVerticalGridFragment =
                AllNewsVerticalGridFragment.newInstance(this@NewsEpisodeFragment)
            allNewsVerticalGridFragment?.let {
                Utils.replaceFragmentWithOnlyCommit(
                    binding.showsListContainer.id,
                    it,
                    "allNews",
                    childFragmentManager
                )
            }
        }
    }

    override fun searchNewsItemClicked(data: NewsAlgoliaEntity) {
        // Opens the player with the item's id, duration and uuid plus a fixed source label.
        appRouter.moveToPlayer(
            Data(
                data.nid,
                data.videoDuration,
                "newslistingpage",
                data.uuid
            ),
            requireContext(),
            "com.zennoren"
        )
    }

    override fun querySuggestionClick(item: QuerySuggestionAlgoliaEntity) {
        // The !! throws if the clicked suggestion has no query.
        binding.keyboard.content = item.query!!
        // Passing true makes callSearchQuery request suggestions with an empty string.
        callSearchQuery(item.query!!, true)
        newsEpisodeViewModel.setQueryGridVisibility(false)
        newsEpisodeViewModel.page = 0
        // Flags are set after callSearchQuery, so they hold once the requests have already
        // started.
        newsEpisodeViewModel.queryItemClicked = true
        newsEpisodeViewModel.isResultPagination = false
    }

    override fun onMoveKeyboardFocus() {
        binding.keyboard.requestKeyboardFocus()
    }

    /**
     * Back from the keyboard closes the whole activity and returns false.
     */
    override fun onBackPressed(event: KeyEvent): Boolean {
        requireActivity().finish()
        return false
    }

    private fun networkObserver() {
        // Checking triggers a new check in the view model; any other state is ignored.
        newsEpisodeViewModel.networkStatus.observe(viewLifecycleOwner) { networkStatus ->
            when (networkStatus) {
                NetworkStatus.Available -> hideCommonDialog()
                NetworkStatus.Unavailable -> showNetworkLossDialog()
                NetworkStatus.Checking -> newsEpisodeViewModel.checkNetwork()
                else -> {}
            }
        }
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // isAdded alone is enough to pass, since a visible fragment is also added.
        if (isVisible || isAdded)
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
    }

    private fun showNetworkLossDialog() {
        // The old dialog is hidden before its reference is overwritten, so it is not left on
        // screen untracked.
        if (mCommonWarningDialog?.isVisible == true) hideCommonDialog()
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this, CommonWarning.NETWORK_LOSS, requireContext()
        )
        showCommonDialog(mCommonWarningDialog as CommonWarningDialog)
        // The beacon for this request uses the technical-issue path until another request
        // overwrites the pair.
        adobeAnalyticPath = "/technical-issue"
        adobeAnalyticUUID = "cnatv_technical-issue_uuid"
        newsEpisodeViewModel.adobeAnalytics(adobeAnalyticPath, adobeAnalyticUUID)
    }

    private fun reTryApi() {
        // Only hides the dialog when the network is back and the dialog is showing; otherwise it
        // does nothing.
        if (CommonUtils.isNetworkAvailable(context) &&
            CommonUtils.commonDialogIsVisible(mCommonWarningDialog)
        ) hideCommonDialog()
    }

    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        // Rejecting the warning dialog exits the app.
        CommonUtils.exitApp(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause and resume to the analytics client so it follows the fragment's
        // lifecycle.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    override fun onReceivedNewsEpisodes() {
        // Requesting focus on the container fires its focus listener, which passes focus on to the
        // visible child.
        binding.showsListContainer.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Each start sends the search page view again and restores the pair that a network loss
        // may have overwritten.
        adobeAnalyticPath = "/search/news"
        adobeAnalyticUUID = "cnatv_news-search_uuid"
        newsEpisodeViewModel.adobeAnalytics(adobeAnalyticPath, adobeAnalyticUUID)
    }
}
