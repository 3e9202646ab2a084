/*
 * Hosts an inline Brightcove player for a video detail row and bridges its events to the screen's
 * ItemClickListener. Construction installs a detail media controller, sets up IMA ads when the
 * context allows Google video ads, wires the share and fullscreen buttons found inside the player
 * view, and subscribes handlers to playback, seek and ad events. The handlers live in the
 * companion and receive the holder explicitly. Most of them just report ClickMarker, while the
 * seek, skip and ad handlers pause, resume or toggle playback. The ad tag URL is built on demand
 * from the holder's correlator and heroVideoDetailItem.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import app.binding.ItemVideoDetailsPlayerBinding
import app.feed.items.VideoDetailsHeroItem
import app.util.canShowGoogleAdsVideo
import app.util.inflateView
import app.util.isMissingSource
import app.util.parseTimeToSeconds
import app.util.reportException
import app.util.setupExoIma

class VideoDetailViewHolder(
        view: View,
        itemClickListener: LandingViewHolder.ItemClickListener
) : CorrelatedViewHolder(view) {

    private val binding = ItemVideoDetailsPlayerBinding.bind(view)
    /**
     * lateinit; if an ads request arrives before it is set, reading it throws, and the catch in
     * onAdsRequestForVideo reports the exception.
     */
    lateinit var heroVideoDetailItem: VideoDetailsHeroItem
    /**
     * While this is null, share and fullscreen taps return without acting.
     */
    private var video: Story.Video? = null
    var savedPosition = 0
    /**
     * Stays null when the context does not allow Google video ads; the ad request handler is then
     * never registered, and toggleAdPlayback does nothing.
     */
    var adsManager: com.brightcove.ima.GoogleIMAComponent? = null

    init {
        val videoView = binding.videoPlayer
        // The controller is set before iv_share and iv_full_screen are looked up inside the player
        // view; if either is not found, ?. leaves that button without a listener.
        videoView.setMediaController(BrightcoveMediaController(videoView, R.layout.media_controller_detail))
        setupPlayer(videoView)

        val shareButton = videoView.findViewById<ImageView>(R.id.iv_share)
        val fullscreenButton = videoView.findViewById<ImageView>(R.id.iv_full_screen)

        shareButton?.setOnClickListener { onShareClicked(this, itemClickListener, it) }
        fullscreenButton?.setOnClickListener { onFullscreenClicked(this, videoView, itemClickListener, it) }

        videoView.eventEmitter.on(EventType.PLAY) { onPlay(itemClickListener, this, it) }
        videoView.eventEmitter.on(EventType.READY_TO_PLAY) { onReadyToPlay(itemClickListener, it) }
        videoView.eventEmitter.on(EventType.PAUSE) { onPause(itemClickListener, it) }
        videoView.eventEmitter.on(EventType.STOP) { onStop(itemClickListener, it) }
        videoView.eventEmitter.on(EventType.PROGRESS) { onProgress(itemClickListener, it) }
        videoView.eventEmitter.on(EventType.COMPLETED) { onCompleted(itemClickListener, it) }
        videoView.eventEmitter.on("fastForward") { onFastForward(videoView,it) }
        videoView.eventEmitter.on("rewind") { onRewind(videoView,it) }
        videoView.eventEmitter.on("seekbarDraggingStart") { onSeekBarDraggingStart(videoView,it) }
        videoView.eventEmitter.on("seekbarDraggingStop") { onSeekBarDraggingStop(videoView,it) }

        videoView.eventEmitter.on("adStarted") { onAdStarted(this,it) }
        videoView.eventEmitter.on("adResumed") { onAdResumed(it) }
        videoView.eventEmitter.on("adPaused") { onAdPaused(it) }

        binding.btPlayAd.setOnClickListener { toggleAdPlayback(this, it) }
    }

    private fun setupPlayer(view: BrightcoveExoPlayerVideoView) {
        val appContext = view.context
        if (appContext.canShowGoogleAdsVideo()) {
            // The first part of the returned pair becomes adsManager; the SDK factory is captured
            // by the ADS_REQUEST_FOR_VIDEO handler, which uses it to build requests.
            val (adsManager, sdkFactory) = view.setupExoIma((view.context))
            this.adsManager = adsManager
            view.eventEmitter.on(EventType.ADS_REQUEST_FOR_VIDEO) { onAdsRequestForVideo(this, view, it, sdkFactory) }
        }
    }

    private fun buildAdTagUrl(appContext: Context): String? {
        // Each URL carries the holder's current correlator and is built fresh for every ad
        // request.
        val googleAd = Advertisement(hide = true, correlated = correlator)
        return appContext.buildVideoDetailsAdTagUrl(googleAd, heroVideoDetailItem)
    }

    companion object Factory {

        fun createVideoDetailsPlayer(
                parent: ViewGroup,
                itemClickListener: LandingViewHolder.ItemClickListener,
                attachToParent: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_video_details_player, attachToParent)
            return VideoDetailViewHolder(itemView, itemClickListener)
        }

        private fun onShareClicked(holder: VideoDetailViewHolder, itemClickListener: LandingViewHolder.ItemClickListener, view: View) {
            val video = holder.video ?: return
            itemClickListener.onItemAction(video)
        }

        /**
         * Dragging pauses playback by emitting PAUSE, and releasing the drag emits PLAY, so
         * playback resumes even if it was paused before the drag.
         */
        private fun onSeekBarDraggingStart(videoView: BrightcoveExoPlayerVideoView, event: Event){
            videoView.eventEmitter.emit(EventType.PAUSE)
        }

        private fun onSeekBarDraggingStop(videoView: BrightcoveExoPlayerVideoView, event: Event){
            videoView.eventEmitter.emit(EventType.PLAY)
        }

        // Pauses while skipping and resumes playback a second later.
        private fun onFastForward(videoView: BrightcoveExoPlayerVideoView, event: Event){
            videoView.eventEmitter.emit(EventType.PAUSE)

            // A new delayed post per skip, so two skips within a second each emit their own PLAY.
            videoView.postDelayed({
                videoView.eventEmitter.emit(EventType.PLAY)
            }, 1000)
        }

        /**
         * Same as fast forward: emits PAUSE now and PLAY 1000 ms later on the view's message
         * queue.
         */
        private fun onRewind(videoView: BrightcoveExoPlayerVideoView, event: Event){
            videoView.eventEmitter.emit(EventType.PAUSE)

            videoView.postDelayed({
                videoView.eventEmitter.emit(EventType.PLAY)
            }, 1000)
        }

        /**
         * Passes the inline player's current position and playing state, so the fullscreen request
         * reflects where playback stands. A null duration is parsed as "0", and a non-numeric
         * mediaId becomes null through toIntOrNull, while "42" becomes 42.
         */
        private fun onFullscreenClicked(videoHolder: VideoDetailViewHolder, videoView: BrightcoveExoPlayerVideoView, itemClickListener: LandingViewHolder.ItemClickListener, event: View) {
            val video = videoHolder.video ?: return
            val duration = video.duration

            itemClickListener.onFullscreenMediaClick(
                FullscreenMedia(
                    mediaId = video.mediaId?.toIntOrNull(),
                    accountId = video.accountId,
                    videoId = video.videoId,
                    playerId = video.player,
                    videoTitle = null,
                    date = null,
                    duration = (duration ?: "0").parseTimeToSeconds(),
                    position = videoView.currentPosition,
                    isPlaying = videoView.isPlaying,
                    referenceId = video.absoluteUrl,
                    name = video.name,
                    category = null,
                    hapyakLink = null,
                    uuid = video.uuid,
                    hasAccess = true,
                    isClippedStory = isMissingSource(video.startTime, video.endTime, video.duration),
                    siteCode = 0,
                    correlator = videoHolder.correlator,
                    contentSection = "landingpage"
                ), videoHolder.absoluteAdapterPosition
            )
        }

        private fun onPlay(itemClickListener: LandingViewHolder.ItemClickListener, holder: VideoDetailViewHolder, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
            // Hides the ad button that onAdStarted shows, so it stays visible only from an ad
            // start until the next PLAY event.
            holder.buttonPlayAd().setVisible(false)
        }

        private fun onAdPaused(event: Event) {
        }

        private fun onAdStarted(holder: VideoDetailViewHolder, event: Event) {
            holder.buttonPlayAd().setVisible(true)
        }

        private fun onAdResumed(event: Event) {
        }

        /**
         * Like the other plain playback handlers, this reports only ClickMarker, so the listener
         * learns that an event happened but not which one.
         */
        private fun onReadyToPlay(itemClickListener: LandingViewHolder.ItemClickListener, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
        }

        private fun onPause(itemClickListener: LandingViewHolder.ItemClickListener, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
        }

        private fun onStop(itemClickListener: LandingViewHolder.ItemClickListener, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
        }

        private fun onProgress(itemClickListener: LandingViewHolder.ItemClickListener, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
        }

        private fun onCompleted(itemClickListener: LandingViewHolder.ItemClickListener, event: Event) {
            itemClickListener.onItemAction(ClickMarker)
        }

        // Answers the IMA plugin's request with the ad request built for this video.
        private fun onAdsRequestForVideo(holder: VideoDetailViewHolder, videoView: BrightcoveExoPlayerVideoView, event: Event, sdkFactory: ImaSdkFactory) {
            try {
                val adsRequest = sdkFactory.createAdsRequest()
                val appContext = videoView.context
                // With no ad tag URL, the handler returns without responding to the event.
                val adTagUrl = holder.adTagUrl(appContext) ?: return
                adsRequest.adTagUrl = adTagUrl
                val adsRequests = ArrayList<AdsRequest>(1)
                adsRequests.add(adsRequest)
                // The event is answered only when adsManager exists and its M() result is
                // non-null; otherwise the filled request is dropped.
                if (holder.adsManager?.M() != null) {
                    event.properties.put("adsRequests", adsRequests)
                    videoView.eventEmitter.respond(event)
                }
            } catch (e: Exception) {
                // Any exception, including one from reading heroVideoDetailItem before it is set,
                // is reported and not rethrown.
                reportException(e)
            }
        }

        @JvmName("adTagUrl")
        private fun VideoDetailViewHolder.adTagUrl(appContext: Context): String? = buildAdTagUrl(appContext)

        /**
         * Does nothing unless adsManager and its M() result are both non-null; otherwise it flips
         * between pauseAd and playAd according to isPlaying.
         */
        private fun toggleAdPlayback(holder: VideoDetailViewHolder, it: View) {
            holder.adsManager?.M()?.let { adPlayer ->
                if (adPlayer.isPlaying) {
                    // The icon shows the action the next tap will take: after a pause it shows
                    // play, and after a play it shows pause.
                    holder.buttonPlayAd().setImageResource(R.drawable.ic_play_media)
                    adPlayer.pauseAd(AdMediaInfo(""))
                } else {
                    holder.buttonPlayAd().setImageResource(R.drawable.ic_pause_media)
                    adPlayer.playAd(AdMediaInfo(""))
                }
            }
        }

        @JvmName("buttonPlayAd")
        private fun VideoDetailViewHolder.buttonPlayAd(): ImageView {
            return binding.btPlayAd
        }

        private fun ImageView.setVisible(value: Boolean) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
