/*
 * Finds the Amazon DTB bid response held by the in-app bidding object for one ad format and
 * mediation ad unit. Both outer entry points unwrap their argument (a load listener, or the
 * network params and its mediator extra data) down to getDtbResponse. Each path returns null when
 * an input is missing, when the Amazon library class is absent, or when the stored object is not a
 * DTBAdResponse.
 */
package p.haeg.adnetwork

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

object DtbBidResponseProvider {

    fun getDtbResponseForSlot(
        bidding: InAppBidding?,
        adLoadListener: AdLoadListener?,
    ): DTBAdResponse? {
        if (adLoadListener == null) return null
        val adFormat = adLoadListener.adFormat
        val mediationAdUnitId = adLoadListener.adUnitId

        return getDtbResponse(bidding, adFormat, mediationAdUnitId)
    }

    fun getDtbResponseForParams(
        adNetworkParams: AdNetworkParams?,
    ): DTBAdResponse? {
        return adNetworkParams?.let { params ->
            getDtbResponseForSlot(
                bidding = params.bidding,
                adLoadListener = params.mediatorExtraData
            )
        }
    }

    fun getDtbResponse(
        bidding: InAppBidding?,
        adFormat: AdFormat,
        mediationAdUnitId: String,
    ): DTBAdResponse? {
        // The class is checked by name first, so the DTBAdResponse type test below is reached only
        // when that class is present at runtime.
        val hasDtbClass = ClassAvailability.isClassAvailable("com.amazon.device.ads.DTBAdResponse")
        if (hasDtbClass) {
            val bidResponse =
                bidding?.getAmazonObject(
                    adFormat,
                    mediationAdUnitId
                )
            // A null result, or an object of any other type, falls through to null.
            if (bidResponse is DTBAdResponse) {
                return bidResponse
            }
        }
        return null
    }
}
