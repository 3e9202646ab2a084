package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/** A placement that can also be loaded from a coroutine, answering with its result [R]. */
interface MelsadexAdPlacementSuspendable<C, O, R> : MelsadexAdPlacement<C, O> {
    suspend fun loadAdSuspend(): R
}
