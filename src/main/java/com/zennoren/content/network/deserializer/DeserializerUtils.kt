package com.zennoren.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") // Important to handle nullable T
inline fun <reified T> JsonElement.deserializeObject(context: JsonDeserializationContext?): T? {
    // Any exception from the nested parse, or a missing context, yields null instead of
    // propagating.
    return if (context == null) null else try {
        // The anonymous TypeToken keeps the reified generic argument, such as
        // List<AnalyticsMediaResponse>, which a plain class reference would erase.
        context.deserialize(this, object : TypeToken<T?>() {}.type)
    } catch (e: Exception) {
        null
    }
}

fun JsonObject.getElement(memberName: String): JsonElement? =
    get(memberName)?.takeIf { !it.isJsonNull }

fun JsonObject.getJsonObject(memberName: String): JsonObject? =
    get(memberName)?.takeIf { !it.isJsonNull } as JsonObject?

/**
 * Get a string from a JsonObject.
 *
 * It extracts the given [key] from this JsonObject and returns it as a string. If this function returns null,
 * it means that:
 *    - The given [key] doesn't exist on this JsonObject, or
 *    - The [key] exists but its value is a JSON null.
 *
 */
fun JsonObject.getString(key: String): String? =
    get(key)?.takeIf { !it.isJsonNull }?.asString
