/*
 * Displays the signed-in user's saved news items in a three-column leanback grid fed by the
 * activity-scoped ListViewModel, and hands focus back to the parent fragment through
 * MyListListener when the D-pad leaves the grid's top row or left column. onAttach takes the
 * listener from the parent fragment, onViewCreated builds the grid and adapter before registering
 * the LiveData observers that use them, onStart sets the analytics path and id and requests page
 * data, and onResume asks the view model for the user's ids. View-model error events raise an
 * API-failure warning dialog, and analytics responses fire a page beacon.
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
import androidx.leanback.widget.BaseGridView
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
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.Data
import com.zennoren.cna.databinding.FragmentNewsListBinding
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
class NewsListFragment : Hilt_NewsListFragment(), ItemClickListener,
    CommonDialogClickInterface {

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Scoped to the activity, so sibling fragments in the same activity share this view model and
     * its data.
     */
    private val listViewModel by activityViewModels<ListViewModel>()
    private lateinit var myListAdapter: MyListAdapter
    private lateinit var myAllListListVerticalGridView: VerticalGridView
    /**
     * Stays null when the parent fragment does not implement MyListListener; every call goes
     * through ?., so those callbacks are then skipped.
     */
    private var myListListener: MyListListener? = null
    private var mCommonWarningDialog: CommonWarningDialog? = null
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    private var adobeAnalyticPath = ""
    private var adobeUUID = ""
    var binding:FragmentNewsListBinding?=null

    override fun onKeyEventLeft() {
        super.onKeyEventLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initShowsListVerticalGrid()
        setObserver()
        // The grid must be built first, because the list observer calls setData on the lateinit
        // adapter and would throw if it were not yet assigned.
        listViewModel.newsItemClicked()
    }

    private fun setObserver() {
        lifecycleScope.launchWhenStarted {
            listViewModel.getNewsMyList().observe(viewLifecycleOwner) {
                myListAdapter.setData(it)
                // Focus moves into the grid only when there is at least one item, so an empty list
                // leaves focus where it was.
                if (!it.isNullOrEmpty()) {
                    myAllListListVerticalGridView.requestFocus()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            listViewModel.showErrorDialog.observe(viewLifecycleOwner, {
                showApiFailDialog()
            })
        }
        lifecycleScope.launchWhenResumed {
            listViewModel.allNewsEmptyView.observe(viewLifecycleOwner, {
                // True shows the no-data layout and tells the parent the news list is empty; false
                // hides that layout.
                if (it) {
                    myListListener?.newsEmptyListener()
                    binding?.myListNoData?.myListConstraintLayout?.visible()
                } else binding?.myListNoData?.myListConstraintLayout?.gone()
            })
        }
        listViewModel.getAdobeAnalyticDataNewsFlow().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(this::class.java.simpleName, "Error : ${(it.message)}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(this::class.java.simpleName, "Loading ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    val response = it.responseValue as AnalyticsPageViewResponse?
                    val mcsAepPagename = response?.omniture?.mcsAepPagename
                    // The beacon fires only for a non-null response whose page name differs from
                    // CommonAnalyticUtils.previousPage. A null page name compares as the text
                    // "null".
                    if (mcsAepPagename.toString() != CommonAnalyticUtils.previousPage && response != null) {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            response,
                            adobeAnalyticPath, adobeAnalytics,
                            "page_analytics", adobeUUID
                        )
                    }
                }
            }
        }
    }

    private fun initShowsListVerticalGrid() {
        // Needs onCreateView to have set binding; otherwise the lateinit grid stays unassigned and
        // the next line throws.
        binding?.vgNewsList?.let { myAllListListVerticalGridView = it }
        myAllListListVerticalGridView.clipToPadding = true
        // Both spacings are derived from the second value returned by getScreenWidthHeight, so the
        // gaps scale with the screen.
        myAllListListVerticalGridView.horizontalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second,
            -40f
        )
        myAllListListVerticalGridView.verticalSpacing = Utils.getItemSpacingDynamically(
            Utils.getScreenWidthHeight(requireActivity()).second,
            30f
        )
        setRailsOffset()

        myListAdapter = MyListAdapter(this, false)
        myAllListListVerticalGridView.setNumColumns(3)
        myAllListListVerticalGridView.adapter = myListAdapter
        // A new key listener is set on each selected child and captures that child's grid position
        // for the checks below.
        myAllListListVerticalGridView.setOnChildSelectedListener { _, view, gridPosition, _ ->
            view?.setOnKeyListener { _, _, keyEvent ->
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        return@setOnKeyListener false
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        return@setOnKeyListener onDpadLeftClicked(keyEvent, gridPosition)
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                            // With three columns, positions 0, 1 and 2 form the top row. UP there
                            // is consumed and handed to the parent instead of moving within the
                            // grid.
                            if (gridPosition == 0 || gridPosition == 1 || gridPosition == 2) {
                                myListListener?.upEventListneer()
                                return@setOnKeyListener true
                            }
                        }
                        return@setOnKeyListener false
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        return@setOnKeyListener false
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER ->{return@setOnKeyListener false}
                    KeyEvent.KEYCODE_BACK -> return@setOnKeyListener false
                }
                // Any key not listed above is consumed here, so it never reaches the grid.
                return@setOnKeyListener true
            }
        }
    }

    private fun setRailsOffset() {

        myAllListListVerticalGridView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        // Together with WINDOW_ALIGN_BOTH_EDGE, this keeps the selected row aligned at 21.5
        // percent of the grid's height, except near the ends of the list.
        myAllListListVerticalGridView.windowAlignmentOffsetPercent = 21.5f

    }

    private fun onDpadLeftClicked(keyEvent: KeyEvent, gridPosition: Int): Boolean {
        // A position divisible by 3 is in the left column: positions 3 and 6 pass to the parent,
        // while position 4 (4 % 3 = 1) returns false so the grid moves focus left itself.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && (gridPosition == 0 || gridPosition % 3 == 0)) {
            myListListener?.leftEventListener()
            return true
        }
        return false
    }

    private fun showApiFailDialog() {
        // Any visible dialog is dismissed first, so repeated error events replace the dialog
        // instead of stacking copies.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }

        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(this, CommonWarning.API_FAIL, requireContext(), false)
        showCommonDialog(mCommonWarningDialog!!)
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // The dialog is shown only while this fragment is added or visible.
        if (this.isVisible || this.isAdded) {
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    override fun itemClicked(item: Any) {
        // The adapter is expected to pass a MyListAllResponse; any other type throws
        // ClassCastException here.
        val itemValue = item as MyListAllResponse
        // "mylistpage" tags this item as opened from the list page.
        val data = Data(
            itemValue.nid, itemValue.videoDuration, "mylistpage",itemValue.uuid
        )
        appRouter.moveToPlayer(data, requireContext(), "com.zennoren")
    }

    /**
     * Accepting the API-failure dialog clears the stored data and signs the user out.
     */
    override fun onAccepted(dialogCode: Int?) {
        listViewModel.clearDataAndSignOut()
    }

    override fun onRejected(dialogCode: Int?) {
        hideCommonDialog()
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewsListFragment {
            return NewsListFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent or one that does not implement MyListListener throws; the exception is
        // logged and the listener stays null.
        try {
            this@NewsListFragment.myListListener = this@NewsListFragment.parentFragment as MyListListener
        } catch (e: Exception) {
            Logger.d("MyListBaseFragment", "Exception $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when there is no user or no token.
        listViewModel.user?.token?.let { listViewModel.getAllUuid(it) }
    }

    override fun onStart() {
        super.onStart()
        // These fields are set before the request, so the Success branch fires its beacon with
        // this page's path and id.
        adobeAnalyticPath = "/profile/mylist/news"
        adobeUUID = "cnatv_my-list-news" + "_uuid"
        listViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
    }
}
