/*
 * Reports video playback to comScore streaming analytics by turning prepare, play, stop and end
 * video events into session, metadata and playback calls. A prepare builds content metadata,
 * either from the duration or as a live stream. It opens a new playback session only when the
 * video title differs from the one held in the title field, and it ends an open session first.
 * Play and stop map to notifyPlay and notifyPause. End closes the session and clears the stored
 * title, so the next prepare starts a fresh one.
 */
package com.zennoren.analytics.impl

import android.content.Context
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

class ComScoreTracker(context: Context) :
    AnalyticsManager() {

    private val COMSCORE_MEDIA_PLAYER_NAME = "BrightCove"
    private val PUBLISHER_BRAND_NAME = "Example Media Group"
    private val CONTENT_GENRE = "News"
    private val UNKNOWN_STR = "*null"
    private val LIVE_STREAM_TITLE = "Live Stream"
    /**
     * Title of the current session. An empty value means no video has been prepared since
     * construction or since the last end.
     */
    private var title: String = ""
    private var streamingAnalytics: StreamingAnalytics

    // Under ten minutes counts as short-form on demand (111), otherwise long-form (112)
    private fun getContentType(duration: Int): Int {
        // With duration in seconds, 599 gives 9 and so 111, while 600 gives 10 and so 112. Zero or
        // a negative duration also gives 112.
        return if (duration > 0 && duration.div(60) < 10) {
            111
        } else {
            112
        }
    }

    private fun trackEndVideo() {
        streamingAnalytics.notifyEnd()
        title = ""
    }

    private fun trackPlayVideo() {
        streamingAnalytics.notifyPlay()
    }

    private fun getVideoMetadata(title: String, videoEvent: VideoEvent, videoType: Int): ContentMetadata.Builder {
        // Length is 0 whenever the passed title equals Live Stream, ignoring case, which covers
        // every recurring live stream. Otherwise seconds become milliseconds, so 90 becomes 90000.
        val length = if(!title.equals(LIVE_STREAM_TITLE, true)) videoEvent.duration * 1000 else 0
        // Returns the builder unbuilt; trackPrepareVideo calls build when it sets the metadata.
        return ContentMetadata.Builder()
            .apply {
                mediaType(videoType)
                uniqueId(videoEvent.mediaId.toString())
                length(length)
                dictionaryClassificationC3("ExampleNews")
                dictionaryClassificationC4(UNKNOWN_STR)
                dictionaryClassificationC6(UNKNOWN_STR)
                programTitle(videoEvent.title)
                genreName(CONTENT_GENRE)
                episodeTitle(UNKNOWN_STR)
                episodeNumber(UNKNOWN_STR)
                episodeSeasonNumber(UNKNOWN_STR)
                stationTitle(UNKNOWN_STR)
                networkAffiliate(UNKNOWN_STR)
                publisherName(PUBLISHER_BRAND_NAME)
                classifyAsCompleteEpisode(true)
            }
    }

    private fun trackPrepareVideo(videoEvent: VideoEvent) {
        val videoMetadata = when(videoEvent.type) {
            VideoType.LIVE_STREAM_RECURRING -> {
                // Recurring live streams ignore duration and use media type 113 under the fixed
                // live title.
                getVideoMetadata(LIVE_STREAM_TITLE, videoEvent, 113)
            }
            else -> {
                getVideoMetadata(videoEvent.title, videoEvent, getContentType(videoEvent.duration))
            }
        }
        // The comparison ignores case. Preparing the same title again keeps the current session
        // and only replaces its metadata.
        if (!title.equals(videoEvent.title, true)) {
            if (title.isNotEmpty()){
                trackEndVideo()
            }
            streamingAnalytics.createPlaybackSession()
        }
        streamingAnalytics.setMetadata(videoMetadata.build())
        // The event's own title is stored even for live streams, so the next comparison uses the
        // real title and not the fixed live title.
        title = videoEvent.title
    }

    private fun trackStopVideo() {
        streamingAnalytics.notifyPause()
    }

    override fun trackVideoEvent(videoEvent: VideoEvent, position: Long) {
        when (videoEvent) {
            is VideoPrepareEvent -> {
                trackPrepareVideo(videoEvent)
            }
            is VideoPlayEvent -> {
                trackPlayVideo()
            }
            is VideoStopEvent -> {
                trackStopVideo()
            }
            is VideoEndEvent -> {
                trackEndVideo()
            }
        }
    }

    /**
     * Registers the publisher client and starts comScore before building the streaming object. The
     * non-null streamingAnalytics field gets its only value here, and every event method uses it.
     */
    init {
        val publisherConfiguration = PublisherConfiguration.Builder()
            .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
            .build()
        Analytics.getConfiguration().addClient(publisherConfiguration)
        Analytics.getConfiguration().enableImplementationValidationMode()
        Analytics.start(context)
        Analytics.setLogLevel(30004)
        streamingAnalytics = StreamingAnalytics().apply {
            setProjectId("YOUR_COMSCORE_PUBLISHER_ID")
            setMediaPlayerName(COMSCORE_MEDIA_PLAYER_NAME)
            setMediaPlayerVersion("10.2.3")
        }
    }
}
