/*
 * Fetches prebid settings through PreBidService, caches their Android section as JSON in shared
 * preferences, and wraps the outcome in a Resource; clearPrebidStoredData removes that cached
 * entry.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.content.di.Core
import com.zennoren.content.network.PreBidService
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.settings.network.response.PrebidDataResponse
import com.google.gson.Gson

class PreBidRepository(
    private val preBidService: PreBidService,
    @Core val gson: Gson,
    @App private val sharedPreferences: SharedPreferences
) {

    suspend fun fetchPreBid(): Resource<PrebidDataResponse> {
        return try {
            val response = preBidService.getPrebid()
            // A null android section skips the write, so any value cached earlier stays in place.
            response.cna.android?.let {
                val localValue = gson.toJson(it)
                sharedPreferences.edit().putString("prebid_config", localValue).apply()
            }
            Resource.success(response)
        } catch (e: Exception) {
            // Any failure gives an error Resource with null data and leaves the cache unchanged.
            Resource.error(e, null)
        }
    }

    suspend fun clearPrebidStoredData() {
        sharedPreferences.edit().remove("prebid_config").apply()
    }
}
