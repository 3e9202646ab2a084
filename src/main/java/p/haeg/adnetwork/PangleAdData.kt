/*
 * Extracts the response JSON, creative id and media type of a Pangle interstitial or rewarded ad
 * object through reflective lookups driven by an AdNetworkConfig. loadFromView first parses the
 * string found under dataRefId with parseResponse. If that gives no JSON, it falls back to
 * fetchAdData, which scans target strings for JSON that is not a URL and then fills in the
 * creative id, target URL and media URLs. The getters return the state these steps leave behind,
 * and adJsonType records which path produced the data.
 */
package p.haeg.adnetwork

import android.webkit.URLUtil
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class PangleAdData(
    private val pangleConfig: AdNetworkConfig,
    private val dataRefId: AdObjectType,
    private val alternativeDataRefId: AdObjectType,
    private val adFormat: AdFormat
) :
    AdAdapterBase<Any>() {

    /**
     * This starts as the first JSON type for the format; fetchAdData switches it to the _2 variant
     * and applyVideoMode to a VAST variant.
     */
    private var adJsonType: NativeAdType =
        when (adFormat) {
            AdFormat.INTERSTITIAL -> NativeAdType.INTERSTITIAL_AD_JSON
            else -> NativeAdType.REWARDED_AD_JSON
        }

    private var responseData: JSONObject? = null
    /**
     * This starts empty, so the first loadFromView call always tries to load.
     */
    private var creativeId: String = ""
    /**
     * This stays NORMAL until a video URL is found or the image mode marks the ad as video.
     */
    private var mediaType: MediaType = MediaType.NORMAL

    override fun loadFromView(adView: WeakReference<Any>) {
        if (adView.get() != null) {
            val ad = adView.get()
            // Loading is skipped only when both a non-blank creative id and response data exist.
            // Because clearData drops only the data, the next call loads again.
            if (creativeId.isBlank() || responseData == null) {
                if (ad != null) {
                    // WebView instances are never inspected.
                    if (ad !is WebView) {
                        val adMemberString =
                            ReflectionLookup.findString(
                                dataRefId,
                                ad,
                                pangleConfig.data.key,
                                pangleConfig.data.md,
                            )
                        adMemberString?.value?.let { parseResponse(it) }

                        // parseResponse leaves responseData null when the string is absent or is
                        // not valid JSON, and that sends control to the fallback.
                        if (responseData == null) {
                            fetchAdData(ad)
                        }
                    }
                }
            }
        }
    }

    /**
     * The creative id and media type are kept, so only the data is reloaded.
     */
    override fun clearData() {
        responseData = null
    }

    override fun release() {
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getMediaType(): MediaType {
        return mediaType
    }

    override fun getAdJsonType(): NativeAdType {
        return adJsonType
    }

    override fun getData(): JSONObject? {
        return responseData
    }

    fun fetchAdData(ad: Any) {
        // The type is switched even if no JSON is found afterwards.
        adJsonType = when (adFormat) {
            AdFormat.INTERSTITIAL -> NativeAdType.INTERSTITIAL_AD_JSON_2
            else -> NativeAdType.REWARDED_AD_JSON_2
        }
        val dataTarget = pangleConfig.dataTarget
        val mediaUrlString =
            ReflectionLookup.getStringOrEmpty(
                ad,
                dataTarget.key,
                dataTarget.md
            )

        // Every string that is not a URL and parses as a JSON object replaces responseData, so the
        // last one wins; URLs and invalid JSON are ignored.
        mediaUrlString.forEach {
            val value = it.value
            if (value != null &&
                !URLUtil.isValidUrl(value)
            ) {
                try {
                    responseData = JSONObject(value)
                } catch (_: JSONException) {
                }
            }
        }

        // Nothing below runs unless some JSON was found.
        getData()?.let { adJson ->
            resolveTargetUrl(adJson)

            var creativeId = ""
            var actualPlayGroupId = ""

            ReflectionLookup
                .findString(
                    AdObjectType.PANGLE_JSON_FULL_SCREEN_CREATIVE_ID,
                    ad,
                    pangleConfig.creativeId.reg,
                    pangleConfig.creativeId.md
                )
                ?.value
                ?.let {
                    // getString throws when the key is missing, which leaves the creative id, the
                    // JSON and the group id unchanged.
                    try {
                        val creativeIdObject = JSONObject(it)
                        creativeId =
                            creativeIdObject.getString(pangleConfig.creativeId.reg)
                        this.creativeId = creativeId
                        adJson.put(pangleConfig.creativeId.reg, creativeId)

                        // optString gives an empty group id when the key is absent, and then no
                        // URL is skipped below.
                        actualPlayGroupId = creativeIdObject.optString(pangleConfig.dataTarget.reg)

                    } catch (_: Exception) {
                    }
                }

            // Without a configured prefix ".mp4" is used, both as the search key for findString
            // and as the start that a video URL must have.
            val actualVideoUrlPrefix = pangleConfig.dataTarget.rawCidRawData ?: ".mp4"

            val additionalData = ReflectionLookup.findString(
                alternativeDataRefId,
                ad,
                actualVideoUrlPrefix,
                dataTarget.md
            )
            // URLs starting with the prefix become video_url and set VIDEO, others become
            // image_url, later ones overwriting earlier; a URL containing the group id is skipped,
            // and an empty group id skips no URL.
            UrlUtils.getUrlsOrEmpty(additionalData?.extra, dataTarget.ml).forEach { url ->
                if ((actualPlayGroupId.isEmpty() || url.contains(actualPlayGroupId).not()) && url.startsWith(actualVideoUrlPrefix)) {
                    adJson.put("video_url", url)
                    mediaType = MediaType.VIDEO
                }
                else if (url.startsWith(actualVideoUrlPrefix).not() && (actualPlayGroupId.isEmpty() || url.contains(actualPlayGroupId).not())) {
                    adJson.put("image_url", url)
                }
            }

        }
    }

    @Throws(JSONException::class)
    fun resolveTargetUrl(adJson: JSONObject) {
        // Only a blank target_url is filled, from app.download_url. If "app" exists without a
        // download_url, optString stores an empty string.
        if (adJson.optString("target_url").isBlank()) {
            adJson.optJSONObject("app")
                ?.optString("download_url")
                ?.let { adJson.put("target_url", it) }
        }
    }

    fun applyVideoMode(adJson: JSONObject) {

        // optInt gives 0 when image_mode is absent.
        val imageMode = adJson.optInt("image_mode")
        // A match marks the ad as video and switches the JSON type to the VAST variant for the
        // format.
        if (TikTokAdChecker.isTikTokAdType(imageMode)){
            mediaType = MediaType.VIDEO
            adJsonType = when (adFormat) {
                AdFormat.INTERSTITIAL -> NativeAdType.INTERSTITIAL_VAST
                else -> NativeAdType.REWARDED_AD_VAST
            }
        }
    }

    fun parseResponse(jsonString: String) {
        try {
            val responseObj = JSONObject(jsonString)
            // The whole response is stored even when its array under data.key is missing; only the
            // first element of that array is inspected.
            responseData = responseObj
            responseObj.optJSONArray(pangleConfig.data.key)
                ?.optJSONObject(0)
                ?.let { adJson ->
                    applyVideoMode(adJson)
                    resolveTargetUrl(adJson)
                    // The creative id key is used only when session_params is absent, because
                    // optString returns an empty string rather than null for a missing parent_aid.
                    val extractedCreativeId = adJson.optJSONObject("session_params")
                        ?.optString("parent_aid")
                        ?: adJson.optString(pangleConfig.creativeId.key)
                        ?: ""

                    // A blank result makes loadFromView try again on its next call.
                    creativeId = extractedCreativeId
                }
        } catch (_: JSONException) {
        }
    }

}
