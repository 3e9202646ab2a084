package app.navigation4

/** A row that restarts what it shows (images, an embed) when it comes back on screen. */
interface ImageAware {
    fun resume()
}
