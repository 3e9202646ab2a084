/*
 * Extends BidMachineAdapter config parsing by also reading a poller configuration from the network
 * JSON's "mp_pol" object, deserialized with Gson.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class PlayerPollerData(fromNetwork: JSONObject, network: String) :
    BidMachineAdapter(fromNetwork, network) {

    /**
     * lateinit: getPlayerPoller throws until parseConfig or loadPlayerPoller has run.
     */
    private lateinit var playerPoller: RefDynamicPollerConfigAdNetworksDetails

    fun getPlayerPoller(): RefDynamicPollerConfigAdNetworksDetails = playerPoller

    override fun parseConfig() {
        super.parseConfig()
        loadPlayerPoller()
    }

    fun loadPlayerPoller() {
        val pollerPayload = getNetworkJson()?.optJSONObject("mp_pol")
        // A missing network JSON or "mp_pol" object yields a default-constructed config instead of
        // null.
        playerPoller = pollerPayload?.let {
            getGson().fromJson(it.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
        } ?: RefDynamicPollerConfigAdNetworksDetails()
    }


}
