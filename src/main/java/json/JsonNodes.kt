package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

typealias JsonObjectWrapper = JsonObject

/** Parses JSON text into a tree. */
object JsonFormat {
    object Default {
        fun parseElement(json: String): JsonElement = Json.parseToJsonElement(json)
    }
}

/** Typed views of JSON tree nodes; each throws IllegalArgumentException on a node of another kind. */
object JsonNodes {
    fun asObject(element: JsonElement): JsonObject = element.jsonObject

    fun asArray(element: JsonElement): JsonArray = element.jsonArray

    fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    fun booleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
}
