package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdResult

/** What the SDK keeps per ad it watches, as its instance cache looks it up and lets it go. */
interface AdInstanceHandler {
    /** The SDK's result for the ad so far. */
    fun getAdResult(): AdResult

    /** The ad unit the ad was loaded for. */
    fun getAdUnitId(): String?

    /** Starts over for the ad unit's next ad. */
    fun reset()

    /** Lets go of the ad's listeners. */
    fun release()

    /** Stops watching the ad. */
    fun destroy()

    /** Drops what was kept for the ad. */
    fun cleanUp()
}
