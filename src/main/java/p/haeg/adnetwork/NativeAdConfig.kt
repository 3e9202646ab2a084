/*
 * Extends the base native config with four landing-page detail objects read from the JSON after
 * the base parse. Each parser deserializes one nested object with Gson and falls back to an empty
 * RefGenericConfigAdNetworksDetails, so after parseConfig every field is set even when the JSON or
 * its key is missing.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
internal class NativeAdConfig(jsonObj: JSONObject?) : BigoNativeConfig( jsonObj, "native") {

    /**
     * Reading any of these lateinit fields before parseConfig runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var landingPageByCallToAction: RefGenericConfigAdNetworksDetails
    lateinit var landingPageByDescription: RefGenericConfigAdNetworksDetails
    lateinit var alternativeLandingPage: RefGenericConfigAdNetworksDetails
    lateinit var landingPageData: RefGenericConfigAdNetworksDetails


    /**
     * super.parseConfig runs first so the base fields are ready; each of the four parsers reads
     * its own key and writes only its own field.
     */
    override fun parseConfig() {
        super.parseConfig()
        parseLandingPageByCallToAction()
        parseLandingPageByDescription()
        parseAlternativeLandingPage()
        parseLandingPageData()
    }

    /**
     * optJSONObject yields null when the key is absent or its value is not an object, such as a
     * string, and that case takes the default branch.
     */
    private fun parseLandingPageByCallToAction() {
        landingPageByCallToAction =
            getJsonObject()?.optJSONObject("l_page")?.let {
                getGson().fromJson(it.toString(),
                    RefGenericConfigAdNetworksDetails::class.java)
            } ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseLandingPageByDescription() {
        landingPageByDescription =
            getJsonObject()?.optJSONObject("l_dpage")?.let {
                getGson().fromJson(it.toString(),
                    RefGenericConfigAdNetworksDetails::class.java)
            } ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseAlternativeLandingPage() {
        alternativeLandingPage =
            getJsonObject()?.optJSONObject("a_l_page")?.let {
                getGson().fromJson(it.toString(),
                    RefGenericConfigAdNetworksDetails::class.java)
            } ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseLandingPageData() {
        landingPageData =
            getJsonObject()?.optJSONObject("l_d")?.let {
                getGson().fromJson(it.toString(),
                    RefGenericConfigAdNetworksDetails::class.java)
            } ?: RefGenericConfigAdNetworksDetails()
    }


}
