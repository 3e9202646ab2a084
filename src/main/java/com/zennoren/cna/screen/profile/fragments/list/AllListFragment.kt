/*
 * Shows the user's saved list as a three-column leanback grid on a TV screen, fed by a
 * ListViewModel scoped to the activity. onViewCreated builds the grid and adapter before any
 * observer is attached, because the observers write into the adapter and grid. onResume asks the
 * view model for the items using the user's token, and onStart sets the analytics path and id
 * before requesting page-view data; a successful response fires a beacon. Up presses on the top
 * row and left presses on the first column go to the parent fragment's MyListListener. An API
 * failure shows a warning dialog whose accept button clears data and signs out.
 */
package com.zennoren.cna.screen.profile.fragments.list

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.databinding.FragmentAllListBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.screen.profile.interfaces.MyListListener
import com.zennoren.cna.screen.profile.viewmodel.ListViewModel
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class AllListFragment : Hilt_AllListFragment(), ItemClickListener, CommonDialogClickInterface {
    private lateinit var myListAdapter: MyListAdapter
    /**
     * Set in onAttach from the parent fragment; stays null when the parent does not implement
     * MyListListener.
     */
    private var myListListener: MyListListener? = null
    /**
     * Shared with other fragments of the same activity, so they see the same list and analytics
     * data.
     */
    private val listViewModel by activityViewModels<ListViewModel>()
    var binding: FragmentAllListBinding? = null

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Assigned from the binding in initShowsListVerticalGrid, which must run before setObserver
     * touches it.
     */
    private lateinit var myAllListListVerticalGridView: VerticalGridView

    /**
     * Kept so a dialog that is still showing can be hidden before a new one replaces it.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShowsListVerticalGrid()
        setObserver()
    }

    private fun setObserver() {

        // Registration waits until the fragment is started, and the observer is removed with the
        // view's lifecycle.
        lifecycleScope.launchWhenStarted {
            listViewModel.getAllMyListLiveData().observe(viewLifecycleOwner) { myListData ->
                val listWithoutDuplicates = myListData?.distinctBy {
                    it.uuid
                }
                myListAdapter.setData(listWithoutDuplicates as MutableList<MyListAllResponse>)
                // Focus moves into the grid only when there are items, so an empty list leaves
                // focus where it was.
                if (!myListData.isNullOrEmpty()) {
                    myAllListListVerticalGridView.requestFocus()
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            listViewModel.showErrorDialog.observe(viewLifecycleOwner) {
                showApiFailDialog()
            }
        }

        listViewModel.getAdobeAnalyticDataAllFlow().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("DetailsFragment", "Error : ${it.message}")

                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("DetailsFragment", "Loading ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    val pageAnalyticsResponse =
                        it.responseValue as AnalyticsPageViewResponse?
                    val pageViewName = pageAnalyticsResponse?.omniture?.mcsAepPagename
                    // The beacon is skipped when the page name equals
                    // CommonAnalyticUtils.previousPage; a missing name is compared as the text
                    // "null".
                    if (pageViewName.toString() != CommonAnalyticUtils.previousPage) {
                        pageAnalyticsResponse?.let { pageAnalyticsData ->
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                pageAnalyticsData,
                                adobeAnalyticPath,
                                adobeAnalytics,
                                "page_analytics",
                                adobeUUID
                            )
                        }
                    }
                }
            }
        }

    }

    private fun initShowsListVerticalGrid() {
        binding?.vgAllList?.let { myAllListListVerticalGridView = it }
        myAllListListVerticalGridView.clipToPadding = true
        // Both spacings are computed from the second value returned by getScreenWidthHeight, with
        // base values of -40f horizontally and 30f vertically.
        myAllListListVerticalGridView.horizontalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(),
           -40f
        )
        myAllListListVerticalGridView.verticalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second.toInt(),
            30f
        )
        setRailsOffset()
        myListAdapter = MyListAdapter(this, false)
        // The key handling depends on this count: positions 0 to 2 form the top row, and multiples
        // of 3 form the first column.
        myAllListListVerticalGridView.setNumColumns(3)
        myAllListListVerticalGridView.adapter = myListAdapter
        // Each newly selected child gets a key listener bound to its adapter position, replacing
        // any earlier listener on that view.
        myAllListListVerticalGridView.setOnChildSelectedListener { parent, view, position, id ->
            setUpOnKeyListener(view, position)
        }
    }

    private fun setRailsOffset() {
        // With both-edge alignment, the focused row is held at 21.5% of the grid height except
        // when the grid is scrolled to either end.
        myAllListListVerticalGridView.windowAlignment =
            VerticalGridView.WINDOW_ALIGN_BOTH_EDGE
        myAllListListVerticalGridView.windowAlignmentOffsetPercent = 21.5f
    }

    private fun setUpOnKeyListener(view: View?, position: Int?) {
        view?.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                false
            } else {
                // Keys not listed below are consumed by the final true branch, so they never reach
                // the grid.
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Only the key-down event of a top-row item is handed to the parent; other
                        // rows return false, so the grid moves focus up itself.
                        return@setOnKeyListener if (keyEvent.action == KeyEvent.ACTION_DOWN && position != null && position in 0..2) {
                            myListListener?.upEventListneer()
                            true
                        } else false
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (position != null)
                            onDpadLeftClicked(keyEvent, position = position)
                        else
                            false
                    }

                    // These keys return false, so the grid handles moving down or right and
                    // selecting the item.
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        return@setOnKeyListener false
                    }

                    else -> true
                }
            }
        }
    }

    private fun onDpadLeftClicked(keyEvent: KeyEvent, position: Int): Boolean {
        // The first column is every multiple of 3, e.g. positions 0, 3 and 6; position 4 gives 4 %
        // 3 = 1, so the grid moves left within the row.
        return if (keyEvent.action == KeyEvent.ACTION_DOWN && (position == 0 || position % 3 == 0)) {
            myListListener?.leftEventListener()
            true
        } else false
    }

    private fun showApiFailDialog() {
        // Hiding first prevents two warning dialogs from being stacked when failures repeat.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = com.app.cna.common.utils.Utils.createCommonWarningDialog(
            this,
            CommonWarning.API_FAIL,
            requireContext(),
            false
        )
        mCommonWarningDialog?.let { showCommonDialog(it) }
    }

    /**
     * This Method is used to hide common dialog
     */
    private fun hideCommonDialog() {
        com.app.cna.common.utils.Utils.hideCommonDialog(mCommonWarningDialog)
    }

    /**
     * dialogCode is ignored, so accepting any dialog from this fragment signs the user out.
     */
    override fun onAccepted(dialogCode: Int?) {
        listViewModel.clearDataAndSignOut()
    }

    override fun onRejected(dialogCode: Int?) {
        hideCommonDialog()
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // isVisible implies isAdded, so this check only requires the fragment to be attached
        // before childFragmentManager is used.
        if (isVisible || isAdded) {
            com.app.cna.common.utils.Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent or a parent of another type throws here; the exception is logged and
            // the listener stays null.
            myListListener = parentFragment as MyListListener
        } catch (e: Exception) {
            Logger.d("MyListBaseFragment", "Exception $e")
        }
    }

    override fun itemClicked(item: Any) {
        val myListItem = item as MyListAllResponse
        // The player item carries the list entry's nid, duration and uuid, plus the fixed source
        // label "mylistpage".
        val metadataItem = Data(
            myListItem.nid,
            myListItem.videoDuration,
            "mylistpage",
            myListItem.uuid
        )
        appRouter.moveToPlayer(metadataItem, requireContext(), "com.zennoren")

    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, but only when a user token is present.
        listViewModel.user?.token?.let {
            listViewModel.getAllUuid(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // These fields must be set before the analytics request, because the success handler in
        // setObserver reads them when firing the beacon.
        adobeAnalyticPath = "/profile/mylist"
        adobeUUID = "cnatv_my-list_uuid"
        listViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
    }

    /**
     * Both fields stay empty until onStart assigns them.
     */
    private var adobeAnalyticPath = ""
    private var adobeUUID = ""

    companion object {
        @JvmStatic
        fun newInstance() = AllListFragment()
    }

}
