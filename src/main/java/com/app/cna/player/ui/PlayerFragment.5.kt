package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.setImageTintColor
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.NewsPlayerType
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class PlayerFragment : BaseFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {

    lateinit var binding: FragmentPlayerBinding
    private var mPlayerType: NewsPlayerType? = null
    private var applicationId: String? = null
    private var tvScheduleCTADialog: TVScheduleCTADialog? = null
    private var seekView: SeekBar? = null
    private var mCarouselPlayerListener: CarouselPlayerListener? = null
    private lateinit var job: Job
    private var isLive = false
    private var isAdCompleted = false
    private var upNextResponse: UpNextResponse? = null
    private lateinit var btnPlayPause: ImageView

    private fun initPlayerControl() {
        binding.customControl.layoutCustomControl.hide()
        // Focus goes to the player view only when the host activity's local class name contains
        // PlayerActivity.
        if (requireActivity().localClassName.contains("PlayerActivity")){
            binding.mediaPlayerView.requestFocus()
        }
        binding.customControl.btnPlayPause.setOnKeyListener(this)
        binding.mediaPlayerView.setOnKeyListener(this)
        // A null player type matches neither branch, so only the shared key and focus listeners
        // below are attached.
        if (mPlayerType == NewsPlayerType.GeneralNewsPlayer) {
            binding.customControl.videoPlayerInfo.clActionButton.visible()
            binding.customControl.videoPlayerInfo.generalNewsComponents.visible()
            binding.customControl.txtDuration.visible()
            binding.customControl.tvOnAir.gone()
            binding.customControl.videoPlayerInfo.btnGoLive.gone()
            binding.customControl.videoPlayerInfo.btnViewTvSchedule.gone()
            binding.customControl.videoPlayerInfo.btnCaption.gone()
            binding.customControl.videoPlayerInfo.btnWatchBeginning.setOnClickListener(this)
            binding.customControl.videoPlayerInfo.btnCaption.setOnKeyListener(this)
            binding.customControl.videoPlayerInfo.btnWatchBeginning.setOnKeyListener(this)
            binding.customControl.videoPlayerInfo.btnAddToWatching.setOnKeyListener(this)
            binding.customControl.videoPlayerInfo.btnAddToWatching.setOnClickListener(this)
            binding.customControl.videoPlayerInfo.txtMore.setOnKeyListener(this)
            binding.customControl.videoPlayerInfo.txtMore.setOnClickListener(this)
            binding.backToHome.setOnClickListener(this)
            binding.ivUpNext.setOnClickListener(this)

            viewModel.getUserData()
        } else if (mPlayerType == NewsPlayerType.LiveNewsPlayer) {
            binding.customControl.videoPlayerInfo.clActionButton.gone()
            binding.customControl.tvOnAir.visible()
            binding.customControl.txtDuration.gone()
            binding.customControl.videoPlayerInfo.txtSubTitle.gone()
            binding.customControl.videoPlayerInfo.btnViewTvSchedule.visible()
            binding.customControl.videoPlayerInfo.btnCaption.gone()
            binding.customControl.videoPlayerInfo.btnGoLive.setOnClickListener(this)
            binding.customControl.videoPlayerInfo.btnGoLive.setOnClickListener(this)
            binding.customControl.videoPlayerInfo.btnGoLive.setOnKeyListener(this)
            binding.customControl.videoPlayerInfo.btnViewTvSchedule.setOnKeyListener(this)
        }

        binding.customControl.btnPlayPause.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.customControl.btnPlayPause.setImageTintColor(R.color.black)
                if (!isLive) {
                    binding.customControl.seekView.thumb = ContextCompat.getDrawable(requireContext(), R.drawable.seek_head)
                }
            } else {
                binding.customControl.btnPlayPause.setImageTintColor(R.color.button_text_white)
                // mutate() gives this view its own copy of the drawable state, so zeroing the
                // alpha does not also hide thumbs that share the seek_head resource. Live streams
                // never get a fresh thumb on refocus, so theirs stays hidden once focus leaves.
                binding.customControl.seekView.thumb.mutate().alpha = 0
            }
        }
    }

    private fun showTVScheduleCTADialog() {
        tvScheduleCTADialog = TVScheduleCTADialog()
        tvScheduleCTADialog?.show(childFragmentManager, TVScheduleCTADialog::class.java.name)
        tvScheduleCTADialog?.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        tvScheduleCTADialog?.dialog?.setOnDismissListener(this)
        // The job must already be assigned here, because touching an unassigned lateinit property
        // throws.
        job.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job may never have been assigned if the fragment is torn down early, so it is
        // checked before cancelling.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    override fun onVideoPlay() {
        // btnPlayPause must be assigned before any playback callback arrives, since it is
        // lateinit.
        btnPlayPause.setImageResource(R.drawable.ic_player_pause)
        trackVideoPlayAnalyticsEvent()
        // This runs on every play callback, so the user identifiers are sent again on each resume,
        // not only on the first start.
        initUserForBrightCove()
        mCarouselPlayerListener?.onVideoPlayed()
    }

    private fun initUserForBrightCove() {
        if (mPlayerType == NewsPlayerType.GeneralNewsPlayer) {
            // Logged-in users are identified by their ME ID and anonymous users by the GAID.
            // Either value, like applicationId, may be null and is passed on unchanged.
            val meID = if (CommonAnalyticUtils.isUserLoggedIn()) {
                CommonAnalyticUtils.getCurrentMeID()
            } else {
                CommonAnalyticUtils.getUserGAID()
            }
            val baseParams = mutableMapOf<String, String?>(
                "user" to meID,
                "application" to applicationId
            )
            // The result is nested one level, for example {"baseParams": {"user": id,
            // "application": appId}}.
            val map = mutableMapOf<String, Map<String, String?>>(
                "baseParams" to baseParams
            )
            playerManager.setUserIDInBrightCove(map)
        }
    }

    override fun onVideoPause() {
        btnPlayPause.setImageResource(R.drawable.ic_player_play)
        trackVideoPauseAnalyticsEvent()
    }

    override fun onVideoStop() {
        btnPlayPause.setImageResource(R.drawable.ic_player_play)
        trackVideoEndAnalyticsEvent()
    }

    override fun onVideoCompleted() {
        // Both completion trackers receive whether the ad has finished, so that flag must be
        // current before playback completes.
        adobeAnalytics.trackComplete(isAdCompleted)
        hideLoader()
        btnPlayPause.setImageResource(R.drawable.ic_player_play)
        adobeAnalytics.trackEventCompleteSeek(isAdCompleted)
        trackVideoCompletedAnalyticsEvent()

        // With no next video queued, offer the way back home
        if (upNextResponse == null) {
            showBackToHome()
        }

    }

}
