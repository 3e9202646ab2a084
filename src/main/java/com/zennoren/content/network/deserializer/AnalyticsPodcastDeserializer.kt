/*
 * Gson adapter that maps a podcast field to PodcastList when it is an array of media entries, or
 * to PodcastString when it is a plain string.
 */
package com.zennoren.content.network.deserializer

import com.zennoren.content.model.analytics.AnalyticsMediaResponse
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class AnalyticsPodcastDeserializer : JsonDeserializer<AnalyticsPodcast?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): AnalyticsPodcast? {
        return if (element != null && element.isJsonArray) {
            // A failed nested parse gives a null list, which is still wrapped in PodcastList.
            val response = element.asJsonArray.deserializeObject<List<AnalyticsMediaResponse>>(context!!)
            AnalyticsPodcast.PodcastList(response)
        } else if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            AnalyticsPodcast.PodcastString(element.asJsonPrimitive.asString)
        } else {
            // An object, number or boolean is rejected with an exception that names the element.
            throw IllegalStateException("Cannot parse $element")
        }
    }
}
