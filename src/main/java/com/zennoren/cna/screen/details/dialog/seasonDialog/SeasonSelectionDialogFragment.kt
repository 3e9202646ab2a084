/*
 * Shows the seasons of the current details item as a one-column list inside a full-screen,
 * semi-transparent dialog. The seasons come from the activity-scoped DetailsViewModel.
 * onCreateDialog builds the window, and onCreateView inflates the binding and sets up the grid and
 * adapter. onViewCreated then feeds each successful detailsDataFlow emission into the adapter and
 * sizes the grid from the season count. Season clicks go to the parent fragment through
 * SelectedSeasonListener.
 */
package com.zennoren.cna.screen.details.dialog.seasonDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSeasonSelectionDialogBinding
import com.zennoren.cna.screen.details.domain.entities.Season
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.zennoren.cna.util.Constants.AppConstant

@AndroidEntryPoint
class SeasonSelectionDialogFragment : Hilt_SeasonSelectionDialogFragment() {
    /**
     * activityViewModels returns the activity's instance, so this dialog reads the same
     * detailsDataFlow and selectedSeason as the screen that opened it.
     */
    val detailsViewModel: DetailsViewModel by activityViewModels()

    /**
     * View binding of FragmentSeasonSelectionDialogBinding
     */
    lateinit var binding: FragmentSeasonSelectionDialogBinding

    /**
     * Adapter for [VerticalGridView] of season list
     */
    private lateinit var seasonSelectionAdapter: SeasonSelectionAdapter

    /**
     * [VerticalGridView] of season list
     */
    private lateinit var mSeasonSelectionVerticalGridView: VerticalGridView

    companion object {
        @JvmStatic
        fun newInstance(): SeasonSelectionDialogFragment {
            // Takes no arguments, because all of the dialog's data comes from the shared view
            // model.
            return SeasonSelectionDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val owner =
            ConstraintLayout(requireContext()).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }

// Create the Dialog.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // DialogFragment later sets the view returned by onCreateView as the dialog's content, so
        // this empty layout only fills the window until then.
        dialog.setContentView(owner)
        dialog.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.color.transparent_50)
        )
        // Runs after setContentView so the window is stretched to full screen, and the translucent
        // background covers the whole screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSeasonSelectionDialogBinding.inflate(inflater)
        initShowsListVerticalGrid()
        return binding.root
    }




    /**
     * initialize season vertical grid view and set up its adapter with the click listener
     */
    private fun initShowsListVerticalGrid() {
        mSeasonSelectionVerticalGridView = binding.vgShowsList
        mSeasonSelectionVerticalGridView.clipToPadding = true
        // Passes the screen height (the second value of the pair) and the spacing constant to
        // Utils.getItemSpacingDynamically.
        mSeasonSelectionVerticalGridView.verticalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(), AppConstant.SEASON_DIALOG_VERTICAL_ITEM_SPACING
        )
        // The parent fragment must implement SelectedSeasonListener, or this cast throws
        // ClassCastException. The adapter also gets the currently selected season from the view
        // model.
        seasonSelectionAdapter = SeasonSelectionAdapter((parentFragment as SelectedSeasonListener),detailsViewModel.selectedSeason)
       mSeasonSelectionVerticalGridView.setNumColumns(1)
       mSeasonSelectionVerticalGridView.adapter = seasonSelectionAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var numberOfSeason = 0
        // The collection is tied to the fragment's lifecycleScope and stops when the fragment is
        // destroyed.
        detailsViewModel.detailsDataFlow.onEach { responseStatus ->
            when (responseStatus) {
                is ApiResponseStatus.Loading -> {
                    // Loading and Error emissions are only logged and leave the list unchanged.
                    Logger.d(
                        "SeasonSelectionDialogFragment", "MoreViewModel Loading $responseStatus"
                    )
                }
                is ApiResponseStatus.Success -> {
                    // The count changes only when the response has a non-null seasons list;
                    // otherwise it keeps its last value.
                    responseStatus.responseValue?.seasons?.size?.let { numberOfSeason = it }
                    responseStatus.responseValue?.seasons?.let { seasonSelectionAdapter.setData(it as MutableList<Season>) }

                }
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        "SeasonSelectionDialogFragment", "MoreViewModel Error $responseStatus"
                    )
                }
            }
        }.launchIn(lifecycleScope)



        binding.vgShowsList.apply {
            val params: ViewGroup.LayoutParams = layoutParams
            val newHeight: Float
            val itemSpacing = AppConstant.SEASON_DIALOG_VERTICAL_ITEM_SPACING
            val itemHeight = 64
            newHeight =
                ((numberOfSeason * itemHeight + (numberOfSeason - 1) * itemSpacing))
            params.height = newHeight.toInt()
            layoutParams = params
        }
    }



}
