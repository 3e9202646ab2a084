/*
 * Gson model holding an optional map of string keys to string values, read from the android key.
 */
package com.zennoren.settings.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cna(
    @SerializedName("android")
    @Expose
    val android: Map<String, String>?
)
