/*
 * Builds a TV browse screen of show rails from a view model that is shared with the parent
 * fragment, and sends clicks and key events back to that view model or to the host activity.
 * onViewCreated creates the root row adapter, sets padding scaled to the screen, and subscribes to
 * the view model. Loading and Error states drive the host's loader and a warning dialog. Success
 * fills one ListRow per response item, then adds a banner row. Network status changes and dialog
 * buttons both go through reTryApi, which mCommonWarningDialog gates and which refetches only when
 * the view model reports no data.
 */
package com.zennoren.cna.screen.shows.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.SinglePresenterSelector
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.IItemClickListener
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.interfaces.OnNewsRailsItemKeyEventListener
import com.zennoren.cna.screen.home.ui.presenter.NewsListPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListRowPresenter
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.ui.presenter.ViewAllShowsPresenter
import com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel
import com.zennoren.cna.screen.showsearch.interfaces.IShowsItemActionListener
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

@AndroidEntryPoint
class ShowsFragment : Hilt_ShowsFragment(), IItemClickListener,
    ViewAllShowsPresenter.IShowsBannerClickListener, OnNewsRailsItemKeyEventListener,
    CommonDialogClickInterface {

    /**
     * Scoped to the parent fragment, so the data and network state are shared with it;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val viewModel by viewModels<ShowsFragmentViewModel>(ownerProducer = {
        requireParentFragment()
    })
    private lateinit var showsMainAdapter: ArrayObjectAdapter
    /**
     * Reassigned for every rail and for the banner, so it only ever refers to the most recently
     * built row.
     */
    private lateinit var showsListAdapter: ArrayObjectAdapter
    private lateinit var viewAllShowsPresenter: ViewAllShowsPresenter
    private var iLoaderActionListener: ILoaderActionListener? = null
    private var iShowsItemActionListener: IShowsItemActionListener? = null
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Stays -1 until the grid reports its first child selection.
     */
    private var selectedRowPosition = -1
    /**
     * Switched to the technical-issue path when the network-loss dialog is shown.
     */
    private var adobeAnalyticPagePath = "/something-went-wrong"

    companion object {
        @JvmStatic
        fun newInstance() = ShowsFragment()
    }

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * initValue must run before initObservation, because a Success delivery calls renderUI, which
     * adds to showsMainAdapter; without it that lateinit access would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initValue()
        initObservation()
        initEventListeners()
    }

    private fun initEventListeners() {
        verticalGridView.setOnChildSelectedListener { parent, view, position, id ->
            selectedRowPosition = position
        }
    }

    private fun initObservation() {
        // Success values are cast unchecked to ArrayList of ShowsComponentResponse, so any other
        // payload type fails at that cast.
        viewModel.showsComponentMutableLiveData.observe(viewLifecycleOwner)
        {
            when (it) {
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    renderUI(it.responseValue as ArrayList<ShowsComponentResponse>)
                }

            }
        }

        // Available triggers a retry, Unavailable shows the loss dialog, and Checking asks the
        // view model to probe again; any other status is ignored.
        viewModel.networkStatus.observe(viewLifecycleOwner, { status ->
            if (status == NetworkStatus.Available) {
                reTryApi()
            } else if (status == NetworkStatus.Unavailable) {
                showNetworkLossDialog()
            } else if (status == NetworkStatus.Checking) {
                viewModel.checkNetwork()
            }
        })

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed,
        // and flowOn runs only the upstream part on the IO dispatcher.
        viewModel.adobeAnalyticDataFlow
            .onEach {
                when (it) {
                    is ApiResponseStatus.Error -> {
                        Logger.d("ShowsFragment", "Error : ${it.message}")
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d("ShowsFragment", "Loading : ${it.string}")
                    }
                    is ApiResponseStatus.Success -> {
                        val data = it.responseValue
                    }
                }
            }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }




    private fun setVerticalGridViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        verticalGridView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }


    private fun initValue() {
        // A plain cast, so an activity that does not implement IShowsItemActionListener throws
        // here, unlike the guarded casts in onAttach.
        iShowsItemActionListener = activity as IShowsItemActionListener
        showsMainAdapter = ArrayObjectAdapter(NewsListRowPresenter())
        // Left and top padding are scaled from 1080-resolution design values to the actual screen
        // width; right and bottom padding are zero.
        setVerticalGridViewPadding(
            getDynamicPadding(
                Utils.getScreenWidthHeight(requireActivity()).first, AppConstant.LEFT_PADDING_FOR_1080_RESOLUTION
            ),
            getDynamicPadding(
                Utils.getScreenWidthHeight(requireActivity()).first, AppConstant.TOP_PADDING_FOR_1080_RESOLUTION
            ),
            0,
            0
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If a cast fails, the exception is caught and logged, and any listener not yet
            // assigned stays null, so later calls through the ?. operator do nothing.
            iLoaderActionListener = context as ILoaderActionListener?
            iShowsItemActionListener = context as IShowsItemActionListener?
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rows are appended to the existing showsMainAdapter without clearing it, and responses whose
     * result id is null produce no rail.
     */
    private fun renderUI(newsRows: ArrayList<ShowsComponentResponse>) {
        newsRows.forEachIndexed { index, response ->
            val rowTitle = response.result.title
            response.result.id?.let { tid ->
                var newsListPresenter = NewsListPresenter(this, false, this)
                // Only a first row of type taxonomy_listing gets the presenter built with explicit
                // size arguments; every other row uses the default constructor.
                if (index == 0 && response.result.type == "taxonomy_listing") {
                    newsListPresenter = NewsListPresenter(
                        this, false, this, 454.0, 808.0, 0.0, 29f
                    )
                }
                val listRowPresenter = SinglePresenterSelector(newsListPresenter)
                showsListAdapter = ArrayObjectAdapter(listRowPresenter)
                val header = HeaderItem(tid.toLong(), rowTitle)
                val dataList = response.result.dataList
                // Show at most 12 items, followed by a "view more" entry
                for (i in 0 until dataList!!.size) {
                    showsListAdapter.add(dataList[i])
                    if (i == 11) {
                        // The entry is built with the view-more string resource, which
                        // onNewsItemClick compares against data.type, and it carries the row uuid
                        // and title.
                        showsListAdapter.add(
                            Data(
                                getString(R.string.view_more_text),
                                response.result.uuid,
                                getString(R.string.view_more_text),
                                0,
                                null,
                                rowTitle,
                                null, null, null, null, null, null, null, null, null, null, null
                            )
                        )
                        break
                    }
                }
                showsMainAdapter.add(ListRow(header, showsListAdapter))
            }
        }

        // The adapter is assigned only after every rail and the banner row have been added.
        renderBottomBannerUI()
        adapter = showsMainAdapter
    }

    /**
     * The banner row has no header and holds a single string item, which ViewAllShowsPresenter
     * renders.
     */
    private fun renderBottomBannerUI() {
        viewAllShowsPresenter = ViewAllShowsPresenter(this)
        showsListAdapter = ArrayObjectAdapter(viewAllShowsPresenter)
        showsListAdapter.add("View All Shows")

        showsMainAdapter.add(ListRow(showsListAdapter))
    }

    override fun onNewsItemClick(data: Data) {
        // The view-more branch compares against the localized resource string, and item types that
        // match no branch are ignored.
        when (data.type) {
            requireContext().getString(R.string.view_more_text) -> {
                Logger.e("View More Click", "View More Click")
            }
            "watch_program" -> {
                // Items with a null tid do nothing.
                data.tid?.let {
                    openDetailsActivity(it)
                }
            }
            "video" -> {
                // Video clicks go to the view model as a DPAD centre press carrying the item.
                viewModel.setButtonClick(data, KeyEvent.KEYCODE_DPAD_CENTER)
            }
        }
    }

    private fun openDetailsActivity(tid: String) {
        val intent = Intent(requireContext(), DetailsActivity::class.java)
        // DetailsActivity receives the show id under the "tid" extra key.
        intent.putExtra("tid", tid)
        startActivity(intent)
    }

    override fun onShowsButtonClick() {
        iShowsItemActionListener?.onViewAllShowsButtonClick()
    }

    override fun onKeyEventUp() {
        // Up-key navigation goes to the view model with no item attached.
        viewModel.setButtonClick(null, KeyEvent.KEYCODE_DPAD_UP)
    }

    /**
     * Returns -1 if no row has been selected yet.
     */
    override fun getSelectedRailsPosition(): Int {
        return selectedRowPosition
    }

    override fun onKeyEventLeft() {
        TODO("Not yet implemented")
    }

    override fun onKeyEventDown(): Boolean {
        return false
    }

    override fun onRejected(dialogCode: Int?) {
        // The rejection button exits the app, while the accept button retries the request.
        CommonUtils.exitApp(requireActivity())
    }

    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    private fun reTryApi() {
        // Nothing happens unless the network is up and a warning dialog is currently visible, so
        // an Available status with no dialog on screen does not refetch. A fetch happens only when
        // the view model has no data.
        if (CommonUtils.isNetworkAvailable(context) && CommonUtils.commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
            if (!viewModel.dataAvailable()) {
                viewModel.getLandingData()
            }
        }
    }

    private fun showApiFailDialog() {
        // Any visible dialog is hidden first, so the reference is not replaced while the old
        // dialog is still on screen.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(
                this,
                CommonWarning.API_FAIL,
                requireContext()
            )
        // mCommonWarningDialog was assigned on the line above.
        showCommonDialog(mCommonWarningDialog!!)
    }

    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(
                this,
                CommonWarning.NETWORK_LOSS,
                requireContext()
            )
        showCommonDialog(mCommonWarningDialog!!)
        // Set after the dialog is requested, so later analytics reporting uses the technical-issue
        // path.
        adobeAnalyticPagePath = "/technical-issue"
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // The dialog is shown through childFragmentManager only while the fragment is visible or
        // added; otherwise the request is silently dropped.
        if (isVisible || isAdded) CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    override fun onPause() {
        super.onPause()
        // Analytics pause and resume follow this fragment's lifecycle; onResume passes in the
        // application.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        val app = requireActivity().application
        adobeAnalytics.onResume(app)
    }

    private fun getDynamicPadding(screenWidth: Int, padding: Double): Int {
        // Scales the design padding by the screen width relative to BASE_SCREEN_WIDTH and
        // truncates toward zero; for a screen half the base width, a padding of 61.0 gives 30.
        return (screenWidth * (padding / AppConstant.BASE_SCREEN_WIDTH)).toInt()
    }
}
