/*
 * Plays one news video on a TV screen, live or on demand, and runs its remote-driven control bar,
 * up-next card, add-to-list button, warning dialogs and analytics beacons. onCreateView reads a
 * Data item from the arguments, registers observers on PlayerViewModel and requests the full video
 * record. When the record arrives, dataObserver sets up analytics ids, starts playerManager
 * through initPlayer and asks for the up-next item. From then on playerManager reports through the
 * IPlaybackListener callbacks, which move the seek bar, time the up-next switch and feed the
 * adobeAnalytics and gfkAnalytics trackers; remote keys arrive in onKey and clicks in onClick.
 * Much state lives in shared flags: isAdCompleted gates both the control bar and the media
 * session, and a session starts only after a beacon response has supplied its title and an ad
 * break has completed.
 */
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
import com.app.cna.analytics.di.AnalyticsScope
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
import androidx.core.text.toSpannable
import com.app.cna.common.utils.Utils
import com.app.cna.player.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import coil.load
import coil.transform.RoundedCornersTransformation
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.HashMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.setImageTintColor
import com.app.cna.common.extension.milliSecondsToSec
import com.app.cna.common.extension.milliSecondsToTime
import android.view.KeyEvent
import com.app.cna.player.domain.entities.toPlayerData
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import android.content.Context
import android.text.TextUtils
import android.view.ViewTreeObserver
import com.app.cna.common.networktracker.NetworkStatus
import kotlin.jvm.JvmStatic
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.app.cna.player.utils.PlayerConstant

/**
 * Acts as the playback listener for playerManager, the click, key and dialog-dismiss handler for
 * its own controls, and the accept/reject handler for the shared warning dialog, so most behaviour
 * enters through these interface callbacks rather than through direct calls.
 */
@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {
    /**
     * Player wrapper that this fragment configures in initPlayer, drives through play, pause, seek
     * and release calls, and hears back from once initPlayer has called setPlaybackListener with
     * this fragment.
     */
    @Inject
    lateinit var playerManager: PlayerManager

    /**
     * Receives page views, button actions, media session start and end, play, pause, seek and
     * playhead updates; nearly every call passes isAdCompleted along.
     */
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    /**
     * Receives position updates and stream start and stop calls from the track helpers, mostly
     * inside coroutines launched on analyticsScope; trackVideoProgressAnalyticsEvent calls it
     * directly.
     */
    @Inject
    lateinit var gfkAnalytics: GfkBaseAnalytics

    /**
     * Only its main() dispatcher is used here, to attach the description click handlers in
     * observeLiveContentData.
     */
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Separate injected scope for gfk work; coroutines launched on it are not tied to the
     * fragment's lifecycleScope, and onDestroy cancels only job.
     */
    @Inject
    @AnalyticsScope
    lateinit var analyticsScope: CoroutineScope

    /**
     * Source of the content record, up-next item, bookmarks, user state, network status and
     * analytics responses; every observer on it is registered from onCreateView.
     */
    internal val viewModel: PlayerViewModel by viewModels()
    /**
     * The pending auto-hide timer from hidePlayerControl. It gets its first value in
     * onViewCreated, so showTVScheduleCTADialog, which cancels it without an isInitialized check,
     * relies on the view having been created.
     */
    private lateinit var job: Job
    lateinit var binding: FragmentPlayerBinding
    /**
     * Latest seek-reporting coroutine; trackSeek cancels it before launching another, so only the
     * last seek in a burst reports its play event.
     */
    private var seekJob: Job? = null
    /**
     * Cached from binding in initView; showLoader and hideLoader toggle it together with the
     * common loader progress bar.
     */
    private lateinit var loaderView: LinearLayout
    private lateinit var playerView: FrameLayout
    private lateinit var seekView: SeekBar
    private lateinit var btnPlayPause: ImageView
    /**
     * Item read from the "videoData" argument in initView. It is lateinit, so the arguments must
     * carry a Data under that key before onCreateView reaches getContentData(data.nid);
     * updatePlayerDataForUpNext swaps it for the next video.
     */
    private lateinit var data: Data
    private val AD_TAG = "ad_event"
    /**
     * Set in initView from the duration text: live gives LiveNewsPlayer, anything else
     * GeneralNewsPlayer. It selects the widget set in initPlayerControl and the branch taken in
     * onKey.
     */
    private var mPlayerType: NewsPlayerType = NewsPlayerType.GeneralNewsPlayer
    /**
     * Defaults to true; only an explicit "needToDisplayControl" argument changes it, and false
     * hides the control bar at once at the end of initView.
     */
    private var mNeedToDisplayControl: Boolean = true
    var description: String? = null
    var title: String? = null
    /**
     * Page name saved when a signed-out user taps add-to-list; updateAddToWatchList writes it back
     * to CommonAnalyticUtils.previousPage after the bookmark is saved.
     */
    private var currentPageNameForAddToMyList: String = ""
    /**
     * Record now loaded into the player, set in initPlayer. The up-next item's nid is compared
     * with it so the current video is not offered as its own successor, and the More action takes
     * title and brief from it.
     */
    private var mVideoData: VideoData? = null
    /**
     * Set as soon as a content response arrives, before initPlayer runs; its uuid goes into the
     * non-live page-view beacon.
     */
    private var videoData: VideoData? = null
    var mUser: User? = null
    /**
     * True when the argument duration is "0", "00:00:00" or "23:59:59". It decides the seek bar
     * setup, live versus vod sessions, whether seeks are reported, whether onStop ends the session
     * and which gfk stream call is made.
     */
    private var isLive: Boolean = false
    /**
     * Null unless the last up-next response held an item other than the current video; while null,
     * the end of playback shows back-to-home instead of the up-next card.
     */
    private var upNextResponse: UpNextResponse? = null
    /**
     * Set when a signed-in user taps add-to-list; handleBookmarkState then sends the add-to-list
     * beacon once the item shows as bookmarked.
     */
    private var isAddToWatchButtonClicked: Boolean = false
    /**
     * Set when an ad starts; while set, a play/pause click on a playing player only hides the
     * control bar instead of pausing. Any play/pause click clears it, and so does an ad break
     * ending with the video playing.
     */
    private var isSkipAdButtonClicked: Boolean = false
    private var isUpNextAutoPlay: Boolean = false
    /**
     * True between the pause report at the start of a seek and the play report 1.5 s later, so a
     * burst of seeks reports a single pause.
     */
    private var isSeekStarted = false
    /**
     * Makes setSpannableText cut the description only on its first run; later runs restore the
     * full text and hide the separate More label.
     */
    private var isMoreAdded: Boolean = false
    /**
     * Set the first time ads are requested and never cleared in this class, so videos loaded later
     * into the same fragment, such as up-next items, start without an ad request.
     */
    private var isAdAdded: Boolean = false
    private var isLivePlayerSeek = false
    /**
     * Pairs seek start and seek complete reports: start is sent only while false and complete only
     * while true, so holding a key down and releasing it reports one seek.
     */
    private var isSeekBarSeeking: Boolean = false
    /**
     * Position saved by pausePlayer in onPause; onResume seeks back to it for on-demand video when
     * it is above zero, and addToWatchResumeVideo uses it as well.
     */
    var currentProgressPosition: Long = 0L
    /** Set by the host when focus should not move into the player on the next focus change. */
    var skipNextFocus: Boolean = false
    /**
     * Set by the two-argument newInstance or by onAttach when the host implements
     * CarouselPlayerListener, cleared in onDetach, and notified from onVideoPlay.
     */
    private var mCarouselPlayerListener: CarouselPlayerListener? = null
    /** The listener told when a video plays; a host that implements it is set again on attach. */
    var playerListener: CarouselPlayerListener?
        get() = mCarouselPlayerListener
        set(value) {
            mCarouselPlayerListener = value
        }
    /**
     * Host callbacks, set in onAttach only when the context implements the interface. Whether it
     * is set also decides which path setUpViewKeyEventBack takes.
     */
    private var playerFragmentItemClickListeners: PlayerFragmentItemClickListeners? = null
    /**
     * Set when the back key closes the player, so an ad break completing afterwards does not start
     * a new media session.
     */
    private var isPlayerClosing: Boolean = false
    /**
     * Kept from onCreateView because the player is built later, in initPlayer, where this bundle
     * is forwarded to playerManager.onCreateView and onViewCreated.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * Set when a video completes with no up-next item; trackPlayEvent then refuses to start a new
     * gfk stream until Watch from Beginning clears it.
     */
    private var isSessionCompleted: Boolean = false
    /**
     * True from the first gfk play report until a session end. It gates pause, seek and end
     * reporting, while progress positions are sent only while it is still false.
     */
    private var isSessionStarted: Boolean = false
    /**
     * Set when the live page view arrived before mediaID was known; onLiveNewsProgress then
     * requests the section media beacon once mediaID is filled and clears it.
     */
    private var isSectionBeaconNotFired: Boolean = false
    /**
     * gfk content id, and on the next line its stream id, taken from the record's nid and
     * heroVideo.brightcoveId in initAdobeAnalytics; both default to empty text.
     */
    private var contentID: String = ""
    private var streamID: String = ""
    /**
     * Live media id for the section media request; it stays empty for on-demand video. A null
     * heroVideo mediaId becomes the text "null", which counts as not empty.
     */
    private var mediaID: String = ""
    /**
     * Whether a gfk stream is currently reported as running; trackPlayEvent sets it and
     * trackPauseEvent clears it, so neither call is sent twice in a row.
     */
    private var isAnalyticsTrackingPlaying: Boolean = false
    /**
     * True until the first ad break completes or the first beacon-driven session start. While
     * true, onVideoProgress skips its delayed session start, and only in this state does
     * fireBeaconNonLive start one itself.
     */
    private var isAdobeMediaInitialiseFirstTime: Boolean = true
    /**
     * Cleared when an ad starts and set when an ad break completes. It gates the control bar and
     * the media session start, and is passed into nearly every adobeAnalytics call.
     */
    private var isAdCompleted: Boolean = false
    /**
     * Video URL with a fixed host prefix removed; an empty value stops pageViewBeaconForNonLive
     * from sending its page view.
     */
    private var adobePath: String = ""
    /**
     * Toggle behind updateSeekStatus; it flips on every call, so only alternate calls reach the
     * tracker.
     */
    private var executePerSec: Boolean = true
    /**
     * Latest analytics response whose first gfk entry supplies the cp parameters in
     * trackPlayEvent; cleared when up next is clicked and overwritten by every section media
     * response.
     */
    private var analyticResponseGFK: AnalyticsPageViewResponse? = null
    /**
     * Latest page-view response; button beacons read their page and media fields from it, and the
     * ad tag URL reads genre and series values from it.
     */
    var adobeAnalyticData: AnalyticsPageViewResponse? = null
    /**
     * Whether the video was playing when More paused it, so setPlayerAtPreviousStateMoreClicked
     * resumes only in that case.
     */
    var isVideoPlayingMoreClicked: Boolean = false
    private var show: String = ""
    /**
     * Guards adobeMediaAnalyticInit so one media session starts per video; cleared for Watch from
     * Beginning and for both up-next paths.
     */
    private var isAdobeInitialised = false
    private var mediaDuration = 0.0
    /**
     * Title, and on the next lines id and duration, for the next media session start, filled by
     * fireBeaconNonLive or fireBeaconForSectionMedia. adobeMediaAnalyticInit needs a non-empty
     * title and clears it after every call.
     */
    var sectionMediaMediaTitle: String = ""
    var sectionMediaMediaId: String = ""
    var sectionMediaMediaDuration = 0.0
    /**
     * Start position from the "PlayheadPosition" argument, zero when absent; initPlayer and
     * initPlayerAgain start content there.
     */
    private var playheadPosition = 0L
    /**
     * From the "applicationId" argument; initUserForBrightCove sends it to the player next to the
     * user id.
     */
    private var applicationId: String = ""
    /**
     * True after a media session starts; Watch from Beginning ends the session only while it is
     * set, then clears it.
     */
    private var adobeAnalyticMediaInitialised = false
    /**
     * Set whenever back-to-home is shown; onAdBreakCompleted clears it and shows back-to-home
     * again after an ad break that hid it.
     */
    var isBackToHome = false
    /**
     * True while a seek coroutine is waiting; a coroutine launched in that state returns at once.
     * trackSeek clears it when it cancels the old coroutine, so the new one can proceed.
     */
    private var isSeekInProgress = false
    /**
     * One-shot switch set by Watch from Beginning; pageViewBeaconForNonLive skips the next page
     * view and clears it.
     */
    private var noToCallPageViewBeacon = false

    /**
     * Latest gfk session-end coroutine; while it is still active, further end or complete reports
     * are dropped.
     */
    private var sessionEndJob: Job? = null
    /**
     * Context data handed to trackSessionStart; whichever beacon response arrived last replaces
     * it.
     */
    var contextDataStartSession = HashMap<String, String?>()
    /**
     * Live page-view response; fireBeaconForSectionMedia copies its page fields into the section
     * media context when the watch-button flag is not set.
     */
    var pageViewResponse: AnalyticsPageViewResponse? = null
    private var tvScheduleCTADialog: TVScheduleCTADialog? = null
    /**
     * The single warning dialog tracked at a time, for network loss or a geo block; hideDialogue,
     * showNetworkLossDialog and onAccepted check its visibility.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Starts true. It is set false when a new video or a restart begins; onVideoProgress then
     * tries the session start once the position passes 2000 ms and sets it back to true.
     */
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
        // These CommonAnalyticUtils flags are shared with other screens; this class sets them here
        // and does not reset them.
        CommonAnalyticUtils.fireBeaconInHomeScreen = true
        if (!CommonAnalyticUtils.isDetailsPageFlow)
            CommonAnalyticUtils.isSeasonEpisodeFlow = true
        binding = FragmentPlayerBinding.inflate(inflater, container, false)

        viewModel.getNetworkStatus_2()
        observeNetworkStatus()
        observeUserData()
        observeLiveContentData()
        // initView must run before the request below because it sets data from the arguments, and
        // dataObserver registers the result collectors before the request is made.
        initView()
        checkPVNeedsToBeCalled()
        dataObserver()
        viewModel.getContentData(data.nid)
        // Only the live player asks for the TV schedule list up front.
        if (mPlayerType == NewsPlayerType.LiveNewsPlayer) {
            viewModel.getTVScheduleCTAList(true)
        }
        return binding.root
    }

    /**
     * Consumes analytics requests left by other screens. The page-view flag is cleared before the
     * live-tv page view is requested; isWatchButtonClicked stays set until
     * fireBeaconForSectionMedia handles the response and clears it.
     */
    private fun checkPVNeedsToBeCalled() {
        if (CommonAnalyticUtils.pageViewBeaconFromPlayer) {
            CommonAnalyticUtils.pageViewBeaconFromPlayer = false
            viewModel.adobeAnalyticsForPageView("/live-tv", "cnatv_live-tv_uuid")
        }
        if (CommonAnalyticUtils.isWatchButtonClicked) {
            viewModel.adobeAnalyticsSectionMedia(
                CommonAnalyticUtils.watchButtonVideoPath,
                CommonAnalyticUtils.watchButtonVideoMediaID
            )
        }
    }

    /**
     * Fills title and description from the live programme; empty fields keep the previous text. A
     * coroutine then checks the laid-out line count: beyond four lines, tapping More expands the
     * text with "Less" and arms the description tap, otherwise the description tap is armed at
     * once. That tap hides the info panel, returns focus to play/pause and toggles playback
     * through playPause.
     */
    private fun observeLiveContentData() {
        viewModel.liveProgrammeData.observe(viewLifecycleOwner) { programme ->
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
                    if (binding.customControl.videoPlayerInfo.txtVideoDescription.lineCount > 4) {
                        withContext(dispatcherProvider.main()) {
                            binding.customControl.videoPlayerInfo.txtMore.text = "More"
                            binding.customControl.videoPlayerInfo.txtMore.setOnClickListener {
                                binding.customControl.videoPlayerInfo.txtMore.gone()
                                addMoreDescriptionText(binding.customControl.videoPlayerInfo.txtVideoDescription, "Less")
                                // With a long description, this close handler is attached only
                                // after More has been tapped.
                                binding.customControl.videoPlayerInfo.txtVideoDescription.setOnClickListener {

                                    binding.customControl.videoPlayerInfo.clActionButton.gone()
                                    binding.customControl.videoPlayerInfo.txtVideoDescription.gone()
                                    binding.customControl.layoutVideoPlayerInfo.gone()
                                    binding.customControl.btnPlayPause.visible()
                                    binding.customControl.btnPlayPause.requestFocus()
                                    playerManager.playPause()
                                }
                            }
                        }
                    } else {
                        withContext(dispatcherProvider.main()) {
                            binding.customControl.videoPlayerInfo.txtVideoDescription.setOnClickListener {
                                binding.customControl.videoPlayerInfo.clActionButton.gone()
                                binding.customControl.videoPlayerInfo.txtVideoDescription.gone()
                                binding.customControl.layoutVideoPlayerInfo.gone()
                                binding.customControl.btnPlayPause.visible()
                                binding.customControl.btnPlayPause.requestFocus()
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
        // The original text is stored in tag on the first call only, so later calls that have
        // rewritten the text leave the stored original alone.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        // Fixed limit of four lines, shown without focus styling.
        setSpannableText(tv, 4, expandText, false)
    }

    /**
     * To Set description with more text on live player
     */
    private fun setSpannableText(tv: TextView, maxLine: Int, expandText: String, hasFocus: Boolean) {
        val str: String
        // Acts only when lineCount - 1 > maxLine, so with maxLine 4 the view must show at least
        // six lines; shorter text is left untouched.
        if (maxLine > 0 && tv.lineCount - 1 > maxLine) {
            // Offset where line maxLine ends, which is the fourth line for maxLine 4.
            var lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
            if (!isMoreAdded) {
                // First run: the text is cut so the suffix fits. With lineEndIndex 200 and "..."
                // (length 3), it becomes the first 199 characters plus "...".
                str = tv.text.subSequence(
                    0, lineEndIndex - expandText.length + 2
                ).toString() + expandText
                binding.customControl.videoPlayerInfo.txtMore.visible()
                isMoreAdded = true
            } else {
                // Later runs show the full text again and hide the separate More label.
                binding.customControl.videoPlayerInfo.txtMore.gone()
                str = tv.text.toString()
            }
            tv.text = str
            setTruncatedText(tv, lineEndIndex, expandText, hasFocus)
        }
    }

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

        // The loop walks back from lineEndIndex to the nearest space; i ends on the character just
        // after that space. Example: lineEndIndex 199, a space at 195 and "...": i becomes 196,
        // and the text is cut to 196 - 3 + 2 = 195 characters plus "...".
        if (tv.lineCount > 4) {
            var lastSpace = lineEndIndex

            var i = 0
            while (lastSpace > -1 && tv.text[lastSpace] != ' ') {
                i = lastSpace
                lastSpace--
            }

            tv.text = "${tv.text.subSequence(0, i - expandText.length + 2)}$expandText"
        }

        // Utils.getSpannableText styles expandText within the text, with hasFocus passed along;
        // the result is set as a spannable buffer.
        tv.setText(
            Utils.getSpannableText(tv.text.toSpannable(), expandText, hasFocus, requireContext()),
            TextView.BufferType.SPANNABLE
        )

    }

    /**
     * Collects the view model's user state flow in the lifecycle scope.
     */
    private fun observeUserData() {

        // Collected in the fragment's lifecycleScope; collectLatest cancels an unfinished
        // handleUserStatus call when a newer user state arrives.
        lifecycleScope.launch{
            viewModel.userStateFlow.collectLatest { handleUserStatus(it) }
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

        // Also called again for a manual up-next click, so it re-reads "videoData",
        // "PlayheadPosition" and the seek bar setup from arguments that initPlayer has written
        // back into.
        arguments?.apply {
            // The cast throws if the argument is missing or is not a Data.
            data = getSerializable("videoData") as Data
            getString("applicationId")?.let {
                applicationId = it
            }

            // Bundle.getLong returns 0 when the key is absent, so playback starts from the
            // beginning by default.
            playheadPosition = getLong("PlayheadPosition")
            if(containsKey("needToDisplayControl"))
                mNeedToDisplayControl = getBoolean("needToDisplayControl")

            // Live is recognised only by these three duration texts; for example "00:45:10" gives
            // on-demand.
            isLive =
                data.duration == "0" || data.duration == "00:00:00" || data.duration == "23:59:59"

            if (isLive) {
                // Live: a full bar with a hidden thumb. mutate gives this drawable its own state,
                // so the alpha change does not reach other users of the same drawable.
                seekView.max = 100
                seekView.progress = 100
                binding.customControl.seekView.thumb.mutate().alpha = 0
                mPlayerType = NewsPlayerType.LiveNewsPlayer
            } else {
                // On-demand: an empty bar until onVideoProgress sets max to the duration in
                // milliseconds.
                seekView.max = 0
                seekView.progress = 0
                mPlayerType = NewsPlayerType.GeneralNewsPlayer
            }

        }

        if(!mNeedToDisplayControl)
            hideWithoutDelayPlayerControl()
    }

    /**
     * Shows title, brief and a subtitle from the video record, then reveals the action buttons; an
     * empty title or brief keeps the previous text.
     */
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
                lifecycleScope.launch {
                    // The short delay gives the new HTML text time to lay out, since the
                    // truncation reads lineCount and layout.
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
        // The subtitle appears only when heroVideo.name is non-empty. With both season and episode
        // numbers it uses the formatted episode string; otherwise it shows lastUpDated formatted
        // by Utils.getDate, or no text when that is null.
        if (!seasonNo.isNullOrEmpty()) {
            val season =
                videoData?.seasonNumber ?: ""
            val episode =
                videoData?.episodeNumber ?: ""
            val lastUpdated = videoData?.lastUpDated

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

        // Stored as the show name; a null title keeps the previous one.
        videoData?.title?.let { show = it }
        binding.customControl.videoPlayerInfo.clActionButton.visible()

    }

    /**
     * Set the progress listener on seek bar
     */
    private fun setSeekbarListener() {
        var isTrackingEventTriggered = true
        // Installed on every initPlayer call; the new listener replaces the previous one on the
        // seek bar.
        seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is in milliseconds because onVideoProgress sets max to the
                    // duration, so a move by the user seeks straight to that position.
                    playerManager.seekTo(progress.toLong())
                }
                if (isTrackingEventTriggered) {
                    isTrackingEventTriggered = false
                }
                // Also runs for progress set by onVideoProgress; progress is turned into whole
                // seconds, so 65400 ms gives 65.
                updateSeekStatus(progress.div(1000))
                // Progress moving means playback is advancing, so any loader still showing is
                // hidden.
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
        // Example: calls with 10, 11, 12 and 13 report 10 and 12. The toggle is shared with
        // onLiveNewsProgress, which also calls this.
        if (executePerSec){
            executePerSec = false
            adobeAnalytics.updateCurrentPlayhead(progress.toDouble(), isLive, isAdCompleted)
        }else{
            executePerSec = true
        }
    }

    private fun dataObserver() {
        // Collected in the fragment's lifecycleScope; the same collector handles every later
        // getContentData call, which is how an up-next load restarts the player.
        viewModel.contentDataApi.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    adobeAnalytics.trackError(it.message.toString())
                    Logger.i("Player", "Error ${it.message}")
                }
                is ApiResponseStatus.Loading -> Logger.i("Player", "Loading ${it.string}")
                is ApiResponseStatus.Success -> {
                    // Only the first record is used; an empty or null list leaves the loader
                    // showing and the player unstarted.
                    val data = it.responseValue.data
                    if (!data.isNullOrEmpty()) {
                        videoData = data[0]
                        // Analytics ids and the page-view request are set up before the player
                        // starts, so the playback callbacks find contentID, streamID, mediaID and
                        // adobePath filled.
                        initAdobeAnalytics(videoData)
                        initPlayer(data[0])
                        // nid must be numeric text, since toInt throws otherwise; a null nid
                        // passes null.
                        viewModel.getUpNextData(
                            data[0]?.nid?.toInt(),
                            data[0]?.uuid
                        )
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // The remaining observers are registered once, here, during onCreateView.
        observeUpNextData()
        bookmarkDataObserve()
        setBookmarkDataObserve()
        adobeDataObserver()
    }

    private fun observeUpNextData() {
        viewModel.getUpNextData.observe(viewLifecycleOwner) {

            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("PlayerFragment", "getUpNextData Error ${it.message}, ${it.errorCode}")
                }

                is ApiResponseStatus.Loading -> Logger.d("PlayerFragment", "getUpNextData Loading ${it.string}")
                is ApiResponseStatus.Success -> {
                    // Each success first clears the previous item, so a response holding only the
                    // current video leaves no up-next.
                    upNextResponse = null

                    // The up-next item is only shown when it differs from the current video
                    val status = it.responseValue?.result?.data?.firstOrNull()?.nid
                    // isEmpty() != true also lets a null list through; the item is kept only when
                    // its nid differs from the playing video's nid.
                    if (it.responseValue?.result?.data?.isEmpty() != true && status != mVideoData?.nid) {
                        upNextResponse = it.responseValue
                        val imgUrl = it.responseValue?.result?.data?.get(0)?.image?.mediaImage
                        imgUrl.let { img ->
                            binding.ivUpNext.load(img) {
                                // Coil's RoundedCornersTransformation takes its four radii in
                                // pixels.
                                transformations(RoundedCornersTransformation(15f, 15f, 15f, 15f))
                            }
                        }
                        // The title prefers programme over title. A programme item goes through
                        // setEpisodeTitle; a plain item shows its title on up to two lines and
                        // hides the episode line.
                        val title =
                            it.responseValue?.result?.data?.get(0)?.programme ?: it.responseValue?.result?.data?.get(
                                0
                            )?.title
                        if (title != null) {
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
     * Shows heroVideo.name on one line as the title and builds the episode line. Without a season
     * or episode number, the episode line is the title's text before the first "-" or ":", so
     * "Show - Ep 2" gives "Show "; with both, the formatted string takes the text before the first
     * "-" plus the two numbers.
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

        if (season.isNullOrEmpty() || episode.isNullOrEmpty()) {
            binding.tvUpNextEpisode.text =
                it.responseValue?.result?.data?.get(0)?.title?.split("-", ":")?.get(
                    0
                )
        } else {
            binding.tvUpNextEpisode.text = binding.tvUpNextEpisode.context.getString(
                R.string.up_next_seasons_episodes,
                it.responseValue?.result?.data?.get(0)?.title?.split("-")?.get(0),
                it.responseValue?.result?.data?.get(0)?.seasonnumber,
                it.responseValue?.result?.data?.get(0)?.episodenumber
            )
        }
    }

    /**
     * Routes three analytics responses: the non-live page view, the live page view and the section
     * media response. Each success stores what later beacons, gfk reports and session starts read.
     */
    private fun adobeDataObserver() {
        // This flow is collected in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewModel.adobeAnalyticDataFlow.onEach {
            when {
                it is ApiResponseStatus.Error -> {
                    Logger.d(TAG, "Error : " + it.message)
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.d(TAG, "Loading : " + it.string)
                }
                it is ApiResponseStatus.Success<*> -> {
                    // A non-null response with omniture sends the page view and media context
                    // through fireBeaconNonLive and is kept for the gfk parameters.
                    val data = it.responseValue as AnalyticsPageViewResponse?
                    data?.let {
                        if (data.omniture != null) {
                            fireBeaconNonLive(data, adobePath, adobeAnalytics)
                            this@PlayerFragment.analyticResponseGFK = data

                        }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.adobeAnalyticDataForLiveFlow.observe(viewLifecycleOwner) {
            when {
                it is ApiResponseStatus.Error -> {
                    Logger.d("DetailsFragment", "Error : " + it.message)
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.d("DetailsFragment", "Loading " + it.string)
                }
                it is ApiResponseStatus.Success<*> -> {
                    val data = it.responseValue as AnalyticsPageViewResponse?

                    val currentPage = data?.omniture?.mcsAepPagename

                    // let runs even for a null page name, which becomes the text "null"; the page
                    // view fires only when the page name differs from previousPage.
                    currentPage.let {
                        CommonAnalyticUtils.currentPage = currentPage.toString()
                        if (CommonAnalyticUtils.currentPage != CommonAnalyticUtils.previousPage) {
                            if (data != null) {
                                fireBeaconForPageView(data, "/live-tv", adobeAnalytics, "cnatv_live-tv_uuid")
                            }
                        }
                    }
                }
            }
        }

        viewModel.adobeAnalyticSectionMedia.observe(viewLifecycleOwner) {
            when {
                it is ApiResponseStatus.Error -> {
                    Logger.d("DetailsFragment", "Error : " + it.message)
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.d("DetailsFragment", "Loading " + it.string)
                }
                it is ApiResponseStatus.Success<*> -> {
                    val data = it.responseValue as AnalyticsPageViewResponse?

                    if (data != null) {
                        fireBeaconForSectionMedia(data)
                    }
                    // The response is stored for gfk even when null, which clears any earlier gfk
                    // parameters.
                    this@PlayerFragment.analyticResponseGFK = data
                }
            }
        }
    }

    /**
     * The local bookmark list is stored in the view model and the button redrawn; the add-to-list
     * beacon fires only when the item is now bookmarked and the user had tapped the button.
     */
    private fun bookmarkDataObserve() {
        viewModel.getBookMarkLocalData.observe(viewLifecycleOwner) {
            when {
                it is ApiResponseStatus.Error -> {
                    adobeAnalytics.trackError(it.message.toString())
                    Logger.i("Player", it.message.toString())
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.i("Player", "Loading")
                }
                it is ApiResponseStatus.Success -> {
                    viewModel.setBookMarkData(it.responseValue)
                    handleBookmarkState()
                }
            }
        }
    }

    /**
     * A null uuid leaves the button unchanged and sends nothing.
     */
    private fun handleBookmarkState() {
        data.uuid?.let {
            val isBookmarked = viewModel.isBookMarked(it)
            changeAddToWatchButtonState(isBookmarked)
            if (isBookmarked && isAddToWatchButtonClicked) {
                fireBeaconButtonEvents("Add to My List_Click-CNA")
            }
        }
    }

    /**
     * After a bookmark change succeeds, the button is redrawn from isBookMarked and the uuid is
     * passed to addToBookMark. Collected in the fragment's lifecycleScope, and a null uuid skips
     * both steps.
     */
    private fun setBookmarkDataObserve() {
        viewModel.bookMarkStateFlow.onEach {
            when {
                it is ApiResponseStatus.Error -> {
                    adobeAnalytics.trackError(it.message.toString())
                    Logger.i("Player::::", it.toString())
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.i("Player", "Loading")
                }
                it is ApiResponseStatus.Success<*> -> {
                    data.uuid?.let { uuId ->
                        changeAddToWatchButtonState(viewModel.isBookMarked(uuId))
                        viewModel.addToBookMark(uuId)
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Builds the player for one video record. A null record only refreshes the seek bar listener.
     */
    private fun initPlayer(videoData: VideoData?) {
        setSeekbarListener()
        if (videoData != null) {
            this@PlayerFragment.mVideoData = videoData
            // The record and current Data are written back into the arguments first, since
            // playerManager.initPlayer receives the arguments bundle.
            arguments?.putSerializable("videoContentData", videoData)
            arguments?.putSerializable("videoData", data)
            playerManager.apply {
                initPlayer(arguments, playerView, mUser)
                if (data.isShowAdd == true && !isAdAdded) {
                    // Ads are requested only when data.isShowAdd is true and no ad has been
                    // requested in this fragment before.
                    initIMAAds(getGoogleIMAAd(videoData))
                    isAdAdded = true
                }
                // Content starts at playheadPosition; registering this fragment as playback
                // listener routes every player event to the callbacks below.
                initVideoContent(playheadPosition)
                setPlaybackListener(this@PlayerFragment)
                btnPlayPause.setOnClickListener(this@PlayerFragment)
                // The player's own view lifecycle receives the bundle saved in onCreateView.
                onCreateView(mSavedInstanceState)
                onViewCreated(mSavedInstanceState)
            }
            val contextDataStartSession = HashMap<String, String>()
            contextDataStartSession["LiveStreaming"] = "NEWS"
            initVideoInfo(videoData)
            initPlayerControl()
        }
    }

    /**
     * Derives analytics ids from the record. The page-view request goes out only for on-demand
     * items with isShowAdd true; live items store mediaID for the section media request instead,
     * whatever isShowAdd is. An on-demand item with isShowAdd not true gets neither, so no page
     * view or session context is produced for it.
     */
    private fun initAdobeAnalytics(videoData: VideoData?) {
        contentID = videoData?.nid ?: ""
        streamID = videoData?.heroVideo?.brightcoveId ?: ""
        // removePrefix returns the URL unchanged when it lacks that host prefix, and a null url
        // gives an empty path, which later blocks the page view.
        adobePath = videoData?.url?.removePrefix("https://stg-www.newsportal.example") ?: ""

        mediaDuration = try {
            (videoData?.heroVideo?.duration)?.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

        videoData?.nid?.let { nid ->
            contentID = nid
            if(this.data.isShowAdd == true){
                if (!isLive){
                    viewModel.adobeAnalytics(nid, "androidtv", "cna", "en", adobePath)
                }else{
                    mediaID = videoData.heroVideo?.mediaId.toString()
                }}
            else if (isLive){
                mediaID = videoData.heroVideo?.mediaId.toString()
            }
        }
    }

    /**
     * Starts one media session when all of these hold: isShowAdd true, an ad break completed, no
     * session started for this video, no ad playing, and a title supplied by a beacon response.
     * The stream type is "live" or "vod" from isLive.
     */
    private fun adobeMediaAnalyticInit() {
        if (data.isShowAdd == true && isAdCompleted && !isAdobeInitialised && !playerManager.isAdPlaying()){
            if (sectionMediaMediaTitle.length > 0) {
                isAdobeInitialised = true
                adobeAnalytics.initAdobeMediaTracker()
                adobeAnalyticMediaInitialised = true
                if (isLive){
                    adobeAnalytics.trackSessionStart(sectionMediaMediaTitle, sectionMediaMediaId, sectionMediaMediaDuration, "live", contextDataStartSession, isAdCompleted)

                }else{
                    adobeAnalytics.trackSessionStart(sectionMediaMediaTitle, sectionMediaMediaId, sectionMediaMediaDuration, "vod", contextDataStartSession, isAdCompleted)

                }
            }
        }
        // Cleared on every call, whether a session started or not, so the next attempt waits until
        // a beacon response fills the title again.
        sectionMediaMediaTitle = ""
    }

    private fun initPlayerControl() {
        binding.customControl.layoutCustomControl.hide()
        // Focus goes to the player view only when the host activity's class name contains
        // "PlayerActivity".
        if (requireActivity().localClassName.contains("PlayerActivity")){
            binding.mediaPlayerView.requestFocus()
        }
        binding.customControl.btnPlayPause.setOnKeyListener(this)
        binding.mediaPlayerView.setOnKeyListener(this)
        // Called after each content load and again when the schedule dialog closes, so these
        // listeners are set on every call.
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

            // Only the on-demand player requests user data here.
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

        // Focus on play/pause darkens its tint and, for on-demand, shows the seek thumb; losing
        // focus restores the tint and hides the thumb, so the thumb shows only while play/pause
        // has focus.
        binding.customControl.btnPlayPause.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.customControl.btnPlayPause.setImageTintColor(R.color.black)
                if (!isLive) {
                    binding.customControl.seekView.thumb = ContextCompat.getDrawable(requireContext(), R.drawable.seek_head)
                }
            } else {
                binding.customControl.btnPlayPause.setImageTintColor(R.color.button_text_white)
                binding.customControl.seekView.thumb.mutate().alpha = 0
            }
        }
    }

    /**
     * Opens the schedule dialog through the child fragment manager and cancels the auto-hide timer
     * so the controls stay up; onDismiss restarts the timer when the dialog closes.
     */
    private fun showTVScheduleCTADialog() {
        tvScheduleCTADialog = TVScheduleCTADialog()
        tvScheduleCTADialog?.show(childFragmentManager, TVScheduleCTADialog::class.java.name)
        tvScheduleCTADialog?.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        tvScheduleCTADialog?.dialog?.setOnDismissListener(this)
        job.cancel()
    }

    /**
     * Only the auto-hide timer is cancelled here; coroutines on analyticsScope keep running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * Each play event updates the icon, starts gfk reporting, sends the user map to the player for
     * on-demand video and tells the carousel listener.
     */
    override fun onVideoPlay() {
        btnPlayPause.setImageResource(R.drawable.ic_player_pause)
        trackVideoPlayAnalyticsEvent()
        initUserForBrightCove()
        mCarouselPlayerListener?.onVideoPlayed()
    }

    /**
     * Builds a map of the form baseParams to {user, application}; user is the signed-in id, or
     * userGAID when signed out. Live playback sends nothing.
     */
    private fun initUserForBrightCove() {
        if (mPlayerType == NewsPlayerType.GeneralNewsPlayer) {
            val meID = if (CommonAnalyticUtils.isUserLoggedIn) {
                CommonAnalyticUtils.currentMeID
            } else {
                CommonAnalyticUtils.userGAID
            }
            val baseParams = mutableMapOf<String, String?>(
                "user" to meID,
                "application" to applicationId
            )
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

    /**
     * A stop ends the gfk session at the current position; completion uses the full duration
     * instead.
     */
    override fun onVideoStop() {
        btnPlayPause.setImageResource(R.drawable.ic_player_play)
        trackVideoEndAnalyticsEvent()
    }

    /**
     * Completion sends complete and seek-complete to adobeAnalytics and ends the gfk session; with
     * no up-next item, back-to-home appears at once.
     */
    override fun onVideoCompleted() {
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

        /**
         * Called on each progress tick with positions in milliseconds. It updates the time text
         * and seek bar, runs the delayed session start for new videos, and decides up-next and
         * back-to-home from the time left.
         */
        override fun onVideoProgress(duration: Long, currentPosition: Long) {

        binding.customControl.txtDuration.text =
            currentPosition.milliSecondsToTime(duration)

            // The flag is false after an up-next load or restart; the first tick at or past 2000
            // ms sets it back and tries the session start, unless isAdobeMediaInitialiseFirstTime
            // is still true.
            if(currentPosition >= 2000 && !isVVBeaconFiredForUpNext){
                isVVBeaconFiredForUpNext = true
                if(!isAdobeMediaInitialiseFirstTime) {
                    adobeMediaAnalyticInit()
                }
            }

            // complete is sent whenever the formatted time reads "00:00".
            if(currentPosition.milliSecondsToTime(duration) == "00:00") {
                adobeAnalytics.trackComplete(isAdCompleted)
            }
        // The Int conversion holds for durations up to about 24.8 days in milliseconds.
        seekView.max = duration.toInt()
        seekView.progress = (currentPosition.toInt())
            // Example: duration 600000 and position 590000 leave 10000 ms.
            upNextVisibility(duration - currentPosition)
            trackVideoProgressAnalyticsEvent(currentPosition)
    }

    /**
     * Seeks are reported to gfk for on-demand video only, with positions cast to Int.
     */
    override fun onSought(from: Long, to: Long) {
        if (!isLive) {
            trackSeek(from.toInt(), to.toInt())
        }

    }

    /**
     * Acts on three bands of remaining time. Inside the UP_NEXT window the controls hide and
     * either the up-next card with a countdown or back-to-home appears. From 0 to 1000 ms a
     * different up-next item is loaded; any other value, including a negative one, hides both. The
     * window is tested first, so if it overlaps 0..1000 the card wins.
     */
    private fun upNextVisibility( millisecondLeft : Long){
            if(millisecondLeft in PlayerConstant.UP_NEXT_MIN_MILLISECOND..PlayerConstant.UP_NEXT_MAX_MILLISECOND) {
                hideWithoutDelayPlayerControl()
                if(upNextResponse != null) {
                    hideBackToHome()
                    binding.ivUpNext.visible()
                    binding.tvUpNext.visible()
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
                    // Focus is requested on every tick inside the window, so the card stays
                    // selectable from the remote.
                    binding.ivUpNext.requestFocus()
                } else{
                    showBackToHome()
                }
            } else if(millisecondLeft in  0..1000){
                if(upNextResponse != null) {
                    // Automatic switch: analytics flags reset, the player is released, data
                    // swapped and the next record requested, which comes back through dataObserver
                    // into initPlayer. An item matching the playing video shows back-to-home
                    // instead.
                    if(upNextResponse?.result?.data?.get(0)?.nid != mVideoData?.nid) {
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

    /**
     * Marks back-to-home as shown so onAdBreakCompleted can bring it back, then makes it visible
     * and focused.
     */
    private fun showBackToHome() {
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

    /**
     * Live ticks keep the bar full and report playhead 0 through updateSeekStatus.
     */
    override fun onLiveNewsProgress(currentPosition: Long, maxPosition: Long) {
        seekView.max = 100
        seekView.progress = 100
        updateSeekStatus(0)
        // The pending section media request is made once, as soon as mediaID is known.
        if(isSectionBeaconNotFired && mediaID.isNotEmpty()) {
            viewModel.adobeAnalyticsSectionMedia(adobePath, mediaID)
            isSectionBeaconNotFired = false
        }
    }

    /**
     * true gives the live-seek layout: Go Live shown, schedule button and programme info hidden,
     * transparent badge. false restores the normal badge, schedule button and info.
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

    /**
     * An ad hides every overlay and clears isAdCompleted, which makes showPlayerControl do nothing
     * until the break ends.
     */
    override fun adStarted() {
        Logger.i(AD_TAG, "adStarted")
        hideBackToHome()
        isAdCompleted = false
        hideWithoutDelayPlayerControl()
        hideLoader()
        hideUpNext()
        // Makes the next play/pause click during this ad only hide the controls.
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

    /**
     * Ending an ad break enables the control bar, hides it for now, tries the media session start
     * unless the player is closing, and restores back-to-home if an ad had hidden it. From now on
     * onVideoProgress may start sessions itself.
     */
    override fun onAdBreakCompleted() {
        Logger.i(AD_TAG, "onAdBreakCompleted")
        isAdCompleted = true
        hidePlayerCustomControl()
        if(!isPlayerClosing) {
            adobeMediaAnalyticInit() // initialise adobe media on ad complete
        }
        if(isBackToHome) {
            isBackToHome = false
            showBackToHome()
        }
        isAdobeMediaInitialiseFirstTime = false
        if(playerManager.isVideoPlaying() == true){
            isSkipAdButtonClicked = false
        }
    }

    override fun onAdBreakStarted() {
        Logger.d("AdobeAnalytics", "onAdBreakStarted")
    }

    /**
     * Buffering shows the loader and hides the controls at once; onBufferComplete or seek bar
     * progress hides the loader.
     */
    override fun onBufferStart() {
        showLoader()
        hideWithoutDelayPlayerControl()
    }

    override fun onBufferComplete() {
        hideLoader()
    }

    override fun adError() {
        Logger.i(AD_TAG, "adError")
        hideLoader()
        adobeAnalytics.trackError("adError")
    }

    /**
     * Only the geo-blocked access error is handled; any other error map is ignored.
     */
    override fun videoError(error: Map<String, String>) {
        if(error["error_code"] == "ACCESS_DENIED" && error["error_subcode"] == "CLIENT_GEO") {
            showVideoAccessDueToGeoLocation()
        }
    }

    /**
     * The dialog is kept in mCommonWarningDialog so onAccepted can check it is visible before
     * closing the activity.
     */
    private fun showVideoAccessDueToGeoLocation() {
        Utils.createCommonWarningDialog(this, CommonWarning.VIDEO_ERROR_ACCESS_DENIED_CLIENT_GEO, requireContext()).also { mCommonWarningDialog = it }
            ?.let { showCommonDialog(it) }
    }

    /**
     * The loader stays until buffering ends or progress moves; hidePlayerControl here also gives
     * job its first value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoader()
        hidePlayerControl()
    }

    /**
     * Handle key events
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only views given this listener in initPlayerControl reach here. Every key except a back
        // release first shows the controls and at the end cancels and restarts the three-second
        // hide timer, so each press keeps them up three seconds longer. Returning true consumes
        // the event, key-down included, so focus moves only where these handlers request it.
        val isBackPress = event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        actionShowControl(isBackPress)

        // Live, key release: centre, left, right and down return false after handling, which lets
        // the system also process the key and skips the final focus and timer steps, so the
        // running timer keeps its old deadline.
        if (mPlayerType == NewsPlayerType.LiveNewsPlayer) {
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        setUpViewKeyEventCentre(v, event)
                        requestPlayerBtnFocus(v)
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
            // On-demand, key release: centre clicks, left and right finish seek reporting, up and
            // down move focus. Presses of left and right do the seeking, and a held key keeps
            // sending presses.
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        setUpViewKeyEventCentre(v, event)
                    }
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
                setUpVodActionDownEvent(event, v)
            }
        }
        // After any handled key on the player view, focus moves to play/pause on release.
        setUpBtnPlayFocusActionUpEvent(v, event)
        actionHideControl(isBackPress)
        return true
    }

    /**
     * Sends seek-complete only when a seek start was reported, then allows the next start.
     */
    private fun trackEventCompleteSeek() {
        if (isSeekBarSeeking) {
            adobeAnalytics.trackEventCompleteSeek(isAdCompleted)
            isSeekBarSeeking = false
        }
    }

    /**
     * Key-down handling for on-demand only: left rewinds or moves focus, right fast-forwards or
     * moves focus.
     */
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

    /**
     * Runs for both directions of every key but acts only on a release that came from the player
     * view.
     */
    private fun setUpBtnPlayFocusActionUpEvent(v: View?, event: KeyEvent?) {
        if (v?.id == binding.mediaPlayerView.id && event?.action == KeyEvent.ACTION_UP) {
            binding.customControl.btnPlayPause.requestFocus()
        }
    }

    /**
     * A back release does not show the controls, so leaving the player does not flash them.
     */
    private fun actionShowControl(isBackPress: Boolean) {
        if (!isBackPress) {
            showPlayerControl()
        }
    }

    /**
     * Cancels the running timer before starting a new one, since hidePlayerControl replaces job
     * without cancelling it.
     */
    private fun actionHideControl(isBackPress: Boolean) {
        if (!isBackPress) {
            if (::job.isInitialized && job.isActive) {
                job.cancel()
            }
            hidePlayerControl()
        }
    }

    /**
     * Handles clicks from the control buttons, and centre releases routed through
     * setUpViewKeyEventCentre.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // A playing video is paused and tracked unless an ad started since the last play/pause
            // click, in which case the click only hides a visible control bar; a video that is not
            // playing is played and tracked. The ad flag is cleared after either path.
            R.id.btn_play_pause, R.id.media_player_view -> {
                if (playerManager.isVideoPlaying()) {
                    if (!isSkipAdButtonClicked) {
                        playerManager.pause()
                        adobeAnalytics.trackPause(isAdCompleted)
                    } else {
                        if (binding.customControl.layoutCustomControl.visibility == View.VISIBLE) {
                            hidePlayerCustomControl()
                        }
                    }
                } else {
                    playerManager.play()
                    adobeAnalytics.trackPlay(isAdCompleted)
                }
                isSkipAdButtonClicked = false
            }
            // Restart from zero: ends the current media session if one started and allows a new
            // one, skips the next page view, lets gfk start again, and clears the flag so
            // onVideoProgress starts the new session after 2000 ms.
            R.id.btn_watch_beginning -> {
                playerManager.seekTo(0L)
                if (adobeAnalyticMediaInitialised) {
                    adobeAnalytics.trackSessionEnd(isAdCompleted)
                    adobeAnalyticMediaInitialised = false
                }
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
                if (mUser == null) { // User is not loggedIn
                    playerFragmentItemClickListeners?.onClickAddWatchList()
                    // The current previousPage is saved so updateAddToWatchList can restore it
                    // after the host's sign-in flow and the bookmark save.
                    currentPageNameForAddToMyList = CommonAnalyticUtils.previousPage
                }
            }

            R.id.back_to_home -> {
                requireActivity().finish()
            }

            // Manual up next: sends a click beacon with the item's episode title, colons turned
            // into hyphens, releases the player, re-reads the arguments through initView, requests
            // the next record and resets analytics state so the new video gets its own session.
            R.id.iv_up_next -> {
                fireBeaconButtonEvents("Up Next_Click |  " + "${upNextResponse?.result?.data?.get(0)?.episodetitle?.replace(":","-")}"+ "-CNA")
                playerManager.releasePlayer()
                initView()
                hideUpNext()
                viewModel.getContentData(upNextResponse?.result?.data?.get(0)?.nid?.toInt())
                isAdobeInitialised = false
                analyticResponseGFK = null
                adobeAnalytics.trackSessionEnd(isAdCompleted)
                isVVBeaconFiredForUpNext = false
            }

            // Needs both title and brief; the playing state is saved before pausing, so the host
            // can later restore it through setPlayerAtPreviousStateMoreClicked.
            R.id.txt_more -> {
                mVideoData?.let {videoData ->
                    val title = videoData.title
                    val detail = videoData.brief
                    if (title != null && detail != null) {
                        isVideoPlayingMoreClicked = playerManager.isVideoPlaying()
                        playerManager.pause()
                        playerFragmentItemClickListeners?.onClickMore(title, detail)
                    }
                }
            }
            else -> {
                /**
                 * Go live button
                 */
                if (view?.id == binding.customControl.videoPlayerInfo.btnGoLive.id) {
                    initPlayerAgain()
                    toggleLiveSeekBtnControl(false)
                }
            }
        }
    }

    /**
     * Replaces data with the first up-next item converted by toPlayerData, only when the current
     * data has an openFrom; the bookmark button is then redrawn for the new uuid.
     */
    private fun updatePlayerDataForUpNext() {
        upNextResponse?.result?.data?.let {
            data.openFrom?.let { openFrom ->
                it[0]?.toPlayerData(openFrom, true)?.let { playerData -> data = playerData }
            }
        }
        handleBookmarkState()
    }

    /**
     * Restarts content at playheadPosition, the start position from the arguments, rather than
     * where playback had reached.
     */
    private fun initPlayerAgain() {
        playerManager.releasePlayer()
        playerManager.initVideoContent(playheadPosition)
    }
    /**
     * Passes the current bookmark state with the record and user; a null uuid sends nothing.
     */
    private fun bookmarkPlayerData(user: User) {
        data.uuid?.let {
            viewModel.bookmarkVideo(mVideoData, user, viewModel.isBookMarked(it))
        }
    }

    /**
     * Only the listed controls turn a centre release into onClick; a control newly given this key
     * listener needs its id added here for centre to click it.
     */
    private fun setUpViewKeyEventCentre(v: View?, event: KeyEvent?) {
        val shouldDispatchClick = when (v?.id) {
            binding.customControl.btnPlayPause.id,
            binding.customControl.videoPlayerInfo.btnWatchBeginning.id,
            binding.customControl.videoPlayerInfo.btnViewTvSchedule.id,
            binding.customControl.videoPlayerInfo.btnAddToWatching.id,
            binding.customControl.videoPlayerInfo.btnGoLive.id,
            binding.customControl.videoPlayerInfo.txtMore.id,
            binding.mediaPlayerView.id,
            -> true

            else -> false
        }
        if (shouldDispatchClick && event?.action == KeyEvent.ACTION_UP) {
            onClick(v)
        }
    }

    /**
     * Callers pass only key-release events, so the else branch runs only when no host listener is
     * attached: the controls hide and the key goes on to the activity's onKeyDown.
     */
    private fun setUpViewKeyEventBack(event: KeyEvent?) {
        if (event?.action == KeyEvent.ACTION_UP && playerFragmentItemClickListeners != null) {
            isPlayerClosing = true
            adobeAnalytics.trackSessionEnd(isAdCompleted)
            requireActivity().finish()
        } else {
            hideWithoutDelayPlayerControl()
            requireActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event)
        }
    }

    /**
     * Down from More goes to add-to-list, or to Watch from Beginning when add-to-list is hidden;
     * play/pause keeps focus; any other control sends focus back to play/pause.
     */
    private fun setUpViewKeyEventDown(v: View?, event: KeyEvent?) {
        when (v?.id) {
            binding.customControl.videoPlayerInfo.txtMore.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
            binding.customControl.btnPlayPause.id -> {}
            else -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    binding.customControl.btnPlayPause.requestFocus()
                }
            }
        }
    }

    /**
     * Called for the up key. Up from play/pause goes to Watch from Beginning on demand; up from
     * Watch from Beginning or add-to-list goes to More when it is visible.
     */
    private fun setUpViewKeyEventLeftUp(v: View?, event: KeyEvent?) {
        when (v?.id) {
            binding.customControl.btnPlayPause.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                }
            }

            binding.customControl.videoPlayerInfo.btnWatchBeginning.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                            binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                        }
                }
            }

            binding.customControl.videoPlayerInfo.btnAddToWatching.id -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (mPlayerType == NewsPlayerType.GeneralNewsPlayer)
                        if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                            binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                        }
                }
            }
        }
        // This check runs for both player types; on demand it targets the hidden schedule button,
        // which a gone view refuses, so focus stays where the branch above put it.
        if (v?.id == binding.customControl.btnPlayPause.id) {
            if (event?.action == KeyEvent.ACTION_UP) {
                if (isLivePlayerSeek)
                    binding.customControl.videoPlayerInfo.btnGoLive.requestFocus()
                else
                    binding.customControl.videoPlayerInfo.btnViewTvSchedule.requestFocus()
            }
        }
    }

    /**
     * Sends seek-start once per seek; repeated presses are absorbed by the flag until
     * trackEventCompleteSeek runs.
     */
    private fun trackEventStartSeek() {
        if (!isSeekBarSeeking) {
            adobeAnalytics.trackEventStartSeek(isAdCompleted)
            isSeekBarSeeking = true
        }
    }

    /**
     * Left from Caption goes to More, add-to-list or Watch from Beginning, the first that is
     * visible; from add-to-list to Watch from Beginning; from More to add-to-list, or Watch from
     * Beginning when hidden. These moves happen on key-down only.
     */
    private fun setUpViewKeyEventLeft(v: View?, event: KeyEvent?) {
        when (v?.id) {
            // Rewinds on every key event, not only on key down
            binding.customControl.btnPlayPause.id, binding.mediaPlayerView.id -> {
                if (!binding.customControl.btnPlayPause.isFocused) {
                    binding.customControl.btnPlayPause.requestFocus()
                }
                playerManager.fastRewind()
                trackEventStartSeek()
            }
            binding.customControl.videoPlayerInfo.btnCaption.id -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (binding.customControl.videoPlayerInfo.txtMore.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.txtMore.requestFocus()
                    } else if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
            binding.customControl.videoPlayerInfo.btnAddToWatching.id -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                }
            }
            binding.customControl.videoPlayerInfo.txtMore.id -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (binding.customControl.videoPlayerInfo.btnAddToWatching.visibility == View.VISIBLE) {
                        binding.customControl.videoPlayerInfo.btnAddToWatching.requestFocus()
                    } else {
                        binding.customControl.videoPlayerInfo.btnWatchBeginning.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the play/pause button when the player view or its container has it
     */
    private fun requestPlayerBtnFocus(view: View?) {
        if (view?.id == R.id.media_player_view || view?.id == R.id.constraint_player) {
            binding.customControl.btnPlayPause.requestFocus()
        }
    }

    // Right key: fast-forwards from the play button or player view, otherwise moves focus
    // to the next visible button in the video info row
    private fun setUpViewKeyEventRight(v: View?, event: KeyEvent?) {

        // From play/pause or the player view every call fast-forwards, after moving focus to
        // play/pause. On key-down in the info row: Watch from Beginning goes to add-to-list, or
        // Caption when hidden; add-to-list goes to More, or Caption; More goes to Caption when
        // visible.
        if (v?.id == binding.customControl.btnPlayPause.id || v?.id == binding.mediaPlayerView.id) {
            if (!binding.customControl.btnPlayPause.isFocused) {
                binding.customControl.btnPlayPause.requestFocus()
            }
            playerManager.fastForward()
            trackEventStartSeek()
        } else if (v?.id == binding.customControl.videoPlayerInfo.btnWatchBeginning.id && event?.action == KeyEvent.ACTION_DOWN) {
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

    /**
     * Cancels the pending timer so it cannot fire later, then removes the bar at once.
     */
    private fun hideWithoutDelayPlayerControl() {
        if (::job.isInitialized && job.isActive) {
            job.cancel()
        }
        binding.customControl.layoutCustomControl.gone()
    }

    // Hides the custom controls after 3 seconds
    private fun hidePlayerControl() {
        // job keeps only the newest timer; an earlier one is not cancelled here. After three
        // seconds the bar hides and, in PlayerActivity hosts, focus returns to the player view.
        job = lifecycleScope.launch {
            delay(3000)
            hidePlayerCustomControl()
            if (requireActivity().localClassName.contains("PlayerActivity")) {
                binding.mediaPlayerView.requestFocus()
            }
        }
    }

    private fun hidePlayerCustomControl() {
        binding.customControl.layoutCustomControl.hide()
    }

    /**
     * Does nothing until an ad break has completed, and again from the next adStarted until that
     * break ends.
     */
    fun showPlayerControl(needToPlayFocus: Boolean = false) {
        if (isAdCompleted) {
            binding.customControl.layoutCustomControl.visible()
            binding.customControl.layoutCustomControl.requestLayout()
            if (needToPlayFocus) btnPlayPause.requestFocus()
        }
    }

    /**
     * Builds the ad request URL from the opening source, the video record, the last page-view
     * response and the signed-in id. Values are inserted with string templates, so a missing one
     * appears as "null"; correlator uses the current time in milliseconds, so each request
     * differs.
     */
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
                "&meid=${CommonAnalyticUtils.currentMeID}" +
                "&meid_seg=naprofiletype=na&kidscontent=na" +
                "&contentid=${videoData?.nid}"
    }

    /**
     * When the schedule dialog closes, focus returns to play/pause, the controls are wired again
     * and the auto-hide timer that showTVScheduleCTADialog cancelled is restarted.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        binding.customControl.btnPlayPause.requestFocus()
        initPlayerControl()
        hidePlayerControl()
    }

    /** The player once it is injected, else null (PlayerActivity's sign-in sheet pauses it). */
    val playerInstance: PlayerManager? get() = if (::playerManager.isInitialized) playerManager else null

    /**
     * Unlike playerInstance, this reads the lateinit directly and throws if the player has not
     * been injected yet.
     */
    fun player(): PlayerManager = playerManager

    /** Set when the sign-in sheet paused a playing video: the details wait until the sheet closes. */
    var isNeedToWaitBeforeShowVideoDetail: Boolean = false

    /** Set when the sign-in sheet opened while nothing played: the details show after sign-in. */
    var isNeedToShowVideoDetailAfterSignIn: Boolean = false

    /**
     * Both helpers do nothing before injection; starting resumes any ad before the content.
     */
    fun stopPlayer() {
        if (::playerManager.isInitialized) {
            playerManager.stopPlayer()
        }
    }

    fun startPlayer() {
        if (::playerManager.isInitialized) {
            playerManager.adResume()
            playerManager.startPlayer()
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

    /**
     * Stopping halts the player; on-demand video also ends its media session here, while live
     * keeps it.
     */
    override fun onStop() {
        super.onStop()
        stopPlayer()
        if (!isLive) adobeAnalytics.trackSessionEnd(isAdCompleted)
    }

    /* Analytics Code = START*/
    private fun trackVideoPlayAnalyticsEvent() {
        // Launched on analyticsScope rather than the fragment's scope.
        analyticsScope.launch {
            trackPlayEvent()
        }
    }

    /**
     * The position is reported before the stream is stopped, with a null position sent as 0.
     */
    private fun trackVideoPauseAnalyticsEvent() {
        analyticsScope.launch {
            gfkAnalytics.getCurrentPositionOfPlayer(playerManager.getCurrentPosition()?.toInt() ?: 0)
            trackPauseEvent()
        }
    }

    /**
     * Returns at once while an earlier end report is still running; inside the coroutine, nothing
     * is sent unless a gfk session started.
     */
    private fun trackVideoEndAnalyticsEvent() {
        if (sessionEndJob != null && sessionEndJob?.isActive == true) return
        sessionEndJob = analyticsScope.launch {
            if (!isSessionStarted) return@launch
            trackGFKSessionEnd(playerManager.getCurrentPosition())
            isSessionStarted = false
        }
    }

    /**
     * Ends the gfk session at the full duration; only with no up-next item is the session marked
     * completed, which blocks a later gfk restart.
     */
    private fun trackVideoCompletedAnalyticsEvent() {
        if (sessionEndJob != null && sessionEndJob?.isActive == true) return
        sessionEndJob = analyticsScope.launch {
            if (!isSessionStarted) return@launch
            trackGFKSessionEnd(playerManager.getVideoDuration())
            isSessionStarted = false
            if (upNextResponse == null) isSessionCompleted = true
        }
    }

    /**
     * Example: seeks at 0 s and 0.5 s. The first reports a pause at its start position; the second
     * cancels it before the play report, sees isSeekStarted still true and sends no second pause,
     * then reports play at its own destination at 2.0 s.
     */
    private fun trackSeek(currentPosition: Int, destination: Int) {
        if (seekJob != null && seekJob?.isActive == true) {
            isSeekInProgress = false
            seekJob?.cancel()
        }
        seekJob = analyticsScope.launch {
            if (!isSessionStarted || isSeekInProgress) return@launch

            isSeekInProgress = true

            /* Fire pause event at start of seek */
            if (!isSeekStarted) {
                gfkAnalytics.getCurrentPositionOfPlayer(currentPosition)
                trackPauseEvent()
                isSeekStarted = true
            }

            delay(1500)

            /* Fire play event at end of seek */
            gfkAnalytics.getCurrentPositionOfPlayer(destination)
            trackPlayEvent()
            isSeekInProgress = false
            isSeekStarted = false
        }
    }

    private fun trackVideoProgressAnalyticsEvent(currentPosition: Long) {
        /* Report position updates only until the session has started */
        if (!isSessionStarted) {
            // Positions are milliseconds cast to Int.
            gfkAnalytics.getCurrentPositionOfPlayer(currentPosition.toInt())
        }
    }

    /**
     * Stops the gfk stream only when one is running within a started session.
     */
    private fun trackPauseEvent() {
        if (isAnalyticsTrackingPlaying && isSessionStarted) {
            isAnalyticsTrackingPlaying = false
            gfkAnalytics.stopGfkAnalytics()
        }
    }

    /**
     * Starts the gfk stream once per play, marking the session started and reporting the current
     * position first.
     */
    private fun trackPlayEvent() {
        if (!isAnalyticsTrackingPlaying) {
            // isShowAdd != false lets null through, unlike the == true checks used for ads and
            // media sessions.
            if ((data.isShowAdd != false) && !isSessionCompleted) {
                isAnalyticsTrackingPlaying = true
                if (!isSessionStarted) isSessionStarted = true
                /* Report the current position before starting playback tracking */
                gfkAnalytics.getCurrentPositionOfPlayer(playerManager.getCurrentPosition()?.toInt() ?: 0)

                val gfkCP = hashMapOf<String, String?>()
                try {
                    // Missing gfk data gives an empty map; cp21 from CommonAnalyticUtils is then
                    // added, and the try only prints an exception.
                    val cp = analyticResponseGFK?.gfk?.firstOrNull()?.cp ?: hashMapOf()
                    if (cp.isNotEmpty()) {
                        for ((k, v) in cp) {
                            gfkCP[k] = v
                        }
                    }
                    gfkCP["cp21"] = CommonAnalyticUtils.gfkCP21Data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val gfkAssetData = mapOf("Screen" to "1", "volume" to "100")

                // Live reports a live stream with an empty second argument; on-demand reports
                // content and stream ids.
                if (isLive) {
                    gfkAnalytics.sendLiveStreamData(contentID, "", streamID, gfkAssetData, gfkCP)
                } else {
                    gfkAnalytics.sendOnDemandData(contentID, streamID, gfkAssetData, gfkCP)
                }
            }
        }
    }

    /**
     * Reports the final position, stops the stream through trackPauseEvent, then flushes stored
     * events; a null position is sent as 0.
     */
    private fun trackGFKSessionEnd(currentPosition: Long?) {
        /* Report the final position before ending the session */
        gfkAnalytics.getCurrentPositionOfPlayer(currentPosition?.toInt() ?: 0)
        trackPauseEvent()
        gfkAnalytics.flushEventStorage()
    }

    /**
     * Sends a button action with page and media fields from adobeAnalyticData's first video entry;
     * the media values go through string templates, so missing ones read "null".
     */
    private fun fireBeaconButtonEvents(actionName: String) {
        val data: MutableMap<String, String?> = HashMap()
        data["mcs.sdk4.custompagename"] =
            adobeAnalyticData?.omniture?.mcsAepCustompagename
        data["mcs.sdk4.server"] =
            "cna Android"
        data["mcs.sdk4.loginstatus"] =
            CommonAnalyticUtils.isUserLoggedIn.toString()
        data["mcs.sdk4.clickedlinkcount"] =
            "true"

        data["mcs.sdk4.actionname"] = actionName
        data["mcs.sdk4.mediatitle"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediatitle}"
        data["mcs.sdk4.mediaseriesname"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediaseriesname}"
        data["mcs.sdk4.mediainfo"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediainfo}"
        data["a.media.playername"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediaplayer}"

        adobeAnalytics.sendAction(actionName, data)
    }
    /* Analytics Code = END*/


    private fun fireBeaconTVSchedule(actionName: String) {
        // Same action shape as fireBeaconButtonEvents, but the media fields come from omniture's
        // top level instead of its first video entry.
        val data: HashMap<String, String?> = hashMapOf()
        data["mcs.sdk4.custompagename"] = adobeAnalyticData?.omniture?.mcsAepCustompagename
        data["mcs.sdk4.server"] = "cna Android"
        data["mcs.sdk4.loginstatus"] = CommonAnalyticUtils.isUserLoggedIn.toString()
        data["mcs.sdk4.clickedlinkcount"] = "true"
        data["mcs.sdk4.actionname"] = actionName
        data["mcs.sdk4.mediatitle"] = adobeAnalyticData?.omniture?.mcsAepMediatitle.toString()
        data["mcs.sdk4.mediaseriesname"] = adobeAnalyticData?.omniture?.mcsAepMediaseriesname
        data["mcs.sdk4.mediainfo"] = adobeAnalyticData?.omniture?.mcsAepMediainfo
        data["a.media.playername"] = adobeAnalyticData?.omniture?.mcsAepMediaplayer
        adobeAnalytics.sendAction(actionName, data)
    }

    /**
     * Builds the non-live page-view context from the response, login state and CommonAnalyticUtils
     * values, with "NA" where some fields are missing.
     */
    private fun pageViewBeaconForNonLive(
        it: AnalyticsPageViewResponse,
        metaValue: String,
    ) {

        val data = hashMapOf<String,String?>()
        data["mcs.sdk4.site"] = it.omniture?.mcsAepSite.toString()

        data["mcs.sdk4.loginstatus"] = CommonAnalyticUtils.isUserLoggedIn.toString()

        data["mcs.sdk4.usertype"] = "Free"
        data["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
        data["mcs.sdk4.loginsource"] =
            if (CommonAnalyticUtils.isUserLoggedIn) "Examplecorp" else "NA"
        data["mcs.sdk4.usertype"] = "Free"
        data["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
        data["mcs.sdk4.previouspage"] = CommonAnalyticUtils.previousPage
        data["mcs.sdk4.loginsource"] =
            if (CommonAnalyticUtils.isUserLoggedIn) "Examplecorp" else "NA"
        data["mcs.sdk4.sitelanguage"] = it.omniture?.mcsAepSitelanguage ?: "NA"

        data["mcs.sdk4.ssoid"] = CommonAnalyticUtils.currentMeID
        data["mcs.sdk4.uid"] =
            if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.userSSOID else "User not Logged-in"
        data["mcs.sdk4.lotameid"] = "NA"
        data["mcs.sdk4.cxenseid"] = "NA"
        data["mcs.sdk4.mobiledeviceid"] = CommonAnalyticUtils.userGAID
        data["mcs.sdk4.contenttype"] = it.omniture?.mcsAepContenttype ?: "NA"

        data["mcs.sdk4.hier1"] = it.omniture?.mcsAepHier1.toString()
        data["mcs.sdk4.custompagename"] = it.omniture?.mcsAepCustompagename ?: "NA"
        data["mcs.sdk4.server"] = it.omniture?.mcsAepServer.toString()
        data["s.visitorNamespace"] = "Examplecorp"
        data["mcs.sdk4.division"] = it.omniture?.mcsAepDivision.toString()
        data["mcs.sdk4.uuid"] = videoData?.uuid.toString()
        data["mcs.sdk4.hourofday"] = it.omniture?.mcsAepHourofday.toString()
        data["mcs.sdk4.dayofweek"] = it.omniture?.mcsAepDayofweek.toString()
        data["mcs.sdk4.daytype"] = it.omniture?.mcsAepDaytype.toString()
        data["mcs.sdk4.channel"] = it.omniture?.mcsAepChannel ?: "NA"
        data["mcs.sdk4.contentid"] = it.omniture?.mcsAepContentid ?: "NA"
        data["mcs.sdk4.contenttitle"] = it.omniture?.mcsAepContentname ?: "NA"
        data["mcs.sdk4.contentpublishdate"] = it.omniture?.mcsAepContentpublishdate ?: "NA"
        data["mcs.sdk4.pageurl"] = it.omniture?.mcsAepPageurl.toString()
        data["mcs.sdk4.ciakeywords"] = it.omniture?.mcsAepCiaKeywords.toString()
        data["mcs.sdk4.cpv"] = "true"
        it.omniture?.mcsAepCmKeywords?.let { value -> data["mcs.sdk4.cmkeywords"] = value }
        data["mcs.sdk4.sponsor"] = it.omniture?.mcsAepSponsorname.toString()
        data["mcs.sdk4.subsection"] = it.omniture?.mcsAepSubsection.toString()
        data["mcs.sdk4.sitesection"] = it.omniture?.mcsAepSitesection.toString()
        data["mcs.sdk4.pagesection"] = it.omniture?.mcsAepSection ?: "NA"
        data["mcs.sdk4.contentsource"] = it.omniture?.mcsAepContentsource.toString()
        data["mcs.sdk4.doctype"] = it.omniture?.mcsAepDoctype.toString()

        data["mcs.sdk4.authorname"] = it.omniture?.mcsAepContentauthor.toString()

        it.omniture?.mcsAepSubsection2?.let { value -> data["mcs.sdk4.subsection2"] = value }
        it.omniture?.mcsAepSubsection3?.let { value -> data["mcs.sdk4.subsection3"] = value }
        it.omniture?.mcsAepSubsection4?.let { value -> data["mcs.sdk4.subsection4"] = value }
        it.omniture?.mcsAepSubsection5?.let { value -> data["mcs.sdk4.subsection5"] = value }
        it.omniture?.mcsAepSubsection6?.let { value -> data["mcs.sdk4.subsection6"] = value }
        it.omniture?.mcsAepSubsection7?.let { value -> data["mcs.sdk4.subsection7"] = value }

        // Sent only when isShowAdd is true, the path is non-empty and no restart asked to skip it;
        // otherwise the skip switch is cleared, so one restart skips exactly one page view.
        if(this.data.isShowAdd == true && metaValue.isNotEmpty() && !noToCallPageViewBeacon){


            adobeAnalytics.trackState(
                it.omniture?.mcsAepPagename.toString(),
                data
            )
            // previousPage is updated after sending, so the beacon carries the page before this
            // one.
            CommonAnalyticUtils.previousPage = it.omniture?.mcsAepPagename.toString()
        }
        else{

            noToCallPageViewBeacon = false
        }
    }


    // Fills the media session context data from the page view's Omniture and first video entry.
    private fun fireBeaconNonLive(
        data: AnalyticsPageViewResponse,
        path: String,
        adobeAnalytics: AdobeBaseAnalytics
    ) {
        // Runs only with omniture. The page view goes out first; then context, title, id and
        // duration replace those used by the next session start, and the player name configuration
        // is updated.
        data.omniture?.let {
            adobeAnalyticData = data
            pageViewBeaconForNonLive(data, path)
            val mContextData = HashMap<String, String?>()

            mContextData["mcs.sdk4.contentid"] = it.mcsAepContentid ?: "NA"
            mContextData["mcs.sdk4.contenttitle"] =
                it.mcsAepContentname ?: "NA"
            mContextData["mcs.sdk4.custompagename"] =
                it.mcsAepCustompagename ?: "NA"
            mContextData["mcs.sdk4.pagesection"] = it.mcsAepSection ?: "NA"
            mContextData["mcs.sdk4.channel"] = it.mcsAepChannel ?: "NA"
            mContextData["mcs.sdk4.pageurlevar"] = it.mcsAepPageurl ?: "NA"
            mContextData["mcs.sdk4.contenttype"] = it.mcsAepContenttype ?: "NA"
            mContextData["mcs.sdk4.videourl"] = it.mcsAepMediaurl ?: "NA"
            mContextData["mcs.sdk4.previouspage"] = CommonAnalyticUtils.previousPage
            mContextData["mcs.sdk4.sitelanguage"] = it.mcsAepSitelanguage ?: "NA"
            mContextData["mcs.sdk4.uid"] =
                if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.userSSOID else "User not Logged-in"
            mContextData["mcs.sdk4.site"] = it.mcsAepSite.toString()
            mContextData["mcs.sdk4.doctype"] = it.mcsAepDoctype.toString()

            mContextData["mcs.sdk4.ciakeywords"] = it.mcsAepCiaKeywords.toString()
            it.mcsAepCmKeywords?.let {
                mContextData["mcs.sdk4.cmkeywords"] = it
            }
            mContextData["mcs.sdk4.sponsor"] = it.mcsAepSponsorname.toString()
            mContextData["mcs.sdk4.sitesection"] = it.mcsAepSitesection.toString()
            mContextData["mcs.sdk4.contentsource"] = it.mcsAepContentsource.toString()
            mContextData["mcs.sdk4.mediacontenttype"] = it.mcsAepMediacontenttype
            mContextData["mcs.sdk4.mobiledeviceid"] = CommonAnalyticUtils.userGAID

            mContextData["mcs.sdk4.mediacontenttype"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediacontenttype
            mContextData["a.contenttype"] = it.mcsAepVideos?.get(0)?.mcsAepMediacontenttype
            mContextData["mcs.sdk4.videourl"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaurl ?: "NA"
            mContextData["a.media.name"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            mContextData["mcs.sdk4.mediatitle"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            mContextData["mcs.sdk4.mediaseriesname"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaseriesname ?: "NA"
            mContextData["mcs.sdk4.contentpublishdate"] =
                it.mcsAepContentpublishdate ?: "NA"
            mContextData["mcs.sdk4.mediaid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaid ?: "NA"
            mContextData["mcs.sdk4.mediatype"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediatype ?: "NA"
            mContextData["mcs.sdk4.mediaduration"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaduration ?: "NA"
            mContextData["mcs.sdk4.houseid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediareferenceid ?: "NA"
            mContextData["mcs.sdk4.masrefid"] =
                it.mcsAepVideos?.get(0)?.mcsAepMasrefid ?: "NA"
            mContextData["mcs.sdk4.mediainfo"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediainfo ?: "NA"
            mContextData["a.media.playername"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaplayer ?: "NA"
            mContextData["mcs.sdk4.mediaplayer"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaplayer ?: "NA"
            mContextData["mcs.sdk4.videourl"] =
                it.mcsAepVideos?.get(0)?.mcsAepMediaurl ?: "NA"
            mContextData["a.media.view"] = "true"
            mContextData["mcs.sdk4.loginstatus"] =
                CommonAnalyticUtils.isUserLoggedIn.toString()
            mContextData["mcs.sdk4.usertype"] = "Free"
            mContextData["mcs.sdk4.newrepeat"] = CommonAnalyticUtils.USER_NEW_OR_REPEAT
            mContextData["mcs.sdk4.loginsource"] =
                if (CommonAnalyticUtils.isUserLoggedIn) "Valnedor" else "NA"
            mContextData["mcs.sdk4.ssoid"] = CommonAnalyticUtils.currentMeID
            mContextData["mcs.sdk4.lotameid"] = "NA"
            mContextData["mcs.sdk4.cxenseid"] = "NA"

            // The duration string is parsed as a number: "125.5" gives 125.5, and a missing value
            // or non-numeric text gives 0.0.
            sectionMediaMediaDuration =
                it.mcsAepVideos?.get(0)?.mcsAepMediaduration?.toDoubleOrNull() ?: 0.0
            sectionMediaMediaTitle =
                it.mcsAepVideos?.get(0)?.mcsAepMediatitle ?: "NA"
            sectionMediaMediaId = it.mcsAepVideos?.get(0)?.mcsAepMediaid ?: "NA"

            contextDataStartSession = mContextData
            updateConfiguration(adobeAnalytics, it.mcsAepVideos?.get(0)?.mcsAepMediaplayer.toString())
            // If the ad break is already done and no session start has been tried, the session
            // starts now; otherwise onAdBreakCompleted starts it.
            if (isAdCompleted && isAdobeMediaInitialiseFirstTime) {
                adobeMediaAnalyticInit()
                isAdobeMediaInitialiseFirstTime = false
            }
        }
    }

    private fun fireBeaconForPageView(
        data: AnalyticsPageViewResponse,
        path: String,
        adobeAnalytics: AdobeBaseAnalytics,
        uuid: String
    ) {
        // Sends the live page view and keeps the response for the section media context, then
        // requests the section media beacon or marks it pending.
        val contextDataPageView: MutableMap<String, String> = java.util.HashMap()
        if (data.omniture != null) {
            pageViewResponse = data

            //PageView
            with(contextDataPageView) {
                put("mcs.sdk4.site", data.omniture?.mcsAepSite.toString())
                put("mcs.sdk4.loginstatus", CommonAnalyticUtils.isUserLoggedIn.toString())
                put(
                    "mcs.sdk4.custompagename",
                    data.omniture?.mcsAepCustompagename.toString(),
                )
                put("mcs.sdk4.channel", data.omniture?.mcsAepChannel.toString())
                put("mcs.sdk4.hier1", data.omniture?.mcsAepHier1.toString())
                put("mcs.sdk4.server", data.omniture?.mcsAepServer.toString())
                put("s.visitorNamespace", "Valnedor")
                put("mcs.sdk4.division", data.omniture?.mcsAepDivision.toString())
                put("mcs.sdk4.sitesection", data.omniture?.mcsAepSitesection.toString())
                put("mcs.sdk4.subsection", data.omniture?.mcsAepSubsection.toString())
                put("mcs.sdk4.subsection2", data.omniture?.mcsAepSubsection2.toString())
                put("mcs.sdk4.subsection3", data.omniture?.mcsAepSubsection3.toString())
                put("mcs.sdk4.contenttype", data.omniture?.mcsAepContenttype.toString())
                put("mcs.sdk4.uuid", uuid)
                put("mcs.sdk4.hourofday", data.omniture?.mcsAepHourofday.toString())
                put("mcs.sdk4.dayofweek", data.omniture?.mcsAepDayofweek.toString())
                put("mcs.sdk4.daytype", data.omniture?.mcsAepDaytype.toString())
                put("mcs.sdk4.pageurl", data.omniture?.mcsAepPageurl.toString())
                put("mcs.sdk4.ciakeywords", data.omniture?.mcsAepCiaKeywords.toString())
                put("mcs.sdk4.cmkeywords", data.omniture?.mcsAepCmKeywords.toString())
                put("mcs.sdk4.sitelanguage", data.omniture?.mcsAepSitelanguage.toString())
                put("mcs.sdk4.usertype", "Free")
                put("mcs.sdk4.newrepeat", CommonAnalyticUtils.USER_NEW_OR_REPEAT)
                put("mcs.sdk4.previouspage", CommonAnalyticUtils.previousPage)
                put("mcs.sdk4.loginsource", "Valnedor")
                put("mcs.sdk4.cpv", true.toString())
                put("mcs.sdk4.ssoid", CommonAnalyticUtils.currentMeID)
                put(
                    "mcs.sdk4.uid",
                    if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.userSSOID else "User not Logged-in"
                )
                put("mcs.sdk4.cxenseid", "NA")
                put("mcs.sdk4.mobiledeviceid", CommonAnalyticUtils.userGAID)
            }

            // Both callers pass a fixed non-empty path and uuid.
            if (path.isNotEmpty() && uuid.isNotEmpty()) {
                adobeAnalytics.trackState(
                    data.omniture?.mcsAepCustompagename.toString(),
                    contextDataPageView
                )
            }

            // Section media beacon needs a media id; otherwise mark it as pending
            if (this.mediaID.isNotEmpty()) {
                viewModel.adobeAnalyticsSectionMedia(
                    this.adobePath, this.mediaID
                )
            } else {
                isSectionBeaconNotFired = true
            }
        }
    }


    /**
     * Builds the section media context, stores the response as adobeAnalyticData and prepares the
     * next session start.
     */
    private fun fireBeaconForSectionMedia(data: AnalyticsPageViewResponse) {
        val contextDataSectionMedia = java.util.HashMap<String, String?>()
        adobeAnalyticData = data
        if (data.omniture != null) {
            //Section media play button start
            if (CommonAnalyticUtils.isWatchButtonClicked) {
                CommonAnalyticUtils.isWatchButtonClicked = false
                with(contextDataSectionMedia) {
                    put(
                        "mcs.sdk4.custompagename",
                        CommonAnalyticUtils.homePVResponseMcsDepCustompagename
                    )
                    put(
                        "mcs.sdk4.channel",
                        CommonAnalyticUtils.homePVResponseMcsAepChannel
                    )
                    put(
                        "mcs.sdk4.pageurlevar",
                        CommonAnalyticUtils.homePVResponseMcsAepPageurl
                    )
                    put(
                        "mcs.sdk4.contenttype",
                        CommonAnalyticUtils.homePVResponseMcsAepContenttype
                    )
                    put(
                        "mcs.sdk4.site",
                        CommonAnalyticUtils.homePVResponseMcsAepSite
                    )
                    put(
                        "mcs.sdk4.ciakeywords",
                        CommonAnalyticUtils.homePVResponseMcsAepCiaKeywords
                    )
                    put(
                        "mcs.sdk4.cmkeywords",
                        CommonAnalyticUtils.homePVResponseMcsAepCmKeywords
                    )
                    put(
                        "mcs.sdk4.sitesection",
                        CommonAnalyticUtils.homePVResponseMcsAepSitesection
                    )
                    put(
                        "mcs.sdk4.sitelanguage",
                        CommonAnalyticUtils.homePVResponseMcsAepSiteLanguage
                    )
                }
            } else {
                // Otherwise the live page-view response fills the page fields, and previousPage
                // moves to its page name.
                with(contextDataSectionMedia) {
                    put(
                        "mcs.sdk4.custompagename",
                        pageViewResponse?.omniture?.mcsAepCustompagename
                    )
                    put("mcs.sdk4.channel", pageViewResponse?.omniture?.mcsAepChannel)
                    put("mcs.sdk4.pageurlevar", pageViewResponse?.omniture?.mcsAepPageurl)
                    put(
                        "mcs.sdk4.contenttype",
                        pageViewResponse?.omniture?.mcsAepContenttype
                    )
                    put("mcs.sdk4.site", pageViewResponse?.omniture?.mcsAepSite)
                    put("mcs.sdk4.ciakeywords", pageViewResponse?.omniture?.mcsAepCiaKeywords)
                    put("mcs.sdk4.cmkeywords", pageViewResponse?.omniture?.mcsAepCmKeywords)
                    put("mcs.sdk4.sitesection", pageViewResponse?.omniture?.mcsAepSitesection)
                    put(
                        "mcs.sdk4.sitelanguage",
                        pageViewResponse?.omniture?.mcsAepSitelanguage
                    )
                }
                CommonAnalyticUtils.previousPage =
                    pageViewResponse?.omniture?.mcsAepPagename.toString()
            }

            //Common start
            with(contextDataSectionMedia) {
                put("a.media.name", data.omniture?.mcsAepMediatitle)
                put("mcs.sdk4.mediatitle", data.omniture?.mcsAepMediatitle)
                put("mcs.sdk4.mediaseriesname", data.omniture?.mcsAepMediaseriesname)
                put("mcs.sdk4.mediatype", data.omniture?.mcsAepMediatype)
                put("mcs.sdk4.mediaid", data.omniture?.mcsAepMediaid)
                put("mcs.sdk4.mediaduration", data.omniture?.mcsAepMediaduration)
                put("mcs.sdk4.houseid", data.omniture?.mcsAepMediareferenceid)
                put("mcs.sdk4.masrefid", data.omniture?.mcsAepMasrefid)
                put("mcs.sdk4.mediainfo", data.omniture?.mcsAepMediainfo)
                put("a.media.playername", data.omniture?.mcsAepMediaplayer)
                put("mcs.sdk4.mediaplayer", data.omniture?.mcsAepMediaplayer)
                put("mcs.sdk4.videourl", data.omniture?.mcsAepMediaurl)
                put("a.media.view", "true")
                put("mcs.sdk4.loginstatus", CommonAnalyticUtils.isUserLoggedIn.toString())
                put("mcs.sdk4.usertype", "Free")
                put("mcs.sdk4.newrepeat", CommonAnalyticUtils.USER_NEW_OR_REPEAT)
                put("mcs.sdk4.previouspage", CommonAnalyticUtils.previousPage)
                put("mcs.sdk4.loginsource", "NA")
                put("mcs.sdk4.ssoid", CommonAnalyticUtils.currentMeID)
                put(
                    "mcs.sdk4.uid",
                    if (CommonAnalyticUtils.isUserLoggedIn) CommonAnalyticUtils.userSSOID else "User not Logged-in"
                )
                put("mcs.sdk4.lotameid", "NA")
                put("mcs.sdk4.cxenseid", "NA")
                put("mcs.sdk4.mobiledeviceid", CommonAnalyticUtils.userGAID)
                put("mcs.sdk4.mediacontenttype", data.omniture?.mcsAepMediacontenttype)
            }

            // These become the context, title, id and duration for the next session start.
            contextDataStartSession = contextDataSectionMedia
            sectionMediaMediaTitle = data.omniture?.mcsAepMediatitle.toString()
            sectionMediaMediaId = data.omniture?.mcsAepMediaid.toString()
            // A missing or non-numeric duration gives 0.0.
            sectionMediaMediaDuration =
                data.omniture?.mcsAepMediaduration?.toDoubleOrNull() ?: 0.0

            updateConfiguration(
                adobeAnalytics,
                data.omniture?.mcsAepMediaplayer.toString()
            )

            // Live starts the session at once when the ad break is done; otherwise
            // onAdBreakCompleted does it.
            if (isLive && isAdCompleted) {
                adobeMediaAnalyticInit()
            }
        }
    }

    /**
     * Sends only the media player name as a configuration update.
     */
    private fun updateConfiguration(
        adobeAnalytics: AdobeBaseAnalytics,
        playerName: String
    ) {
        val updatedConfig = HashMap<String, String>()
        updatedConfig["media.playerName"] =
            playerName
        adobeAnalytics.updateConfiguration(updatedConfig)
    }

    /**
     * Swaps the icon background and label between the added and not-added states.
     */
    private fun changeAddToWatchButtonState(isBookMark: Boolean) {
        if (isBookMark) {
            binding.customControl.videoPlayerInfo.ivAddToWatching.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_added_my_list
                )
            binding.customControl.videoPlayerInfo.tvAddToMyList.text =
                (getString(R.string.str_added_to_watchlist))
        } else {
            binding.customControl.videoPlayerInfo.ivAddToWatching.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_add_watchlist
                )
            binding.customControl.videoPlayerInfo.tvAddToMyList.text =
                getString(R.string.str_add_to_watchlist)
        }
    }

    /**
     * Pausing the fragment pauses ad and content, saves the position and pauses the tracker.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        adobeAnalytics.onPause()
    }


    /**
     * Pauses ad then content and saves the position for onResume; a null position saves 0, which
     * onResume treats as nothing to restore.
     */
    private fun pausePlayer() {
        if (::playerManager.isInitialized) {
            playerManager.let {
                playerManager.adPause()
                playerManager.pause()
                currentProgressPosition = playerManager.getCurrentPosition() ?: 0
            }
        }
    }

    /**
     * Does nothing while mUser is null; otherwise saves the bookmark change, sends the add-to-list
     * beacon and restores the page name saved at the signed-out click.
     */
    fun updateAddToWatchList() {
        mUser?.let { mUser ->
            viewModel.updateBookmarkList(mUser, data.uuid, mVideoData)
            fireBeaconButtonEvents("Add to My List_Click-CNA")
            CommonAnalyticUtils.previousPage = currentPageNameForAddToMyList
        }
    }

    /**
     * Seeks to the saved position before resuming, so playback continues where onPause left it.
     */
    fun addToWatchResumeVideo() {
        playerManager.seekTo(currentProgressPosition)
        startPlayer()
    }

    /**
     * Both casts share one try: if the host lacks PlayerFragmentItemClickListeners, the carousel
     * cast is skipped and a listener given to newInstance stays; if the host has both, it replaces
     * that listener. Failures are only printed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            playerFragmentItemClickListeners = context as PlayerFragmentItemClickListeners
            mCarouselPlayerListener = context as CarouselPlayerListener
        }catch (cce: ClassCastException){
            cce.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Releases the player and drops the host callbacks; playerManager is read directly here.
     */
    override fun onDetach() {
        super.onDetach()
        playerManager.releasePlayer()
        playerFragmentItemClickListeners = null
        mCarouselPlayerListener = null
    }

    /**
     * Resumes the player and tracker on every resume; on-demand video then seeks back to the
     * position pausePlayer saved, if above zero.
     */
    override fun onResume() {
        super.onResume()
        startPlayer()
        adobeAnalytics.onResume(requireActivity().application)
        if (!isLive) {
            if (currentProgressPosition > 0) {
                addToWatchResumeVideo()
            }
        }
    }

    /**
     * Measures with UNSPECIFIED specs, which gives the width the view wants for its content rather
     * than the width it was laid out with.
     */
    private fun calculateTextViewWidth(textView: TextView): Int {
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredWidth
    }

    /**
     * Sets the line limit and end ellipsizing, then checks the width after the next layout pass.
     */
    private fun setTruncatedText(textView: TextView, text: String, maxLines: Int) {
        textView.maxLines = maxLines
        textView.text = text
        textView.ellipsize = TextUtils.TruncateAt.END

        val vto = textView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val textViewWidth = calculateTextViewWidth(textView)
                val textWidth = textView.paint.measureText(text)
                if (textWidth > textViewWidth) {
                    val ellipsizedText = TextUtils.ellipsize(text, textView.paint, textViewWidth.toFloat(), TextUtils.TruncateAt.END)
                    textView.text = "$ellipsizedText..."
                }
                // The listener removes itself, so the check runs once per call.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Resumes only when the video was playing at the time More paused it.
     */
    fun setPlayerAtPreviousStateMoreClicked() {
        if (isVideoPlayingMoreClicked) {
            startPlayer()
        }
    }

    /**
     * isVisible implies isAdded, so the dialog is shown whenever the fragment is added.
     */
    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        if (isVisible || isAdded) {
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        Utils.hideCommonDialog(mCommonWarningDialog)
    }

    /**
     * When the network is back and the warning is showing, playback resumes and the dialog closes.
     */
    private fun hideDialogue() {
        if (Utils.isNetworkAvailable(context)
            && Utils.commonDialogIsVisible(mCommonWarningDialog)
        ) {
            playerManager.play()
            hideCommonDialog()
        }
    }

    /**
     * A warning already showing is closed first, with playback resumed, then a new network-loss
     * dialog replaces it and the player pauses.
     */
    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            playerManager.play()
            hideCommonDialog()
        }
        mCommonWarningDialog =
            Utils.createCommonWarningDialog(
                this,
                CommonWarning.NETWORK_LOSS,
                requireContext()
            )
        showCommonDialog(mCommonWarningDialog!!)
        playerManager.pause()
    }

    /**
     * Available closes the warning, Unavailable shows the network-loss dialog and pauses playback.
     */
    private fun observeNetworkStatus() {
        viewModel.networkStatus.observe(viewLifecycleOwner) { networkStatus ->
            when (networkStatus) {
                NetworkStatus.Available -> {
                    hideDialogue()
                }
                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                // Checking asks the view model to test the network again, which later posts
                // Available or Unavailable.
                NetworkStatus.Checking -> {
                    viewModel.checkNetwork()
                }
            }
        }
    }

    /**
     * Ad progress needs no handling here.
     */
    override fun onAdProgress() {}


    /**
     * Accepting the geo-block dialog closes the activity, but only while that dialog is visible.
     */
    override fun onAccepted(dialogCode: Int?) {
        when {
            (dialogCode == CommonWarning.VIDEO_ERROR_ACCESS_DENIED_CLIENT_GEO) -> {
                if (mCommonWarningDialog?.isVisible == true) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Rejecting the network-loss dialog exits the app through Utils.exitApp.
     */
    override fun onRejected(dialogCode: Int?) {
        when {
            // network loss dialog
            (dialogCode == CommonWarning.NETWORK_LOSS) -> {
                Utils.exitApp(requireActivity())
            }
        }
    }

    /**
     * Both factories attach the bundle as arguments, which initView requires to hold a Data under
     * "videoData".
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Also sets the carousel listener; onAttach replaces it if the host implements both
         * interfaces.
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            carouselPlayerListener: CarouselPlayerListener?
        ): PlayerFragment {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            fragment.mCarouselPlayerListener = carouselPlayerListener
            return fragment
        }
        /**
         * Log tag for the page-view responses in adobeDataObserver.
         */
        private const val TAG = "PlayerFragment"
    }
}
