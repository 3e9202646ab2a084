/*
 * Gson adapter for a photo gallery field that arrives either as an array of media entries or as a
 * string. Each shape maps to its own variant.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AnalyticsPhotoGalleryDeserializer : JsonDeserializer<AnalyticsPhotoGallery?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsPhotoGallery? {
        return if (element != null && element.isJsonArray) {
            // An array that fails to parse as media entries yields null inside PhotoGalleryList
            // rather than an error.
            val response = element.asJsonArray.deserializeObject<List<AnalyticsMediaResponse>>(context!!)
            AnalyticsPhotoGallery.PhotoGalleryList(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsPhotoGallery.PhotoGalleryString(element.asJsonPrimitive.asString)
        } else {
            // Any other shape, such as an object, number or boolean, ends here and aborts the
            // parse.
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
