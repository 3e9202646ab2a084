/*
 * Pulls creative metadata out of an ad object's string form. The string is parsed as JSON, its
 * "adunit" value is decoded into a second JSON document, and the first entry of that document's
 * "ads" array supplies an "ad_markup" object. parseAdMarkup sorts that object into one of three
 * kinds: a native template, a video, or an MRAID markup. It sets the ad type and render type, then
 * fills either data (a JSONObject) or markup (a string) through one of three parse helpers. The
 * getters only expose these fields, and reset clears markup, data and rawAd but keeps creativeId,
 * adId and both type fields.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

class AdMarkupExtractor(
    private val adFormat: AdFormat
) : AdAdapterBase<Any>() {

    /**
     * Holds the toString of the last object passed to extractFromAdView; a cleared weak reference
     * gives the string "null", which then fails JSON parsing and is swallowed.
     */
    private var rawAd: String? = null
    private var data: JSONObject? = null
    private var markup: String? = null

    private var adId: String? = null
    /**
     * Starts blank and is set only by parseAdMarkup, which uses "" when "creative_id" is missing;
     * once non-blank, extractFromAdView skips parsing, and reset does not clear it.
     */
    private var creativeId: String = ""
    private var adType: AdType = AdType.UNKNOWN
    private var renderType: AdDataType = AdDataType.UNKNOWN

    /**
     * Any exception, such as invalid JSON or a non-object "adunit" payload, leaves every field as
     * it was; returns inside the try exit before parseAdMarkup runs.
     */
    override fun extractFromAdView(adView: WeakReference<Any>) {
        rawAd = adView.get().toString()
        if (creativeId.isBlank()) {
            rawAd?.let { raw ->
                try {
                    val adMarkupParent = JSONObject(raw)
                    // The "adunit" value goes through ClassChecker.decodeCompressed, and a null or
                    // blank result ends extraction here.
                    val adUnit = ClassChecker.decodeCompressed(adMarkupParent.optString("adunit"))
                    if (adUnit.isNullOrBlank()) return

                    val adsArray = JSONObject(adUnit).optJSONArray("ads")
                    if (adsArray == null || adsArray.length() == 0) return

                    // Only the first ad is examined; later entries in the array are ignored, and a
                    // first entry without "ad_markup" changes nothing.
                    adsArray.optJSONObject(0)?.optJSONObject("ad_markup")?.let { adMarkup ->
                        parseAdMarkup(adMarkup)
                    }
                } catch (e: Exception) {
                    // Malformed ad payloads are ignored
                }
            }
        }
    }

    override fun getCreativeId(): String = creativeId

    override fun getAdType(): AdType = adType

    override fun getAdDataType(): AdDataType = renderType

    /**
     * Banners count as native only when renderType is JSON, which parseAdMarkup sets for native
     * templates and videos; an MRAID banner, or a banner not yet parsed (UNKNOWN), gives null.
     */
    override fun getNativeType(): NativeAdType? {
        return when (adFormat) {
            AdFormat.NATIVE -> NativeAdType.NATIVE_AD
            AdFormat.INTERSTITIAL -> NativeAdType.INTERSTITIAL_AD_JSON
            AdFormat.REWARDED -> NativeAdType.REWARDED_AD_JSON
            AdFormat.BANNER ->
                if (renderType == AdDataType.JSON) NativeAdType.NATIVE_AD else null

            else -> null
        }
    }

    override fun getMarkup(): String? = markup

    override fun getData(): JSONObject? = data

    fun getAdId(): String? = adId

    /**
     * creativeId, adId, adType and renderType survive this, so getters still report the last
     * parsed ad.
     */
    override fun reset() {
        markup = null
        data = null
        rawAd = null
    }

    override fun clearState() {
        //no-op
    }

    /**
     * Branch order matters: template_type "native" wins even when a video URL exists; otherwise a
     * non-blank "videoUrl", or else the value JsonUtils2.findValueByKey returns for
     * ORIGINAL_VIDEO_URL, selects video; anything else is treated as MRAID markup.
     */
    fun parseAdMarkup(adMarkup: JSONObject) {
        creativeId = adMarkup.optString("creative_id", "")
        adId = adMarkup.optString("id", "")

        when {
            adMarkup.optString("template_type", "") == "native" -> {
                adType = AdType.NORMAL
                renderType = AdDataType.JSON
                parseTemplateAd(adMarkup)
            }

            (adMarkup.optString("videoUrl").takeUnless { it.isBlank() }
                ?: JsonUtils2.findValueByKey(
                    adMarkup,
                    "ORIGINAL_VIDEO_URL"
                ) as String?)?.isNotBlank() == true -> {
                adType = AdType.VIDEO
                // The same lookup as the condition is repeated here, so the URL is non-blank and
                // the "" fallback is not reached in this branch.
                val videoUrl = adMarkup.optString("videoUrl").takeUnless { it.isBlank() }
                    ?: JsonUtils2.findValueByKey(
                        adMarkup,
                        "ORIGINAL_VIDEO_URL"
                    ) as String?
                parseVideoAd(adMarkup, videoUrl ?: "")
                renderType = AdDataType.JSON
            }

            else -> {
                adType = AdType.NORMAL
                renderType = AdDataType.MRAID
                parseMarkupUrl(adMarkup)
            }
        }
    }

    /**
     * A non-blank vm_url takes priority over inline markup; if both are blank, markup keeps its
     * earlier value.
     */
    fun parseMarkupUrl(adMarkup: JSONObject) {
        val vmUrl = adMarkup.optString("vm_url", "")
        if (vmUrl.isNotBlank()) {
            markup = vmUrl
        } else {
            // ifEmpty falls back to "adMarkup" only for an empty "adm"; an "adm" of " " is kept
            // and then skipped by the blank check below.
            val adm = adMarkup.optString("adm").ifEmpty {
                adMarkup.optString("adMarkup")
            }

            if (adm.isNotBlank()) {
                // The "isCompressed" flag, false when absent, chooses between the two ClassChecker
                // decoders.
                markup = if (adMarkup.optBoolean("isCompressed", false)) {
                    ClassChecker.decodeCompressed(adm)
                } else {
                    ClassChecker.decode(adm)
                }
            }
        }
    }

    /**
     * Builds video data: landingPage from "landingPage" else CTA_BUTTON_URL, iconUrl from
     * "iconUrl" else "icon", and trackers copied from "trackingUrls".
     */
    fun parseVideoAd(adMarkup: JSONObject, videoUrl: String) {
        val mapperData = mapOf(
            "landingPage" to (JsonUtils2.findValueByKey(adMarkup, "landingPage") as String?
                ?: JsonUtils2.findValueByKey(adMarkup, "CTA_BUTTON_URL") as String?),
            "iconUrl" to adMarkup.optString("iconUrl").ifEmpty { adMarkup.optString("icon") },
            "description" to adMarkup.optString("description"),
            "trackers" to JSONArray().apply {
                // A missing "trackingUrls" yields an empty array; each entry is copied with
                // optString, so non-string entries become their string form.
                adMarkup.optJSONArray("trackingUrls")?.let { trackingUrls ->
                    for (i in 0 until trackingUrls.length()) {
                        put(trackingUrls.optString(i))
                    }
                }
            }
        )


        // org.json's put with a null value leaves the key out, so a landingPage found by neither
        // lookup is simply absent.
        val jsonData = JSONObject().apply {
            put("landingPage", mapperData["landingPage"])
            put("videoUrl", videoUrl)
            put("iconUrl", mapperData["iconUrl"])
            put("description", mapperData["description"])
            put("trackers", mapperData["trackers"])
        }

        data = jsonData
    }


    /**
     * Template data takes its text from normal_replacements, and its image from APP_ICON's url,
     * else MAIN_IMAGE's url, else the top-level vm_url.
     */
    fun parseTemplateAd(adMarkup: JSONObject) {
        val templateSettings = adMarkup.optJSONObject("template_settings")


        // Parse normal_replacements and cacheable_replacements
        var landingPage = ""
        var iconUrl = ""
        var description = ""
        var title = ""

        templateSettings?.let { settings ->
            settings.optJSONObject("normal_replacements")?.let { normalReplacements ->
                landingPage = normalReplacements.optString("CTA_BUTTON_URL", "")
                description = normalReplacements.optString("APP_DESCRIPTION", "")
                title = normalReplacements.optString("APP_NAME", "")
            }
            settings.optJSONObject("cacheable_replacements")?.let { cacheableReplacements ->
                iconUrl = cacheableReplacements.optJSONObject("APP_ICON")?.optString("url", "") ?: ""
                if (iconUrl.isBlank()) {
                    cacheableReplacements.optJSONObject("MAIN_IMAGE")?.let { mainImage ->
                        iconUrl = mainImage.optString("url", "")
                    }
                }
            }
        }

        // For example, with no cacheable_replacements and vm_url "x", image_link becomes "x"; with
        // neither present, image_link is omitted.
        iconUrl = iconUrl.ifBlank { adMarkup.optString("vm_url", "") }
        // If landingPage is blank, fallback to tpat.clickUrl or download.ctaClick
        if (landingPage.isBlank()) {
            // Only the first element of each array is used, and download.ctaClick is read only
            // when clickUrl gave nothing non-blank.
            adMarkup.optJSONObject("tpat")?.let { tpat ->
                tpat.optJSONArray("clickUrl")?.takeIf { it.length() > 0 }?.let { clickUrlArray ->
                    landingPage = clickUrlArray.optString(0, "")
                }

                if (landingPage.isBlank()) {
                    tpat.optJSONArray("download.ctaClick")
                        ?.takeIf { it.length() > 0 }?.let { ctaClickArray ->
                            landingPage = ctaClickArray.optString(0, "")
                        }
                }
            }
        }

        // Map extracted data
        data = JSONObject().apply {
            // landingPage, description and title are always written, as "" when not found;
            // image_link only when non-blank.
            put("landingPage", landingPage)
            put("description", description)
            put("title", title)
            if (iconUrl.isNotBlank()) {
                put("image_link", iconUrl)
            }
        }
    }
}
