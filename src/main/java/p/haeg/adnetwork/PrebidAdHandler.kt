/*
 * Looks up an extra id for a Prebid ad while its type is still UNKNOWN. The lookup key depends on
 * the mediator: MAX mediation searches for a response id, and every other mediator searches for an
 * adapter extra id. A found id goes to onExtraIdFound, and any exception ends the attempt
 * silently.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import java.lang.ref.WeakReference

internal class PrebidAdHandler(adNetworkParams: AdNetworkParams) :
    AdNetworkBase(adNetworkParams) {

    override fun resolveExtraId(adView: WeakReference<Any?>) {
        try {
            // Once the ad type is known, no further lookups are made.
            if (adType === AdType.UNKNOWN) {
                // A cleared weak reference gives null, so nothing is reported.
                val extraId = adView.get()?.let {
                    when (networkParams.mediatorExtraData.mediatorSdk) {
                        AdSdk.MAX -> findMaxResponseId(
                            it,
                            "PrebidMaxMediationAdapterExtraResponseId"
                        )
                        else -> findAdapterExtraId(
                            it,
                            "PrebidInterstitialAdapterExtraId"
                        )
                    }
                }
                if (extraId != null) {
                    onExtraIdFound(adView, extraId)
                }
            }
        } catch (e: Exception) {
            // Failures while looking up the extra id are ignored
        }
    }
}
