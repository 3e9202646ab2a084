package p.haeg.adnetwork

import org.json.JSONException
import org.json.JSONObject

/** Reads a native ad's data as JSON: from the ad object itself, or from what was read from it. */
interface AdDataParser {
    @Throws(JSONException::class)
    fun extractJson(ad: Any?): JSONObject?

    fun extractJsonFromData(ad: Any?, dataHolder: AdDataHolder<*>?): JSONObject?
}
