/*
 * Turns a Vungle NativeAd into a JSON object of its text fields and star rating, and reads already
 * stored JSON back from response data.
 */
package p.haeg.adnetwork

import com.vungle.ads.NativeAd
import org.json.JSONObject

class VungleNativeAdExtractor : NativeAdExtractor {
    override fun extractNativeAdJson(nativeAd: Any): JSONObject? {
        // Without the Vungle class the result is null. With it, a nativeAd that is not a NativeAd
        // gives an empty object, and a null field leaves its key absent, because JSONObject.put
        // with null removes the key.
        if (ClassChecker.isClassAvailable("com.vungle.ads.NativeAd")) {
            val obj = JSONObject()
            (nativeAd as? NativeAd)?.let {
                obj.put("description", it.adBodyText)
                obj.put("title", it.adTitle)
                obj.put("action_text", it.adCallToActionText)
                obj.put("ad_start_rating", it.adStarRating)
                obj.put("sponsored_text", it.adSponsoredText)
            }
            return obj
        }
        return null
    }

    /**
     * nativeAd is ignored, and the result is null unless the stored data is a JSONObject.
     */
    override fun readJsonData(nativeAd: Any, adData: AdResponseData<*>?): JSONObject? =
        adData?.data as? JSONObject
}
