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

    /** Whether a carousel arrow was clicked, and which one. */
    enum class LanvoBexButtonClicked(val first: Boolean, val second: String) {
        NO_CLICKED(false, ""),
        LEFT(true, "left"),
        RIGHT(true, "right"),
    }
}
