package sg.valnedor.domain.model.events

/**
 * Reports playback progress.
 * 
 * @property currentPosition Current playback position
 * 
 * @see MediaEvent
 */
class MediaProgressEvent2(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always PROGRESS; not a data class, so equality is by reference.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.PROGRESS
}
