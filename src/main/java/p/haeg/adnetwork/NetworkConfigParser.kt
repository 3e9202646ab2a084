/*
 * Reads one keyed section of a network configuration JSON and turns its "obj", "data" and "wv"
 * members into three typed configs using Gson. Because init calls parseAll, all three getters work
 * once construction finishes. For example, with key "banner" and input {"banner":{"obj":{}}},
 * objConfig is parsed from that object, while dataConfig and webViewConfig become default
 * instances.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
open class NetworkConfigParser(jsonObject: JSONObject?, key: String?) :
    BaseConfig(jsonObject, key) {


    /**
     * Declared above init because initializers run in order; placed below it, gson would still be
     * null when parseAll runs.
     */
    private val gson: Gson = GsonBuilder().create()

    /**
     * Starts as an empty object, so a missing key produces three default configs.
     */
    private var json: JSONObject? = JSONObject()

    init {
        // If the key exists but its value is not an object, optJSONObject returns null, and every
        // parse step then takes its default branch.
        if (jsonObject?.has(key) == true) {
            json = jsonObject.optJSONObject(key)
        }
        parseAll()
    }

    private lateinit var objConfig: RefGenericConfigAdNetworksDetails
    private lateinit var dataConfig: RefStringConfigAdNetworksDetails
    private lateinit var webViewConfig: RefGenericConfigAdNetworksDetails
    fun getObjConfig(): RefGenericConfigAdNetworksDetails = objConfig
    fun getDataConfig(): RefStringConfigAdNetworksDetails = dataConfig
    fun getWebViewConfig(): RefGenericConfigAdNetworksDetails = webViewConfig

    protected fun parseDataConfig() {
        // Each parse method follows the same pattern: a missing member or a null Gson result gives
        // a default instance.
        json?.optJSONObject("data")?.let { data ->
            dataConfig = gson.fromJson(data.toString(), RefStringConfigAdNetworksDetails::class.java) ?: RefStringConfigAdNetworksDetails()
        } ?: run {
            dataConfig = RefStringConfigAdNetworksDetails()
        }
    }

    protected fun parseObjConfig() {
        json?.optJSONObject("obj")?.let { obj ->
            objConfig = gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java) ?: RefGenericConfigAdNetworksDetails()
        } ?: run {
            objConfig = RefGenericConfigAdNetworksDetails()
        }
    }

    protected fun parseWebViewConfig() {
        json?.optJSONObject("wv")?.let { wvObj ->
            webViewConfig = gson.fromJson(wvObj.toString(), RefGenericConfigAdNetworksDetails::class.java) ?: RefGenericConfigAdNetworksDetails()
        } ?: run {
            webViewConfig = RefGenericConfigAdNetworksDetails()
        }
    }

    /**
     * Public and re-callable; each call overwrites all three configs from the current json.
     */
    fun parseAll() {
        parseObjConfig()
        parseDataConfig()
        parseWebViewConfig()
    }
}
