/*
 * Gson adapter that reads a thumbnail field as either a media object or a string, and wraps it in
 * the matching AnalyticsThumbnailPhoto variant.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsThumbnailPhoto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AnalyticsThumbnailDeserializer : JsonDeserializer<AnalyticsThumbnailPhoto?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsThumbnailPhoto? {
        return if (element != null && element.isJsonObject) {
            // context!! throws if Gson passes no context. A failed nested parse leaves
            // ThumbnailPhotoObject holding null.
            val response = element.asJsonObject.deserializeObject<AnalyticsMediaResponse>(context!!)
            AnalyticsThumbnailPhoto.ThumbnailPhotoObject(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsThumbnailPhoto.ThumbnailPhotoString(element.asJsonPrimitive.asString)
        } else {
            // Arrays, numbers and booleans fall through to this exception.
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
