package sg.valnedor.domain.model.events

/**
 * A page view sent to the shared analytics trackers.
 */
interface PageEvent {
    val path: String
    val site: String?
    val identifier: String
    val customData: Map<String, String>

    /** The custom key/value pairs sent along with the event. */
    fun keyValuePairs(): Map<String, String>? = customData

    enum class Type { DETAILS, SECTION, VISUAL_STORY }

    enum class LanvoBexButtonClicked { NO_CLICKED, LEFT, RIGHT }
}
