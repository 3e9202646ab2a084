package sg.valnedor.domain.model.events

/**
 * Indicates playback has stopped.
 * 
 * @property currentPosition Playback position when stopped
 * 
 * @see MediaEvent
 */
class MediaStopEvent2(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Fixed to MEDIA_STOP for every instance; the position may be null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.MEDIA_STOP
}
