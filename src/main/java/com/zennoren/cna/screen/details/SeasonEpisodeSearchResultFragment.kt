/*
 * Shows search results on the details screen: a horizontal rail of query suggestions above a
 * three-column grid of season and episode results. Both are fed by LiveData from the
 * activity-scoped DetailsViewModel. The grids are built in onViewCreated before the observers are
 * attached. Key listeners, installed on each selected child, move focus between the rail, the grid
 * and the parent fragment. The view model's flags (isResultPagination, queryItemClicked, the
 * availability flags) carry state between the key handlers and the observers.
 */
package com.zennoren.cna.screen.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.player.entities.Data
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSeasonEpisodeSearchResultBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.BackPressToDetailsScreenListener
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeSearchResponse
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.details.presenter.SeasonEpisodeResultAdapter
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.screen.episodes.uichanges.presenter.SearchQueryResultAdapter
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener
import com.zennoren.cna.screen.showsearch.interfaces.ISetItemFocusListener
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Implements ItemClickListener so SeasonEpisodeResultAdapter can report clicks back here. The
 * parent fragment is cast to QuerySuggestionListener, ISetItemFocusListener and
 * BackPressToDetailsScreenListener.
 */
@AndroidEntryPoint
class SeasonEpisodeSearchResultFragment : Hilt_SeasonEpisodeSearchResultFragment(),
    ItemClickListener {
    @Inject
    lateinit var appRouter: AppRouter

    private lateinit var seasonEpisodeSearchListResultDataAdapter: SeasonEpisodeResultAdapter
    private lateinit var seasonEpisodeSearchQueryResultAdapter: SearchQueryResultAdapter
    /**
     * The view model is scoped to the activity, so every fragment of that activity sees the same
     * search state and flags.
     */
    private val detailsViewModel by activityViewModels<DetailsViewModel>()
    var binding: FragmentSeasonEpisodeSearchResultBinding? = null
    private var iSetItemFocusListener: ISetItemFocusListener? = null
    private var backPressToDetailsScreenListener: BackPressToDetailsScreenListener? = null
    /**
     * Decides what back does: false removes this screen's fragment, true finishes the activity.
     */
    var isOpenFromProgramme: Boolean = false

    companion object {
        fun newInstance(): SeasonEpisodeSearchResultFragment {
            return SeasonEpisodeSearchResultFragment()
        }
    }

    private lateinit var mQueryHorizontalGridView: HorizontalGridView
    private lateinit var mSeasonEpisodeListVerticalGridView: VerticalGridView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Defaults to false when the activity intent has no extras.
        isOpenFromProgramme = requireActivity().intent.extras?.getBoolean("isOpenFromShow") ?: false
        binding = FragmentSeasonEpisodeSearchResultBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grids must be set up before observeData, because the observers call the lateinit
        // adapters created in these two methods.
        initQueryKeywordGrid()
        initShowsListVerticalGrid()
        observeData()
    }

    private fun observeData() {
        // On every suggestion update, this refreshes the availability flag and the rail's data. It
        // then passes the current searchInput to the adapter's searchItem when one is set.
        detailsViewModel.querySuggestionDataFlow.observe(viewLifecycleOwner) { it ->
            detailsViewModel.isQuerySuggestionDataAvailable = !it.isNullOrEmpty()

            seasonEpisodeSearchQueryResultAdapter.setData(it)
            val searchInput = observeSearchData()
            searchInput?.let {searchString->
                seasonEpisodeSearchQueryResultAdapter.searchItem(searchString)
            }
            // The empty view depends only on the episode flag, so this call just re-applies the
            // current state after suggestions change.
            showEmptyView()
            querySuggestionScrollToFirstPosition(it)
        }
        detailsViewModel.episodeSearchListFlow.observe(viewLifecycleOwner) {
            detailsViewModel.isSeasonEpisodeDataAvailable = !it.isNullOrEmpty()
            // The current page is passed with the data, so the adapter receives the page number
            // along with each result list.
            seasonEpisodeSearchListResultDataAdapter.setData(it,detailsViewModel.page)
            showEmptyView()
            episodeSearchScrollToFirstPosition(it)

            // Focus moves to the results once per query click, and the flag is then reset so later
            // page loads don't take focus.
            if (detailsViewModel.queryItemClicked) {
                setGridFocus()
                detailsViewModel.queryItemClicked = false
            }
        }
        detailsViewModel.queryRailsVisibilityLiveData.observe(viewLifecycleOwner) {
            // The rail's visibility also governs dPadUpClick, which moves focus up only while the
            // rail is visible.
            if (it) binding?.hgQuery?.visible() else binding?.hgQuery?.gone()
        }
    }

    private fun querySuggestionScrollToFirstPosition(it: List<QuerySuggestionAlgoliaEntity>?) {
        if(!it.isNullOrEmpty()) {
            binding?.hgQuery?.scrollToPosition(0)
        }
    }

    private fun episodeSearchScrollToFirstPosition(it: List<SeasonEpisodeSearchResponse>?) {
        // Skipped while paginating, so an appended page doesn't jump the user back to the top of
        // the grid.
        if(!it.isNullOrEmpty() && !detailsViewModel.isResultPagination) {
            binding?.vgShowsList?.scrollToPosition(0)
        }
    }

    private fun showEmptyView() {
        // Only an explicit false shows the empty view; any other value of the flag hides it.
        if(detailsViewModel.isSeasonEpisodeDataAvailable == false) {
            binding?.searchEmptyView?.emptySearchView?.visible()
            detailsViewModel.searchedWord?.let { showEmptyView(it) }
        } else {
            binding?.searchEmptyView?.emptySearchView?.gone()
        }
    }

    private fun showEmptyView(keyword: String) {
        val emptyMessage = getString(R.string.empty_result_line)
        // With a message of length 14 and keyword abc, this builds the message followed by 'abc'.
        // The span then runs from index 14 to the end, so only the quoted keyword part is coloured
        // white.
        val tempString = "$emptyMessage '$keyword'."
        val modifiedString = Utils.getSpannableStringWithColor(tempString, Color.WHITE, emptyMessage.length, tempString.length, 18)
        binding?.searchEmptyView?.tvKeywordLine?.text = modifiedString
    }

    private fun initQueryKeywordGrid() {
        binding?.let {
            mQueryHorizontalGridView = it.hgQuery
            it.hgQuery.windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE
            // With both-edge alignment, the selected item is kept at 12 percent of the rail's
            // width except near either end.
            it.hgQuery.windowAlignmentOffsetPercent = 12f
            // Spacing comes from the second value of getScreenWidthHeight, scaled by
            // getItemSpacingDynamically with a factor of 28.
            it.hgQuery.horizontalSpacing = Utils.getScreenWidthHeight(requireActivity()).second.toInt().let { itW -> Utils.getItemSpacingDynamically(itW, 28f) }
            // Throws ClassCastException if the parent fragment doesn't implement
            // QuerySuggestionListener.
            seasonEpisodeSearchQueryResultAdapter = SearchQueryResultAdapter(parentFragment as QuerySuggestionListener)
            it.hgQuery.adapter = seasonEpisodeSearchQueryResultAdapter
            // A new key listener is set on each selected child, so position is the index of the
            // item that is focused when the key arrives.
            it.hgQuery.setOnChildSelectedListener { _, view, position, _ ->
                view?.setOnKeyListener { _, _, event ->
                    when (event.keyCode) {
                        // Returning false leaves up, right and center to default focus handling,
                        // while true consumes the key.
                        KeyEvent.KEYCODE_DPAD_UP -> false
                        KeyEvent.KEYCODE_DPAD_RIGHT -> false
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            dpadLeftClick(event, position)
                        }

                        // Down goes to the results grid if it has data, or else to the rail
                        // itself.
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            setGridFocus()
                            true
                        }
                        KeyEvent.KEYCODE_DPAD_CENTER -> false
                        KeyEvent.KEYCODE_BACK -> onDpadBackPressed(event)
                        else -> {
                            true
                        }
                    }
                }
            }
        }
    }

    private fun setGridFocus() {
        // Prefers the grid over the rail, and does nothing when neither has data.
        if(detailsViewModel.isSeasonEpisodeDataAvailable == true) {
            binding?.vgShowsList?.requestFocus()
        } else if(detailsViewModel.isQuerySuggestionDataAvailable) {
            binding?.hgQuery?.requestFocus()
        }
    }

    private fun dpadLeftClick(event: KeyEvent, position: Int): Boolean {
        // Only a key-down on the first item is consumed and sent to onMoveKeyboardFocus. Every
        // other item, and every key-up, falls back to default left navigation.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (position == 0) {
                iSetItemFocusListener?.onMoveKeyboardFocus()
                return true
            }
        }
        return false
    }

    private fun initShowsListVerticalGrid() {
        // Throws if binding is null, which cannot happen here because onCreateView runs before
        // onViewCreated.
        mSeasonEpisodeListVerticalGridView = binding?.vgShowsList!!
        mSeasonEpisodeListVerticalGridView.clipToPadding = true
        // The horizontal factor is negative (-40), unlike the rail's 28 and the vertical 30.
        mSeasonEpisodeListVerticalGridView.horizontalSpacing = Utils.getScreenWidthHeight(requireActivity()).second.toInt().let { itW -> Utils.getItemSpacingDynamically(itW, -40f) }
        mSeasonEpisodeListVerticalGridView.verticalSpacing = Utils.getScreenWidthHeight(requireActivity()).second.toInt().let { itW -> Utils.getItemSpacingDynamically(itW, 30f) }
        setRailsOffset()
        seasonEpisodeSearchListResultDataAdapter = SeasonEpisodeResultAdapter(this)
        // Three columns put positions 0 to 2 in the first row, which dPadUpClick relies on.
        mSeasonEpisodeListVerticalGridView.setNumColumns(3)
        mSeasonEpisodeListVerticalGridView.adapter = seasonEpisodeSearchListResultDataAdapter
        mSeasonEpisodeListVerticalGridView.setOnChildSelectedListener { _, view, position, _ ->
            if(detailsViewModel.canHavePagination) {
                checkLoadMoreShows(position)
            }
            view?.setOnKeyListener { _, keyCode, event ->
                when (keyCode) {
                    // This listener switches on the keyCode parameter, whereas the rail's listener
                    // reads event.keyCode.
                    KeyEvent.KEYCODE_DPAD_UP -> dPadUpClick(event, position)
                    KeyEvent.KEYCODE_DPAD_DOWN -> false
                    KeyEvent.KEYCODE_DPAD_RIGHT -> false
                    KeyEvent.KEYCODE_DPAD_LEFT -> false
                    KeyEvent.KEYCODE_DPAD_CENTER -> false
                    KeyEvent.KEYCODE_BACK -> onDpadBackPressed(event)
                    else -> {
                        true
                    }
                }
            }
        }
    }

    private fun dPadUpClick(event: KeyEvent?, position: Int): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Items in the first row move focus up to the query rail
            if (position == 0 || position == 1 || position == 2) {
                val isHgQueryVisible = binding?.hgQuery?.isVisible ?: false
                if (isHgQueryVisible) {
                    binding?.hgQuery?.requestFocus()
                }
                // Still returns true when the rail is hidden, so pressing up in the first row
                // leaves focus where it is.
                return true
            }
        }
        return false
    }

    private fun checkLoadMoreShows(position: Int) {
        if (position != -1) {
            // Request the next page once selection reaches the last three items
            if (position >= seasonEpisodeSearchListResultDataAdapter.getSeasonEpisodeListSize() - 3) {
                detailsViewModel.searchedWord?.let { searchedWord ->
                    detailsViewModel.detailsResponse?.uuid?.let { uuid ->
                        detailsViewModel.getEpisodeSearchList(searchedWord, uuid, detailsViewModel.page)
                    }
                }
                // Set even when searchedWord or uuid is null, so the next episode update skips
                // scrolling to the top.
                detailsViewModel.isResultPagination = true
            }
        }
    }

    private fun setRailsOffset() {
        mSeasonEpisodeListVerticalGridView.windowAlignment =
            VerticalGridView.WINDOW_ALIGN_BOTH_EDGE
        // Keeps the selected row at the offset given by AppConstant.SEASON_EPISODE_RESULT_OFFSET,
        // except near either end of the grid.
        mSeasonEpisodeListVerticalGridView.setWindowAlignmentOffsetPercent(AppConstant.SEASON_EPISODE_RESULT_OFFSET)
    }
    private fun onDpadBackPressed(event : KeyEvent): Boolean {
        // The listener is notified on every back event, both down and up, before the action is
        // checked.
        backPressToDetailsScreenListener?.isBackButtonPressed(true)
        // Key-down events fall through and return false, so only key-up performs the navigation.
        if (event.action == KeyEvent.ACTION_UP) {
            if(!isOpenFromProgramme) {
                val fragment = requireActivity().supportFragmentManager.findFragmentByTag("seasonEpisode")

                // Removes the fragment tagged seasonEpisode and makes the detailsFragment view
                // visible again. Returns true whether or not the fragment was found.
                if (fragment != null) {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
                    (requireActivity().supportFragmentManager.findFragmentByTag("detailsFragment"))?.view?.visible()
                }
                return true
            } else {
                // After finishing the activity, execution falls through and returns false.
                requireActivity().finish()
            }
        }
        return false
    }

    /**
     * Works like setGridFocus, but also falls back to onMoveKeyboardFocus when neither list has
     * data.
     */
    fun setPrimaryFocus() {
        if(detailsViewModel.isSeasonEpisodeDataAvailable == true) {
            binding?.vgShowsList?.requestFocus()
        } else if(detailsViewModel.isQuerySuggestionDataAvailable) {
            binding?.hgQuery?.requestFocus()
        } else {
            iSetItemFocusListener?.onMoveKeyboardFocus()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the references means later key events cannot reach a parent the fragment has
        // left.
        iSetItemFocusListener = null
        backPressToDetailsScreenListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the first cast fails, the second is skipped and both listeners stay null. Their
            // ?. calls then do nothing.
            iSetItemFocusListener = parentFragment as ISetItemFocusListener
            backPressToDetailsScreenListener = parentFragment as BackPressToDetailsScreenListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun itemClicked(item: Any) {
        // Throws ClassCastException if the adapter passes anything other than
        // SeasonEpisodeSearchResponse. The Data object is built from nid, videoDuration, a fixed
        // listing label and uuid.
        val data = Data((item as SeasonEpisodeSearchResponse).nid, item.videoDuration, "episodesearchlistingpage", item.uuid)
        appRouter.moveToPlayer(data, requireContext(), "com.zennoren")
    }

    private fun observeSearchData(): String? {
       // Reads the current field value once; it does not subscribe to changes.
       return detailsViewModel.searchInput
    }

    fun backClickForDetailsFragment(callback: BackPressToDetailsScreenListener) {
        // Replaces the listener taken from the parent in onAttach; onDetach clears it either way.
        backPressToDetailsScreenListener = callback
    }

}
