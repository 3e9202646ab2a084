package app.navigation4

/** A holder of a loaded ad, released with [destroy] when it leaves the list. */
interface AdListener {
    fun destroy()
}
