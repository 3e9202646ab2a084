package com.zennoren.cna.screen.showsearch.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.episodes.presenters.CustomVerticalGridPresenter
import com.zennoren.cna.screen.showsearch.domain.entities.SearchShowsListingResponse
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener
import com.zennoren.cna.screen.showsearch.interfaces.ShowItemLoadListener
import com.zennoren.cna.screen.showsearch.ui.presenter.ShowsListPresenter
import com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AllShowsListVerticalGridFragment : Hilt_AllShowsListVerticalGridFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = AllShowsListVerticalGridFragment()
    }

    private lateinit var showsListPresenter: ShowsListPresenter
    private lateinit var mGridPresenter: CustomVerticalGridPresenter
    private lateinit var mAdapter: ArrayObjectAdapter
    private val showsSearchViewModel: ShowsSearchViewModel by activityViewModels()
    private var iLoaderActionListener: ILoaderActionListener? = null
    private var showsItemLoadListener: ShowItemLoadListener? = null
    private var page = 0
    private var totalPage = 0

    /**
     * On Create
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGridPresenter()
        showsSearchViewModel.getShowsListing(page = 0)
        observeAllShowsData()
    }
    /**
     * The first page is requested and observed once, in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This method is used to initialise the grid view
     * column numbers are set here and the view for each element is bound to ShowsListPresenter
     */
    private fun initGridPresenter() {
        mGridPresenter = CustomVerticalGridPresenter(
            FocusHighlight.ZOOM_FACTOR_NONE,
            false, 40, 28
        )
        mGridPresenter.numberOfColumns = 3
        mGridPresenter.setPadding(0, 0, 0, 0)
        gridPresenter = mGridPresenter
        // The parent fragment must implement ISearchShowItemListener, or this cast throws during
        // onCreate.
        showsListPresenter = ShowsListPresenter(iSearchShowItemListener = parentFragment as ISearchShowItemListener)
        gridPresenter.onItemViewSelectedListener = OnItemViewSelectedListener { viewHolder, item, _, _ ->
            viewHolder?.view?.let {
                    // Setting this listener on the selected item's view replaces any earlier key
                    // listener on that view. It runs for both key down and key up, so the load
                    // check runs for each event.
                    it.setOnKeyListener { _, keyCode, keyEvent ->
                        val position = mAdapter.indexOf(item)
                        checkLoadMoreShows(position, mAdapter)

                        // Returning false lets D-pad and back keys keep their default focus
                        // movement and navigation. Every other key is consumed here.
                        when (keyEvent.keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER ->  {
                                false}
                            KeyEvent.KEYCODE_BACK ->  false
                            else -> true
                        }
                    }
            }
        }
        mAdapter = ArrayObjectAdapter(showsListPresenter)
        adapter = mAdapter
    }

    /**
     * If we are reaching towards the bottom, we call the api to fetch subsequent data
     *
     * @param position Int
     * @param mAdapter ArrayObjectAdapter
     */
    private fun checkLoadMoreShows(position: Int, mAdapter: ArrayObjectAdapter) {
        if (position != -1) {
            if (mAdapter.size() - 1 >= position && mAdapter.size() - 3 <= position)
                // More pages are requested only while page is below totalPage. totalPage stays 0
                // until the first response, so nothing extra is requested before the first page
                // arrives.
                if(page < totalPage) { showsSearchViewModel.getShowsListing(page = page) }
        }
    }
    /**
     * observeAllShowsData
     * This is used to handle the response and update the UI according to the response and check for the load more data
     *
     */
    private fun observeAllShowsData(){
        showsSearchViewModel.searchShowsListingDataFlow
            .onEach {
                when (it) {
                    is ApiResponseStatus.Success -> {
                        iLoaderActionListener?.hideLoader()
                        val response = it.responseValue?.searchShowList
                        // The next request uses the server's nextPage value. If the pager or
                        // nextPage is missing, page keeps its previous value.
                        it.responseValue?.pager?.nextPage?.let { pageNum -> page = pageNum }
                        it.responseValue?.pager?.pages?.let { pageNum -> totalPage = pageNum }
                        return@onEach  renderAllShowsUI(response)
                    }

                    is ApiResponseStatus.Error -> {
                        iLoaderActionListener?.hideLoader()
                        return@onEach
                    }
                    is ApiResponseStatus.Loading -> {
                        iLoaderActionListener?.showLoader()
                    }
                }
            }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        Logger.d(javaClass.simpleName, "onResume: Resumed")
    }

    /**
     * Appends the shows to the Array object adapter, which binds them to the presenter
     * @param data List<SearchShowsListingResponse.SearchShowList>?
     */
    private fun renderAllShowsUI(data: List<SearchShowsListingResponse.SearchShowList>?) {
        Logger.d(javaClass.simpleName, "renderAllShowsUI: data = $data")

        data?.let {
            // The start index is taken before addAll so only the new items are notified. For
            // example, with 9 existing items and 6 new ones, the notified range is 9 to 14.
            val startIndex = mAdapter.size()
            mAdapter.addAll(mAdapter.size(), it)
            mAdapter.notifyArrayItemRangeChanged(startIndex, it.size)
        }
        // page becomes 1 once a response reports nextPage 1, which is the reply to the page 0
        // request. The parent is then told the first batch is shown.
        if (page == 1) showsItemLoadListener?.onShowsItemsLoaded()
    }

    //Listeners come from the parent fragment, which may not implement them, so handle the cast failure
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the first cast fails, the second is skipped and both listeners stay null. Loader
            // and load callbacks then do nothing.
            iLoaderActionListener = parentFragment as ILoaderActionListener
            showsItemLoadListener = parentFragment as ShowItemLoadListener
        }
        catch (e: ClassCastException) { e.printStackTrace() }
        catch (ex: Exception){ex.printStackTrace()}

    }

    //Override to remove the references to the parent fragment to avoid memory leakage
    override fun onDetach() {
        super.onDetach()
        iLoaderActionListener = null
        showsItemLoadListener = null
    }
}
