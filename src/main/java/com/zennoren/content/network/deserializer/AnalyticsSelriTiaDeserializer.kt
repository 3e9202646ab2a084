/*
 * Picks the variant from the JSON shape before any nested parsing happens, and hands the object
 * case back to the Gson context.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsSelriTia
import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * The field arrives either as an object or as a plain string, and each shape maps to its own
 * SelriTia variant.
 */
class AnalyticsSelriTiaDeserializer : JsonDeserializer<AnalyticsSelriTia?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsSelriTia? {
        return if (element != null && element.isJsonObject) {
            // Nested parsing uses the same Gson context, so any adapters registered for the fields
            // of AnalyticsMediaResponse apply. An exception inside it becomes a null response.
            val response =
                element.asJsonObject.deserializeObject<AnalyticsMediaResponse>(context!!)
            AnalyticsSelriTia.SelriTiaObject(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsSelriTia.SelriTiaString(element.asJsonPrimitive.asString)
        } else {
            // Arrays, numbers and booleans are not accepted.
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
