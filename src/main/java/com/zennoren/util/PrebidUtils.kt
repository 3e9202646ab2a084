/*
 * Looks up a per-ad-unit config string from a JSON object stored in shared preferences. The JSON
 * is parsed only when the stored text changes, and the result is kept in volatile fields.
 */
package com.zennoren.util

import android.content.Context

import app.util.reportException

import com.zennoren.di.AppModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PrebidUtils {

    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    @Volatile
    private var cachedConfig: String? = null

    @Volatile
    private var cachedMap: Map<String, String> = emptyMap()

    // Cache for parsed map to avoid repeated JSON parsing
    private fun parseConfigMap(configJson: String): Map<String, String> {

        // Fast path without locking; the check is repeated inside the lock so that two threads
        // seeing a new string parse it only once.
        if (cachedConfig == configJson) return cachedMap

        synchronized(this) {
            if (cachedConfig == configJson) return cachedMap

            val map = try {
                gson.fromJson<Map<String, String>>(configJson, mapType) ?: emptyMap()
            } catch (e: Exception) {
                reportException(e)
                // Bad JSON is cached as an empty map for that string, so it is reported once, not
                // on every lookup.
                emptyMap()
            }

            cachedConfig = configJson
            cachedMap = map
            return map
        }
    }

    fun getAdUnitConfig(adUnitId: String, context: Context): String {
        val configJson = AppModule.providesSharedPreferences(context).getString(
            "prebid_config", ""
        ) ?: ""

        // A missing or empty preference clears the cache and yields "", as does an unknown ad unit
        // id.
        if (configJson.isEmpty()) {
            cachedConfig = null
            cachedMap = emptyMap()
            return ""
        }

        val configMap = parseConfigMap(configJson)
        return configMap[adUnitId] ?: ""
    }
}
