// Stand-in for the ad-quality SDK's config server (MibeFen, api-gateway.example): it accepts only
// the keys its licence table lists (standin/mibefen_licences.json, none in the shipped data set) and
// refuses every other key with 401, so the SDK's failure path runs.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal fun StandInServer.mibeFenRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("POST", Regex("api/v1/sdkconfig")) { call ->
        val key = runCatching { JsonParser.parseString(call.body).asJsonObject.string("apiKey") }.getOrNull()
        val licence = rows("mibefen_licences").firstOrNull { key != null && it.string("apiKey") == key }
        if (licence == null) {
            StandInServer.Answer(401, obj("message" to text("Invalid API key")))
        } else {
            ok(obj("config" to (licence.get("config") ?: JsonObject())))
        }
    },
)
