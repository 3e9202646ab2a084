/*
 * Picks one nested section out of a config JSON by key and turns five of its sub-objects into
 * detail models, using an empty model for any sub-object that is missing. The constructor chooses
 * the section and then calls parseAll, so every lateinit field is set before construction ends. An
 * override of parseAll runs during this base init, before the subclass's own fields are set.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
open class AdNetworkConfig(configsJson: JSONObject?, jsonObjectKey: String) :
    BaseConfig(configsJson, jsonObjectKey) {

    val gson: Gson = GsonBuilder().create()

    lateinit var data: RefStringConfigAdNetworksDetails
    lateinit var dataTarget: RefStringConfigAdNetworksDetails
    lateinit var creativeId: RefStringConfigAdNetworksDetails
    lateinit var maxObject: RefGenericConfigAdNetworksDetails
    lateinit var googleObject: RefGenericConfigAdNetworksDetails

    /**
     * Starts as an empty object, so when the key is absent every loader finds nothing and stores a
     * default-constructed model.
     */
    private var jsonObject: JSONObject? = JSONObject()

    fun getJson() = jsonObject

    init {
        configsJson?.let {
            if (it.has(jsonObjectKey)) {
                // If the key exists but its value is not a JSON object, optJSONObject gives null,
                // and each loader's safe call then falls through to the default.
                jsonObject = it.optJSONObject(jsonObjectKey)
            }
        }
        parseAll()
    }

    fun loadCreativeId() {
        // The sub-object is turned back into a string and parsed by Gson. A missing or non-object
        // "crid" yields an empty RefStringConfigAdNetworksDetails, so creativeId is never left
        // unset.
        creativeId = jsonObject?.optJSONObject("crid")?.let { obj: JSONObject ->
            gson.fromJson(obj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } ?: RefStringConfigAdNetworksDetails()
    }

    fun loadData() {
        data = jsonObject?.optJSONObject("data")?.let { obj: JSONObject ->
            gson.fromJson(obj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } ?: RefStringConfigAdNetworksDetails()
    }

    fun loadDataTarget() {
        dataTarget = jsonObject?.optJSONObject("data_target")?.let { obj: JSONObject ->
            gson.fromJson(obj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } ?: RefStringConfigAdNetworksDetails()
    }

    fun loadGoogleObject() {
        // "g_obj" and "max_obj" are parsed into the generic details type, while the other three
        // keys use the string details type.
        googleObject = jsonObject?.optJSONObject("g_obj")?.let { obj: JSONObject ->
            gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }

    fun loadMaxObject() {
        maxObject = jsonObject?.optJSONObject("max_obj")?.let { obj: JSONObject ->
            gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }

    /**
     * Each loader writes only its own field, so their order does not matter. All five must run
     * before any lateinit field is read, or that read throws.
     */
    open fun parseAll() {
        loadMaxObject()
        loadGoogleObject()
        loadData()
        loadDataTarget()
        loadCreativeId()
    }
}
