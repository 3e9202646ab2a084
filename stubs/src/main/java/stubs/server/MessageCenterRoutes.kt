// The message centre's paths of the stand-in server: Airship's device API message list
// (api/user/{user}/messages/), one message per row of the inbox_messages table
// (standin/inbox_messages.json), newest first, and its batch delete, which removes the rows.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonParser

internal fun StandInServer.messageCenterRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/user/([^/]+)/messages/?")) { _ ->
        ok(obj("messages" to JsonArray().apply {
            rows("inbox_messages").sortedByDescending { it.string("message_sent") }.forEach { add(it) }
        }))
    },
    StandInServer.Route("POST", Regex("api/user/([^/]+)/messages/delete/?")) { call ->
        val ids = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("delete").map { it.asString }.toSet()
        val rows = table("inbox_messages").asJsonArray
        rows.filter { it.asJsonObject.string("message_id") in ids }.forEach { rows.remove(it) }
        ok(obj("deleted" to JsonArray().apply { ids.forEach { add(it) } }))
    },
)
