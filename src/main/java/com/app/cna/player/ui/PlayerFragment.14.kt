package com.app.cna.player.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.interfaces.PlayerFragmentItemClickListeners
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class PlayerFragment : BaseFragment(),
    IPlaybackListener,
    View.OnClickListener,
    View.OnKeyListener,
    DialogInterface.OnDismissListener,
    CommonDialogClickInterface {

    private var mCarouselPlayerListener: CarouselPlayerListener? = null

    private var playerFragmentItemClickListeners: PlayerFragmentItemClickListeners? = null

    private lateinit var data: Data
    private var currentProgressPosition: Long = 0L
    private var isLive = false
    private var isVideoPlayingMoreClicked: Boolean = false
    private var mCommonWarningDialog: CommonWarningDialog? = null
    var mUser: User? = null
    private var mVideoData: VideoData? = null
    private var currentPageNameForAddToMyList: String? = null

    fun updateAddToWatchList() {
        // Does nothing without a user. data is lateinit and must be set before this is called.
        mUser?.let { mUser ->
            viewModel.updateBookmarkList(mUser, data.uuid, mVideoData)
            fireBeaconButtonEvents("Add to My List_Click-CNA")
            CommonAnalyticUtils.setPreviousPage(currentPageNameForAddToMyList)
        }
    }

    fun addToWatchResumeVideo() {
        playerManager.seekTo(currentProgressPosition)
        startPlayer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement these interfaces the cast fails and is caught,
            // leaving the listeners null. The second cast is only tried when the first succeeds,
            // so a listener passed to newInstance is kept when the host implements neither.
            playerFragmentItemClickListeners = context as PlayerFragmentItemClickListeners
            mCarouselPlayerListener = context as CarouselPlayerListener
        }catch (cce: ClassCastException){
            cce.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Releases the player and drops the host listeners so nothing still points at the detached
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        playerManager.releasePlayer()
        playerFragmentItemClickListeners = null
        mCarouselPlayerListener = null
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
        adobeAnalytics.onResume(requireActivity().application)
        // Live streams always start at the live position. Otherwise a saved position above 0 is
        // restored, and 0 means there is nothing to resume.
        if (!isLive) {
            if (currentProgressPosition > 0) {
                addToWatchResumeVideo()
            }
        }
    }

    /**
     * Measures with UNSPECIFIED specs, so the width is what the text wants on one line, not the
     * width it was laid out with.
     */
    private fun calculateTextViewWidth(textView: TextView): Int {
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredWidth
    }

    private fun setTruncatedText(textView: TextView, text: String, maxLines: Int) {
        textView.maxLines = maxLines
        textView.text = text
        textView.ellipsize = TextUtils.TruncateAt.END

        val vto = textView.viewTreeObserver
        // Runs once on the first layout pass, then removes itself, so later layouts do not trim
        // the text again.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val textViewWidth = calculateTextViewWidth(textView)
                val textWidth = textView.paint.measureText(text)
                if (textWidth > textViewWidth) {
                    val ellipsizedText = TextUtils.ellipsize(text, textView.paint, textViewWidth.toFloat(), TextUtils.TruncateAt.END)
                    textView.text = "$ellipsizedText..."
                }
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun setPlayerAtPreviousStateMoreClicked() {
        if (isVideoPlayingMoreClicked) {
            startPlayer()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundle
            }
        }

        @JvmStatic
        fun newInstance(bundle: Bundle, carouselPlayerListener: CarouselPlayerListener?): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundle
                mCarouselPlayerListener = carouselPlayerListener
            }
        }
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        if (isVisible || isAdded) {
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        Utils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun hideDialogue() {
        // Hides the dialog only when the network is really reachable again, then resumes playback.
        if (Utils.isNetworkAvailable(context)
            && Utils.commonDialogIsVisible(mCommonWarningDialog)
        ) {
            playerManager.play()
            hideCommonDialog()
        }
    }

    private fun showNetworkLossDialog() {
        // Closes any visible dialog first, since the field is about to point at a new dialog and
        // the old one could no longer be hidden.
        if (mCommonWarningDialog?.isVisible == true) {
            playerManager.play()
            hideCommonDialog()
        }
        mCommonWarningDialog =
            Utils.createCommonWarningDialog(
                this,
                101,
                requireContext()
            )
        // Playback is paused only after the dialog is requested, and it resumes in hideDialogue.
        showCommonDialog(mCommonWarningDialog!!)
        playerManager.pause()
    }

    private fun observeNetworkStatus() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed. Checking
        // triggers a fresh check.
        viewModel.networkStatus.observe(viewLifecycleOwner) { networkStatus ->
            when (networkStatus) {
                NetworkStatus.Available -> {
                    hideDialogue()
                }
                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                NetworkStatus.Checking -> {
                    viewModel.checkNetwork()
                }
            }
        }
    }

    override fun onAdProgress() {}


    override fun onAccepted(dialogCode: Int?) {
        when {
            (dialogCode == 109) -> {
                if (mCommonWarningDialog?.isVisible == true) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onRejected(dialogCode: Int?) {
        when {
            // network loss dialog
            (dialogCode == 101) -> {
                Utils.exitApp(requireActivity())
            }
        }
    }
}
