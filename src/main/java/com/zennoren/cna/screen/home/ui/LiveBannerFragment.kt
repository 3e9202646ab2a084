/*
 * Shows one banner at a time on a TV screen, with a row of indicator dots, and advances it on
 * D-pad presses or after a ten-second timer. The isFromShows argument picks the source. In shows
 * mode the list is the Featured Carousel entry of the shows response. In home mode a live item is
 * merged in front of carousel items. Both come from view models owned by the parent fragment. Each
 * move clears the old dot, sets the new one and puts the single current item into the banner
 * adapter, while one coroutine job drives auto-advance.
 */
package com.zennoren.cna.screen.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.databinding.FragmentLiveBannerBinding
import com.zennoren.cna.screen.home.domain.entities.CarouselIndicator
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.interfaces.NewsRowSelectionListener
import com.zennoren.cna.screen.home.interfaces.OnItemFocusListener
import com.zennoren.cna.screen.home.ui.presenter.CarouselIndicatorPresenter
import com.zennoren.cna.screen.home.ui.presenter.LiveNewsPresenter
import com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveBannerFragment : Hilt_LiveBannerFragment(), LiveNewsPresenter.IButtonClickListener,
    OnItemFocusListener {

    private lateinit var binding: FragmentLiveBannerBinding

    /**
     * Both view models are scoped to the parent fragment, so this fragment reads the same
     * instances and LiveData as its parent instead of creating its own.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val showsViewModel: ShowsFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var liveBannerAdapter: ArrayObjectAdapter
    private lateinit var carouselIndicatorAdapter: ArrayObjectAdapter
    /**
     * Items in display order; only the one at selectedBannerPosition is on screen, and in home
     * mode the live item ends up at index 0.
     */
    private var liveBannerArrayList: ArrayList<Data> = ArrayList()
    /**
     * Index of the shown banner and of the highlighted dot; it wraps from the last index to 0
     * going right and is only decreased when above 0.
     */
    private var selectedBannerPosition: Int = 0
    /**
     * Pending auto-advance coroutine; initBannerTimer cancels it before launching another, so at
     * most one timer is pending.
     */
    private var job: Job? = null
    private var newsRowSelectionListener: NewsRowSelectionListener? = null
    private var mIsFromShows: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance; with no arguments the flag stays
            // false and home mode is used.
            mIsFromShows = it.getBoolean("isFromShows")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLiveBannerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view starts from an empty list, so items from an earlier view are not appended
        // to.
        liveBannerArrayList = ArrayList()
        if (mIsFromShows)
            setShowsObservers()
        else
            setHomeObservers()
        // Adapters are created after observers are registered; LiveData delivers only once the
        // view lifecycle is started, after this method returns, so the lateinit adapters are set
        // before any callback runs.
        initLiveBannerAdapter()
        initCarouselAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setShowsObservers() {
        showsViewModel.showsComponentMutableLiveData.observe(viewLifecycleOwner) { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error ${apiResponseStatus.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error ${apiResponseStatus.string}")
                }
                is ApiResponseStatus.Success -> {
                    renderShowsBanner(apiResponseStatus.responseValue)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderShowsBanner(responseValue: ArrayList<ShowsComponentResponse>) {
        responseValue.forEach {
            // Replaces rather than merges: the last entry titled Featured Carousel wins, and if
            // none matches the list keeps its earlier contents.
            if(it.result.title == "Featured Carousel")
                liveBannerArrayList = it.result.dataList as ArrayList<Data>
        }

        carouselIndicatorAdapter.clear()
        // One dot per banner, with only the first marked selected.
        for ((index, _) in liveBannerArrayList.withIndex()) {
            carouselIndicatorAdapter.add(CarouselIndicator(index == 0))
        }
        initLiveBannerItem()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setHomeObservers() {
        homeViewModel.liveComponentMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error 1= ${it.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow data 1 ${it.responseValue}")
                    // The live item and the carousel items arrive on separate LiveData, and
                    // whichever lands second finds the list non-empty and triggers renderUI. The
                    // live item is inserted at 0 when second and appended when first, so it sits
                    // at index 0 either way. Example: 4 carousel items, then the live item gives 5
                    // banners and 5 dots.
                    if (liveBannerArrayList.size > 0) {
                        liveBannerArrayList.add(0, it.responseValue)
                        renderUI()
                    } else {
                        liveBannerArrayList.add(it.responseValue)
                    }
                }
            }
        }

        homeViewModel.homeCarouselLandingMutableLiveData.observe(viewLifecycleOwner) { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error 1= ${apiResponseStatus.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error ${apiResponseStatus.string}")
                }
                is ApiResponseStatus.Success -> {
                    // Nothing is rendered here; the landing response goes to the view model, and
                    // banner items are read from homeCarouselComponentMutableLiveData below.
                    homeViewModel.getCarouselComponentData(apiResponseStatus.responseValue)
                }
            }
        }

        homeViewModel.homeCarouselComponentMutableLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error 2 = ${it.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow Error ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    Logger.i("LiveBannerFragment", "componentDataFlow data 2 ${it.responseValue}")
                    // Each response's dataList is appended in response order, after any live item
                    // already present.
                    if (liveBannerArrayList.size > 0) {
                        it.responseValue.forEach { response ->
                            liveBannerArrayList.addAll(response.result.dataList as ArrayList<Data>)
                        }

                        renderUI()
                    } else {
                        it.responseValue.forEach { response ->
                            liveBannerArrayList.addAll(response.result.dataList as ArrayList<Data>)
                        }
                    }
                }
            }
        }
    }

    private fun moveToPreviousBanner() {
        // The only caller invokes this when the position is above 0, so it never goes negative.
        selectedBannerPosition--
        notifyCarouselIndicatorAdapter(selectedBannerPosition, true)
        initLiveBannerItem()
    }

    private fun moveToNextBanner() {
        selectedBannerPosition =
            if (selectedBannerPosition < liveBannerArrayList.size - 1) selectedBannerPosition + 1 else 0
        // Callers clear the old dot before calling, so one dot is left selected.
        notifyCarouselIndicatorAdapter(selectedBannerPosition, true)
        initLiveBannerItem()
    }

    private fun initCarouselAdapter() {

        carouselIndicatorAdapter = ArrayObjectAdapter()
        val carouselIndicatorBridgeAdapter = ItemBridgeAdapter()
        carouselIndicatorBridgeAdapter.setAdapter(carouselIndicatorAdapter)
        val selectorCarouselIndicator = SinglePresenterSelector(CarouselIndicatorPresenter())

        carouselIndicatorBridgeAdapter.setPresenter(selectorCarouselIndicator)
        binding.rvCarouselIndicatorList.adapter = carouselIndicatorBridgeAdapter
    }

    private fun initLiveBannerAdapter() {
        liveBannerAdapter = ArrayObjectAdapter()
        val liveBannerBridgeAdapter = ItemBridgeAdapter()
        liveBannerBridgeAdapter.setAdapter(liveBannerAdapter)
        // The fragment is both the button listener and the focus listener, so key presses and
        // focus changes on the banner come back to onWatchButtonClick and onItemFocus.
        val selectorLiveBanner = SinglePresenterSelector(LiveNewsPresenter(this, this))

        liveBannerBridgeAdapter.setPresenter(selectorLiveBanner)
        binding.hgLiveBannerList.adapter = liveBannerBridgeAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderUI() {
        carouselIndicatorAdapter.clear()
        for ((index, _) in liveBannerArrayList.withIndex()) {
            carouselIndicatorAdapter.add(CarouselIndicator(index == 0))
        }
        initLiveBannerItem()
        // Only the home path asks the view model to focus the banner after rendering.
        homeViewModel.setFocusOnBanner(true)
    }

    private fun initLiveBannerItem() {
        // The banner adapter holds at most one item; an empty list leaves it empty and skips the
        // listener.
        liveBannerAdapter.clear()
        if (liveBannerArrayList.isNotEmpty()) {
            liveBannerAdapter.add(liveBannerArrayList[selectedBannerPosition])
            // Reports the shown item to the host activity when it implements
            // NewsRowSelectionListener.
            newsRowSelectionListener?.onTopBannerDataSelect(liveBannerArrayList[selectedBannerPosition])
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isFromShows: Boolean) =
            LiveBannerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFromShows", isFromShows)
                }
            }
    }

    override fun onItemFocus(hasFocus: Boolean) {
        if (hasFocus) {
            // In home mode the first banner does not auto-advance; the timer starts once the
            // position is past 0, while shows mode always starts it.
            if(mIsFromShows || selectedBannerPosition>0)
                initBannerTimer()

        } else {
            stopBannerTimer()
        }
    }

    private fun stopBannerTimer() {
        if (job?.isActive == true)
            job?.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initBannerTimer() {
        stopBannerTimer()
        // Runs in the fragment's lifecycleScope: waits 10 seconds, advances one banner, then
        // finishes without relaunching, so another advance needs another call to initBannerTimer.
        job = lifecycleScope.launch {
            delay(10000L) // Delay for 10 seconds
            notifyCarouselIndicatorAdapter(selectedBannerPosition, false)
            moveToNextBanner()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onWatchButtonClick(data: Data, keyCode: Int) {
        when (keyCode) {
            // Down and center are not handled here; they go to the view model matching the mode.
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (mIsFromShows)
                    showsViewModel.setButtonClick(data, keyCode)
                else homeViewModel.setButtonClick(data, keyCode)
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                notifyCarouselIndicatorAdapter(selectedBannerPosition, false)
                moveToNextBanner()
                // Restarting after a manual move gives the new banner a full 10 seconds.
                initBannerTimer()
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // At the first banner, Left is forwarded to the view model instead of moving, so
                // the carousel does not wrap backward.
                if (selectedBannerPosition > 0) {
                    notifyCarouselIndicatorAdapter(selectedBannerPosition, false)
                    moveToPreviousBanner()
                    initBannerTimer()
                } else if (mIsFromShows) {
                    showsViewModel.setButtonClick(data, keyCode)
                } else {
                    homeViewModel.setButtonClick(data, keyCode)
                }
            }
        }
    }

    override fun getSelectedCarouselPosition(): Int {
        // Declared by one of the implemented listener interfaces; returns the index of the banner
        // on screen.
        return selectedBannerPosition
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyCarouselIndicatorAdapter(selectedBannerPosition: Int, selected: Boolean) {
        // An index with no matching dot is caught and printed, and no dot changes.
        try {
            val data = carouselIndicatorAdapter.get(selectedBannerPosition)
            if (data is CarouselIndicator)
                data.isIndicatorSelected = selected
            carouselIndicatorAdapter.notifyItemRangeChanged(selectedBannerPosition, 1)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the host activity does not implement the interface, the cast error is printed and
            // the listener stays null, so initLiveBannerItem skips the callback.
            newsRowSelectionListener = context as NewsRowSelectionListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        newsRowSelectionListener = null
    }

    override fun onStop() {
        super.onStop()
        Logger.d(this.javaClass.simpleName, "onStop: job = ${job?.isActive}")
        // A job cancelled here has isCancelled true, which is the condition onResume checks to
        // relaunch it.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A job that finished or never started is not relaunched, so a banner that was not
        // auto-advancing before stop stays still after resume.
        if(job?.isCancelled == true)
            initBannerTimer()
    }

    fun carouselVideoPlayed() {
        // Restarts the 10-second countdown from now, cancelling any pending one.
        initBannerTimer()
    }

    fun toggleCarouselTimer(isCancel: Boolean) {
        if (isCancel) {
            // Only an active timer is cancelled, which marks it cancelled so the other branch can
            // restart it later.
            if(job?.isActive == true)
                job?.cancel()
        } else {
            // Restarts only a timer that was cancelled. A timer that finished or never started is
            // left alone.
            if (job?.isCancelled == true)
                initBannerTimer()
        }
    }


}
