package app.navigation4

/** A row that stops what it plays when it leaves the screen. */
interface Pausable {
    fun pause()
}
