// The article body rows' paths of the stand-in server: an article's newsletter widget subscribes an e-mail
// (api/api/v2/subscribe, kept in newsletter_subscriptions, a second sign-up for the same newsletter answered as
// already subscribed), and the analytics ME ID of a device (api/Profiles/GetMobileMeID) for a reader who is not
// a data-set account (the TV route answers for accounts first): the universal id the device already holds, else
// one assigned to its device id and kept, so later asks give the same id.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

internal fun StandInServer.articleRowsRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("POST", Regex("api/api/v2/subscribe")) { call -> subscribe(call.body) },
    StandInServer.Route("GET", Regex("api/Profiles/GetMobileMeID")) { call -> deviceMeId(call.query) },
)

private fun StandInServer.subscribe(body: String): StandInServer.Answer {
    val request = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject
    val email = request.string("email")
    val shortcode = request.string("newsletter_shortcode")
    if (email.isNullOrBlank() || !email.contains('@') || shortcode.isNullOrBlank()) {
        return StandInServer.Answer(400, obj("status" to JsonPrimitive(400), "message" to text("A valid e-mail and newsletter are required")))
    }
    val id = "$email/$shortcode"
    val known = rows("newsletter_subscriptions").any { it.string("id") == id }
    if (!known) upsert("newsletter_subscriptions", obj("id" to text(id), "email" to text(email), "shortcode" to text(shortcode)))
    val subscriptions = JsonArray().apply {
        rows("newsletter_subscriptions").filter { it.string("email") == email }.forEach {
            add(obj("name" to it.get("shortcode"), "shortcode" to it.get("shortcode"), "date" to text("")))
        }
    }
    return ok(obj(
        "status" to JsonPrimitive(200),
        "message" to text(if (known) "User already subscribed" else "Subscribed"),
        "subscriptions" to subscriptions, "manage_subscription" to text(""), "sso_id" to text("")
    ))
}

private fun StandInServer.deviceMeId(query: Map<String, String>): StandInServer.Answer {
    val held = (query["UniversalID"] ?: query["MeID"]).orEmpty()
    val device = query["DeviceID"].orEmpty()
    if (held.isBlank() && device.isBlank()) {
        return StandInServer.Answer(404, obj("success" to JsonPrimitive(false), "message" to text("No device id")))
    }
    val meId = held.ifBlank {
        rows("device_me_ids").firstOrNull { it.string("id") == device }?.string("meid")
            ?: "me-${rows("device_me_ids").size + 3150}".also { upsert("device_me_ids", obj("id" to text(device), "meid" to text(it))) }
    }
    return ok(obj("meid" to text(meId), "success" to JsonPrimitive(true)))
}
