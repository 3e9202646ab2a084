/*
 * Gson adapter that turns a media field into one of two AnalyticsMedia variants, chosen by whether
 * the JSON is an object or a string.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsMedia
import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AnalyticsMediaDeserializer : JsonDeserializer<AnalyticsMedia?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsMedia? {
        return if (element != null && element.isJsonObject) {
            // If the nested parse fails, deserializeObject returns null, so the object variant can
            // hold null instead of failing. context!! throws when Gson supplies no context.
            val response = element.asJsonObject.deserializeObject<AnalyticsMediaResponse>(context!!)
            AnalyticsMedia.AnalyticsMediaObj(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsMedia.AnalyticsMediaString(element.asJsonPrimitive.asString)
        } else {
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
