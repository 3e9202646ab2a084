package playback

/** A list item that plays media and follows the screen's pause and resume. */
interface PlaybackAware {
    fun pause()
    fun resume()
}
