package sg.valnedor.domain.model.events

/**
 * Indicates playback has paused.
 * 
 * @property currentPosition Playback position when paused
 * 
 * @see MediaEvent
 */
class MediaPauseEvent(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always PAUSE; not a data class, so equality is by reference.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.PAUSE
}
