package com.zennoren.search.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import util.collections.StringList
import java.lang.reflect.Type

// Custom deserializer for StringList
class StringListDeserializer : JsonDeserializer<StringList> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StringList {
        // A new StringList is returned on every path, never null.
        val stringList = StringList()

        if (json != null && json.isJsonArray) {
            // Deserialize the JSON array into a list of strings
            val list: List<String> = context?.deserialize(json, ListOfStringTypeToken().type) ?: emptyList()
            stringList.values = list
        } else {
            // If it's a single string, create a list with one element
            stringList.values = if (json != null) listOf(json.asString) else emptyList()
        }

        return stringList
    }
}
