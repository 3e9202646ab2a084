/*
 * Shows one season's episodes in a three-column Leanback grid, loads them page by page through
 * DetailsViewModel and opens the player when one is clicked. onCreate reads the ids and the
 * open-from-show flag, then builds the grid presenter and the adapter that onViewCreated checks
 * before asking for the first data. Each page that arrives through seasonEpisodeDataFlow gets
 * continue-watching playheads and is appended, and later continue-watching emissions update items
 * already shown. A key listener on the focused item asks for the next page near the end of the
 * list, passes Up on the top row to the host listener, and sends Back to the details screen or
 * finishes the activity.
 */
package com.zennoren.cna.screen.details

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.interfaces.BackPressToDetailsScreenListener
import com.zennoren.cna.screen.details.domain.entities.Pager
import com.zennoren.cna.screen.details.domain.entities.Result
import com.zennoren.cna.screen.details.interfaces.FragmentChange
import com.zennoren.cna.screen.details.presenter.SeasonEpisodePresenter
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.screen.episodes.FragmentEventKeyListener
import com.zennoren.cna.screen.episodes.presenters.CustomVerticalGridPresenter
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The listener's default gives the no-argument constructor that the fragment manager calls when it
 * restores the fragment.
 */
@AndroidEntryPoint
class SeasonEpisodeVerticalGridFragment(private val fragmentEventKeyListener: FragmentEventKeyListener? = null) :
    Hilt_SeasonEpisodeVerticalGridFragment(), SeasonEpisodePresenter.SeasonEpisodeListener {

    /**
     * Set from the host activity in onAttach; stays null when the activity does not implement
     * FragmentChange, and is cleared in onDetach.
     */
    private var fragmentChange: FragmentChange? = null
    /**
     * Page index for the next scroll request; the limit check in loadMoreEpsiode treats pages as
     * counted from 0.
     */
    private var page = 0
    /**
     * True while a page request is in flight, so further key presses do not send another; the
     * Success and Error branches of the season flow clear it.
     */
    private var isLoadingMore = false
    /**
     * Created in initGridPresenter during onCreate, so onViewCreated and both observers depend on
     * onCreate having run; it outlives the view, so loaded items survive view recreation.
     */
    private lateinit var mAdapter: ArrayObjectAdapter
    private lateinit var mGridPresenter: CustomVerticalGridPresenter
    private lateinit var seasonEpisodePresenter: SeasonEpisodePresenter
    private lateinit var backPressToDetailsScreenListener: BackPressToDetailsScreenListener
    /**
     * Scoped to this fragment; its seasonEpisodeData holds the last applied page and the pager the
     * key listener reads.
     */
    private val detailsViewModel by viewModels<DetailsViewModel>()
    private var seasonId = ""
    private var programId = ""
    /**
     * Holds continue-watching entries from all emissions so far; a later emission replaces entries
     * that share its uuids.
     */
    private var continueWatchingList = ArrayList<ContinueWatchingData>()
    /**
     * Holds only the latest page's results; the adapter holds everything shown.
     */
    private var seasonEpisodeList = ArrayList<Result>()
    /**
     * When true, Back finishes the activity instead of returning to the details fragment.
     */
    var isOpenFromProgramme = false

    /**
     * Injected by Hilt; used here only to open the player.
     */
    @Inject
    lateinit var appRouter: AppRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag comes from the host activity's intent, while the ids come from this fragment's
        // own arguments.
        val bundle = requireActivity().intent.extras
        isOpenFromProgramme = bundle?.getBoolean(IS_OPEN_FROM_SHOW_BUNDLE_KEY) ?: false
        initArgs()
        initGridPresenter()
    }

    private fun initGridPresenter() {
        mGridPresenter = CustomVerticalGridPresenter(0, false)
        // Three columns make indices 0 to 2 the top row that the Up check below relies on.
        mGridPresenter.numberOfColumns = 3
        mGridPresenter.setPadding(0, 0, 0, 0)
        gridPresenter = mGridPresenter
        seasonEpisodePresenter = SeasonEpisodePresenter(this)

        // The key listener is set again each time an item is selected, so it captures that item
        // and looks up its current index on every key.
        gridPresenter.onItemViewSelectedListener =
            OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
                itemViewHolder?.view?.setOnKeyListener { vw, keyCode, event ->
                    val currentIndex = mAdapter.indexOf(item)
                    val objItems = mAdapter.unmodifiableList<Any>()
                    detailsViewModel.seasonEpisodeData?.let { seasonEpisodeData ->
                        seasonEpisodeData.pager?.takeIf { event.action == KeyEvent.ACTION_DOWN && !isLoadingMore }?.let {
                            // Runs on key down while no page request is in flight, before the key
                            // is handled. Once focus is within the last three items the page counter
                            // advances. For example, with 30 items loaded, index 27 or later
                            // qualifies.
                            loadMoreEpsiode(
                                it,
                                currentIndex,
                                objItems.size
                            )
                        }
                    }
                    // Returning true consumes the key; false lets the grid move focus or handle
                    // the click.
                    return@setOnKeyListener when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            onDpadBackPressed(event)
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // On the top row, Up is handed to the host listener and consumed, so
                            // the grid does not handle it.
                            if (event.action == KeyEvent.ACTION_DOWN && (currentIndex == 0 || currentIndex == 1 || currentIndex == 2)) {
                                fragmentEventKeyListener?.onEventKeyUp()
                                return@setOnKeyListener true
                            }
                            return@setOnKeyListener false
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_DPAD_LEFT,
                        KeyEvent.KEYCODE_DPAD_CENTER,
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            false
                        }

                        else -> {
                            // Any other key is consumed so the grid ignores it.
                            true
                        }
                    }

                }
            }
        // The episode presenter receives this fragment as its SeasonEpisodeListener.
        mAdapter = ArrayObjectAdapter(seasonEpisodePresenter)
        adapter = mAdapter
    }

    /**
     * Notifies the details screen on both key down and key up, so backClickForDetailsFragment must
     * have been called before Back reaches the grid. Only the up event acts: it removes the
     * episode fragment and shows the details view again, or finishes the activity when opened from
     * a show.
     */
    private fun onDpadBackPressed(event: KeyEvent): Boolean {
        backPressToDetailsScreenListener.isBackButtonPressed(true)
        if (event.action == KeyEvent.ACTION_UP) {
            if (!isOpenFromProgramme) {
                val childFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(EPISODE_FRAG_TAG)
                if (childFragment != null) {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(childFragment)
                        ?.commit()
                    val detailsFragment = requireActivity().supportFragmentManager
                        .findFragmentByTag(DETAILS_FRAG_TAG)
                    if (detailsFragment != null) {
                        detailsFragment.view?.visible()
                        return true
                    }
                }
                // Back is consumed even when neither tagged fragment is found.
                return true
            } else {
                requireActivity().finish()
            }
        }
        // Key down, and the key up that finishes the activity, both return false.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSeasonData()
        // Only an empty adapter triggers the first fetch, so a recreated view keeps its items
        // without loading them again.
        if (mAdapter.size() == 0) {
            lifecycleScope.launch { detailsViewModel.getSeasonAndEpisodeInfo(programId, seasonId) }
        }
    }

    private fun observeSeasonData() {
        setContinueWatchingObserver()
        // Collection is tied to the view's lifecycle scope and stops when the view is destroyed.
        detailsViewModel.seasonEpisodeDataFlow.onEach { response ->
            when (response) {
                is ApiResponseStatus.Loading -> {
                    Logger.d(CHANNEL_SEASON_EPISODE_GRID_FRAG_TAG, "Error ${response.string}")
                }

                is ApiResponseStatus.Error -> {
                    Logger.d(CHANNEL_SEASON_EPISODE_GRID_FRAG_TAG, "Error ${response.message}")
                    isLoadingMore = false
                }

                is ApiResponseStatus.Success -> {
                    // A collector started with a new view gets the page already shown; it is not
                    // added again.
                    if (response.responseValue === detailsViewModel.seasonEpisodeData) return@onEach
                    Logger.d(
                        this::class.java.simpleName,
                        "setContinueWatchingObserver: continueWatchingList 2 = ${continueWatchingList.size}"
                    )
                    val data = response.responseValue?.results as ArrayList<Result>
                    // Storing the response gives the key listener the new pager and lets the
                    // identity check above skip this page when it is emitted again.
                    detailsViewModel.seasonEpisodeData = response.responseValue
                    isLoadingMore = false
                    seasonEpisodeList = data
                    // Count and list both come from this page, so only this page is appended after
                    // the existing items.
                    renderSeasonEpisodesUI(data.size, seasonEpisodeList)
                    // Tells the host after each new page has been added.
                    fragmentEventKeyListener?.onReceivedNewsEpisodes()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setContinueWatchingObserver() {
        detailsViewModel.continueWatchingLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponseStatus.Error -> {
                    Logger.d(CHANNEL_SEASON_EPISODE_GRID_FRAG_TAG, "Error ${response.message}")
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d(CHANNEL_SEASON_EPISODE_GRID_FRAG_TAG, "Loading Loading")
                }

                is ApiResponseStatus.Success -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "setContinueWatchingObserver: continueWatchingList = ${response.responseValue}"
                    )
                    // Entries accumulate across emissions; a newer entry replaces an older one for
                    // the same episode.
                    val newEntries = response.responseValue as Collection<ContinueWatchingData>
                    // For example, holding A at 30s and B at 10s, an emission of B at 50s and C at
                    // 5s leaves A at 30s, B at 50s and C at 5s.
                    continueWatchingList.removeAll { old -> newEntries.any { it.uuid == old.uuid } }
                    continueWatchingList.addAll(newEntries)
                    // Before the first page arrives the entries wait in the list, and
                    // renderSeasonEpisodesUI applies them when the page comes.
                    if (mAdapter.size() > 0) {
                        updateContinueWatchingSeekbar()
                    }
                }
            }
        }
    }

    /**
     * Checks every shown item against every entry, so the cost grows with their product; each item
     * is updated at most once.
     */
    private fun updateContinueWatchingSeekbar() {
        val episodeData = mAdapter.unmodifiableList<Result>()
        for (episode in episodeData.withIndex()) {
            for (ti in continueWatchingList) {
                if (ti.uuid != episode.value.uuid) continue
                // Entries without a playhead are skipped; the next match may still carry one
                val playheadSeconds = ti.playheadSeconds ?: continue
                // Writes into the Result object the adapter holds, then redraws only that
                // position.
                episode.value.playheadPosition = playheadSeconds
                mAdapter.notifyItemRangeChanged(episode.index, 1)
                break
            }
        }
    }

    /**
     * Does nothing when the item is no longer in the adapter (index -1). With pages = 3 and page
     * at 2, a key near the end makes page 3, above the last index 2, so no request is sent; a null
     * page count allows no request.
     */
    private fun loadMoreEpsiode(pager: Pager, currentIndex: Int, itemCount: Int) {
        if (currentIndex != -1) {
            if (currentIndex >= (itemCount - 3)) {
                page += 1
                if (page <= ((pager.pages?.minus(1)) ?: 0)) {
                    isLoadingMore = true
                    detailsViewModel.getSeasonEpisodeData(programId, seasonId, page)
                }
            }
        }
    }

    /**
     * Copies matching continue-watching playheads onto the new episodes before they are appended;
     * when several entries match one uuid, the last one with a playhead wins.
     */
    private fun renderSeasonEpisodesUI(itemCount: Int, data: ArrayList<Result>) {
        data.forEach { episode ->
            for (ti in continueWatchingList) {
                if (ti.uuid == episode.uuid) {
                    ti.playheadSeconds?.let { episode.playheadPosition = it }
                }
            }
        }
        // Inserts at the current end, so earlier pages stay where they are.
        mAdapter.addAll(mAdapter.size(), data)
        mAdapter.notifyArrayItemRangeChanged(data.size, itemCount)
    }

    /**
     * When the arguments or a key are missing, the ids keep their initial values.
     */
    private fun initArgs() {
        val args: Bundle = arguments ?: return
        args.getString(ARG_TID)?.also { seriesId ->
            programId = seriesId
        }
        args.getString(ARG_SEASON_ID)?.let { id ->
            seasonId = id
        }
    }

    /**
     * Passes the stored playhead so the player can start from it; the episode id is converted to
     * Int for the player item.
     */
    override fun seasonEpisodeItemClicked(data: Result) {
        val itemData = Data(data.id?.toInt(), data.duration, EPISODE_LISTING, data.uuid)
        appRouter.moveToPlayer(itemData, requireContext(), BUNDLED_APP_ID, data.playheadPosition)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only printed, leaving fragmentChange null.
            fragmentChange = requireActivity() as FragmentChange
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        fragmentChange = null
    }

    /**
     * Must be called before the first Back key, because onDpadBackPressed reads this lateinit
     * field on every Back event.
     */
    fun backClickForDetailsFragment(callback: BackPressToDetailsScreenListener) {
        backPressToDetailsScreenListener = callback
    }

    companion object {
        private const val IS_OPEN_FROM_SHOW_BUNDLE_KEY = "isOpenFromShow"
        private const val CHANNEL_SEASON_EPISODE_GRID_FRAG_TAG = "SeasonEpisodeGrid"
        private const val DETAILS_FRAG_TAG = "detailsFragment"
        private const val EPISODE_FRAG_TAG = "seasonEpisode"
        private const val EPISODE_LISTING = "episodelistingpage"
        private const val ARG_TID = "tid"
        private const val ARG_SEASON_ID = "seasonId"
        private const val BUNDLED_APP_ID = "com.zennoren"

        @JvmStatic
        fun newInstance(
            tid: String, seasonId: String, fragmentEventKeyListener: FragmentEventKeyListener
        ): SeasonEpisodeVerticalGridFragment {
            // The listener is passed only through the constructor, not the arguments, so a
            // fragment the system recreates has none and skips the Up and new-episode callbacks.
            val seasonEpisodeVerticalGridFragment =
                SeasonEpisodeVerticalGridFragment(fragmentEventKeyListener)
            val args = Bundle()
            args.putString(ARG_TID, tid)
            args.putString(ARG_SEASON_ID, seasonId)
            seasonEpisodeVerticalGridFragment.arguments = args
            return seasonEpisodeVerticalGridFragment
        }
    }
}
