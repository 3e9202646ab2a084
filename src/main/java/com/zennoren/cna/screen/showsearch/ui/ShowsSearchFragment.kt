/*
 * Runs a TV program-search screen that takes text from an embedded on-screen keyboard and shows it
 * in the search field. It swaps the list container between an all-shows grid child and a
 * search-results child fragment. Non-blank queries show the loader and ask the activity-scoped
 * view model for query and program suggestions. Selected shows open the details activity. Network
 * status drives a warning dialog, and page-view analytics are requested on start and on network
 * loss, then fired when the view model's flow delivers a response.
 */
package com.zennoren.cna.screen.showsearch.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.autoCleared
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.databinding.FragmentShowsSearchBinding
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener
import com.zennoren.cna.screen.showsearch.interfaces.ISetItemFocusListener
import com.zennoren.cna.screen.showsearch.interfaces.ShowItemLoadListener
import com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import com.zennoren.cna.widgets.keyboard.KeyEventInterceptRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class ShowsSearchFragment : Hilt_ShowsSearchFragment(), ISearchShowItemListener,
    ISetItemFocusListener, KeyEventInterceptRecyclerView.OnBackPressedKeyboardListener, ILoaderActionListener,
    CommonDialogClickInterface, ShowItemLoadListener {

    companion object {
        /**
         * Child-fragment tags that enableAllShowsList and enableShowsResultList use to detect
         * which list is already in the container.
         */
        private const val TAG_ALL_SHOW = "allShow"
        private const val TAG_SHOW_RESULT = "showTesult"

        @JvmStatic
        fun newInstance() = ShowsSearchFragment()
    }

    private var binding: FragmentShowsSearchBinding by autoCleared()
    /**
     * Activity-scoped, so this instance is shared with any other fragment in the same activity
     * that asks for the same view model.
     */
    private val showsSearchViewModel: ShowsSearchViewModel by activityViewModels()
    /**
     * Created lazily on first use and then reused for later swaps back to the all-shows list.
     */
    private var allShowsListVerticalGridFragment: AllShowsListVerticalGridFragment? = null
    private var searchResultListFragment: ShowsSearchResultListFragment? = null
    private lateinit var loader: ProgressBar

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    private var mCommonWarningDialog: CommonWarningDialog? = null

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    /**
     * Shared between onStart, showNetworkLossDialog and the analytics collector; the beacon reads
     * whatever value it holds when the response arrives, not the value it held when the request
     * was made.
     */
    private var adobeAnalyticsPath: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowsSearchBinding.inflate(inflater, container, false)

        loader = binding.commonLoader.progressBarView

        // Null emissions are dropped here, while blank strings still reach callSearchQuery, which
        // sends them back to the all-shows list.
        binding.keyboard.searchWordDataFlow.observe(viewLifecycleOwner, { query ->
            query?.let { callSearchQuery(query) }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableAllShowsList()

        binding.keyboard.binding.keyboardRV.initOnBackPressListener(this)

        initObservation()
    }

    private fun initObservation() {
        showsSearchViewModel.networkStatus.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                NetworkStatus.Available -> hideCommonDialog()
                NetworkStatus.Unavailable -> showNetworkLossDialog()
                // While the status is Checking, the view model is asked to check again, and the
                // result arrives back through this same observer.
                NetworkStatus.Checking -> showsSearchViewModel.checkNetwork()
            }
        }


        // Collected on the view lifecycle scope, so collection stops with the view. The uuid label
        // is picked from the current path, mirroring the labels passed in onStart and
        // showNetworkLossDialog. Null responses fire nothing.
        showsSearchViewModel.adobeAnalyticDataFlow.onEach { status ->
            when (status) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        "ShowsSearchFragment",
                        "Error : " + status.message
                    )
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(
                        "ShowsSearchFragment",
                        "Loading : " + status.string
                    )
                }
                is ApiResponseStatus.Success -> {
                    (status.responseValue as AnalyticsPageViewResponse?).let { response ->
                        response?.let {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                response,
                                adobeAnalyticsPath,
                                adobeAnalytics,
                                "page_analytics",
                                if (adobeAnalyticsPath == "/technical-issue") "cnatv_technical-issue_uuid" else "cnatv_all-programmes-search_uuid"
                            )
                        }
                    }

                }

            }
        }.flowOn(dispatcherProvider.io()).launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun enableAllShowsList() {
        // If a fragment with this tag is already attached, nothing happens, so repeated calls with
        // blank queries don't re-commit the same child.
        if (childFragmentManager.findFragmentByTag(TAG_ALL_SHOW) == null) {
            binding.tvAllProgram.visible()
            if (allShowsListVerticalGridFragment == null) {
                allShowsListVerticalGridFragment = AllShowsListVerticalGridFragment.newInstance()
            }

            Utils.replaceFragmentWithOnlyCommit(
                binding.showsListContainer.id,
                allShowsListVerticalGridFragment!!,
                TAG_ALL_SHOW,
                childFragmentManager
            )
        }
    }

    private fun enableShowsResultList() {
        // Like enableAllShowsList, this skips the commit when the results child is already
        // attached. Typing more characters therefore only hides the heading once and keeps the
        // same list fragment.
        if (childFragmentManager.findFragmentByTag(TAG_SHOW_RESULT) == null) {
            binding.tvAllProgram.gone()
            if (searchResultListFragment == null) {
                searchResultListFragment = ShowsSearchResultListFragment.newInstance()
            }
            Utils.replaceFragmentWithOnlyCommit(
                binding.showsListContainer.id,
                searchResultListFragment!!,
                TAG_SHOW_RESULT,
                childFragmentManager
            )
        }
    }

    private fun callSearchQuery(query: String?, isSelectedSuggestion: Boolean = false) {
        // The field is updated even for a null or blank query, so clearing the keyboard also
        // clears the displayed text. For example, a query of "  " is written to the field and then
        // routes to the all-shows list.
        binding.etShowsSearch.text = query
        if (!query.isNullOrBlank()) {
            showLoader()
            enableShowsResultList()
            // The boolean tells the view model whether the query came from a picked suggestion
            // (true from onQueryItemSelect) or from typing (the default false).
            showsSearchViewModel.querySuggestionIndex(query.toString(), isSelectedSuggestion)
            showsSearchViewModel.getProgramSuggestionIndex(query.toString())
        } else {
            enableAllShowsList()
        }
    }

    override fun onQueryItemSelect(query: String?) {
        if (query != null) {
            // The keyboard content is synced to the picked suggestion before searching. Focus
            // briefly moves to the keyboard, and the final requestFocus leaves it on the list
            // container.
            binding.keyboard.content = query
            onMoveKeyboardFocus()
            callSearchQuery(query, true)
            binding.showsListContainer.requestFocus()
        }
    }

    override fun onShowItemSelect(tid: String?) {
        if (tid != null) {
            // Null ids are ignored; a non-null id is passed to DetailsActivity as the "tid" extra.
            openDetailsActivity(tid)
        }
    }

    private fun openDetailsActivity(tid: String) {
        val intent = Intent(requireContext(), DetailsActivity::class.java)
        intent.putExtra("tid", tid)
        startActivity(intent)
    }

    override fun onMoveKeyboardFocus() {
        binding.keyboard.requestKeyboardFocus()
    }

    override fun onBackPressed(event: KeyEvent): Boolean {
        // Back from the keyboard finishes the whole hosting activity rather than popping a
        // fragment, and false is returned to the keyboard's listener.
        requireActivity().finish()
        return false
    }

    override fun hideLoader() {
        CommonUtils.hideLoader(loader)
    }

    override fun showLoader() {
        CommonUtils.showLoader(loader)
    }

    override fun onAccepted(dialogCode: Int?) {
        // Retrying only hides the dialog when the network is back and the dialog is still showing;
        // otherwise the dialog stays up.
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        mCommonWarningDialog?.dismiss()

    }

    private fun reTryApi() {
        // Both checks must pass.
        if (CommonUtils.isNetworkAvailable(context) && CommonUtils.commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
        }
    }

    private fun showNetworkLossDialog() {
        // A dialog that is already showing is hidden first, because the field is overwritten just
        // below and the old instance would no longer be reachable from it.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this@ShowsSearchFragment, CommonWarning.NETWORK_LOSS, requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
        // Switching the path makes the collector tag the resulting beacon with the technical-issue
        // uuid.
        adobeAnalyticsPath = "/technical-issue"
        showsSearchViewModel.adobeAnalytics(
            adobeAnalyticsPath,
            "cnatv_technical-issue_uuid"
        )

    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog?) {
        // The dialog is only shown while the fragment is added or visible, since it is attached
        // through childFragmentManager.
        if (isVisible || isAdded)
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    override fun onPause() {
        super.onPause()
        // The lifecycle is forwarded to the analytics object; onResume passes it the application.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    override fun onShowsItemsLoaded() {
        // Called by the list child once its items are loaded, so focus lands on the list instead
        // of staying on the keyboard.
        binding.showsListContainer.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so returning to the screen after a network-loss dialog reports the
        // search page again instead of the technical-issue page.
        adobeAnalyticsPath = "/search/programmes"
        showsSearchViewModel.adobeAnalytics(
            adobeAnalyticsPath,
            "cnatv_all-programmes-search_uuid"
        )

    }
}
