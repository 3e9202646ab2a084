package com.zennoren.content.network.deserializer

import app.util.reportWithCause
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * TypeAdapterFactory that handles values of the wrong type. The given TypeAdapter
 * will be wrapped such that a Throwable is caught if a wrong data type is present within a JsonElement during parsing.
 *
 */
class InvalidParserTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        // Passing this skips the factory itself. The delegate is then the adapter Gson would
        // otherwise use, and the wrapper does not wrap itself again.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter?, value: T?) {
                delegateAdapter.write(out, value)
            }
            @Throws(IOException::class)
            override fun read(reader: JsonReader?): T? {
                try {
                    return delegateAdapter.read(reader)
                } catch (throwable: Throwable) {
                    // Every Throwable is reported, and the read then yields null for this value
                    // instead of failing the whole document.
                    reportWithCause("Wrong data type", Exception(throwable))
                    // In case the given delegate adapter.read() throws an error. Skip to the next value if possible.
                    reader?.skipValue()
                }
                return null
            }
        }
    }
}
