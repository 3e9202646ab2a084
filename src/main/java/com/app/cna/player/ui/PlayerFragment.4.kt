package com.app.cna.player.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.CarouselPlayerListener
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.ui.brightcove.PlayerManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener, View.OnKeyListener,
    DialogInterface.OnDismissListener, CommonDialogClickInterface {
    private lateinit var btnPlayPause: ImageView
    private lateinit var data: Data

    private var playheadPosition: Long = 0L

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    private var mSavedInstanceState: Bundle? = null
    var mUser: User? = null
    private var mVideoData: VideoData? = null

    private var mediaDuration: Double = 0.0

    private var contentID: String = ""
    private var streamID: String = ""
    private var adobePath: String = ""
    private var mediaID: String = ""
    private var contextDataStartSession: HashMap<String, String> = HashMap()
    private var sectionMediaMediaTitle: String = ""
    private var sectionMediaMediaId: String = ""
    private var sectionMediaMediaDuration: Double = 0.0

    private var isAdAdded: Boolean = false
    private var isAdCompleted: Boolean = false
    private var isAdobeInitialised: Boolean = false
    private var adobeAnalyticMediaInitialised: Boolean = false
    private var analyticResponseGFK: AnalyticsPageViewResponse? = null

    private var isLive = false
    private lateinit var playerView: FrameLayout
    private var isAddToWatchButtonClicked: Boolean = false

    companion object {
        private const val TAG = "PlayerFragment"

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
            // The listener is held only on this instance, not in the bundle, so a fragment
            // recreated from its arguments has none.
            fragment.mCarouselPlayerListener = carouselPlayerListener
            return fragment
        }
    }

    private fun adobeDataObserver() {
        // This flow is collected on the IO dispatcher scope, not the view lifecycle, so it is not
        // cancelled when the view is destroyed.
        viewModel.adobeAnalyticDataFlow.onEach {
            when {
                it is ApiResponseStatus.Error -> {
                    Logger.d(TAG, "Error : " + it.message)
                }
                it is ApiResponseStatus.Loading -> {
                    Logger.d(TAG, "Loading : " + it.string)
                }
                it is ApiResponseStatus.Success<*> -> {
                    val data = it.responseValue as AnalyticsPageViewResponse?
                    data?.let {
                        // Responses without omniture data fire no beacon and leave
                        // analyticResponseGFK unchanged.
                        if (data.omniture != null) {
                            fireBeaconNonLive(data, adobePath, adobeAnalytics)
                            this@PlayerFragment.analyticResponseGFK = data

                        }
                    }
                }
            }
        }.launchIn(CoroutineScope(dispatcherProvider.io()))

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

                    currentPage.let {
                        CommonAnalyticUtils.currentPage = currentPage.toString()
                        // The live page view fires only when the page name differs from
                        // previousPage; a null name is compared as the string "null".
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
                    // Stored even when null, so an empty response clears an earlier value.
                    this@PlayerFragment.analyticResponseGFK = data
                }
            }
        }
    }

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

    private fun handleBookmarkState() {
        data.uuid?.let {
            val isBookmarked = viewModel.isBookMarked(it)
            changeAddToWatchButtonState(isBookmarked)
            // The click event fires only when the item is now bookmarked and the change came from
            // the button, not from loading saved bookmarks.
            if (isBookmarked && isAddToWatchButtonClicked) {
                fireBeaconButtonEvents("Add to My List_Click-CNA")
            }
        }
    }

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
                    // Without a uuid neither the button state nor the bookmark is updated.
                    data.uuid?.let { uuId ->
                        changeAddToWatchButtonState(viewModel.isBookMarked(uuId))
                        viewModel.addToBookMark(uuId)
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun initPlayer(videoData: VideoData?) {
        setSeekbarListener()
        if (videoData != null) {
            this@PlayerFragment.mVideoData = videoData
            // Both entries must be in the arguments before they are handed to
            // playerManager.initPlayer below.
            arguments?.putSerializable("videoContentData", videoData)
            arguments?.putSerializable("videoData", data)
            playerManager.apply {
                initPlayer(arguments, playerView, mUser)
                // isAdAdded keeps the IMA ads from being set up a second time if initPlayer runs
                // again for this fragment.
                if (data.isShowAdd == true && !isAdAdded) {
                    initIMAAds(getGoogleIMAAd(videoData))
                    isAdAdded = true
                }
                // Content is set up after the ads so playback resumes at playheadPosition once any
                // ad is handled.
                initVideoContent(playheadPosition)
                setPlaybackListener(this@PlayerFragment)
                btnPlayPause.setOnClickListener(this@PlayerFragment)
                onCreateView(mSavedInstanceState)
                onViewCreated(mSavedInstanceState)
            }
            val contextDataStartSession = HashMap<String, String>()
            contextDataStartSession["LiveStreaming"] = "NEWS"
            initVideoInfo(videoData)
            initPlayerControl()
        }
    }

    private fun initAdobeAnalytics(videoData: VideoData?) {
        contentID = videoData?.nid ?: ""
        streamID = videoData?.heroVideo?.brightcoveId ?: ""
        adobePath = videoData?.url?.removePrefix("https://stg-www.newsportal.example") ?: ""

        mediaDuration = try {
            (videoData?.heroVideo?.duration)?.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

        videoData?.nid?.let { nid ->
            contentID = nid
            // A page-view request is made only for ad-enabled VOD; live content only records
            // mediaID, whether or not ads are enabled.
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

    private fun adobeMediaAnalyticInit() {
        // A media session starts at most once per fragment: only when ads are enabled, the ad has
        // completed and no ad is playing now.
        if (data.isShowAdd == true && isAdCompleted && !isAdobeInitialised && !playerManager.isAdPlaying){
            // An empty title means no section-media data has arrived yet, so no session is
            // started.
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
        // The title is cleared on every call, started or not, so a session can only start once a
        // new section-media title has been set again.
        sectionMediaMediaTitle = ""
    }

}
