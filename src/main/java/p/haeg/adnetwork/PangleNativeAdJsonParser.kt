/*
 * Turns a Pangle PAGNativeAd into a flat JSON object holding its icon URL, description, title,
 * button text and media type name. Any other object, or an ad without native data, gives null.
 */
package p.haeg.adnetwork

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import org.json.JSONObject

class PangleNativeAdJsonParser : NativeAdExtractor {

    override fun extractNativeAdJson(nativeAd: Any): JSONObject? {
        if (nativeAd is PAGNativeAd) {
            val data = (nativeAd as? PAGNativeAd)?.nativeAdData
            if (data != null) {
                val root = JSONObject().apply {
                    put("icon", data.icon.imageUrl)
                    put("description", data.description)
                    put("title", data.title)
                    put("buttonText", data.buttonText)
                    put("mediaType", data.mediaType.name)
                }
                return root
            }
        }
        return null
    }

    /**
     * Returns the holder's data only when it is already a JSONObject, otherwise null. The ad
     * argument is not used.
     */
    override fun extractDataJson(nativeAd: Any, dataHolder: AdMobDataHolder<out Any?>?): JSONObject? {
        return dataHolder?.data as? JSONObject
    }
}
