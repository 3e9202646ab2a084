/*
 * Turns a Base64-encoded ad response, passed to parseAdView as a String, into a creative id, an ad
 * type and one parsed payload: JSON data, decoded markup, decoded VAST content or a redirect
 * record. parseAdView decodes and locates the ad object, then parseContentType sets contentType
 * and contentFormat. Redirect content types end there with a ScarBiddingRedirectData; the rest go
 * through parseAdType and dispatchContent, which picks a parser from contentFormat, so
 * parseContentType must run first. The getters expose the private fields, and reset clears enough
 * of them that parseAdView parses again.
 */
package p.haeg.adnetwork

import android.util.Base64
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * Holds and parses ad markup/content from a Base64-encoded ad response.
 *
 * Extracts `creativeId`, content type, and the actual ad payload.
 */
class AdMarkupHolder(
    private val adFormat: AdFormat
) : AdAdapterBase<Any>() {

    private var markup: String? = null
    private var content: String? = null
    private var contentFormat: AdDataType = AdDataType.UNKNOWN
    private var adType: AdType = AdType.UNKNOWN
    private var adObject: ScarBiddingRedirectData? = null
    private var creativeId: String? = null
    private var data: JSONObject? = null
    private var contentType: ContentType = ContentType.UNKNOWN
    private var unityConfig: UnityInterstitialConfig? = null
    /**
     * Built once per instance: the content types whose typeName contains the lowercased ADMOB enum
     * name and whose enum name contains REDIRECTION.
     */
    private val redirectTypes =
        ContentType.entries.filter { it.typeName().contains(AdSdk.ADMOB.name.lowercase()) && it.name.contains("REDIRECTION") }

    init {
        loadUnityConfig()
    }

    /**
     * Looks up "hbMeta" anywhere in the response, Base64-decodes it as UTF-8 JSON and returns
     * dspid only when isHB is true and dspid is not blank. For example isHB false with dspid "x"
     * gives "". A missing hbMeta gives null through the let.
     */
    fun getHeaderBidderName(ad: JSONObject): String? {
        return JsonUtils.runCatchingSafely {
            val hbMetaEncoded = JsonUtils.findValueByKey(ad, "hbMeta") as String?

            hbMetaEncoded?.let { encoded ->
                val decoded = Base64.decode(encoded, Base64.DEFAULT)
                val decodedBid = String(decoded, StandardCharsets.UTF_8)
                val decodedBidJsonObj = JSONObject(decodedBid)
                val isHb = decodedBidJsonObj.optBoolean("isHB")
                val bidderName = decodedBidJsonObj.optString("dspid")

                if (isHb && bidderName.isNotBlank()) bidderName else ""
            }
        }
    }

    override fun getCreativeId(): String {
        return creativeId ?: ""
    }

    /**
     * The when covers every AdFormat, and only interstitial and rewarded get a JSON type.
     */
    override fun getAdJsonType(): NativeAdType? {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                NativeAdType.INTERSTITIAL_AD_JSON
            }

            AdFormat.REWARDED -> {
                NativeAdType.REWARDED_AD_JSON
            }

            AdFormat.BANNER, AdFormat.NATIVE, AdFormat.REWARDED_INTERSTITIAL, AdFormat.SPLASH_SCREEN -> {
                null
            }
        }
    }

    override fun getAdObject(): ScarBiddingRedirectData? {
        return adObject
    }

    override fun getMarkup(): String? {
        return markup
    }

    override fun getContent(): String? {
        return content
    }

    /**
     * Clearing creativeId is what lets a later parseAdView call parse again, and the raw tag is
     * cleared before the reference is dropped.
     */
    override fun reset() {
        adObject?.clearRawTag()
        adObject = null
        creativeId = null
        data = null
        content = null
        markup = null
        unityConfig = null
    }

    override fun getData(): JSONObject? {
        return data
    }

    /**
     * The as cast throws if the repository returns something other than a UnityInterstitialConfig.
     */
    private fun loadUnityConfig() {
        unityConfig = AdConfigRepository.getInstance()
            .getConfig(AdSdk.UNITY, AdFormat.INTERSTITIAL) as UnityInterstitialConfig
    }

    /**
     * Depends on contentFormat from an earlier parseContentType call, and an UNKNOWN format does
     * nothing.
     */
    fun dispatchContent(adObj: JSONObject): Unit? {

        return JsonUtils.runCatchingSafely {
            val adContent = adObj.optString("content")

            when (contentFormat) {
                AdDataType.JSON -> {
                    parseJsonData(adContent)
                }

                AdDataType.MRAID -> {
                    parseMarkup(adContent)
                }

                AdDataType.VAST -> {
                    decodeContent(adContent)
                }

                else -> {
                }
            }
        }
    }

    override fun getAdType(): AdType {
        return adType
    }

    /**
     * Determines the ad's [contentType] and associated [contentFormat].
     */
    private fun parseContentType(obj: JSONObject): Unit? {
        return JsonUtils.runCatchingSafely {
            // Matches the response's contentType string against each entry's typeName, and no
            // match gives UNKNOWN.
            contentType = ContentType.entries.firstOrNull {
                it.typeName() == obj.optString("contentType", "")
            } ?: ContentType.UNKNOWN

            // Redirect types keep the previous contentFormat because parseAdView handles them
            // without dispatchContent.
            if (isAllowedType(contentType)) {
                return@runCatchingSafely
            }

            contentFormat = when (contentType) {
                ContentType.MRAID_HTML,
                ContentType.MRAID_HTML_URL,
                ContentType.MRAID_HTML_VIDEO,
                ContentType.MRAID_HTML_ENCODED,
                    -> {
                    AdDataType.MRAID
                }

                ContentType.VAST,
                ContentType.VAST_ENCODED,
                    -> {
                    AdDataType.VAST
                }

                ContentType.JSON -> {
                    AdDataType.JSON
                }

                else -> {
                    AdDataType.UNKNOWN
                }
            }
        }
    }

    private fun parseAdType(obj: JSONObject): Unit? {
        return JsonUtils.runCatchingSafely {

            // An adType of "MRAID" maps to HTML, and anything else, including a missing key, maps
            // to NORMAL.
            adType = when (obj.optString("adType", "")) {
                "VIDEO" -> AdType.VIDEO
                "MRAID" -> AdType.HTML
                else -> AdType.NORMAL
            }
        }
    }

    private fun isAllowedType(
        contentType: ContentType,
    ): Boolean {
        return redirectTypes.contains(contentType)
    }

    /**
     * A missing appStoreId becomes "" through optString, which is still passed on to build
     * landing_page. A parse error is only logged.
     */
    private fun parseJsonData(rawBody: String) {
        try {
            val jsonObject = JSONObject(rawBody)
            data = jsonObject
            val pkgName = jsonObject.optString("appStoreId")
            val playStoreUrl = AppUtils.getPlayStoreUrl(pkgName)
            data?.put("landing_page", playStoreUrl)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun parseMarkup(adContent: String) {
        // Interstitials never keep markup. For other formats a missing "markup" key makes
        // getString throw, so markup becomes null.
        markup = if (adFormat == AdFormat.INTERSTITIAL) {
            null
        } else {
            runCatching {
                val jsonObject = JSONObject(adContent)
                URLDecoder.decode(jsonObject.getString("markup"), "UTF-8")
            }.getOrNull()
        }
    }

    /**
     * VAST_ENCODED content is Base64-decoded first and kept raw if decoding fails, then
     * URL-decoded. For example "a%20b" becomes "a b", and a failed URL decode keeps the earlier
     * text.
     */
    private fun decodeContent(adContent: String) {
        var extractedContent = adContent
        if (contentType == ContentType.VAST_ENCODED) {
            runCatching {
                val decoded = Base64.decode(adContent, Base64.DEFAULT)
                extractedContent = decoded.toString(StandardCharsets.UTF_8)
            }.getOrNull()
        }

        val decodedContent = runCatching {
            URLDecoder.decode(extractedContent, "UTF-8")
        }.getOrNull()
        content = decodedContent ?: extractedContent
    }

    override fun parseAdView(adView: WeakReference<Any>) {
        // Parsing runs only while no creative id is stored.
        if (creativeId.isNullOrEmpty()) {

            if (adView.get() is String) {
                try {
                    val adBytes = Base64.decode(adView.get() as String, Base64.DEFAULT)
                    var adJson = String(adBytes, StandardCharsets.UTF_8)


                    // Cuts away any bytes around the JSON by keeping the text from the first "{"
                    // through the last "}".
                    if (!adJson.startsWith("{")) {
                        val start = adJson.indexOf("{")
                        val end = adJson.lastIndexOf("}")
                        adJson = adJson.substring(start, end + 1)
                    }
                    val wrapperObj = JSONObject(adJson)
                    val innerObj = wrapperObj.optJSONObject("media")
                    val adObj = innerObj?.let {
                        JsonUtils.findParentObject(
                            it,
                            "contentType"
                        )?.let {
                            // Takes the object under the first key of the object that
                            // JsonUtils.findParentObject returns for contentType.
                            it.optJSONObject(it.keys().next())
                        }
                    }


                    if (adObj != null) {

                        // optString gives "" when creativeId is missing, so a later call would
                        // parse again.
                        creativeId = adObj.optString("creativeId")

                        // Redirection ads only keep the raw tag and the bidder name
                        if (parseContentType(adObj) != null && isAllowedType(
                                contentType
                            )
                        ) {
                            // The content field is itself a JSON string, and ad_html is looked up
                            // at any depth in it.
                            val innerAdObject = JSONObject(adObj.optString("content"))
                            val maybeTag = JsonUtils.findValueByKey(innerAdObject, "ad_html") as String?
                            val bidderName = getHeaderBidderName(wrapperObj)
                            adObject = ScarBiddingRedirectData(bidderName ?: "",maybeTag)
                            return
                        }

                        // parseAdType and dispatchContent run only for types that are not
                        // redirects, after parseContentType has set contentFormat.
                        parseAdType(adObj)
                        dispatchContent(adObj)
                    }

                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }

    /**
     * Reloads the Unity interstitial config, which reset had set to null.
     */
    override fun reload() {
        loadUnityConfig()
    }

    /**
     * The argument is ignored, so this returns the same markup as getMarkup.
     */
    override fun getMarkupFor(any: Any?): String? {
        return markup
    }

    override fun getContentFormat(): AdDataType {
        return contentFormat
    }
}
