package sg.valnedor.domain.model.events

/**
 * Indicates playback has completed.
 * 
 * @property currentPosition Playback position at completion
 * 
 * @see MediaEvent
 */
class MediaCompleteEvent(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always COMPLETE; the position at completion may be null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.COMPLETE
}
