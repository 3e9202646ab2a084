/*
 * Media event type, playback position (default 0.0) and media info, with context data defaulting
 * to null.
 */
package adobe.analytics

import sg.valnedor.domain.model.events.MediaEvent

data class AdobeMediaParams(
    val type: MediaEvent.Type,
    val currentPosition: Double = 0.0,
    val mediaInfo: AdobeMediaInfo,
    override val contextData: Map<String, String>? = null
) : AdobeBaseParams(contextData)
