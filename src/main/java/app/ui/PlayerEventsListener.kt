/*
 * Callback for player state changes, each given as a state name.
 */
package app.ui

interface PlayerEventsListener {
    fun onVideoStateChanged(state: String)
}
