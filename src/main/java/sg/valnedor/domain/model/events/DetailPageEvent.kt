package sg.valnedor.domain.model.events

/**
 * Represents a detail page view event.
 * 
 * This event is triggered when a user views a detail/article page.
 * 
 * @property id The unique page identifier
 * @property uuid The UUID of the content being viewed
 * @property path The navigation path component
 * @property type The type of page event (defaults to DETAILS)
 * @property site The site identifier
 * @property queryParams The query parameters from navigation
 * @property customData Custom metadata (defaults to empty map)
 * 
 * @see PageEvent
 */
data class DetailPageEvent(
    val id: String,
    val uuid: String? = null,
    override val path: String,
    val type: PageEvent.Type = PageEvent.Type.DETAILS,
    override val site: String? = null,
    val queryParams: Map<String, String> = emptyMap()
) : PageEvent {
    
    // The UUID, or the page id when there is no UUID
    override val identifier: String = uuid ?: id

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; copy() yields an
     * event with an empty map, and events differing only here compare equal.
     */
    override var customData: Map<String, String> = emptyMap()

    
    // Secondary constructor using the DETAILS type
    constructor(
        id: String,
        uuid: String,
        path: String,
        site: String?
    ) : this(id, uuid, path, PageEvent.Type.DETAILS, site)
}
