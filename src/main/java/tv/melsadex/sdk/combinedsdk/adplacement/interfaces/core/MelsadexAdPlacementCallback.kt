package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/** Receives the result an ad placement posts. */
interface MelsadexAdPlacementCallback<T> {
    fun onResultReady(result: T)
}
