/*
 * Looks up a Prebid extra id on a banner view and stores it as the content id, but only while the
 * ad type is still UNKNOWN.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

// Resolves the Prebid extra id of a banner ad view
class PrebidBannerIdResolver(adNetworkParams: AdNetworkParams) : AdNetworkBase(adNetworkParams) {

    override fun resolveExtraId(adView: WeakReference<Any>) {
        try {
            val adType = getAdType()
            if (adType == AdDataType.UNKNOWN) {
                // A cleared weak reference yields null, and then no content id is set.
                val pbExtraId = adView.get()?.let { view ->
                    when (getAdNetworkParams().mediatorExtraData.mediatorSdk) {
                        // MAX mediation reads an uncacheable value, and every other mediator reads
                        // a Prebid UUID, each under its own key.
                        AdSdk.MAX -> getUncacheablePrebidValue(
                            view,
                            "PrebidMaxMediationAdapterExtraResponseId"
                        )

                        else -> getPrebidUuidValue(view, "PrebidBannerAdapterExtraId")
                    }
                }
                pbExtraId?.let {
                    setContentId(adView, it)
                }
            }
        } catch (e: Exception) {
        }
    }
}
