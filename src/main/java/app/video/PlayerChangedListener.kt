package app.video

/**
 * Told when a pooled player starts a session, so the pool can pause the others (the Brightcove
 * view reports through onPlayerChanged, VideoPlayerPool answers as pauseOtherPlayers).
 */
interface PlayerChangedListener {
    fun pauseOtherPlayers(contentId: String)

    fun onPlayerChanged(contentId: String) = pauseOtherPlayers(contentId)
}
