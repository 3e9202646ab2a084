/*
 * Builds the TV shows landing screen: a live banner child fragment on top and a vertical grid of
 * content rails below, each rail a ListRow of items. onViewCreated wires the banner, adapters and
 * observers before asking the view model for landing data. A landing success triggers the
 * component fetch, and a component success rebuilds the rails through renderUI. renderUI ends with
 * a "View All Shows" row and a banner-focus request, and the liveBannerSharedFlow collector then
 * reveals both views. API errors and network loss share one warning dialog whose accept path
 * retries. The loader and navigation callbacks go to the host activity, which is cast in onAttach
 * and released in onDetach.
 */
package com.zennoren.cna.screen.shows.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentShowsParentBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.IItemClickListener
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.toPlayerData
import com.zennoren.cna.screen.home.interfaces.OnNewsRailsItemKeyEventListener
import com.zennoren.cna.screen.home.ui.LiveBannerFragment
import com.zennoren.cna.screen.home.ui.presenter.NewsListPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListRowPresenter
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import com.zennoren.cna.screen.shows.domain.entities.Programme
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse
import com.zennoren.cna.screen.shows.ui.presenter.ViewAllShowsPresenter
import com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel
import com.zennoren.cna.screen.showsearch.interfaces.IShowsItemActionListener
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Passes itself as the click, key and banner listener into the presenters it creates, and handles
 * the warning dialog's accept and reject callbacks.
 */
@AndroidEntryPoint
class ShowsParentFragment : Hilt_ShowsParentFragment(), IItemClickListener,
    ViewAllShowsPresenter.IShowsBannerClickListener,
    OnNewsRailsItemKeyEventListener, CommonDialogClickInterface {

    private lateinit var binding: FragmentShowsParentBinding
    private lateinit var newsListPresenter: NewsListPresenter
    private lateinit var newsListRowPresenter: NewsListRowPresenter
    private lateinit var showsListAdapter: ArrayObjectAdapter
    private val viewModel: ShowsFragmentViewModel by viewModels()
    private lateinit var showsMainAdapter: ArrayObjectAdapter
    private lateinit var viewAllShowsPresenter: ViewAllShowsPresenter
    /**
     * Holds at most one warning dialog at a time; each new warning hides a visible one and
     * replaces this reference.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Set from the host activity in onAttach and nulled in onDetach, so every call goes through a
     * safe call and does nothing while detached.
     */
    private var iLoaderActionListener: ILoaderActionListener? = null
    /**
     * Stays -1 until the grid reports a selection; getSelectedRailsPosition hands this value to
     * the rail presenters.
     */
    private var selectedRowPosition = -1
    private var iShowsItemActionListener: IShowsItemActionListener? = null
    /**
     * Read when an analytics result arrives, not when it is requested; showing a warning dialog
     * switches it to "/technical-issue", so later beacons and onStart replays use that path.
     */
    private var adobeAnalyticPagePath: String = ""
    /**
     * Empty until a landing response carries a uuid; onStart replays page analytics only once this
     * is non-empty.
     */
    private var adobeUUID: String = ""
    /**
     * Remembers a pending view-more request so reTryApi can repeat it after a failure; both fields
     * are reset only on a view-more success.
     */
    var isViewMoreClicked = false
    var viewMoreUrl: String? = null

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowsParentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order matters: renderUI needs showsMainAdapter from setShowsRailsAdapter, and observers
     * must exist before getLandingData so no response is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShowBannerFragment()
        setShowsRailsAdapter()
        setObservers()
        setEventListeners()
        viewModel.getLandingData()
        // Only the left edge is padded, scaled from the design padding to the real screen width by
        // getDynamicPadding.
        setVerticalGridViewPadding(
            getDynamicPadding(
                Utils.getScreenWidthHeight(requireActivity()).first.toInt(), AppConstant.LEFT_PADDING_FOR_1080_RESOLUTION
            ),
            0, 0, 0
        )
        observerViewMoreResponse()
    }

    private fun observerViewMoreResponse() {
        // A success hands the fetched Programme to the host activity to open the full list. It
        // then clears the pending state so a later network recovery does not repeat the request.
        viewModel.viewMoreLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    iLoaderActionListener?.hideLoader()
                    isViewMoreClicked = false
                    viewMoreUrl = null
                    // The bare cast lets the next line treat responseValue as a Programme; any
                    // other type throws here.
                    response.responseValue as Programme
                    iShowsItemActionListener?.onViewAllShowsButtonClick(response.responseValue)
                }
            }
        }
    }

    private fun setVerticalGridViewPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        binding.vgShowsRailsList.setPadding(left, top, right, bottom)
    }

    private fun setEventListeners() {
        // Records the index of the newly selected rail for the rail presenters' key handling.
        binding.vgShowsRailsList.setOnChildSelectedListener { _, _, newSelectedItemPosition, _ ->
            selectedRowPosition = newSelectedItemPosition
        }
    }

    /**
     * Each ListRow added to showsMainAdapter becomes one rail, rendered by NewsListRowPresenter
     * through the ItemBridgeAdapter.
     */
    private fun setShowsRailsAdapter() {
        newsListRowPresenter = NewsListRowPresenter()
        showsMainAdapter = ArrayObjectAdapter()
        val itemBridgeAdapter = ItemBridgeAdapter()
        itemBridgeAdapter.setAdapter(showsMainAdapter)
        itemBridgeAdapter.setPresenter(SinglePresenterSelector(newsListRowPresenter))
        binding.vgShowsRailsList.adapter = itemBridgeAdapter
        // With both-edge alignment and a 25% offset, the selected rail sits a quarter down the
        // grid, except near the first and last rails, where the grid stops scrolling.
        binding.vgShowsRailsList.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        binding.vgShowsRailsList.windowAlignmentOffsetPercent = 25f
        binding.vgShowsRailsList.verticalSpacing = 30
    }

    private fun initShowBannerFragment() {
        val liveBannerFragment = LiveBannerFragment.newInstance(true)
        // Replacing by tag keeps a single banner in the container; commit is asynchronous, so the
        // child fragment is attached after this method returns.
        childFragmentManager.beginTransaction().replace(
            binding.flShowsBannerContainer.id,
            liveBannerFragment,
            LiveBannerFragment::class.java.name
        ).commit()
        // Focus is requested only when the host reports the menu closed; with no host listener the
        // comparison sees null, not false, and focus is left alone.
        if (iShowsItemActionListener?.isLeftMenuOpen() == false) {
            binding.flShowsBannerContainer.requestFocus()
        }
    }

    private fun setObservers() {
        // The loader shown on Loading is not hidden on a landing or component success; it stays up
        // until liveBannerSharedFlow emits true.
        viewModel.showLandingMutableLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    val showsLandingData = response.responseValue as ShowsLandingResponse
                   // The component rails are fetched only after the landing response arrives, from
                   // the data it carries.
                   viewModel.getComponentDataItem(showsLandingData)
                    if (showsLandingData.result?.uuid != null) {
                        adobeUUID = showsLandingData.result.uuid
                    }
                    // A page view is reported only when the landing result has a url, using the
                    // "/programmes" path and whatever uuid was stored just above.
                    if (showsLandingData.result?.url != null) {
                        adobeAnalyticPagePath = "/programmes"
                       viewModel.adobeAnalytics(adobeAnalyticPagePath, adobeUUID)
                    }
                }
            }
        }

        viewModel.showsComponentMutableLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    // The cast is unchecked; a list of another element type would only fail later,
                    // when renderUI reads a row.
                    renderUI(response.responseValue as ArrayList<ShowsComponentResponse>)
                }
            }
        }
        // Available retries only if a warning dialog is showing (see reTryApi); Checking asks the
        // view model to check again; any other status is ignored.
        viewModel.networkStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                NetworkStatus.Available -> {
                    reTryApi()
                }

                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }

                NetworkStatus.Checking -> {
                    viewModel.checkNetwork()
                }

                else -> {
                }
            }
        }

        // Each emission pairs an optional item with a key code: down hides the banner, left goes
        // to the host, and center opens the item if one is present. Other keys are ignored, and
        // collection stops when the view is destroyed.
        viewModel.buttonClickSharedFlow.onEach {

            when (it.second) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    showLiveBanner(show = false)
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    iShowsItemActionListener?.onWatchButtonLeftClick()
                }

                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    it.first?.let { data ->
                        onNewsItemClick(data)
                    }
                }
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true is acted on; the one-second delay keeps the loader up before the banner and
        // rails are made visible together.
        viewModel.liveBannerSharedFlow.onEach {
            if (it) {
                delay(1000L)
                iLoaderActionListener?.hideLoader()
                binding.flShowsBannerContainer.visible()
                binding.vgShowsRailsList.visible()
                if (iShowsItemActionListener?.isLeftMenuOpen() == false) {
                    binding.flShowsBannerContainer.requestFocus()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // flowOn applies to the operators above it, so this onEach, including the beacon call,
        // runs on the IO dispatcher. Errors and loading states are only logged.
        viewModel.adobeAnalyticDataFlow.onEach { response ->
            when (response) {
                is ApiResponseStatus.Error -> {
                    Logger.d("ShowsParentFragment", "Error : " + response.message)
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d("ShowsParentFragment", "Loading : " + response.string)
                }

                is ApiResponseStatus.Success -> {
                    response.responseValue?.let { result ->
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            result, adobeAnalyticPagePath,
                            adobeAnalytics,
                            "page_analytics", adobeUUID
                        )
                    }
                }
            }
        }.flowOn(dispatcherProvider.io()).launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Hides any visible dialog before creating a new one, so at most one warning is shown, then
     * reports a technical-issue page.
     */
    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this, CommonWarning.NETWORK_LOSS,
            requireContext()
        )

        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPagePath = "/technical-issue"
        viewModel.adobeAnalytics(adobeAnalyticPagePath, adobeUUID)
    }

    private fun showApiFailDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this, CommonWarning.API_FAIL,
            requireContext()
        )

        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPagePath = "/technical-issue"
        viewModel.adobeAnalytics(adobeAnalyticPagePath, adobeUUID)
    }

    /**
     * Acts only when the network is up and a warning dialog is showing. It reloads the landing
     * data if the view model holds none, otherwise it repeats a pending view-more request. For
     * example, a network recovery with no dialog on screen does nothing.
     */
    private fun reTryApi() {
        if (CommonUtils.isNetworkAvailable(context)) {
            if (CommonUtils.commonDialogIsVisible(mCommonWarningDialog)) {
                hideCommonDialog()
                if (!viewModel.dataAvailable()) {
                    viewModel.getLandingData()
                } else if (isViewMoreClicked) {
                    viewMoreUrl?.let { getViewMoreData(it) }
                }
            }
        }
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // childFragmentManager can only be used while the fragment is attached, so nothing is
        // shown otherwise.
        if (isVisible || isAdded) {
            CommonUtils.showCommonDialog(this.childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun renderUI(newsRows: ArrayList<ShowsComponentResponse>) {
        // Rebuilds every rail from scratch, so repeated component responses do not stack rails.
        showsMainAdapter.clear()
        newsRows.forEachIndexed { rowPos, newsRow ->
            if (newsRow.result.title != "Featured Carousel" && newsRow.result.id != null) {
                newsListPresenter = NewsListPresenter(this, false, this)
                // Index 1 of the response list, not of the shown rails, gets the sized presenter
                // when its type is "taxonomy_listing"; all other rails use the default presenter.
                if (rowPos == 1 && newsRow.result.type == "taxonomy_listing") {
                    newsListPresenter = NewsListPresenter(this, false, this, 295.0,  525.0,0.0, 20f)
                }
                // The field is reassigned per rail so addViewMoreToList fills this rail's adapter;
                // the row must be added after that call.
                showsListAdapter =
                    ArrayObjectAdapter(SinglePresenterSelector(newsListPresenter))
                val headerItem = HeaderItem(newsRow.result.id.toLong(), newsRow.result.title)
                // Requires a non-null title, since the header already uses it.
                addViewMoreToList(newsRow, newsRow.result.title!!)
                showsMainAdapter.add(ListRow(headerItem, showsListAdapter))
            }
        }
        renderBottomBannerUI()
    }

    /**
     * Example: 20 items add items 0 to 11 plus a view-more tile when the row has both a
     * viewMoreUrl and a viewMoreTitle. Exactly 12 items still get the tile. 5 items are all added
     * with no tile. A null dataList throws.
     */
    private fun addViewMoreToList(newsRow: ShowsComponentResponse, headerTitle: String) {
        val size = newsRow.result.dataList!!.size
        for (i in 0 until size) {
            showsListAdapter.add(newsRow.result.dataList[i])
            // Only the first 12 items are shown, followed by a "view more" tile
            if (i == 11) {
                if (!newsRow.result.viewMoreUrl.isNullOrEmpty() && !newsRow.result.viewMoreTitle.isNullOrEmpty())
                    // The tile is built so onNewsItemClick routes it by the view-more string and
                    // reads its viewMoreUrl.
                    showsListAdapter.add(
                        Data(
                            getString(R.string.view_more_text),
                            newsRow.result.uuid,
                            newsRow.result.viewMoreTitle,
                            0,
                            null,
                            headerTitle,
                            null, null, null, null, null, null, null, null, null, null, null,
                            0L,
                            newsRow.result.viewMoreUrl
                        )
                    )
                break
            }
        }
    }

    /**
     * Appends a header-less last row whose single string item is drawn by ViewAllShowsPresenter,
     * then asks the view model to move focus to the banner.
     */
    private fun renderBottomBannerUI() {
        viewAllShowsPresenter = ViewAllShowsPresenter(this, this)
        showsListAdapter =
            ArrayObjectAdapter(viewAllShowsPresenter)
        showsListAdapter.add("View All Shows")
        showsMainAdapter.add(ListRow(showsListAdapter))
        viewModel.setFocusOnBanner(true)
    }

    private fun openPlayerActivity(data: Data) {
        // Requires an attached fragment because of context!!; items are tagged with the "showpage"
        // source.
        appRouter.moveToPlayer(data.toPlayerData("showpage"), context!!, "com.zennoren")
    }

    /**
     * Opens the full list with no preloaded Programme, unlike a view-more success.
     */
    override fun onShowsButtonClick() {
        iShowsItemActionListener?.onViewAllShowsButtonClick()
    }

    /**
     * If the activity lacks ILoaderActionListener, the first cast throws, the second is skipped,
     * and both listeners stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            iLoaderActionListener = activity as ILoaderActionListener
            iShowsItemActionListener = activity as IShowsItemActionListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        iLoaderActionListener = null
        iShowsItemActionListener = null
    }

    override fun onPause() {
        super.onPause()
        // The player fragment is looked up in the parent fragment manager and stopped if present.
        val fragment = PlayerActivity.getPlayerFragment(parentFragmentManager)
        fragment?.stopPlayer()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The player resumes only when the home menu is selected; requireActivity is cast to
        // HomeActivity, so hosting this fragment elsewhere throws.
        lifecycleScope.launch {
            val homeActivity = requireActivity() as HomeActivity
            val selectedLeftMenuId = homeActivity.rlLeftMenu.currentSelected
            if(selectedLeftMenuId == AppConstant.HOME_MENU)
                resumePlayer()
        }
        adobeAnalytics.onResume(requireActivity().application)
    }

    private fun resumePlayer() {
        lifecycleScope.launch {
            // Waits 300 ms before starting the player; the coroutine is cancelled if the
            // fragment's lifecycle ends first.
            delay(300)
            val fragment = PlayerActivity.getPlayerFragment(parentFragmentManager)
            fragment?.startPlayer()
        }
    }

    override fun onNewsItemClick(data: Data) {
        // View-more tiles fetch the full programme, "watch_program" items open details by tid, and
        // "video" items open the player; other types are ignored.
        when (data.type) {
            getString(R.string.view_more_text) -> {
                data.viewMoreUrl?.let {
                    viewMoreUrl = it
                    getViewMoreData(viewMoreUrl!!)
                }
            }

            "watch_program" -> {
                data.tid?.let {
                    openDetailsActivity(data.tid)
                }
            }

            "video" -> {
                openPlayerActivity(data)
            }
        }
    }

    private fun getViewMoreData(viewMoreUrl: String) {
        // Strips the site prefix so the view model receives a path; a URL without that prefix
        // passes through unchanged.
        val path = viewMoreUrl.removePrefix("https://www.newsportal.example")
        // Set before the request so that a failure followed by a network recovery can replay it
        // through reTryApi.
        isViewMoreClicked = true
        viewModel.getTranslateApi(path)
    }

    private fun openDetailsActivity(tid: String) {
        val detailsIntent = Intent(requireContext(), DetailsActivity::class.java)
        detailsIntent.putExtra("tid", tid)
        startActivity(detailsIntent)
    }


    /**
     * Going up from the rails shows and focuses the banner and tells the host the rails are no
     * longer selected.
     */
    override fun onKeyEventUp() {
        showLiveBanner(true)
        binding.flShowsBannerContainer.requestFocus()
    }

    override fun getSelectedRailsPosition(): Int {
        return selectedRowPosition
    }

    override fun onKeyEventLeft() {
        lifecycleScope.launch {
            iShowsItemActionListener?.onWatchButtonLeftClick()
        }
    }

    override fun onKeyEventDown(): Boolean {
        return false
    }

    /**
     * gone() removes the banner from layout so the rails move up; the host is told rails are
     * selected exactly when the banner is hidden.
     */
    private fun showLiveBanner(show: Boolean) {
        if (show) {
            binding.flShowsBannerContainer.visible()
        } else {
            binding.flShowsBannerContainer.gone()
        }

        iShowsItemActionListener?.onShowRailsSelected(!show)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            ShowsParentFragment()
    }

    /**
     * Retries through reTryApi, which only reloads while the network is available.
     */
    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        // Rejecting a warning closes the whole app.
        CommonUtils.exitApp(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Replays page analytics when the screen returns to view after the first landing load has
        // stored a uuid.
        if (adobeUUID.isNotEmpty()) {
            viewModel.adobeAnalytics(
                adobeAnalyticPagePath,
                adobeUUID
            )
        }
        CommonAnalyticUtils.fireBeaconInHomeScreen = false
    }

    // Scales a padding designed for a 1920px wide screen to the actual screen width
    private fun getDynamicPadding(screenWidth: Int, padding: Double): Int {
        // For instance, with a 1920 base, a design padding of 90 on a 1280-wide screen gives (90 /
        // 1920) * 1280 = 60, truncated toward zero by toInt.
        return ((padding / AppConstant.BASE_SCREEN_WIDTH) * screenWidth).toInt()
    }
}
