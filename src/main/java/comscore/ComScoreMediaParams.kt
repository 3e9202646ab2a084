package comscore

import analytics.AnalyticsParams
import sg.valnedor.domain.model.events.MediaEvent

/**
 * Params that bridge [ComScoreMediaTracker.mapMediaEventData] and [ComScoreMediaTracker.trackMediaEvent].
 *
 * @property type The media event type
 * @property metadata Content metadata; `null` for events other than session start
 * */
data class ComScoreMediaParams(
    val type: MediaEvent.Type,
    val metadata: ComScoreContentMetadata? = null,
) : AnalyticsParams
