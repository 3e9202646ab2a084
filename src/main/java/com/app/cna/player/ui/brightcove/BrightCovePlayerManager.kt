/*
 * Wraps a Brightcove ExoPlayer video view behind the IPlayer interface: it loads one catalog
 * video, can add Google IMA ads, and turns player events into IPlaybackListener callbacks.
 * initPlayer must run first, because it creates or reuses the view, puts it in the container,
 * reads the bundle arguments and captures the view's event emitter. Every later call goes through
 * that emitter or view with null-safe calls, so a call made earlier does nothing. initVideoContent
 * then fetches the video by account and id and starts it when it arrives, and initIMAAds answers
 * the player's ad request with one ad-rules request. The onCreateView and onViewCreated methods
 * pass fragment lifecycle to LifecycleUtil, and releasePlayer stops playback, releases the ad
 * player and clears the view.
 */
package com.app.cna.player.ui.brightcove

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.player.R
import com.app.cna.player.domain.entities.VideoData
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.IPlaybackListener
import com.app.cna.player.interfaces.IPlayer
import com.app.cna.player.utils.PlayerConstant
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventLogger
import com.brightcove.player.model.Video
import com.brightcove.player.util.LifecycleUtil
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.brightcove.player.view.BrightcoveVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

abstract class BrightCovePlayerManager(
    private val context: Context
) : IPlayer {

    private var googleIMAComponent: GoogleIMAComponent? = null
    private var eventLogger: EventLogger? = null
    private var eventEmitter: EventEmitter? = null

    /**
     * Kept across initPlayer calls, so a second call reuses this same view instead of building a
     * new one.
     */
    private var brightcoveVideoView: BrightcoveExoPlayerVideoView? = null
    /**
     * Looked up by id right after being added, so it is the same object as brightcoveVideoView;
     * the casts to BrightcoveExoPlayerVideoView rely on that.
     */
    private var mBrightcoveVideoView: BrightcoveVideoView? = null
    private var videoData: VideoData? = null
    private var data: Data? = null
    private var mPlayerView: FrameLayout? = null

    private var iPlaybackListener: IPlaybackListener? = null

    /**
     * The playerView must be a FrameLayout, or the cast throws. When arguments is given, both keys
     * must hold values, because the non-null casts throw on a missing entry. The container's other
     * children are removed before the player view is added.
     */
    override fun initPlayer(arguments: Bundle?, playerView: View, user: User?) {
        mPlayerView = playerView as FrameLayout
        if (brightcoveVideoView == null) {
            brightcoveVideoView = BrightcoveExoPlayerVideoView(context)
        }
        brightcoveVideoView?.finishInitialization()
        brightcoveVideoView?.id = R.id.bc_player_view
        mPlayerView?.removeAllViews()
        mPlayerView?.addView(brightcoveVideoView)
        mBrightcoveVideoView = mPlayerView?.findViewById(R.id.bc_player_view)
        mBrightcoveVideoView?.isFocusable = false
        eventLogger = EventLogger(mBrightcoveVideoView?.eventEmitter, true, javaClass.simpleName)
        arguments?.let {
            videoData = it.getSerializable("videoContentData") as VideoData
            data = it.getSerializable("videoData") as Data
        }
        eventEmitter = (mBrightcoveVideoView as BrightcoveExoPlayerVideoView).eventEmitter

        // Without ads the video starts muted as soon as it is set
        if (data?.isShowAdd == false) {
            // didSetVideo fires once initVideoContent adds the fetched video. This path is skipped
            // when data is null, because only an explicit false matches.
            brightcoveVideoView?.eventEmitter?.on("didSetVideo") {
                setMute(true)
                brightcoveVideoView?.start()
            }
        }

    }

    private fun setMute(isMute: Boolean) {
        val volume: Float = if (isMute) 0.0f else 100.0f
        val volumeProperties = HashMap<String, Any>()
        volumeProperties["volume"] = volume
        brightcoveVideoView?.eventEmitter?.emit("setVolume", volumeProperties)
    }

    /**
     * The catalog is built only once initPlayer has set the emitter. The account string is used
     * twice: as the account and as the key for its policy in the constant map.
     */
    override fun initVideoContent(playheadPosition: Long) {
        var catalog: Catalog? = null
        eventEmitter?.let {
            catalog = Catalog.Builder(
                it,
                videoData?.heroVideo?.brightcoveAccount.toString()
            )
                .setPolicy(PlayerConstant.BrightCoveIDConfig.brightCovePolicy[videoData?.heroVideo?.brightcoveAccount.toString()]
                    .toString()
                ).build()

        }
        // The lookup is asynchronous, so onVideo may run after this method has returned. For
        // example, a playheadPosition of 90 adds and starts the video, then seeks to 90000.
        catalog?.findVideoByID(videoData?.heroVideo?.brightcoveId.toString(), object : VideoListener() {
            override fun onVideo(video: Video) {
                Logger.d(javaClass.simpleName, "onVideo: video = $video")
                addVideoInBrightCove(video, mBrightcoveVideoView)
                startPlayingVideo(mBrightcoveVideoView)
                // playheadPosition is in seconds, the player seeks in milliseconds
                if (playheadPosition > 0)
                    mBrightcoveVideoView?.seekTo(playheadPosition * 1000)
            }

            // A failed lookup is only logged, and the listener is not told.
            override fun onError(errors: List<CatalogError>) {
                Logger.e(BrightcovePlayer.TAG+"Added To Check", errors.toString())
            }
        })
        // Runs straight after the request, before the video arrives. It removes the Brightcove
        // media controller so that only the app's own controls remain.
        disableBrightCoveControl()

    }

    private var lifecycleUtil: LifecycleUtil? = null
    /**
     * Needs the emitter from initPlayer. The handler is registered before the IMA component is
     * built, and each adsRequestForVideo event gets a one-item list holding the ad-rules URL.
     * respond then hands the filled event back to the emitter.
     */
    override fun initIMAAds(adRulesUrl: String) {
        val sdk: ImaSdkFactory = ImaSdkFactory.getInstance()
        Logger.e("AdRulesUrl", adRulesUrl)
        eventEmitter?.on("adsRequestForVideo") { event: Event ->
            val request: AdsRequest = sdk.createAdsRequest()
            request.adTagUrl = adRulesUrl
            val requests: MutableList<AdsRequest> = ArrayList()
            requests.add(request)
            event.properties["adsRequests"] = requests
            eventEmitter?.respond(event)
        }

        googleIMAComponent = eventEmitter?.let {
            GoogleIMAComponent.Builder(
                mBrightcoveVideoView as BrightcoveExoPlayerVideoView,
                it
            ).setUseAdRules(true).build()
        }
    }

    override fun play() {
        eventEmitter?.emit("play")
    }

    override fun pause() {
        eventEmitter?.emit("pause")
    }

    /**
     * The stop event also reaches onVideoStop when a listener is set. The view object stays
     * referenced, so a later initPlayer reuses it.
     */
    override fun releasePlayer() {
        eventEmitter?.emit("stop")
        googleIMAComponent?.videoAdPlayer?.release()
        mBrightcoveVideoView?.clear()
    }

    /** Pauses a playing video, plays a paused one. */
    fun playPause() {
        if (isVideoPlaying()) pause() else play()
    }

    /** Whether the video plays (the name players such as ExoPlayer give it). */
    val playWhenReady: Boolean get() = isVideoPlaying()

    /**
     * Reports false while there is no view.
     */
    override fun isVideoPlaying(): Boolean {
        return mBrightcoveVideoView?.isPlaying ?: false
    }

    /**
     * Reports false until initIMAAds has built the component.
     */
    override fun isAdPlaying(): Boolean {
        return googleIMAComponent?.isPlayingAd ?: false
    }

    /**
     * Must follow initPlayer. Each call registers a fresh set of handlers, and these read the
     * field, so they call whichever listener was set last.
     */
    override fun setPlaybackListener(playbackListener: IPlaybackListener) {
        iPlaybackListener = playbackListener
        eventEmitter?.on("play") {
            iPlaybackListener?.onVideoPlay()
        }
        eventEmitter?.on("pause") {
            iPlaybackListener?.onVideoPause()
        }
        // A duration of -1 marks a live stream
        eventEmitter?.on("progress") {
            // The two callbacks take their arguments in different orders. A live stream passes
            // (playhead, maxPosition), while a video with duration 120000 and playhead 30000 calls
            // onVideoProgress(120000, 30000).
            when {
                (it.properties["durationLong"] as Long) == -1L -> iPlaybackListener?.onLiveNewsProgress(
                    it.properties["progressBarPlayheadPositionLong"] as Long,
                    it.properties["maxPositionLong"] as Long
                )
                else -> iPlaybackListener?.onVideoProgress(
                    it.properties["durationLong"] as Long,
                    it.properties["progressBarPlayheadPositionLong"] as Long
                )
            }
        }
        eventEmitter?.on("seekTo") {
            // The duration comes from the view, not the event. A null duration or a property that
            // is missing or not a Long throws, and the exception is caught and printed.
            try {
                when {
                    (mBrightcoveVideoView?.durationLong as Long) == -1L -> iPlaybackListener?.onLiveNewsProgress(
                        it.properties["seekPositionLong"] as Long,
                        it.properties["maxPositionLong"] as Long
                    )
                    else -> iPlaybackListener?.onVideoProgress(
                        mBrightcoveVideoView?.durationLong!!,
                        it.properties["seekPositionLong"] as Long
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        eventEmitter?.on("completed") {
            iPlaybackListener?.onVideoCompleted()
        }
        eventEmitter?.on("bufferingStarted") {
            iPlaybackListener?.onBufferStart()
        }
        eventEmitter?.on("bufferingCompleted") {
            iPlaybackListener?.onBufferComplete()
        }
        eventEmitter?.on("adBreakCompleted") {
            iPlaybackListener?.onAdBreakCompleted()
        }
        eventEmitter?.on("adStarted") {
            iPlaybackListener?.adStarted()
        }
        eventEmitter?.on("adPaused") {
            iPlaybackListener?.adPaused()
        }
        eventEmitter?.on("adResumed") {
            iPlaybackListener?.adResumed()
        }
        eventEmitter?.on("adProgress") {
            Logger.d("Ad Event",it.type)
            iPlaybackListener?.onAdProgress()
        }
        eventEmitter?.on("didFailToPlayAd") {
            iPlaybackListener?.adFailedToPlay()
        }
        eventEmitter?.on("adCompleted"){
            iPlaybackListener?.adCompleted()
        }
        eventEmitter?.on("adError"){
            iPlaybackListener?.adError()
        }
        eventEmitter?.on("error") {
            // All event properties are passed on as a map of strings through an unchecked cast.
            iPlaybackListener?.videoError(it.properties as Map<String, String>)
        }

        eventEmitter?.on("stop") {
            iPlaybackListener?.onVideoStop()
        }
        eventEmitter?.on("didSeekTo"){
            // A missing value, or one that is not a Long, becomes 0. For example, a seek with no
            // from position reports onSought(0, to).
            val from:Long=(it.properties["fromSeekPositionLong"] as? Long?) ?: 0
            val to:Long=(it.properties["playheadPositionLong"] as? Long?) ?: 0
            iPlaybackListener?.onSought(from,to)

        }

    }


    override fun getVideoDuration(): Long? {
        return mBrightcoveVideoView?.durationLong
    }

    override fun seekTo(position: Long) {
        mBrightcoveVideoView?.seekTo(position)
    }

    override fun fastForward() {
        // Steps are 10000 ms, so a position of 25000 seeks to 35000. Nothing happens while there
        // is no view, because the position is then null.
        getCurrentPosition()?.plus(10000)?.let { seekTo(it) }
    }

    override fun fastRewind() {
        // A position of 25000 seeks to 15000.
        getCurrentPosition()?.minus(10000)?.let { seekTo(it) }
    }

    override fun stopPlayer() {
        mBrightcoveVideoView?.stopPlayback()
    }

    override fun startPlayer() {
        mBrightcoveVideoView?.start ()
    }

    fun getCurrentPosition(): Long? {
        return mBrightcoveVideoView?.currentPositionLong
    }


    private fun disableBrightCoveControl() {
        mBrightcoveVideoView?.setMediaController(null as MediaController?)
    }

    private fun addVideoInBrightCove(video: Video?, brightcoveVideoView: BaseVideoView?) {
        brightcoveVideoView?.add(video)
    }

    private fun startPlayingVideo(brightcoveVideoView: BaseVideoView?) {
        brightcoveVideoView?.start()
    }


    /**
     * Must follow initPlayer, or LifecycleUtil receives a null view. This manager itself is passed
     * as the lifecycle component.
     */
    fun onCreateView(savedInstanceState: Bundle?) {
        lifecycleUtil = LifecycleUtil(mBrightcoveVideoView)
        lifecycleUtil?.onCreateView(
            savedInstanceState,
            this
        )
    }

    /**
     * Does nothing unless onCreateView has already created lifecycleUtil.
     */
    fun onViewCreated(savedInstanceState: Bundle?) {
        lifecycleUtil?.onActivityCreated(savedInstanceState)
    }

    fun setUserIDInBrightCove(eventParams: Map<String, Map<String, String?>>) {
        // Sends the nested parameter map to the player's analytics as base parameters on the
        // emitter.
        eventEmitter?.emit("addAnalyticsBaseParams", eventParams)
    }

    override fun adPause(){
        // Acts only while an ad is current. Otherwise the media info is null and the call is
        // skipped.
        val adMediaInfo=googleIMAComponent?.videoAdPlayer?.currentAdMediaInfo
        if(adMediaInfo!=null){
            googleIMAComponent?.videoAdPlayer?.pauseAd(adMediaInfo)
        }
    }

    override fun adResume(){
        // Resumes by playing the same current ad media info again, and does nothing when no ad is
        // current.
        val adMediaInfo=googleIMAComponent?.videoAdPlayer?.currentAdMediaInfo
        if(adMediaInfo!=null){
            googleIMAComponent?.videoAdPlayer?.playAd(adMediaInfo)
        }
    }


}
