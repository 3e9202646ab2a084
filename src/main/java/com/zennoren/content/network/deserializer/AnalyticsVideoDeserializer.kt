/*
 * Gson adapter for video fields that accepts an object, an array or a string, so one model can
 * read payloads in any of these shapes.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsVideo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AnalyticsVideoDeserializer : JsonDeserializer<AnalyticsVideo?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsVideo? {
        // A single object is read as a one-entry list and an array as a list of media entries, so
        // each one yields VideoList.
        return if (element != null && element.isJsonObject) {
            // If the object fails to parse, deserializeObject gives null and let is skipped, so
            // VideoList gets null rather than an empty list.
            val response = element.asJsonObject.deserializeObject<AnalyticsMediaResponse>(context!!)?.let { listOf(it) }
            AnalyticsVideo.VideoList(response)
        } else if (element != null && element.isJsonArray) {
            // A failed array parse likewise leaves VideoList holding null.
            val response = element.asJsonArray.deserializeObject<List<AnalyticsMediaResponse>>(context!!)
            AnalyticsVideo.VideoList(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsVideo.VideoString(element.asJsonPrimitive.asString)
        } else {
            // Numbers and booleans raise IllegalStateException with the element's text.
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
