/*
 * Holds the latest placement result for a single subscribed callback, and replays a result posted
 * before subscription so that a late subscriber still receives it.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

class MelsadexAdPlacementObservable<T> {
    private var callback: MelsadexAdPlacementCallback<T>? = null
    private var result: T? = null

    internal fun postResult(result: T) {
        this.result = result
        this.callback?.onResultReady(result)
    }

    fun subscribe(callback: MelsadexAdPlacementCallback<T>) {
        // Replaces any earlier callback, so only the most recent subscriber gets later posts.
        this.callback = callback
        result?.let { callback.onResultReady(it) }
    }

    fun subscribe(onResult: (T) -> Unit) {
        subscribe(object: MelsadexAdPlacementCallback<T> {
            override fun onResultReady(result: T) {
                onResult(result)
            }
        })
    }
}
