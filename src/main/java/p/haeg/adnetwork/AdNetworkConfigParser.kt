/*
 * Reads one ad format's section of a JSON config into four detail objects using Gson. The
 * constructor selects the sub-object keyed by adFormat and parses it. parseAllDetails then maps
 * the keys "wv", "cid", "obj" and "dpc" to the web-view, JSON, generic and poller details. A key
 * that is absent, or is not an object, leaves that field at its default-constructed instance. The
 * getters return whatever instance the constructor finished with. When the format section is
 * missing, configJson stays empty, so every parse step finds nothing and all four fields keep
 * their defaults.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.json.JSONObject

open class AdNetworkConfigParser(
    configObject: JSONObject?,
    adFormat: String
) : BaseConfig(configObject, adFormat) {

    private val gson: Gson = GsonBuilder().create()
    /**
     * Starts empty so the parse methods find no keys when the format section is absent.
     */
    private var configJson: JSONObject = JSONObject()

    private var webViewDetails: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails()
    private var jsonDetails: RefJsonConfigAdNetworksDetails = RefJsonConfigAdNetworksDetails()
    private var genericDetails: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails()
    private var pollerDetails: RefDynamicPollerConfigAdNetworksDetails = RefDynamicPollerConfigAdNetworksDetails()

    init {
        configObject?.let {
            // optJSONObject yields null both for a missing key and for a non-object value, so
            // either case skips the assignment.
            it.optJSONObject(adFormat)?.let { config ->
                configJson = config
                parseAllDetails()
            }
        }
        parseAllDetails()
    }

    fun getWebViewDetails(): RefGenericConfigAdNetworksDetails {
        return webViewDetails
    }

    fun getJsonDetails(): RefJsonConfigAdNetworksDetails {
        return jsonDetails
    }

    fun getPollerDetails(): RefDynamicPollerConfigAdNetworksDetails {
        return pollerDetails
    }


    fun getGenericDetails(): RefGenericConfigAdNetworksDetails {
        return genericDetails
    }

    private fun parseJsonDetails() {
        configJson.optJSONObject("cid")?.let {
            // The sub-object is turned back into JSON text because Gson builds the typed object
            // from a string; the default is replaced only when the key exists.
            jsonDetails = gson.fromJson(
                it.toString(), RefJsonConfigAdNetworksDetails::class.java
            )
        }
    }

    private fun parsePollerDetails() {
        configJson.optJSONObject("dpc")?.let {

            pollerDetails =
                gson.fromJson(
                    it.toString(),
                    RefDynamicPollerConfigAdNetworksDetails::class.java
                )
        }
    }

    private fun parseGenericDetails() {
        configJson.optJSONObject("obj")?.let {
            genericDetails = gson.fromJson(
                it.toString(), RefGenericConfigAdNetworksDetails::class.java
            )
        }
    }

    private fun parseAllDetails() {
        // Each step writes only its own field, so their relative order does not change the result.
        parseWebViewDetails()
        parseJsonDetails()
        parseGenericDetails()
        parsePollerDetails()
    }

    private fun parseWebViewDetails() {
        configJson.optJSONObject("wv")?.let {
            // "wv" and "obj" decode into the same type but are kept in separate fields.
            webViewDetails = gson.fromJson(
                it.toString(), RefGenericConfigAdNetworksDetails::class.java
            )
        }
    }
}
