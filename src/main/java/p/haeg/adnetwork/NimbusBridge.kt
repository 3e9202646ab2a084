/*
 * Fetches a Nimbus bid response from in-app bidding data, and finds a Nimbus ad view in a view
 * tree. Each overload that looks up a response ends in the one taking a format and ad unit id.
 * That overload returns null when the Nimbus SDK class is absent or the stored object is not a
 * NimbusResponse.
 */
package p.haeg.adnetwork

import android.view.View
import com.adsbynimbus.request.NimbusResponse
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

internal object NimbusBridge {

    /**
     * Matches by class-name string, so no Nimbus view type is needed at compile time.
     */
    fun getNimbusAdView(adView: View?): View? =
        ViewFinder.findViewByClassNames(adView, arrayOf("com.adsbynimbus.render.NimbusAdView"))

    fun getNimbusResponse(
        inAppBidding: InAppBidding?,
        networkExtraData: AdLoadListener?
    ): NimbusResponse? {
        // A null listener gives a null response without touching inAppBidding.
        if (networkExtraData != null) {
            return getNimbusResponse(inAppBidding, networkExtraData.adFormat, networkExtraData.adUnitId)
        }
        return null
    }

    fun getNimbusResponse(adNetworkParams: AdNetworkParams?): NimbusResponse? =
        adNetworkParams?.let { getNimbusResponse(it.bidding, it.mediatorExtraData) }

    fun getNimbusResponse(inAppBidding: InAppBidding?, adFormat: AdFormat, mediationAdUnitId: String): NimbusResponse? {
        // The class check comes before the type test, so the test runs only when the Nimbus SDK is
        // present at runtime.
        if (ClassChecker.isClassAvailable("com.adsbynimbus.request.NimbusResponse")) {
            val nimbusObject = inAppBidding?.getNimbusObject(adFormat, mediationAdUnitId)
            if (nimbusObject is NimbusResponse) {
                return nimbusObject
            }
        }
        return null
    }
}
