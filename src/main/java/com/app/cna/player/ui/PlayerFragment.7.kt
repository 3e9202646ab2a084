package com.app.cna.player.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.NewsPlayerType
import com.app.cna.common.utils.Utils
import com.app.cna.player.R
import com.app.cna.player.databinding.FragmentPlayerBinding
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.domain.entities.toPlayerData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.interfaces.PlayerFragmentItemClickListeners
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class PlayerFragment : BasePlayerFragment(), IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {
    private var adobeAnalyticMediaInitialised = false
    private var analyticResponseGFK: AnalyticsPageViewResponse? = null
    lateinit var binding: FragmentPlayerBinding
    private lateinit var data: Data
    private var isAdCompleted = false
    private var isAddToWatchButtonClicked = false
    private var isAdobeInitialised = false
    private var isSeekBarSeeking = false
    private var isSessionCompleted = false
    private var isSkipAdButtonClicked = false
    private var isVideoPlayingMoreClicked = false
    private lateinit var job: Job
    private var mCommonWarningDialog: CommonWarningDialog? = null
    var mUser: User? = null
    private var mVideoData: VideoData? = null
    private var noToCallPageViewBeacon = false
    private var playerFragmentItemClickListeners: PlayerFragmentItemClickListeners? = null
    private var playheadPosition: Long = 0L
    private var title: String? = null
    private var upNextResponse: UpNextResponse? = null
    private val AD_TAG: String = PlayerFragment::class.java.simpleName
    private var mPlayerType: NewsPlayerType? = null
    private var currentPageNameForAddToMyList: String? = null
    private var isVVBeaconFiredForUpNext = false

    override fun adError() {
        Logger.i(AD_TAG, "adError")
        hideLoader()
        adobeAnalytics.trackError("adError")
    }

    override fun videoError(error: Map<String, String>) {
        // Only a geo-location access denial is handled. Other errors are ignored here.
        if(error["error_code"] == "ACCESS_DENIED" && error["error_subcode"] == "CLIENT_GEO") {
            showVideoAccessDueToGeoLocation()
        }
    }

    private fun showVideoAccessDueToGeoLocation() {
        // The dialog is kept in mCommonWarningDialog as well as being shown.
        showCommonDialog(
            Utils.createCommonWarningDialog(this, 109, requireContext()).also { mCommonWarningDialog = it }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view starts with the loader visible and the player controls hidden.
        showLoader()
        hidePlayerControl()
    }

    /**
     * Handle key events
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of BACK counts as a back press, so the controls are neither shown nor
        // hidden for it. Every other key, including BACK's key-down, shows them first.
        val isBackPress = event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        actionShowControl(isBackPress)

        // The live player returns false for CENTER, LEFT, DOWN and RIGHT key-ups. That lets the
        // view system handle them, and it skips the play-button focus step and hiding the
        // controls. All other paths return true, meaning the key is consumed.
        if (mPlayerType == NewsPlayerType.LiveNewsPlayer) {
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        setUpViewKeyEventCentre(v, event)
                        requestPlayerBtnFocus(view)
                        return false
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        setUpViewKeyEventLeft(v, event)
                        requestPlayerBtnFocus(v)
                        return false
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        setUpViewKeyEventLeftUp(v, event)
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        setUpViewKeyEventDown(v, event)
                        return false
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        setUpViewKeyEventRight(v, event)
                        requestPlayerBtnFocus(v)
                        return false
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        setUpViewKeyEventBack(event)
                    }
                }
            }
        }
        else {
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        setUpViewKeyEventCentre(v, event)
                    }
                    // For VOD, seeking happens on key-down, which can repeat while the key is
                    // held. Key-up only reports that the seek finished.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        trackEventCompleteSeek()
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        trackEventCompleteSeek()
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        setUpViewKeyEventLeftUp(v, event)
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        setUpViewKeyEventDown(v, event)
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        setUpViewKeyEventBack(event)
                    }
                }
            } else if(event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Key-down is handled only for VOD LEFT and RIGHT. Other key-downs go straight to
                // the shared steps below.
                setUpVodActionDownEvent(event, v)
            }
        }
        setUpBtnPlayFocusActionUpEvent(v, event)
        actionHideControl(isBackPress)
        return true
    }

    private fun trackEventCompleteSeek() {
        // Clearing the flag means each seek is reported at most once, however many key-ups follow.
        if (isSeekBarSeeking) {
            adobeAnalytics.trackEventCompleteSeek(isAdCompleted)
            isSeekBarSeeking = false
        }
    }

    private fun setUpVodActionDownEvent(event: KeyEvent, v: View?) {
        when (event.keyCode) {
            /**
             * User press left arrow on remote on video player
             */
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                setUpViewKeyEventLeft(v, event)
            }
            /**
             * User press right arrow on remote on video player
             */
            KeyEvent.KEYCODE_DPAD_RIGHT ->
                setUpViewKeyEventRight(v, event)
        }
    }

    private fun setUpBtnPlayFocusActionUpEvent(v: View?, event: KeyEvent?) {
        // After a key-up on the player surface, focus moves to the play/pause button.
        if (v?.id == binding.mediaPlayerView.id && event?.action == KeyEvent.ACTION_UP) {
            binding.customControl.btnPlayPause.requestFocus()
        }
    }

    private fun actionShowControl(isBackPress: Boolean) {
        if (!isBackPress) {
            showPlayerControl()
        }
    }

    private fun actionHideControl(isBackPress: Boolean) {
        if (!isBackPress) {
            // The job is lateinit, so it is checked before use to avoid an access error before its
            // first assignment.
            if (::job.isInitialized && job.isActive) {
                job.cancel()
            }
            hidePlayerControl()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_play_pause, R.id.media_player_view -> {
                if (getPlayerManager().isVideoPlaying()) {
                    // The first play/pause click after the skip-ad button does not pause a playing
                    // video. It only hides the custom controls if they are visible. The flag is
                    // reset after every play/pause click, so only that one click is absorbed.
                    if (!isSkipAdButtonClicked) {
                        getPlayerManager().pause()
                        adobeAnalytics.trackPause(isAdCompleted)
                    } else {
                        if (binding.customControl.layoutCustomControl.visibility == View.VISIBLE) {
                            hidePlayerCustomControl()
                        }
                    }
                } else {
                    getPlayerManager().play()
                    adobeAnalytics.trackPlay(isAdCompleted)
                }
                isSkipAdButtonClicked = false
            }
            R.id.btn_watch_beginning -> {
                getPlayerManager().seekTo(0L)
                if (adobeAnalyticMediaInitialised) {
                    adobeAnalytics.trackSessionEnd(isAdCompleted)
                    adobeAnalyticMediaInitialised = true
                }
                // These flags are reset so that tracking starts over after seeking back to zero.
                isAdobeInitialised = false
                noToCallPageViewBeacon = true
                isSessionCompleted = false
                // Fire beacon "Watch from Beginning_Click"
                fireBeaconButtonEvents("Watch from Beginning_Click-CNA")
                isVVBeaconFiredForUpNext = false
            }
            R.id.btn_view_tv_schedule -> {
                showTVScheduleCTADialog()
                fireBeaconTVSchedule("View TV Schedule_Click")
            }
            R.id.btn_add_to_watching -> {
                /**
                 * For addToWatchList we are using same click listener for user gte non null value/ null value and make a check
                 * to navigate to my list
                 */
                mUser?.let {userCurrent ->
                    isAddToWatchButtonClicked = true
                    bookmarkPlayerData(userCurrent)
                }
                // A signed-out user is handed to the listener instead, and the previous page name
                // is kept for add-to-list tracking.
                if (mUser == null) { // User is not loggedIn
                    playerFragmentItemClickListeners?.onClickAddWatchList()
                    currentPageNameForAddToMyList = CommonAnalyticUtils.getPreviousPage()
                }
            }

            R.id.back_to_home -> {
                requireActivity().finish()
            }

            R.id.iv_up_next -> {
                // Colons in the first up-next title become hyphens, so "Ep 1: Intro" yields "Up
                // Next_Click |  Ep 1- Intro-CNA".
                fireBeaconButtonEvents("Up Next_Click |  " + "${upNextResponse?.result?.data?.get(0)?.episodetitle?.replace(":","-")}"+ "-CNA")
                // The current player is released before the view is reset and the first up-next
                // item's content is requested. This item's analytics session is then ended.
                getPlayerManager().releasePlayer()
                initView()
                hideUpNext()
                viewModel.getContentData(upNextResponse?.result?.data?.get(0)?.nid?.toInt())
                isAdobeInitialised = false
                analyticResponseGFK = null
                adobeAnalytics.trackSessionEnd(isAdCompleted)
                isVVBeaconFiredForUpNext = false
            }

            R.id.txt_more -> {
                mVideoData?.let {videoData ->
                    val title = videoData.title
                    val detail = videoData.brief
                    if (title != null && detail != null) {
                        // This records whether the video was playing before the pause below.
                        // Nothing happens unless both the title and the brief are present.
                        isVideoPlayingMoreClicked = getPlayerManager().isVideoPlaying()
                        getPlayerManager().pause()
                        playerFragmentItemClickListeners?.onClickMore(title, detail)
                    }
                }
            }
            else -> {
                /**
                 * Go live button
                 */
                if (view?.id == binding.customControl.videoPlayerInfo.btnGoLive.id) {
                    // The player is rebuilt at the stored playhead position. The live-seek control
                    // is then turned off.
                    initPlayerAgain()
                    toggleLiveSeekBtnControl(false)
                }
            }
        }
    }

    private fun updatePlayerDataForUpNext() {
        // The data is replaced by the first up-next item only when openFrom is known. The bookmark
        // state is refreshed either way.
        upNextResponse?.result?.data?.let {
            data.openFrom?.let { openFrom ->
                data = it[0].toPlayerData(openFrom, true)
            }
        }
        handleBookmarkState()
    }

    private fun initPlayerAgain() {
        getPlayerManager().releasePlayer()
        getPlayerManager().initVideoContent(playheadPosition)
    }
    private fun bookmarkPlayerData(user: User) {
        // The current bookmark state goes with the request. Nothing is sent when uuid is null.
        data.uuid?.let {
            viewModel.bookmarkVideo(mVideoData, user, viewModel.isBookMarked(it))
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
        fun newInstance(bundle: Bundle, carouselPlayerListener: CarouselPlayerListener?): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            // The listener is held only in the field, not in the arguments bundle.
            fragment.mCarouselPlayerListener = carouselPlayerListener
            return fragment
        }
    }
}
