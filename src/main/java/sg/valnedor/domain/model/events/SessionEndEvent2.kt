package sg.valnedor.domain.model.events

/**
 * Delivers up a media session end event.
 * Used to signal end of the analytics media-session
 * 
 * @property currentPosition Playback position at session end
 * 
 * @see MediaEvent
 */
class SessionEndEvent2(
    override val currentPosition: Double?
) : MediaEvent {
    /**
     * Always SESSION_END; the position at session end may be null.
     */
    override val type: MediaEvent.Type = MediaEvent.Type.SESSION_END
}
