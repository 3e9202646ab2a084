/*
 * Turns a BidMachine NativeAd into a JSONObject of its texts, video flag and image URLs, and
 * returns null for anything else.
 */
package p.haeg.adnetwork

import io.bidmachine.nativead.NativeAd
import org.json.JSONObject

class BidMachineNativeExtractor : AdDataParser {
    override fun extractNativeAd(
        ad: Any,
    ): JSONObject? {
        return when {
            // Checked first, so a missing BidMachine class yields null before the NativeAd type
            // test is reached.
            !ClassAvailability.isClassAvailable("io.bidmachine.nativead.NativeAd") -> null
            ad is NativeAd -> JSONObject().apply {
                put("title", ad.title)
                put("description", ad.description)
                put("action", ad.callToAction)
                put("has_video", ad.hasVideo())
                // The icon and image keys are left out when their URL is null.
                ad.icon?.remoteUrl?.let { imageUrl ->
                    put("icon", imageUrl)
                }
                ad.mainImage?.remoteUrl?.let { imageUrl ->
                    put("image", imageUrl)
                }
            }

            else -> null
        }
    }

    override fun extractFromData(nativeAd: Any, dataHolder: AdDataHolder<*>?): JSONObject? {
        return (dataHolder?.data as? JSONObject)
    }
}
