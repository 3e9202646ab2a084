package sg.valnedor.domain.model.events

/**
 * Represents a section page view event.
 * 
 * This event is triggered when a user views a section page.
 * 
 * @property uuid The UUID of the section being viewed
 * @property path The navigation path component
 * @property type The type of page event (defaults to SECTION)
 * @property site The site identifier
 * @property queryParams The query parameters from navigation
 * @property customData Custom metadata (defaults to empty map)
 * 
 * @see PageEvent
 */
data class SectionPageEvent(
    val uuid: String? = null,
    override val path: String,
    val type: PageEvent.Type = PageEvent.Type.SECTION,
    override val site: String? = null,
    val queryParams: Map<String, String> = emptyMap()
) : PageEvent {
    
    // The UUID, or an empty string when there is no UUID
    override val identifier: String = uuid ?: ""

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copied
     * event starts with an empty map and needs customData set again.
     */
    override var customData: Map<String, String> = emptyMap()


    /**
     * Secondary constructor using the SECTION type.
     */
    constructor(
        uuid: String,
        path: String,
        site: String?
    ) : this(uuid, path, PageEvent.Type.SECTION, site)
}
