/*
 * Builds the home screen for a Leanback TV interface: a live banner above a vertical grid of
 * rails, where each rail is a ListRow in newsMainAdapter. onViewCreated registers observers and
 * then requests landing, carousel, Continue Watching and My List data. A successful landing result
 * records view modes, sends a page view and requests component data, and each component becomes a
 * rail. Continue Watching and My List results are inserted at rows 1 and 1 or 2 when rails already
 * exist, or buffered until renderUI runs. API failures and network loss show a warning dialog
 * whose accept retries and whose reject exits. Focus moves between banner and rails through key
 * events, which are reported to the host activity's NewsRowSelectionListener.
 */
package com.zennoren.cna.screen.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.CommonConstants
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentParentHomeFargmentBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.IItemClickListener
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.details.DetailsActivity
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.episodes.NewsEpisodesActivity
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import com.zennoren.cna.screen.home.domain.entities.toPlayerData
import com.zennoren.cna.screen.home.interfaces.NewsRowSelectionListener
import com.zennoren.cna.screen.home.interfaces.OnNewsRailsItemKeyEventListener
import com.zennoren.cna.screen.home.ui.presenter.MyListPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListPresenter
import com.zennoren.cna.screen.home.ui.presenter.NewsListRowPresenter
import com.zennoren.cna.screen.home.viewmodel.HomeActivityViewModel
import com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel
import com.zennoren.cna.screen.home.viewmodel.loadHomeData
import com.zennoren.cna.screen.homeplayer.PlayerActivity
import com.zennoren.cna.screen.login.LoginActivity
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Hilt-injected home fragment that acts as the item click, rail key event and dialog button
 * callback for its own presenters and warning dialogs. Its state (headerTitles, the buffers, the
 * player flags) is kept across view recreation because only the view is rebuilt.
 */
@AndroidEntryPoint
class ParentHomeFragment : Hilt_ParentHomeFragment(), IItemClickListener,
    OnNewsRailsItemKeyEventListener, CommonDialogClickInterface, ItemClickListener {
    /**
     * Assigned in onCreateView; onBackClick checks isInitialized because the host can call it
     * before the view exists.
     */
    lateinit var binding: FragmentParentHomeFargmentBinding
    /**
     * Taken from the host context in onAttach; stays null if the host does not implement
     * ILoaderActionListener, and each loader call is then skipped.
     */
    private var iLoaderActionListener: ILoaderActionListener? = null
    private lateinit var newsListRowPresenter: NewsListRowPresenter
    private lateinit var newsListPresenter: NewsListPresenter
    private val viewModel: HomeFragmentViewModel by viewModels()
    /**
     * Maps a component uuid to its "full" value for dynamic and taxonomy listings;
     * intentToEpisodesActivity passes the value on as the "viewMode" extra.
     */
    private val viewModesHashMap: HashMap<String, String> = hashMapOf()
    /**
     * Row adapter of the vertical grid. renderUI appends rails in response order, Continue
     * Watching is inserted at index 1, and My List goes to index 1 or 2.
     */
    private lateinit var newsMainAdapter: ArrayObjectAdapter
    /**
     * Item adapter of whichever row was built last; each render method assigns a new adapter
     * before filling it.
     */
    private lateinit var newsListAdapter: ArrayObjectAdapter
    /**
     * Index of the last selected grid row, or -1 before any selection. It restores the scroll
     * after a My List refresh and is returned by getSelectedRailsPosition.
     */
    private var selectedRowPosition = -1
    private var newsRowSelectionListener: NewsRowSelectionListener? = null
    /**
     * Page path sent with page views: "/" after a landing success, "/technical-issue" after an API
     * failure.
     */
    private var adobeAnalyticPath: String = ""

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter
    /**
     * Set when the user leaves for the player or the details screen, and cleared once My List is
     * replaced on return.
     */
    private var isBackPressedFromPlayer: Boolean = false
    /**
     * Set on leaving for the player or details; while true, onResume refetches Continue Watching.
     * Only the replace path of renderContinueWatchingUI clears it.
     */
    private var isFromPlayer: Boolean = false
    /**
     * Row index for My List: 1 normally, 2 when Continue Watching occupies row 1.
     */
    private var myListPosition = 1
    /**
     * Title given to the hero_video item in renderUI; it stays empty if the on-air title has not
     * arrived before the components render.
     */
    private var onAirTitle: String = ""
    private var liveBannerFragment: LiveBannerFragment? = null
    private val headerTitles: ArrayList<String> = arrayListOf()
    /**
     * Holds a Continue Watching result that arrives before any rail exists;
     * renderCWAndMyListToRails renders it after renderUI.
     */
    private val continueWatchingList: ArrayList<ContinueWatchingData> = arrayListOf()
    /**
     * Holds a My List result that arrives before any rail exists; each early result replaces the
     * previous one.
     */
    private val myListData: ArrayList<MyListAllResponse> = arrayListOf()
    private var mCommonWarningDialog: CommonWarningDialog? = null
    private lateinit var myListPresenter: MyListPresenter
    /**
     * Landing result uuid used in page views; showApiFailDialog overwrites it with the
     * technical-issue id.
     */
    private var homeScreenUUID: String = ""
    private val homeViewModel: HomeActivityViewModel by activityViewModels()
    /**
     * Becomes true once the carousel is revealed. After that, a network restore only hides the
     * dialog instead of retrying every request.
     */
    private var isItemLoaded: Boolean = false;

    companion object {
        private var instance: ParentHomeFragment? = null

        @JvmStatic
        fun newInstance(): ParentHomeFragment {
            return instance ?: ParentHomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentHomeFargmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The observers and the row adapter are set up before the requests go out, because the success
     * handlers read newsMainAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNetworkStatus()
        setObservers()
        setNewsRailsListRowAdapter()
        initEventListeners()
        // The left padding scales 50 px from a 1920 px wide reference, so a 1280 px wide screen
        // gets 33 px.
        setVerticalGridViewPadding(
            getDynamicPadding(
                Utils.getScreenWidthHeight(
                    requireActivity()
                ).first.toInt(), padding = 50.0
            ), 0, 0, 0
        )
        viewModel.getLandingData()
        viewModel.getHomeCarousel()
        // Runs only when a user or device id is known; see getCWAndMyListData.
        getCWAndMyListData()
        setBannerFragment()
    }

    private fun initEventListeners() {
        // Records the row index on every selection change so that later refreshes and key handlers
        // know which rail the user was on.
        binding.vgNewsVodList.setOnChildSelectedListener { _, _, position, _ ->
            selectedRowPosition = position
        }
    }

    /**
     * Shows or removes the banner, then tells the host the inverse: rails are selected exactly
     * when the banner is gone.
     */
    private fun showLiveBanner(isShow: Boolean) {
        if (isShow) {
            binding.flHomeBannerContainer.visible()
        } else {
            binding.flHomeBannerContainer.gone()
        }
        newsRowSelectionListener?.onNewsRowSelected(!isShow)
    }

    /** Shows the banner above the rails and reports the rails unselected (true), or the reverse: HomeActivity's return to Home. */
    fun setHeaderFocused(isFocused: Boolean) = showLiveBanner(isFocused)

    private fun setVerticalGridViewPadding(
        paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int
    ) {
        binding.vgNewsVodList.setPadding(
            paddingLeft, paddingTop, paddingRight, paddingBottom
        )
    }

    /**
     * One NewsListRowPresenter draws every row. WINDOW_ALIGN_BOTH_EDGE with a 25% offset keeps the
     * focused row a quarter of the way down the grid except near either end, with 64 px between
     * rows.
     */
    private fun setNewsRailsListRowAdapter() {
        newsListRowPresenter = NewsListRowPresenter()
        newsMainAdapter = ArrayObjectAdapter()
        val itemBridgeAdapter = ItemBridgeAdapter()
        itemBridgeAdapter.apply {
            setAdapter(newsMainAdapter)
            setPresenter(SinglePresenterSelector(newsListRowPresenter))
        }
        binding.vgNewsVodList.apply {
            adapter = itemBridgeAdapter
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            windowAlignmentOffsetPercent = 25.0f
            setVerticalSpacing(64)
        }
    }

    /**
     * Puts a LiveBannerFragment into the banner container, tagged with its class name, and gives
     * the container the first focus.
     */
    private fun setBannerFragment() {
        liveBannerFragment = LiveBannerFragment.newInstance(false)
        childFragmentManager.beginTransaction().replace(
            binding.flHomeBannerContainer.id,
            liveBannerFragment!!,
            LiveBannerFragment::class.java.name
        ).commit()
        binding.flHomeBannerContainer.requestFocus()
    }

    private fun setObservers() {
        landingMutableLiveDataObserver()
        componentMutableLiveDataObserver()
        liveBannerSharedFlowObserver()
        adobeAnalyticDataFlowObserver()
        setObserverForContinueWatching()
        setOnAirTitleObserver()
        // Each pair holds an item and a key code. LEFT is forwarded to the host, CENTER opens the
        // item (marking a watch-button click for videos first), and DOWN moves from the banner
        // into the rails. Other codes are ignored. Collection is tied to the fragment's
        // lifecycleScope, not the view's.
        viewModel.buttonClickSharedFlow.onEach { pair ->
            when (pair.second) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    newsRowSelectionListener?.onWatchButtonLeftClick()
                }

                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (pair.first.type == "video") {
                        CommonAnalyticUtils.isWatchButtonClicked = true
                    }
                    onNewsItemClick(pair.first)
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    showLiveBanner(false)
                    binding.vgNewsVodList.requestFocus()
                }
            }
        }.launchIn(lifecycleScope)

        // A non-empty bookmark uuid list triggers the bookmark fetch; an empty one means nothing
        // more will load, so the carousel is revealed at once. Errors and loading states are only
        // logged.
        viewModel.bookMarkUUIdMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(this::class.java.simpleName, "setObservers: error = ${it.message}")
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d(this::class.java.simpleName, "setObservers: Loading")
                }

                is ApiResponseStatus.Success -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "ObserveData component 2 = ${it.responseValue}"
                    )
                    if (it.responseValue.isNotEmpty()) {
                        viewModel.getBookmarkList(it.responseValue)
                    } else {
                        notifyCarouselLoaded()
                    }
                }
            }
        }

        // On success, My List renders immediately when rails exist and is buffered otherwise. An
        // error hides the loader and shows the API failure dialog.
        viewModel.myListMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    iLoaderActionListener?.hideLoader()
                    Logger.d(
                        this::class.java.simpleName,
                        "setObserver: Error myListMutableLiveData $it"
                    )
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d(this::class.java.simpleName, "setObserver: Loading myListMutableLiveData")
                }

                is ApiResponseStatus.Success -> {
                    if (newsMainAdapter.size() > 0) {
                        renderMyListToUI(it.responseValue)
                    } else {
                        myListData.clear()
                        myListData.addAll(it.responseValue)
                    }
                }
            }
        }
    }

    /**
     * Only a success updates onAirTitle; errors leave the previous title in place.
     */
    private fun setOnAirTitleObserver() {
        viewModel.onAirTitleMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setOnAirTitleObserver: Error = ${it.message}"
                    )
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d(this::class.java.simpleName, "setOnAirTitleObserver: Loading")
                }

                is ApiResponseStatus.Success -> {
                    onAirTitle = it.responseValue
                }
            }
        }
    }

    /**
     * Sends a page view with the current path and uuid; the result comes back through
     * adobeAnalyticDataFlowObserver.
     */
    private fun adobeAnalyticPageView() {
        viewModel.adobeAnalytics(adobeAnalyticPath, homeScreenUUID)
    }

    /**
     * Only a success reaches updateCWList; errors and loading are logged.
     */
    private fun setObserverForContinueWatching() {
        viewModel.continueWatchingList.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setObserverForContinueWatching: Error = ${it.message}"
                    )
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setObserverForContinueWatching: Loading = loading"
                    )
                }

                is ApiResponseStatus.Success -> {
                    updateCWList(it)
                }
            }
        }
    }

    /**
     * After a sign-up from the player, the old Continue Watching row is dropped, and its row is
     * removed only when headerTitles has it at index 1. The global flag is reset so this happens
     * once. For example, headers [News, Continue Watching, My List] become [News, My List] with
     * row 1 removed. A non-empty list then renders, or is buffered if no rails exist yet; an empty
     * list leaves the rows as they are.
     */
    private fun updateCWList(it: ApiResponseStatus.Success<List<ContinueWatchingData>>) {
        Logger.d(
            this::class.java.simpleName,
            "updateCWList: isSignedUpFromPlayer = ${CommonConstants.AppConstants.isSignedUpFromPlayer}"
        )
        Logger.d(this::class.java.simpleName, "updateCWList: CWList = ${it.responseValue.toString()}")
        Logger.d(this::class.java.simpleName, "updateCWList: newsMainAdapter = ${newsMainAdapter.size()}")
        if (CommonConstants.AppConstants.isSignedUpFromPlayer) {
            if (headerTitles.getOrNull(1) == "Continue Watching") {
                newsMainAdapter.removeItems(1, 1)
            }
            headerTitles.remove("Continue Watching")
            CommonConstants.AppConstants.isSignedUpFromPlayer = false
        }
        if (it.responseValue.isNotEmpty()) {
            if (newsMainAdapter.size() > 0) {
                // Continue Watching takes row 1, so My List moves to row 2.
                myListPosition = 2
                renderContinueWatchingUI(it.responseValue)
            } else {
                continueWatchingList.clear()
                continueWatchingList.addAll(it.responseValue)
            }
        }
    }

    /**
     * Builds the Continue Watching rail with MyListPresenter, so clicks arrive in itemClicked as
     * ContinueWatchingData. A list of 25 is cut to its first 20. An existing row (id 102) at index
     * 1 is replaced; otherwise the row is inserted at 1 and its title is recorded at the same
     * index in headerTitles.
     */
    private fun renderContinueWatchingUI(continueWatchingList: List<ContinueWatchingData>) {
        newsListAdapter =
            ArrayObjectAdapter(MyListPresenter(itemClickListener = this))

        // The continue watching rail shows at most 20 items
        if (continueWatchingList.size > 20) {
            for (i in 0 until 20) {
                newsListAdapter.add(continueWatchingList[i])
            }
        } else {
            newsListAdapter.addAll(0, continueWatchingList)
        }

        if (headerTitles.contains("Continue Watching")) {
            val listRowHeader: HeaderItem = HeaderItem(
                102L,
                "Continue Watching"
            )
            newsMainAdapter.replace(1, ListRow(listRowHeader, newsListAdapter))
            // Only a refresh of an existing row clears the returned-from-player state.
            isFromPlayer = false
        } else {
            val listRowHeader: HeaderItem = HeaderItem(
                102L,
                "Continue Watching"
            )
            newsMainAdapter.add(1, ListRow(listRowHeader, newsListAdapter))
            headerTitles.add(1, "Continue Watching")
        }

    }

    private fun adobeAnalyticDataFlowObserver() {
        // Each success sets the current page name and fires the beacon only when that name differs
        // from previousPage, which this method never writes. The home page-view fields are then
        // cached in CommonAnalyticUtils through toString, so a missing field is stored as the text
        // "null".
        viewModel.adobeAnalyticDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("ParentHomeFragment", "Error : ${it.message}")
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d("ParentHomeFragment", "Loading : ${it.string}")
                }

                is ApiResponseStatus.Success -> {
               // The repository ends an empty body as Error, so a Success carries a response; a
               // missing page name makes currentPage the text "null" through toString.
               val analyticsPageViewResponse = it.responseValue as AnalyticsPageViewResponse?
                    CommonAnalyticUtils.currentPage = analyticsPageViewResponse?.omniture?.mcsAepPagename.toString()
                    if (!(CommonAnalyticUtils.currentPage.equals(CommonAnalyticUtils.previousPage)) && analyticsPageViewResponse != null) {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(analyticsPageViewResponse,
                            adobeAnalyticPath,
                            adobeAnalytics,
                            "page_analytics",
                            homeScreenUUID)
                        CommonAnalyticUtils.homePVResponseMcsDepCustompagename = analyticsPageViewResponse.omniture?.mcsAepCustompagename.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepChannel = analyticsPageViewResponse.omniture?.mcsAepChannel.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepPageurl = analyticsPageViewResponse.omniture?.mcsAepPageurl.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepContenttype = analyticsPageViewResponse.omniture?.mcsAepContenttype.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepSite = analyticsPageViewResponse.omniture?.mcsAepSite.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepCiaKeywords = analyticsPageViewResponse.omniture?.mcsAepCiaKeywords.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepCmKeywords = analyticsPageViewResponse.omniture?.mcsAepCmKeywords.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepSitesection = analyticsPageViewResponse.omniture?.mcsAepSitesection.toString()
                        CommonAnalyticUtils.homePVResponseMcsAepSiteLanguage = analyticsPageViewResponse.omniture?.mcsAepSitelanguage.toString()
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * A true emission reveals the carousel and rails; false is ignored.
     */
    private fun liveBannerSharedFlowObserver() {
        viewModel.liveBannerSharedFlow.onEach {
            if (it) notifyCarouselLoaded()
        }.launchIn(lifecycleScope)
    }

    /**
     * After 300 ms, shows banner and rails, hides the loader and marks the screen loaded. Focus
     * goes to the banner only when the host reports its left menu closed; with no listener the
     * comparison with false fails and focus is left alone. Both the banner flow and an empty
     * bookmark list call this, so it can run more than once.
     */
    private fun notifyCarouselLoaded() {
        lifecycleScope.launch {
            delay(300L)
            binding.flHomeBannerContainer.visible()
            binding.vgNewsVodList.visible()
            if (newsRowSelectionListener?.isLeftMenuOpen() == false) {
                binding.flHomeBannerContainer.requestFocus()
            }
            iLoaderActionListener?.hideLoader()
            isItemLoaded = true;
        }
    }

    private fun componentMutableLiveDataObserver() {
        // Loading shows the loader, success builds the rails, and an error hides the loader and
        // shows the API failure dialog.
        viewModel.componentMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setObserver: Error componentMutableLiveData $it"
                    )
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    renderUI(it.responseValue)
                }
            }
        }
    }

    private fun landingMutableLiveDataObserver() {
        // Loading hides banner and rails behind the loader. On success, a result uuid becomes the
        // home uuid and triggers a "/" page view; view modes are recorded and the component
        // request follows. A missing uuid skips the page view but still requests components.
        viewModel.landingMutableLiveData.observe(viewLifecycleOwner) { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setObserver: Error landingMutableLiveData $apiResponseStatus"
                    )
                    iLoaderActionListener?.hideLoader()
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    binding.flHomeBannerContainer.hide()
                    binding.vgNewsVodList.hide()
                    iLoaderActionListener?.showLoader()
                }

                is ApiResponseStatus.Success -> {
                    val landingResponse = apiResponseStatus.responseValue
                    landingResponse.result.uuid?.let {
                        homeScreenUUID = it
                        CommonAnalyticUtils.homeScreenUUID = it
                        adobeAnalyticPath = "/"
                        adobeAnalyticPageView()
                    }
                    // lifecycleScope dispatches on Main.immediate, so when called from this
                    // main-thread observer the view modes are filled before the component request
                    // below.
                    lifecycleScope.launch {
                        setViewModes(apiResponseStatus.responseValue)
                    }
                    viewModel.getComponentDataItem(landingResponse)
                }
            }
        }
    }

    /**
     * Builds the My List rail (id 101). More than 12 entries become the first 12 plus a view-more
     * entry, so 20 entries give 13 items. Its row is 2 when headerTitles shows Continue Watching
     * at index 1, else 1. An existing row is replaced and the scroll is restored; otherwise the
     * row is inserted and its title is recorded at the same index.
     */
    private fun renderMyListToUI(myListResponseList: ArrayList<MyListAllResponse>) {
        myListPresenter = MyListPresenter(this)
        newsListAdapter =
            ArrayObjectAdapter(myListPresenter)
        // More than 12 items are cut down and followed by a "view more" item
        if (myListResponseList.size > 12) {
            newsListAdapter.addAll(0, addViewAllToMyListData(myListResponseList))
        } else {
            newsListAdapter.addAll(0, myListResponseList)
        }
        myListPosition = if (headerTitles.getOrNull(1) == "Continue Watching")
            2
        else
            1
        if (headerTitles.contains("My List")) {
            val listRowHeader: HeaderItem =
                HeaderItem(
                    101L,
                    "My List"
                )
            newsMainAdapter.replace(myListPosition, ListRow(listRowHeader, newsListAdapter))
            if (selectedRowPosition != -1) {
                binding.vgNewsVodList.scrollToPosition(selectedRowPosition)
            }
            isBackPressedFromPlayer = false
            // After 300 ms the banner is removed so that focus stays in the rails the user
            // returned to.
            lifecycleScope.launch {
                delay(300L)
                showLiveBanner(false)
            }
        } else {
            val listRowHeader =
                HeaderItem(101L, "My List")
            newsMainAdapter.add(myListPosition, ListRow(listRowHeader, newsListAdapter))
            headerTitles.add(myListPosition, "My List")
        }

    }

    /**
     * Does anything only when the network is back and the warning dialog is still showing. It then
     * closes the dialog and repeats every home request, including the TV schedules that
     * onViewCreated does not request.
     */
    private fun reTryApi() {
        if (CommonUtils.isNetworkAvailable(context) && CommonUtils.commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
            viewModel.getTVSchedules()
            viewModel.getLandingData()
            viewModel.getHomeCarousel()
            getCWAndMyListData()
        }
    }

    /**
     * Replaces any visible dialog with the API failure dialog, then switches the analytics path
     * and uuid to the technical-issue page and sends that page view. A later landing success
     * restores the home uuid.
     */
    private fun showApiFailDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this,
            CommonWarning.API_FAIL,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPath = "/technical-issue"
        homeScreenUUID = "cnatv_technical-issue_uuid"
        viewModel.adobeAnalytics(adobeAnalyticPath, homeScreenUUID)
    }

    /**
     * The dialog is shown when the fragment is either visible or added.
     */
    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        if (isVisible || isAdded) {
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    /**
     * Only dynamic_listing and taxonomy_listing components are recorded, keyed by uuid. A null
     * section or component list is skipped. For those two types, a null type, uuid or full value
     * throws a NullPointerException through the !! operators.
     */
    fun setViewModes(landingResponse: LandingResponse) {
        landingResponse.result.layoutSectionList?.forEach { layoutSection ->
            layoutSection.componentList?.forEach { component ->
                if (component.type!! == "dynamic_listing"
                    || component.type == "taxonomy_listing") {
                    viewModesHashMap[component.uuid!!] = component.full!!
                }
            }
        }
    }

    /**
     * For a hero_video row with a first item, that item gets onAirTitle and goes to the live
     * banner instead of the rails. Every other row's label is added to headerTitles, but a row is
     * built only when its id is present, parsed with toLong. onRailsLoaded fires once per
     * non-banner row, and the buffered Continue Watching and My List rails are inserted last.
     */
    private fun renderUI(newsRows: ArrayList<ComponentResponse>) {
        for (newsRow in newsRows) {
            if (newsRow.result.label == "hero_video") {
                val data = newsRow.result.dataList?.get(0)
                data?.title = onAirTitle
                if (data != null) {
                    setLiveBannerContent(data)
                    continue
                }
            }
            val headerTitl = newsRow.result.label
            headerTitles.add(headerTitl.toString())
            newsRow.result.id?.let {
                val headerId = it.toLong()
                val headerTitle = HeaderItem(headerId, headerTitl)

                newsListPresenter = NewsListPresenter(
                    this,
                    isNewsRail = false,
                    onNewsRailsItemKeyEventListener = this,
                    headerTitle = headerTitl
                )
                newsListAdapter = ArrayObjectAdapter(
                    newsListPresenter
                )
                headerTitl?.let { title -> addViewMoreInList(newsRow, title) }
                newsMainAdapter.add(ListRow(headerTitle, newsListAdapter))
            }
            newsRowSelectionListener?.onRailsLoaded()
        }
        renderCWAndMyListToRails()
    }

    /**
     * Renders Continue Watching before My List, so My List can see the Continue Watching title at
     * index 1 and take row 2.
     */
    private fun renderCWAndMyListToRails() {
        if (continueWatchingList.size > 0) {
            renderContinueWatchingUI(continueWatchingList)
        }
        if (myListData.size > 0) {
            renderMyListToUI(myListData)
        }
    }

    /**
     * Adds at most 12 items (indices 0 to 11). Only "News Videos" then gets a trailing view-more
     * item carrying the rail uuid and label, which onNewsItemClick turns into an episodes screen.
     * For example, 15 items give 12 plus view more, and 5 items give 5. A null dataList throws a
     * NullPointerException through !!.
     */
    private fun addViewMoreInList(newsRow: ComponentResponse, headerTitleVal: String) {
        val listSize = newsRow.result.dataList?.size!!
        for (i in 0 until listSize) {
            newsListAdapter.add(newsRow.result.dataList?.get(i))
            // A rail holds at most 12 items; "News Videos" then gets a "view more" item
            if (i == 11) {
                if (headerTitleVal == "News Videos") {
                    newsListAdapter.add(
                        Data(
                            getString(R.string.view_more_text),
                            newsRow.result.uuid,
                            getString(R.string.view_more_text),
                            0,
                            null,
                            headerTitleVal,
                            null, null, null, null, null, null, null, null, null, null, null
                        )
                    )
                }
                break
            }
        }
    }

    private fun setLiveBannerContent(data: Data) {
        // postValue delivers on the main thread later, so observers do not see the item during
        // this call.
        viewModel.liveComponentMutableLiveData.postValue(ApiResponseStatus.Success(data))
        // The live item is also what the menu's Live TV entry plays (the home host's homeSections).
        (activity as? HomeActivity)?.viewModel?.homeSections?.postValue(data)
    }

    /**
     * Items whose type equals the view-more text open the episodes screen with uuid and
     * description; watch_program opens details when a tid exists; video records its path without
     * the fixed prefix, plus its media id for analytics, and then opens the player. Other types do
     * nothing.
     */
    override fun onNewsItemClick(data: Data) {
        when (data.type) {
            requireContext().getString(R.string.view_more_text) -> {
                intentToEpisodesActivity(data.uuid, data.description!!)
            }
            "watch_program" -> {
                if (data.tid != null) {
                    openDetailsActivity(data.tid!!)
                }
            }
            "video" -> {
                if (data.absoluteUrl != null) {
                    // removePrefix leaves the url unchanged when it does not start with that
                    // prefix.
                    CommonAnalyticUtils.watchButtonVideoPath = data.absoluteUrl!!.removePrefix("https://www.news.example")
                    if (data.video != null && data.video!!.mediaId != null) {
                        CommonAnalyticUtils.watchButtonVideoMediaID = data.video!!.mediaId!!
                    }
                }
                openPlayerActivity(data)
            }
        }
    }

    /**
     * Does nothing for a null uuid. The viewMode extra is null when setViewModes recorded no entry
     * for that uuid.
     */
    private fun intentToEpisodesActivity(uuid: String?, title: String) {
        uuid?.let {
            Intent(requireActivity(), NewsEpisodesActivity::class.java).apply {
                putExtra("uuid", uuid)
                putExtra("viewMode", viewModesHashMap[it])
                putExtra("Title", title)
                startActivity(this)
            }
        }
    }

    /**
     * Setting both flags makes the next onResume refetch Continue Watching.
     */
    private fun openDetailsActivity(tid: String) {
        val intent = Intent(requireContext(), DetailsActivity::class.java)
        intent.putExtra("tid", tid)
        startActivity(intent)
        isBackPressedFromPlayer = true
        isFromPlayer = true
    }

    /**
     * Sends the item to the player with the "landingpage" source and a true flag. context!! throws
     * if the fragment is detached.
     */
    private fun openPlayerActivity(data: Data) {
        val playerData =
            com.app.cna.player.entities.Data(
                data.nid,
                data.duration,
                "landingpage",
                data.uuid,
                true
            )
        appRouter.moveToPlayer(
            playerData,
            context!!,
            "com.zennoren"
        )
        isBackPressedFromPlayer = true
        isFromPlayer = true
    }

    /**
     * An upward key from the top rail brings the banner back and gives it focus.
     */
    override fun onKeyEventUp() {
        showLiveBanner(true)
        binding.flHomeBannerContainer.requestFocus()
    }

    /**
     * Removes the banner and returns true to the rail presenter.
     */
    override fun onKeyEventDown(): Boolean {
        showLiveBanner(false)
        return true
    }

    override fun getSelectedRailsPosition(): Int {
        return selectedRowPosition
    }

    /**
     * Runs the host callback in a coroutine on the fragment's scope instead of directly inside the
     * key event.
     */
    override fun onKeyEventLeft() {
        lifecycleScope.launch { newsRowSelectionListener?.onWatchButtonLeftClick() }
    }

    /**
     * If the host does not implement ILoaderActionListener, the first cast throws, the second is
     * never tried, and both listeners stay null. The exception is only printed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            iLoaderActionListener = context as ILoaderActionListener
            newsRowSelectionListener = context as NewsRowSelectionListener?
        } catch (cce: ClassCastException) {
            cce.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the selection listener is cleared; the loader listener is kept.
     */
    override fun onDetach() {
        super.onDetach()
        newsRowSelectionListener = null
    }

    /**
     * Stops the player fragment found in the parent fragment manager and pauses analytics while
     * the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        val playerFragment = PlayerActivity.getPlayerFragment(parentFragmentManager)
        playerFragment?.stopPlayer()
        adobeAnalytics.onPause()
    }

    /**
     * The player restarts only when Home is the selected left-menu entry. The cast to HomeActivity
     * throws under any other host. This method also refreshes My List and Continue Watching when
     * needed, refocuses the root, and refetches bookmarks when a user token exists.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val dashboardActivity = requireActivity() as HomeActivity
            if (dashboardActivity.rlLeftMenu.currentSelected == AppConstant.HOME_MENU) {
                resumePlayer()
            }
        }
        adobeAnalytics.onResume(requireActivity().application)
        updateMyList()
        updateContinueWatching()
        binding.clParentHomeRoot.requestFocus()
        CommonAnalyticUtils.isSignOutFlow = false
        homeViewModel.mUser?.token?.let {
            homeViewModel.getMyBookmarkList(it)
        }

    }

    /**
     * Refetches bookmark uuids only after a login or sign-up that happened in the player.
     */
    private fun updateMyList() {
        if (CommonConstants.AppConstants.isLoggedInFromPlayer || CommonConstants.AppConstants.isSignedUpFromPlayer) {
            viewModel.getUUIDList()
        }
    }

    /**
     * Runs only after returning from player or details. A logged-in user is looked up by
     * currentMeID, anyone else by userGAID. The flag stays set until a Continue Watching row is
     * replaced.
     */
    private fun updateContinueWatching() {
        if (isFromPlayer) {
            Logger.d(ParentHomeFragment::class.java.simpleName , "updateContinueWatching: isUserLoggedIn = ${CommonAnalyticUtils.isUserLoggedIn}")
            if (CommonAnalyticUtils.isUserLoggedIn) {
                Logger.d("ParentHomeFragment", "updateContinueWatching ssoidContinueWatching if currentMeID ${CommonAnalyticUtils.currentMeID}")
                viewModel.getContinueWatchingList(CommonAnalyticUtils.currentMeID)
            } else {
                Logger.d("ParentHomeFragment", "updateContinueWatching ssoidContinueWatching else currentMeID ${CommonAnalyticUtils.currentMeID}")
                viewModel.getContinueWatchingList(CommonAnalyticUtils.userGAID)
            }
        }
    }

    /**
     * Waits 300 ms before looking up the player fragment and starting it.
     */
    private fun resumePlayer() {
        lifecycleScope.launch {
            delay(300L)
            val playerFragment = PlayerActivity.getPlayerFragment(parentFragmentManager)
            playerFragment?.startPlayer()
        }
    }

    /**
     * Scrolls to the first row and gives focus back to the banner.
     */
    fun onBackClick(): Unit {
        if (::binding.isInitialized) {
            binding.vgNewsVodList.scrollToPosition(0)
            showLiveBanner(true)
            binding.flHomeBannerContainer.requestFocus()
        }
    }

    /**
     * Every dialog other than UNABLE_TO_SIGNIN, a null code included, is answered with a retry.
     * That retry only acts if the network is back. UNABLE_TO_SIGNIN closes the dialog and opens
     * login.
     */
    override fun onAccepted(dialogCode: Int?) {
        if (dialogCode == null || CommonWarning.UNABLE_TO_SIGNIN != dialogCode) {
            reTryApi()
        } else {
            hideCommonDialog()
            onSignInClicked()
        }
    }

    private fun onSignInClicked() {
        Intent(
            requireActivity(),
            LoginActivity::class.java
        ).also { startActivity(it) }
    }

    /**
     * Rejecting any dialog except UNABLE_TO_SIGNIN exits the app; rejecting UNABLE_TO_SIGNIN only
     * closes it.
     */
    override fun onRejected(dialogCode: Int?) {
        if (dialogCode == null || dialogCode != CommonWarning.UNABLE_TO_SIGNIN) {
            CommonUtils.exitApp(requireActivity())
        } else {
            hideCommonDialog()
        }
    }

    /**
     * A My List entry whose brief equals the view-more text tells the host to open the full list;
     * any other entry opens the player and sets the return flags. A Continue Watching entry
     * resumes the player at its playhead seconds.
     */
    override fun itemClicked(item: Any) {
        if (item is MyListAllResponse) {
            if (item.brief == requireContext().getString(R.string.view_more_text)) {
                newsRowSelectionListener?.onMyListViewMoreClicked()
            } else {
                val data =
                    com.app.cna.player.entities.Data(
                        item.nid,
                        item.videoDuration,
                        "landingpage",
                        item.uuid
                    )
                appRouter.moveToPlayer(
                    data,
                    context!!,
                    "com.zennoren"
                )
                isBackPressedFromPlayer = true
                isFromPlayer = true
            }
        } else if (item is ContinueWatchingData) {
            val requestData = item.toPlayerData("landingpage", true)
            appRouter.moveToPlayer(
                requestData,
                requireContext(),
                "com.zennoren",
                item.playheadSeconds
            )
        }
    }

    /**
     * Copies entries up to index 11 and then appends one view-more entry. Because the only caller
     * passes more than 12 entries, the result always holds 13.
     */
    private fun addViewAllToMyListData(myListResponseList: java.util.ArrayList<MyListAllResponse>): java.util.ArrayList<MyListAllResponse> {
        val myList: java.util.ArrayList<MyListAllResponse> = java.util.ArrayList()
        for (i in myListResponseList.indices) {
            myList.add(myListResponseList[i])
            if (i == 11) {
                myList.add(
                    MyListAllResponse(
                        null, null, getString(R.string.view_more_text), 0,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null
                    )
                )
                break
            }
        }
        return myList
    }
    /**
     * Forwards to the banner fragment; does nothing before the banner is set up.
     */
    fun carouselVideoPlayed() {
        liveBannerFragment?.carouselVideoPlayed()
    }

    /**
     * Re-sends the home page view once per request of the global fireBeaconInHomeScreen flag, and
     * only after a landing uuid is known. The flag is cleared before sending.
     */
    override fun onStart() {
        super.onStart()
        if (homeScreenUUID.isNotEmpty() && CommonAnalyticUtils.fireBeaconInHomeScreen) {
            CommonAnalyticUtils.fireBeaconInHomeScreen = false
          adobeAnalyticPath = "/"
            adobeAnalyticPageView()
        }
        if (homeViewModel.isBeaconFire) {
            homeViewModel.isBeaconFire = false
        }
    }

    /**
     * Needs either a user id or a device id; when both are empty, nothing is requested.
     */
    fun getCWAndMyListData() {
        if (CommonAnalyticUtils.currentMeID.isNotEmpty() || CommonAnalyticUtils.userGAID.isNotEmpty())
            viewModel.loadHomeData()
    }

    /**
     * Available and Unavailable drive the dialog, Checking asks the view model to test the
     * network, and other states are ignored.
     */
    private fun observeNetworkStatus() {
        viewModel.networkStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is NetworkStatus.Available -> handleNetworkAvailableState()
                is NetworkStatus.Unavailable -> showNetworkLossDialog()
                is NetworkStatus.Checking -> viewModel.checkNetwork()
                else -> {}
            }
        }
    }

    /**
     * Before the first load finishes, a restored network retries every request. After it, the
     * carousel timer is switched back and only the dialog is closed.
     */
    private fun handleNetworkAvailableState() {
        if (!isItemLoaded) {
            reTryApi()
        } else {
            liveBannerFragment?.toggleCarouselTimer(false)
            hideDialogue()
        }
    }

    /**
     * Closes the warning dialog only when the network is available and the dialog is showing.
     */
    private fun hideDialogue() {
        if (CommonUtils.isNetworkAvailable(context) &&
            CommonUtils.commonDialogIsVisible(mCommonWarningDialog)
        ) {
            hideCommonDialog()
        }
    }


    /**
     * Replaces any visible dialog with the network loss dialog and switches the carousel timer the
     * opposite way from handleNetworkAvailableState.
     */
    private fun showNetworkLossDialog(): Unit {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this,
            CommonWarning.NETWORK_LOSS,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
        liveBannerFragment?.toggleCarouselTimer(true)
    }
    // Scales the padding from a 1920 px wide reference screen
    private fun getDynamicPadding(screenWidth: Int, padding: Double): Int {
        // A 3840 px wide screen gives (50 / 1920) × 3840 = 100; toInt truncates the fraction.
        return ((padding / 1920) * screenWidth).toInt()
    }

}
