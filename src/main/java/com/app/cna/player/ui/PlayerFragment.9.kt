package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.ui.brightcove.PlayerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerFragment : Fragment(), IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {

    private lateinit var data: Data
    private var isAdCompleted = false

    private lateinit var loaderView: LinearLayout

    lateinit var binding: FragmentPlayerBinding

    @Inject
    lateinit var playerManager: PlayerManager

    private var adobeAnalyticData: AnalyticsPageViewResponse? = null

    private lateinit var btnPlayPause: ImageView

    private lateinit var job: Job

    // Right key: fast-forwards from the play button or player view, otherwise moves focus
    // to the next visible button in the video info row
    private fun setUpViewKeyEventRight(v: View?, event: KeyEvent?) {

        if (v?.id == binding.customControl.btnPlayPause.id || v?.id == binding.mediaPlayerView.id) {
            // Focus is moved onto the play button before seeking so that later key events start
            // from the controls.
            if (!binding.customControl.btnPlayPause.isFocused) {
                binding.customControl.btnPlayPause.requestFocus()
            }
            playerManager.fastForward()
            trackEventStartSeek()
        } else if (v?.id == binding.customControl.videoPlayerInfo.btnWatchBeginning.id && event?.action == KeyEvent.ACTION_DOWN) {
            // The right-key focus chain is btnWatchBeginning, then btnAddToWatching, then txtMore,
            // then btnCaption. Any button in the chain that isn't visible is skipped.
            if (!binding.customControl.videoPlayerInfo.btnAddToWatching.isVisible) {
                binding.customControl.videoPlayerInfo.btnCaption.requestFocus()
            } else {
                binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
            }
        } else if (v?.id == binding.customControl.videoPlayerInfo.btnAddToWatching.id && event?.action == KeyEvent.ACTION_DOWN) {
            if (!binding.customControl.videoPlayerInfo.txtMore.isVisible) {
                binding.customControl.videoPlayerInfo.btnCaption.requestFocus()
            } else {
                binding.customControl.videoPlayerInfo.txtMore.requestFocus()
            }
        } else if (v?.id == binding.customControl.videoPlayerInfo.txtMore.id && event?.action == KeyEvent.ACTION_DOWN) {
            if (binding.customControl.videoPlayerInfo.btnCaption.isVisible) binding.customControl.videoPlayerInfo.btnCaption.requestFocus()
        }
    }

    private fun hideWithoutDelayPlayerControl() {
        // The job is only assigned once hidePlayerControl has run, so this check prevents an
        // UninitializedPropertyAccessException when the controls are hidden before any auto-hide
        // timer was started.
        if (::job.isInitialized && job.isActive) {
            job.cancel()
        }
        binding.customControl.layoutCustomControl.gone()
    }

    // Hides the custom controls after 3 seconds
    private fun hidePlayerControl() {
        // Each call replaces job, so only the newest timer can be cancelled from
        // hideWithoutDelayPlayerControl. lifecycleScope cancels the timer when the fragment's
        // lifecycle is destroyed.
        job = lifecycleScope.launch {
            delay(3000)
            hidePlayerCustomControl()
            // Focus goes back to the player view only when the host activity's class name contains
            // "PlayerActivity".
            if (requireActivity().localClassName.contains("PlayerActivity")) {
                binding.mediaPlayerView.requestFocus()
            }
        }
    }

    private fun hidePlayerCustomControl() {
        binding.customControl.layoutCustomControl.hide()
    }

    fun showPlayerControl(needToPlayFocus: Boolean = false) {
        // Until isAdCompleted is true, calls have no effect, so the controls never appear over ad
        // playback.
        if (isAdCompleted) {
            binding.customControl.layoutCustomControl.visible()
            binding.customControl.layoutCustomControl.requestLayout()
            if (needToPlayFocus) btnPlayPause.requestFocus()
        }
    }

    private fun getGoogleIMAAd(videoData: VideoData?): String {
        // Construct the URL
        return "https://pubads.g.doubleclick.net/gampad/ads?sz=1024x768&iu=/4654/cnatv_atv/video1/watch/${data.openFrom}/na" +
                "&vid=${videoData?.heroVideo?.brightcoveId}" +
                "&cmsid=2548510" +
                "&correlator=${System.currentTimeMillis()}" +
                "&env=vp" +
                "&description_url=${videoData?.url}" +
                "&gdfp_req=1" +
                "&output=xml_vast4" +
                "&unviewed_position_start=1" +
                "&url=${videoData?.url}" +
                "&cust_params=product=free" +
                "&medialanguage=en" +
                "&mediarights=lm" +
                "&genre1=${adobeAnalyticData?.omniture?.mcsAepVideos?.get(0)?.mcsAepGenre1}" +
                "&genre2=${adobeAnalyticData?.omniture?.mcsAepVideos?.get(0)?.mcsAepGenre2}" +
                "&genre3=${adobeAnalyticData?.omniture?.mcsAepVideos?.get(0)?.mcsAepGenre3}" +
                "&mediaid=${videoData?.heroVideo?.mediaId}" +
                "&seriestitle=${videoData?.title?.replace(" ", "%20")}" +
                "&seriesid=${adobeAnalyticData?.omniture?.mcsAepVideos?.get(0)?.mcsAepSeriesid}" +
                "&meid=${CommonAnalyticUtils.getCurrentMeID()}" +
                "&meid_seg=naprofiletype=na&kidscontent=na" +
                "&contentid=${videoData?.nid}"
    }

    /**
     * When a dialog closes, focus returns to play/pause, the controls are set up again and the
     * auto-hide timer restarts.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        binding.customControl.btnPlayPause.requestFocus()
        initPlayerControl()
        hidePlayerControl()
    }

    fun stopPlayer() {
        // playerManager is a lateinit injected field, so calls made before injection are skipped.
        if (::playerManager.isInitialized) {
            getPlayerManager().stopPlayer()
        }
    }

    fun startPlayer() {
        if (::playerManager.isInitialized) {
            // Ad playback is resumed before content playback is started.
            playerManager.adResume()
            getPlayerManager().startPlayer()
        }
    }

    private fun showLoader() {
        loaderView.visible()
        binding.commonLoader.progressBarView.visible()
    }

    private fun hideLoader() {
        loaderView.gone()
        binding.commonLoader.progressBarView.gone()
    }
}
