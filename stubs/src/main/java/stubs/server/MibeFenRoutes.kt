// Stand-in for the ad-quality SDK's config server (MibeFen, api-gateway.example): it accepts only
// the keys its licence table lists (standin/mibefen_licences.json, none in the shipped data set) and
// refuses every other key with 401, so the SDK's failure path runs. A licensed key gets its row's
// config, URL-encoded under "json" as the SDK decodes it.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder

internal fun StandInServer.mibeFenRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("POST", Regex("api/v1/sdkconfig")) { call ->
        val key = runCatching { JsonParser.parseString(call.body).asJsonObject.string("apiKey") }.getOrNull()
        val licence = rows("mibefen_licences").firstOrNull { key != null && it.string("apiKey") == key }
        if (licence == null) {
            StandInServer.Answer(401, obj("message" to text("Invalid API key")))
        } else {
            val config = (licence.get("config") ?: JsonObject()).toString()
            ok(obj("json" to text(URLEncoder.encode(config, "UTF-8"))))
        }
    },
)
