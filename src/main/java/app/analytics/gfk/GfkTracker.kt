/*
 * Turns media events into GfkParams snapshots while keeping playback state across calls.
 * mapMediaEventData updates position, media type, URL, content id and custom params, and uses
 * isPlayed to drop repeated play or pause events. trackMediaEvent casts the params and passes them
 * to the subclass's trackGfkMediaEvent. A SESSION_START has to arrive first, because only it sets
 * the media type that lets later events through.
 */
package app.analytics.gfk

import analytics.AnalyticsData
import analytics.AnalyticsParams
import analytics.GlobalUserData
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.MediaEvent.Type
import sg.valnedor.domain.model.events.MediaEvent.VideoType
import tracker.AnalyticsTracker

abstract class GfkTracker(val gfkConfig: GfkConfig) : AnalyticsTracker() {
    override val trackerProvider: String = "GFK"

    private var currentPosition = 0.0
    private var currentVideoType: VideoType? = null
    private var currentMediaUrl: String? = null
    private var currentMediaType: MediaType? = null
    private var currentContentId: String? = null
    private var customParams: MutableMap<String, String> = mutableMapOf()
    private var isPlayed: Boolean = false

    override fun trackMediaEvent(params: AnalyticsParams) {
        // Any params that are not GfkParams make this cast throw.
        this@GfkTracker.trackGfkMediaEvent(params as GfkParams)
    }

    abstract fun trackGfkMediaEvent(params: GfkParams)

    override fun mapMediaEventData(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): GfkParams? {
        // Media type and position are reset at session start even when the event carries no gfk
        // data.
        if (mediaEvent.type === Type.SESSION_START) {
            currentMediaType = mediaEvent.mediaType
            currentPosition = 0.0
        }
        // Without a gfk cpMap, every event maps to null and no state beyond the reset above
        // changes.
        if (analyticsData.gfk != null && analyticsData.gfk?.cpMap != null) {
            if (currentMediaType == MediaType.VIDEO || currentMediaType == MediaType.LIVE || currentMediaType == MediaType.SHORTFORM) {
                // Only positive positions overwrite the stored one, so an event reporting null or
                // 0 keeps the last position, for example 12.5.
                mediaEvent.currentPosition?.toDouble()?.let { position ->
                    if (position > 0.0) {
                        currentPosition = position
                    }
                }
                val mediaEventType: Type = mediaEvent.type
                when (mediaEventType) {
                    Type.SESSION_START -> {
                        isPlayed = false
                        customParams.clear()
                        // The map is rebuilt from cpMap on each session start, then cp21
                        // overwrites any cp21 that came from cpMap.
                        analyticsData.gfk?.cpMap?.forEach { (key, value) ->
                            customParams[key] = value
                        }
                        customParams["cp21"] = gfkConfig.buildSummary()
                        currentContentId = analyticsData.gfk?.contentId
                        currentVideoType = mediaEvent.videoType
                        currentMediaUrl = mediaEvent.mediaUrl
                    }
                    Type.PLAY -> {
                        // A second PLAY without a PAUSE in between returns null, so each play is
                        // reported once.
                        if (!isPlayed) {
                            isPlayed = true
                            customParams["cp21"] = gfkConfig.buildSummary()
                        } else {
                            return null
                        }
                    }
                    Type.PAUSE -> {
                        // A PAUSE with no preceding PLAY is dropped.
                        if (isPlayed) {
                            isPlayed = false
                        } else {
                            return null
                        }
                    }
                    Type.SESSION_END -> {
                        // SESSION_END and COMPLETE are always emitted and only clear the play
                        // flag.
                        if (isPlayed) {
                            isPlayed = false
                        }
                    }
                    Type.COMPLETE -> {
                        if (isPlayed) {
                            isPlayed = false
                        }
                    }
                    else -> {}
                }
                // Event types not handled above also reach this point and are emitted with the
                // current state.
                return buildGfkParams(mediaEventType)
            }
        }
        return null
    }

    private fun buildGfkParams(mediaEventType: Type): GfkParams {
        return GfkParams(
            currentPosition = currentPosition,
            customParams = customParams,
            mediaEventType = mediaEventType,
            videoUrl = currentMediaUrl,
            mediaType = currentMediaType,
            contentId = currentContentId
        )
    }

    fun getCurrentPosition(): Int {
        // Scales the position by 1000 and truncates it, for example 12.3456 gives 12345.
        return (currentPosition * 1000).toInt()
    }
}
