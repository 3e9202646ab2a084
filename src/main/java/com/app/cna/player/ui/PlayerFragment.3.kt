package com.app.cna.player.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.extension.gone
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("DEPRECATION", "EmptyMethod")
@AndroidEntryPoint
class PlayerFragment : BaseFragment(), View.OnClickListener, IPlaybackListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    lateinit var binding: FragmentPlayerBinding
    private var mVideoData: VideoData? = null
    private var videoData: VideoData? = null
    private var data: Data? = null
    private var isAdCompleted = false
    private var isLive = false
    private var title: String? = null
    private lateinit var seekView: SeekBar
    private lateinit var loaderView: LinearLayout
    private var executePerSec = false
    private var upNextResponse: UpNextResponse? = null

    companion object {
        /**
         * Creates a PlayerFragment with the given arguments
         * @return PlayerFragment instance
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundle
            }
        }

        @JvmStatic
        fun newInstance(
            bundle: Bundle, carouselPlayerListener: CarouselPlayerListener?
        ): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundle
                // The listener is a plain field, not in the bundle, so it is lost if the system
                // recreates the fragment.
                mCarouselPlayerListener = carouselPlayerListener
            }
        }
    }

    /**
     * Set the progress listener on seek bar
     */
    private fun setSeekbarListener() {
        var isTrackingEventTriggered = true
        seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player; progress set from code lands here too, and
                // seeking on it would send the player back to its own position.
                if (fromUser) {
                    playerManager.seekTo(progress)
                }
                if (isTrackingEventTriggered) {
                    isTrackingEventTriggered = false
                }
                // Integer division drops the remainder, so a progress of 65400 reports 65.
                updateSeekStatus(progress.div(1000))
                // Any progress change means playback is moving again, so a visible loader is
                // hidden here.
                if (binding.commonLoader.progressBarView.visibility == View.VISIBLE || loaderView.visibility == View.VISIBLE) {
                    hideLoader()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.i("onStartTrackingTouch", "onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.i("onStopTrackingTouch", "onStopTrackingTouch")
            }
        })
    }

    // Reports the playhead to analytics on every second call only
    private fun updateSeekStatus(progress: Int) {
        // The flag is a field, so the alternation carries across seeks: the first call after
        // creation only arms it, and calls 2, 4, 6 report.
        if (executePerSec){
            executePerSec = false
            adobeAnalytics.updateCurrentPlayhead(progress, isLive, isAdCompleted)
        }else{
            executePerSec = true
        }
    }

    private fun dataObserver() {
        // Collected in the fragment's lifecycleScope, so it runs until the fragment itself is
        // destroyed.
        viewModel.contentDataApi.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    adobeAnalytics.trackError(it.message.toString())
                    Logger.i("Player", "Error ${it.message}")
                }
                is ApiResponseStatus.Loading -> Logger.i("Player", "Loading ${it.string}")
                is ApiResponseStatus.Success -> {
                    val data = it.responseValue.data
                    // A null or empty list skips setup. Only the first item drives analytics, the
                    // player and the up-next request.
                    if (!data.isNullOrEmpty()) {
                        videoData = data[0]
                        initAdobeAnalytics(videoData)
                        initPlayer(data[0])
                        viewModel.getUpNextData(
                            data[0]?.nid?.toInt(),
                            data[0]?.uuid
                        )
                    }
                }
            }
        }.launchIn(lifecycleScope)
        observeUpNextData()
        bookmarkDataObserve()
        setBookmarkDataObserve()
        adobeDataObserver()
    }

    private fun observeUpNextData() {
        // Bound to the view lifecycle, so this must run after the view exists and stops when the
        // view is destroyed.
        viewModel.getUpNextData.observe(viewLifecycleOwner) {

            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("PlayerFragment", "getUpNextData Error ${it.message}, ${it.errorCode}")
                }

                is ApiResponseStatus.Loading -> Logger.d("PlayerFragment", "getUpNextData Loading ${it.string}")
                is ApiResponseStatus.Success -> {
                    // Cleared first so that a response naming the current video leaves no earlier
                    // up-next item behind.
                    upNextResponse = null

                    // The up-next item is only shown when it differs from the current video
                    val status = it.responseValue?.result?.data?.get(0)?.nid
                    if (status != mVideoData?.nid) {
                        upNextResponse = it.responseValue
                        val imgUrl = it.responseValue?.result?.data?.get(0)?.image?.mediaImage
                        imgUrl.let { img ->
                            binding.ivUpNext.load(img) {
                                transformations(RoundedCornersTransformation(15f, 15f, 15f, 15f))
                            }
                        }
                        // The programme name wins over the title; the title is used only when the
                        // programme is null.
                        val title =
                            it.responseValue?.result?.data?.get(0)?.programme ?: it.responseValue?.result?.data?.get(
                                0
                            )?.title
                        if (title != null) {
                            // With no programme, the title gets two lines and the episode line is
                            // hidden.
                            if (it.responseValue?.result?.data?.get(0)?.programme == null) {
                                setTruncatedText(
                                    binding.tvUpNextTitle,
                                    it.responseValue?.result?.data?.get(0)?.title!!,
                                    2
                                )
                                binding.tvUpNextEpisode.gone()
                            } else {
                                setEpisodeTitle(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the up-next title with the hero video name on one line and the episode line from the
     * title and season numbers.
     */
    private fun setEpisodeTitle(it: ApiResponseStatus.Success<UpNextResponse>) {
        val subTitle = it.responseValue?.result?.data?.get(0)?.heroVideo?.name
        if (subTitle != null) {
            setTruncatedText(
                binding.tvUpNextTitle,
                it.responseValue?.result?.data?.get(0)?.heroVideo?.name!!,
                1
            )
        }

        val season = it.responseValue?.result?.data?.get(0)?.seasonnumber
        val episode = it.responseValue?.result?.data?.get(0)?.episodenumber

        // If either number is missing or empty, the text is the title up to the first "-" or ":",
        // so "Show - Part 1" gives "Show " with its trailing space.
        if (season.isNullOrEmpty() || episode.isNullOrEmpty()) {
            binding.tvUpNextEpisode.text =
                it.responseValue?.result?.data?.get(0)?.title?.split("-", ":")?.get(
                    0
                )
        } else {
            // Here only "-" splits the title, so a ":" in the prefix is kept.
            binding.tvUpNextEpisode.text = binding.tvUpNextEpisode.context.getString(
                R.string.up_next_seasons_episodes,
                it.responseValue?.result?.data?.get(0)?.title?.split("-")?.get(0),
                it.responseValue?.result?.data?.get(0)?.seasonnumber,
                it.responseValue?.result?.data?.get(0)?.episodenumber
            )
        }
    }

}
