package sg.valnedor.domain.model.events

/**
 * Represents when the user hits play or resumes from a paused state.
 * 
 * This event is triggered when media playback starts or resumes.
 * 
 * @property mediaId Media content ID
 * @property currentPosition Playback position when play started
 * 
 * @see MediaEvent
 */
class MediaPlayEvent2(
    override val mediaId: String?,
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always PLAY, whether playback starts or resumes; mediaId and position may both be null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.PLAY
}
