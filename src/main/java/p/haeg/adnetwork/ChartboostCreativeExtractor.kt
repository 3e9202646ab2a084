/*
 * Pulls a creative ID (crid) and ad markup from a Chartboost banner ad. extractCreativeId only
 * works while crid is blank. It wraps the view's Ad object, finds a string field named by the
 * config and parses crid from it, first as JSON and then with the configured regex. If crid is
 * still blank, it falls back to config-driven JSON extraction. Finally it reads a container whose
 * adm and encoding extras replace data with encoded markup. Once crid is set, later calls do
 * nothing.
 */
package p.haeg.adnetwork

import com.chartboost.sdk.ads.Ad
import java.lang.ref.WeakReference
import kotlin.text.Regex
import org.json.JSONException
import org.json.JSONObject

class ChartboostCreativeExtractor(private val config: ChartboostConfig) : AdDataHolder<Any> {

    private var data: String? = null

    fun getCrid(): String {
        return crid
    }

    private var crid: String = ""

    override fun getData(): String? {
        return data
    }

    override fun extractCreativeId(adView: WeakReference<Any>) {

        // Skips all work once a crid is known or when the Chartboost Ad class cannot be loaded.
        if (crid.isBlank() && ClassAvailability.isClassAvailable("com.chartboost.sdk.ads.Ad")) {
            val errorAd = AdObjectFactory2.create(
                AdObjectType.CHARTBOOST_BANNER_DATA_OBJ,
                Ad::class.java, adView.get(), config.getDataDetails().md
            ) ?: return

            val string = config.getStringDetails()
            val ad = ReflectionLookup.find(
                ownerType = AdObjectType.CHARTBOOST_BANNER_DATA, adData = errorAd,
                objectName = string.key, md = string.md
            ) ?: return

            // parseCrid sets crid as a side effect. Its return value becomes data: null when the
            // string parsed as JSON or was not a string, and the raw string when JSON parsing
            // failed.
            data = parseCrid(ad.value)

            if (crid.isBlank()) {
                crid = fetchCridFromAd(errorAd) ?: ""
            }

            // Field name comes from the config, with "post_video" used when none is set.
            val w: PangleAdContainer<String>? = ReflectionLookup.find(
                ownerType = AdObjectType.CHARTBOOST_BANNER_DATA_PARENT,
                adData = errorAd, objectName = string.rawCidRawData ?: "post_video",
                md = string.md
            )
            parseAdMarkup(w)
        }
    }

    /**
     * Example: given {"crid":"abc"}, crid becomes "abc" and null is returned. Given text whose
     * whole regex match is "crid":"abc", that match is wrapped in braces, parsed, sets crid to
     * "abc", and the original text is returned.
     */
    fun parseCrid(ad: Any?): String? {
        try {
            if (ad is String) {
                val json = JSONObject(ad)
                val credit = json.optString("crid")
                crid = credit
                return null
            } else {
                return null
            }
        } catch (e: JSONException) {
            val stringDetails = config.getStringDetails()

            val regexp = stringDetails.reg
            val pattern: Regex = Regex(regexp)
            // ad is a String here, because only the String branch can throw JSONException.
            val match = pattern.findAll(ad as String)

            val matchString = match.firstOrNull()?.groups?.firstOrNull()?.value
            if (matchString != null) {
                try {
                    val matchJson = JSONObject("{$matchString}")
                    crid = matchJson.optString("crid")
                } catch (e: JSONException) {
                    ErrorLogger.logError(e)
                }
            }
            return ad
        }
    }

    /**
     * Returns the string under the configured value key. Returns null when no crid details are
     * configured or extraction yields nothing. Any exception is logged and also gives null.
     */
    fun fetchCridFromAd(adobject: Ad?): String? {
        try {
            val jsonConfigAdNetworksDetails = config.getCridDetails()
            jsonConfigAdNetworksDetails?.let { jsonDetail ->
                val json = JsonDataExtractor2.extract(
                    objectType = AdObjectType.CHARTBOOST_BANNER_CRID,
                    adData = adobject,
                    sourceAdObjectType = jsonDetail.me,
                    keysList = jsonDetail.keys,
                    md = jsonDetail.md
                )
                return json?.optString(jsonDetail.value)
            }
            return null

        } catch (e: Exception) {
            ErrorLogger.logError(e)
            return null
        }
    }

    /**
     * Needs the container's extras to be a Map with a String adm. A missing adm throws on the
     * cast, is logged, and leaves data unchanged. An encoding that is absent or not a String is
     * passed as an empty string or null.
     */
    private fun parseAdMarkup(w: PangleAdContainer<String>?) {
        try {
            (w?.extras as? Map<*, *>)?.let { extras ->
                val adm: String = extras["{% adm %}"] as String
                val encoding = extras["{% encoding %}"]
                data = if (encoding != null) {
                    EncodingHelper.encode(encoding as? String, adm)
                } else {
                    EncodingHelper.encode("", adm)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
