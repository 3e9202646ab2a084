/*
 * Reads settings kept as one JSON object under the "sdk_config" preference key, decoding it with
 * Gson on every call and picking the entry named by the type's keyName. The typed getters return
 * null when the entry is absent or has another type. The enable checks fall back to the type's
 * default instead.
 */
package com.zennoren.util

import android.content.Context
import android.content.SharedPreferences
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.AppModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun SharedPreferences.getSdkConfigList(sdkConfigType: SDKConfigType, gson: Gson): List<String>? {
    val sdkConfigJson = getString("sdk_config", "")
    if (sdkConfigJson.isNullOrEmpty()) return null

    return try {
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        val sdkConfigMap = gson.fromJson<HashMap<String, Any>>(sdkConfigJson, type)
        val value = sdkConfigMap[sdkConfigType.keyName]

        if (value is List<*>) {
            // Only the outer List type is checked, so element types are not verified; any
            // exception raised in this function yields null.
            value as List<String>
        } else null
    } catch (e: Exception) {
        null
    }
}

fun SharedPreferences.getSdkConfigString(sdkConfigType: SDKConfigType, gson: Gson): String? {
    val sdkConfigJson = getString("sdk_config", "")
    if (sdkConfigJson.isNullOrEmpty()) return null

    val type = object : TypeToken<HashMap<String, Any>>() {}.type
    // Unlike getSdkConfigList, a malformed JSON string throws here instead of returning null.
    val sdkConfigMap = gson.fromJson<HashMap<String, Any>>(sdkConfigJson, type)
    val value = sdkConfigMap[sdkConfigType.keyName]

    return if (value is String) {
        value
    } else {
        null
    }
}

fun SharedPreferences.isSdkConfigDisabled(sdkConfigType: SDKConfigType, gson: Gson): Boolean {
    return !isSdkConfigEnabled(sdkConfigType,gson)
}

fun Context.isSdkEnabled(sdkConfigType: SDKConfigType): Boolean {
    val pref = AppModule.providesSharedPreferences(this)
    return pref.isSdkConfigEnabled(sdkConfigType, Gson())
}

fun SharedPreferences.isSdkConfigEnabled(sdkConfigType: SDKConfigType, gson: Gson): Boolean {
    val sdkConfigJson = getString("sdk_config", "")
    if (sdkConfigJson.isNullOrEmpty()) return sdkConfigType.default

    val type = object : TypeToken<HashMap<String, Any>>() {}.type
    val sdkConfigMap = gson.fromJson<HashMap<String, Any>>(sdkConfigJson, type)
    val value = sdkConfigMap[sdkConfigType.keyName] as? String

    return if (value.isNullOrEmpty()) {
        sdkConfigType.default
    } else {
        // The match ignores case, so "Enable" or "ENABLE" give true; any other non-empty string,
        // e.g. "disable", gives false.
        value.equals("enable", true)
    }
}
