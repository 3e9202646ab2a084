/*
 * Shows the TV schedule programmes as a single-column Leanback grid and reports load progress to
 * the parent fragment. onCreate builds the presenter and adapter, and onViewCreated starts
 * collecting the view model's tvScheduleCTAResponse before it requests the list. A Loading status
 * calls the parent's onLoading, a Success replaces the adapter rows and calls onItemsLoaded, and
 * an Error is only logged. The parent link is set in onAttach and cleared in onDetach, so
 * callbacks reach the parent only while attached and only when it implements
 * TVScheduleItemsLoadInterface.
 */
package com.app.cna.player.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.adapters.TVScheduleCTAPresenter
import com.app.cna.player.entities.Programme
import com.app.cna.player.interfaces.TVScheduleItemsLoadInterface
import com.app.cna.player.ui.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.player.utils.PlayerConstant

@AndroidEntryPoint
@Suppress("UNCHECKED_CAST")
class TVScheduleCTAListFragment : Hilt_TVScheduleCTAListFragment() {
    private val viewModel: PlayerViewModel by viewModels()
    private lateinit var tvScheduleListAdapter: ArrayObjectAdapter
    private lateinit var tvScheduleCTAPresenter: TVScheduleCTAPresenter
    /**
     * Stays null when the parent does not implement the interface, and every callback is then
     * skipped through the safe call.
     */
    private var tvScheduleItemsLoadInterface: TVScheduleItemsLoadInterface? = null

    companion object {
        @JvmStatic
        fun newInstance(): TVScheduleCTAListFragment {
            return TVScheduleCTAListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here, before the view exists, so renderUI always finds it
        // initialised.
        initGridPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is registered before the request, so it can observe the statuses that the
        // request produces.
        setObserver()
        viewModel.getTVScheduleCTAList(false)
    }

    private fun setObserver() {
        viewModel.tvScheduleCTAResponse
            .onEach {
                when(it) {
                    is ApiResponseStatus.Loading -> {
                        tvScheduleItemsLoadInterface?.onLoading()
                        Logger.d(TVScheduleCTAListFragment::class.java.name, "setObservers: Loading")
                    }
                    is ApiResponseStatus.Success -> {
                        renderUI(it.responseValue)
                    }
                    is ApiResponseStatus.Error -> {
                        Logger.d(TVScheduleCTAListFragment::class.java.name, "setObservers: message = ${it.message}")
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initGridPresenter() {
        val gridPresenter =
            object : VerticalGridPresenter(0, false) {
                override fun initializeGridViewHolder(vh: ViewHolder?) {
                    super.initializeGridViewHolder(vh)
                    val gridView = vh?.gridView
                    // The bottom padding leaves space after the last row instead of ending the
                    // grid flush.
                    gridView?.setPadding(0, 0, 0, PlayerConstant.TV_SCHEDULE_CTA_PADDING_BOTTOM)
                }
            }
        // A single column makes the grid behave as a vertical list.
        gridPresenter.setNumberOfColumns(1)
        gridPresenter.enableChildRoundedCorners(true)
        setGridPresenter(gridPresenter)
        tvScheduleCTAPresenter = TVScheduleCTAPresenter()
        tvScheduleListAdapter = ArrayObjectAdapter(tvScheduleCTAPresenter)
        setAdapter(tvScheduleListAdapter)
    }

    private fun renderUI(it: java.util.ArrayList<Programme>) {
        // Rows from a later success replace the existing ones.
        tvScheduleListAdapter.clear()
        // Since the adapter was just cleared, inserting at index 0 keeps the rows in list order.
        tvScheduleListAdapter.addAll(0, it)
        tvScheduleItemsLoadInterface?.onItemsLoaded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that does not implement the interface, or a missing parent, makes this cast
            // throw, and the catches below leave the field null.
            tvScheduleItemsLoadInterface = parentFragment as TVScheduleItemsLoadInterface
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops callbacks from reaching a parent this fragment is no longer
        // attached to.
        tvScheduleItemsLoadInterface = null
    }
}
