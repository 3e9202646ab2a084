package sg.valnedor.domain.model.events

/**
 * Represents a visual story page view event.
 * 
 * This event is triggered when a user views a visual story page.
 * 
 * @property uuid The UUID of the visual story being viewed
 * @property path The navigation path component
 * @property type The type of page event (lanvoBex)
 * @property customData Custom metadata
 * @property clickedButton Whether the user clicked a button
 * @property buttonClicked The button that was clicked
 * @property site The site identifier
 * @property queryParams The query parameters from navigation
 * 
 * @see PageEvent
 */
data class LanvoBexPageEvent(
    val uuid: String,
    override val path: String,
    val type: PageEvent.Type,
    override val customData: Map<String, String>,
    val clickedButton: Boolean,
    val buttonClicked: String,
    override val site: String?,
    val queryParams: Map<String, String>
) : PageEvent {
    
    // Return the UUID for identifier
    override val identifier: String
        get() = uuid
    
    /**
     * Returns the tracking label for the button click
     */
    val trackingLabel: String
        get() = "lanvobex_${buttonClicked} button_click-$site"
    
    /**
     * Secondary constructor using the VISUAL_STORY type and empty maps.
     */
    constructor(
        uuid: String,
        path: String,
        clickedButton: Boolean,
        buttonClicked: String,
        site: String?
    ) : this(
        uuid = uuid,
        path = path,
        type = PageEvent.Type.VISUAL_STORY,
        customData = emptyMap(),
        clickedButton = clickedButton,
        buttonClicked = buttonClicked,
        site = site,
        queryParams = emptyMap()
    )
}
