// The account part's share of the stand-in server: what a userinfo POST (api/api/v3/userinfo/cnarevamp) does to
// the account's stored row. The apps send only the bookmarks and follows that change, each with its isDeleted
// flag, so the server keeps the others: an item replaces the stored one with the same uuid, a deleted one goes.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The account's stored userinfo row after [posted]: its bookmarks and each subscription list merged by uuid. */
internal fun StandInServer.mergedUserInfo(account: JsonObject, posted: JsonObject): JsonObject {
    val stored = rows("userinfo").firstOrNull { it.get("id") == account.get("id") }?.deepCopy() ?: JsonObject()
    val postedRevamp = posted.getAsJsonObject("cnarevamp") ?: return stored
    val revamp = stored.getAsJsonObject("cnarevamp") ?: JsonObject().also { stored.add("cnarevamp", it) }
    postedRevamp.getAsJsonArray("bookmarks")?.let { revamp.add("bookmarks", mergeByUuid(revamp.getAsJsonArray("bookmarks"), it)) }
    postedRevamp.getAsJsonObject("subscriptions")?.let { posts ->
        val subscriptions = revamp.getAsJsonObject("subscriptions") ?: JsonObject().also { revamp.add("subscriptions", it) }
        posts.entrySet().filter { it.value.isJsonArray }.forEach { (name, items) ->
            subscriptions.add(name, mergeByUuid(subscriptions.getAsJsonArray(name), items.asJsonArray))
        }
    }
    stored.add("id", account.get("id"))
    return stored
}

private fun mergeByUuid(stored: JsonArray?, posted: JsonArray): JsonArray {
    val items = LinkedHashMap<String, JsonObject>()
    stored?.forEach { item -> item.asJsonObject.let { items[it.get("uuid")?.asString.orEmpty()] = it } }
    posted.forEach { element ->
        val item = element.asJsonObject
        val uuid = item.get("uuid")?.asString.orEmpty()
        if (item.get("isDeleted")?.asBoolean == true) items.remove(uuid) else items[uuid] = item
    }
    return JsonArray().apply { items.values.forEach { add(it) } }
}
