/*
 * Contract for a player that can be expanded, dragged and driven through play, pause, seek and
 * release calls, with callbacks registered for playing status, completion, seek time changes and
 * component events.
 */
package ui.docking

import com.zennoren.ui.main.feature_docking.DockablePlayerEvent

interface DockablePlayer {
    fun setExpanded(expanded: Boolean)
    fun play()
    fun pause()
    fun release()
    fun setDraggable(draggable: Boolean)
    fun setOnPlayingStatusChangedListener(action: (Boolean) -> (Unit))
    fun setOnDockablePlayerToComponentEvent(action: (DockablePlayerEvent) -> (Unit))
    fun setOnCompleteListener(onComplete: () -> (Unit))
    fun setOnSeekTimeChangedListener(callback: (Long, Long) -> Unit)
    fun seekToEnd()
    fun pausePlayback()
    fun onVideoChanged(id: String)
}
