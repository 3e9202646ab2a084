package ml

/** Told whether the player's play events are to be ignored (true while an ad plays). */
fun interface VideoStateListener {
    fun onStateChanged(ignore: Boolean)
}
