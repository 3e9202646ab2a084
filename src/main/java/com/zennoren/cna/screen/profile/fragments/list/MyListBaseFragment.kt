/*
 * Runs a three-tab "my list" screen driven by D-pad keys: the All, News and Programme text buttons
 * each swap a child fragment into frameMyList, and key and focus listeners restyle the buttons.
 * selectedView is shared by click handling, the center key and focus-loss styling, and decides
 * which unfocused button keeps the selected background. Observers on the activity-scoped
 * ListViewModel drive the loader, the API-fail dialog, the empty view and button visibility. The
 * parent fragment, cast in onAttach, receives token-clear and focus hand-off requests, while item
 * clicks are turned into a Data and sent to the player through AppRouter.
 */
package com.zennoren.cna.screen.profile.fragments.list

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.setTextBackgroundColor
import com.app.cna.common.extension.setTextColors
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.player.entities.Data
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentMyListBaseBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.details.interfaces.ItemClickListener
import com.zennoren.cna.screen.profile.entities.MyListAllResponse
import com.zennoren.cna.screen.profile.interfaces.ClearDataStoreToken
import com.zennoren.cna.screen.profile.interfaces.MyListListener
import com.zennoren.cna.screen.profile.viewmodel.ListViewModel
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.app.cna.common.utils.CommonConstants.CommonWarning

@AndroidEntryPoint
class MyListBaseFragment :
    Hilt_MyListBaseFragment(),
    ItemClickListener,
    CommonDialogClickInterface,
    MyListListener,
    View.OnKeyListener,
    View.OnFocusChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing while no view exists.
     */
    private var binding: FragmentMyListBaseBinding? = null

    /**
     * Stays null if the parent does not implement ClearDataStoreToken, because the failed cast is
     * only logged; every call through it then does nothing.
     */
    private var clearDataStoreToken: ClearDataStoreToken? = null

    /**
     * Scoped to the host activity, so the same instance outlives this view and is shared with any
     * fragment of that activity that obtains it the same way.
     */
    private val listViewModel: ListViewModel by activityViewModels()

    /**
     * Keeps the latest dialog so that a visible one can be dismissed before a new one is shown,
     * and so that onRejected can close it.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null

    @Inject lateinit var appRouter: AppRouter

    /**
     * Last tab chosen by click or center key. When a button loses focus and its id matches this
     * view, it keeps the selected background; any other button goes transparent.
     */
    var selectedView: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance() = MyListBaseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyListBaseBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not held while the fragment
        // instance lives on; later callbacks see null.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All is the default tab, which matches selectedView being set to tvAll at the end of this
        // method.
        binding?.frameMyList?.let {
            Utils.replaceFragmentWithOnlyCommit(it.id, AllListFragment.newInstance(), AllListFragment::class.java.simpleName, childFragmentManager)
        }
        setObserver()
        clickListener()
        // All three buttons report to onKey and onFocusChange here, and those methods branch on
        // the view id.
        binding?.tvAll?.setOnKeyListener(this)
        binding?.tvProgram?.setOnKeyListener(this)
        binding?.tvNews?.setOnKeyListener(this)
        binding?.tvAll?.onFocusChangeListener = this
        binding?.tvProgram?.onFocusChangeListener = this
        binding?.tvNews?.onFocusChangeListener = this
        selectedView = binding?.tvAll
    }

    private fun clickListener() {
        binding?.tvAll?.setOnClickListener {
            // The cast holds because click listeners are set only on the three TextViews.
            selectedView = it as TextView
            tvAllBtnClicked()
        }
        binding?.tvNews?.setOnClickListener {
            selectedView = it as TextView
            tvNewsBtnClicked()
        }
        binding?.tvProgram?.setOnClickListener {
            selectedView = it as TextView
            tvProgramBtnClicked()
        }
    }

    private fun tvAllBtnClicked() {
        binding?.frameMyList?.let {
            Utils.replaceFragmentWithOnlyCommit(it.id, AllListFragment.newInstance(), AllListFragment::class.java.simpleName, childFragmentManager)
        }
    }

    private fun tvNewsBtnClicked() {
        binding?.frameMyList?.let {
            Utils.replaceFragmentWithOnlyCommit(it.id, NewsListFragment.newInstance(), NewsListFragment::class.java.simpleName, childFragmentManager)
        }
    }

    private fun tvProgramBtnClicked() {
        binding?.frameMyList?.let {
            Utils.replaceFragmentWithOnlyCommit(it.id, AllProgrammesFragment.newInstance(), AllProgrammesFragment::class.java.simpleName, childFragmentManager)
        }
    }

    private fun setObserver() {
        // Each observer is registered only once the fragment first reaches RESUMED and is removed
        // with the view lifecycle; btnVisibility below is registered at once.
        lifecycleScope.launchWhenResumed {
            listViewModel.isProgress.observe(viewLifecycleOwner) {
                // Comparing with true treats a null value as false, which hides the loader.
                if (it == true) {
                    binding?.commonLoader?.progressBarView?.visible()
                } else {
                    binding?.commonLoader?.progressBarView?.gone()
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            listViewModel.showErrorDialog.observe(viewLifecycleOwner) {
                // Any emitted value, whatever its content, opens the API-fail dialog.
                showApiFailDialog()
            }
        }
        lifecycleScope.launchWhenResumed {
            listViewModel.getTokenDataClear().observe(viewLifecycleOwner) {
                clearDataStoreToken?.cleaDataStoreListener()
            }
        }
        lifecycleScope.launchWhenResumed {
            // The same flag feeds both calls, and setButtonVisibility runs second, so its result
            // decides the buttons. For example, true with data in some tab: searchEmptyView hides
            // the buttons and setButtonVisibility shows them again.
            listViewModel.getEmptyView().observe(viewLifecycleOwner) {
                searchEmptyView(it)
                setButtonVisibility(it)
            }
        }
        listViewModel.btnVisibility.observe(viewLifecycleOwner) {
            setButtonVisibility(it)
        }
    }

    /**
     * When true, hides a showing loader, shows the no-data layout, hides the three buttons and
     * moves focus to the parent item; when false, reverses the layout and buttons.
     */
    private fun searchEmptyView(visible: Boolean) {
        if (visible) {
            binding?.commonLoader?.progressBarView?.let {
                if (it.visibility == View.VISIBLE) it.gone()
            }
            binding?.myListNoData?.myListConstraintLayout?.visible()
            binding?.myListNoData?.tvSuccessItemDesc?.visible()
            setAllBtnVisibility(false)
            setNewsBtnVisibility(false)
            setProgramBtnVisibility(false)
            leftEventListener()
        } else {
            binding?.myListNoData?.myListConstraintLayout?.gone()
            binding?.myListNoData?.tvSuccessItemDesc?.gone()
            setAllBtnVisibility(true)
            setNewsBtnVisibility(true)
            setProgramBtnVisibility(true)
        }
    }

    private fun setButtonVisibility(visible: Boolean) {
        // Buttons are hidden only when the flag is true and no tab has data. Every other case
        // shows all three, so false always shows them.
        if (visible && !listViewModel.isDataAvailableInAnyTab()) {
            setAllBtnVisibility(false)
            setNewsBtnVisibility(false)
            setProgramBtnVisibility(false)
        } else {
            setAllBtnVisibility(true)
            setNewsBtnVisibility(true)
            setProgramBtnVisibility(true)
        }
    }

    private fun setAllBtnVisibility(visible: Boolean) {
        if (visible) {
            binding?.tvAll?.visible()
        } else {
            binding?.tvAll?.hide()
        }
    }

    private fun setNewsBtnVisibility(visible: Boolean) {
        if (visible) {
            binding?.tvNews?.visible()
        } else {
            binding?.tvNews?.hide()
        }
    }

    private fun setProgramBtnVisibility(visible: Boolean) {
        if (visible) {
            binding?.tvProgram?.visible()
        } else {
            binding?.tvProgram?.hide()
        }
    }

    override fun itemClicked(item: Any) {
        // Throws ClassCastException unless the item is a MyListAllResponse, so callers must pass
        // only those.
        val myListAllResponse = item as MyListAllResponse
        // Only nid, duration and uuid are copied; openFrom tags the source screen for the player.
        val data = Data(
            nid = myListAllResponse.nid,
            duration = myListAllResponse.videoDuration,
            openFrom = "mylistpage",
            uuid = myListAllResponse.uuid
        )
        appRouter.moveToPlayer(
            data,
            requireContext(),
            applicationId = "com.zennoren"
        )
    }

    private fun showApiFailDialog() {
        // Dismisses a visible dialog first, so repeated errors replace the dialog rather than
        // stacking copies.
        if (mCommonWarningDialog != null && mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog = CommonUtils.createCommonWarningDialog(
            this,
            CommonWarning.API_FAIL,
            requireContext(),
            false
        )
        showCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(dialog: CommonWarningDialog?) {
        // The dialog is only committed while the fragment is added to a host, as
        // childFragmentManager requires.
        if (isVisible || isAdded) {
            CommonUtils.showCommonDialog(childFragmentManager, dialog)
        }
    }

    private fun hideCommonDialog() = CommonUtils.hideCommonDialog(mCommonWarningDialog)

    override fun onAccepted(dialogCode: Int?) {
        // dialogCode is ignored, so accepting any dialog that reports to this fragment clears data
        // and signs out.
        listViewModel.clearDataAndSignOut()
    }

    override fun onRejected(dialogCode: Int?) {
        // Dismisses whatever dialog mCommonWarningDialog currently holds.
        hideCommonDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Throws if parentFragment is null or of another type; the exception is logged and the
            // field stays null.
            clearDataStoreToken = parentFragment as ClearDataStoreToken
        } catch (exception: Exception) {
            Logger.d("MyListBaseFragment", "Exception $exception")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the parent reference so callbacks after detach do nothing.
        clearDataStoreToken = null
    }

    override fun upEventListneer() {
        // MyListListener callback that returns focus to the All button.
        binding?.tvAll?.requestFocus()
    }

    override fun leftEventListener() {
        // Hands focus to the parent's item; searchEmptyView also uses this when the list is empty.
        clearDataStoreToken?.requestItemFocusListener()
    }

    override fun programEmptyListener() {
        // Focuses the Programme button and paints the focused style directly, the same style
        // onFocusChange applies.
        binding?.tvProgram?.requestFocus()
        binding?.tvProgram?.setTextBackgroundColor(R.drawable.bg_my_list_btn_focused_background_state)
        binding?.tvProgram?.setTextColors(R.color.black)
    }

    override fun newsEmptyListener() {
        binding?.tvNews?.requestFocus()
        binding?.tvNews?.setTextBackgroundColor(R.drawable.bg_my_list_btn_focused_background_state)
        binding?.tvNews?.setTextColors(R.color.black)
    }

    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Branches on the event's keyCode, not on the parameter, so a null event falls to else and
        // returns false. Returning true consumes the key.
        return when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down moves focus into the child frame and is consumed for both down and up
                // events.
                binding?.frameMyList?.requestFocus()
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Only the leftmost button hands focus back to the parent; otherwise let the system move focus
                if (v?.id == binding?.tvAll?.id && event.action == KeyEvent.ACTION_DOWN) {
                    clearDataStoreToken?.requestItemFocusListener()
                    true
                } else {
                    false
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Right is not consumed, so the system's focus search picks the neighbouring
                // button.
                false
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Switching tabs clears the old button to transparent with white text before the
                // new one is recorded. For example, with All selected, center on News resets All
                // and sets selectedView to News.
                if (selectedView != v) {
                    selectedView?.background = ContextCompat.getDrawable(requireContext(), R.color.transparent)
                    selectedView?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
                }
                // The cast holds because this listener is set only on the three TextViews.
                selectedView = v as TextView
                when (v.id) {
                    binding?.tvNews?.id -> {
                        // The News tab is replaced only on the key-up event.
                        if (event.action == KeyEvent.ACTION_UP) {
                            tvNewsBtnClicked()
                        }
                    }
                    binding?.tvAll?.id -> {
                        tvAllBtnClicked()
                    }
                    binding?.tvProgram?.id -> {
                        tvProgramBtnClicked()
                    }
                }
                // Center is consumed whichever view sent it.
                true
            }
            else -> {
                // Every key not listed above is left to the system and the parent.
                false
            }
        }
    }

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        // Dispatches by id to the styling method for each button; other ids are ignored.
        when (v?.id) {
            binding?.tvAll?.id -> {
                tvAllButtonFocused(v, hasFocus)
            }
            binding?.tvNews?.id -> {
                tvNewsButtonFocused(v, hasFocus)
            }
            binding?.tvProgram?.id -> {
                tvProgrammeButtonFocused(v, hasFocus)
            }
        }
    }

    private fun tvProgrammeButtonFocused(
        v: View?,
        hasFocus: Boolean
    ) {
        // Focused uses the focused background with black text. Unfocused uses white text, with the
        // selected background only if this button is selectedView. For example, with Programme
        // selected, focus moving to News leaves Programme on the selected background.
        if (hasFocus) {
            binding?.tvProgram?.setTextBackgroundColor(R.drawable.bg_my_list_btn_focused_background_state)
            binding?.tvProgram?.setTextColors(R.color.black)
        } else {
            if (v?.id == selectedView?.id) {
                binding?.tvProgram?.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
            } else {
                binding?.tvProgram?.setTextBackgroundColor(R.color.transparent)
            }
            binding?.tvProgram?.setTextColors(R.color.white)
        }
    }

    private fun tvNewsButtonFocused(
        v: View?,
        hasFocus: Boolean
    ) {
        // Same styling rule as the Programme button, applied to News.
        if (hasFocus) {
            binding?.tvNews?.setTextBackgroundColor(R.drawable.bg_my_list_btn_focused_background_state)
            binding?.tvNews?.setTextColors(R.color.black)
        } else {
            if (v?.id == selectedView?.id) {
                binding?.tvNews?.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
            } else {
                binding?.tvNews?.setTextBackgroundColor(R.color.transparent)
            }
            binding?.tvNews?.setTextColors(R.color.white)
        }
    }

    private fun tvAllButtonFocused(
        v: View?,
        hasFocus: Boolean
    ) {
        // Same styling rule as the Programme button, applied to All, which starts as selectedView.
        if (hasFocus) {
            binding?.tvAll?.setTextBackgroundColor(R.drawable.bg_my_list_btn_focused_background_state)
            binding?.tvAll?.setTextColors(R.color.black)
        } else {
            if (v?.id == selectedView?.id) {
                binding?.tvAll?.setTextBackgroundColor(R.drawable.bg_my_list_btn_background_state)
            } else {
                binding?.tvAll?.setTextBackgroundColor(R.color.transparent)
            }
            binding?.tvAll?.setTextColors(R.color.white)
        }
    }
}
