/*
 * Gson model for the config response, where the cna_android key fills cnaAndroid, which stays null
 * when that key is missing.
 */
package com.zennoren.content.model

import com.google.gson.annotations.SerializedName

data class SDKConfigResponse(
    @SerializedName("cna_android")
    val cnaAndroid: CNAAndroid? = null
)
