package sg.valnedor.domain.model.events

/**
 * Represents a media close event.
 * 
 * This event is triggered when a media player is closed.
 * 
 * @see MediaEvent
 */
class MediaCloseEvent2 : MediaEvent {
    /**
     * Always MEDIA_CLOSE; this class overrides no other MediaEvent member.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.MEDIA_CLOSE
}
