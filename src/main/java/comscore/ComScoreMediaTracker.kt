/*
 * Filters player media events into ComScore params and hands them to a subclass-supplied sender.
 * mapMediaEventData runs first for each event: a session start for video, live or short-form media
 * builds full content metadata and opens a session; play, pause and stop pass only while a session
 * is open; end, complete and close pass and then reset the state. trackMediaEvent then receives
 * the mapped params, and when the start's title differs from the previous one still held, it emits
 * a SESSION_END before the start. The three private fields are the state shared between those two
 * calls, so each event must be mapped before it is tracked. Page and action events are never
 * mapped.
 */
package comscore

import analytics.AnalyticsData
import analytics.AnalyticsParams
import analytics.GlobalUserData
import analytics2.AnalyticsEventProvider
import sg.valnedor.domain.adobe.AdobeKeysEnum
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.comscore.ComScoreContentType
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent
import tracker.AnalyticsTracker

abstract class ComScoreMediaTracker(val comScoreConfig: ComScoreConfig) : AnalyticsTracker() {

    /**
     * Config values fill every metadata field the event cannot provide, and subclasses supply
     * trackComScoreMediaEvent.
     */
    override val trackerProvider: String = "COMSCORE"

    /**
     * Gates all non-start events; only a trackable session start sets it, and end-type events or
     * an untrackable start clear it.
     */
    private var isSessionActive = false
    /**
     * Set during mapping and consumed by trackMediaEvent, which clears it after sending the extra
     * end.
     */
    private var shouldTriggerSessionEndBeforeStart = false
    /**
     * Title of the last trackable start; empty means no prior title, so the first start never adds
     * an extra end.
     */
    private var currentMediaTitle = ""

    /** Tracks a mapped media event, sending a session end first when a different title starts. */
    override fun trackMediaEvent(params: AnalyticsParams) {
        // Expects params built by mapMediaEventData; any other AnalyticsParams type fails this
        // cast with ClassCastException.
        val data = params as ComScoreMediaParams
        if (data.type == MediaEvent.Type.SESSION_START && shouldTriggerSessionEndBeforeStart) {
            // The injected end carries no metadata and is sent before the new start. Clearing the
            // flag afterwards means one title change sends exactly one extra end.
            trackComScoreMediaEvent(ComScoreMediaParams(type = MediaEvent.Type.SESSION_END))
            shouldTriggerSessionEndBeforeStart = false
        }
        trackComScoreMediaEvent(data)
    }

    /**
     * Page and action events always map to null, so this tracker only ever receives media events.
     */
    override fun mapPageEventData(
        pageEvent: PageEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData,
    ): AnalyticsParams? = null

    override fun mapActionEventData(
        actionEvent: AnalyticsEventProvider,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData,
    ): AnalyticsParams? = null

    override fun mapMediaEventData(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData,
    ): ComScoreMediaParams? {
        // Session start is checked before isSessionActive, so it can open a session from any
        // state.
        if (mediaEvent.type == MediaEvent.Type.SESSION_START) {
            // Other media types drop the start and reset both flags, so later play or pause events
            // are ignored until a trackable start arrives.
            if (!isTrackableComScoreMedia(mediaEvent)) {
                isSessionActive = false
                shouldTriggerSessionEndBeforeStart = false
                return null
            }

            val metadata = buildContentMetadata(mediaEvent, analyticsData)
            val currentTitle = currentMediaTitle
            val newTitle = metadata.title
            // Example: previous "Morning News", new "morning news" gives false; previous "Morning
            // News", new "Weather" gives true. All live streams share liveStreamTitle, so
            // switching between them never sets it.
            shouldTriggerSessionEndBeforeStart =
                currentTitle.isNotEmpty() && !currentTitle.equals(newTitle, ignoreCase = true)
            currentMediaTitle = newTitle
            isSessionActive = true
            return ComScoreMediaParams(type = mediaEvent.type, metadata = metadata)
        }

        // Without an open session, every non-start event is dropped.
        if (!isSessionActive) return null

        return when (mediaEvent.type) {
            MediaEvent.Type.PLAY,
            MediaEvent.Type.PAUSE,
            MediaEvent.Type.MEDIA_STOP,
            -> ComScoreMediaParams(type = mediaEvent.type)

            // End-type events are forwarded once and then close the session; a second end without
            // a new start maps to null.
            MediaEvent.Type.SESSION_END,
            MediaEvent.Type.COMPLETE,
            MediaEvent.Type.MEDIA_CLOSE,
            -> {
                currentMediaTitle = ""
                isSessionActive = false
                shouldTriggerSessionEndBeforeStart = false
                ComScoreMediaParams(type = mediaEvent.type)
            }

            else -> null
        }
    }

    /** Implement this to send the data to a ComScore client. */
    abstract fun trackComScoreMediaEvent(params: ComScoreMediaParams)

    /**
     * Only VIDEO, LIVE and SHORTFORM media types open a tracked session.
     */
    private fun isTrackableComScoreMedia(mediaEvent: MediaEvent): Boolean =
        mediaEvent.mediaType == MediaType.VIDEO ||
            mediaEvent.mediaType == MediaType.LIVE ||
            mediaEvent.mediaType == MediaType.SHORTFORM

    private fun buildContentMetadata(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
    ): ComScoreContentMetadata {
        // Missing comscore labels become an empty map rather than null.
        val customLabels = analyticsData.comscore.orEmpty()
        val durationMs = resolveDurationMs(mediaEvent, analyticsData)
        val contentType = resolveContentType(mediaEvent, durationMs)
        val title = resolveTitle(mediaEvent)
        val unknownLabel = comScoreConfig.unknownLabel

        // Only the id, title, duration, content type and custom labels depend on the event; every
        // other field comes from config, with unknownLabel standing in for data the event does not
        // carry.
        return ComScoreContentMetadata(
            uniqueId = mediaEvent.mediaId ?: unknownLabel,
            title = title,
            durationMs = durationMs,
            contentType = contentType,
            publisherName = comScoreConfig.publisherBrandName,
            dictionaryClassificationC1 = unknownLabel,
            dictionaryClassificationC2 = unknownLabel,
            dictionaryClassificationC3 = comScoreConfig.appName,
            dictionaryClassificationC4 = unknownLabel,
            dictionaryClassificationC5 = unknownLabel,
            dictionaryClassificationC6 = unknownLabel,
            genreName = comScoreConfig.contentGenre,
            episodeTitle = title,
            episodeNumber = unknownLabel,
            episodeSeasonNumber = unknownLabel,
            stationTitle = unknownLabel,
            networkAffiliate = unknownLabel,
            digitalAirDate = unknownLabel,
            tvAirDate = unknownLabel,
            classifyAsCompleteEpisode = true,
            customLabels = customLabels,
        )
    }

    /**
     * Resolves the applicable content length in milliseconds.
     * Live recurring streams and live media always return 0.
     *
     * Priority order:
     *  1. The Adobe media-play duration entry of the analytics data
     *  2. [MediaEvent.currentPosition] (seconds → ms) — current playback position as a fallback
     *  3. 0 when no position is known
     */
    private fun resolveDurationMs(mediaEvent: MediaEvent, analyticsData: AnalyticsData): Long {
        // Live content reports 0 ms; resolveContentType tests the same live condition first, so
        // this zero never makes live content short-form.
        if (mediaEvent.videoType == MediaEvent.VideoType.LIVE_STREAM_RECURRING ||
            mediaEvent.mediaType == MediaType.LIVE
        ) return 0L

        // Null adobe data, a null mediaPlay map or a missing duration key all parse to 0.
        val parsed = parseDurationToMillis(
            analyticsData.adobe?.mediaPlay?.get(AdobeKeysEnum.MEDIA_DURATION.key),
        )
        // A zero or negative parse falls through to the position fallback.
        if (parsed > 0L) return parsed

        // Position is in seconds: 42.5 gives 42500 ms; a null position gives 0, which then
        // classifies as short-form.
        return ((mediaEvent.currentPosition ?: 0.0) * 1000.0).toLong()
    }

    private fun resolveTitle(mediaEvent: MediaEvent): String {
        // Same live condition as in resolveDurationMs and resolveContentType.
        if (mediaEvent.videoType == MediaEvent.VideoType.LIVE_STREAM_RECURRING ||
            mediaEvent.mediaType == MediaType.LIVE
        ) {
            return comScoreConfig.liveStreamTitle
        }
        // Null, empty or whitespace-only titles become unknownLabel.
        return mediaEvent.mediaTitle
            .takeIf { !it.isNullOrBlank() } ?: comScoreConfig.unknownLabel
    }

    /**
     * Resolves content type from duration into live, short-form, or long-form.
     * Threshold is controlled by [ComScoreConfig.shortFormThresholdMs]. Default is 10 minutes.
     */
    private fun resolveContentType(mediaEvent: MediaEvent, durationMs: Long): ComScoreContentType = when {
        mediaEvent.videoType == MediaEvent.VideoType.LIVE_STREAM_RECURRING ||
            mediaEvent.mediaType == MediaType.LIVE -> ComScoreContentType.LIVE
        // Strict less-than: with the default 600000 threshold, 599999 ms is short-form and exactly
        // 600000 ms is long-form.
        durationMs < comScoreConfig.shortFormThresholdMs -> ComScoreContentType.SHORT_FORM_ON_DEMAND
        else -> ComScoreContentType.LONG_FORM_ON_DEMAND
    }

    /** Parses a media duration string into milliseconds.
     *  Handles plain seconds ("125" or "3.21"), MM:SS ("2:05"), and HH:MM:SS ("1:02:05").
     */
    private fun parseDurationToMillis(value: String?): Long {
        if (value.isNullOrBlank()) return 0L
        // Plain numbers are read as seconds, including fractions: "3.21" gives 3210 ms, and
        // anything below a millisecond is truncated.
        value.toDoubleOrNull()?.let { return (it * 1_000).toLong() }
        return try {
            // "1:02:05" gives (3600 + 120 + 5) * 1000 = 3725000 ms and "2:05" gives 125000 ms. A
            // non-integer part throws NumberFormatException, caught below as 0; four or more parts
            // also give 0.
            val units = value.split(":").map { it.toLong() }
            when (units.size) {
                2 -> (units[0] * 60 + units[1]) * 1_000
                3 -> (units[0] * 3_600 + units[1] * 60 + units[2]) * 1_000
                else -> 0L
            }
        } catch (e: Exception) {
            0L
        }
    }
}
