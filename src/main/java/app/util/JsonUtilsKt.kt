/*
 * Converts Kotlin lists and maps to org.json types by round-tripping through a Gson JSON string,
 * and casts any value to a list.
 */
package app.util

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

fun List<Any>.toJsonArray(gson: Gson = Gson()): JSONArray = JSONArray(gson.toJson(this))

fun Map<String, Any>.toJsonObject(gson: Gson = Gson()): JSONObject =
    JSONObject(gson.toJson(this))

@Suppress("UNCHECKED_CAST")
fun Any.asObjectList(): List<Any> =
    if (this is List<*>) this as List<Any> else listOf()
