package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * What a mediator tells about one ad it serves: the mediator, the ad object it passed, the
 * format, and what is learnt while the ad loads (ad unit, placement, the network that filled it).
 * The ad object is held weakly.
 */
class AdLoadListener @JvmOverloads constructor(
    sdk: AdSdk,
    adObject: Any?,
    val adFormat: AdFormat,
    adUnitId: String? = null,
) {
    val mediatorSdk: AdSdk = sdk

    private var adObjectRef: WeakReference<Any?> = WeakReference(adObject)

    /** The ad object the mediator passed, while it lives. */
    val adObject: Any?
        get() = adObjectRef.get()

    /** Same as [adObject]: the mediator's view of the ad. */
    val adView: Any?
        get() = adObjectRef.get()

    var adUnitId: String = adUnitId ?: ""
    var placementId: String? = null

    /** The network that filled the ad; the mediator itself until one is known. */
    var adNetworkSdk: AdSdk = mediatorSdk

    /** Same as [adNetworkSdk]. */
    val adSdk: AdSdk
        get() = adNetworkSdk

    /** Forgets what was learnt while the ad loaded; the mediator and format stay. */
    fun reset() {
        adUnitId = ""
        placementId = null
        adNetworkSdk = mediatorSdk
    }

    /** Drops the ad object. */
    fun release() {
        reset()
        adObjectRef.clear()
    }
}
