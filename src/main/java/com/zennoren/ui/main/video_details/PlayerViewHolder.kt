/*
 * Hosts a Brightcove ExoPlayer view inside a video-details list row and turns player events into
 * calls on the OnVideoDetailClick listener. The constructor attaches a custom media controller,
 * wires the share and full-screen icons, and registers handlers for playback and ad events. Each
 * playback handler forwards to the listener only when both article and video are set. When Google
 * video ads are allowed, setupAds installs an IMA component and answers each ADS_REQUEST_FOR_VIDEO
 * event with an ad tag URL that buildAdTagUrl builds from the article, its sponsors and the
 * correlator. An overlay button lets the user pause or resume a running ad.
 */
package com.zennoren.ui.main.video_details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ItemVideoDetailsPlayerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.util.applyContentAdUnits
import app.util.buildAnalyticsQuery
import app.util.canShowGoogleAdsVideo
import app.util.getAppSource
import app.util.inflate
import app.util.reportException
import app.util.setupExoIma
import app.watch.viewholder.ClickMarker
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Article
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import java.net.URLEncoder

class PlayerViewHolder(
    view: View,
    itemClickListener: VideoDetailsVH.OnVideoDetailClick,
) : VideoDetailsVH(view) {

    private val clickListener: VideoDetailsVH.OnVideoDetailClick = itemClickListener
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var article: Article? = null
    private var video: Video? = null
    private val binding = ItemVideoDetailsPlayerBinding.bind(view)
    /**
     * Sent as the correlator query parameter. It stays empty until setCorrelator is called, so
     * setCorrelator has to run before the player asks for ads.
     */
    private var correlator: String = ""
    private var position: Int = 0
    /**
     * Null when the context does not allow Google video ads. In that case onPlayAdClick and
     * requestBuildAds do nothing.
     */
    private var adsManager: GoogleIMAComponent? = null
    private var adPosition: Int? = null

    init {
        val videoView = binding.brightcoveVideoView
        // The controller is attached first because the iv_share and iv_full_screen lookups below
        // search the video view's children, and those include this controller layout.
        videoView.setMediaController(
            BrightcoveMediaController(
                videoView,
                R.layout.media_controller_detail
            )
        )
        setupAds(videoView)

        // The share icon is required: a controller layout without iv_share throws here. A missing
        // full-screen icon only leaves that control without a click handler.
        val shareView: ImageView = videoView.findViewById<ImageView>(R.id.iv_share)!!
        val fullScreenView: ImageView? = videoView.findViewById(R.id.iv_full_screen)
        shareView.setOnClickListener { onShareClick(it) }
        fullScreenView?.setOnClickListener { onFullScreenClick(videoView, it) }

        // Both the full-screen event and the full-screen icon report the current playback position
        // and playing state through onArticleClick.
        videoView.eventEmitter.on(EventType.ENTER_FULL_SCREEN) {
            onEnterFullScreen(videoView, it)
        }
        videoView.eventEmitter.on(EventType.PLAY) { onPlay(it) }
        videoView.eventEmitter.on(EventType.READY_TO_PLAY) { onReadyToPlay(it) }
        videoView.eventEmitter.on(EventType.PAUSE) { onPause(it) }
        videoView.eventEmitter.on(EventType.STOP) { onStop(it) }
        videoView.eventEmitter.on(EventType.PROGRESS) { onProgress(it) }
        videoView.eventEmitter.on(EventType.COMPLETED) { onCompleted(it) }
        videoView.eventEmitter.on(
            EventType.AD_STARTED
        ) { onAdStarted(it) }
        videoView.eventEmitter.on(
            EventType.AD_RESUMED
        ) { onAdResumed(it) }

        videoView.eventEmitter.on(
            EventType.AD_PAUSED
        ) { onAdPaused(it) }


        // The button is shown on AD_STARTED and hidden again on PLAY. Its icon also follows
        // AD_PAUSED and AD_RESUMED, so it matches the ad's state even when the ad is paused or
        // resumed elsewhere.
        binding.btPlayAd.setOnClickListener { onPlayAdClick(it) }
    }

    private fun onAdResumed(event: Event) {
        binding.btPlayAd.setImageResource(R.drawable.ic_pause_media)
    }

    private fun onReadyToPlay(event: Event) {
        val article = this.article ?: return
        val video = this.video ?: return
        clickListener.onPlayerComplete(article, video, binding.brightcoveVideoView)
    }

    private fun onPlay(event: Event) {
        clickListener.onItemAction(ClickMarker)

        val article = this.article
        val video = this.video
        if (article != null && video != null) {
            clickListener.onPlayerSeek(article, video, binding.brightcoveVideoView)
        }
        setButtonVisible(binding.btPlayAd, false)
    }

    private fun onShareClick(view: View) {
        article?.let { clickListener.onItemAction(it.heroMedia) }
    }

    private fun onProgress(event: Event) {
        val article = this.article
        val video = this.video
        if (article != null && video != null) {
            clickListener.onPlayerResume(article, video, binding.brightcoveVideoView)
        }
    }

    private fun onAdStarted(event: Event) {
        setButtonVisible(binding.btPlayAd, true)
    }

    /**
     * Does nothing when there is no ads manager or videoAdPlayer is null. The icon shows the next
     * action: the play icon while the ad is paused.
     */
    private fun onPlayAdClick(view: View) {
        val player = adsManager?.videoAdPlayer ?: return
        if (player.isPlaying) {
            binding.btPlayAd.setImageResource(R.drawable.ic_play_media)
            player.pauseAd(AdMediaInfo(""))
        } else {
            binding.btPlayAd.setImageResource(R.drawable.ic_pause_media)
            player.playAd(AdMediaInfo(""))
        }
    }

    private fun onCompleted(event: Event) {
        val article = this.article
        val video = this.video
        if (article != null && video != null) {
            clickListener.onPlayerPause(article, video, binding.brightcoveVideoView)
        }
    }

    private fun onEnterFullScreen(view: BrightcoveExoPlayerVideoView, event: Event) {
        this.article?.let {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // attached to an adapter.
            clickListener.onArticleClick(it, view.currentPosition, view.isPlaying, absoluteAdapterPosition)
        }
        // Emitting EXIT_FULL_SCREEN right away undoes the player's own full-screen switch, so the
        // row stays inline after reporting the click.
        view.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
    }

    private fun onAdPaused(
        event: Event
    ) {
        binding.btPlayAd.setImageResource(R.drawable.ic_play_media)
    }

    private fun onFullScreenClick(videoView: BrightcoveExoPlayerVideoView, view: View) {
        this.article?.let {
            clickListener.onArticleClick(it, videoView.currentPosition, videoView.isPlaying, absoluteAdapterPosition)
        }
    }

    private fun onStop(event: Event) {
        val article = this.article
        val video = this.video
        if (article != null && video != null) {
            clickListener.onPlayerError(article, video, binding.brightcoveVideoView)
        }
    }

    private fun onPause(event: Event) {
        val article = this.article
        val video = this.video
        if (article != null && video != null) {
            clickListener.onPlayerStart(article, video, binding.brightcoveVideoView)
        }
    }

    /**
     * Builds a DoubleClick VAST request URL. A temporary Advertisement carrying only the
     * correlator is expanded by applyContentAdUnits, using the article URL, into adUnit3 to
     * adUnit5. These form the ad unit path after the app source chosen for position. With no
     * article, vid is null, c_id is NA, both encoded URL parameters are empty and disableAds is
     * false. The method returns null when building cust_params throws, after reporting the
     * exception.
     */
    fun buildAdTagUrl(context: Context, position: Int?): String? {
        val advertisement = Advertisement(
            null, null, null, null, null, null, null, null, null, null,
            null, true, correlator = correlator
        )
        val contentAdvertisement = advertisement.applyContentAdUnits(article?.url)
        val adUrl = article?.heroMedia?.videoUrl ?: ""

        val adUnit3 = contentAdvertisement.adUnit3
        val adUnit4 = contentAdvertisement.adUnit4
        val adUnit5 = contentAdvertisement.adUnit5
        val appSource = getAppSource(position)

        val brightcoveId = article?.heroMedia?.brightcoveId
        val stringBuilder = StringBuilder()

        return ("https://pubads.g.doubleclick.net/gampad/ads?sz=1024x768&iu=/NETWORK_CODE/" +
                "$appSource/video1/$adUnit3/$adUnit4/$adUnit5" +
                "&vid=$brightcoveId" + "&cmsid=CMS_ID" +
                "&description_url=${URLEncoder.encode(adUrl, "UTF-8")}" +
                "&c_id=${article?.id ?: "NA"}" +
                "&env=vp&gdfp_req=1&output=xml_vast2&unviewed_position_start=1" +
                "&url=${URLEncoder.encode(adUrl, "UTF-8")}" +
                "&correlator=" + advertisement.correlator).apply {
            // Sponsor names, comma separated, for the custom targeting params
            article?.sponsors?.let {
                // The apply block fills stringBuilder only as a side effect, and the URL passes
                // unchanged into let. For example, sponsors named A and B give "A,B", with no
                // comma after the last index. A null or empty sponsor list leaves the builder
                // empty, which then becomes NA.
                it.forEachIndexed { index, sponsor ->
                    stringBuilder.append(sponsor.name)
                    if (index != it.size - 1) stringBuilder.append(",")
                }
            }
        }.let {
            val sponsorsList = stringBuilder.toString().ifEmpty { "NA" }
            try {
                // True only when the article exists and its noad is true; a null article gives
                // false.
                val disableAds = "&disableAds=${article?.noad == true}"
                it + disableAds + "&cust_params=" + context.buildAnalyticsQuery(article, sponsorsList)
            } catch (e: Exception) {
                reportException(e)
                null
            }
        }
    }

    fun setCorrelator(correlator: String) {
        this.correlator = correlator
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    private fun setupAds(videoView: BrightcoveExoPlayerVideoView) {
        // When ads are not allowed, no IMA component is created and no ad-request handler is
        // registered, so adsManager stays null.
        if (!videoView.context.canShowGoogleAdsVideo()) return

        // setupExoIma returns a pair. Its first element is kept as adsManager, so the ad button
        // and requestBuildAds can reach its videoAdPlayer; the factory is captured only by the
        // handler below.
        val (adsLoader, imaSdkFactory) = videoView.setupExoIma(videoView.context)
        adsManager = adsLoader

        // Any failure while creating or filling the request is reported and swallowed inside the
        // handler.
        videoView.eventEmitter.on(EventType.ADS_REQUEST_FOR_VIDEO) { event ->
            try {
                val request = imaSdkFactory.createAdsRequest()
                requestBuildAds(request, videoView, event)
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    private fun requestBuildAds(request: AdsRequest, videoView: BrightcoveExoPlayerVideoView, event: Event) {
        // adPosition is handed to getAppSource. A null URL means building the custom params
        // failed, and the event is then returned without being answered.
        val adTagUrl = buildAdTagUrl(videoView.context, adPosition)
        if (adTagUrl == null) return
        request.adTagUrl = adTagUrl

        val adsRequests = ArrayList<AdsRequest>(1)
        adsRequests.add(request)

        // This uses the same videoAdPlayer check as onPlayAdClick. The request list goes back on the same
        // event under the adsRequests key.
        if (adsManager?.videoAdPlayer != null) {
            event.properties["adsRequests"] = adsRequests
            videoView.eventEmitter.respond(event)
        }
    }

    private fun setButtonVisible(imageView: ImageView, isVisible: Boolean) {
        imageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Gives callers the IMA component, or null when ads were not set up.
     */
    fun getAdsManager(): GoogleIMAComponent? {
        return adsManager
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick,
        ): PlayerViewHolder {
            // The player layout is inflated into the parent without attaching it, as RecyclerView
            // expects from holder factories.
            val binding: View = parent.inflate(R.layout.item_video_details_player)
            return PlayerViewHolder(binding, itemClickListener)
        }
    }
}
