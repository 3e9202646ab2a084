package sg.valnedor.domain.model.events

/**
 * Signals start of a seek operation.
 * 
 * This event is triggered when a user starts seeking within media.
 * 
 * @property currentPosition Playback position before seek starts
 * 
 * @see MediaEvent
 */
class SeekStartEvent2(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always SEEK_START; the position is taken before seeking, possibly null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.SEEK_START
}
