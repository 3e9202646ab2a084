/*
 * Downloads the SDK configuration, stores its Android part as JSON under the "sdk_config"
 * preference key, and answers typed lookups from that stored copy. Lookups go through extension
 * functions on SharedPreferences with the same Gson instance, so they read whatever the last fetch
 * wrote. A fetch that fails or returns no Android part removes the stored copy, so later lookups
 * no longer see older settings.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.content.di.SDKConfig
import com.zennoren.content.model.SDKConfigResponse
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.network.LandingService
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.util.getSdkConfigList
import com.zennoren.util.getSdkConfigString
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson

class SDKConfigRepository(
    @SDKConfig private val landingService: LandingService,
    @App val gson: Gson,
    @App private val sharedPreferences: SharedPreferences
) {

    suspend fun fetchSDKConfig(): Resource<SDKConfigResponse> {
        return try {
            val response = landingService.getSDKConfig()
            // Unlike the prebid cache, a missing Android section clears the stored copy instead of
            // keeping the old one.
            if (response.cnaAndroid == null) {
                clearSDKConfigStoredData()
            } else {
                val localValue = gson.toJson(response.cnaAndroid)
                sharedPreferences.edit().putString("sdk_config", localValue).apply()
            }
            Resource.success(response)
        } catch (e: Exception) {
            // Clearing here means a failed fetch leaves no cached configuration behind.
            clearSDKConfigStoredData()
            Resource.error(e, null)
        }
    }

    fun getSDKConfigValue(sdkConfigType: SDKConfigType): String {
        return sharedPreferences.getSdkConfigString(sdkConfigType, gson).orEmpty()
    }

    fun getSDKConfigStringListValue(sdkConfigType: SDKConfigType): List<String> {
        return sharedPreferences.getSdkConfigList(sdkConfigType, gson).orEmpty()
    }

    fun isSDKConfigEnabled(sdkConfigType: SDKConfigType): Boolean {
        return sharedPreferences.isSdkConfigEnabled(sdkConfigType, gson)
    }

    private fun clearSDKConfigStoredData() {
        sharedPreferences.edit().remove("sdk_config").apply()
    }
}
