/*
 * Closed set of events a dockable player sends to its host: picture-in-picture activation with a
 * gravity, control toggling, restore, close and a reserved event.
 */
package com.zennoren.ui.main.feature_docking

sealed interface DockablePlayerEvent {

    data class ActivatePicInPicMode(val gravity: CnaFloatingWindowView.PicInPicGravity) : DockablePlayerEvent

    object ToggleControlsEvent : DockablePlayerEvent

    object RestorePipEvent : DockablePlayerEvent

    object ClosePipEvent : DockablePlayerEvent

    object ReservedEvent : DockablePlayerEvent
}
