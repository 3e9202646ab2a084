package sg.valnedor.domain.model.events

/**
 * Signals completion of a seek operation.
 * 
 * This event indicates that a seek operation has completed.
 * @property currentPosition Playback position after seek
 * 
 * @see MediaEvent
 */
class SeekCompleteEvent(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always SEEK_COMPLETE; the position is where the seek landed, possibly null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.SEEK_COMPLETE
}
