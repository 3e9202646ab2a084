/*
 * Shows the user's saved programmes in a three-column leanback grid. Clicking an item opens the
 * player, and D-pad moves off the top row or left column go to the parent fragment through
 * MyListListener. onViewCreated builds the grid, then registers observers on the activity-scoped
 * ListViewModel for the list, the empty state, API failures and page analytics. onStart requests
 * analytics data for this page's path, and onResume calls getAllUuid with the user's token;
 * results arrive through those observers.
 */
package com.zennoren.cna.screen.profile.fragments.list

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.databinding.FragmentAllProgrammesBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.screen.profile.interfaces.MyListListener
import com.zennoren.cna.screen.profile.viewmodel.ListViewModel
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class AllProgrammesFragment : Hilt_AllProgrammesFragment(), ItemClickListener, CommonDialogClickInterface {

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Set in onCreateView; every later access uses safe calls, so a missing view is skipped rather
     * than throwing.
     */
    var binding: FragmentAllProgrammesBinding? = null
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Assigned in initShowsListVerticalGrid, which onViewCreated runs before setObserver because
     * the list observer calls requestFocus on it.
     */
    private lateinit var myAllListListVerticalGridView: VerticalGridView
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model.
     */
    private val listViewModel by activityViewModels<ListViewModel>()
    private lateinit var myListAdapter: MyListAdapter
    /**
     * Filled in onStart and read by the analytics observer when it fires the page beacon.
     */
    private var adobeAnalyticPath: String = ""
    private var adobeUUID: String = ""
    /**
     * Stays null unless the parent fragment implements MyListListener; then edge-key and
     * empty-list callbacks do nothing.
     */
    private var myListListener: MyListListener? = null


    companion object {
        @JvmStatic
        fun newInstance(): AllProgrammesFragment {
            return AllProgrammesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllProgrammesBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShowsListVerticalGrid()
        setObserver()
        listViewModel.programmeItemClicked()
    }


    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            // The list may be null or empty; setData gets it either way, but focus moves to the
            // grid only when at least one item exists.
            listViewModel.getProgrammeMyList().observe(viewLifecycleOwner) {
                myListAdapter.setData(it)
                if (!it.isNullOrEmpty()) {
                    myAllListListVerticalGridView.requestFocus()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Each emission recreates and shows the API failure dialog.
            listViewModel.showErrorDialog.observe(viewLifecycleOwner) {
                showApiFailDialog()
            }
        }
        lifecycleScope.launchWhenResumed {
            listViewModel.allProgrammeEmptyView.observe(viewLifecycleOwner) {
                showHideEmptyView(it)
            }
        }

        // Only a Success result fires a beacon; Error and Loading are just logged.
        listViewModel.getAdobeAnalyticDataProgrammesFlow().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        "DetailsFragment",
                        "Error : " + it.message
                    )
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(
                        "DetailsFragment",
                        "Loading " + it.string
                    )
                }
                is ApiResponseStatus.Success -> {
                    val response = it.responseValue as AnalyticsPageViewResponse?
                    val pageName = response?.omniture?.mcsAepPagename
                    // Fires only for a non-null response whose page name differs from
                    // CommonAnalyticUtils.previousPage; a null page name is compared as the string
                    // "null".
                    if (pageName.toString() != CommonAnalyticUtils.previousPage && response != null)

                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            response, adobeAnalyticPath, adobeAnalytics, "page_analytics",
                            adobeUUID
                        )
                }
            }
        }
    }

    /**
     * True shows the no-data layout and notifies the parent; false hides it without any callback.
     */
    private fun showHideEmptyView(flag: Boolean) {
        if (flag) {
            myListListener?.programEmptyListener()
            binding?.myListNoData?.myListConstraintLayout?.visible()
        } else
            binding?.myListNoData?.myListConstraintLayout?.gone()
    }


    private fun initShowsListVerticalGrid() {
        binding?.vgProgrammeList?.let {
            myAllListListVerticalGridView = it
        }

        myAllListListVerticalGridView.clipToPadding = true
        // Both spacings are derived from the second value of getScreenWidthHeight, scaled through
        // getItemSpacingDynamically with -40 horizontally and 30 vertically.
        myAllListListVerticalGridView.setHorizontalSpacing(
            Utils.getItemSpacingDynamically(
                Utils.getScreenWidthHeight(
                    requireActivity()
                ).second.toInt(),
                -40.0f
            )
        )
        myAllListListVerticalGridView.setVerticalSpacing(
            Utils.getItemSpacingDynamically(
                Utils.getScreenWidthHeight(
                    requireActivity()
                ).second.toInt(),
                30.0f
            )
        )
        setRailsOffset()
        myListAdapter = MyListAdapter(this, true)
        myAllListListVerticalGridView.setNumColumns(3)
        myAllListListVerticalGridView.adapter = myListAdapter
        // Each selection installs a new key listener on that child, capturing its position;
        // returning true consumes the key, false lets the grid handle it.
        myAllListListVerticalGridView.setOnChildSelectedListener { _, view, childPosition, _ ->
            view?.setOnKeyListener { v, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        onDpadLeftClicked(event, childPosition)
                    }
                    // Back is left to the default handling.
                    KeyEvent.KEYCODE_BACK ->
                        false

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Positions 0 to 2 form the top row of the three-column grid, so up from
                        // them goes to the parent; only key-down is consumed, and the matching
                        // key-up returns false.
                        if ((event.action == KeyEvent.ACTION_DOWN) && (childPosition == 0
                                    || childPosition == 1 || childPosition == 2)
                        ) {
                            myListListener?.upEventListneer()
                            return@setOnKeyListener true
                        }
                        return@setOnKeyListener false
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_DPAD_CENTER -> false

                    else -> {
                        // Every other key is consumed and ignored.
                        return@setOnKeyListener true
                    }
                }
            }
        }
    }

    private fun setRailsOffset() {
        myAllListListVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_BOTH_EDGE)
        // Keeps the selected row at 21.5 percent of the grid's height, with both edges aligned.
        myAllListListVerticalGridView.setWindowAlignmentOffsetPercent(21.5f)
    }

    private fun onDpadLeftClicked(keyEvent: KeyEvent, position: Int): Boolean {
        // position % 3 == 0 marks the left column: positions 0, 3 and 6 pass left to the parent,
        // while position 4 returns false so the grid moves focus to 3.
        return if ((keyEvent.action == KeyEvent.ACTION_DOWN) && (position == 0 || position % 3 == 0)
        ) {
            myListListener?.leftEventListener()
            true
        } else false
    }

    override fun itemClicked(item: Any) {
        // Any item that is not a MyListAllResponse makes this cast throw ClassCastException.
        val itemClicked = item as MyListAllResponse
        val nid = itemClicked.nid
        val url = itemClicked.videoDuration
        val type = itemClicked.uuid
        // Player data is built from nid, videoDuration, the fixed source "mylistpage" and uuid, in
        // that order.
        val data = Data(nid, url, "mylistpage", type)
        appRouter.moveToPlayer(data, requireContext(), "com.zennoren")
    }

    private fun showApiFailDialog() {
        // A visible dialog is hidden before a new one is created, so repeated failures keep only
        // one dialog on screen.
        if (mCommonWarningDialog?.isVisible == true)
            hideCommonDialog()
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this,
            CommonWarning.API_FAIL,
            requireContext(),
            false
        )
        showCommonDialog(mCommonWarningDialog)
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog?) {
        // The dialog is shown only while the fragment is visible or added.
        if (isVisible || isAdded) {
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    override fun onAccepted(dialogCode: Int?) {
        // Accepting the API failure dialog clears data and signs out; rejecting it only hides the
        // dialog.
        listViewModel.clearDataAndSignOut()
    }

    override fun onRejected(dialogCode: Int?) {
        hideCommonDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws when there is no parent fragment or it does not implement
            // MyListListener; the exception is logged and the listener stays null.
            myListListener = parentFragment as MyListListener
        } catch (e: Exception) {
            Logger.d("MyListBaseFragment", "Exception " + e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The call is skipped when there is no user or token.
        listViewModel.user?.token?.let { listViewModel.getAllUuid(it) }

    }

    override fun onStart() {
        super.onStart()
        // These fields are set before the request so that the Success branch of the analytics
        // observer sends its beacon with them.
        adobeAnalyticPath = "/profile/mylist/programmes"
        adobeUUID = "cnatv_my-list-programmes_uuid"
        listViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
    }

}
