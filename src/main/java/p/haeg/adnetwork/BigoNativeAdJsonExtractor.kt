/*
 * Turns a Bigo native ad into a JSONObject of its text fields and flags, and returns JSON already
 * stored in a data holder.
 */
package p.haeg.adnetwork

import org.json.JSONObject
import sg.bigo.ads.api.NativeAd

class BigoNativeAdJsonExtractor : AdDataParser {

    override fun toJsonObject(ad: Any): JSONObject? {
        // The availability check runs first, so the NativeAd type test is skipped when the Bigo
        // class is missing.
        return if (ClassAvailability.isAvailable("sg.bigo.ads.api.NativeAd") && ad is NativeAd) {
            JSONObject().apply {
                // org.json drops a key whose value is null, so missing text fields are simply
                // absent.
                put("title", ad.title)
                put("description", ad.description)
                put("action", ad.callToAction)
                ad.creativeType?.name?.let {
                    put("type", it)
                }
                put("advertiser", ad.advertiser)
                put("warning", ad.warning)
                put("hasIcon", ad.hasIcon())
                if (ad.videoController != null) {
                    // The key is absent rather than false when there is no video controller.
                    put("has_video_controller", true)
                }
            }
        } else null
    }

    override fun extractData(
        nativeAd: Any,
        dataHolder: AdDataHolder<*>?
    ): JSONObject? {
        // A missing holder, or data that is not a JSONObject, yields null.
        return (dataHolder?.data as? JSONObject)
    }
}
