/*
 * Immutable snapshot of media playback state handed to GfkTracker as AnalyticsParams. Every field
 * is nullable, and the position defaults to 0.0 rather than null.
 */
package app.analytics.gfk

import analytics.AnalyticsParams
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.events.MediaEvent.Type

data class GfkParams(
    val currentPosition: Double? = 0.0,
    val customParams: Map<String, String>? = null,
    val mediaEventType: Type? = null,
    val videoUrl: String? = null,
    val mediaType: MediaType? = null,
    val currentDateZone: String? = null,
    val contentId: String? = null
) : AnalyticsParams {
    companion object
}
