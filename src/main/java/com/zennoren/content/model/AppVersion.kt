/*
 * Gson wrapper for the app_updates JSON object; the field stays null if that key is absent.
 */
package com.zennoren.content.model

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("app_updates") val appInfo: AppInfo? = null
)
