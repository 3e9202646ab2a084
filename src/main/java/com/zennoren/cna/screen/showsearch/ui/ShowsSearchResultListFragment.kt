/*
 * Shows search results on a leanback screen as a horizontal row of query suggestions above a
 * three-column grid of show cards, both fed by LiveData on an activity-scoped
 * ShowsSearchViewModel. A new suggestion list starts a new keyword: the page counter and collected
 * results are reset. Each later program emission is appended as one more page. Selecting a card
 * near the end of the collected results asks the view model for the next page. Per-child key
 * listeners send D-pad left and up to the keyboard or the suggestion row through callbacks on the
 * parent fragment, so the parent must implement the listener interfaces.
 */
package com.zennoren.cna.screen.showsearch.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.autoCleared
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentShowsSearchResultBinding
import com.zennoren.cna.interfaces.ILoaderActionListener
import com.zennoren.cna.screen.search.entities.ProgramAlgoliaEntity
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.showsearch.interfaces.ISearchShowItemListener
import com.zennoren.cna.screen.showsearch.interfaces.ISetItemFocusListener
import com.zennoren.cna.screen.showsearch.interfaces.ShowItemLoadListener
import com.zennoren.cna.screen.showsearch.ui.presenter.SearchShowListResultDateAdapter
import com.zennoren.cna.screen.showsearch.ui.presenter.SearchShowQueryDataAdapter
import com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zennoren.cna.util.Constants.CardConstant

@AndroidEntryPoint
class ShowsSearchResultListFragment : Hilt_ShowsSearchResultListFragment() {

    private lateinit var mQueryHorizontalGridView: HorizontalGridView
    private lateinit var mShowsListVerticalGridView: VerticalGridView

    private var binding:FragmentShowsSearchResultBinding by autoCleared()
    /**
     * Collects every page of results for the current keyword; its size drives checkLoadMoreShows,
     * and it is cleared whenever new suggestions arrive.
     */
    private val showsSearchResult = ArrayList<ProgramAlgoliaEntity>()
    /**
     * Count of result pages received for the current keyword. It is passed to the adapter as the
     * batch's page number and to the view model as the next page to request; after the first
     * batch, 0 is passed and this becomes 1.
     */
    private var page: Int = 0
    private lateinit var searchShowListResultDateAdapter: SearchShowListResultDateAdapter
    private lateinit var searchShowQueryDateAdapter: SearchShowQueryDataAdapter
    private val showsSearchViewModel by activityViewModels<ShowsSearchViewModel>()
    /**
     * Assigned from the parent fragment in onAttach and cleared in onDetach.
     */
    private var iLoaderActionListener: ILoaderActionListener? = null
    private lateinit var iSetItemFocusListener: ISetItemFocusListener
    var showsItemLoadListener: ShowItemLoadListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowsSearchResultBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers use the lateinit grids and adapters, so these must be initialised before
        // the observers are registered.
        initView()
        initObserver()
    }
    private fun initObserver() {
        // Resetting here means the next program batch is treated as page 0 for the new keyword.
        showsSearchViewModel.querySuggestionDataFlow.observe(viewLifecycleOwner, { keywordData ->
            page = 0
            showsSearchResult?.clear()
            if (keywordData != null && keywordData.size > 0) {
                hideEmptyView()
                toggleQuerrySuggestionList()
                notifyQueryData(keywordData)
                // When the view model has search input, it is handed to the suggestion adapter
                // after the new list is applied.
                val searchName = observeSearchData()
                searchName?.let { searchShowQueryDateAdapter.searchItem(it) }
            } else {
                // An empty or null suggestion list hides only the suggestion row and leaves the
                // results grid and empty view as they are.
                mQueryHorizontalGridView.gone()
            }
        })

        showsSearchViewModel.listProgramDataFlow.observe(viewLifecycleOwner, { keywordData ->
            iLoaderActionListener?.hideLoader()
            if (keywordData != null && keywordData.size > 0) {
                hideEmptyView()
                mShowsListVerticalGridView.visible()
                showsSearchResult.addAll(keywordData)
                // Post-increment passes the current page number and then advances it, so batches
                // go to the adapter numbered 0, 1, 2 and so on.
                notifyShowsListData(keywordData,page++);
                // When results were reached by clicking a suggestion, the parent is told the shows
                // are loaded after 100 ms, on the fragment's lifecycle scope.
                if (showsSearchViewModel.getQueryItemClicked()) {
                    lifecycleScope.launch {
                        delay(100)
                        showsItemLoadListener?.onShowsItemsLoaded()
                    }
                }
            } else if (page == 0) {
                showEmptyView(showsSearchViewModel.currentKeyword)
            }
        })
    }

    /**
     * The suggestion row stays hidden while the view model reports that a suggestion item was
     * clicked.
     */
    private fun toggleQuerrySuggestionList() {
        if (showsSearchViewModel.getQueryItemClicked()) {
            mQueryHorizontalGridView.gone()
        } else {
            mQueryHorizontalGridView.visible()
        }
    }

    private fun showEmptyView(keyword: String?) {
        mShowsListVerticalGridView.gone()
        mQueryHorizontalGridView.gone()
        binding.searchEmptyView.emptySearchView.visible()
        val line = getString(R.string.empty_result_line)
        // Builds the line text followed by the keyword in quotes and a full stop. The span from
        // line.length to the end colours the space and the quoted keyword. A null keyword appears
        // as 'null'.
        val forKeyword = "$line '$keyword'."
        val spannableStringWithColor = Utils.getSpannableStringWithColor(
            forKeyword,
            Color.WHITE,
            line.length,
            forKeyword.length,
            18
        )
        binding.searchEmptyView.tvKeywordLine.text = spannableStringWithColor
    }
    private fun hideEmptyView() {
        binding.searchEmptyView.emptySearchView.gone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts run in order, and the first failure ends the block with only a printed stack
        // trace. Listeners assigned before it keep their new values, and the ones after it are
        // left unset.
        try {
            iLoaderActionListener = parentFragment as ILoaderActionListener
            iSetItemFocusListener = parentFragment as ISetItemFocusListener
            showsItemLoadListener = parentFragment as ShowItemLoadListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the nullable listeners are cleared; iSetItemFocusListener is lateinit and keeps its
     * reference.
     */
    override fun onDetach() {
        super.onDetach()
        showsItemLoadListener = null
        iLoaderActionListener = null
    }

    private fun initView() {
        initQueryKeywordGrid()
        initShowsListVerticalGrid()
    }


    private fun initQueryKeywordGrid() {
        mQueryHorizontalGridView = binding.hgQuery
        mQueryHorizontalGridView.windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE

        mQueryHorizontalGridView.windowAlignmentOffsetPercent = 12F
        // Spacing is derived from the second value of the screen size pair and 28f by the Utils
        // helper.
        mQueryHorizontalGridView.setHorizontalSpacing(
            Utils.getItemSpacingDynamically(
                Utils.getScreenWidthHeight(requireActivity()).second.toInt(), 28f
            )
        )
        // This cast is outside any try, so a parent fragment that does not implement
        // ISearchShowItemListener makes view setup throw.
        val setOnItemFocusListener: ISearchShowItemListener =
            parentFragment as ISearchShowItemListener
        searchShowQueryDateAdapter = SearchShowQueryDataAdapter(setOnItemFocusListener)
        mQueryHorizontalGridView.adapter = searchShowQueryDateAdapter
        // A new key listener is set on each child as it becomes selected, capturing that child's
        // position for the left-key check.
        mQueryHorizontalGridView.setOnChildSelectedListener { parent, view, position, id ->
            view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return false
                    }
                    // Up, down, right and centre are passed on for default handling. Any key not
                    // listed falls through to return true and is swallowed.
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> return false
                        KeyEvent.KEYCODE_DPAD_UP -> return false
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Left on the first suggestion moves focus back to the keyboard
                            if (event.action == KeyEvent.ACTION_DOWN) {
                                // Only the ACTION_DOWN of left on the first suggestion is
                                // consumed. The matching ACTION_UP, and left on any later item,
                                // return false.
                                if (position == 0) {
                                    iSetItemFocusListener?.onMoveKeyboardFocus()
                                    return true
                                } else {
                                    return false
                                }
                            }
                            return false
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> return false
                        KeyEvent.KEYCODE_DPAD_CENTER -> return false
                    }
                    return true
                }
            })
        }
    }

    private fun initShowsListVerticalGrid() {
        // Horizontal spacing comes from a negative factor, while vertical spacing uses 40f with
        // the same screen-size value.
        mShowsListVerticalGridView = binding.vgShowsList
        mShowsListVerticalGridView.clipToPadding = true
        mShowsListVerticalGridView.setHorizontalSpacing(
            Utils.getItemSpacingDynamically(
                Utils.getScreenWidthHeight(requireActivity()).second.toInt(), -15f
            )
        )
        mShowsListVerticalGridView.setVerticalSpacing(
            Utils.getItemSpacingDynamically(
                Utils.getScreenWidthHeight(requireActivity()).second.toInt(), 40f
            )
        )
        val setOnItemFocusListener: ISearchShowItemListener =
            parentFragment as ISearchShowItemListener
        searchShowListResultDateAdapter = SearchShowListResultDateAdapter(setOnItemFocusListener)
        // Three columns make positions 0 to 2 the first row, which dPadUpListener relies on.
        mShowsListVerticalGridView.setNumColumns(3)
        mShowsListVerticalGridView.windowAlignment = VerticalGridView.WINDOW_ALIGN_BOTH_EDGE
        mShowsListVerticalGridView.windowAlignmentOffsetPercent = CardConstant.ALL_SEARCH_SHOWS_CARD_ITEM_OFFSET
        mShowsListVerticalGridView.adapter = searchShowListResultDateAdapter
        // Every selection first checks whether to load more and then sets that card's key listener
        // with its position.
        mShowsListVerticalGridView.setOnChildSelectedListener(OnChildSelectedListener { parent, view, position, id ->
             checkLoadMoreShows(position)

             view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> return false
                        KeyEvent.KEYCODE_DPAD_LEFT -> return false
                        KeyEvent.KEYCODE_DPAD_RIGHT -> return false
                        KeyEvent.KEYCODE_DPAD_DOWN -> return false
                        KeyEvent.KEYCODE_DPAD_CENTER -> return false
                        KeyEvent.KEYCODE_DPAD_UP -> return dPadUpListener(event,position)
                    }
                    // Keys not listed are consumed, so they do nothing on a result card.
                    return true
                }
            })
        })
    }

    private fun dPadUpListener(keyEvent: KeyEvent, position: Int): Boolean {
        // Up from the first row jumps to the query suggestions
        if(keyEvent.action == KeyEvent.ACTION_DOWN){
            // Up from a first-row card is always consumed. Focus moves to the suggestion row only
            // when no suggestion has been clicked, because the row is hidden otherwise.
            if (position == 0 || position == 1 || position == 2) {
                if (!showsSearchViewModel.getQueryItemClicked()) {
                    setQueryKeywordFocus()
                }
                return true
            }
        }
        return false
    }

    private fun checkLoadMoreShows(position: Int) {
        // -1 is RecyclerView's no-position value, which comes with no selected card.
        if (position != -1) {
            // The condition matches the last three collected items: with 10 results, positions 7,
            // 8 and 9 each call the view model for the page stored in page.
            if (showsSearchResult.size - 1 >= position && showsSearchResult.size - 3 <= position) {
                showsSearchViewModel.getProgramSuggestionIndex(
                    showsSearchViewModel.currentKeyword,
                    page
                )
            }
        }
    }

    private fun setQueryKeywordFocus() {
        mQueryHorizontalGridView.requestFocus()
    }

    private fun notifyQueryData(keywordData: List<QuerySuggestionAlgoliaEntity>) {
        searchShowQueryDateAdapter.notifyData(keywordData)
    }

    private fun notifyShowsListData(keywordData: List<ProgramAlgoliaEntity>,pageNo: Int) {
        searchShowListResultDateAdapter.notifyData(keywordData,pageNo)
    }

    /**
     * Reads the current search input from the view model once; it does not register an observer.
     */
    private fun observeSearchData(): String? {
        return showsSearchViewModel.getSearchInput()
    }

    companion object {
        /**
         * Creates the fragment with no arguments. Listeners come from the parent fragment in
         * onAttach, so it must be added as a child of a fragment implementing them.
         */
        @JvmStatic
        fun newInstance(): ShowsSearchResultListFragment {
            return ShowsSearchResultListFragment()
        }
    }

}
