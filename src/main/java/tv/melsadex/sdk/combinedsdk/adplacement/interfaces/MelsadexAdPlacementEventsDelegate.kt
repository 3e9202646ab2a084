package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

/** Told about each lifecycle event of an ad placement, with optional details. */
fun interface MelsadexAdPlacementEventsDelegate {
    fun onPlacementEvent(
        placement: MelsadexAdPlacement<*, *>,
        event: MelsadexAdPlacementEventName,
        data: Map<String, Any?>?
    )
}
