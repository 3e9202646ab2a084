// The eyewitness part's share of the stand-in server: a signed-in reader's rewards (api/api/v2/profile/reward, from
// the rewards table by account id) and the Eyewitness host: a news tip sent as a multipart form
// (api/v1/story/submit, kept in the eyewitness_tips table with its text fields and the names of its files), the
// address of a place nearest to a position (api/v1/location/address, eyewitness_places) and the reader's country
// (api/v1/location/country: the geo-ip country's name in eyewitness_places).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun StandInServer.eyewitnessRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/api/v2/profile/reward")) { call ->
        signedIn(call) { account ->
            val reward = rows("rewards").firstOrNull { it.get("id") == account.get("id") }?.copyWithout("id") ?: JsonObject()
            ok(obj("responseCode" to JsonPrimitive(200), "responseMessage" to text("OK"), "user" to reward))
        }
    },
    StandInServer.Route("POST", Regex("api/v1/story/submit")) { call -> submitTip(call.body) },
    StandInServer.Route("POST", Regex("api/v1/location/address")) { call ->
        val form = call.body.split('&').filter { '=' in it }.associate { it.substringBefore('=') to decode(it.substringAfter('=')) }
        val lat = form["lat"]?.toDoubleOrNull()
        val lng = form["lng"]?.toDoubleOrNull()
        val place = if (lat == null || lng == null) null else rows("eyewitness_places").minByOrNull {
            val dLat = it.get("lat").asDouble - lat
            val dLng = it.get("lng").asDouble - lng
            dLat * dLat + dLng * dLng
        }
        ok(obj("success" to JsonPrimitive(place != null), "payload" to (place?.copyWithout("lat", "lng") ?: JsonObject())))
    },
    StandInServer.Route("POST", Regex("api/v1/location/country")) { _ ->
        val code = table("geo").asJsonObject.string("country")
        val place = rows("eyewitness_places").firstOrNull { it.string("countryCode") == code }
        ok(obj("success" to JsonPrimitive(place != null), "payload" to obj("country" to text(place?.string("country").orEmpty()))))
    },
)

/** Keeps a tip whose description, name and contact are all given; refuses one that lacks any of them. */
private fun StandInServer.submitTip(body: String): StandInServer.Answer {
    val boundary = body.substringBefore("\r\n")
    val fields = JsonObject()
    val media = JsonArray()
    body.split(boundary).map { it.removePrefix("\r\n") }.filter { "\r\n\r\n" in it }.forEach { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
        val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        if (file == null) fields.addProperty(name, content)
        else media.add(obj("name" to text(file), "type" to text(Regex("Content-Type: (.*)").find(headers)?.groupValues?.get(1).orEmpty())))
    }
    val missing = listOf("description", "fullName", "mobile").filter { fields.string(it).isNullOrBlank() }
    if (missing.isNotEmpty()) return StandInServer.Answer(400, obj("success" to JsonPrimitive(false), "message" to text("Missing: ${missing.joinToString()}")))
    val id = 3900 + rows("eyewitness_tips").size
    fields.addProperty("id", id)
    fields.add("media", media)
    upsert("eyewitness_tips", fields)
    return ok(obj("success" to JsonPrimitive(true), "id" to JsonPrimitive(id)))
}
