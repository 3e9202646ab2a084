/*
 * Builds a TV home screen of news rows on a leanback rows fragment from two chained view-model
 * loads. The landing response fills a uuid-to-view-mode map and triggers the component request,
 * and renderUI turns that result into one livestream row and titled card rows. Card clicks route
 * by type to details, an episode listing or the player, while row selection toggles the live
 * card's watch button and rescales grid padding. Network status and API failures share one warning
 * dialog whose accept retries and whose reject exits; banner focus schedules a delayed overlay
 * fade that is cancelled on new focus or on stop.
 */
package com.zennoren.cna.screen.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.Utils.Companion.commonDialogIsVisible
import com.app.cna.common.utils.Utils.Companion.exitApp
import com.app.cna.common.utils.Utils.Companion.isNetworkAvailable
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.IItemClickListener
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.episodes.NewsEpisodesActivity
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.interfaces.NewsRowSelectionListener
import com.zennoren.cna.screen.home.interfaces.OnItemFocusListener
import com.zennoren.cna.screen.home.ui.presenter.LiveNewsPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListRowPresenter
import com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import com.zennoren.cna.util.AnimationUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Implements the click, watch-button, focus and dialog interfaces so that presenters and the
 * warning dialog call back into this fragment.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), IItemClickListener,
    LiveNewsPresenter.IButtonClickListener, OnItemFocusListener, CommonDialogClickInterface {

    @Inject
    lateinit var newRelics: NewRelicBaseAnalytics

    private val viewModel: HomeFragmentViewModel by viewModels()
    private lateinit var newsListAdapter: ArrayObjectAdapter
    /**
     * Outer adapter holding every ListRow; newsListAdapter is replaced for each row that is built,
     * so it only refers to the most recent row.
     */
    private lateinit var newsMainAdapter: ArrayObjectAdapter
    private lateinit var liveNewsPresenter: LiveNewsPresenter
    private var verticalgrid: VerticalGridView? = null
    private var iLoaderActionListener: ILoaderActionListener? = null
    private var newsRowSelectionListener: NewsRowSelectionListener? = null
    /**
     * Maps a component uuid to its full view-mode value. It is written from an IO coroutine in
     * setViewModes and read on the main thread in intentToEpisodesActivity, so both sides lock on
     * the map.
     */
    private val viewModesHashMap = HashMap<String, String>()
    /**
     * Returned to presenters through getSelectedCarouselPosition; nothing in this class assigns it
     * after it starts at 0.
     */
    private var selectedBannerPosition = 0
    private var mCommonWarningDialog: CommonWarningDialog? = null
    private var isWatchButton = false

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    private val liveNewsArrayList: ArrayList<Data> = ArrayList()
    /**
     * Pending overlay-hide coroutine started by hideOverlayUiLayout; cancelled on new focus and in
     * onStop.
     */
    private var job: Job? = null

    companion object {
        fun newInstance() = HomeFragment()
    }

    @Inject
    lateinit var appRouter: AppRouter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verticalgrid = getVerticalGridView()
        // The adapter must exist before the observers are registered, because renderUI adds rows
        // to newsMainAdapter.
        initValue()
        initObservation()
        initEventListeners()
        // The starting padding is left-only, matching the padding the selection listener applies
        // when the livestream card is focused.
        setVerticalGridViewPadding(
           getDynamicPadding(Utils.getScreenWidthHeight(requireActivity() as Activity).first.toInt(), 50.0),
            0, 0, 0
        )
        verticalgrid = getVerticalGridView()
    }

    private fun initEventListeners() {
        onItemViewSelectedListener =
            OnItemViewSelectedListener { holder: Presenter.ViewHolder,
                                         o: Any?,
                                         _: RowPresenter.ViewHolder?,
                                         row: Row ->
                if (o is Data) {
                    // Row 0 is the livestream row whenever renderUI met the livestream title in
                    // the first component, so a non-zero index means a regular news row has focus.
                    val indexOfRow = newsMainAdapter.indexOf(row)
                    newsRowSelectionListener!!.onNewsRowSelected(indexOfRow != 0)
                    holder.run {
                        // Clearing the outline provider removes the default shadow outline from
                        // the selected card.
                        view.outlineProvider = null
                    }
                    // liveNewsPresenter is only created in renderLiveNewUI, so without this check
                    // a response with no livestream item would throw on access.
                    if (::liveNewsPresenter.isInitialized) when (indexOfRow) {
                       0 -> {
                            liveNewsPresenter.toggleWatchButton(true)
                        }
                        else -> {
                            liveNewsPresenter.toggleWatchButton(false)
                        }
                    }
                    // checking to adjust banner and left grid margin.
                    if (o.title == "CNA Livestream") {
                        // With the live card focused, only the left padding is scaled; on other
                        // rows the top gets the same value, e.g. 33 px each on a 1280-wide screen.
                        setVerticalGridViewPadding(
                            getDynamicPadding(Utils.getScreenWidthHeight(requireActivity() as Activity).first.toInt(), 50.0),
                            0, 0, 0
                        )
                    } else {
                        setVerticalGridViewPadding(
                            getDynamicPadding(Utils.getScreenWidthHeight(requireActivity() as Activity).first.toInt(), 50.0),
                            getDynamicPadding(Utils.getScreenWidthHeight(requireActivity() as Activity).first.toInt(), 50.0),
                            0, 0
                        )
                    }
                }
            }
    }

    private fun setVerticalGridViewPadding(
        leftMarginPadding: Int,
        topMarginPadding: Int,
        rightMarginPadding: Int,
        bottomMarginPadding: Int,
    ) {
        // Reads the grid through getVerticalGridView on each call rather than from the cached
        // verticalgrid field.
        getVerticalGridView().run {
            setPadding(
                leftMarginPadding, topMarginPadding, rightMarginPadding, bottomMarginPadding
            )
        }
    }

    private fun initValue() {
        newsMainAdapter = ArrayObjectAdapter(NewsListRowPresenter())
    }

    private fun initObservation() {
        viewModel.landingMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Success -> {
                    // The map is filled off the main thread while the component request starts at
                    // once, so a view mode may not be stored yet if a view-more card is clicked
                    // very early.
                    lifecycleScope.launch(dispatchers.io()) {
                        setViewModes(it.responseValue)
                    }
                    viewModel.getComponentDataItem(it.responseValue)
                }
                is ApiResponseStatus.Error -> {
                    // The loader is hidden before the dialog so the dialog is not covered by it.
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }
                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }
            }
        }

        viewModel.componentMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Success -> {
                    iLoaderActionListener?.hideLoader()
                    renderUI(
                        it.responseValue
                    )
                }
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }
                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }
            }
        }

        viewModel.networkStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                NetworkStatus.Available -> {
                    // Retrying only has an effect when a warning dialog is showing; see reTryApi.
                    reTryApi()
                }
                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                NetworkStatus.Checking -> {
                    // Checking asks the view model to probe again, which is expected to post
                    // Available or Unavailable back to this observer.
                    viewModel.checkNetwork()
                }
            }
        }
    }

    internal fun setViewModes(it: LandingResponse) {
        // Only components whose type is dynamic_listing or taxonomy_listing are stored. The
        // not-null assertions on type, uuid and full make a response missing any of these throw
        // inside the IO coroutine.
        it.result.layoutSectionList?.forEach { layoutSectionEntity ->
            layoutSectionEntity.componentList?.forEach { componentEntity ->
                if (componentEntity.type!! == "dynamic_listing" || componentEntity.type == "taxonomy_listing") {
                    synchronized(viewModesHashMap) {
                        viewModesHashMap[componentEntity.uuid!!] =
                            componentEntity.full!!
                    }
                }
            }
        }
    }

    private fun renderLiveNewUI(data: Data) {
        // A fresh presenter replaces any earlier one, and the live row is added without a
        // HeaderItem, so it has no title.
        liveNewsPresenter = LiveNewsPresenter(this, this)
        newsListAdapter = ArrayObjectAdapter(liveNewsPresenter)
        newsListAdapter.add(data)
        newsMainAdapter.add(ListRow(newsListAdapter))
    }

    private fun renderUI(newsRows: ArrayList<ComponentResponse>) {
        // Each component becomes at most one row. A component containing an item with the
        // livestream title yields only the live row, and return@forEachIndexed skips to the next
        // component, so the rest of that component's items are not rendered.
        newsRows.forEachIndexed { _, it ->
            it.result.dataList?.forEach { data ->
                Logger.d(this::class.java.simpleName, "renderUI: title = ${data.title}")
                when (data.title) {
                    "CNA Livestream" -> {
                        renderLiveNewUI(data)
                        // Requires the host activity to implement NewsRowSelectionListener, since
                        // onAttach leaves this field null when the cast fails.
                        newsRowSelectionListener!!.onTopBannerDataSelect(data)
                        return@forEachIndexed
                    }
                }
            }
            val rowTitle = it.result.title
            val rowViewMoreId = it.result.id
            // Components without an id produce no row, because the id doubles as the header item's
            // id.
            if (rowViewMoreId != null) {
                newsListAdapter = ArrayObjectAdapter(NewsListPresenter(this, true))
                val headerItem = HeaderItem(rowViewMoreId.toLong(), rowTitle)
                val dataListSize = it.result.dataList!!.size
                // At most 12 items are shown. With 20 items, 0 to 11 are added, then the view-more
                // card at i == 11 and break, giving 13 cards; with 12 items the card is still
                // appended; with 5 items no card is added.
                for (i in 0 until dataListSize) {
                    newsListAdapter.add(it.result.dataList[i])
                    // a "view more" card follows the 12th item
                    if (i == 11) {
                        // The card is built from the view_more_text string, the component uuid and
                        // rowTitle; onNewsItemClick recognises it by a type equal to that same
                        // string and reads its description as the episode screen title.
                        newsListAdapter.add(
                            Data(
                                getString(R.string.view_more_text), it.result.uuid,
                                getString(R.string.view_more_text), 0,
                                null, rowTitle, null, null,
                                null, null, null, null,
                                null, null, null, null,
                                null
                            )
                        )
                        break
                    }
                }
                newsMainAdapter.add(ListRow(headerItem, newsListAdapter))
            }
            // Setting the same adapter again after each component keeps the fragment showing the
            // rows added so far.
            adapter = newsMainAdapter
        }
    }

    override fun onNewsItemClick(data: Data) {
        // Types other than the three matched below are ignored, as is a watch_program item without
        // a tid.
        when (data.type) {
            requireContext().getString(R.string.view_more_text) -> {
                intentToEpisodesActivity(data.uuid, data.description!!)
            }
            "watch_program" -> {
                data.tid?.let {
                    openDetailsActivity(it)
                }
            }
            "video" -> {
                openPlayerActivity(data)
            }
        }
    }

    private fun openDetailsActivity(tid: String) {
        val intentToDetails = Intent(requireContext(), DetailsActivity::class.java)
        intentToDetails.putExtra("tid", tid)
        startActivity(intentToDetails)
    }

    private fun intentToEpisodesActivity(uuid: String?, title: String) {
        uuid?.let {
            val intentToEpisodes = Intent(requireActivity(), NewsEpisodesActivity::class.java)
            intentToEpisodes.putExtra("uuid", uuid)
            // The view mode comes from the map filled by setViewModes; it is null if that uuid was
            // not one of the listing components stored there.
            intentToEpisodes.putExtra("viewMode", synchronized(viewModesHashMap) { viewModesHashMap[uuid] })
            intentToEpisodes.putExtra("Title", title)
            startActivity(intentToEpisodes)
        }
    }

    private fun openPlayerActivity(data: Data) {
        var dataPlayerObj: com.app.cna.player.entities.Data
        data.let {
            // Only nid, duration, a fixed source label and uuid are carried into the player's own
            // Data type.
            dataPlayerObj = com.app.cna.player.entities.Data(
                data.nid,
                data.duration,
                "landingpage",
                data.uuid,
            )
        }
        appRouter.moveToPlayer(dataPlayerObj, context!!, "com.zennoren")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both casts target the host activity. If the first fails, the second is skipped and
            // both listeners stay null, so the later non-null assertions on
            // newsRowSelectionListener would throw.
            iLoaderActionListener = context as ILoaderActionListener
            newsRowSelectionListener = context as NewsRowSelectionListener
        } catch (cce: ClassCastException) {
            cce.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the activity references lets the detached activity be released.
        iLoaderActionListener = null
        newsRowSelectionListener = null
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending overlay fade from running while the fragment is not visible.
        job?.cancel()
    }

    override fun onWatchButtonClick(data: Data, keyCode: Int) {
        // Only items with a video open the player; other watch-button presses do nothing.
        if (data.video != null) {
            openPlayerActivity(data)
            if (data.absoluteUrl != null) {
                isWatchButton = true
            }
        }
    }

    override fun getSelectedCarouselPosition(): Int {
        return selectedBannerPosition
    }

    override fun onItemFocus(isFocusOnBanner: Boolean) {
        // Any focus change restarts the overlay timer, so the fade only happens after 10 seconds
        // with no focus events.
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }
        if (isFocusOnBanner) {
            hideOverlayUiLayout()
        }
    }

    // hide overlay ui layout.
    private fun hideOverlayUiLayout() {
        // The views are looked up before the delay; the not-null assertions inside the coroutine
        // then require these ids to exist in the host activity's layout.
        val frameLayout =
            requireActivity().findViewById<FrameLayout>(R.id.browse_frame_layout)

        val leftMenuFrameLayout = requireActivity().findViewById<FrameLayout>(R.id.layout_left_menu)

        val liveNewsFrameLayout =
            requireActivity().findViewById<FrameLayout>(R.id.fl_live_news_player_container)

        job = lifecycleScope.launch {
            delay(10000L)
            AnimationUtil.showHideView(requireContext(), frameLayout!!, com.zennoren.R.anim.abc_fade_out, false)
            AnimationUtil.showHideView(
                requireContext(),
                leftMenuFrameLayout!!,
                com.zennoren.R.anim.abc_fade_out,
                false
            )

            // After the overlays fade, player controls are shown and the live container's
            // foreground is cleared so the video is visible.
            PlayerActivity.getPlayerFragment(parentFragmentManager)?.showPlayerControl(true)
            liveNewsFrameLayout!!.foreground = null
        }
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
        // Stopping the player on pause pairs with resumePlayer in onResume.
        PlayerActivity.getPlayerFragment(parentFragmentManager)?.stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            adobeAnalytics.onResume(requireActivity().application)
            // The player resumes only when the home entry of the left menu is selected, which
            // needs the host to be HomeActivity.
            if ((requireActivity() as HomeActivity).rlLeftMenu.currentSelected == AppConstant.HOME_MENU) {
                resumePlayer()
            }
        }
    }

    fun resumePlayer() {
        lifecycleScope.launch {
            // The 300 ms delay gives the player fragment time after resume before it is started.
            delay(300)
            PlayerActivity.getPlayerFragment(parentFragmentManager)?.startPlayer()
        }
    }

    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        exitApp(requireActivity())
    }

    private fun reTryApi() {
        // Both conditions must hold: a reconnect with no dialog showing does nothing, and the
        // landing request is repeated only if the view model has no data yet.
        if (isNetworkAvailable(context) && commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
            if (!viewModel.dataAvailable()) {
                viewModel.getLandingData()
            }
        }
    }

    private fun showApiFailDialog() {
        // Any visible dialog is hidden before the reference is replaced, so at most one warning
        // dialog is on screen.
        if (mCommonWarningDialog != null && mCommonWarningDialog?.isVisible!!)
            hideCommonDialog()

        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(
                this@HomeFragment,
                CommonWarning.API_FAIL,
                requireContext()
            )
        mCommonWarningDialog?.let { showCommonDialog(it) }
    }

    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog != null && mCommonWarningDialog?.isVisible!!)
            hideCommonDialog()

        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this@HomeFragment,
            CommonWarning.NETWORK_LOSS,
            requireContext()
        )
        mCommonWarningDialog?.let { showCommonDialog(it) }
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // The dialog is attached to the child fragment manager only while this fragment is added
        // or visible.
        if (this.isVisible || this.isAdded)
            CommonUtils.showCommonDialog(
                childFragmentManager,
                commonWarningDialog
            )
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    /**
     * @param screenWidth current width of the device.
     * @param padding padding for a 1920 wide screen.
     * @return padding scaled to the given screen width.
     */
    private fun getDynamicPadding(screenWidth: Int, padding: Double): Int {
        // Scales a value given for a 1920-wide screen, e.g. 50 on a 1280-wide screen gives 33.33,
        // truncated to 33; on a 3840-wide screen it gives 100.
        return ((padding / 1920) * screenWidth).toInt()
    }
}
