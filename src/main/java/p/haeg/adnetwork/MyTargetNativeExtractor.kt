/*
 * Converts a myTarget NativeAd's banner into a flat JSONObject of text fields, a video flag and
 * image URLs. getMetaDataFromEventData ignores the ad and returns the event holder's data when
 * that data is a JSONObject.
 */
package p.haeg.adnetwork

import com.my.target.nativeads.NativeAd
import org.json.JSONObject

class MyTargetNativeExtractor : AdDataParser {
    override fun extractBannerData(nativeAd: Any): JSONObject {
        // If the argument is not a NativeAd or has no banner, an empty JSONObject is returned.
        val banner = (nativeAd as? NativeAd)?.banner
        val map = JSONObject()

        banner?.let {
            map.put("description", it.getDescription())
            map.put("category", it.category)
            map.put("domain", it.domain)
            map.put("action_text", it.ctaText)
            map.put("title", it.title)
            map.put("has_video", it.hasVideo())
            // The icon and image keys appear only when their URL is non-blank, so readers must
            // treat them as optional.
            it.icon?.getUrl()?.takeIf { url -> url.isNotBlank() }?.let { url ->
                map.put("icon", url)
            }
            it.image?.getUrl()?.takeIf { url -> url.isNotBlank() }?.let { url ->
                map.put("image", url)
            }
        }
        return map
    }

    override fun getMetaDataFromEventData(
        nativeAd: Any,
        event: AdDataHolder<*>?
    ): JSONObject? {
        return event?.getData() as? JSONObject
    }
}
