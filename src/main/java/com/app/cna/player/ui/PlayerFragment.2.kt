package com.app.cna.player.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.text.toSpannable
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.NewsPlayerType
import com.app.cna.common.utils.Utils
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): PlayerFragment {
            val videoDetails = PlayerFragment()
            videoDetails.arguments = bundle
            return videoDetails
        }

        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            carouselPlayerListener: CarouselPlayerListener
        ): PlayerFragment {
            val videoDetails = PlayerFragment()
            videoDetails.arguments = bundle
            // The listener is not in the arguments, so a fragment that the system recreates from
            // saved state has none.
            videoDetails.mCarouselPlayerListener = carouselPlayerListener
            return videoDetails
        }
    }

    private lateinit var binding: FragmentPlayerBinding

    private lateinit var playerView: FrameLayout
    private lateinit var seekView: SeekBar
    private lateinit var btnPlayPause: ImageView
    private lateinit var loaderView: LinearLayout

    private var playheadPosition = 0L
    private var isLive: Boolean = false

    private var mPlayerType: NewsPlayerType? = null

    private var mNeedToDisplayControl: Boolean = false

    private var show: String? = ""

    private var applicationId: String? = ""


    private var title: String? = ""
    private var description: String? = ""

    private lateinit var data: Data

    /**
     * Cuts the text back to a word boundary before [lineEndIndex] when it runs past four lines,
     * then shows it with [expandText] as a span.
     */
    private fun setTruncatedText(
        tv: TextView,
        lineEndIndex: Int,
        expandText: String,
        hasFocus: Boolean
    ) {

        if (tv.lineCount > 4) {
            var lastSpace = lineEndIndex

            var i = 0
            // Walks back from lineEndIndex to the nearest space, so i ends on the first character
            // of the word cut at that point.
            while (lastSpace > -1 && tv.text[lastSpace] != ' ') {
                i = lastSpace
                lastSpace--
            }

            // Keeps i - expandText.length + 2 characters before the expand text, e.g. i = 50 with
            // "..." keeps 49 characters and then appends "...".
            tv.text = "${tv.text.subSequence(0, i - expandText.length + 2)}$expandText"
        }

        tv.setText(
            Utils.getSpannableText(tv.text.toSpannable(), expandText, hasFocus, requireContext()),
            TextView.BufferType.SPANNABLE
        )

    }

    /**
     * Collects the view model's user state flow in the lifecycle scope.
     */
    private fun observeUserData() {

        lifecycleScope.launch{
            // collectLatest cancels the previous collector when a new state arrives.
            viewModel.userStateFlow.collectLatest(
                userStateCollector(this@PlayerFragment)
            )
        }
    }

    /**
     * initializes views
     */
    private fun initView() {
        playerView = binding.mediaPlayerView
        seekView = binding.customControl.seekView
        btnPlayPause = binding.customControl.btnPlayPause
        loaderView = binding.lvLoader

        arguments?.apply {
            // The arguments must hold a Data under "videoData"; a missing key gives null and the
            // cast throws.
            data = getSerializable("videoData") as Data
            getString("applicationId")?.let {
                applicationId = it
            }

            // Defaults to 0 when the key is absent.
            playheadPosition = getLong("PlayheadPosition")
            // Without the key the flag stays false, so the controls are hidden at once.
            if(containsKey("needToDisplayControl"))
                mNeedToDisplayControl = getBoolean("needToDisplayControl")

            // Only these three duration strings mark a stream as live; any other value, including
            // null, gives the general player.
            isLive =
                data.duration == "0" || data.duration == "00:00:00" || data.duration == "23:59:59"

            // A live stream shows a full bar with no thumb, so there is no position to drag to.
            if (isLive) {
                seekView.max = 100
                seekView.progress = 100
                // mutate() lets the hidden thumb change only this seek bar's drawable and not a
                // copy shared with other views.
                binding.customControl.seekView.thumb.mutate().alpha = 0
                mPlayerType = NewsPlayerType.LiveNewsPlayer
            } else {
                seekView.max = 0
                seekView.progress = 0
                mPlayerType = NewsPlayerType.GeneralNewsPlayer
            }

        }

        if(!mNeedToDisplayControl)
            hideWithoutDelayPlayerControl()
    }

    private fun initVideoInfo(videoData: VideoData?) {
        videoData?.title?.let {
            if (!it.isNullOrEmpty()) {
                title = it
                binding.customControl.videoPlayerInfo.txtVideoTitle.setHtmlText(
                    it
                )
                binding.customControl.videoPlayerInfo.txtVideoTitle.visible()
            }
        }

        videoData?.brief?.let {

            if (!it.isNullOrEmpty()) {
                description = it
                binding.customControl.videoPlayerInfo.txtVideoDescription.setHtmlText(
                    it.toString()
                )
                binding.customControl.videoPlayerInfo.txtVideoDescription.visible()
                // Runs in the lifecycle scope, so it is dropped if the fragment is destroyed
                // during the delay.
                lifecycleScope.launch {
                    delay(20)
                    addMoreDescriptionText(
                            binding.customControl.videoPlayerInfo.txtVideoDescription,
                            "..."
                        )
                }
            }
        }

        // Season & Episode number
        val seasonNo = videoData?.heroVideo?.name
        if (!seasonNo.isNullOrEmpty()) {
            val season =
                videoData?.seasonNumber ?: ""
            val episode =
                videoData?.episodeNumber ?: ""
            val lastUpdated = videoData?.lastUpDated

            // The episode line needs both numbers; otherwise only the formatted date is shown, or
            // no text when lastUpDated is null.
            if (videoData?.seasonNumber != null && videoData.episodeNumber != null) {
                binding.customControl.videoPlayerInfo.txtSubTitle.text =
                    binding.customControl.videoPlayerInfo.txtSubTitle.context.getString(
                        R.string.get_watch_episode,
                        videoData.heroVideo?.name,
                        season,
                        episode,
                        videoData.lastUpDated
                    )
            } else {
                binding.customControl.videoPlayerInfo.txtSubTitle.text =
                    lastUpdated?.let { Utils.getDate(it) }
            }

            binding.customControl.videoPlayerInfo.txtSubTitle.visible()
        }

        // Unlike title, show is also set when the title is empty.
        videoData?.title?.let { show = it }
        binding.customControl.videoPlayerInfo.clActionButton.visible()

    }


}
