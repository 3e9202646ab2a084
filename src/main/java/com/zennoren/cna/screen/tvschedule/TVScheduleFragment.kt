/*
 * Shows a TV schedule screen made of a grid of date headers above a child list fragment that
 * renders the programmes for the selected date. onViewCreated starts loading by fetching an
 * on-demand list. Whether that fetch succeeds or fails, observeOnDemandList then asks the view
 * model for the schedule, and the schedule state flow feeds renderUI. selectedHeaderPosition is
 * shared by renderUI, getIsToday and the D-pad handlers, and it picks a date by position in the
 * schedule map's key order. Network loss and API failure show a warning dialog whose accept
 * retries and whose reject exits the app, and each page-view request stores the path and id that
 * the analytics observer later uses for the beacon.
 */
package com.zennoren.cna.screen.tvschedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.common.utils.Utils.Companion.commonDialogIsVisible
import com.app.cna.common.utils.Utils.Companion.createCommonWarningDialog
import com.app.cna.common.utils.Utils.Companion.exitApp
import com.app.cna.common.utils.Utils.Companion.getCurrentDayYYYYMMDD
import com.app.cna.common.utils.Utils.Companion.hideLoader
import com.app.cna.common.utils.Utils.Companion.isNetworkAvailable
import com.app.cna.common.utils.Utils.Companion.showLoader
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Programme
import com.app.cna.network.models.TvScheduleOnDemandResponse
import com.zennoren.cna.databinding.FragmentTvScheduleBinding
import com.zennoren.cna.screen.tvschedule.interfaces.OnTVScheduleItemListener
import com.zennoren.cna.screen.tvschedule.interfaces.TVScheduleDateHeaderClickListener
import com.zennoren.cna.screen.tvschedule.interfaces.TVScheduleItemSelectedListener
import com.zennoren.cna.screen.tvschedule.presnters.TVScheduleHeaderDateAdapter
import com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.itemdecoration.TVScheduleHeaderDecorator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class TVScheduleFragment : Hilt_TVScheduleFragment(),
    TVScheduleItemSelectedListener,
    TVScheduleDateHeaderClickListener,
    CommonDialogClickInterface {

    /**
     * Assigned in onCreateView and read by every later callback, so nothing may touch it before
     * onCreateView has run.
     */
    private lateinit var binding: FragmentTvScheduleBinding
    private val tvScheduleViewModel: TVScheduleViewModel by viewModels()

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    private lateinit var loader: ProgressBar

    private lateinit var tvScheduleHeaderDateAdapter: TVScheduleHeaderDateAdapter
    /**
     * Latest schedule keyed by date string; it starts empty and is replaced wholesale on each
     * schedule success, and all date lookups go by the iteration order of its keys.
     */
    private var tvScheduleMap: Map<String, ArrayList<Programme>> = mutableMapOf()
    /**
     * The same list object is handed to the header adapter, so renderUI clears and refills it in
     * place instead of giving the adapter a new list.
     */
    private var dateHeaders: ArrayList<String> = arrayListOf()

    /**
     * Index of the highlighted header, starting at the first key; it is not reset in renderUI, so
     * a new schedule result keeps the current position.
     */
    private var selectedHeaderPosition = 0
    private var onTVScheduleItemListener: OnTVScheduleItemListener? = null
    /**
     * Created once per fragment instance, so the same child list is placed into the container
     * again whenever the view is recreated.
     */
    private val tvScheduleItemListFragment = TVScheduleItemListFragment.newInstance()

    /**
     * Page path and id of the most recent page-view request; observePageAnalyticData reads them
     * when the response arrives, so the beacon reports whichever request set them last.
     */
    var adobeAnalyticPagePathStr = ""
    var adobeUUIDStr = ""
    /**
     * Stays true until the first schedule success; onStart checks it so the tv-schedule page view
     * is re-sent only on later starts, because the first one is sent by the success handler.
     */
    private var isInitialSuccessAPICallForAdobeAnalytics = true

    private var mCommonWarningDialog: CommonWarningDialog? = null

    companion object {
        @JvmStatic
        fun newInstance() = TVScheduleFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTvScheduleBinding.inflate(layoutInflater)
        // replace rather than add, so a recreated view does not end up holding two copies of the
        // list fragment.
        childFragmentManager.beginTransaction().replace(
            binding.tvScheduleListContainer.id,
            tvScheduleItemListFragment, "TV Schedule List"
        ).commit()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = binding.commonLoader.progressBarView
        setObservers()
        setHeaderAdapter()
        // When the header grid gains focus, focus is passed on to the list container, so date
        // changes reach this fragment through the D-pad callbacks rather than header focus.
        binding.rvTvScheduleDateHeader.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onLoadNewsItem()
        }
        // Starts the load chain: on-demand list first, then the schedule request issued from
        // observeOnDemandList.
        tvScheduleViewModel.getOnDemandList()
        CommonAnalyticUtils.fireBeaconInHomeScreen = false
    }

    private fun setHeaderAdapter() {
        tvScheduleHeaderDateAdapter = TVScheduleHeaderDateAdapter(dateHeaders)
        // Seven columns in a vertical grid lay out up to seven headers in one row, which matches
        // the seven-key cap in renderUI.
        val horizontalLinearLayoutManager =
            GridLayoutManager(
                requireContext(),
                7,
                GridLayoutManager.VERTICAL,
                false
            )

        binding.rvTvScheduleDateHeader.addItemDecoration(TVScheduleHeaderDecorator(8))
        binding.rvTvScheduleDateHeader.layoutManager = horizontalLinearLayoutManager
        binding.rvTvScheduleDateHeader.adapter = tvScheduleHeaderDateAdapter
    }

    private fun setObservers() {
        observeDefaultApiResult()
        observeConnectivityStatus()
        observePageAnalyticData()
        observeOnDemandList()
    }

    private fun observeDefaultApiResult() {
        // Collected on the view lifecycle scope, so collection stops when the view is destroyed.
        tvScheduleViewModel.tvScheduleStateFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    hideLoader(loader)
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    showLoader(loader)
                }

                is ApiResponseStatus.Success -> {
                    hideLoader(loader)
                    // Replaces the whole map, then renders and sends the tv-schedule page view,
                    // which also overwrites any error path left by a dialog.
                    tvScheduleMap = it.responseValue
                    renderUI()
                    adobeAnalyticPagePathStr = "/tv-schedule"
                    adobeUUIDStr = "cnatv_tv-schedule_uuid"
                    tvScheduleViewModel.adobeAnalytics(
                        adobeAnalyticPagePathStr,
                        adobeUUIDStr
                    )
                    isInitialSuccessAPICallForAdobeAnalytics = false
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeConnectivityStatus() {
        // Checking asks the view model to check again, and Unavailable always shows the loss
        // dialog; Available triggers reTryApi, which only reacts while a warning dialog is
        // showing.
        tvScheduleViewModel.getNetworkStatus().observe(viewLifecycleOwner) {
            when {
                it == NetworkStatus.Available -> {
                    reTryApi()
                }
                it == NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                it == NetworkStatus.Checking -> {
                    tvScheduleViewModel.checkNetwork()
                }
            }
        }
    }

    private fun observePageAnalyticData() {
        tvScheduleViewModel.adobeAnalyticDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("TVScheduleFragment", "Error : ${it.message}")
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d("TVScheduleFragment", "Loading : ${it.string}")
                }

                is ApiResponseStatus.Success -> {
                    val analyticsResponse = it.responseValue
                    analyticsResponse?.let { pageViewResponse ->
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            pageViewResponse,
                            adobeAnalyticPagePathStr,
                            adobeAnalytics,
                            "page_analytics",
                            adobeUUIDStr
                        )
                    }
                }
            }
        }.launchIn(CoroutineScope(viewLifecycleOwner.lifecycleScope.coroutineContext + dispatcherProvider.io()))
    }

    private fun observeOnDemandList() {
        // Error and Success both go on to request the schedule; an on-demand failure only means
        // the view model's on-demand list is left unset.
        tvScheduleViewModel.onDemandMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    // call get TV schedule API
                    tvScheduleViewModel.getTVSchedules()
                    Logger.d(
                        this::class.java.simpleName,
                        "setObservers: onDemandMutableLiveData error = ${it.message}"
                    )
                }
                is ApiResponseStatus.Loading -> {
                    showLoader(loader)
                }
                is ApiResponseStatus.Success -> {
                    val onDemandArrayList: ArrayList<TvScheduleOnDemandResponse> = it.responseValue
                    // set on demand arraylist in viewmodel
                    tvScheduleViewModel.setOnDemandArrayList(onDemandArrayList)
                    // call get TV schedule API
                    tvScheduleViewModel.getTVSchedules()
                }
            }
        }
    }

    private fun renderUI() {
        // init header list
        dateHeaders.clear()
        // Keeps only the first seven keys in map order; with nine dates, keys at positions 0 to 6
        // are added and 7 and 8 are skipped.
        for (key in tvScheduleMap.keys) {
            if (tvScheduleMap.keys.indexOf(key) < 7) {
                dateHeaders.add(key)
            }
        }
        tvScheduleHeaderDateAdapter.updateHeaderSelectedPosition(selectedHeaderPosition)
        tvScheduleHeaderDateAdapter.notifyItemRangeChanged(0, dateHeaders.size)
        //init selected date data
        val tvScheduleItem = tvScheduleMap[tvScheduleMap.keys.elementAt(selectedHeaderPosition)]

        tvScheduleItem?.let {
            tvScheduleItemListFragment.renderTVNewsList(
                it,
                getIsToday()
            )
        }
    }

    private fun getIsToday(): Boolean {
        val isToday: Boolean
        Logger.d(
            this::class.java.simpleName,
            "getIsToday: selected = ${tvScheduleMap.keys.elementAt(selectedHeaderPosition)}"
        )
        Logger.d(this::class.java.simpleName, "getIsToday: today = ${getCurrentDayYYYYMMDD()}")
        // True only when the selected key's text equals the current-day string exactly, so
        // schedule keys must use the same format for today to be flagged.
        isToday = tvScheduleMap.keys.elementAt(selectedHeaderPosition) == getCurrentDayYYYYMMDD()
        return isToday
    }

    override fun onLoadNewsItem() {
        // set focus on ep item list
        binding.tvScheduleListContainer.requestFocus()
    }

    /**
     * Moves one header right unless the last header is selected; from position 2 it becomes 3,
     * items 2 and 3 are redrawn, and the list shows the new date. The key is consumed either way.
     */
    override fun onClickDpadRight(): Boolean {
        // click dpad right
        if (selectedHeaderPosition != dateHeaders.size - 1) {
            tvScheduleHeaderDateAdapter.updateHeaderSelectedPosition(++selectedHeaderPosition)
            tvScheduleHeaderDateAdapter.notifyItemChanged(selectedHeaderPosition - 1)
            tvScheduleHeaderDateAdapter.notifyItemChanged(selectedHeaderPosition)

            //re-render ui
            val items =
                tvScheduleMap.get(tvScheduleMap.keys.elementAt(selectedHeaderPosition))
            items?.let { schedules ->
                tvScheduleItemListFragment.renderTVNewsList(schedules, getIsToday())
            }
        }
        return true
    }

    /**
     * On the first header the press goes to the host listener; otherwise it moves one header left,
     * mirroring the right handler, and redraws both affected items.
     */
    override fun onClickDpadLeft(): Boolean {
        // click dpad left
        if (selectedHeaderPosition == 0) {
            onTVScheduleItemListener?.onTVScheduleItemLeftKeyClick()
        } else {
            tvScheduleHeaderDateAdapter.updateHeaderSelectedPosition(--selectedHeaderPosition)
            tvScheduleHeaderDateAdapter.notifyItemChanged(selectedHeaderPosition + 1)
            tvScheduleHeaderDateAdapter.notifyItemChanged(selectedHeaderPosition)

            //re-render ui
            val items =
                tvScheduleMap.get(tvScheduleMap.keys.elementAt(selectedHeaderPosition))
            items?.let { schedules ->
                tvScheduleItemListFragment.renderTVNewsList(schedules, getIsToday())
            }
        }
        return true
    }

    override fun onClickTVScheduleLiveItem() {
        // item clicked, notify the host listener
        onTVScheduleItemListener?.onTVScheduleItemClick()
    }

    /**
     * Selection changes come only through the D-pad callbacks; this callback just logs.
     */
    override fun onHeaderSelected(position: Int) {
        Logger.i("onHeaderSelected", "onHeaderSelected")
    }

    /**
     * Api call
     */

    private fun reTryApi() {
        // Acts only when the network is up and a warning dialog is showing. It closes the dialog
        // and reloads only if the view model reports no data, so a connection that returns after a
        // successful load just dismisses the dialog.
        if (isNetworkAvailable(context) && commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
            if (!tvScheduleViewModel.dataAvailable()) {
                tvScheduleViewModel.getOnDemandList()
            }
        }
    }

    private fun showApiFailDialog() {
        // Any visible dialog is dismissed before the reference is replaced, so
        // mCommonWarningDialog tracks the single dialog on screen.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            createCommonWarningDialog(this, CommonWarning.API_FAIL, requireContext())

        showCommonDialog(mCommonWarningDialog!!)
        // Error path and id replace the tv-schedule values, so the resulting beacon reports the
        // error page.
        adobeAnalyticPagePathStr = "/something-went-wrong"
        adobeUUIDStr = "cnatv_something-went-wrong_uuid"
        tvScheduleViewModel.adobeAnalytics(adobeAnalyticPagePathStr, adobeUUIDStr)
    }

    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            createCommonWarningDialog(this, CommonWarning.NETWORK_LOSS, requireContext())
        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPagePathStr = "/technical-issue"
        // Same pattern as the API failure dialog, but with the network-loss page path and id.
        adobeUUIDStr = "cnatv_technical-issue_uuid"
        tvScheduleViewModel.adobeAnalytics(adobeAnalyticPagePathStr, adobeUUIDStr)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // The dialog is shown through childFragmentManager, which needs the fragment to be added,
        // so nothing is shown once the fragment is detached.
        if (this.isVisible || this.isAdded) {
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        Utils.hideCommonDialog(mCommonWarningDialog)
    }

    /**
     * Accept on either dialog retries, but reTryApi does nothing unless the network is available.
     */
    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    /**
     * Reject on either dialog, API failure or network loss, exits the app.
     */
    override fun onRejected(dialogCode: Int?) {
        // exit app
        exitApp(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
        Logger.d(this::class.java.simpleName, "onResume: focus = ${requireActivity().currentFocus}")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity becomes the listener if it implements the interface; otherwise the
            // cast exception is caught, the listener stays null, and the left-edge and item
            // callbacks do nothing.
            onTVScheduleItemListener = context as OnTVScheduleItemListener?
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no callback reaches the host after detach.
        onTVScheduleItemListener = null
    }

    override fun onStart() {
        super.onStart()
        // On a later start, such as returning to the screen, the tv-schedule page view is sent
        // again and any error path left by a dialog is replaced.
        if (!isInitialSuccessAPICallForAdobeAnalytics) {
            adobeAnalyticPagePathStr = "/tv-schedule"
            adobeUUIDStr = "cnatv_tv-schedule_uuid"
            tvScheduleViewModel.adobeAnalytics(adobeAnalyticPagePathStr, adobeUUIDStr)
        }
    }
}
