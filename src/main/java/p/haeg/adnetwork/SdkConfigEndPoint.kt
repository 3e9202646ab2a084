package p.haeg.adnetwork

import com.mibefen.sdk.engine.MibeFen
import org.json.JSONObject

/**
 * The SDK config end point: the SDK's default "apiUrl" and its config path. The server checks the
 * app's key and answers {"json": the URL-encoded SDK config}.
 */
class SdkConfigEndPoint(
    enrich: EnrichmentParams,
    result: Class<Any>,
    callback: RequestCallback<Any>?
) : EndPoint<Any>(enrich, result, callback) {
    override val url: String = "https://api-gateway.example/api/v1/sdkconfig"

    override fun body(): JSONObject = JSONObject()
        .put("apiKey", SdkEnvironment.getApiKey())
        .put("sdkVersion", "2.29.0")
        .apply { if (enrich.withDeviceData) put("packageName", MibeFen.getContext()?.packageName) }
}
