/*
 * Builds the request that posts not-monitored UAN events to the configured endpoint. Each body
 * carries a fresh pimp id and the one saved by the previous body, then stores its own id for the
 * next request.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.features.uan.UANData
import p.haeg.adnetwork.ApiKeyProvider
import org.json.JSONArray
import org.json.JSONObject

internal class UanEventsRequest<T>(private val uanEvents: List<UANData>) : BaseRequest<T>() {

    /**
     * Config values are appended directly after "https:", so apiUrl must be protocol-relative.
     */
    override val url: String
        get() = "https:" + SdkSettings.remoteConfig().getString("apiUrl", "//gateway.example/api/") +
            SdkSettings.remoteConfig().getString("sdkUanEndpoint", "v1/sdkuan")

    override fun buildRequestBody(): JSONObject {
        val uanJsonArray = JSONArray()
        for (request in uanEvents) {
            uanJsonArray.put(request.serialize())
        }

        val pimpId = ApiKeyProvider.randomUuid()
        val dataEx = Database.getInstance().getString("prev_pimp", null)

        val dataJson = JSONObject()
        // On the first request no prev_pimp is stored, so dataEx is null and org.json's put drops
        // the prevPimp key.
        dataJson.put("prevPimp", dataEx)
        dataJson.put("notMonitoredAds", uanJsonArray)

        val bodyJson = EnrichmentParams(null as String?, null as AdSdk?).getBaseNewEventsData(
            basic = false,
            allScripts = false,
            cleanToken = false,
            defaultModel = "json",
            data = dataJson
        )

        bodyJson.put("pimp", pimpId)
        Database.getInstance().putString("prev_pimp", pimpId.toString())

        return bodyJson
    }
}
