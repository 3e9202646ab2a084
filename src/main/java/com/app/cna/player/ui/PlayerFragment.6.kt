package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.milliSecondsToSec
import com.app.cna.common.extension.milliSecondsToTime
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerFragment() : BaseFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {
    lateinit var binding : FragmentPlayerBinding
    private var adobePath: String = ""
    private var data : Data? = null
    private val AD_TAG: String
    private var mediaID: String = ""
    private var isAdCompleted: Boolean = false
    private var isAdobeInitialised: Boolean = false
    private var isSkipAdButtonClicked: Boolean = false
    private var isAdobeMediaInitialiseFirstTime: Boolean = false
    private var mVideoData : VideoData? = null
    private var isVVBeaconFiredForUpNext: Boolean = false
    private lateinit var seekView: SeekBar
    private var isLive: Boolean = false
    private var isSectionBeaconNotFired: Boolean = false
    private var isPlayerClosing: Boolean = false
    private var isBackToHome: Boolean = false
    private var upNextResponse: UpNextResponse? = null

        override fun onVideoProgress(duration: Long, currentPosition: Long) {

        binding.customControl.txtDuration.text =
            milliSecondsToTime(currentPosition, duration)

            // This runs once per video, after 2 s of playback. The flag is cleared again only when
            // up-next content is loaded.
            if(currentPosition >= 2000 && !isVVBeaconFiredForUpNext){
                isVVBeaconFiredForUpNext = true
                if(!isAdobeMediaInitialiseFirstTime) {
                    adobeMediaAnalyticInit()
                }
            }

            // This is checked on every progress tick, so trackComplete runs on each tick whose
            // formatted time is 00:00.
            if(milliSecondsToTime(currentPosition, duration) == "00:00") {
                adobeAnalytics.trackComplete(isAdCompleted)
            }
        seekView.max = duration.toInt()
        seekView.progress = (currentPosition.toInt())
            upNextVisibility(duration - currentPosition)
            trackVideoProgressAnalyticsEvent(currentPosition)
    }

    override fun onSought(from: Long, to: Long) {
        // Seeks on live streams are not tracked.
        if (!isLive) {
            trackSeek(from.toInt(), to.toInt())
        }

    }

    private fun upNextVisibility( millisecondLeft : Long){
            // The ranges overlap at 1000, and the first branch wins. So 1000..10000 ms left shows
            // the up-next card, 0..999 ms switches content or shows back-to-home, and negative or
            // larger values hide both.
            if(millisecondLeft in 1000..10000 ) {
                hideWithoutDelayPlayerControl()
                if(upNextResponse != null) {
                    hideBackToHome()
                    binding.ivUpNext.visible()
                    binding.tvUpNext.visible()
                    // Assumes data is non-empty when present, since get(0) on an empty list throws
                    // and ?. only guards null.
                    if(upNextResponse?.result?.data?.get(0)?.programme !=null){
                        binding.tvUpNextEpisode.visible()
                    } else {
                        binding.tvUpNextEpisode.gone()
                    }
                    binding.tvUpNextTitle.visible()
                    binding.frameIvUpNext.visible()
                    binding.tvUpNext.text = resources.getString(
                        R.string.up_next_in,
                        milliSecondsToSec(
                            millisecondLeft
                        ).toString()
                    )
                    binding.frameIvUpNext.foreground = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_season_rounded_corner)
                    binding.ivUpNext.requestFocus()
                } else{
                    showBackToHome()
                }
            } else if(millisecondLeft in  0..1000){
                if(upNextResponse != null) {
                    // If the next item has the same nid as the current video, it is not reloaded
                    // and back-to-home is offered instead.
                    if(upNextResponse?.result?.data?.get(0)?.nid != mVideoData?.nid) {
                        // These are reset before release and reload so the next video fires its
                        // 2-second beacon and Adobe setup again.
                        isVVBeaconFiredForUpNext = false
                        isAdobeInitialised = false
                        playerManager.releasePlayer()
                        updatePlayerDataForUpNext()
                        viewModel.getContentData(upNextResponse?.result?.data?.get(0)?.nid?.toInt())
                        hideUpNext()
                    } else {
                        showBackToHome()
                    }
                } else{
                    showBackToHome()
                }
            } else{
                hideBackToHome()
                hideUpNext()
            }
    }

    private fun showBackToHome() {
        // Remembered so onAdBreakCompleted can show back-to-home again after adStarted hid it.
        isBackToHome = true
        binding.backToHome.visible()
        binding.backToHome.requestFocus()
    }
    private fun hideBackToHome() {
        binding.backToHome.gone()
    }

    private fun hideUpNext(){
        binding.ivUpNext.gone()
        binding.tvUpNext.gone()
        binding.tvUpNextEpisode.gone()
        binding.tvUpNextTitle.gone()
        binding.frameIvUpNext.gone()
    }

    override fun onLiveNewsProgress(currentPosition: Long, maxPosition: Long) {
        // Live streams have no seekable range, so the bar is pinned full.
        seekView.max = 100
        seekView.progress = 100
        updateSeekStatus(0)
        // Sent at most once per set of the flag, and only after a mediaID is known.
        if(isSectionBeaconNotFired && mediaID.isNotEmpty()) {
            viewModel.adobeAnalyticsSectionMedia(adobePath, mediaID)
            isSectionBeaconNotFired = false
        }
    }

    /**
     * True shows Go Live and hides schedule and title info, and false does the reverse.
     */
    private fun toggleLiveSeekBtnControl(livePlayerSeek: Boolean) {
        if (livePlayerSeek) {
            binding.customControl.tvOnAir.setImageResource(R.drawable.on_air_badge_transperant_with_text)
            binding.customControl.videoPlayerInfo.apply {
                btnGoLive.visible()
                btnViewTvSchedule.gone()
                txtVideoTitle.gone()
                txtSubTitle.gone()
                txtVideoDescription.gone()
            }
        } else {
            binding.customControl.tvOnAir.setImageResource(R.drawable.on_air_badge_with_text)
            binding.customControl.videoPlayerInfo.apply {
                btnGoLive.gone()
                btnViewTvSchedule.visible()
                txtVideoTitle.visible()
                txtSubTitle.visible()
                txtVideoDescription.visible()
            }
        }
    }

    override fun adStarted() {
        Logger.i(AD_TAG, "adStarted")
        hideBackToHome()
        isAdCompleted = false
        hideWithoutDelayPlayerControl()
        hideLoader()
        hideUpNext()
        // Stays true until an ad break ends with the video playing.
        isSkipAdButtonClicked = true
    }

    override fun adPaused() {
        Logger.i(AD_TAG, "adPaused")
    }

    override fun adResumed() {
        Logger.i(AD_TAG, "adResumed")
    }

    override fun adFailedToPlay() {
        hideLoader()
        Logger.i(AD_TAG, "adFailedToPlay")
    }

    override fun adCompleted() {
        Logger.i(AD_TAG, "adCompleted")
    }

    override fun onAdBreakCompleted() {
        Logger.i(AD_TAG, "onAdBreakCompleted")
        isAdCompleted = true
        hidePlayerCustomControl()
        // Skipped while closing, so analytics is not started for a player being torn down.
        if(!isPlayerClosing) {
            adobeMediaAnalyticInit() // initialise adobe media on ad complete
        }
        if(isBackToHome) {
            isBackToHome = false
            showBackToHome()
        }
        // Cleared so the 2-second check in onVideoProgress may call adobeMediaAnalyticInit.
        isAdobeMediaInitialiseFirstTime = false
        // The comparison with true treats a null result as not playing, which leaves the flag set.
        if(playerManager.isVideoPlaying() == true){
            isSkipAdButtonClicked = false
        }
    }

    override fun onAdBreakStarted() {
        Logger.d("AdobeAnalytics", "onAdBreakStarted")
    }

    override fun onBufferStart() {
        showLoader()
        hideWithoutDelayPlayerControl()
    }

    override fun onBufferComplete() {
        hideLoader()
    }
}
