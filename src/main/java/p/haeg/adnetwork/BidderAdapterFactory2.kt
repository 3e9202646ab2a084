/*
 * Builds a PrebidVastPlayerAdapter only when the params carry bidding data and AdObjectResolver
 * finds an ad object; otherwise it returns null. Before returning, it attaches a new AdContainer
 * tagged with bidderUUID to the params, and that container holds the resolved object.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

class BidderAdapterFactory2(val bidderUUID:String) : AdHandlerFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2? {
        if (adNetworkParams.bidding == null) {
            return null
        }
        val details: Any? =
            AdObjectResolver.resolve(adNetworkParams)

        if (details == null) {
            return null
        }

        val adContainer = AdContainer(adNetworkParams, bidderUUID)
        adNetworkParams.container = adContainer

        // A weak reference keeps the container from keeping the ad object alive.
        val viewRef: WeakReference<Any> = WeakReference<Any>(
            details
        )
        adContainer.adViewRef = viewRef

        return PrebidVastPlayerAdapter(adNetworkParams)
    }
}
