/*
 * Gson model holding a single country name from a response payload.
 */
package com.zennoren.eyewitness.model

import com.google.gson.annotations.SerializedName

data class PayloadCountry(
    @SerializedName("country")
    val country: String
)
