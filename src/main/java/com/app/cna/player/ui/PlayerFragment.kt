package com.app.cna.player.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.analytics.gfk.GfkBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.NewsPlayerType
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.interfaces.PlayerFragmentItemClickListeners
import com.app.cna.player.ui.brightcove.PlayerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {
    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var gfkAnalytics: GfkBaseAnalytics

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var analyticsScope: CoroutineScope

    private val viewModel: PlayerViewModel by viewModels()
    private var job: Job? = null
    lateinit var binding: FragmentPlayerBinding
    private var seekJob: Job? = null
    private var loaderView: LinearLayout? = null
    private var playerView: FrameLayout? = null
    private var seekView: SeekBar? = null
    private var btnPlayPause: ImageView? = null
    private lateinit var data: Data
    private val AD_TAG = "ad_event"
    private var mPlayerType: NewsPlayerType = NewsPlayerType.GeneralNewsPlayer
    private var mNeedToDisplayControl: Boolean = true
    var description: String? = null
    var title: String? = null
    private var currentPageNameForAddToMyList: String = ""
    private var mVideoData: VideoData? = null
    private var videoData: VideoData? = null
    lateinit var mUser: User
    private var isLive: Boolean = false
    private var upNextResponse: UpNextResponse? = null
    private var isAddToWatchButtonClicked: Boolean = false
    private var isSkipAdButtonClicked: Boolean = false
    private var isUpNextAutoPlay: Boolean = false
    private var isSeekStarted = false
    private var isMoreAdded: Boolean = false
    private var isAdAdded: Boolean = false
    private var isLivePlayerSeek = false
    private var isSeekBarSeeking: Boolean = false
    var currentProgressPosition: Long = 0L
    private var mCarouselPlayerListener: CarouselPlayerListener? = null
    private var playerFragmentItemClickListeners: PlayerFragmentItemClickListeners? = null
    private var isPlayerClosing: Boolean = false
    private var mSavedInstanceState: Bundle? = null
    private var isSessionCompleted: Boolean = false
    private var isSessionStarted: Boolean = false
    private var isSectionBeaconNotFired: Boolean = false
    private var contentID: String = ""
    private var streamID: String = ""
    private var mediaID: String = ""
    private var isAnalyticsTrackingPlaying: Boolean = false
    private var isAdobeMediaInitialiseFirstTime: Boolean = true
    private var isAdCompleted: Boolean = false
    private var adobePath: String = ""
    private var executePerSec: Boolean = true
    private var analyticResponseGFK: AnalyticsPageViewResponse? = null
    var adobeAnalyticData: AnalyticsPageViewResponse? = null
    var isVideoPlayingMoreClicked: Boolean = false
    private var show: String = ""
    private var isAdobeInitialised = false
    private var mediaDuration = 0.0
    var sectionMediaMediaTitle: String = ""
    var sectionMediaMediaId: String = ""
    var sectionMediaMediaDuration = 0.0
    private var playheadPosition = 0L
    private var applicationId: String = ""
    private var adobeAnalyticMediaInitialised = false
    var isBackToHome = false
    private var isSeekInProgress = false
    private var noToCallPageViewBeacon = false

    private var sessionEndJob: Job? = null
    var contextDataStartSession = HashMap<String, String>()
    var pageViewResponse: AnalyticsPageViewResponse? = null
    private var tvScheduleCTADialog: TVScheduleCTADialog? = null
    private var mCommonWarningDialog: CommonWarningDialog? = null
    private var isVVBeaconFiredForUpNext = true

    /**
     * Initializes the player views and view models
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mSavedInstanceState = savedInstanceState
        // These are process-wide flags on CommonAnalyticUtils, so setting them here also changes
        // how other screens fire beacons. seasonEpisodeFlow is set only outside the details-page
        // flow and is never cleared here.
        CommonAnalyticUtils.fireBeaconInHomeScreen = true
        if (!CommonAnalyticUtils.isDetailsPageFlow)
            CommonAnalyticUtils.seasonEpisodeFlow = true
        binding = FragmentPlayerBinding.inflate(inflater, container, false)

        viewModel.getNetworkStatus()
        observeNetworkStatus()
        observeUserData()
        observeLiveContentData()
        initView()
        checkPVNeedsToBeCalled()
        dataObserver()
        // data is lateinit and is read here after initView(), so it must be assigned by this point
        // or the access throws. All observers are registered above, before the content request, so
        // its result is not missed.
        viewModel.getContentData(data.nid)
        // The TV schedule call-to-action list is requested only for the live player; the general
        // news player never asks for it.
        if (mPlayerType == NewsPlayerType.LiveNewsPlayer) {
            viewModel.getTVScheduleCTAList(true)
        }
        return binding.root
    }

    private fun checkPVNeedsToBeCalled() {
        // The flag is cleared before the beacon is sent, so the live-TV page view fires once each
        // time another screen sets it, even if this view is created again.
        if (CommonAnalyticUtils.pageViewBeaconFromPlayer) {
            CommonAnalyticUtils.pageViewBeaconFromPlayer = false
            viewModel.adobeAnalyticsForPageView("/live-tv", "cnatv_live-tv_uuid")
        }
        // Unlike the page-view flag, isWatchButtonClicked is not reset here, so every view
        // creation fires section-media analytics while it stays true.
        if (CommonAnalyticUtils.isWatchButtonClicked) {
            viewModel.adobeAnalyticsSectionMedia(
                CommonAnalyticUtils.watchButtonVideoPath,
                CommonAnalyticUtils.watchButtonVideoMediaID
            )
        }
    }

    private fun observeLiveContentData() {
        viewModel.getLiveProgrammeData().observe(viewLifecycleOwner) { programme ->
            if (!programme?.title.isNullOrEmpty()) {
                title = programme?.title
                binding.customControl.videoPlayerInfo.txtVideoTitle.text = programme?.title
                binding.customControl.videoPlayerInfo.txtVideoTitle.visible()
            }
            if (!programme?.desc.isNullOrEmpty()) {
                description = programme?.desc
                binding.customControl.videoPlayerInfo.txtVideoDescription.setHtmlText(
                    programme?.desc.toString()
                )
                binding.customControl.videoPlayerInfo.txtVideoDescription.visible()
                lifecycleScope.launch {
                    // The threshold of 4 lines matches the maxLine that addMoreDescriptionText
                    // passes to setSpannableText.
                    if (binding.customControl.videoPlayerInfo.txtVideoDescription.lineCount > 4) {
                        withContext(dispatcherProvider.Main) {
                            binding.customControl.videoPlayerInfo.txtMore.text = "More"
                            binding.customControl.videoPlayerInfo.txtMore.setOnClickListener {
                                binding.customControl.videoPlayerInfo.txtMore.gone()
                                addMoreDescriptionText(binding.customControl.videoPlayerInfo.txtVideoDescription, "Less")
                                // In the expanded state, tapping the description hides the info
                                // panels, shows and focuses the pause button, and toggles
                                // playback.
                                binding.customControl.videoPlayerInfo.txtVideoDescription.setOnClickListener {

                                    binding.customControl.videoPlayerInfo.llLiveInfoContainer.gone()
                                    binding.customControl.videoPlayerInfo.txtVideoDescription.gone()
                                    binding.customControl.llThumbnailInfoContainer.gone()
                                    binding.customControl.btnPause.visible()
                                    binding.customControl.btnPause.requestFocus()
                                    playerManager.playPause()
                                }
                            }
                        }
                    } else {
                        withContext(dispatcherProvider.Main) {
                            // Short descriptions get no "More" link, but tapping them hides the
                            // info panels and toggles playback in the same way.
                            binding.customControl.videoPlayerInfo.txtVideoDescription.setOnClickListener {
                                binding.customControl.videoPlayerInfo.llLiveInfoContainer.gone()
                                binding.customControl.videoPlayerInfo.txtVideoDescription.gone()
                                binding.customControl.llThumbnailInfoContainer.gone()
                                binding.customControl.btnPause.visible()
                                binding.customControl.btnPause.requestFocus()
                                playerManager.playPause()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * To set description with more text on live player
     */
    fun addMoreDescriptionText(tv: TextView, expandText: String) {
        // The tag keeps the first, untruncated text. Later calls do not overwrite it with text
        // that has already been shortened.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        setSpannableText(tv, 4, expandText, false)
    }

    /**
     * To Set description with more text on live player
     */
    private fun setSpannableText(tv: TextView, maxLine: Int, expandText: String, hasFocus: Boolean) {
        val str: String
        // lineCount - 1 > maxLine needs at least maxLine + 2 lines, so with maxLine 4 only text of
        // 6 or more lines is changed. Shorter text is left untouched.
        if (maxLine > 0 && tv.lineCount - 1 > maxLine) {
            // This is the end offset of line maxLine, counting from 1. With maxLine 4 it is the
            // end of the fourth line.
            var lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
            if (!isMoreAdded) {
                // The cut is the line end minus the label length plus 2. For example, with
                // lineEndIndex 200 and "Less", the first 198 characters are kept and "Less" is
                // appended.
                str = tv.text.subSequence(
                    0, lineEndIndex - expandText.length + 2
                ).toString() + expandText
                binding.customControl.videoPlayerInfo.txtMore.visible()
                isMoreAdded = true
            } else {
                binding.customControl.videoPlayerInfo.txtMore.gone()
                str = tv.text.toString()
            }
            tv.text = str
            setTruncatedText(tv, lineEndIndex, expandText, hasFocus)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            carouselPlayerListener: CarouselPlayerListener?
        ): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            // The listener is held in a field, not in the arguments Bundle. A fragment that the
            // system re-creates from its arguments therefore has mCarouselPlayerListener null.
            fragment.mCarouselPlayerListener = carouselPlayerListener
            return fragment
        }
    }
}
